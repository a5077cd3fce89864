/*
 * Carries a single permission name string in a serializable bean; it starts null and the setter
 * stores whatever string it gets, null included.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A permission name to query.
 */
public class QueryforPermissionName implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _PERMISSIONNAME;

    public QueryforPermissionName() {
    }

    public String getPERMISSIONNAME() {
        return this._PERMISSIONNAME;
    }

    public void setPERMISSIONNAME(final String vPERMISSIONNAME) {
        this._PERMISSIONNAME = vPERMISSIONNAME;
    }
}
