/*
 * Declares an extension point: it takes and returns a raw Map of attributes, processes against a
 * BankFusionEnvironment, reports whether it is complete, can continue processing, and registers
 * with an UpdateAuditLoggerManager.
 */
package com.oblatro.bankfusion.common.runtime.util.extensionpoint;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;

import java.util.Map;

public interface ExtensionPoint {

	final static String cvsRevision = "$Revision: 1.3 $";

	public void setAttributes(Map attribs);

	public Map getAttributes();

	public void process(BankFusionEnvironment env);

	public boolean isComplete();

	public void continueProcess();

	public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager updateLogManager);


}
