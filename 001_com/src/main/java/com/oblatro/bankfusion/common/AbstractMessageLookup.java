package com.oblatro.bankfusion.common;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import com.fennomex.bankfusion.utils.IEventCodes;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * A place where event messages are looked up (the database, the message bundles).
 */
public abstract class AbstractMessageLookup {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * The event codes registered for message lookup, by subsystem id; they name the message
	 * bundle of each subsystem.
	 */
	protected Map<Integer, IEventCodes> eventCodes = Collections.emptyMap();

	/**
	 * @param eventCodes
	 *            the registered event codes, by subsystem id
	 */
	public void setEventCodes(Map<Integer, IEventCodes> eventCodes) {
		this.eventCodes = eventCodes;
	}

	/**
	 * @param messageNumber
	 *            the event number
	 * @param locale
	 *            the locale
	 * @param runtimeMessage
	 *            true for the runtime message, false for the design-time message
	 * @return the message; empty or null when this lookup has none
	 */
	public abstract String getEventMessage(int messageNumber, Locale locale, boolean runtimeMessage);

	/**
	 * @param messageNumber
	 *            the event number
	 * @return whether the event is an error
	 */
	public abstract boolean isErrorMessage(int messageNumber);
}
