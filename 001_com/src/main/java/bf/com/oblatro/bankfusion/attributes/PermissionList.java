package bf.com.oblatro.bankfusion.attributes;

/**
 * A list of permissions: one {@link Permission} per permission.
 */
public class PermissionList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<Permission> _permissionNameList = new java.util.ArrayList<Permission>();

    public PermissionList() {
    }

    public void addPermissionName(final Permission vPermissionName) {
        this._permissionNameList.add(vPermissionName);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addPermissionName(final int index, final Permission vPermissionName) {
        this._permissionNameList.add(index, vPermissionName);
    }

    /**
     * @return a copy of the permissionName elements as an array
     */
    public Permission[] getPermissionName() {
        return this._permissionNameList.toArray(new Permission[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public Permission getPermissionName(final int index) {
        return this._permissionNameList.get(index);
    }

    public int getPermissionNameCount() {
        return this._permissionNameList.size();
    }
}
