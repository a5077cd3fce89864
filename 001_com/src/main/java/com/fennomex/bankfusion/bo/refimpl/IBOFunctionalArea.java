/*
 * Declares a persistent record with a String display name and a String description, each reached
 * through a get/set pair.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOFunctionalArea extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "FunctionalArea";

    java.lang.String DISPLAYNAME = "f_DISPLAYNAME";
    java.lang.String DESCRIPTION = "f_DESCRIPTION";
    java.lang.String VERSIONNUM = "versionNum";
    /**
     * FUNCTIONALNAME holds "boID", not an f_ key, so a lookup on it targets the record's boID
     * attribute rather than the display name or description.
     */
    java.lang.String FUNCTIONALNAME = "boID";
    public java.lang.String getF_DISPLAYNAME ();
    public void setF_DISPLAYNAME (java.lang.String f_DISPLAYNAME);
    public java.lang.String getF_DESCRIPTION ();
    public void setF_DESCRIPTION (java.lang.String f_DESCRIPTION);
}
