package com.oblatro.bankfusion.subsystem.audit.runtime.impl;

import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <BR>Purpose: Update audit logger manager </BR>
 * 
 * <BR>Description: Managing update class audit information</BR>
 */
public class UpdateAuditLoggerManager implements Serializable {

	/** cvsrevision. */
	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}
	/**
	 * Class logger object
	 */
	private static final transient Log auditLogger = LogFactory
			.getLog("BankFusion.audit.events.updateClasses");

	/**
	 * Member to hold list of update classes
	 */
	private ArrayList updateList = new ArrayList();

	/**
	 * Member to hold unique token Id
	 */
	private String uniqueTxnID = GUIDGen.getNewGUID();

	/**
	 * Member to flag info logging
	 */
	private boolean isInfoLoggingEnabled = false;

	/**
	 * Default constructor
	 */
	public UpdateAuditLoggerManager() {
		// Initialise isInfoLoggingEnabled with the appropriate
		// log value at the start.
		isInfoLoggingEnabled = auditLogger.isInfoEnabled();
	}

	/**
	 * Method to add a new update holder instance when it's called in update
	 * methods
	 * 
	 * @param updateAuditLoggerHolderObj
	 *            the update audit logger holder
	 */
	public void addNewUpdateHolder(
			com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder updateAuditLoggerHolderObj) {
		// Nothing is collected if info logging was off when this manager was built. Holders
		// already in the list, by equals, are not added again.
		if (isTransactionLoggingEnabled() && !updateList.contains(updateAuditLoggerHolderObj))
			updateList.add(updateAuditLoggerHolderObj);
	}

	/**
	 * Method to set uniqueTxnID
	 * 
	 * @param txnID
	 *            the txn id
	 */
	public void setTransactionID(String txnID) {
		uniqueTxnID = txnID;
	}

	/**
	 * Method to log update classes
	 */
	public void logUpdateClasses() {
		// The flag was sampled once in the constructor. Log level changes made later are not seen
		// by this instance.
		if (!isTransactionLoggingEnabled())
			return;
			// A header line with the transaction id comes first, then one line per holder in the
			// order added.
			auditLogger.info(BankFusionMessages.getFormattedMessage(11500010,
					new Object[] { uniqueTxnID }));
		for (Iterator iterator = updateList.iterator(); iterator.hasNext();) {
			auditLogger
					.info(((com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder) iterator.next())
							.getLoggingInfo());
		}
	}

	/**
	 * Method to clear holder items
	 */
	public void purgeHolderItems() {
		// Only the holder list is cleared. The transaction id keeps its value until
		// setTransactionID is called.
		updateList.clear();
	}

	/**
	 * Checks if is transaction logging enabled.
	 * 
	 * @return true, if is transaction logging enabled
	 */
	public boolean isTransactionLoggingEnabled() {
		return isInfoLoggingEnabled;
	}

}
