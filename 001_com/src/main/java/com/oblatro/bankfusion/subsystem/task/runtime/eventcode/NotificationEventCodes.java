/*
 * Repeats the first ten task event codes under a second class name. getInstance hands back the
 * TasksEventCodes singleton, not an instance of this class, so lookups through either class use
 * the same subsystem id and message bundle. The static block registers the revision string with
 * Tracer when the class loads.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.eventcode;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;
import com.fennomex.bankfusion.utils.Tracer;

public class NotificationEventCodes extends AbstractEventCodes {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * Caches the object returned by TasksEventCodes.getInstance; it never holds a
     * NotificationEventCodes.
     */
    private static IEventCodes instance = null;

    /**
     * Each value equals the TasksEventCodes constant of the same name, so the two classes stay
     * interchangeable for these codes.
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
    
    /**
     * Constructor.
     */
    protected NotificationEventCodes() {
        // Sets the same subsystem id (110) and bundle as TasksEventCodes, so a subclass built
        // through this protected constructor resolves messages the same way.
        subsystemId = 110;
        baseName = "bundles/tasks/TasksMessages";
    }

    /**
     * Get the singleton instance.
     * @return IEventCodes
     */
    public static IEventCodes getInstance() {
        if (instance == null) {
            instance = TasksEventCodes.getInstance();
        }
        return instance;
    }

}
