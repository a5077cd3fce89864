/*
 * Fills a posting message with standard values: a new GUID as message ID, the thread's runtime ID,
 * the session user as both initiating and authenticating user, status 0, and every listed flag set
 * to false.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.util;

import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

public class FatomUtils {

	public static final String cvsRevision  = "$Revision: 1.4 $";
    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * Create a standard IPostingMessage from contextual information
     * @param message
     * @param env
     */
    public static void createStandardItemsMessage(IPostingMessage message, BankFusionEnvironment env) {
    	// A new GUID on every call, so calling this twice on one message replaces its ID.
    	message.setMessageID(GUIDGen.getNewGUID());
    	message.setRunTimeBPID(BankFusionThreadLocal.getRuntimeMFId());
    	// Both user IDs come from the same thread-bound session, which must exist when this runs.
    	message.setInitiatedByuserID(BankFusionThreadLocal.getUserSession().getUserId());
    	message.setAuthenticatingUserID(BankFusionThreadLocal.getUserSession().getUserId());
    	// Force post, loan repay creation, forward value and reversal are all cleared, so callers
    	// set any of these after this call.
    	message.setForcePost(false);
    	message.setStatus(0);
    	message.setCreateLoanRepay(false);
    	message.setForwardValued(false);
    	message.setForwardValuedIntoValue(false);
    	message.setReversal(false);
    }

}
