/*
 * Requester object that BankFusionClient attaches to its login, logout, artefact retrieval and
 * security requests. It passes each command, together with its response handler, to the shared
 * MessagingManager instance.
 */
package com.fennomex.bankfusion.client;

import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.AbstractResponseHandler;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

public class CommandRequesterClientSide implements ICommandRequester {
	
	public static final String CVS_REVISION = "$Revision: 1.1.2.4 $"; //$NON-NLS-1$
	
	static {
	      Tracer.register(CVS_REVISION);
	}
    
    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester#executeCommand(com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest, com.oblatro.bankfusion.subsystem.messaging.runtime.impl.AbstractResponseHandler)
     */
    public void executeCommand(ICommandRequest commandRequest, AbstractResponseHandler responseHandler) {
        // The command and the handler go to MessagingManager's asynchronous execute method. This
        // method returns nothing, so any result can reach the caller only through responseHandler.
        MessagingManager.getInstance().executeCommandASync(commandRequest, responseHandler);
    }

}
