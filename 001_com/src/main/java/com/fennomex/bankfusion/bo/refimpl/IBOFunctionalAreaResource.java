/*
 * Declares a persistent record tying a resource, given by a String id and a String type, to a
 * String functional area id, each with a get/set pair.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOFunctionalAreaResource extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "FunctionalAreaResource";

    java.lang.String RESOURCEID = "f_RESOURCEID";

    java.lang.String ID = "boID";

    java.lang.String RESOURCETYPE = "f_RESOURCETYPE";

    /**
     * This constant holds the same "f_FUNCTIONALAREAID" string as
     * IBOFunctionalAreaPermission.FUNCTIONALAREAID, so either constant names the same attribute
     * key.
     */
    java.lang.String FUNCTIONALAREAID = "f_FUNCTIONALAREAID";

    java.lang.String VERSIONNUM = "versionNum";

    public java.lang.String getF_RESOURCEID ();
    public void setF_RESOURCEID (java.lang.String f_RESOURCEID);
    public java.lang.String getF_RESOURCETYPE ();
    public void setF_RESOURCETYPE (java.lang.String f_RESOURCETYPE);
    public java.lang.String getF_FUNCTIONALAREAID ();
    public void setF_FUNCTIONALAREAID (java.lang.String f_FUNCTIONALAREAID);
}
