package com.oblatro.bankfusion.subsystem.job.runtime.eventcode;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;

/**
 * The <code>ConcurrentEventCodes</code> specifies the event codes of the events raised by the job
 * (concurrent processing) subsystem. Each code is the subsystem id 122 followed by a five-digit
 * sequence number; the descriptions are looked up in the bundle named below.
 */
public final class ConcurrentEventCodes extends AbstractEventCodes {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * The job service is not running (or cannot be found), or a job names no requester.
     */
    public static final int E_JOB_SERVICE_NOT_AVAILABLE = 12200001;

    /**
     * A job could not be cancelled.
     */
    public static final int E_JOB_CANNOT_CANCEL_JOB = 12200004;

    /**
     * The jobs of a group could not be cancelled.
     */
    public static final int E_JOB_CANNOT_CANCEL_JOBS = 12200005;

    /**
     * New jobs could not be read from the job table.
     */
    public static final int E_JOB_CANNOT_RETRIEVE_JOBS = 12200009;

    /**
     * The configuration of the node could not be stored.
     */
    public static final int E_JOB_CANNOT_STORE_NODE_CONFIGURATION = 12200010;

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static ConcurrentEventCodes instance = new ConcurrentEventCodes();

    private ConcurrentEventCodes() {
        subsystemId = 122;
        baseName = "bundles/job/ConcurrentMessages";
    }

    /**
     * @return Returns the instance.
     */
    public static IEventCodes getInstance() {
        return instance;
    }
}
