package com.oblatro.bankfusion.subsystem.infrastructure;

/**
 * Counts the SQL statements run by the persistence layer, for the figures the metric service
 * reports.
 */
public interface IMetricService {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Counts one select (query) statement.
     */
    public void updateSelectCount();

    /**
     * Counts one insert statement.
     */
    public void updateInsertCount();

    /**
     * Counts one update statement.
     */
    public void updateUpdateCount();

    /**
     * Counts one delete statement.
     */
    public void updateDeleteCount();
}
