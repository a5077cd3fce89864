/*
 * Calls the date functions of expressions directly, without a runtime, on calendar edge cases:
 * month ends, leap years, times of day and dates before 1970.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import static org.junit.Assert.assertEquals;

import java.sql.Date;
import java.sql.Timestamp;

import org.junit.Test;

/**
 * Date functions of expressions: month ends, leap years, whole days and months between dates.
 */
public class DateFunctionsTest {

    private static Date date(String isoDate) {
        return Date.valueOf(isoDate);
    }

    @Test
    public void addMonthsToDateMovesAMonthEndToTheMonthEndOnlyWithY() {
        // 2026 is not a leap year, so February 28 is a month end and "Y" carries it one month on
        // to the end of March.
        assertEquals("2026-03-31", AddMonthsToDate.run(date("2026-02-28"), 1, "Y").toString());
        assertEquals("2026-03-28", AddMonthsToDate.run(date("2026-02-28"), 1, "N").toString());
        // Even with "N", a day past the end of the target month is cut back: January 31 plus one
        // month gives February 28.
        assertEquals("2026-02-28", AddMonthsToDate.run(date("2026-01-31"), 1, "N").toString());
    }

    /**
     * The timeout fails the test after ten seconds if a call never returns, instead of holding up
     * the run.
     */
    @Test(timeout = 10000)
    public void addYearsToDateMovesAMonthEndToTheMonthEndOnlyWithY() {
        assertEquals("2024-02-29", AddYearsToDate.run(date("2023-02-28"), 1, "Y").toString());
        // A leap day plus one year has no matching day, so it falls back to February 28.
        assertEquals("2025-02-28", AddYearsToDate.run(date("2024-02-29"), 1, "Y").toString());
        assertEquals("2027-12-31", AddYearsToDate.run(date("2026-12-31"), 1, "Y").toString());
        assertEquals("2024-02-28", AddYearsToDate.run(date("2023-02-28"), 1, "N").toString());
    }

    @Test
    public void subtractMonthsFromDateKeepsTheMonthEndWithY() {
        // Takes its arguments in a different order from AddMonthsToDate: the count first, then the
        // date.
        assertEquals("2026-01-31", SubtractMonthsFromDate.run(Integer.valueOf(1), date("2026-02-28"), "Y").toString());
        assertEquals("2026-02-28", SubtractMonthsFromDate.run(Integer.valueOf(1), date("2026-03-31"), "N").toString());
    }

    @Test
    public void subtractDaysFromDateRollsBackOverTheMonthEnd() {
        assertEquals("2026-02-28", SubtractDaysFromDate.run(3, date("2026-03-03")).toString());
    }

    @Test
    public void lastCalendarDayOfMonthFollowsLeapYears() {
        // Returns 1 or 0 rather than a Boolean; February 28 ends the month only outside leap
        // years.
        assertEquals(Integer.valueOf(0), LastCalendarDayOfMonth.run(date("2024-02-28")));
        assertEquals(Integer.valueOf(1), LastCalendarDayOfMonth.run(date("2024-02-29")));
        assertEquals(Integer.valueOf(1), LastCalendarDayOfMonth.run(date("2026-02-28")));
        assertEquals(Integer.valueOf(1), LastCalendarDayOfMonth.run(date("2026-06-30")));
        assertEquals(Integer.valueOf(0), LastCalendarDayOfMonth.run(date("2026-07-30")));
    }

    @Test
    public void subtractDateFromDateCountsCalendarDaysWhateverTheTimeOfDay() {
        Timestamp lateOnTenth = Timestamp.valueOf("2026-03-10 23:30:00");
        Timestamp earlyOnEighth = Timestamp.valueOf("2026-03-08 00:15:00");
        // The two times are 47 hours 15 minutes apart, which counts as 1 in whole 24-hour periods;
        // counting calendar dates gives 2.
        assertEquals(Integer.valueOf(2), SubtractDateFromDate.run(lateOnTenth, earlyOnEighth));
        assertEquals(Integer.valueOf(-2), SubtractDateFromDate.run(earlyOnEighth, lateOnTenth));
    }

    @Test
    public void subtractDateFromDateAsMonthsCountsCompletedMonthsInEitherOrder() {
        // January 31 to February 28 completes no month, because day 28 comes before day 31.
        assertEquals(Integer.valueOf(0), SubtractDateFromDateAsMonths.run(date("2026-01-31"), date("2026-02-28")));
        assertEquals(Integer.valueOf(11), SubtractDateFromDateAsMonths.run(date("2025-03-15"), date("2026-02-20")));
        assertEquals(Integer.valueOf(11), SubtractDateFromDateAsMonths.run(date("2026-02-20"), date("2025-03-15")));
        // Passing the later date first still gives a positive count, so the order of the arguments
        // does not set the sign.
        assertEquals(Integer.valueOf(2), SubtractDateFromDateAsMonths.run(date("2026-03-20"), date("2026-01-15")));
    }

    @Test
    public void dayOfWeekCountsFromMonday() {
        // June 15 2026 is a Monday, counted as 1.
        assertEquals(Integer.valueOf(1), DayOfWeek.run(date("2026-06-15")));
        assertEquals(Integer.valueOf(6), DayOfWeek.run(date("2026-06-13")));
        assertEquals(Integer.valueOf(7), DayOfWeek.run(date("2026-06-14")));
    }

    @Test
    public void subtractDateFromDateCountsDaysAcrossTheStartOf1970() {
        // Dates before 1970 have negative millisecond values, so this checks that the day count
        // holds on both sides of zero.
        assertEquals(Integer.valueOf(-2), SubtractDateFromDate.run(date("1969-12-31"), date("1970-01-02")));
    }
}
