/*
 * Builds a table of namespaces that a given user is not linked to, for a later step to show or
 * select from. process obtains the repository service, runs one SQL query bound to the input user,
 * and turns each result row into an NSNAME/SELECT row of a VectorTable. The repository service is
 * looked up once through the service manager and cached in the repSrv field for later calls.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.GenericPersistentObject;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * $Revision: 1.1 $
 *
 */
public class GetDeniedNameSpaceList extends AbstractGetDeniedNameSpaceList {
    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register(cvsRevision);
    }

    public GetDeniedNameSpaceList() {
    }

    public GetDeniedNameSpaceList(BankFusionEnvironment env) {
    }

    private static final transient Log logger = LogFactory.getLog(GetDeniedNameSpaceList.class.getName());
    /**
     * Cached repository service; filled on first use by getRepositorySrv and reused afterwards.
     */
    private IRepositoryService repSrv ;
    
    /**
     * This method queries and returns a list of namespace for which user does not have access
     */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		
		repSrv = getRepositorySrv();
		ArrayList columnList = new ArrayList();
		String user = getF_IN_user();
		String query = null;
		// The user name is the only bind value and fills the single ? inside the NOT IN subquery.
		columnList.add(user);
		//match of namespace not in the allowed list
		String inClause = new StringBuilder(" NOT IN (select f_NSNAME ")
						  .append("from NamespaceUserLink WHERE f_USERNAME=?)").toString();			
		
		// Full query: select f_NSNAME from Namespace WHERE f_RESERVEDNS!=1 and f_NSNAME NOT IN
		// (select f_NSNAME from NamespaceUserLink WHERE f_USERNAME=?), so reserved namespaces and
		// those linked to the user are both excluded.
		query = new StringBuilder("select f_NSNAME from Namespace " )
				.append("WHERE f_RESERVEDNS!=1 and f_NSNAME").append(inClause).toString();		    
		    
		Iterator iterator = repSrv.executeGenericQuery(query, columnList, 10000,
				                                              true);
		
		VectorTable vectorTable = new VectorTable();
		HashMap artefactsMap = null;
        if (iterator != null ) {
    		while(iterator.hasNext()){
    			artefactsMap = new HashMap();
    			GenericPersistentObject object = (GenericPersistentObject) iterator.next();
    			// Key "0" holds the first selected column, here f_NSNAME.
    			String Namespace = object.getDataMap().get("0").toString();
    			artefactsMap.put("NSNAME", Namespace);
    			// Every row starts unselected so a grid can offer it as a checkbox.
    			artefactsMap.put("SELECT", false);
    			vectorTable.addAll(new VectorTable(artefactsMap));
    		}
        }
        else{
        	// With no iterator the output holds one row built from an empty map; an iterator with
        	// no rows instead gives an empty table.
        	vectorTable.addAll(new VectorTable(new HashMap()));
        }
        setF_OUT_DeniedNameSpaceListVector(vectorTable);
	}
	
	/**
	 * Lazily resolves the "RepositoryService" from the service manager and stores it in repSrv.
	 */
	private IRepositoryService getRepositorySrv() {
        if (repSrv == null) {
            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            repSrv = (IRepositoryService) sm.getServiceForName("RepositoryService");
        }
        return repSrv;
    }    
}
