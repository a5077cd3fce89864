/*
 * Holds one request to change a role's supervisor roles as a serializable bean. It carries a role
 * name, an escalation role, and two nested objects with the supervisor roles to add and to remove.
 * Each field starts null and is read and written only through its getter and setter, with no
 * checks, so callers decide which fields must be filled.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A change to the supervisor roles of a role: the role, its escalation role and the supervisor
 * roles to add and to remove.
 */
public class MaintainSupervisorRoles implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _roleName;

    private String _escalationRole;

    /**
     * The getter returns this same instance, not a copy, so changes made through the returned
     * object show here too.
     */
    private AddSupervisorRoles _addSupervisorRoles;

    private RemoveSupervisorRoles _removeSupervisorRoles;

    public MaintainSupervisorRoles() {
    }

    public String getRoleName() {
        return this._roleName;
    }

    public void setRoleName(final String vRoleName) {
        this._roleName = vRoleName;
    }

    public String getEscalationRole() {
        return this._escalationRole;
    }

    public void setEscalationRole(final String vEscalationRole) {
        this._escalationRole = vEscalationRole;
    }

    public AddSupervisorRoles getAddSupervisorRoles() {
        return this._addSupervisorRoles;
    }

    public void setAddSupervisorRoles(final AddSupervisorRoles vAddSupervisorRoles) {
        this._addSupervisorRoles = vAddSupervisorRoles;
    }

    public RemoveSupervisorRoles getRemoveSupervisorRoles() {
        return this._removeSupervisorRoles;
    }

    public void setRemoveSupervisorRoles(final RemoveSupervisorRoles vRemoveSupervisorRoles) {
        this._removeSupervisorRoles = vRemoveSupervisorRoles;
    }
}
