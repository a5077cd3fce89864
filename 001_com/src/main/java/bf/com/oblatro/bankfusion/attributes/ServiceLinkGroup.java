package bf.com.oblatro.bankfusion.attributes;

/**
 * A group of service links in the navigation panel: its name, display name, status, whether it is
 * open and its links.
 */
public class ServiceLinkGroup implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _groupName;

    private String _groupDisplayName;

    private String _status;

    private boolean _open;

    private java.util.List<ServiceLink> _linksList = new java.util.ArrayList<ServiceLink>();

    public ServiceLinkGroup() {
    }

    public String getGroupName() {
        return this._groupName;
    }

    public void setGroupName(final String vGroupName) {
        this._groupName = vGroupName;
    }

    public String getGroupDisplayName() {
        return this._groupDisplayName;
    }

    public void setGroupDisplayName(final String vGroupDisplayName) {
        this._groupDisplayName = vGroupDisplayName;
    }

    public String getStatus() {
        return this._status;
    }

    public void setStatus(final String vStatus) {
        this._status = vStatus;
    }

    public boolean getOpen() {
        return this._open;
    }

    public void setOpen(final boolean vOpen) {
        this._open = vOpen;
    }

    public void addLinks(final ServiceLink vLinks) {
        this._linksList.add(vLinks);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addLinks(final int index, final ServiceLink vLinks) {
        this._linksList.add(index, vLinks);
    }

    /**
     * @return a copy of the links elements as an array
     */
    public ServiceLink[] getLinks() {
        return this._linksList.toArray(new ServiceLink[0]);
    }
}
