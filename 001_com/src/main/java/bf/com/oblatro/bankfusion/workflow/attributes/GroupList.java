package bf.com.oblatro.bankfusion.workflow.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of pairs of an organisation group (role) and one of its users.
 */
public class GroupList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<OrganizationGroup> _groupsList = new ArrayList<OrganizationGroup>();

    public void addGroups(OrganizationGroup vGroups) {
        _groupsList.add(vGroups);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addGroups(int index, OrganizationGroup vGroups) {
        _groupsList.add(index, vGroups);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public OrganizationGroup[] getGroups() {
        return _groupsList.toArray(new OrganizationGroup[_groupsList.size()]);
    }
}
