package com.oblatro.bankfusion.bftc.calendar;

import com.ibm.icu.util.PersianCalendar;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * The Persian (Shamsi, solar Hijri) calendar used where a zone or a working-days profile names
 * the calendar "ShamsiCalendar". Months and years are Persian; the year starts at Nowruz, and
 * months 1 to 6 have 31 days, months 7 to 11 have 30 days and the last month 29 (30 in a leap
 * year). The arithmetic is the ICU Persian calendar's.
 */
@SuppressWarnings("deprecation")
public class BFPersianCalendar extends PersianCalendar {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Creates a Persian calendar set to the current time, in the default time zone and locale.
     */
    public BFPersianCalendar() {
        super();
    }
}
