package com.oblatro.bankfusion.subsystem.batch.runtime.eventcode;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;

/**
 * The <code>BatchEventCodes</code> specifies the range of event codes for the events which are
 * raised by the Batch framework. The event codes defined in this class are 
 * subsystem specific and will be used to look up the descriptions of events 
 * from the relevant Bundle.
 * 
 */
public final class BatchEventCodes extends AbstractEventCodes {
	
	
    /**
     * Each code is the subsystem id 108 followed by a five-digit sequence number, e.g. 10800001 is
     * 108 and 00001. New codes should keep this form and stay unique.
     */
    public static final int E_BATCH_ERROR_FINDING_ERROR_QUEUE = 10800001;
    public static final int E_BATCH_ERROR_FINDING_QUEUE = 10800002;
    
    public static final int E_BATCH_FATOMCONTEXT_NOT_SET = 10800003;
    public static final int E_BATCH_JOB_LEVEL_NOT_SET = 10800004;
    public static final int E_BATCH_JOB_OUTPUT_NOT_SET = 10800005;
    public static final int E_BATCH_OUTPUT_NOT_INSTANCEOF_ACCUMULATOR = 10800006;
    public static final int E_BATCH_JOBMETADATA_PARAM_NOT_SET = 10800007;
    public static final int E_BATCH_JOB_NOT_PERSISTABLE = 10800008;
    public static final int E_BATCH_SERVICEMANAGER_NOTRUNNING = 10800009;
    public static final int E_BATCH_CONTENTIONCONTEXT_NOTSET = 10800010;
    public static final int E_BATCH_ENVIORNMENT_NOT_SET = 10800011;
    public static final int E_BATCH_CURRENTTHREAD_RECORD_NOTFOUND = 10800012;
    public static final int E_BATCH_TIMEOUT = 10800013;
    public static final int E_BATCH_EXCEPION_IN_RETRIAL_OF_JOBS = 10800014;
    public static final int E_BATCH_ITEM_NOT_SET = 10800015;
    
    public static final int E_BATCH_CANNOT_READ_FATOM_CONTEXT = 10800016;
    public static final int E_BATCH_CANNOT_READ_ACCUMULATOR = 10800017;
    public static final int E_BATCH_EXCEPTION_IN_POST_PROCESS_IMPL = 10800018;

    /**
     * The information codes carry on the same sequence as the error codes above.
     */
    public static final int I_BATCH_SUCCESS_MSG = 10800019;
    public static final int I_BATCH_FAILED_MSG = 10800020;

	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and needs no
	 * locking.
	 */
	private static BatchEventCodes instance = new BatchEventCodes();
	
	private BatchEventCodes() {
		// The id matches the first three digits of every code above. Descriptions are looked up in
		// the bundle named below.
		subsystemId = 108;
		baseName = "bundles/batch/BatchMessages";
	}
	
	/**
	 * @return Returns the instance.
	 */
	public static IEventCodes getInstance()  {
		return instance;
	}

}
