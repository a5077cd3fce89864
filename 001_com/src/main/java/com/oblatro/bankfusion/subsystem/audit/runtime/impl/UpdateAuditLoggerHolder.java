package com.oblatro.bankfusion.subsystem.audit.runtime.impl;

import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * <BR>Purpose: Structure class to hold update class audit information </BR>
 * 
 * <BR>Description: Structure class to hold update class audit information</BR>
 */
public class UpdateAuditLoggerHolder implements Serializable {

	/** cvsrevision. */
	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}
	/**
	 * Class name member
	 */
	private String className = "";

	/**
	 * Revision number member
	 */
	private String revisionNumber = "";

	/**
	 * Constructor for class registration.
	 * 
	 * @param className
	 *            full qualified class name
	 * @param version
	 *            CVS revision number
	 */
	public UpdateAuditLoggerHolder(String className, String version) {
		setClassName(className);
		setRevisionNumber(version);
	}

	/**
	 * Set class name
	 * 
	 * @param classname
	 *            the classname full qualified class name
	 */
	private void setClassName(String classname) {
		this.className = classname;
	}

	/**
	 * Set version update class
	 * 
	 * @param revNumber
	 *            CVS revision number
	 */
	private void setRevisionNumber(String revNumber) {
		// Strips the keyword wrapper. For example, "$Revision: 1.3 $" has ':' at 9 and the last
		// '$' at 15, giving substring(11, 15) = "1.3 " with its trailing space. Strings without
		// ':' followed by '$' are kept unchanged. A null value throws.
		int tokPos = revNumber.indexOf(':');
		int indexOf$ = revNumber.lastIndexOf('$');
		if ((tokPos < 0) || (indexOf$ <= tokPos)) {
			revisionNumber = revNumber;
		} else {
			// cutting out the keyword characters - keep only the revision value
			revisionNumber = revNumber.substring(tokPos + 2, indexOf$);
		}
	}

	/**
	 * Method to return audit logging information in particular format
	 * 
	 * @return auditInfo
	 */
	public String getLoggingInfo() {
		// Message 11500011 is formatted with the class name and the revision.
		return BankFusionMessages.getFormattedMessage(11500011, new Object[] { className,
				revisionNumber });
	}

	/**
	 * Method to check both objects are equal
	 * 
	 * @param otherHolder
	 *            the other holder
	 * @return true, if equals
	 */
	public boolean equals(Object otherHolder) {
		// Equality compares the class name only. Two holders with different revisions count as
		// equal.
		if (otherHolder instanceof UpdateAuditLoggerHolder) {
			return this.className.equals(((UpdateAuditLoggerHolder) otherHolder).className);
		} else
			return false;
	}
}
