package com.oblatro.bankfusion.subsystem.audit;

import java.util.Date;

/**
 * Gives the business time stamped on an audit record.
 */
public interface ITimestampProvider {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the business date-time of the current user's zone, or the system business date
     */
    public Date getTimestamp();
}
