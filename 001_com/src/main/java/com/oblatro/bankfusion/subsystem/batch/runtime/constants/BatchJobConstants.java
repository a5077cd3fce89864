package com.oblatro.bankfusion.subsystem.batch.runtime.constants;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**

 * Constants used for the Batch Framework.  
 *
 */
public class BatchJobConstants {
    
    /** The cvs revision string. */
    public static final String cvsRevision = "$Revision: 1.1 $";
    
    private final static transient Log logger = LogFactory.getLog(BatchJobConstants.class.getName());

	/**
	 * static constructor to register the revision
	 */
	static {
		// Runs once, when the class is first initialised. Reading only the String constants below
		// does not trigger it, because compile-time constants are inlined where they are used.
		Tracer.register(cvsRevision);
	}
	
	/**
	 * Contention parameter for page being processed.
	 */
	public static final String BATCH_PAGE_NUMBER = "BatchPageNumber";
	
	/**
	 * Contention parameter holding batch process object.
	 */
	@Deprecated
	public static final String BATCH_PROCESS_OBJECT = "BatchProcessObject";
	
    /**
     * Contention parameter holding batch information object.
     */
	@Deprecated
	public static final String BATCH_INFORMATION_OBJECT = "BatchInfoObject";
	
    /**
     * The instantiated batch job processable class.
     */
	public static final String BATCH_JOB_PROCESSABLE_CLASS = "com.oblatro.bankfusion." +
		"subsystem.batch.runtime.impl.BatchJobProcessable";
	
    /**
     * The instantiated batch job call back class.
     */
	public static final String BATCH_JOB_CALLBACK_CLASS = "com.oblatro.bankfusion." +
		"subsystem.batch.runtime.impl.BatchJobCallback";
	
	/**
	 * Contention parameter holding the bankfusion environment.
	 */
    public static final String BANKFUSION_ENVIRONMENT = "BankFusionEnvironment";

    /**
     * Contention parameter holding the serialised fatom context.
     */
    public static final String BATCH_FATOM_CONTEXT = "BatchFatomContext";
    
    /**
     * Level information used for metadata of the job and the job process implementation.
     */
    public static final String LEVEL_INFO = "LevelInfo";
    
    /**
     * Used between the group id and job id.
     */
    public static final String COLON_APPENDER = ":";
    
    /**
     * Contention parameter holding the original job ID. 
     */
    public static final String ORIGINAL_JOB_ID = "OriginalJobId";
    
    /**
     * Contention parameter holding the job requester ID.
     */
    public static final String JOB_REQUESTER_ID = "Batch.batchJob.Type1";

    /**
     * Contention context name to apply serial processing.
     */
    public static final String RETRY_CONTENTION_CONTEXT = "BATCH_SERVICE_SERIAL_RETRY";

    /**
     * Contention parameter holding maximum number counter for the failed retries for the job.
     */
    public static final String BATCH_MAXIMUM_RETRIES = "BATCH_MAXIMUM_RETRIES";
    
}
