package com.fennomex.bankfusion.bo.refimpl;

/**
 * Business object "BOHistory": one row per recorded change of one field of a business object whose
 * history is recorded (conf/persistence/recordBO.xml), with its pre and post image. Its key
 * BOHISTORYID is the inherited boID.
 */
public interface IBOBOHistory extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "BOHistory";

    public static final String BUSOBJNAME = "f_BUSOBJNAME";
    public static final String FIELDNAME = "f_FIELDNAME";
    public static final String FIELDTYPE = "f_FIELDTYPE";
    public static final String OLDVALUE = "f_OLDVALUE";
    public static final String NEWVALUE = "f_NEWVALUE";
    public static final String PKOFBO = "f_PKOFBO";
    public static final String OPERTYPE = "f_OPERTYPE";
    public static final String OPERATEDBY = "f_OPERATEDBY";
    public static final String OPERATEDDATE = "f_OPERATEDDATE";
    public static final String APPROVEDBY = "f_APPROVEDBY";
    public static final String APPROVEDDATE = "f_APPROVEDDATE";
    public static final String CREATIONSYSDATE = "f_CREATIONSYSDATE";
    public static final String BRANCHSORTCODE = "f_BRANCHSORTCODE";
    public static final String BOHISTORYID = "boID";
    public static final String VERSIONNUM = "versionNum";

    /**
     * @return the name of the business object that changed
     */
    public java.lang.String getF_BUSOBJNAME();

    public void setF_BUSOBJNAME(java.lang.String newValue);

    /**
     * @return the property name of the field that changed ("f_" name)
     */
    public java.lang.String getF_FIELDNAME();

    public void setF_FIELDNAME(java.lang.String newValue);

    /**
     * @return the Java class of the field
     */
    public java.lang.String getF_FIELDTYPE();

    public void setF_FIELDTYPE(java.lang.String newValue);

    /**
     * @return the value before the operation, as text
     */
    public java.lang.String getF_OLDVALUE();

    public void setF_OLDVALUE(java.lang.String newValue);

    /**
     * @return the value after the operation, as text
     */
    public java.lang.String getF_NEWVALUE();

    public void setF_NEWVALUE(java.lang.String newValue);

    /**
     * @return the key (boID) of the business object that changed
     */
    public java.lang.String getF_PKOFBO();

    public void setF_PKOFBO(java.lang.String newValue);

    /**
     * @return the operation: Create, Update or Delete
     */
    public java.lang.String getF_OPERTYPE();

    public void setF_OPERTYPE(java.lang.String newValue);

    /**
     * @return the user who made the change
     */
    public java.lang.String getF_OPERATEDBY();

    public void setF_OPERATEDBY(java.lang.String newValue);

    /**
     * @return when the change was made
     */
    public java.sql.Timestamp getF_OPERATEDDATE();

    public void setF_OPERATEDDATE(java.sql.Timestamp newValue);

    /**
     * @return the user who approved the change when referral is on
     */
    public java.lang.String getF_APPROVEDBY();

    public void setF_APPROVEDBY(java.lang.String newValue);

    /**
     * @return when the change was approved when referral is on
     */
    public java.sql.Timestamp getF_APPROVEDDATE();

    public void setF_APPROVEDDATE(java.sql.Timestamp newValue);

    /**
     * @return the system time the history record was written
     */
    public java.sql.Timestamp getF_CREATIONSYSDATE();

    public void setF_CREATIONSYSDATE(java.sql.Timestamp newValue);

    /**
     * @return the branch of the user who made the change
     */
    public java.lang.String getF_BRANCHSORTCODE();

    public void setF_BRANCHSORTCODE(java.lang.String newValue);
}
