/*
 * Declares the persistent NonWorkingDay object, with a profile id, description, context, string
 * value, int operational level and a specific date, keyed by boID through NONWORKINGDAYID.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBONonWorkingDay extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "NonWorkingDay";

    public static final java.lang.String PROFILEID = "f_PROFILEID";

    public static final java.lang.String DESCRIPTION = "f_DESCRIPTION";

    public static final java.lang.String SPECIFICDATE = "f_SPECIFICDATE";

    public static final java.lang.String VALUE = "f_VALUE";

    public static final java.lang.String VERSIONNUM = "versionNum";

    public static final java.lang.String OPERATIONALLEVEL = "f_OPERATIONALLEVEL";

    public static final java.lang.String CONTEXT = "f_CONTEXT";

    public static final java.lang.String NONWORKINGDAYID = "boID";

  public java.lang.String getF_PROFILEID();

  public void setF_PROFILEID(java.lang.String f_PROFILEID);

  public java.lang.String getF_DESCRIPTION();

  public void setF_DESCRIPTION(java.lang.String f_DESCRIPTION);

  /**
   * The specific date is a java.sql.Date, which stands for a calendar day, unlike the Timestamp
   * fields of other objects here.
   */
  public java.sql.Date getF_SPECIFICDATE();

  public void setF_SPECIFICDATE(java.sql.Date f_SPECIFICDATE);

  /**
   * Value is free text, and its format is not defined by this interface.
   */
  public java.lang.String getF_VALUE();

  public void setF_VALUE(java.lang.String f_VALUE);

  /**
   * Operational level is an int, and no range for it is fixed here.
   */
  public int getF_OPERATIONALLEVEL();

  public void setF_OPERATIONALLEVEL(int f_OPERATIONALLEVEL);

  public java.lang.String getF_CONTEXT();

  public void setF_CONTEXT(java.lang.String f_CONTEXT);
}
