/*
 * Handles exceptions for microflow execution requests by adding a collected-events dialog case on
 * top of SimpleExceptionHandler. Every other exception is passed to the superclass.
 */
package com.fennomex.bankfusion.commander.exceptions.handlers;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.fennomex.bankfusion.commander.exceptions.BankFusionCommanderWarning;
import com.fennomex.bankfusion.commander.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.exceptions.CollectedEventsDialogException;
import com.fennomex.bankfusion.utils.Tracer;

public class ExecuteMicroflowExceptionHandler extends SimpleExceptionHandler {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}

	public ExecuteMicroflowExceptionHandler(IExecuteMicroflowRequest commanderRequest) {
		super(commanderRequest);
	}

	public ICommanderResponse handle(Exception anException) {
		if (anException instanceof CollectedEventsDialogException) {
			return handle((CollectedEventsDialogException) anException);
		}
		return super.handle(anException);
	}

	/**
	 * If any errors were collected, this is a plain failure for SimpleExceptionHandler. Only
	 * warnings-only collections become a BankFusionCommanderWarning, which is either re-executed
	 * at once or thrown.
	 */
	protected ICommanderResponse handle(CollectedEventsDialogException anException) {
		if (anException.getErrors().size() > 0) {
			return super.handle(anException);
		}
		BankFusionCommanderWarning warning = new BankFusionCommanderWarning(anException,
				getExecuteMicroflowRequest());
		if (getExecuteMicroflowRequest().isSuppressingAllWarnings()) {
			return warning.getReExecutableMicroflowRequest().executeCommand();
		}
		throw warning;
	}

	/**
	 * The constructor only accepts an IExecuteMicroflowRequest, so this cast matches what was
	 * passed in.
	 */
	protected IExecuteMicroflowRequest getExecuteMicroflowRequest() {
		return (IExecuteMicroflowRequest) getCommanderRequest();
	}
}
