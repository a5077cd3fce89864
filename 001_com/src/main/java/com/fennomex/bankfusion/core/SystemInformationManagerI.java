package com.fennomex.bankfusion.core;

import bf.com.oblatro.bf.attributes.DateTimeString;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.TimeZone;

/**
 * The system information that code reads through {@link SystemInformationManager#getInstance()}:
 * BankFusion system and business dates and times (also per zone), branch and user time zones, the
 * base currency and currency scales, and the bank name. The runtime installs its server
 * implementation, the designer a client implementation filled at login.
 */
public interface SystemInformationManagerI {

    /**
     * @return the BankFusion system date
     */
    public Date getBFSystemDate();

    /**
     * @return the BankFusion system date and time
     */
    public Timestamp getBFSystemDateTime();

    /**
     * @return the business date and time of the current zone
     */
    public Timestamp getBFBusinessDateTime();

    /**
     * @param runtimeMFID
     *            runtime id of the running microflow
     * @return the business date and time the microflow runs with
     */
    public Timestamp getBFBusinessDateTime(String runtimeMFID);

    /**
     * @return the business date of the current zone
     */
    public Date getBFBusinessDate();

    /**
     * @return the business time of the current zone
     */
    public Time getBFBusinessTime();

    /**
     * @param zone
     *            zone name
     * @return the business date and time of the zone
     */
    public Timestamp getBFBusinessDateTimeForZone(String zone);

    /**
     * @param runtimeMFID
     *            runtime id of the running microflow
     * @param zone
     *            zone name
     * @return the business date and time the microflow runs with in the zone
     */
    public Timestamp getBFBusinessDateTimeForZone(String runtimeMFID, String zone);

    /**
     * @return the ISO code of the base currency
     */
    public String getBaseCurrencyCode();

    /**
     * @param currencyCode
     *            ISO currency code
     * @return the number of decimal places of the currency
     */
    public int getCurrencyScale(String currencyCode);

    /**
     * @param currencyCode
     *            ISO currency code
     * @return the rounding units of the currency
     */
    public int getCurrencyRoundingUnits(String currencyCode);

    public void setBankName(String bankName);

    /**
     * @param branchSortCode
     *            sort code of the branch
     * @return the time zone of the branch
     */
    public TimeZone getBFBranchTimeZone(String branchSortCode);

    /**
     * @param userID
     *            user id
     * @return the time zone of the user's branch
     */
    public TimeZone getBFUserBranchTimeZone(String userID);

    /**
     * @param branchSortCode
     *            sort code of the branch
     * @return the current date and time in the branch's time zone
     */
    public DateTimeString getBranchDateTime(String branchSortCode);

    /**
     * @param userID
     *            user id
     * @return the current date and time in the time zone of the user's branch
     */
    public DateTimeString getUserDateTime(String userID);

    /**
     * @param userID
     *            user id, which need not name an existing user
     * @return the current date and time for the user
     */
    public DateTimeString getDateTimeForValidOrInvalidUser(String userID);

    /**
     * @return the time converted from the source to the destination time zone
     */
    public DateTimeString getTimeStampForTimeZone(Timestamp time, String sourceTimeZone,
            String destinationTimeZone, String branchCode);
}
