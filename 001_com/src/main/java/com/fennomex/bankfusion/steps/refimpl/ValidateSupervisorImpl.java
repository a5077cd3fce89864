/*
 * Rejects the operation when the supplied user name is the logged-in user's own ID, taken from the
 * thread, by throwing BankFusionException 11000012.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

public class ValidateSupervisorImpl extends AbstractValidateSupervisor {

	public ValidateSupervisorImpl(BankFusionEnvironment env) {
		super(env);
	}
	
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		String inUserName = null;
		String loggedInUser = null;
		inUserName=getF_IN_inName();
		loggedInUser = BankFusionThreadLocal.getUserId();
		// Both values are trimmed and compared case-insensitively, so ' ops1 ' matches 'OPS1'; if
		// either value is null, the check is skipped and nothing is thrown.
		if (inUserName != null && loggedInUser!= null && inUserName.trim().equalsIgnoreCase(loggedInUser.trim())){
			throw new BankFusionException(11000012, "Operation Denied");
		}
	}
}
