/*
 * Declares a persistent record with a String description and a String event id, each reached
 * through a get/set pair and named by a key constant.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOException extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "Exception";

    java.lang.String BUSINESSEXCEPTIONDESCRIPTION = "f_BUSINESSEXCEPTIONDESCRIPTION";
    java.lang.String BUSINESSEVENTID = "f_BUSINESSEVENTID";
    java.lang.String VERSIONNUM = "versionNum";
    /**
     * This id constant is named BUSINESSEXCEPTIONID, but its value is the shared "boID" key, not
     * an f_ key, and the interface gives it no get/set pair.
     */
    java.lang.String BUSINESSEXCEPTIONID = "boID";
    public java.lang.String getF_BUSINESSEXCEPTIONDESCRIPTION ();
    public void setF_BUSINESSEXCEPTIONDESCRIPTION (java.lang.String f_BUSINESSEXCEPTIONDESCRIPTION);
    public java.lang.String getF_BUSINESSEVENTID ();
    public void setF_BUSINESSEVENTID (java.lang.String f_BUSINESSEVENTID);
}
