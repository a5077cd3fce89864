/*
 * Online job that holds its processable object and status callback as objects, where a persistable
 * job holds class names.
 */
package com.oblatro.bankfusion.subsystem.job;

public interface IBFOnlineJob extends IBFJob {
	public void setProcessableObj(IBFJobProcessable processableClass);
	public IBFJobProcessable getProcessableObj();
	public void setStatusCallback(IBFJobCallback jobStatusCallback);
	public IBFJobCallback getStatusCallback();
}
