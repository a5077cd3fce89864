package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.ibm.icu.util.Calendar;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * BFDate implementation based on ICU calendars.
 * 
 */
public class ICUBFDate extends BFDate {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {

        Tracer.register(cvsRevision);
    }

    /**
     * Computed on the first getKey() call. Later setDate or addDays calls clear it.
     */
    private String key;

    /**
     * ICU internal Calendar object.
     */
    private Calendar calendar;

    /**
     * Sets this model's date, converted through an ICU Gregorian calendar to second precision.
     * 
     * @param arg
     */
    public void setDate(Date arg) {

        // Fields are read in the default time zone and rebuilt without milliseconds, so the stored
        // date is cut to the whole second.
        java.util.Calendar c = new GregorianCalendar();
        c.setTime(arg);
        // ICU and java.util Calendar share these field numbers, so the ICU constants read the
        // java.util calendar correctly.
        Calendar icuCalendar = new com.ibm.icu.util.GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                .get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        super.setDate((icuCalendar.getTime()));
        key = null;

    }

    /**
     * Build key to allow easy comparision of model instances. Key is based on year, month and date fields.
     * 
     * @return
     */
    public String getKey() {

        if (key == null) {

            getCalendar().setTime(getDate());
            // Calendar months are 0-based, hence +1. Month and day are padded to two digits, so
            // month 3 day 7 give "0307" after the year.
            key = Integer.toString(calendar.get(Calendar.YEAR))
                    + WorkingDaysUtils.addLeadingCharacters(Integer.toString(calendar.get(Calendar.MONTH) + 1), '0', 2)
                    + WorkingDaysUtils.addLeadingCharacters(Integer.toString(calendar.get(Calendar.DATE)), '0', 2);

        }

        return key;
    }

    /**
     * Gets calendar used to perform date calculations.
     * 
     * @return
     */
    private Calendar getCalendar() {

        if (calendar == null) {

            // One calendar is reused by getKey() and addDays(), so these calls share state on an
            // instance.
            calendar = new com.ibm.icu.util.GregorianCalendar();
        }

        return calendar;
    }

    /**
     * Update this model's date by the number of specifed days.
     * 
     * @param days
     */
    public void addDays(int days) {

        getCalendar().setTime(getDate());
        getCalendar().add(Calendar.DATE, days);
        // Goes through setDate(Date), so the result is also cut to the second.
        setDate(getCalendar().getTime());
    }

    /**
     * @return int
     */
    public int dayOfWeek() {

        Calendar gc = new com.ibm.icu.util.GregorianCalendar();
        gc.setTime(getDate());
        // ICU numbering: 1 is Sunday to 7 Saturday, the same as DayRuleModel's daysOfWeek indices.
        int dow = gc.get(Calendar.DAY_OF_WEEK);

        return dow;
    }

    /**
     * @param days
     * @return Date
     */
    public Date addDay(int days) {

        // Unlike addDays, this and the methods below return a new date and leave this model
        // unchanged.
        Calendar gc = new com.ibm.icu.util.GregorianCalendar();
        gc.setTime(getDate());
        gc.add(Calendar.DATE, days);

        Date newDate = gc.getTime();

        return newDate;
    }

    /**
     * @param num0fWeeks
     * @return Date
     */
    public Date addWeek(int num0fWeeks) {

        Calendar gc = new com.ibm.icu.util.GregorianCalendar();
        gc.setTime(getDate());
        gc.add(Calendar.DATE, num0fWeeks * 7);

        Date newDate = gc.getTime();
        return newDate;
    }

    /**
     * @param numOfMonths
     * @return Date
     */
    public Date addMonth(int numOfMonths) {

        Calendar gc = new com.ibm.icu.util.GregorianCalendar();
        gc.setTime(getDate());
        // Adding months pins the day to the target month's length, e.g. the 31st plus one month
        // gives the 30th in a 30-day month.
        gc.add(Calendar.MONTH, numOfMonths);
        Date newDate = gc.getTime();

        return newDate;
    }

    /**
     * @param num0fYears
     * @return Date
     */
    public Date addYear(int num0fYears) {

        Calendar gc = new com.ibm.icu.util.GregorianCalendar();
        gc.setTime(getDate());
        gc.add(Calendar.YEAR, num0fYears);
        Date newDate = gc.getTime();

        return newDate;
    }

}
