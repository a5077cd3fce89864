/*
 * Turns exceptions from a microflow run into a response, a thrown warning or nothing.
 * Collected-events dialogs go to the inherited handling. Other dialog exceptions first tell the
 * server about the show-back, then either park the microflow or throw a
 * BankFusionCommanderWarning, depending on the request's suppress-all-warnings flag. Parking
 * signals are logged and give a null response, and anything else falls through to
 * ExecuteMicroflowExceptionHandler.
 */
package com.fennomex.bankfusion.commander.exceptions.handlers;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.MicroflowIsParkedException;
import com.oblatro.bankfusion.subsystem.task.runtime.exception.AbstractDialogException;
import com.fennomex.bankfusion.commander.exceptions.BankFusionCommanderWarning;
import com.fennomex.bankfusion.commander.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.microflow.INotifyServerOfShowBackRequest;
import com.fennomex.bankfusion.commander.requests.microflow.IParkMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.microflow.NotifyServerOfShowBackRequest;
import com.fennomex.bankfusion.commander.requests.microflow.ParkMicroflowRequest;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.exceptions.CollectedEventsDialogException;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AbstractDialogExceptionHandler extends ExecuteMicroflowExceptionHandler {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}

	private static final transient Log logger = LogFactory.getLog(AbstractDialogExceptionHandler.class
			.getName());

	public AbstractDialogExceptionHandler(IExecuteMicroflowRequest commanderRequest) {
		super(commanderRequest);
	}

	/**
	 * The collected-events test runs before the AbstractDialogException test, so a
	 * CollectedEventsDialogException always takes the inherited path, even if it would also match
	 * the later type.
	 */
	public ICommanderResponse handle(Exception anException) {
		if (anException instanceof CollectedEventsDialogException) {
			return handle((CollectedEventsDialogException) anException);
		} else if (anException instanceof AbstractDialogException) {
			return handle((AbstractDialogException) anException);
		} else if (isIndicativeOfParking(anException)) {
			logger.info("Microflow is parked");
			// A parked microflow is not treated as an error: the caller gets null instead of a
			// response object.
			return null;
		}
		return super.handle(anException);
	}

	/**
	 * The show-back notification runs before the branch, so the server is told on both the parking
	 * path and the throwing path. When warnings are suppressed, the warning's re-executable
	 * request is what gets parked, and the park response is returned.
	 */
	protected ICommanderResponse handle(AbstractDialogException anException) {
		INotifyServerOfShowBackRequest notifyRequest = new NotifyServerOfShowBackRequest(
				getExecuteMicroflowRequest());
		BankFusionCommanderWarning warning = new BankFusionCommanderWarning(anException,
				getExecuteMicroflowRequest());
		notifyRequest.executeCommand();
		if (getExecuteMicroflowRequest().isSuppressingAllWarnings()) {
			IParkMicroflowRequest parkBPEditorRequest = new ParkMicroflowRequest(warning
					.getReExecutableMicroflowRequest());
			return parkBPEditorRequest.executeCommand();
		}
		throw warning;
	}

	private boolean isIndicativeOfParking(Exception anException) {
		if (anException instanceof MicroflowIsParkedException) {
			return true;
		} else if (anException instanceof BankFusionException) {
			// A BankFusionException with message number 11000001 is handled the same as
			// MicroflowIsParkedException.
			return ((BankFusionException) anException).getMessageNumber() == 11000001;
		}
		return false;
	}
}
