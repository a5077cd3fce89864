/*
 * Holds shared string constants for synchronisation: a view ID and display names for resource
 * kinds, most paired with a file extension.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.fennomex.bankfusion.utils.Tracer;

public class SynchronisationConstants {
    
	
	public static String ACTIVITYSTEP = "Activity Step";

    public static String TYPES_SYNCVIEW_ID = "com.fennomex.bankfusion.bpdesigner.syncutils.ui.TypesSyncView";

    /**
     * Extensions are given without a leading dot, e.g. a step resource uses "asd" with the display
     * name "Activity Step".
     */
    public static String STEP_EXTENSION = "asd";

    public static String EXPRESSION_EXTENSION = "exd";

    public static String EXPRESSION = "Expression";
    
    public static String BFTC_EXTENSION = "bfm";
    
    public static String BFTC = "BFTC Message";
    
    public static String BYTESTREAM_EXTENSION = "bsm";
    
    public static String BYTESTREAM = "Byte Stream Message";
    
    public static String XMLMESSAGE_EXTENSION = "bxm";
    
    public static String XMLMESSAGE = "XML Message";

	public static String MICROFLOW = "Microflow";
	//Device_SynchronisationConstants
	public static String DEVICE_EXTENSION = "bdm";
	public static String DEVICEMESSAGE = "Device Message";
	

    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        // Registers the revision string with Tracer when the class is first loaded.
        Tracer.register(cvsRevision);
    }

}
