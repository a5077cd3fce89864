package bf.com.oblatro.bankfusion.attributes;

/**
 * The supervisors to be removed from a user: one {@link SupervisorID} per supervisor.
 */
public class RemoveSupervisorsID implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<SupervisorID> _supervisorIDList = new java.util.ArrayList<SupervisorID>();

    public RemoveSupervisorsID() {
    }

    public void addSupervisorID(final SupervisorID vSupervisorID) {
        this._supervisorIDList.add(vSupervisorID);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addSupervisorID(final int index, final SupervisorID vSupervisorID) {
        this._supervisorIDList.add(index, vSupervisorID);
    }

    /**
     * @return a copy of the supervisorID elements as an array
     */
    public SupervisorID[] getSupervisorID() {
        return this._supervisorIDList.toArray(new SupervisorID[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public SupervisorID getSupervisorID(final int index) {
        return this._supervisorIDList.get(index);
    }

    public int getSupervisorIDCount() {
        return this._supervisorIDList.size();
    }
}
