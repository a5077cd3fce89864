package com.fennomex.bankfusion.tasks;

import java.io.Serializable;
import java.util.Map;

/**
 * What every task shows to the one who deals with it, whether it is the live task of the runtime
 * or the copy of it ({@link CommunicableTask}) that a task dialog sends to the caller: its id,
 * name and type, who raised it, its status and comment, the task raised when it times out, whether
 * it waits for a user's approval, whether it is grouped, and its details.
 */
public interface ICommonTask extends Serializable {

    /**
     * @return the unique id of the task
     */
    public String getTaskId();

    /**
     * @return the name of the task
     */
    public String getName();

    /**
     * @return the type of the task
     */
    public String getType();

    /**
     * @return the id of the user who raised the task
     */
    public String getRaisedBy();

    /**
     * @return the name of the task raised when this one times out
     */
    public String getTimeOutTaskName();

    /**
     * @return the status of the task
     */
    public String getStatus();

    /**
     * @return the comment of the user on the task
     */
    public String getComment();

    /**
     * @return true when a user has to approve the task (it has no dialog of its own)
     */
    public boolean isApprovalRequiredFromUser();

    /**
     * @return true when the task is handled together with the other tasks raised with it
     */
    public boolean isGrouped();

    /**
     * @return the details of the task, as name-value pairs; empty when it has none
     */
    public Map getDetails();
}
