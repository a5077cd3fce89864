/*
 * Replaces the current user's offline microflows with the rows of an input table. It first finds
 * the stored microflows named by a type-1 resource that one of the user's groups holds a
 * permission on, bulk-deletes them by name, then creates one OfflineMicroflows record per input
 * row. The user id and persistence factory come from fields that setters may fill. When a field is
 * still null, it is taken from the thread-local context. Any exception is logged and reported as a
 * false success flag instead of being thrown.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.bo.refimpl.BOOfflineMicroflowsImpl;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateOfflineMicroflows extends AbstractUpdateOfflineMicroflows {

	public static final String cvsRevision = "$Revision: 1.1 $";
	/**
	 * Kept between calls: once set, by the setter or by the first process call, the thread-local
	 * user is not consulted again on this instance.
	 */
	public String user = null;
	/**
	 * Same lazy rule as the user: a factory injected through the setter is used instead of the
	 * thread-local one.
	 */
	public IPersistenceObjectsFactory factory = null;

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory.getLog(UpdateOfflineMicroflows.class.getName());

	public UpdateOfflineMicroflows(BankFusionEnvironment env) {
		super();
	}
	
	public UpdateOfflineMicroflows() {
		super();
	}
	
   @SuppressWarnings("unchecked")
   public void process(BankFusionEnvironment env) throws BankFusionException {
        try {
            VectorTable offlineMicroflows = getF_IN_inputVector();
            if(user == null){
            	user = BankFusionThreadLocal.getUserId();
            }
            if(factory == null){
            	factory = BankFusionThreadLocal.getPersistanceFactory();
            }

            // Only the user name is bound as a parameter; the joins link the user to groups,
            // permissions and resources, and finally to microflow names.
            String queryString = "SELECT OM.f_MICROFLOWNAME " +
                               "from OfflineMicroflows OM,OrganisationGroupUser OGU,GroupPermission GP,ResourcePermission RP,Resource R "+
                               "where OGU.f_USERNAME=? and GP.f_GROUPID= OGU.f_GROUPID " +
                               "and RP.f_PERMISSIONID= GP.f_PERMISSIONID " +
                               "and R.f_ARTEFACTID= RP.f_RESOURCEID " +
                               "and R.f_ARTEFACTID= OM.f_MICROFLOWNAME " +
                               "and R.f_TYPE=1";
            ArrayList<String> params = new ArrayList<String>();
            params.add(user);
            List result = factory.executeGenericQuery(queryString,params,null,false);
            StringBuffer microflowsToDelete = new StringBuffer("");
            if (result!=null && !result.isEmpty()) {
                //delete old values
                Iterator iter = result.iterator();
                while (iter.hasNext()){
                    GenericPersistentObject genericPersistentObject = (GenericPersistentObject) iter.next();
                    // The generic query result keys selected columns by position, so key "0" holds
                    // f_MICROFLOWNAME.
                    String microflowName =(String)genericPersistentObject.getDataMap().get("0");
                    // Embedded quotes are doubled, so a name such as O'Neil becomes 'O''Neil'; a
                    // null name becomes the text 'null'.
                    microflowsToDelete.append("'"+String.valueOf(microflowName).replace("'", "''")+"'");
                    if(iter.hasNext()){
                        microflowsToDelete.append(",");
                    }
                }
                // For names A and B this builds WHERE f_MICROFLOWNAME IN ('A','B'); the whole
                // branch is skipped on an empty result, so an empty IN list is never built.
                String whereClauseForDelete =" WHERE f_MICROFLOWNAME IN ("+microflowsToDelete.toString()+")";
                factory.bulkDelete("OfflineMicroflows",whereClauseForDelete);
            }

            //insert updated data
            for (int i = 0; i < offlineMicroflows.size(); i++) {
                // Every input row is inserted, whether or not its name was among those just
                // deleted.
                Map row = offlineMicroflows.getRowTags(i);
                String microflowName = (String)row.get("MICROFLOWNAME");
                BOOfflineMicroflowsImpl record = new BOOfflineMicroflowsImpl();
                record.setF_MICROFLOWNAME(microflowName);
                factory.create("OfflineMicroflows",record);
            }
            setF_OUT_success(Boolean.TRUE);
        }catch (Exception e) {
            logger.error("Failed to update offline microflows", e);
            setF_OUT_success(Boolean.FALSE);
        }
    }

	public void setUser(String user) {
		this.user = user;
	}


	public void setFactory(IPersistenceObjectsFactory factory) {
		this.factory = factory;
	}
}
