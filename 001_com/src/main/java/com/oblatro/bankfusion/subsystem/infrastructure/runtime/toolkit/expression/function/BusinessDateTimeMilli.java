/*
 * Expression function with the same body as BusinessDateTime: it returns the business date-time
 * Timestamp from SystemInformationManager directly, keeping whatever milliseconds it holds.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;

/**
 * Returns the current business date time.
 * 
 */

public class BusinessDateTimeMilli {

    public final static String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }
    
    public static Timestamp run () {
        return SystemInformationManager.getInstance().getBFBusinessDateTime();
    }    
}
