/*
 * Builds a numbered list of the permission names about to be deleted and raises it as warning
 * event 10300239. An input with no names raises error event 11400100 instead. No output is set.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PermissionNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeletePermissionWarning extends AbstractDeletePermissionWarning {

    /**
     * Constant.
     */
    private static final long serialVersionUID = 1L;
    public static final String CVS_REVISION = "$Revision: 1.1.2.2 $";
    static {
	Tracer.register(CVS_REVISION);
    }

    private static final transient Log logger = LogFactory.getLog(DeletePermissionWarning.class
	    .getName());

    public DeletePermissionWarning() {
	super();

    }

    public DeletePermissionWarning(BankFusionEnvironment env) {
	super();

    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

	PermissionNames permNames = getF_IN_permissionList();

	if (permNames.getPermissionNameCount() > 0) {
		// For names A and B the text becomes "\n 1. A\n 2. B\n ", with each entry on a new line
		// and numbered from 1.
		String permList = new StringBuilder("\n 1. ").append(permNames.getPermissionName( 0 )).toString();

		for (int i = 1; i < permNames.getPermissionNameCount(); i++) {
			permList = new StringBuilder(permList).append("\n ").append(i+1).append(". ").append(permNames.getPermissionName(
				i)).toString();
	    }
		
		// Adds a trailing newline so the list ends on its own line in the message.
		permList = new StringBuilder(permList).append("\n ").toString(); 
		Object[] objects = { permList };
	    BusinessEventSupport.getInstance().raiseBusinessWarningEvent( 10300239, objects, logger,
		    env);
	}else{
		BusinessEventSupport.getInstance().raiseBusinessErrorEvent( 11400100, null, logger,
			    env);
	}
    }

}
