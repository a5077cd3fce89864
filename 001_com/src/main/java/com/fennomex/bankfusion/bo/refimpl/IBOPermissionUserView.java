/*
 * Defines the PermissionUserView persistent object as string attribute keys plus a getter and
 * setter for each of its seven attributes, all typed String. Each f_ key equals the accessor name
 * after F_, so PERMISSIONID pairs with getF_PERMISSIONID, and renaming one side without the other
 * breaks that pairing.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOPermissionUserView extends SimplePersistentObject {
    String BONAME = "PermissionUserView";

    String USERID = "f_USERID";

    String ENTITLEMENTTYPE = "f_ENTITLEMENTTYPE";

    /**
     * VERSIONNUM and ID carry no f_ prefix and have no accessors declared in this interface.
     */
    String VERSIONNUM = "versionNum";

    String ID = "boID";

    String PERMISSIONNAME = "f_PERMISSIONNAME";

    String PERMISSIONID = "f_PERMISSIONID";

    String ENTITLEMENTVALUE = "f_ENTITLEMENTVALUE";

    String USERNAME = "f_USERNAME";

    String APPLICATIONID = "f_APPLICATIONID";

    public abstract String getF_USERID();

    public abstract void setF_USERID(String f_USERID);

    public abstract String getF_ENTITLEMENTTYPE();

    public abstract void setF_ENTITLEMENTTYPE(String f_ENTITLEMENTTYPE);

    public abstract String getF_PERMISSIONNAME();

    public abstract void setF_PERMISSIONNAME(String f_PERMISSIONNAME);

    public abstract String getF_PERMISSIONID();

    public abstract void setF_PERMISSIONID(String f_PERMISSIONID);

    public abstract String getF_ENTITLEMENTVALUE();

    public abstract void setF_ENTITLEMENTVALUE(String f_ENTITLEMENTVALUE);

    public abstract String getF_USERNAME();

    public abstract void setF_USERNAME(String f_USERNAME);

    public abstract String getF_APPLICATIONID();

    public abstract void setF_APPLICATIONID(String f_APPLICATIONID);
}
