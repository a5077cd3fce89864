/*
 * Declares the persistent Job object as a SimplePersistentObject with attribute-name constants and
 * typed getter/setter pairs. Each f_ constant equals the suffix of its accessor pair, so code that
 * addresses a field by name and code that calls the typed methods reach the same attribute. The
 * key is exposed only under the name boID through JOBID, and this interface declares no accessor
 * for it. Parameters are raw bytes, and the submission, pickup and completion times are SQL
 * timestamps.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOJob extends com.fennomex.bankfusion.core.SimplePersistentObject {

    /**
     * Names the object type itself, as opposed to the attribute names that follow.
     */
    public static final java.lang.String BONAME = "Job";

    public static final java.lang.String CALLBACKNAME = "f_CALLBACKNAME";

    public static final java.lang.String SERVICEID = "f_SERVICEID";

    public static final java.lang.String PICKUPNODE = "f_PICKUPNODE";

    public static final java.lang.String ZONE = "f_ZONE";

    public static final java.lang.String STATUS = "f_STATUS";

    public static final java.lang.String IDENTIFIER = "f_IDENTIFIER";

    public static final java.lang.String PROCESSABLENAME = "f_PROCESSABLENAME";

    /**
     * The job key is boID, not f_JOBID, so a lookup on the key must use this constant rather than
     * build an f_ name.
     */
    public static final java.lang.String JOBID = "boID";

    public static final java.lang.String PARAMETERS = "f_PARAMETERS";

    public static final java.lang.String PRIORITY = "f_PRIORITY";

    public static final java.lang.String USERID = "f_USERID";

    public static final java.lang.String SUBMITTEDAT = "f_SUBMITTEDAT";

    public static final java.lang.String CONTENTIONCONTEXTID = "f_CONTENTIONCONTEXTID";

    public static final java.lang.String MAXRETRIES = "f_MAXRETRIES";

    public static final java.lang.String GROUPID = "f_GROUPID";

    public static final java.lang.String PICKEDUPAT = "f_PICKEDUPAT";

    public static final java.lang.String COMPLETEDAT = "f_COMPLETEDAT";

    /**
     * Like boID, versionNum has no f_ prefix, and this interface declares no accessor for it.
     */
    public static final java.lang.String VERSIONNUM = "versionNum";

  public java.lang.String getF_CALLBACKNAME();

  public void setF_CALLBACKNAME(java.lang.String f_CALLBACKNAME);

  public java.lang.String getF_SERVICEID();

  public void setF_SERVICEID(java.lang.String f_SERVICEID);

  public java.lang.String getF_PICKUPNODE();

  public void setF_PICKUPNODE(java.lang.String f_PICKUPNODE);

  public java.lang.String getF_ZONE();

  public void setF_ZONE(java.lang.String f_ZONE);

  /**
   * Status is a plain int, and this interface fixes no set of allowed values for it.
   */
  public int getF_STATUS();

  public void setF_STATUS(int f_STATUS);

  public java.lang.String getF_IDENTIFIER();

  public void setF_IDENTIFIER(java.lang.String f_IDENTIFIER);

  public java.lang.String getF_PROCESSABLENAME();

  public void setF_PROCESSABLENAME(java.lang.String f_PROCESSABLENAME);

  /**
   * Parameters are an opaque byte array whose encoding this interface does not define, so whoever
   * writes and reads them must agree on it.
   */
  public byte[] getF_PARAMETERS();

  public void setF_PARAMETERS(byte[] f_PARAMETERS);

  public int getF_PRIORITY();

  public void setF_PRIORITY(int f_PRIORITY);

  public java.lang.String getF_USERID();

  public void setF_USERID(java.lang.String f_USERID);

  /**
   * These times are java.sql.Timestamp values, which keep sub-second precision.
   */
  public java.sql.Timestamp getF_SUBMITTEDAT();

  public void setF_SUBMITTEDAT(java.sql.Timestamp f_SUBMITTEDAT);

  public java.lang.String getF_CONTENTIONCONTEXTID();

  public void setF_CONTENTIONCONTEXTID(java.lang.String f_CONTENTIONCONTEXTID);

  public int getF_MAXRETRIES();

  public void setF_MAXRETRIES(int f_MAXRETRIES);

  public java.lang.String getF_GROUPID();

  public void setF_GROUPID(java.lang.String f_GROUPID);

  public java.sql.Timestamp getF_PICKEDUPAT();

  public void setF_PICKEDUPAT(java.sql.Timestamp f_PICKEDUPAT);

  public java.sql.Timestamp getF_COMPLETEDAT();

  public void setF_COMPLETEDAT(java.sql.Timestamp f_COMPLETEDAT);
}
