/*
 * Persistable job that also tracks execution metrics; its abstract methods repeat signatures
 * already inherited from the persistable job interface, so the only new contract comes from
 * IJobMetrics.
 */
package com.oblatro.bankfusion.subsystem.job;

public interface IInternalPersistableJob extends IBFPersistableJob, IJobMetrics {
	public abstract void setProcessableClass(String processableClass);

	public abstract String getProcessableClass();

	public abstract void setStatusCallbackClass(String statusCallbackClass);

	public abstract String getStatusCallbackClass();

	public abstract String getGroupId();

	public abstract void setGroupId(String groupId);

	public abstract void setSingleNode(boolean singleNode);

	public abstract boolean isSingleNode();

	public String getBFJobID();

}
