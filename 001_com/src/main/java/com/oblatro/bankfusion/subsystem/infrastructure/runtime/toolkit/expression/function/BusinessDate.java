/*
 * Expression function giving the business date as a java.sql.Date built from the millisecond value
 * of SystemInformationManager's business date.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Date;

public class BusinessDate {

    public final static String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }
    
    public static Date run () {
        return new Date(SystemInformationManager.getInstance().getBFBusinessDate().getTime());
    }    
}
