/*
 * A mutable serializable bean of seven Strings, each null until its setter runs. Its getters and
 * setters neither trim nor check values. This class keeps no rule on which fields must be set
 * together and no fixed set of allowed entitlementType values.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * An entitlement of a user to add or remove: the user, group, permission, zone, the entitlement
 * type and value and its description.
 */
public class UserEntitlementInput implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _userName;

    private String _groupName;

    private String _permissionName;

    private String _ZONE;

    /**
     * entitlementType and entitlementValue are free-form Strings. No code here relates the value
     * to the type or parses it.
     */
    private String _entitlementType;

    private String _entitlementValue;

    private String _DESCRIPTION;

    public UserEntitlementInput() {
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

    public String getEntitlementType() {
        return this._entitlementType;
    }

    public void setEntitlementType(final String vEntitlementType) {
        this._entitlementType = vEntitlementType;
    }

    public String getEntitlementValue() {
        return this._entitlementValue;
    }

    public void setEntitlementValue(final String vEntitlementValue) {
        this._entitlementValue = vEntitlementValue;
    }

    public String getDESCRIPTION() {
        return this._DESCRIPTION;
    }

    public void setDESCRIPTION(final String vDESCRIPTION) {
        this._DESCRIPTION = vDESCRIPTION;
    }
}
