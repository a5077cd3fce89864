/*
 * Each test calls a working-day function on branch 00000001, or on a branch without rows, and
 * compares the date it gives with the calendar described above. Every call names the same context
 * provider BRANCH and level 1, so only the branch and the dates change between calls. startRuntime
 * touches the service manager once before the tests. Two tests go past the functions: one checks
 * that reading a branch's profiles leaves the shared STANDARD profile unchanged, and one checks a
 * last-weekday rule directly.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddPeriodToDate;
import com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddWorkingDaysToDate;
import com.oblatro.bankfusion.subsystem.workingday.runtime.impl.BOBasedContextProviderPersistence;
import com.oblatro.bankfusion.subsystem.workingday.runtime.impl.DayRuleModel;
import com.oblatro.bankfusion.subsystem.workingday.runtime.impl.ICUDayRule;
import com.oblatro.bankfusion.subsystem.workingday.runtime.impl.PolicyManager;
import com.oblatro.bankfusion.subsystem.workingday.runtime.impl.Profile;

import java.sql.Date;
import java.util.Calendar;
import java.util.Collection;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Working-day functions on the calendar of branch 00000001 (context provider BRANCH of
 * conf/workingdays/policy.xml): its rows of BFTB_NONWORKINGDAY (sql/30-workingdays.sql) put it on
 * profile STANDARD (weekends, 25 and 26 December ...) with 15 June 2026 as an extra holiday, and
 * close it on 31 August 2026.
 */
public class WorkingDaysTest {

    /**
     * Context provider name passed as the first argument of every function.
     */
    private static final String BRANCHES = "BRANCH";

    private static final String BRANCH = "00000001";

    private static final Integer LEVEL = Integer.valueOf(1);

    @BeforeClass
    public static void startRuntime() {
        // Gets the service manager before any test, so the runtime the functions rely on is up
        // when they run.
        ServiceManagerFactory.getInstance().getServiceManager();
    }

    private static Date date(String isoDate) {
        return Date.valueOf(isoDate);
    }

    private static boolean isWorkingDay(String branch, String isoDate) {
        // Converts the Boolean the function returns to a boolean.
        return IsWorkingDay.run(BRANCHES, branch, LEVEL, date(isoDate)).booleanValue();
    }

    @Test
    public void isWorkingDayIsFalseOnAWeekendAndOnAHolidayOfTheProfile() {
        // A Saturday and a profile holiday are closed; the day before that holiday is open.
        assertFalse(isWorkingDay(BRANCH, "2026-06-13"));
        assertFalse(isWorkingDay(BRANCH, "2026-12-25"));
        assertTrue(isWorkingDay(BRANCH, "2026-12-24"));
    }

    @Test
    public void isWorkingDayIsFalseOnTheDaysOfTheBranchRows() {
        // The branch's extra holiday and its closing day are closed; the Friday before the closing
        // day is open.
        assertFalse(isWorkingDay(BRANCH, "2026-06-15"));
        assertFalse(isWorkingDay(BRANCH, "2026-08-31"));
        assertTrue(isWorkingDay(BRANCH, "2026-08-28"));
    }

    @Test
    public void aBranchWithoutRowsHasNoClosedDays() {
        // With no rows the branch is on no profile, so even a Saturday and the profile's holiday
        // are working days.
        assertTrue(isWorkingDay("00000002", "2026-06-13"));
        assertTrue(isWorkingDay("00000002", "2026-12-25"));
    }

    @Test
    public void readingTheProfilesOfABranchLeavesThePolicysProfileAsItIs() {
        // The collection is held and its size taken before the branch is read, so a rule added
        // into the shared STANDARD profile by that read would show as a larger size afterwards.
        Collection standardRules = ((Profile) PolicyManager.getInstance().getPolicy().getProfilesMap().get("STANDARD"))
                .getDayRules();
        int ruleCount = standardRules.size();
        new BOBasedContextProviderPersistence().getContextSpecificProfiles(PolicyManager.getInstance().getContext(BRANCHES,
                BRANCH));
        assertEquals(ruleCount, standardRules.size());
    }

    @Test
    public void nextWorkingDateForDateMovesOverAWeekendAndAHoliday() {
        // From a Friday, the weekend and the extra holiday Monday are skipped, giving the Tuesday;
        // from the day before the profile holiday, that holiday, the next holiday on the Saturday
        // and the Sunday are skipped, giving the Monday.
        assertEquals("2026-06-16", NextWorkingDateForDate.run(BRANCHES, BRANCH, LEVEL, date("2026-06-12")).toString());
        assertEquals("2026-12-28", NextWorkingDateForDate.run(BRANCHES, BRANCH, LEVEL, date("2026-12-24")).toString());
    }

    @Test
    public void nextWorkingDateIsTheFirstWorkingDayAfterTheBusinessDate() {
        java.util.Date businessDate = SystemInformationManager.getInstance().getBFSystemDate();
        Date next = NextWorkingDate.run(BRANCHES, BRANCH, LEVEL);
        // The next working date must lie strictly after the business date.
        assertTrue(next.after(businessDate));
        Calendar day = Calendar.getInstance();
        day.setTime(businessDate);
        day.add(Calendar.DATE, 1);
        // Days are compared as yyyy-mm-dd strings, ignoring time of day; every day walked over
        // before reaching the result must be closed, so no earlier working day was passed by.
        while (!new Date(day.getTimeInMillis()).toString().equals(next.toString())) {
            assertFalse(IsWorkingDay.run(BRANCHES, BRANCH, LEVEL, day.getTime()).booleanValue());
            day.add(Calendar.DATE, 1);
        }
        assertTrue(IsWorkingDay.run(BRANCHES, BRANCH, LEVEL, next).booleanValue());
    }

    @Test
    public void previousWorkingDateForDateMovesBackOverAClosedDayAndAWeekend() {
        // The closing Monday and the weekend before it are passed over, back to the Friday.
        assertEquals("2026-08-28", PreviousWorkingDateForDate.run(BRANCHES, BRANCH, LEVEL, date("2026-09-01")).toString());
    }

    /**
     * The timeout fails the test after 10 seconds if the search does not end.
     */
    @Test(timeout = 10000)
    public void lastWorkingDateForANegativeDayOfWeekIsThatWeekday() {
        assertEquals("2026-06-26", GetLastWorkingDateForDayOfWeek.run(BRANCHES, BRANCH, LEVEL, date("2026-06-01"),
                date("2026-06-30"), Integer.valueOf(-6)).toString());
    }

    @Test
    public void aLastWeekdayOfTheMonthRuleStaysInItsMonth() {
        // The rule is built from a model directly, without the policy; over April and May its
        // first date is the last Friday of April, while a range starting after that Friday and
        // ending in May gives null, as the rule yields no date in May.
        ICUDayRule lastFridayOfApril = new ICUDayRule(new DayRuleModel("LAST-FRIDAY-APRIL", 4, 6, "L", -1, 1, null));
        assertEquals("2026-04-24",
                new Date(lastFridayOfApril.firstBetween(date("2026-04-01"), date("2026-05-31")).getTime()).toString());
        assertNull(lastFridayOfApril.firstBetween(date("2026-04-28"), date("2026-05-05")));
    }

    @Test
    public void addWorkingDaysToDateCountsOnlyWorkingDaysInBothDirections() {
        // From a Thursday, two working days forward are the Friday and then, past the weekend and
        // the holiday Monday, the Tuesday; going back two from that Tuesday gives the Friday and
        // then the Thursday.
        assertEquals("2026-06-16",
                AddWorkingDaysToDate.run(BRANCHES, BRANCH, LEVEL, date("2026-06-11"), Integer.valueOf(2)).toString());
        assertEquals("2026-06-11",
                AddWorkingDaysToDate.run(BRANCHES, BRANCH, LEVEL, date("2026-06-16"), Integer.valueOf(-2)).toString());
    }

    @Test
    public void diffInWorkingDaysCountsTheStartButNotTheEnd() {
        // From a Friday to the next Friday: the start Friday, then Tuesday, Wednesday and Thursday
        // after the weekend and the holiday Monday, make 4; the end day is not counted.
        assertEquals(Integer.valueOf(4),
                DiffInWorkingDays.run(BRANCHES, BRANCH, LEVEL, date("2026-06-12"), date("2026-06-19")));
    }

    @Test
    public void addPeriodToDateReplacesTheResultOnlyWhenAsked() {
        // One month on lands on the holiday: with a last argument of 0 the holiday date is kept,
        // and with 1 it moves to the next working day, the Tuesday.
        assertEquals("2026-06-15", AddPeriodToDate.run(BRANCHES, BRANCH, LEVEL, date("2026-05-15"), "M",
                Integer.valueOf(1), Integer.valueOf(0)).toString());
        assertEquals("2026-06-16", AddPeriodToDate.run(BRANCHES, BRANCH, LEVEL, date("2026-05-15"), "M",
                Integer.valueOf(1), Integer.valueOf(1)).toString());
    }

    @Test
    public void deriveWorkingDayOfNoDateGivesTheEpoch() {
        // With no date the result is the date at time 0, the epoch.
        assertEquals(0L, DeriveWorkingDay.run(BRANCHES, BRANCH, LEVEL, null, Integer.valueOf(1)).getTime());
    }
}
