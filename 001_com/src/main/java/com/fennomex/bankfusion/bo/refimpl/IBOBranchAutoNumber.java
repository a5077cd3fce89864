package com.fennomex.bankfusion.bo.refimpl;

/**
 * Provides access interface to IBO of business objects. These provide the data
 * storage for FBOs and ABOs in business process definitions.
 */
public interface IBOBranchAutoNumber extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "BranchAutoNumber";

    public static final String RANGETO = "f_RANGETO";
    public static final String RANGEFROM = "f_RANGEFROM";
    /**
     * The auto number record has its own key in "boID", and the branch is referenced through
     * f_BRANCHSORTCODE.
     */
    public static final String BRANCHAUTONUMBERID = "boID";
    public static final String OBJECTNAME = "f_OBJECTNAME";
    public static final String CURRENTVALUE = "f_CURRENTVALUE";
    public static final String BRANCHSORTCODE = "f_BRANCHSORTCODE";
    public static final String VERSIONNUM = "versionNum";
    public static final String PRODUCTID = "f_PRODUCTID";

    /**
     * Range bounds and the current value are int, so none of them can exceed 2147483647.
     */
    public int getF_RANGETO();

    public void setF_RANGETO(int newValue);

    public int getF_RANGEFROM();

    public void setF_RANGEFROM(int newValue);

    public java.lang.String getF_OBJECTNAME();

    public void setF_OBJECTNAME(java.lang.String newValue);

    /**
     * The current value of the branch auto number sequence.
     */
    public int getF_CURRENTVALUE();

    public void setF_CURRENTVALUE(int newValue);

    public java.lang.String getF_BRANCHSORTCODE();

    public void setF_BRANCHSORTCODE(java.lang.String newValue);

    public java.lang.String getF_PRODUCTID();

    public void setF_PRODUCTID(java.lang.String newValue);

}
