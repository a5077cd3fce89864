/*
 * A serializable bean with four strings: a permission name, a host module and two descriptions.
 * Each field has a plain getter and setter with no checks, defaults or links between fields, so an
 * instance holds exactly what was last set.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The details of a permission: its name, host module and short and long description.
 */
public class DetailsOfPermission implements java.io.Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized before a compatible change of this class
     * readable afterwards.
     */
    private static final long serialVersionUID = 1L;

    private String _permissionName;

    private String _hostModule;

    private String _shortDescription;

    private String _longDescription;

    public DetailsOfPermission() {
    }

    public String getPermissionName() {
        return this._permissionName;
    }

    public void setPermissionName(final String vPermissionName) {
        this._permissionName = vPermissionName;
    }

    public String getHostModule() {
        return this._hostModule;
    }

    public void setHostModule(final String vHostModule) {
        this._hostModule = vHostModule;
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
