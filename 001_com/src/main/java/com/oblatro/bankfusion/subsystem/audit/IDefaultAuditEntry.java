/*
 * Audit entry that also accepts a user ID, category name, mfId and runtimeMfId.
 */
package com.oblatro.bankfusion.subsystem.audit;

public interface IDefaultAuditEntry extends IAuditEntry {	
	public void setUserId(String userId);
	public void setMfId(String mfId);
	public void setCategoryName(String categoryName);
	public void setRuntimeMfId(String runtimeMfId);
}
