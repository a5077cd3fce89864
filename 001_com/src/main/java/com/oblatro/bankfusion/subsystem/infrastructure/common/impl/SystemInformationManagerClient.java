package com.oblatro.bankfusion.subsystem.infrastructure.common.impl;

import bf.com.oblatro.bf.attributes.DateTimeString;

import com.fennomex.bankfusion.core.SystemInformationManagerI;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Currency;
import java.util.Hashtable;
import java.util.Map;
import java.util.TimeZone;

/**
 * The system information of a client of the runtime (the designer). It holds what the server
 * returns at login - the business date and time, the branch and bank names, the base currency and
 * the properties of the currencies - and answers from those values and from the clock of the
 * client. The client knows no branch data, so it has no branch or user time zones.
 */
public class SystemInformationManagerClient implements SystemInformationManagerI {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Scale and rounding units of a currency the client has no properties for. */
    private static final int DEFAULT_CURRENCY_SCALE = 2;

    /** Key of the number of decimal places in the properties of a currency. */
    private static final String DECIMAL_PLACES = "118";

    private Timestamp businessDateTime;

    private String branchName;

    private String bankName;

    private String baseCurrencyCode;

    /** Currency code to the table of the properties of that currency. */
    private Hashtable currencyProperties = new Hashtable();

    public void setBFBusinessDateTime(Timestamp businessDateTime) {
        this.businessDateTime = businessDateTime;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * @return the name of the branch of the logged-in user
     */
    public String getBranchName() {
        return branchName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @return the name of the bank
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * @param currencyProperties
     *            currency code to the table of the properties of that currency; null for none
     */
    public void setCurrencyProperties(Hashtable currencyProperties) {
        this.currencyProperties = currencyProperties == null ? new Hashtable() : currencyProperties;
    }

    public void setBaseCurrencyCode(String baseCurrencyCode) {
        this.baseCurrencyCode = baseCurrencyCode;
    }

    public String getBaseCurrencyCode() {
        return baseCurrencyCode;
    }

    public Date getBFSystemDate() {
        return new Date(System.currentTimeMillis());
    }

    public Timestamp getBFSystemDateTime() {
        return new Timestamp(System.currentTimeMillis());
    }

    /**
     * @return the business date and time received at login
     */
    public Timestamp getBFBusinessDateTime() {
        return businessDateTime;
    }

    /**
     * The client runs no microflows of its own: the business date and time received at login.
     */
    public Timestamp getBFBusinessDateTime(String runtimeMFID) {
        return businessDateTime;
    }

    public Date getBFBusinessDate() {
        return businessDateTime == null ? null : new Date(businessDateTime.getTime());
    }

    public Time getBFBusinessTime() {
        return businessDateTime == null ? null : new Time(businessDateTime.getTime());
    }

    /**
     * The client knows the business date of the zone of its user only: the business date and time
     * received at login.
     */
    public Timestamp getBFBusinessDateTimeForZone(String zone) {
        return businessDateTime;
    }

    public Timestamp getBFBusinessDateTimeForZone(String runtimeMFID, String zone) {
        return businessDateTime;
    }

    /**
     * @return the number of decimal places of the currency received at login; else the default
     *         fraction digits of the ISO currency; else 2
     */
    public int getCurrencyScale(String currencyCode) {
        final Map properties = currencyCode == null ? null : (Map) currencyProperties.get(currencyCode);
        if (properties != null && properties.get(DECIMAL_PLACES) instanceof Number) {
            return ((Number) properties.get(DECIMAL_PLACES)).intValue();
        }
        if (currencyCode != null && currencyCode.length() == 3) {
            try {
                return Currency.getInstance(currencyCode).getDefaultFractionDigits();
            } catch (IllegalArgumentException e) {
                return DEFAULT_CURRENCY_SCALE;
            }
        }
        return DEFAULT_CURRENCY_SCALE;
    }

    /**
     * Amounts are rounded to the decimal places of their currency.
     */
    public int getCurrencyRoundingUnits(String currencyCode) {
        return getCurrencyScale(currencyCode);
    }

    /**
     * @return null: the client has no branch data
     */
    public TimeZone getBFBranchTimeZone(String branchSortCode) {
        return null;
    }

    /**
     * @return null: the client has no branch data
     */
    public TimeZone getBFUserBranchTimeZone(String userID) {
        return null;
    }

    /**
     * @return null: the time zone of the branch is not known to the client
     */
    public DateTimeString getBranchDateTime(String branchSortCode) {
        return null;
    }

    /**
     * @return null: the time zone of the user's branch is not known to the client
     */
    public DateTimeString getUserDateTime(String userID) {
        return null;
    }

    /**
     * As for a user without a branch: the system date and time in the time zone of the client.
     */
    public DateTimeString getDateTimeForValidOrInvalidUser(String userID) {
        final String timeZone = TimeZone.getDefault().getID();
        return getTimeStampForTimeZone(getBFSystemDateTime(), timeZone, timeZone, null);
    }

    /**
     * Converts a time from one time zone to another (the branch is not known to the client and is
     * not used).
     * 
     * @return the converted time with the destination time zone; null when a time zone or the time
     *         is missing
     */
    public DateTimeString getTimeStampForTimeZone(Timestamp time, String sourceTimeZone, String destinationTimeZone,
            String branchCode) {
        if (time == null || sourceTimeZone == null || destinationTimeZone == null
                || sourceTimeZone.trim().length() == 0 || destinationTimeZone.trim().length() == 0) {
            return null;
        }
        final long offset = TimeZone.getTimeZone(destinationTimeZone).getOffset(time.getTime())
                - TimeZone.getTimeZone(sourceTimeZone).getOffset(time.getTime());
        final DateTimeString dateTime = new DateTimeString();
        dateTime.setTimeZone(destinationTimeZone);
        dateTime.setDateTime(new Timestamp(time.getTime() + offset).toString());
        return dateTime;
    }
}
