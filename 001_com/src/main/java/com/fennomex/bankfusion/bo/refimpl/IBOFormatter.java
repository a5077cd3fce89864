/*
 * Declares a persistent formatter record with four Integer size attributes and two String
 * attributes, each named by a key constant and reached through a get/set pair. FORMATID carries
 * the shared "boID" key.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOFormatter extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "Formatter";

    java.lang.String FORMATLENGTH = "f_FORMATLENGTH";
    java.lang.String DATATYPE = "f_DATATYPE";
    java.lang.String FORMATID = "boID";
    java.lang.String FORMATPRECISION = "f_FORMATPRECISION";
    java.lang.String LENGTH = "f_LENGTH";
    java.lang.String ZONE = "f_ZONE";
    java.lang.String PRECISION = "f_PRECISION";
    java.lang.String VERSIONNUM = "versionNum";
    /**
     * The numeric accessors take and return Integer rather than int, so each value can be null.
     * Assigning a null result to an int variable unboxes it and throws NullPointerException.
     */
    public java.lang.Integer getF_FORMATLENGTH ();
    public void setF_FORMATLENGTH (java.lang.Integer f_FORMATLENGTH);
    public java.lang.String getF_DATATYPE ();
    public void setF_DATATYPE (java.lang.String f_DATATYPE);
    public java.lang.Integer getF_FORMATPRECISION ();
    public void setF_FORMATPRECISION (java.lang.Integer f_FORMATPRECISION);
    public java.lang.Integer getF_LENGTH ();
    public void setF_LENGTH (java.lang.Integer f_LENGTH);
    public java.lang.String getF_ZONE ();
    public void setF_ZONE (java.lang.String f_ZONE);
    public java.lang.Integer getF_PRECISION ();
    public void setF_PRECISION (java.lang.Integer f_PRECISION);
}
