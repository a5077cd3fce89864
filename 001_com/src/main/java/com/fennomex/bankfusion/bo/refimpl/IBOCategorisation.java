package com.fennomex.bankfusion.bo.refimpl;

/**
 * Provides access interface to IBO of business objects. These provide the data
 * storage for FBOs and ABOs in business process definitions.
 */
public interface IBOCategorisation extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "Categorisation";

    public static final String DISPLAYNAME = "f_DISPLAYNAME";
    public static final String PARENTID = "f_PARENTID";
    /**
     * CATEGORYID is the key here ("boID"). PARENTID is a plain String, so this interface does not
     * check that it names an existing category.
     */
    public static final String CATEGORYID = "boID";
    public static final String ISMANDATORY = "f_ISMANDATORY";
    public static final String VERSIONNUM = "versionNum";

    public java.lang.String getF_DISPLAYNAME();

    public void setF_DISPLAYNAME(java.lang.String newValue);

    public java.lang.String getF_PARENTID();

    public void setF_PARENTID(java.lang.String newValue);

    public boolean isF_ISMANDATORY();

    public void setF_ISMANDATORY(boolean newValue);

}
