package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.DateRule;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.icu.util.SimpleHoliday;
import com.oblatro.bankfusion.subsystem.workingday.IDayRule;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * IDayRule implementation utilising ICU DateRule.
 * 
 */
public class ICUDayRule implements IDayRule {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {

        Tracer.register(cvsRevision);
    }

    private final static Log logger = LogFactory.getLog(ICUDayRule.class.getName());

    /**
     * Occurrence codes: "F" and "1" both mean first, and "L" and "6" both mean last. Any other
     * value builds no rule.
     */
    private static final String THE_FIRST_WEEK_OF_MONTH = "F";

    private static final String FIRST_WEEK_OF_MONTH = "1";

    private static final String SECOND_WEEK_OF_MONTH = "2";

    private static final String THIRD_WEEK_OF_MONTH = "3";

    private static final String FOURTH_WEEK_OF_MONTH = "4";

    private static final String FIFTH_WEEK_OF_MONTH = "5";

    private static final String LAST_WEEK_OF_MONTH = "6";

    private static final String THE_LAST_WEEK_OF_MONTH = "L";

    /**
     * Start date of each week of the month. The holiday is the first given weekday on or after it,
     * so a third Monday is searched from the 15th.
     */
    private static final int DATE_OF_FIRST_WEEK = 1;

    private static final int DATE_OF_SECOND_WEEK = 8;

    private static final int DATE_OF_THIRD_WEEK = 15;

    private static final int DATE_OF_FOURTH_WEEK = 22;

    private static final int DATE_OF_FIFTH_WEEK = 29;

    /**
     * Wrapped ICU DateRule.
     */
    private DateRule rule = null;

    /**
     * DayRuleModel for which this ICU rule is built.
     */
    private DayRuleModel model = null;

    /**
     * Constructs an ICUDayRule and builds the wrapped ICU DateRule from the given model.
     * 
     * @param model
     */
    public ICUDayRule(DayRuleModel model) {

        // model must be assigned before buildRule() reads it.
        this.model = model;
        buildRule();
    }

    /**
     * Builds ICU DateRule from DayRuleModel specification. With a month, a SimpleHoliday is built either for a fixed
     * date (optionally bounded by year / yearTo) or for a day of week at the given occurrence in the month. Without a
     * month, a day of week rule or a day of year rule is built. An error is logged if no rule can be built.
     */
    private void buildRule() {

        // Model month is already 0-based, as SimpleHoliday expects.
        if (model.getMonth() != -1) {

            // Month is specifed

            if (model.getDate() != -1) {

                // date is also specified.

                if (model.getYearTo() != -1) {

                    // yearTo is tested before year, so a rule with yearTo uses both bounds.
                    rule = new SimpleHoliday(model.getMonth(), model.getDate(), model.getId(), model.getYear(), model.getYearTo());

                } else if (model.getYear() != -1) {

                    rule = new SimpleHoliday(model.getMonth(), model.getDate(), model.getId(), model.getYear());

                } else {

                    rule = new SimpleHoliday(model.getMonth(), model.getDate(), model.getId());
                }
            } else {

                // date is not specified, so day of week and occurrence are used.

                if (model.getDayOfWeek() != -1 && model.getOccurrence() != null) {

                    // Can be e.g. the first Monday in January.

                    String occur = model.getOccurrence();

                    if (occur.equals(THE_FIRST_WEEK_OF_MONTH) || occur.equals(FIRST_WEEK_OF_MONTH)) {

                        rule = new SimpleHoliday(model.getMonth(), DATE_OF_FIRST_WEEK, model.getDayOfWeek(), model.getId());

                    } else if (occur.equals(SECOND_WEEK_OF_MONTH)) {

                        rule = new SimpleHoliday(model.getMonth(), DATE_OF_SECOND_WEEK, model.getDayOfWeek(), model.getId());

                    } else if (occur.equals(THIRD_WEEK_OF_MONTH)) {

                        rule = new SimpleHoliday(model.getMonth(), DATE_OF_THIRD_WEEK, model.getDayOfWeek(), model.getId());

                    } else if (occur.equals(FOURTH_WEEK_OF_MONTH)) {

                        rule = new SimpleHoliday(model.getMonth(), DATE_OF_FOURTH_WEEK, model.getDayOfWeek(), model.getId());

                    } else if (occur.equals(FIFTH_WEEK_OF_MONTH)) {

                        rule = new SimpleHoliday(model.getMonth(), DATE_OF_FIFTH_WEEK, model.getDayOfWeek(), model.getId());

                    } else if (occur.equals(THE_LAST_WEEK_OF_MONTH) || occur.equals(LAST_WEEK_OF_MONTH)) {

                        // Last such day on or before the month's last date, whatever the month's length.
                        rule = new LastDayOfWeekInMonthRule(model.getMonth(), model.getDayOfWeek());

                    }
                }
            }
        } else {

            // Month is not specifed

            if (model.getDayOfWeek() != -1) {

                // With no month, day of week takes precedence over day of year.
                rule = new DayOfWeekRule(model.getDayOfWeek(), model.getId());
            } else if(model.getDayOfYear()!=-1) {
                rule = new DayOfYearRule(model.getDayOfYear(), model.getId());
            } 
        }

        // rule stays null when no branch applies, e.g. a month with neither a date nor a day of
        // week and occurrence, or an unknown occurrence code. The delegating methods below use
        // rule without a null check.
        if (rule == null) {

            String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500089, new Object[] { model.getId() },
                    null, true);
            logger.error(message);
        }
    }

    /**
     * @see com.ibm.icu.util.DateRule#firstAfter(java.util.Date)
     */
    public Date firstAfter(Date start) {

        return rule.firstAfter(start);
    }

    /**
     * @see com.ibm.icu.util.DateRule#firstBetween(java.util.Date, java.util.Date)
     */
    public Date firstBetween(Date start, Date end) {

        return rule.firstBetween(start, end);
    }

    /**
     * @see com.ibm.icu.util.DateRule#isBetween(java.util.Date, java.util.Date)
     */
    public boolean isBetween(Date start, Date end) {

        return rule.isBetween(start, end);
    }

    /**
     * @see com.ibm.icu.util.DateRule#isOn(java.util.Date)
     */
    public boolean isOn(Date date) {

        return rule.isOn(date);
    }

    /**
     * True if the rule is on the date and this rule's operational level does not exceed the given level.
     */
    public boolean isOn(Date date, int opLevel) {

        // A rule applies when its level is at or below the caller's: rule level 2 counts for level
        // 3 but not for level 1.
        if (rule.isOn(date) && (getOpLevel() <= opLevel)) {

            return true;

        }

        return false;
    }

    /**
     * Checks the wrapped rule only; the level and holidays are not used.
     */
    public boolean isOn(Date date, int opLevel, IDayRule[] holidays) {

        return rule.isOn(date);
    }

    /**
     * @return int
     */
    public int getOpLevel() {

        return model.getOpLevel();
    }

    /**
     * @return String
     */
    public String getFlexRule() {

        return model.getFlexRule();
    }

    /**
     * @return String
     */
    public String getId() {

        return model.getId();
    }

    /**
     * @return int
     */
    public int getYear() {

        return model.getYear();
    }

    /**
     * searches for non-working day at a particular working level Rule based on 'eligible day' or 'holiday' .
     * 
     * @param date
     * @param opLevel
     * @return Date if such a day occurs after the date, null if not
     */
    public Date firstAfter(Date date, int opLevel) {

        Date dateReturned = rule.firstAfter(date);

        // Level filtering happens after the search. A rule above the caller's level returns null,
        // and no later date is tried.
        if (dateReturned != null && getOpLevel() > opLevel) {

            // returned date, according to the rule is not a holiday, at this working level.

            return null;
        }

        return dateReturned;
    }

    /**
     * searches for non-working day at a particular working level. As with firstAfter(Date date, int opLevel), respects working level semantics.
     */
    public Date firstBetween(Date start, Date end, int opLevel) {

        Date dateReturned = rule.firstBetween(start, end);

        if (dateReturned != null && getOpLevel() > opLevel) {

            // returned date, according to the rule is not a holiday, at this working level.

            return null;
        }

        return dateReturned;
    }

    /**
     * True if firstBetween(start, end, opLevel) finds a date.
     */
    public boolean isBetween(Date start, Date end, int opLevel) {

        // Delegates so the level filtering of firstBetween applies here too.
        if (firstBetween(start, end, opLevel) != null) {

            return true;
        }

        return false;
    }

    /**
     * Last given weekday of a month, found from the month's true last date in each year (a fixed
     * date 31 would roll into the following month). Dates are matched as SimpleHoliday does.
     */
    private static final class LastDayOfWeekInMonthRule implements DateRule {

        private final int month;

        private final int dayOfWeek;

        LastDayOfWeekInMonthRule(int month, int dayOfWeek) {
            this.month = month;
            this.dayOfWeek = dayOfWeek;
        }

        private Date inYear(int year) {
            // Day 0 of the following month is this month's last date.
            Calendar calendar = new GregorianCalendar(year, month + 1, 0);
            calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) - dayOfWeek + 7) % 7));
            return calendar.getTime();
        }

        public Date firstAfter(Date start) {
            return firstBetween(start, null);
        }

        public Date firstBetween(Date start, Date end) {
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(start);
            Date result = inYear(calendar.get(Calendar.YEAR));
            if (result.before(start)) {
                result = inYear(calendar.get(Calendar.YEAR) + 1);
            }
            return (end != null && result.after(end)) ? null : result;
        }

        public boolean isOn(Date date) {
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            Calendar day = new GregorianCalendar();
            day.setTime(inYear(calendar.get(Calendar.YEAR)));
            return day.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
        }

        public boolean isBetween(Date start, Date end) {
            return firstBetween(start, end) != null;
        }
    }
}
