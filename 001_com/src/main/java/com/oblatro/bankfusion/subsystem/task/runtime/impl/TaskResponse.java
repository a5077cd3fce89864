/*
 * Mutable holder for the values that describe a response: runtime and business process ids, a
 * response map, an exception, status, comments and task group id. The setters store values as
 * given, with no validation or copying.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import java.util.HashMap;

public class TaskResponse {
    
    private String runtimeMFId ;
    private String businessProcessId ;
    /**
     * Raw HashMap, so no key or value types are enforced. The setter keeps the caller's map
     * itself, so the caller's later changes show through the getter.
     */
    private HashMap mfResponse ;
    /**
     * Typed as Exception, so an exception of any kind can be stored.
     */
    private Exception bankFusionException ;
    private String comments ;
    private String status;
    private String taskGroupId;

    public void setRuntimeMFId(final String runtimeMFId) {
        this.runtimeMFId = runtimeMFId;
    }
    public String getRuntimeMFId() {
        return runtimeMFId;
    }
    public void setBusinessProcessId(final String businessProcessId) {
        this.businessProcessId = businessProcessId;
    }
    public String getBusinessProcessId() {
        return businessProcessId;
    }
    public void setMfResponse(final HashMap mfResponse) {
        this.mfResponse = mfResponse;
    }
    public HashMap getMfResponse() {
        return mfResponse;
    }
    public void setBankFusionException(final Exception bankFusionException) {
        this.bankFusionException = bankFusionException;
    }
    public Exception getBankFusionException() {
        return bankFusionException;
    }
    public void setStatus(final String status) {
        this.status = status;
    }
    public String getStatus() {
        return status;
    }
    public void setComments(final String comments) {
        this.comments = comments;
    }
    public String getComments() {
        return comments;
    }
    public void setTaskGroupId(final String taskGroupId) {
        this.taskGroupId = taskGroupId;
    }
    public String getTaskGroupId() {
        return taskGroupId;
    }
}
