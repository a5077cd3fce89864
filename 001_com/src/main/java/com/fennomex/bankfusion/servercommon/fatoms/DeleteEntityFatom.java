package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractDeleteEntityFatom;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeleteEntityFatom extends AbstractDeleteEntityFatom {
    public static final String cvsRevision = "$Revision: 1.3 $";
    static  {
        Tracer.register(cvsRevision);
    }
    
    private static final transient Log logger = LogFactory.getLog(DeleteEntityFatom.class.getName());

	public DeleteEntityFatom(BankFusionEnvironment env) {
	}

	public DeleteEntityFatom() {
	}
	
    /**
     * Delegates to {@link #process(ActivityStep)}.
     * 
     * @param    env              the environment
     * @param    activityStep     the context of the unit of work being performed
     */
    @Override
    public void process(BankFusionEnvironment env, ActivityStep activityStep) {
		process(activityStep);

	}

	
   /**
     * Deletes, from each BO named in the comma or space separated BO name input,
     * the rows whose BO id contains the input id.
     * 
     * @param    activityStep     the context of the unit of work being performed
     */
    public void process(ActivityStep activityStep) {
        // Declare variables required to be used in the process
        super.process(activityStep);
		String boNames = getF_IN_BOName();
		String id = getF_IN_Id();
		// Selecting all the BOs
		StringTokenizer stBONames = new StringTokenizer(boNames, ", ");
		String boName = new String();
		IPersistenceObjectsFactory factory;
        
		while (stBONames.hasMoreTokens()) {
                              boName = stBONames.nextToken();
                              factory = BankFusionThreadLocal.getPersistanceFactory();
                              factory.bulkDelete(boName, " WHERE boID LIKE '%" + escapeQuotes(id) + "%'");
                            }
        }

    // Doubles single quotes so the value cannot terminate the SQL string literal
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
