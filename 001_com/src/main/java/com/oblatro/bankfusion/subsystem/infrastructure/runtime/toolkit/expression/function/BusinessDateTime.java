/*
 * Expression function that returns SystemInformationManager's business date-time Timestamp as it
 * is, passing back the same object without wrapping it.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;

/**
 * Function to get the system business date-time.
 */

public class BusinessDateTime {

    public final static String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }
    
    public static Timestamp run () {
        return SystemInformationManager.getInstance().getBFBusinessDateTime();
    }    
}
