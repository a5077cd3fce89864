/*
 * Wraps one user ID string in a serializable bean; RemoveSupervisorsID collects these, one per
 * supervisor, and the field stays null until set.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A supervisor by the user ID.
 */
public class SupervisorID implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _USERID;

    public SupervisorID() {
    }

    public String getUSERID() {
        return this._USERID;
    }

    public void setUSERID(final String vUSERID) {
        this._USERID = vUSERID;
    }
}
