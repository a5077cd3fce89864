/*
 * Stamps a posting message with standard header values. It sets a fresh GUID as the message id and
 * takes the runtime id and user id from the current thread's context. It clears the force-post,
 * loan-repay, forward-valued and reversal flags and sets status zero.
 */
package com.fennomex.bankfusion.servercommon.utils;

import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.GUIDGen;

public class FatomUtils  extends com.oblatro.bankfusion.subsystem.postingengine.runtime.util.FatomUtils {
	
	@SuppressWarnings("deprecation")
	public static void createStandardItemsMessage(IPostingMessage message, BankFusionEnvironment env){
		message.setMessageID(GUIDGen.getNewGUID());
		message.setRunTimeBPID(BankFusionThreadLocal.getRuntimeMFId());
		// The same thread-bound session user becomes both initiator and authenticator, and
		// getUserId is called on the returned session, so a session must be bound to the calling
		// thread before this runs.
		message.setInitiatedByuserID(BankFusionThreadLocal.getUserSession().getUserId());
		message.setAuthenticatingUserID(BankFusionThreadLocal.getUserSession().getUserId());
		message.setForcePost(false);
		message.setStatus(0);
		message.setCreateLoanRepay(false);
		message.setForwardValued(false);
		message.setForwardValuedIntoValue(false);
		message.setReversal(false);
	}

}
