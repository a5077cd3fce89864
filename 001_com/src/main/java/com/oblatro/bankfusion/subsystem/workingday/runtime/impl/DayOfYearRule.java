package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.DateRule;
import com.ibm.icu.util.GregorianCalendar;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Date;

/**
 * Calendar Rule that is thread-safe.
 */

public class DayOfYearRule implements DateRule {

    /**
     * The RCS revision information.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register( cvsRevision );
    }

    /**
     * Shared static calendar, as in DayOfWeekRule; all instances lock on it.
     */
    private Calendar calendar = gCalendar;
    private int dayOfYear;
    private String id = null;

    /**
     * Constructor
     * @param dayOfYear
     * @param id
     */
    public DayOfYearRule( int dayOfYear, String id ) {
        super();
        this.id = id;
        this.dayOfYear = dayOfYear;
    }

    /**
     * Constructor for the dayofyear rule
     * @param id
     * @param dayOfYear
     * @param startYear
     */
    public DayOfYearRule( String id, int dayOfYear, int startYear ) {
        // startYear is not stored.
        super();
        this.id = id;
        this.dayOfYear = dayOfYear;
    }

    /**
     * Constructor for the dayofyear rule
     * Note the years are currently not used
     * @param id
     * @param dayOfYear
     * @param startYear
     * @param endYear -
     */
    public DayOfYearRule( String id, int dayOfYear, int startYear, int endYear ) {
        super();
        this.id = id;
        this.dayOfYear = dayOfYear;
    }

    /**
     * First after
     */
    public Date firstAfter( Date start ) {
        return dofirstBetween( start, null );
    }

    /**
     * First between
     */
    public Date firstBetween( Date start, Date end ) {
        return dofirstBetween( start, end );
    }

    /**
     * Is on
     * Returns true if the date is the same dayOfYear this rule uses
     */
    public boolean isOn( Date date ) {
        synchronized ( calendar ) {
            calendar.setTime( date );

            // Day numbers shift with leap years: day 60 is 29 February in a leap year and 1 March
            // otherwise.
            return calendar.get( calendar.DAY_OF_YEAR ) == dayOfYear;
        }
    }

    /**
     * Is between
     */
    public boolean isBetween( Date start, Date end ) {
        return dofirstBetween( start, end ) != null;
    }

    /**
     * Helper method
     * @param start
     * @param end
     * @return the first between
     */
    private Date dofirstBetween( Date start, Date end ) {
        // find the first match after the day of the start date

        Date returnValue = null;

        synchronized ( calendar ) {

            // set calendar to given day
            calendar.setTime( start );
            int startYear = calendar.get( calendar.YEAR );
            // Unlike DayOfWeekRule, the start day itself never matches. Starting on day 100 of
            // 2023 with dayOfYear 100 gives day 100 of 2024.
            if ( calendar.get( calendar.DAY_OF_YEAR ) >= dayOfYear ) {
                // already reached in this year, use the next one
                returnValue = computeInYear( startYear + 1, calendar );
            } else {
                returnValue = computeInYear( startYear, calendar );
            }

            // end is inclusive: a result equal to end is kept.
            if ( end != null && returnValue.after( end ) ) { returnValue = null; }

        }

        return returnValue;
    }

    /**
     * Compute the date for the given rule for the given year
     * @param year year
     * @param calendar calendar
     * @return date
     */
    private Date computeInYear( int year, Calendar calendar ) {
        // When called from dofirstBetween this lock is already held; Java monitors are re-entrant.
        synchronized ( calendar ) {
            // Clearing the fields puts the result at midnight of that day, unlike DayOfWeekRule,
            // which keeps the time of start. Setting ERA to its maximum selects AD on a Gregorian
            // calendar.
            calendar.clear();
            calendar.set( calendar.ERA, calendar.getMaximum( calendar.ERA ) ); // AD
            calendar.set( calendar.YEAR, year );
            calendar.set( calendar.DAY_OF_YEAR, dayOfYear );

            return calendar.getTime();
        }
    }

    /**
     * getId
     * @return ...
     */
    public String getId() {
        return id;
    }

    private static GregorianCalendar gCalendar = new GregorianCalendar();
}
