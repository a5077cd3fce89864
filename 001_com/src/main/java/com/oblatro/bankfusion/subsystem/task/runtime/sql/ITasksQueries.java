/*
 * Holds SQL text as string constants. Most are WHERE-clause fragments with no SELECT or table
 * name, meant to follow a query over a single table. A few are complete SELECT statements, or a
 * parenthesised subquery. The tables are Task, TaskList, TaskGroup, TaskMessage,
 * TaskMessageRecipient, PersistedMicroflow, OrganisationGroup and ZoneUser, linked through f_*ID
 * columns that hold other rows' boID keys. Variable values go through ? placeholders, so
 * parameters must be bound in the order the placeholders appear.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.sql;

public interface ITasksQueries {

    public static final String ORIGINATORBYLIST = "WHERE boID = ?";

    public static final String TASKSBYUSER = " WHERE f_RAISEDBY = ?";

    public static final String RECIPIENTSPERMESSAGE = " WHERE f_TASKMESSAGEID = ?";

    public static final String RECIPIENTSPERMESSAGEANDNAME = " WHERE f_TASKMESSAGEID = ? AND f_RECIPIENTNAME = ?";

    public static final String FINDOPENTASKMESSAGE = "WHERE f_STATUS = ? AND f_RECIPIENTSPROVIDERID = ?";
    
    /**
     * Narrows FINDOPENTASKMESSAGE to tasks raised by one user. It binds status, then recipients
     * provider ID, then the raiser.
     */
    public static final String FINDOPENTASKMESSAGEFORUSER = "WHERE f_STATUS = ? AND f_RECIPIENTSPROVIDERID = ? AND f_TASKID In (Select boID From Task Where f_RAISEDBY = ? ) " ;

    public static final String MESSAGESPERTASK = "WHERE f_TASKID= ?";

    public static final String TASKSPERTASKLIST = "WHERE f_TASKLISTID= ?";

    public static final String TASKLISTSPERTASKGROUP = "WHERE f_TASKGROUPID= ?";

    public static final String MESSAGESPERRECIPIENT = "WHERE f_RECIPIENTNAME = ?";

    /**
     * Matches either of two statuses, so it takes three parameters: recipient name, then both
     * status values.
     */
    public static final String MESSAGESPERRECIPIENTANDSTATUS = "WHERE f_RECIPIENTNAME = ? AND (f_STATUS= ? OR f_STATUS= ?)";

    public static final String PERSISTEDMICROFLOWSBYMICROFLOWID = " WHERE f_MICROFLOWID = ?";

    public static final String TASKGROUPSBYMICROFLOWID = " WHERE f_PERSISTEDMICROFLOWID In (Select boID From PersistedMicroflow WHERE f_MICROFLOWID = ?)";

    /**
     * Walks from the microflow ID through PersistedMicroflow, TaskGroup and TaskList to pick the
     * tasks that belong to that microflow.
     */
    public static final String TASKSBYMICROFLOWID = " WHERE f_TASKLISTID In (Select boID From TaskList Where f_TASKGROUPID In (Select boID From TaskGroup WHERE f_PERSISTEDMICROFLOWID In (Select boID From PersistedMicroflow WHERE f_MICROFLOWID = ?)))";

    /**
     * Takes one task's boID, finds its task list and that list's group, and returns every task in
     * any list of the same group.
     */
    public static final String TASKSBYTASKGROUPID = " Where f_TASKLISTID In (Select boID From TaskList Where f_TASKGROUPID In (Select f_TASKGROUPID From TaskList Where boID = (Select f_TASKLISTID From Task Where boID = ?)))";

    public static final String WORKGROUPPROVIDER_WORKGROUPQUERY = " WHERE f_GROUPID In (Select boID From OrganisationGroup Where f_GROUPNAME = ?)";

    /**
     * The cut-off is bound as a string in YYYY-MM-DD HH24:MI:SS form. Rows whose raised-at equals
     * 1970-01-01 00:00:00 are left out.
     */
    public static final String TIMEDOUTTASKLISTS = "WHERE f_STATUS = ? AND f_TIMESOUTAT < to_date(?,'YYYY-MM-DD HH24:MI:SS') AND f_RAISEDAT != to_date('1970-01-01 00:00:00','YYYY-MM-DD HH24:MI:SS') ";

    public static final String TASKSBYMESSAGERECIPIENTID = " Where boID IN (select f_TASKID from TaskMessage where boID=(select f_TASKMESSAGEID from TaskMessageRecipient where boID= ?)))";
    
    /**
     * Given a task list boID, returns the business process ID and microflow ID of its persisted
     * microflow. Each = comparison needs its subquery to yield exactly one row.
     */
    public static final String UNPARKAGENT_GETPERSISTEDMICROFLOW = "select persistedmf.f_BUSINESSPROCESSID AS bpID ," +
    		" persistedmf.f_MICROFLOWID AS runtimeMFID  from PersistedMicroflow persistedmf where persistedmf.boID " +
    		"=(select taskgroup.f_PERSISTEDMICROFLOWID from TaskGroup taskgroup where taskgroup.boID= (select tasklist.f_TASKGROUPID from TaskList tasklist where tasklist.boID=?))";
 
    /**
     * Starts from a recipient of a 'Referral' message. It finds the recipient row of a message of
     * the given type, on a task of the given type, in the same task list. It binds message type,
     * task type, then recipient boID.
     */
    public static final String CHANNELAWARETASKMESSAGE_GETTASKMESSAGERESIPIENTID="select boID from TaskMessageRecipient where" +
               " f_TASKMESSAGEID=(select boID from TaskMessage where f_TYPE=? and f_TASKID=(select boID from Task where f_TYPE=? and f_TASKLISTID=(select f_TASKLISTID from Task where boID=(select f_TASKID from TaskMessage where f_TYPE='Referral' and boID=(select f_TASKMESSAGEID from TaskMessageRecipient where boID= ?)))))";

    /**
     * Returns messages in the given status that have no TaskMessageRecipient row, joined to their
     * task's details.
     */
    public static final String GET_UNASSIGNED_TASKS = "SELECT tskmsg.boID AS TASKMESSAGEIDPK,tsk.f_TASKNAME AS TASKNAME,tsk.f_MICROFLOWID AS MICROFLOWID,tsk.f_RAISEDBY AS TASKRAISEDBY,tsk.f_RAISEDAT AS TASKRAISEDAT,tskmsg.f_TYPE AS TASKTYPE,tsk.f_CHANNELTYPE AS CHANNELTYPE, tsk.f_ALLCOMMENTS AS ALLCOMMENTS,tskmsg.versionNum AS VERSIONNUM FROM TaskMessage tskmsg, Task tsk WHERE tskmsg.f_TASKID=tsk.boID AND tskmsg.boID NOT IN (SELECT tskmsgrpt.f_TASKMESSAGEID FROM TaskMessageRecipient tskmsgrpt) AND tskmsg.f_STATUS=?";
    
    public static final String GET_FILTER_TASKLISTS = "WHERE boID In (Select f_TASKLISTID From Task";
    
    public static final String GET_USER_ZONES = "(SELECT f_ZONE AS ZONE  FROM ZoneUser WHERE f_USERID = ?)";

    /**
     * Picks messages of the most recently raised task in a task list. The task list ID is bound
     * twice.
     */
    public static final String GET_TSK_MSG_RCPT = "WHERE f_TASKID In (SELECT boID FROM Task WHERE f_TASKLISTID = ? AND f_RAISEDAT = (SELECT MAX(f_RAISEDAT) FROM Task WHERE f_TASKLISTID = ?))";

    /**
     * Yields one row if any recipient matches and no row otherwise, so it answers whether any
     * exist rather than how many.
     */
    public static final String OUTSTANDINGTASKSCOUNT = "SELECT 1 FROM Dual WHERE EXISTS(SELECT 1 AS TASKSCOUNT FROM TaskMessageRecipient WHERE f_RECIPIENTNAME = ? AND (f_STATUS= ? OR f_STATUS= ?) AND f_CHANNEL = ?)";
    
    public static final String GET_ALLTASKID_RECEPIENT = "SELECT f_TASKMESSAGEID FROM TaskMessageRecipient WHERE f_RECIPIENTNAME = ? AND f_STATUS = ?";
    
    /**
     * Binds the recipient name first, then the raiser.
     */
    public static final String REMOVE_TASKSFORUSER = " where f_RECIPIENTNAME = ? and f_TASKMESSAGEID In (Select boID From TaskMessage where f_TASKID In (Select boID From Task where f_RAISEDBY = ? ))";

    public static final String GET_TASK_BY_PROCESSTYPE = " WHERE f_TASKLISTID IN (Select boID From TaskList Where f_PROCESSTYPE = ? and f_STATUS= ?)";
    
    /**
     * Binds raiser, then process type, then task list status.
     */
    public static final String GET_TASK_PROCESSTYPE_RAISEDBY = " WHERE f_RAISEDBY = ? and f_TASKLISTID IN (Select boID From TaskList Where f_PROCESSTYPE = ? and f_STATUS= ?)";
}
