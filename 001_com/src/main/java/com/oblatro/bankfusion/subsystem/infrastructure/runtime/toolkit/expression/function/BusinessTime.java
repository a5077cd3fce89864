/*
 * Expression function giving the business time as a java.sql.Time made from the millisecond value
 * of SystemInformationManager's business time.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Time;

public class BusinessTime {

    public final static String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }
    
    public static Time run () {
        return new Time(SystemInformationManager.getInstance().getBFBusinessTime().getTime());
    }    
}
