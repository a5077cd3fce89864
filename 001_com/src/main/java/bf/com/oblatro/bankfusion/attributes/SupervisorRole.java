/*
 * Wraps one role name string in a serializable bean so RemoveSupervisorRoles can list supervisor
 * roles; the name stays null until setSupervisorRole stores it.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A supervisor role by its name.
 */
public class SupervisorRole implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _supervisorRole;

    public SupervisorRole() {
    }

    public String getSupervisorRole() {
        return this._supervisorRole;
    }

    public void setSupervisorRole(final String vSupervisorRole) {
        this._supervisorRole = vSupervisorRole;
    }
}
