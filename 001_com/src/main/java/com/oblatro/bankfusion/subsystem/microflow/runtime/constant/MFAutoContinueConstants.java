package com.oblatro.bankfusion.subsystem.microflow.runtime.constant;

import com.fennomex.bankfusion.servercommon.microflow.MFAutoContinueJobCallback;
import com.fennomex.bankfusion.servercommon.microflow.MFAutoContinueJobProcessable;

/**
 * A set of constants related to the MF AutoContinue processing.
 */
public class MFAutoContinueConstants {

	/**
     * Auto Continue related constants are maintained here.
     */
	private MFAutoContinueConstants() {
        // The private constructor keeps this holder of constants from being instantiated.
        super();
    }

	/**
	 * Class name of processable object for AutoContinue Job
	 */
	public static final String MF_AUTOCONTINUE_PROCESSABLE_CLASS_NAME =
	        MFAutoContinueJobProcessable.class.getName();

	/**
	 * Class name of callback object for AutoContinue Job
	 */
	public static final String MF_AUTOCONTINUE_CALLBACK_CLASS_NAME =
	        MFAutoContinueJobCallback.class.getName();

	/**
	 * Key for maintaining POJO in BFJobMetadata.
	 */
	public static final String MF_AUTOCONTINUE_POJO_KEY =
	        "autoContinuePojoRetrievealKey";

	/**
	 * Requester ID for AutoContinue Job
	 */
	public static final String MF_AUTOCONTINUE_ID =
	        "Long_Running_Job_Requestor";

}
