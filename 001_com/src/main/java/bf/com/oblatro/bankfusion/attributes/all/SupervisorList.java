package bf.com.oblatro.bankfusion.attributes.all;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of supervisors.
 */
public class SupervisorList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<Supervisor> _supervisorListList = new ArrayList<Supervisor>();

    public void addSupervisorList(Supervisor vSupervisorList) {
        _supervisorListList.add(vSupervisorList);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addSupervisorList(int index, Supervisor vSupervisorList) {
        _supervisorListList.add(index, vSupervisorList);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public Supervisor[] getSupervisorList() {
        return _supervisorListList.toArray(new Supervisor[_supervisorListList.size()]);
    }

    public int getSupervisorListCount() {
        return _supervisorListList.size();
    }
}
