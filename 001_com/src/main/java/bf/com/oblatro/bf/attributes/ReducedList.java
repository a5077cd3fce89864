/*
 * Holds one permission name string, not a collection; the value is null until set and is stored
 * unchecked.
 */
package bf.com.oblatro.bf.attributes;

/**
 * A permission named in a security referral.
 */
public class ReducedList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _permissionName;

    public String getPermissionName() {
        return _permissionName;
    }

    public void setPermissionName(String permissionName) {
        _permissionName = permissionName;
    }
}
