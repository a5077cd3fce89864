/*
 * Declares a persistent record with seven int per-weekday attributes, two java.sql.Time
 * attributes, two int warning attributes and a String f_GRPPKID. Each attribute has a key constant
 * and a get/set pair. DAYTIMEID carries the shared boID key.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOGRPDAYTIMELOGIN extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "GRPDAYTIMELOGIN";

    java.lang.String SUNDAY = "f_SUNDAY";

    java.lang.String TIMEOUT = "f_TIMEOUT";

    java.lang.String TUESDAY = "f_TUESDAY";

    java.lang.String WARNINGINTERVAL = "f_WARNINGINTERVAL";

    java.lang.String FRIDAY = "f_FRIDAY";

    /**
     * The constant, its key string and its accessors are all spelled THRUSDAY. Any code or stored
     * key that refers to this attribute must use that exact spelling to match.
     */
    java.lang.String THRUSDAY = "f_THRUSDAY";

    java.lang.String VERSIONNUM = "versionNum";

    java.lang.String WEDNESDAY = "f_WEDNESDAY";

    java.lang.String TIMEIN = "f_TIMEIN";

    java.lang.String SATURDAY = "f_SATURDAY";

    java.lang.String MONDAY = "f_MONDAY";

    java.lang.String GRPPKID = "f_GRPPKID";

    java.lang.String WARNINGTIME = "f_WARNINGTIME";

    java.lang.String DAYTIMEID = "boID";

	/**
	 * The weekday and warning attributes are primitive int, so they can't hold null, and each
	 * getter always returns a number.
	 */
	public int getF_SUNDAY();
	public void setF_SUNDAY(int f_SUNDAY);
	/**
	 * The two time attributes use java.sql.Time and are the only object-typed values here apart
	 * from f_GRPPKID, so only these three can be null.
	 */
	public java.sql.Time getF_TIMEOUT();
	public void setF_TIMEOUT(java.sql.Time f_TIMEOUT);
	public int getF_TUESDAY();
	public void setF_TUESDAY(int f_TUESDAY);
	public int getF_WARNINGINTERVAL();
	public void setF_WARNINGINTERVAL(int f_WARNINGINTERVAL);
	public int getF_FRIDAY();
	public void setF_FRIDAY(int f_FRIDAY);
	public int getF_THRUSDAY();
	public void setF_THRUSDAY(int f_THRUSDAY);
	public int getF_WEDNESDAY();
	public void setF_WEDNESDAY(int f_WEDNESDAY);
	public java.sql.Time getF_TIMEIN();
	public void setF_TIMEIN(java.sql.Time f_TIMEIN);
	public int getF_SATURDAY();
	public void setF_SATURDAY(int f_SATURDAY);
	public int getF_MONDAY();
	public void setF_MONDAY(int f_MONDAY);
	public java.lang.String getF_GRPPKID();
	public void setF_GRPPKID(java.lang.String f_GRPPKID);
	public int getF_WARNINGTIME();
	public void setF_WARNINGTIME(int f_WARNINGTIME);

}
