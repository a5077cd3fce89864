package bf.com.oblatro.bankfusion.attributes;

/**
 * A list of user, group and permission entries: one {@link UserPermissions} per entry.
 */
public class ListOfPermissions implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<UserPermissions> _LOPList = new java.util.ArrayList<UserPermissions>();

    public ListOfPermissions() {
    }

    public void addLOP(final UserPermissions vLOP) {
        this._LOPList.add(vLOP);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addLOP(final int index, final UserPermissions vLOP) {
        this._LOPList.add(index, vLOP);
    }

    /**
     * @return a copy of the LOP elements as an array
     */
    public UserPermissions[] getLOP() {
        return this._LOPList.toArray(new UserPermissions[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public UserPermissions getLOP(final int index) {
        return this._LOPList.get(index);
    }

    public int getLOPCount() {
        return this._LOPList.size();
    }
}
