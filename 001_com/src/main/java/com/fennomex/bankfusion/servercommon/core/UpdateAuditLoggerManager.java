/*
 * Extends the subsystem update-audit manager. At class load it registers its revision with the
 * tracer, and it holds a commons-logging logger named by a fixed category.
 */
package com.fennomex.bankfusion.servercommon.core;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Manages the state of the update auditing.
 *
 */
public class UpdateAuditLoggerManager extends com.oblatro.bankfusion.subsystem.audit.runtime.impl.UpdateAuditLoggerManager {

	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}
	
	/**
	 * The logger is fetched by a fixed category name, so logging configuration for that category
	 * controls its output.
	 */
	private final static transient Log auditLogger = LogFactory.getLog("BankFusion.audit.events.updateClasses");
	

}
