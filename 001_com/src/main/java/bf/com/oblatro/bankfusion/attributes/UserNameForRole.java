package bf.com.oblatro.bankfusion.attributes;

/**
 * A user of a role, by the user name.
 */
public class UserNameForRole implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _USERNAME;

    public UserNameForRole() {
    }

    public String getUSERNAME() {
        return this._USERNAME;
    }

    public void setUSERNAME(final String vUSERNAME) {
        this._USERNAME = vUSERNAME;
    }
}
