/*
 * Maps the byte status codes used by the scheduler to upper-case names, without holding any state.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.impl;

import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItemStatusCodes;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * This class returns descriptions of status codes.
 */
public final class ItemStatusCodes implements IItemStatusCodes {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IItemStatusCodes#getStatusDescription(byte)
     */
    public String getStatusDescription( byte statusCode ) {
        String description = null;
        // Each case matches one exact value, not a combination of bits: 48 yields QUEUED on its
        // own, not a mix of FAILED (16) and EXPIRED (32).
        switch (statusCode) {
        case 16:
            description = "FAILED";
            break;
        case 4:
            description = "DROPPED";
            break;
        case 64:
            description = "CANCELED";
            break;
        case 2:
            description = "PROCESSED";
            break;
        case 0:
            description = "SCHEDULED";
            break;
        case 1:
            description = "RESCHEDULED";
            break;
        case 3:
            description = "RETRIABLE";
            break;
        case 32:
            description = "EXPIRED";
            break;
        case 48:
            description = "QUEUED";
            break;
        // Code 99 and every code not listed, such as 5 or 8, end up as UNKNOWN, so the result is
        // never null.
        case 99:
            description = "UNKNOWN";
            break;
        default:
            description = "UNKNOWN";
            break;
        }
        return description;
    }
}
