package bf.com.oblatro.bankfusion.attributes;

/**
 * The supervisor groups of a user: the supervisor group ID and the group names.
 */
public class SupervisorGroupListDetails implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private int _supervisorGroupId;

    private java.util.List<String> _supervisorGroupListList = new java.util.ArrayList<String>();

    public SupervisorGroupListDetails() {
    }

    public int getSupervisorGroupId() {
        return this._supervisorGroupId;
    }

    public void setSupervisorGroupId(final int vSupervisorGroupId) {
        this._supervisorGroupId = vSupervisorGroupId;
    }

    public void addSupervisorGroupList(final String vSupervisorGroupList) {
        this._supervisorGroupListList.add(vSupervisorGroupList);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addSupervisorGroupList(final int index, final String vSupervisorGroupList) {
        this._supervisorGroupListList.add(index, vSupervisorGroupList);
    }

    /**
     * @return a copy of the supervisorGroupList elements as an array
     */
    public String[] getSupervisorGroupList() {
        return this._supervisorGroupListList.toArray(new String[0]);
    }
}
