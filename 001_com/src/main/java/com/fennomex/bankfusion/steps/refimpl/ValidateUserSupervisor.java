/*
 * Stops a user from naming themselves as supervisor. The input name and the current thread's user
 * id are trimmed and compared ignoring case, and a match raises business error 10300241.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ValidateUserSupervisor extends AbstractValidateUserSupervisor {

	private static final transient Log logger = LogFactory.getLog(ValidateUserSupervisor.class.getName());

	/**
	 * @param env
	 */
	public ValidateUserSupervisor(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

		
		String inUserName = null;
		String loggedInUser = null;
		
		inUserName = getF_IN_inName();
		
		// The user id comes from BankFusionThreadLocal for the current thread. If it or the input
		// name is null, the check is skipped and nothing is raised.
		loggedInUser = BankFusionThreadLocal.getUserId();
		
		// A user may not be named as their own supervisor
		if(inUserName != null && loggedInUser != null && inUserName.trim().equalsIgnoreCase(loggedInUser.trim()))
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300241, null, logger, env);
	}

}
