/*
 * Declares the persistent shape of a "CategoryResource" record, which ties a resource, by id and
 * by name, to a category id and an application id, with its own identifier under "boID".
 */
package com.fennomex.bankfusion.bo.refimpl;

/**
 * Provides access interface to IBO of business objects. These provide the data
 * storage for FBOs and ABOs in business process definitions.
 */
public interface IBOCategoryResource extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "CategoryResource";

    public static final String RESOURCEID = "f_RESOURCEID";
    public static final String RESOURCENAME = "f_RESOURCENAME";
    public static final String CATEGORYRESOURCEID = "boID";
    public static final String APPLICATIONID = "f_APPLICATIONID";
    public static final String CATEGORYID = "f_CATEGORYID";
    /**
     * SORTORDER is a primitive int, so it cannot be null. Nothing in this interface makes its
     * values unique within a category, so two resources can share the same position.
     */
    public static final String SORTORDER = "f_SORTORDER";
    public static final String VERSIONNUM = "versionNum";

    public java.lang.String getF_RESOURCEID();

    public void setF_RESOURCEID(java.lang.String newValue);

    public java.lang.String getF_RESOURCENAME();

    public void setF_RESOURCENAME(java.lang.String newValue);

    public java.lang.String getF_APPLICATIONID();

    public void setF_APPLICATIONID(java.lang.String newValue);

    public java.lang.String getF_CATEGORYID();

    public void setF_CATEGORYID(java.lang.String newValue);

    public int getF_SORTORDER();

    public void setF_SORTORDER(int newValue);

}
