/*
 * Declares the persistent shape of a "BranchStatus" record. Its key is a composite object reached
 * through getBranchStatusID and setBranchStatusID, not a single "boID" string. ZONEPK and
 * BRANCHCODEPK give dotted paths to the zone and branch-code parts inside that key, and
 * compositeCol names "CompositeBoid".
 */
package com.fennomex.bankfusion.bo.refimpl;

/**
 * Provides access interface to IBO of business objects. These provide the data
 * storage for FBOs and ABOs in business process definitions.
 */
public interface IBOBranchStatus extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "BranchStatus";

    public static final String HOSTIPADDRESS = "f_HOSTIPADDRESS";
    public static final String HOSTPORT = "f_HOSTPORT";
    public static final String STATUS = "f_STATUS";
    public static final String VERSIONNUM = "versionNum";
    public static final String SRNO = "f_SRNO";
    public static final String SELECT = "f_SELECT";
    public static final String FORCEDOFFLINE = "f_FORCEDOFFLINE";
    public static final String BOTYPEID = "f_BOTYPEID";
    public static final String compositeCol = "CompositeBoid";

    /**
     * The "BranchStatusID" prefix of both paths matches the name of the key accessor pair declared
     * at the end of this interface.
     */
    public final static String ZONEPK = "BranchStatusID.f_ZONE";
    public final static String BRANCHCODEPK = "BranchStatusID.f_BRANCHCODE";

    public java.lang.String getF_HOSTIPADDRESS();

    public void setF_HOSTIPADDRESS(java.lang.String newValue);

    public int getF_HOSTPORT();

    public void setF_HOSTPORT(int newValue);

    public java.lang.String getF_STATUS();

    public void setF_STATUS(java.lang.String newValue);

    public int getF_SRNO();

    public void setF_SRNO(int newValue);

    /**
     * SELECT uses java.lang.Boolean and FORCEDOFFLINE uses java.lang.Integer, so unlike HOSTPORT
     * and SRNO they can be null. Unboxing a null value into a primitive throws
     * NullPointerException.
     */
    public java.lang.Boolean isF_SELECT();

    public void setF_SELECT(java.lang.Boolean newValue);

    public java.lang.Integer getF_FORCEDOFFLINE();

    public void setF_FORCEDOFFLINE(java.lang.Integer newValue);

    public java.lang.String getF_BOTYPEID();

    public void setF_BOTYPEID(java.lang.String newValue);

    public java.lang.Object getBranchStatusID();

    public void setBranchStatusID(java.lang.Object newValue);
}
