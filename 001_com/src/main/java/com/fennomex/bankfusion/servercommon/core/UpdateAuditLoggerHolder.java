package com.fennomex.bankfusion.servercommon.core;

/**
 * Holds the audit logger for a given class name and revision number.
 *
 */
public class UpdateAuditLoggerHolder extends com.oblatro.bankfusion.subsystem.audit.runtime.impl.UpdateAuditLoggerHolder {

	/**
	 * Passes the class name and revision number to the subsystem holder unchanged.
	 */
	public UpdateAuditLoggerHolder( String className, String revisionNumber) {

		super( className, revisionNumber);
	}
	
}
