/*
 * Implements ICommonTask as a mutable bean: each field is filled through its setter and read back
 * through the getter the interface declares, so the copy can be built field by field and then
 * serialized on its own.
 */
package com.fennomex.bankfusion.tasks;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A plain copy of the fields of a task that can travel to the caller inside a dialog exception
 * (referral and batch dialogs), without the configuration, providers and state of the live task.
 */
public class CommunicableTask implements ICommonTask {

    /**
     * Fixes the serialized form's version id, since ICommonTask extends Serializable and the copy
     * is serialized to reach the caller.
     */
    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String taskId;

    private String name;

    private String type;

    private String raisedBy;

    private String timeOutTaskName;

    private String status;

    private String comment;

    /**
     * Both flags default to false until set.
     */
    private boolean approvalRequiredFromUser;

    private boolean grouped;

    /**
     * Starts as an empty map, not null, so a task copied without details still reports an empty
     * map; the values are Serializable so that the whole map can travel with the copy.
     */
    private Map<String, Serializable> details = new HashMap<String, Serializable>();

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRaisedBy() {
        return raisedBy;
    }

    public void setRaisedBy(String raisedBy) {
        this.raisedBy = raisedBy;
    }

    public String getTimeOutTaskName() {
        return timeOutTaskName;
    }

    public void setTimeOutTaskName(String timeOutTaskName) {
        this.timeOutTaskName = timeOutTaskName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isApprovalRequiredFromUser() {
        return approvalRequiredFromUser;
    }

    public void setApprovalRequiredFromUser(boolean approvalRequiredFromUser) {
        this.approvalRequiredFromUser = approvalRequiredFromUser;
    }

    public boolean isGrouped() {
        return grouped;
    }

    public void setGrouped(boolean grouped) {
        this.grouped = grouped;
    }

    /**
     * Returns the held map itself, so changes made by the caller show up in this copy.
     */
    public Map<String, Serializable> getDetails() {
        return details;
    }

    /**
     * Keeps the given map without copying it, replacing the initial empty map.
     */
    public void setDetails(Map<String, Serializable> details) {
        this.details = details;
    }
}
