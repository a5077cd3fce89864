package com.fennomex.bankfusion.boundary.outward;

import org.apache.commons.logging.Log;

import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Logs business events and raises technical events.
 */
public class BankFusionEventSupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final BankFusionEventSupport instance = new BankFusionEventSupport();

	/**
	 * @return the shared instance
	 */
	public static BankFusionEventSupport getInstance() {
		return instance;
	}

	/**
	 * Raises a technical error event.
	 * 
	 * @param log
	 *            log of the caller
	 * @param eventNumber
	 *            number of the event
	 * @param details
	 *            values of the message of the event
	 */
	public static void raiseTechnicalEvent(Log log, int eventNumber, Object[] details) {
		TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(eventNumber, details, log);
	}

	/**
	 * Raises a technical error event caused by an exception.
	 * 
	 * @param log
	 *            log of the caller
	 * @param eventNumber
	 *            number of the event
	 * @param details
	 *            values of the message of the event
	 * @param cause
	 *            the exception that caused the event
	 */
	public static void raiseTechnicalEvent(Log log, int eventNumber, Object[] details, Throwable cause) {
		TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(eventNumber, details, log, cause);
	}

	/**
	 * Writes an event to a log, at error level for an error event, warning level for a warning
	 * and info level for an information event.
	 * 
	 * @param event
	 *            the event
	 * @param log
	 *            the log
	 */
	public void logEvent(IEvent event, Log log) {
		String text = event.getEventNumber() + ": " + event.getMessage();
		switch (event.getType()) {
			case 1:
				log.error(text);
				break;
			case 2:
				log.warn(text);
				break;
			default:
				log.info(text);
				break;
		}
	}
}
