package com.fennomex.bankfusion.gateway.scheduler.interfaces;

/**
 * Describes the status codes of scheduled items.
 */
public interface IItemStatusCodes {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns the description of a status code.
     */
    public String getStatusDescription(byte statusCode);
}
