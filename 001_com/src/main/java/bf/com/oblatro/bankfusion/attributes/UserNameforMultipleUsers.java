/*
 * Wraps one name String that starts null. setNAME stores any value, including null or empty,
 * without a check.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A user by name.
 */
public class UserNameforMultipleUsers implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _NAME;

    public UserNameforMultipleUsers() {
    }

    public String getNAME() {
        return this._NAME;
    }

    public void setNAME(final String vNAME) {
        this._NAME = vNAME;
    }
}
