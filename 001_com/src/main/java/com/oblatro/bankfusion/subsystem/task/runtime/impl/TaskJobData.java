/*
 * Mutable holder for the inputs of one task job: business process id, microflow id, task, status,
 * comments, task group id and user zone. Each field has a plain getter and setter with no checks,
 * so any field may be null until it is set.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.tasks.ITask;

public class TaskJobData {
	private String businessProcessId;
	private String microflowId;
	/**
	 * The task the job is built for; TaskJobSubmitor.execute hands this whole holder to TaskJob to
	 * build the job.
	 */
	private ITask  task;
	private String status;
	private String comments;
	private String taskGroupId;
	private String userZone;
	public String getUserZone() {
		return userZone;
	}
	public void setUserZone(String userZone) {
		this.userZone = userZone;
	}
	public String getBusinessProcessId() {
		return businessProcessId;
	}
	public void setBusinessProcessId(String businessProcessId) {
		this.businessProcessId = businessProcessId;
	}
	public String getMicroflowId() {
		return microflowId;
	}
	public void setMicroflowId(String microflowId) {
		this.microflowId = microflowId;
	}
	
	public ITask getTask() {
		return task;
	}
	public void setTask(ITask task) {
		this.task = task;
	}
	
	public void setStatus(String status){
		this.status = status;
	}
	
	public String getStatus(){
		return status;
	}
	
	public void setComments(String comments){
		this.comments = comments;
	}
	
	public String getComments(){
		return comments;
	}
	
	public void setTaskGroupId(String taskGroupId){
		this.taskGroupId = taskGroupId;
	}
	
	public String getTaskGroupId(){
		return taskGroupId;
	}
}
