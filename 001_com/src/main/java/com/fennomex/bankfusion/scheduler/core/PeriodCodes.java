package com.fennomex.bankfusion.scheduler.core;

import com.fennomex.bankfusion.gateway.scheduler.interfaces.IPeriodCodes;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * This class provides an extension point to the
 * {@link com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.PeriodCodes} by an
 * Expert.
 */
public final class PeriodCodes implements IPeriodCodes {

    /**
     * Every call is passed to this one delegate, which each PeriodCodes object creates for itself.
     */
    com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.PeriodCodes periodCodes = new com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.PeriodCodes();

    /**
     * CVS Revision details.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
    Tracer.register(cvsRevision);
    }  
    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public String getPeriodDescription(char periodCode) {
    
        return periodCodes.getPeriodDescription(periodCode);
    }
    
    /**
     * Checks whether the given period code is valid.
     */
    public boolean isValidCode(String code) {
    
        // The answer comes from the delegate, so this class applies no validation rules of its
        // own.
        return periodCodes.isValidCode(code);
    }

}
