package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.Mappable;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Model object for holiday information.
 * 
 */
@SuppressWarnings("unused")
public class DayRuleModel implements Mappable {

    /**
     * Model of one holiday or non-working-day rule. The int fields use -1 for "not specified", and
     * ICUDayRule picks the kind of rule from which of them differ from -1.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {

        // Registers the revision string with Tracer when the class is loaded.
        Tracer.register(cvsRevision);
    }

    private final static transient Log logger = LogFactory.getLog(DayRuleModel.class.getName());

    protected static int NUM_DAYS_IN_WEEK = 7;

    /**
     * Index 0 is blank so that indices 1 to 7 match Calendar.SUNDAY to Calendar.SATURDAY.
     * dayOfWeek holds that 1-based value.
     */
    protected String[] daysOfWeek = { "", "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY" };

    protected static int NUM_MONTHS_IN_YEAR = 12;

    /**
     * Zero-based like Calendar.JANUARY to Calendar.DECEMBER. The index found by name is stored in
     * month unchanged.
     */
    protected String[] monthsOfYear = { "JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER",
            "OCTOBER", "NOVEMBER", "DECEMBER" };

    private String id = null;

    private int month = -1;

    private int monthTo = -1;

    private int date = -1;

    private int year = -1;

    private int yearTo = -1;

    private int dayOfWeek = -1;

    private int dayOfWeekTo = -1;

    private String occurrence = null;

    private String flexRule = null;

    private int opLevel;

    private String type = null;

    private String description = null;

    /**
     * Separates an explicit level of 0 from one never set, since opLevel also defaults to 0.
     */
    private boolean opLevelSet;

    private int dayOfYear = -1;

    private String dayWeekMsg;

    public boolean isGregorianModelBuilt() {
        return gregorianModelBuilt;
    }

    public void setGregorianModelBuilt(boolean gregorianModelBuilt) {
        this.gregorianModelBuilt = gregorianModelBuilt;
    }

    /**
     * Defaults to false; this class only stores it for callers.
     */
    private boolean gregorianModelBuilt;

    public DayRuleModel() {

    }

    /**
     * @param id
     * @param month 1-based month
     * @param date
     * @param opLevel
     * @param flexRule
     */
    public DayRuleModel(String id, int month, int date, int opLevel, String flexRule) {
        // Fixed date every year. dayOfWeek, year and yearTo stay -1.
        setId(id);
        setMonth(month);
        setDate(date);
        setOpLevel(opLevel);
        setFlexRule(flexRule);
    }

    /**
     * @param id
     * @param month 1-based month
     * @param date
     * @param year
     * @param opLevel
     * @param flexRule
     */
    public DayRuleModel(String id, int month, int date, int year, int opLevel, String flexRule) {
        setId(id);
        setMonth(month);
        setDate(date);
        setYear(year);
        setOpLevel(opLevel);
        setFlexRule(flexRule);

    }

    /**
     * @param id
     * @param month 1-based month
     * @param date
     * @param year
     * @param yearTo
     * @param opLevel
     * @param flexRule
     */
    public DayRuleModel(String id, int month, int date, int year, int yearTo, int opLevel, String flexRule) {
        // Fixed date bounded by year and yearTo. ICUDayRule checks yearTo first.
        setId(id);
        setMonth(month);
        setDate(date);
        setYear(year);
        setYearTo(yearTo);
        setOpLevel(opLevel);
        setFlexRule(flexRule);
    }

    /**
     * @param id
     * @param dayOfWeek
     * @param opLevel
     */
    public DayRuleModel(String id, String dayOfWeek, int opLevel) {
        setId(id);
        // Weekly rule by day name. month stays -1, so ICUDayRule builds a day of week rule.
        setDayOfWeek(dayOfWeek);
        setOpLevel(opLevel);
    }

    /**
     * @param id
     * @param month 1-based month
     * @param dayOfWeek
     * @param occur
     * @param year
     * @param opLevel
     * @param flexRule
     */
    public DayRuleModel(String id, int month, int dayOfWeek, String occur, int year, int opLevel, String flexRule) {
        setId(id);
        setMonth(month);
        // Day of week is given as its Calendar number, 1 for Sunday to 7 for Saturday. occurrence
        // selects the week of the month.
        setDayOfWeek(dayOfWeek);
        setOccurrence(occur);
        setYear(year);
        // Re-applies the current value, so yearTo stays -1 for this kind of rule.
        setYearTo(this.yearTo);
        setOpLevel(opLevel);
        setFlexRule(flexRule);
    }

    /**
     * @param id
     * @param dayOfYear
     * @param opLevel
     * @param flexRule
     */
    public DayRuleModel(String id, int dayOfYear, int opLevel, String flexRule) {
        setId(id);
        // With month and dayOfWeek both -1, ICUDayRule builds a day of year rule from this value.
        setDayOfYear(dayOfYear);
        setOpLevel(opLevel);
        setFlexRule(flexRule);
    }

    /**
     * @return Returns the key.
     */
    public String getId() {
        return id;
    }

    /**
     * @param arg The key to set.
     */
    public void setId(String arg) {
        this.id = arg;
    }

    public void setDayOfWeek(int arg) {
        dayOfWeek = arg;
    }

    public void setDayOfWeekTo(int arg) {
        dayOfWeekTo = arg;
    }

    /**
     * @param arg 1-based month, stored 0-based.
     */
    public void setMonth(int arg) {
        // Example: 1 (January) is stored as 0. Passing 0 stores -1, which reads as no month.
        month = arg - 1;
    }

    /**
     * @param arg 1-based month, stored 0-based.
     */
    public void setMonthTo(int arg) {
        monthTo = arg - 1;
    }

    public void setDate(int arg) {
        date = arg;
    }

    /**
     * Sets the day of week from a (possibly abbreviated) day name.
     * 
     * @param day
     */
    public void setDayOfWeek(String day) {

        boolean dayOfWeekSet = false;

        for (int i = 0; i < daysOfWeek.length; i++) {

            // Prefix match on the upper-cased name. Each match overwrites the last, so "T" gives
            // THURSDAY (5) and "S" gives SATURDAY (7). An empty name matches every entry and gives
            // 7; a null name throws NullPointerException.
            if (daysOfWeek[i].startsWith(day.toUpperCase())) {

                dayOfWeek = i;
                dayOfWeekSet = true;
            }
        }

        if (!dayOfWeekSet) {

            // An unmatched name only logs, and dayOfWeek keeps its previous value.
            logger.error(getDayOfWeekErrorMessage());
        }
    }

    private String getDayOfWeekErrorMessage() {

        // The message text is looked up once per instance and reused.
        if (dayWeekMsg == null) {

            dayWeekMsg = BankFusionMessages.getInstance().getFormattedEventMessage(11500139, null, null, true);
        }

        return dayWeekMsg;
    }

    /**
     * Sets the end day of week from a (possibly abbreviated) day name.
     * 
     * @param dayTo
     */
    public void setDayOfWeekTo(String dayTo) {

        boolean dayOfWeekToSet = false;

        for (int i = 0; i < daysOfWeek.length; i++) {

            // Same last-match rule as setDayOfWeek(String).
            if (daysOfWeek[i].startsWith(dayTo.toUpperCase())) {

                dayOfWeekTo = i;
                dayOfWeekToSet = true;
            }
        }

        if (!dayOfWeekToSet) {

            logger.error(getDayOfWeekErrorMessage());
        }
    }

    /**
     * @param arg Optional profile rule id that allows adjustment to a working day.
     */
    public void setFlexRule(String arg) {
        flexRule = arg;
    }

    /**
     * Sets the month from a (possibly abbreviated) month name.
     * 
     * @param mon
     */
    public void setMonth(String mon) {

        boolean monthSet = false;

        for (int i = 0; i < monthsOfYear.length; i++) {

            // The last match wins: "JU" gives JULY (6), "MA" gives MAY (4), and an empty name
            // gives DECEMBER (11).
            if (monthsOfYear[i].startsWith(mon.toUpperCase())) {

                month = i;
                monthSet = true;
            }
        }

        // An unmatched name only logs, and month keeps its previous value.
        if (!monthSet) {

            logger.error(getDayOfWeekErrorMessage());
        }
    }

    /**
     * Sets the end month from a (possibly abbreviated) month name.
     * 
     * @param monTo
     */
    public void setMonthTo(String monTo) {

        boolean monthSet = false;

        for (int i = 0; i < monthsOfYear.length; i++) {

            // Same last-match rule as setMonth(String).
            if (monthsOfYear[i].startsWith(monTo.toUpperCase())) {

                monthTo = i;
                monthSet = true;
            }
        }

        if (!monthSet) {

            logger.error(getDayOfWeekErrorMessage());
        }
    }

    /**
     * @param occurence Indicates this day's occurrence, for example 1st, 2nd, 3rd and so on. Used in
     * conjunction with day of week.
     */
    public void setOccurrence(String occurence) {
        occurrence = occurence;
    }

    public void setOpLevel(int level) {

        opLevel = level;
        opLevelSet = true;
    }

    public void setYear(int arg) {
        year = arg;
    }

    public void setYearTo(int arg) {
        yearTo = arg;
    }

    /**
     * @return Returns the date.
     */
    public int getDate() {
        return date;
    }

    /**
     * @return Returns the dayOfWeek.
     */
    public int getDayOfWeek() {
        return dayOfWeek;
    }

    /**
     * @return Returns the dayOfWeekTo.
     */
    public int getDayOfWeekTo() {
        return dayOfWeekTo;
    }

    /**
     * @return Returns the flexRule.
     */
    public String getFlexRule() {
        return flexRule;
    }

    /**
     * @return Returns the month.
     */
    public int getMonth() {
        return month;
    }

    /**
     * @return Returns the monthTo.
     */
    public int getMonthTo() {
        return monthTo;
    }

    /**
     * @return Returns the occurrence.
     */
    public String getOccurrence() {
        return occurrence;
    }

    /**
     * @return Returns the opLevel.
     */
    public int getOpLevel() {

        return opLevel;
    }

    /**
     * @return Returns the year.
     */
    public int getYear() {
        return year;
    }

    /**
     * @return Returns the yearTo.
     */
    public int getYearTo() {
        return yearTo;
    }

    /**
     * @return Returns the type.
     */
    public String getType() {
        return type;
    }

    /**
     * @param arg The type to set.
     */
    public void setType(String arg) {
        type = arg;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.workingday.Mappable#getKey()
     */
    public String getKey() {
        // Model instances are keyed by id.
        return getId();
    }


	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

    /**
     * @return Returns the opLevelSet.
     */
    public boolean hasOpLevel() {
        return opLevelSet;
    }
    
    
    /**
     * @return the dayOfYear
     */
    public int getDayOfYear() {
        return dayOfYear;
    }

    
    /**
     * @param dayOfYear the dayOfYear to set
     */
    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }
}
