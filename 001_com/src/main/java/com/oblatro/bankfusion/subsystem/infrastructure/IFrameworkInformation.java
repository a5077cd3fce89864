package com.oblatro.bankfusion.subsystem.infrastructure;

import bf.com.oblatro.bf.attributes.DateTimeString;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.List;
import java.util.TimeZone;

/**
 * The framework information of the system: the BankFusion system and business dates and times
 * (globally, per running microflow and per zone, also as formatted text), the pausing and
 * synchronising of the business date of a zone, the close of business state of a zone, the
 * branch and user time zones, the base currency and the bank name, and the user restriction
 * checks made while close of business runs.
 */
public interface IFrameworkInformation {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /** @return the BankFusion system date */
    public Date getBFSystemDate();

    /** @return the BankFusion system time */
    public Time getBFSystemTime();

    /** @return the BankFusion system date and time */
    public Timestamp getBFSystemDateTime();

    /** @return the system date formatted with the output mask */
    public String getBFSystemDateAsString();

    /** @return the system time as text */
    public String getBFSystemTimeAsString();

    /** @return the system date and time as text */
    public String getBFSystemDateTimeAsString();

    /** @return the system date and time with milliseconds as text */
    public String getBFSystemDateTimeMilliAsString();

    /** @return the business date and time of the current zone */
    public Timestamp getBFBusinessDateTime();

    /** @return the business date and time the running microflow works with */
    public Timestamp getBFBusinessDateTime(String runtimeMFID);

    /** @return the business date of the current zone */
    public Date getBFBusinessDate();

    /** @return the business date the running microflow works with */
    public Date getBFBusinessDate(String runtimeMFID);

    /** @return the business time of the current zone */
    public Time getBFBusinessTime();

    /** @return the business time the running microflow works with */
    public Time getBFBusinessTime(String runtimeMFID);

    /** @return the business date of the current zone as text */
    public String getBFBusinessDateAsString();

    /** @return the business date the running microflow works with as text */
    public String getBFBusinessDateAsString(String runtimeMFID);

    /** @return the business time of the current zone as text */
    public String getBFBusinessTimeAsString();

    /** @return the business time the running microflow works with as text */
    public String getBFBusinessTimeAsString(String runtimeMFID);

    /** @return the business date and time of the current zone as text */
    public String getBFBusinessDateTimeAsString();

    /** @return the business date and time the running microflow works with as text */
    public String getBFBusinessDateTimeAsString(String runtimeMFID);

    /** @return the business date and time of the current zone with milliseconds as text */
    public String getBFBusinessDateTimeMilliAsString();

    /** @return the business date and time the running microflow works with, with milliseconds */
    public String getBFBusinessDateTimeMilliAsString(String runtimeMFID);

    /** @return the business date and time of the zone */
    public Timestamp getBFBusinessDateTimeForZone(String zone);

    /** @return the business date and time the running microflow works with in the zone */
    public Timestamp getBFBusinessDateTimeForZone(String runtimeMFID, String zone);

    /** @return the business date of the zone */
    public Date getBFBusinessDateForZone(String zone);

    /**
     * Sets the business date and time of the zone.
     * 
     * @param bizProcessRef
     *            the user or process that makes the change
     */
    public void setBFBusinessDateTimeForZone(Timestamp newDateTime, String bizProcessRef, String zone);

    /**
     * Sets the business date and time of the zone back in step with the system clock.
     */
    public void syncBFBusinessDateTimeForZone(String bizProcessRef, String zone);

    /** @return true when the business date of the zone is paused */
    public boolean isDatePausedForZone(String zone);

    /**
     * Pauses or resumes the business date of the zone.
     */
    public void setDatePausedForZone(boolean toPause, String bizProcessRef, String zone);

    /** @return the ISO code of the base currency */
    public String getBaseCurrencyCode();

    /**
     * Converts between the alphabetic and the numeric ISO code of a currency.
     * 
     * @param isNumeric
     *            true when the given code is the numeric one
     */
    public String transformCurrencyCode(String currencyCode, boolean isNumeric);

    /** @return the name of the bank */
    public String getBankName();

    public void setBankName(String bankName);

    /** @return the time zone of the branch */
    public TimeZone getBFBranchTimeZone(String branchSortCode);

    /** @return the current date and time in the time zone of the branch */
    public DateTimeString getBranchDateTime(String branchSortCode);

    /** @return the time zone of the user's branch */
    public TimeZone getBFUserBranchTimeZone(String userId);

    /** @return the current date and time in the time zone of the user's branch */
    public DateTimeString getUserDateTime(String userId);

    /** @return the current date and time for the user, who need not exist */
    public DateTimeString getDateTimeForValidOrInvalidUser(String userId);

    /** @return the time converted from one time zone to another */
    public DateTimeString getTimeStampForTimeZone(Timestamp timeStamp, String fromTimeZone, String toTimeZone,
            String branchCode);

    /**
     * Records whether close of business runs in the zone.
     */
    public void setZoneCOB(String zoneName, boolean cobIsRunning);

    /** @return true while close of business runs in the zone */
    public boolean isZoneCOBRunning(String zoneName);

    /**
     * Tells how the current user may work in the zone while it is restricted, from the
     * permissions of the user.
     * 
     * @param permList
     *            the permissions of the user
     * @return 1 when a permission of the user is allowed in the zone during close of business, 0
     *         when the user may work in the zone but not during close of business, 2 when the
     *         zone has no entry for the user's permissions
     */
    public int isUserRestricted(List permList, String zone);

    /** @return true when the user has the permission */
    public boolean isUserHavePermission(String userID, String permName);
}
