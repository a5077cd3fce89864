/*
 * A serializable bean with six independent strings describing an entitlement: the user,
 * application, process, permission, type and value. Each has a plain getter and setter with no
 * checks or defaults. Every field is null until set, and no field is derived from another.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The details of an entitlement raised as an event: the user, application, process, permission and
 * the entitlement type and value.
 */
public class EntitlementDetails implements java.io.Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized before a compatible class change
     * readable afterwards.
     */
    private static final long serialVersionUID = 1L;

    private String _userName;

    private String _applicationID;

    private String _processName;

    private String _permissionName;

    /**
     * The type and value are stored separately, and nothing here checks that the value suits the
     * type.
     */
    private String _entitlementType;

    private String _entitlementValue;

    public EntitlementDetails() {
    }

    public String getUserName() {
        return this._userName;
    }

    public void setUserName(final String vUserName) {
        this._userName = vUserName;
    }

    public String getApplicationID() {
        return this._applicationID;
    }

    public void setApplicationID(final String vApplicationID) {
        this._applicationID = vApplicationID;
    }

    public String getProcessName() {
        return this._processName;
    }

    public void setProcessName(final String vProcessName) {
        this._processName = vProcessName;
    }

    public String getPermissionName() {
        return this._permissionName;
    }

    public void setPermissionName(final String vPermissionName) {
        this._permissionName = vPermissionName;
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
}
