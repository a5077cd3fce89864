package bf.com.oblatro.bankfusion.attributes;

/**
 * The navigation links of a process: one {@link ServiceLinkGroup} per group.
 */
public class ProcessNavigationLinks implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<ServiceLinkGroup> _groupsList = new java.util.ArrayList<ServiceLinkGroup>();

    public ProcessNavigationLinks() {
    }

    public void addGroups(final ServiceLinkGroup vGroups) {
        this._groupsList.add(vGroups);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addGroups(final int index, final ServiceLinkGroup vGroups) {
        this._groupsList.add(index, vGroups);
    }

    /**
     * @return a copy of the groups elements as an array
     */
    public ServiceLinkGroup[] getGroups() {
        return this._groupsList.toArray(new ServiceLinkGroup[0]);
    }
}
