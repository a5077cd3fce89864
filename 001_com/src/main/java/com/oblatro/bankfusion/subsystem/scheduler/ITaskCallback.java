/*
 * Callback contract for task handling: it takes a task response to update status, and returns
 * parameters looked up by job id.
 */
package com.oblatro.bankfusion.subsystem.scheduler;

import com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskResponse;

import java.util.HashMap;

public interface ITaskCallback {

	public void updateMFStatus(TaskResponse taskResponse);
	
	public HashMap getJobParameters(String jobId);
}
