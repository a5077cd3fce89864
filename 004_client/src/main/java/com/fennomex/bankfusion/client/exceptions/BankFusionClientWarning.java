/*
 * Client-side warning that pairs a collected events dialog exception with the request that raised
 * it, so the caller can run that request again. Both are passed to the BankFusionCommanderWarning
 * constructor, and the getter narrows the stored request back to the client interface type.
 */
package com.fennomex.bankfusion.client.exceptions;

import com.fennomex.bankfusion.client.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.commander.exceptions.BankFusionCommanderWarning;
import com.fennomex.bankfusion.exceptions.CollectedEventsDialogException;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BankFusionClientWarning extends BankFusionCommanderWarning{
	
	public static final String CVS_REVISION = "$Revision: 1.1.2.2 $";

	static {
		Tracer.register(CVS_REVISION);
	}
	
	private static final transient Log logger = LogFactory.getLog(BankFusionClientWarning.class.getName());
	
	private IExecuteMicroflowRequest executeMicroflowRequest = null ;
	
	/**
	 * @param exceptionDialog
	 * @param reExecutableMicroflowRequest
	 */
	public BankFusionClientWarning(CollectedEventsDialogException exceptionDialog, IExecuteMicroflowRequest reExecutableMicroflowRequest) {
		super(exceptionDialog, reExecutableMicroflowRequest);
	}
	
	/**
	 * @return IExecuteMicroflowRequest
	 */
	public IExecuteMicroflowRequest getReExecutableMicroflowRequest() {
		// Narrowing lets callers pass the result straight to
		// IBankFusionClient.executeMicroflow(IExecuteMicroflowRequest) without a cast of their
		// own.
		return (IExecuteMicroflowRequest) super.getReExecutableMicroflowRequest();
	}

	
}
