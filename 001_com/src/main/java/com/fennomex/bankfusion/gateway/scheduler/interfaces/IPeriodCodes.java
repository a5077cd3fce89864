package com.fennomex.bankfusion.gateway.scheduler.interfaces;

/**
 * Describes the period codes of periodic scheduled items.
 */
public interface IPeriodCodes {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns the description of a period code.
     */
    public String getPeriodDescription(char periodCode);
}
