package bf.com.oblatro.bankfusion.attributes;

/**
 * A list of offline permissions: one {@link OFFLinePermission} per permission.
 */
public class OFFLinePermissionList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<OFFLinePermission> _permNameList = new java.util.ArrayList<OFFLinePermission>();

    public OFFLinePermissionList() {
    }

    public void addPermName(final OFFLinePermission vPermName) {
        this._permNameList.add(vPermName);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addPermName(final int index, final OFFLinePermission vPermName) {
        this._permNameList.add(index, vPermName);
    }

    /**
     * @return a copy of the permName elements as an array
     */
    public OFFLinePermission[] getPermName() {
        return this._permNameList.toArray(new OFFLinePermission[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public OFFLinePermission getPermName(final int index) {
        return this._permNameList.get(index);
    }

    public int getPermNameCount() {
        return this._permNameList.size();
    }
}
