package bf.com.oblatro.bankfusion.attributes;

/**
 * A role of a user, by the group name.
 */
public class RoleNameForUser implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _GROUPNAME;

    public RoleNameForUser() {
    }

    public String getGROUPNAME() {
        return this._GROUPNAME;
    }

    public void setGROUPNAME(final String vGROUPNAME) {
        this._GROUPNAME = vGROUPNAME;
    }
}
