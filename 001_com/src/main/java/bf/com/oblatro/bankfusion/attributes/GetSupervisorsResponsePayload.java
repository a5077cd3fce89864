package bf.com.oblatro.bankfusion.attributes;

/**
 * The supervisors found for a user: one name per supervisor.
 */
public class GetSupervisorsResponsePayload implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<String> _supervisorsListList = new java.util.ArrayList<String>();

    public GetSupervisorsResponsePayload() {
    }

    public void addSupervisorsList(final String vSupervisorsList) {
        this._supervisorsListList.add(vSupervisorsList);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addSupervisorsList(final int index, final String vSupervisorsList) {
        this._supervisorsListList.add(index, vSupervisorsList);
    }

    /**
     * @return a copy of the supervisorsList elements as an array
     */
    public String[] getSupervisorsList() {
        return this._supervisorsListList.toArray(new String[0]);
    }

    /**
     * Replaces all supervisorsList elements with those of the array.
     */
    public void setSupervisorsList(final String[] vSupervisorsListArray) {
        this._supervisorsListList.clear();
        for (int i = 0; i < vSupervisorsListArray.length; i++) {
            this._supervisorsListList.add(vSupervisorsListArray[i]);
        }
    }
}
