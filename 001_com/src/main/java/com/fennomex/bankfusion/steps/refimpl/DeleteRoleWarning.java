/*
 * Builds a numbered list of the group names about to be deleted and raises it as warning event
 * 10300237, using the same format as the permission warning. No output is set.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeleteRoleWarning extends AbstractDeleteRoleWarning {

    public static final String CVS_REVISION = "$Revision: 1.1.2.2 $";

    static {
	Tracer.register(CVS_REVISION);
    }

    private static final transient Log logger = LogFactory
	    .getLog(DeleteRoleWarning.class.getName());

    public DeleteRoleWarning() {
	super();

    }

    public DeleteRoleWarning(BankFusionEnvironment env) {
	super();

    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

    	MultipleGroupList roleDeteail = getF_IN_groupList();
		
		// Entry 0 is read before any count check, so the input must hold at least one group.
		String roleList = new StringBuilder("\n 1. ").append(roleDeteail.getMultipleGroupList( 0 ).getGROUPNAME()).toString();

		// With groups X and Y the message argument becomes "\n 1. X\n 2. Y\n ", numbered from 1.
		for (int i = 1; i < roleDeteail.getMultipleGroupListCount(); i++) {
			roleList = new StringBuilder(roleList).append("\n ").append(i+1).append(". ").append(roleDeteail.getMultipleGroupList(
				i).getGROUPNAME()).toString();
	    }
		
		roleList = new StringBuilder(roleList).append("\n ").toString(); 
		Object[] objects = { roleList };
		BusinessEventSupport.getInstance().raiseBusinessWarningEvent( 10300237, objects, logger,
	    env);
	
    }

}
