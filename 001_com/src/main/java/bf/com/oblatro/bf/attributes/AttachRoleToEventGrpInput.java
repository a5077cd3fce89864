package bf.com.oblatro.bf.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * Input of the steps that attach organisation groups (roles) to an event group: the event group and
 * the groups to attach.
 */
public class AttachRoleToEventGrpInput implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private EventGroupID _eventGroup;
    private List<Group> _orgGroupNamesList = new ArrayList<Group>();

    public EventGroupID getEventGroup() {
        return _eventGroup;
    }

    public void setEventGroup(EventGroupID eventGroup) {
        _eventGroup = eventGroup;
    }

    public void addOrgGroupNames(Group vOrgGroupNames) {
        _orgGroupNamesList.add(vOrgGroupNames);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addOrgGroupNames(int index, Group vOrgGroupNames) {
        _orgGroupNamesList.add(index, vOrgGroupNames);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public Group[] getOrgGroupNames() {
        return _orgGroupNamesList.toArray(new Group[_orgGroupNamesList.size()]);
    }

    public int getOrgGroupNamesCount() {
        return _orgGroupNamesList.size();
    }
}
