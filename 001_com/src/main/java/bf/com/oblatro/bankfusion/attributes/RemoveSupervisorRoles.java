package bf.com.oblatro.bankfusion.attributes;

/**
 * The supervisor roles to be removed from a role: one {@link SupervisorRole} per supervisor.
 */
public class RemoveSupervisorRoles implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<SupervisorRole> _supervisorsList = new java.util.ArrayList<SupervisorRole>();

    public RemoveSupervisorRoles() {
    }

    public void addSupervisors(final SupervisorRole vSupervisors) {
        this._supervisorsList.add(vSupervisors);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addSupervisors(final int index, final SupervisorRole vSupervisors) {
        this._supervisorsList.add(index, vSupervisors);
    }

    /**
     * @return a copy of the supervisors elements as an array
     */
    public SupervisorRole[] getSupervisors() {
        return this._supervisorsList.toArray(new SupervisorRole[0]);
    }

    /**
     * Replaces all supervisors elements with those of the array.
     */
    public void setSupervisors(final SupervisorRole[] vSupervisorsArray) {
        this._supervisorsList.clear();
        for (int i = 0; i < vSupervisorsArray.length; i++) {
            this._supervisorsList.add(vSupervisorsArray[i]);
        }
    }
}
