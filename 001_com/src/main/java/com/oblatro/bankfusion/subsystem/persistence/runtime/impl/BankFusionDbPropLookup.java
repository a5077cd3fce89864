/*
 * Resolves event messages from the database first and from properties second, and takes error
 * severity from the database alone. Both lookups are created once when the class loads and are
 * shared by all instances.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.common.AbstractMessageLookup;
import com.oblatro.bankfusion.common.BankFusionPropLookup;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BankFusionDbPropLookup extends AbstractMessageLookup {

	public static final String cvsRevision = "$Revision: 1.1 $";
	private static final transient Log logger = LogFactory.getLog(BankFusionDbPropLookup.class.getName());
	private static BankFusionPropLookup propLookUp = null;
	private static BankFusionDBLookup dbLookUp = null;

	static {
		Tracer.register(cvsRevision);
		propLookUp = new BankFusionPropLookup();
		dbLookUp = new BankFusionDBLookup();
	}
	/**
	 * @see com.oblatro.bankfusion.common.AbstractMessageLookup#getEventMessage(int, java.util.Locale, boolean)
	 */
	public String getEventMessage(int messageNumber, Locale locale, boolean runtimeMessage) {
		String eventMessage = "";
		// Recreates the database lookup if the shared field has been cleared.
		if(dbLookUp == null) {
			dbLookUp = new BankFusionDBLookup();
		}
		eventMessage = dbLookUp.getEventMessage(messageNumber, locale, runtimeMessage);
		// The property lookup runs only when the database returns blank text such as "" or "  ". A
		// null result is returned unchanged.
		if((eventMessage != null) && (eventMessage.trim().length() == 0) && (propLookUp != null)) {
			eventMessage = propLookUp.getEventMessage(messageNumber, locale, runtimeMessage, eventCodes);
		}
		return eventMessage;
	}

	/**
	 * @see com.oblatro.bankfusion.common.AbstractMessageLookup#isErrorMessage(int)
	 */
	public boolean isErrorMessage(int messageNumber) {
		// Severity comes only from the database lookup, with no property fallback.
		return dbLookUp.isErrorMessage(messageNumber);
	}
}
