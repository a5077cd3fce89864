package com.oblatro.bankfusion.common;

import java.util.Locale;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Formatted event messages, as given by {@link com.fennomex.bankfusion.utils.BankFusionMessages}
 * (the message of an event number in the given locale, its arguments filled in).
 */
public class BankFusionMessages implements IBankFusionMessages {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final BankFusionMessages instance = new BankFusionMessages();

	/**
	 * @return the shared instance
	 */
	public static BankFusionMessages getInstance() {
		return instance;
	}

	/**
	 * @param messageNumber
	 *            the event number
	 * @param args
	 *            values for the message, may be null
	 * @param locale
	 *            the locale; null for the default locale
	 * @return the runtime message of the event number
	 */
	public String getFormattedEventMessage(int messageNumber, Object[] args, Locale locale) {
		return com.fennomex.bankfusion.utils.BankFusionMessages.getInstance().getFormattedEventMessage(messageNumber,
				args, locale, true);
	}

	/**
	 * @param messageNumber
	 *            the event number
	 * @param args
	 *            values for the message, may be null
	 * @param locale
	 *            the locale; null for the default locale
	 * @param runtimeMessage
	 *            true for the runtime message, false for the design-time message
	 * @return the message of the event number
	 */
	public String getFormattedEventMessage(int messageNumber, Object[] args, Locale locale, boolean runtimeMessage) {
		return com.fennomex.bankfusion.utils.BankFusionMessages.getInstance().getFormattedEventMessage(messageNumber,
				args, locale, runtimeMessage);
	}
}
