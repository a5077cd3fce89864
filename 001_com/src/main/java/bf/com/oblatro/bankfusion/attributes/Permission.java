/*
 * Wraps one permission name in a serializable bean; it starts null and the setter stores any value
 * given.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A permission by its name.
 */
public class Permission implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _permissionName;

    public Permission() {
    }

    public String getPermissionName() {
        return this._permissionName;
    }

    public void setPermissionName(final String vPermissionName) {
        this._permissionName = vPermissionName;
    }
}
