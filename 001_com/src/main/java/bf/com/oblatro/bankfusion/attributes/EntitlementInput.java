/*
 * A serializable bean with five strings: an entitlement type, a user name, a group name, a
 * permission name and a zone. Each is stored and returned unchanged through its own setter and
 * getter, and all are null until set.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The input of an entitlement operation: the entitlement type, the user or group it applies to, the
 * permission and the zone.
 */
public class EntitlementInput implements java.io.Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable.
     */
    private static final long serialVersionUID = 1L;

    private String _entitlementType;

    /**
     * The user and group fields are independent. The class allows both to be set or both to stay
     * null.
     */
    private String _userName;

    private String _groupName;

    private String _permissionName;

    private String _ZONE;

    public EntitlementInput() {
    }

    public String getEntitlementType() {
        return this._entitlementType;
    }

    public void setEntitlementType(final String vEntitlementType) {
        this._entitlementType = vEntitlementType;
    }

    public String getUserName() {
        return this._userName;
    }

    public void setUserName(final String vUserName) {
        this._userName = vUserName;
    }

    public String getGroupName() {
        return this._groupName;
    }

    public void setGroupName(final String vGroupName) {
        this._groupName = vGroupName;
    }

    public String getPermissionName() {
        return this._permissionName;
    }

    public void setPermissionName(final String vPermissionName) {
        this._permissionName = vPermissionName;
    }

    public String getZONE() {
        return this._ZONE;
    }

    public void setZONE(final String vZONE) {
        this._ZONE = vZONE;
    }
}
