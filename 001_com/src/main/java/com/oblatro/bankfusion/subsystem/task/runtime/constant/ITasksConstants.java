/*
 * Shared string and int codes for the task runtime: task and task-list statuses, channel types,
 * standard task names, recipients-provider codes, keys into a task's details map, search filter
 * keys and the class names used for task jobs. Several names carry the same value. STATUS_OPEN,
 * TASKLIST_STATUS_OPEN and TASK_STATUS_OPEN are all "Open", TASK_STATUS_TIMEDOUT equals
 * TIMED_OUT_STATUS, and TASK_NAME_SAVE_TASK_STANDARD equals MY_TASK_SAVED_LIST, so a string
 * comparison against either name of a pair gives the same result.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.constant;

public interface ITasksConstants {

    /**
     * Channel types are held as numeric strings, so they compare with equals on "1" or "2", not as
     * ints.
     */
    public static final String CHANNEL_JMX   = "1";
    public static final String CHANNEL_QUEUE = "2";

    public static final String STATUS_OPEN   = "Open";
    public static final String STATUS_CLOSED = "Closed";
    public static final String STATUS_LOCKED = "Locked";
    
    public static final String TASKLIST_STATUS_OPEN   = "Open";
    public static final String TASKLIST_STATUS_CLOSED = "Closed";

    /**
     * Grouping is held as an int flag, 0 for no and 1 for yes.
     */
    public static final int TASKLIST_GROUPED_NO  = 0;
    public static final int TASKLIST_GROUPED_YES = 1;

    /**
     * The succeeded codes run from -1 to 2, and NOTTHISTIME is the only negative one.
     */
    public static final int TASKLIST_SUCCEEDED_NOTTHISTIME = -1;
    public static final int TASKLIST_SUCCEEDED_NOTYET      = 0;
    public static final int TASKLIST_SUCCEEDED_YES     = 1;
    public static final int TASKLIST_SUCCEEDED_NO      = 2;
    
    public static final String TASK_STATUS_OPEN = "Open";
	public static final String TASK_STATUS_TIMEDOUT = "TimedOut";

	public static final String TASK_NAME_WORKFLOWALLOCATION_STANDARD = "system.workflowAllocation";
	public static final String TASK_NAME_TIMEOUT_STANDARD = "system.timeOut";
	public static final String TASK_NAME_SAVE_TASK_STANDARD = "system.mySavedTasksList";
	public static final String TASK_NAME_UNPARK_STANDARD = "system.unpark";
	public static final String TASK_STATUS_UNPARK = "Unparked";
	public static final String TASK_TYPE_TIMEOUT = "Timeout";
	public static final String EXECUTABLESTEPCURRENT = "current";
	public static final String EXECUTABLESTEPNEXT = "next";

	// Tasks have been unparked values.
	public static final int UNPARKED_NO = 0;
	public static final int UNPARKED_YES = 1;
	
	/**
	 * The recipients-provider codes run from 1 to 8 with no gaps; OM, SH and WP are used as they
	 * stand.
	 */
	public static final int RECIPIENTSPROVIDER_OM = 1;
	public static final int RECIPIENTSPROVIDER_ALLRAISERSBARORIGINATOR = 2;
	public static final int RECIPIENTSPROVIDER_ALLRAISERS = 3;
	public static final int RECIPIENTSPROVIDER_REFEREESXML = 4;
	public static final int RECIPIENTSPROVIDER_STATED = 5;
	public static final int RECIPIENTSPROVIDER_TLORIGINATOR=6;
	public static final int RECIPIENTSPROVIDER_SH=7;
	public static final int RECIPIENTSPROVIDER_WP=8;
	

	/**
	 * Key strings for entries in a task's details map; AssignMicroflowDialog reads the user and
	 * workgroup keys to pick an assignee.
	 */
	public static final String TASK_DETAIL_EVENTS_KEY = "EVENTS";
	public static final String TASK_DETAIL_WORKGROUP_KEY = "workgroup_name";
	public static final String TASK_DETAIL_USER_KEY = "user_name";
	public static final String TASK_DETAIL_ENV_KEY = "environment";
	public static final String TASK_DETAIL_DESCRIPTION_KEY = "description";
	public static final String TASK_BUSINESS_ID = "BUSINESSID";
	public static final String TASK_DETAIL_WORKFLOW_ATTRIBUTES = "workflowAttributes";


	public static final String FILTER_KEY_TASKRAISEDBY = "raisedBy";
	public static final String FILTER_KEY_GROUPID = "groupId";
	/**
	 * A two-character separator, a semicolon followed by a space, placed between earlier task
	 * comments when they are joined.
	 */
	public static final String PREV_TASK_COMMENTS_DELIM = "; ";
	
	/**
	 * A sentinel of -1 for a task with no error.
	 */
	public static final int TASK_HAS_NO_ERROR = -1;
	
	public static final String EXECUTABLESAVEDSTEP =   "savedstep";
	/**
	 * Fully qualified class names are held as plain strings, so the compiler will not catch a
	 * rename or move of these classes; these values must be changed to match.
	 */
	public static final String TASK_JOB_PROCESSABLE_CLASS = "com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskJobProcessable";
    public static final String TASK_JOB_CALLBACK_CLASS = "com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskJobCallback";
    
    /**
     * Key names used for parked-task data, group identifiers and microflow responses.
     */
    public static final String PARKED_MF_ID = "Parked_Mf_Id";
    public static final String PARKED_BP_ID = "Parked_Bp_Id";
    public static final String TASK_SYSTEM_JOB_REQUESTOR = "Task_System_Job_Requestor";
    public static final String TASK_GROUP_ID = "Task_GROUP_ID";
    public static final String TASK_GROUP_CHANNEL_TYPE = "CHANNEL_TYPE";
    public static final String MF_RESPONSE ="MF_RESPONSE";
    public static final String TASK_STATUS = "TASK_STATUS";
    public static final String TASK_COMMENTS = "TASK_COMMENTS";
    public static final String MY_TASK_SAVED_LIST = "system.mySavedTasksList";
    public static final String TASK_STATUS_APPROVED = "Approved";
    public static final String TASK_NAME_REFERRAL_STANDARD = "business.referral";
    public static final String RECIPIENTMF_RESPONSE="RECIPIENTMFRESPONSE";
    public static final String RECIPIENTMF_BUSINESSDATA="RECIPIENTMFBUSINESSDATA";
    public static final String LOCAL_REFERRAL_TYPE = "LocalReferral";
    public static final String TIMED_OUT_STATUS = "TimedOut";
    /**
     * Search filter keys; these are separate from the FILTER_KEY values above and differ from
     * them, for example "taskRaisedBy" against "raisedBy".
     */
    public static final String SEARCH_FILTER_TASKRAISEDBY = "taskRaisedBy";
    public static final String SEARCH_FILTER_CHANNELTYPE = "channelType";
    public static final String SEARCH_FILTER_TASKTYPE = "taskType";
    public static final String TASK_STATUS_REFER = "Referred";
    public static final String MANUAL_REFERRAL_TASK = "business.manualreferral";
    public static final String TASKLIST_ID = "TASKLISTID";
    

}
