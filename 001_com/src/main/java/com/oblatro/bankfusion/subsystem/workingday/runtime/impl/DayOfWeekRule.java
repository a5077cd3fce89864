package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.DateRule;
import com.ibm.icu.util.GregorianCalendar;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Date;

/**
 * Calculate dates on a positive day of week. Negative days are allowed and
 * search backwards from the start date.
 */
public class DayOfWeekRule implements DateRule {

    /**
     * The RCS revision information.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register( cvsRevision );
    }

    /**
     * Every instance shares one static calendar and locks on it, so all evaluations through this
     * class run one at a time.
     */
    private Calendar calendar = gCalendar;
    private int dayOfWeek;
    private String id = null;

    /**
     * Constructor
     * @param dayOfWeek
     * @param id
     */
    public DayOfWeekRule( int dayOfWeek, String id ) {
        super();
        this.dayOfWeek = dayOfWeek;
        this.id = id;
    }

    /**
     * Is on
     */
    public boolean isOn( Date date ) {
        synchronized ( calendar ) {
            calendar.setTime( date );
            // A negative dayOfWeek matches the same weekday as its positive value; DAY_OF_WEEK
            // runs from 1 for Sunday to 7 for Saturday.
            return Math.abs( dayOfWeek ) == calendar.get( calendar.DAY_OF_WEEK );
        }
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
     * Is isBetween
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
        synchronized ( calendar ) {
            calendar.setTime( start );                          //set to the start date

            int weekday = calendar.get( calendar.DAY_OF_WEEK ); //get day of week for that date
            int delta = 0;
            if ( dayOfWeek > 0 ) {
                // The forward offset is 0 to 6 days and includes start: target 2 from weekday 5
                // gives (2 - 5 + 7) % 7 = 4.
                delta = ( dayOfWeek - weekday + 7 ) % 7;        //get offset to target day of week
            } else {
                // The backward offset also includes start: target -2 from weekday 5 gives -((-2 +
                // 5 + 7) % 7) = -3.
                delta = -( ( dayOfWeek + weekday + 7 ) % 7 ); //get offset to target day of week working backwards
            }

            // The time of day of start is kept in the result.
            calendar.add( calendar.DATE, delta );               //advance to target day of week

            if ( end != null && calendar.after( end ) ) { return null; }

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

    /**
     * Static fields are set when the class loads, before any constructor reads this one.
     */
    private static GregorianCalendar gCalendar = new GregorianCalendar();
}
