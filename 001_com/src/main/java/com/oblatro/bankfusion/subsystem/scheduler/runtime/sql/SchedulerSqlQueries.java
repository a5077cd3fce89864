package com.oblatro.bankfusion.subsystem.scheduler.runtime.sql;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * The Class SchedulerSqlQueries.
 */
public final class SchedulerSqlQueries {

    /** The cvs revision. */
    public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

    

    /**
     * Positional parameters bind in order: the start-time limit first, then the zone. Matching
     * rows come back oldest start first.
     */
    public final static String SCHEDULEDBPHANDLER_QUERY ="where f_BPTYPE IS NULL and f_ITEMSTATUS in (0, 1) and f_STARTDATETIME <= ? and f_ZONE=? order by f_STARTDATETIME" ;//$NON-NLS-1$

    /**
     * The time bound here is strict (<), unlike the <= in the query above, so an item starting
     * exactly at the bound is left for a later pass.
     */
    public final static String POSTINGITEMHANDLER_QUERY ="where f_ITEMSTATUS in (0, 3) and f_STARTDATETIME < ? and f_ZONE=? order by f_STARTDATETIME" ;//$NON-NLS-1$

    public final static String SCHEDULEDBPHANDLER_STATUS_QUERY ="where f_ITEMSTATUS = ?" ;//$NON-NLS-1$
    
    public final static String POSTINGITEMHANDLER_STATUS_QUERY ="where f_ITEMSTATUS = ?" ;//$NON-NLS-1$

    public final static String PARKEDITEM_DELETE_QUERY ="where boID = ?" ;//$NON-NLS-1$

    /**
     * Parameters bind in order: key owner, then key. Rows with status 64 are never returned.
     */
    public final static String UNSCHEDULEDBPHANDLER_QUERY ="where f_BSKEYOWNER = ? and f_BSKEY = ? and f_ITEMSTATUS NOT IN (64)" ;//$NON-NLS-1$
    
    
    static {

        // Registers the version of the source code beeing used when this class
        // is used.
        Tracer.register(cvsRevision);
    }
}
