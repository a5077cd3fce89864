/*
 * Holds the task subsystem's event codes as a lazily created singleton that is bound to subsystem
 * 110 and the tasks message bundle. registerClassNames maps both this class's name and
 * NotificationEventCodes' name to the same instance, which matches
 * NotificationEventCodes.getInstance handing back this singleton.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.eventcode;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;

import java.util.Map;

public final class TasksEventCodes extends AbstractEventCodes {

    /**
     * Filled on the first getInstance call and reused after that.
     */
    private static IEventCodes instance = null;

    /**
     * The codes are 11000001 to 11000026, then 11000028 and 11000032. Values 27 and 29 to 31 in
     * that run are not defined here.
     */
    public static final int E_PARKED      = 11000001;
    public static final int E_TASK_PROCESSED     = 11000002;
    public static final int E_TASK_OPTION_INVALID     = 11000003;
    public static final int E_TASK_FAILED = 11000004;
    public static final int REFERRAL_WAS_REJECTED     = 11000005;
    public static final int REFERRAL_WAS_RECALLED     = 11000006;
    public static final int REFERRAL_WAS_CANCELLED     = 11000007;
    public static final int TASK_TIMED_OUT     = 11000008;
    public static final int REPLAY_CANNOT_GO_BACK     = 11000009;
    public static final int REPLAY_CANNOT_GO_FORWARD    = 11000010;
    public static final int REPLAY_CANNOT_BE_DONE    = 11000011;
    public static final int E_OPERATION_DENIED  = 11000012;

    public static final int E_USER_NOT_FOUND  = 11000013;

    public static final int E_RECIPIENTS_NOT_AVAILABLE  = 11000014;
    public static final int TIMEOUT_CANNOT_BE_LESS_THAN_RASIEDAT = 11000015;
    public static final int ALERTAT_CANNOT_BE_LESS_THAN_RASIEDAT = 11000016;
    
    public static final int E_LOCAL_TO_REMOTE_DENIED = 11000017;
    public static final int E_PROCESS_OTHER_ZONE_TASK = 11000018;
    public static final int E_TASK_DOES_NOT_EXIST =  11000019;
    public static final int E_WRONG_TASK_STATE = 11000020;
    public static final int E_TASK_NOT_AUTHORIZED = 11000021;
    public static final int E_BAD_TASK_ID_FORMAT = 11000022;
    public static final int E_TASK_DELEGATION_NOT_SUPPORTED = 11000023;
    
    public static final int E_WORKITEM_DOES_NOT_EXIST = 11000024;
    
    public static final int I_TASK_ESCALATED_SUCCESSFULLY = 11000025;

    public static final int E_TASK_ALREADY_ACTED_UPON = 11000026;
    
    public static final int I_CANNOT_LIST_WPS_TASKS = 11000028;
    
    public static final int E_NO_RECIPIENTS_FOR_REREFER = 11000032;
    
    
    //Default Event Code
   public static final int E_NO_VALUE = 10300100;
    

    /**
     * Constructor.
     */
    private TasksEventCodes() {
        // The constructor is private, so getInstance is the only way to create an instance.
        subsystemId = 110;
        baseName = "bundles/tasks/TasksMessages";
    }

    /**
     * Get the singleton instance.
     * @return IEventCodes
     */
    public static IEventCodes getInstance() {
        if (instance == null) {
            instance = new TasksEventCodes();
        }
        return instance;
    }
    
    /**
     * Register all classes of Event Codes that *could* be used in Validation.
     * This is necessary as the Event Codes in use for a given subsystem may be distributed among many classes.
     * @param subsystemMapByClassName (map to be populated) 
     */
    public void registerClassNames(Map<String, IEventCodes> subsystemMapByClassName) {
        // Both entries point at this one instance. A lookup by NotificationEventCodes' class name
        // therefore resolves to this object's subsystem and bundle.
        subsystemMapByClassName.put(getEventCodeClassName(), this);
        subsystemMapByClassName.put(NotificationEventCodes.class.getName(), this);
    }
}
