/*
 * Declares the attribute contract for the CodeResource business object. Its string constants give
 * the names under which each attribute is addressed, and its paired getters and setters read and
 * write those attributes through the SimplePersistentObject implementation behind the interface.
 * The identifier is named "boID" and the version counter "versionNum". Every other name is the
 * constant's own name with an "f_" prefix, and its accessors are getF_ or setF_ followed by that
 * same name.
 */
package com.fennomex.bankfusion.bo.refimpl;

/**
 * This is an interface for BO CodeResource which will be used for accessing the boObj attributes.
 */

public interface IBOCodeResource extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "CodeResource";

    public static final String CLASSDATA = "f_CLASSDATA";

    public static final String APPLICATIONID = "f_APPLICATIONID";

    /**
     * VERSIONNUM names "versionNum", which, like the identifier, lacks the "f_" prefix and has no
     * getter or setter declared in this interface.
     */
    public static final String VERSIONNUM = "versionNum";

    public static final String DATEPUBLISHED = "f_DATEPUBLISHED";

    public static final String LOCALE = "f_LOCALE";

    public static final String SCMLOCATION = "f_SCMLOCATION";

    public static final String ASSOCIATEDPRODUCTS = "f_ASSOCIATEDPRODUCTS";

    public static final String ACTIVATIONDATETIME = "f_ACTIVATIONDATETIME";

    public static final String ARTEFACTID = "f_ARTEFACTID";

    /**
     * ID maps to "boID", not "f_ID", so a name built by adding "f_" to a constant's name would
     * miss this attribute; no accessor for it is declared here.
     */
    public static final String ID = "boID";

    public static final String TYPE = "f_TYPE";

    public static final String ORGANISATION = "f_ORGANISATION";

    public static final String USERID = "f_USERID";

    public static final String CHANNEL = "f_CHANNEL";

    public static final String GROUPREFERENCE = "f_GROUPREFERENCE";

    public static final String REGION = "f_REGION";

    public static final String APPLICATIONVERSION = "f_APPLICATIONVERSION";

    public static final String SCMVERSION = "f_SCMVERSION";

    public static final String CUSTOMERTYPE = "f_CUSTOMERTYPE";

    public static final String EXPIRYDATETIME = "f_EXPIRYDATETIME";

    /**
     * The class data is carried as a raw byte array rather than a String, so this interface
     * applies no character encoding to it.
     */
    public byte[] getF_CLASSDATA();

    public void setF_CLASSDATA(byte[] value);

    public String getF_APPLICATIONID();

    public void setF_APPLICATIONID(String value);

    public String getF_APPLICATIONVERSION();

    public void setF_APPLICATIONVERSION(String value);

    public java.sql.Timestamp getF_DATEPUBLISHED();

    public void setF_DATEPUBLISHED(java.sql.Timestamp value);

    public String getF_LOCALE();

    public void setF_LOCALE(String value);

    public String getF_SCMLOCATION();

    public void setF_SCMLOCATION(String value);

    public String getF_ASSOCIATEDPRODUCTS();

    public void setF_ASSOCIATEDPRODUCTS(String value);

    /**
     * Activation, expiry and publish times are java.sql.Timestamp values, which hold nanosecond
     * precision, unlike the java.sql.Date used for the Currency establishment date.
     */
    public java.sql.Timestamp getF_ACTIVATIONDATETIME();

    public void setF_ACTIVATIONDATETIME(java.sql.Timestamp value);

    public String getF_ARTEFACTID();

    public void setF_ARTEFACTID(String value);

    /**
     * TYPE is a primitive int, so its getter returns a number even when no value was set, and
     * cannot report the attribute as null.
     */
    public int getF_TYPE();

    public void setF_TYPE(int value);

    public String getF_ORGANISATION();

    public void setF_ORGANISATION(String value);

    public String getF_USERID();

    public void setF_USERID(String value);

    public String getF_CHANNEL();

    public void setF_CHANNEL(String value);

    public String getF_GROUPREFERENCE();

    public void setF_GROUPREFERENCE(String value);

    public String getF_REGION();

    public void setF_REGION(String value);

    public String getF_SCMVERSION();

    public void setF_SCMVERSION(String value);

    public String getF_CUSTOMERTYPE();

    public void setF_CUSTOMERTYPE(String value);

    public java.sql.Timestamp getF_EXPIRYDATETIME();

    public void setF_EXPIRYDATETIME(java.sql.Timestamp value);

}
