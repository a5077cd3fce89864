/*
 * Carries one change to a user's supervisors as a serializable bean: the user ID plus nested
 * objects listing the supervisors to add and to remove. All three fields start null, setters store
 * what they get without checks, and getters hand back the stored references.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A change to the supervisors of a user: the user ID and the supervisors to add and to remove.
 */
public class MaintainUserSupervisor implements java.io.Serializable {

    /**
     * Changing this value makes streams serialized with a different value fail to deserialize with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String _USERID;

    private AddSupervisorsID _addSupervisorsID;

    private RemoveSupervisorsID _removeSupervisorsID;

    public MaintainUserSupervisor() {
    }

    public String getUSERID() {
        return this._USERID;
    }

    public void setUSERID(final String vUSERID) {
        this._USERID = vUSERID;
    }

    public AddSupervisorsID getAddSupervisorsID() {
        return this._addSupervisorsID;
    }

    public void setAddSupervisorsID(final AddSupervisorsID vAddSupervisorsID) {
        this._addSupervisorsID = vAddSupervisorsID;
    }

    public RemoveSupervisorsID getRemoveSupervisorsID() {
        return this._removeSupervisorsID;
    }

    public void setRemoveSupervisorsID(final RemoveSupervisorsID vRemoveSupervisorsID) {
        this._removeSupervisorsID = vRemoveSupervisorsID;
    }
}
