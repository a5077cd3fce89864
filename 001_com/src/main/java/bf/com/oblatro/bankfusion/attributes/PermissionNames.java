package bf.com.oblatro.bankfusion.attributes;

/**
 * A list of permission names.
 */
public class PermissionNames implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<String> _permissionNameList = new java.util.ArrayList<String>();

    public PermissionNames() {
    }

    public void addPermissionName(final String vPermissionName) {
        this._permissionNameList.add(vPermissionName);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addPermissionName(final int index, final String vPermissionName) {
        this._permissionNameList.add(index, vPermissionName);
    }

    /**
     * @return a copy of the permissionName elements as an array
     */
    public String[] getPermissionName() {
        return this._permissionNameList.toArray(new String[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public String getPermissionName(final int index) {
        return this._permissionNameList.get(index);
    }

    public int getPermissionNameCount() {
        return this._permissionNameList.size();
    }
}
