package com.oblatro.bankfusion.common;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import com.fennomex.bankfusion.utils.IEventCodes;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.common.util.BankFusionBundleSupport;

/**
 * Looks event messages up in the message bundles of the subsystems: the message of an event
 * number is the entry keyed by the number in the bundle named by the event codes of its subsystem
 * (the number without its last five digits).
 */
public class BankFusionPropLookup {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final int SUBSYSTEM_DIVISOR = 100000;

	/**
	 * @param messageNumber
	 *            the event number
	 * @param locale
	 *            the locale
	 * @param runtimeMessage
	 *            true for the runtime message; the bundles hold one message for both
	 * @param eventCodes
	 *            the registered event codes, by subsystem id
	 * @return the message, or an empty string when no bundle holds one
	 */
	public String getEventMessage(int messageNumber, Locale locale, boolean runtimeMessage,
			Map<Integer, IEventCodes> eventCodes) {
		IEventCodes codes = eventCodes == null ? null : eventCodes.get(Integer.valueOf(messageNumber
				/ SUBSYSTEM_DIVISOR));
		if (codes == null || codes.getBaseName() == null) {
			return "";
		}
		try {
			ResourceBundle bundle = BankFusionBundleSupport.getResourceBundle(codes.getBaseName(),
					locale == null ? Locale.getDefault() : locale);
			String key = String.valueOf(messageNumber);
			return bundle.containsKey(key) ? bundle.getString(key) : "";
		}
		catch (MissingResourceException e) {
			return "";
		}
	}
}
