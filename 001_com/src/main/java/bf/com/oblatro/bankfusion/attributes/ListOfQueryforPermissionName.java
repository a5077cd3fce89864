package bf.com.oblatro.bankfusion.attributes;

/**
 * The permission names to query: one {@link QueryforPermissionName} per permission.
 */
public class ListOfQueryforPermissionName implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<QueryforPermissionName> _LOPList = new java.util.ArrayList<QueryforPermissionName>();

    public ListOfQueryforPermissionName() {
    }

    public void addLOP(final QueryforPermissionName vLOP) {
        this._LOPList.add(vLOP);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addLOP(final int index, final QueryforPermissionName vLOP) {
        this._LOPList.add(index, vLOP);
    }

    /**
     * @return a copy of the LOP elements as an array
     */
    public QueryforPermissionName[] getLOP() {
        return this._LOPList.toArray(new QueryforPermissionName[0]);
    }
}
