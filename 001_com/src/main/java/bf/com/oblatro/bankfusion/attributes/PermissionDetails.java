/*
 * Holds the details of one permission as a serializable bean: its name, the ID of its host module,
 * and a short and a long description. Each starts null and is stored and returned as given, with
 * no checks on length or content.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The details of a permission: its name, host module ID and short and long description.
 */
public class PermissionDetails implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _permissionName;

    /**
     * A string ID only; nothing here resolves it to a module or checks that it exists.
     */
    private String _hostModuleID;

    private String _shortDescription;

    private String _longDescription;

    public PermissionDetails() {
    }

    public String getPermissionName() {
        return this._permissionName;
    }

    public void setPermissionName(final String vPermissionName) {
        this._permissionName = vPermissionName;
    }

    public String getHostModuleID() {
        return this._hostModuleID;
    }

    public void setHostModuleID(final String vHostModuleID) {
        this._hostModuleID = vHostModuleID;
    }

    public String getShortDescription() {
        return this._shortDescription;
    }

    public void setShortDescription(final String vShortDescription) {
        this._shortDescription = vShortDescription;
    }

    public String getLongDescription() {
        return this._longDescription;
    }

    public void setLongDescription(final String vLongDescription) {
        this._longDescription = vLongDescription;
    }
}
