package com.fennomex.bankfusion.bo.refimpl;

/**
 * Provides access interface to IBO of business objects. These provide the data
 * storage for FBOs and ABOs in business process definitions.
 */
public interface IBOCategory extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "Category";

    public static final String DESCRIPTION = "f_DESCRIPTION";
    public static final String APPLICATIONID = "f_APPLICATIONID";
    public static final String CATEGORYTYPE = "f_CATEGORYTYPE";
    /**
     * CATEGORYID maps to "boID" here, whereas IBOCategoryArtefactLink and IBOCategoryResource
     * store it as f_CATEGORYID.
     */
    public static final String CATEGORYID = "boID";
    public static final String VERSIONNUM = "versionNum";

    public java.lang.String getF_DESCRIPTION();

    public void setF_DESCRIPTION(java.lang.String newValue);

    public java.lang.String getF_APPLICATIONID();

    public void setF_APPLICATIONID(java.lang.String newValue);

    public java.lang.String getF_CATEGORYTYPE();

    public void setF_CATEGORYTYPE(java.lang.String newValue);

}
