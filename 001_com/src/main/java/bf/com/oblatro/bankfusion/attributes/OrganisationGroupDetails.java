/*
 * Describes one organisation group as a serializable bean: its name, display name, description and
 * the ID of its parent group. All four values start null and are stored as given.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The details of an organisation group (role): its name, display name, description and the ID of
 * its parent group.
 */
public class OrganisationGroupDetails implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _groupName;

    private String _groupDisplayName;

    private String _groupDescription;

    /**
     * Holds the parent only as an ID string, not as a reference to another
     * OrganisationGroupDetails; the setter accepts null and does not check that the ID exists.
     */
    private String _groupParentID;

    public OrganisationGroupDetails() {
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

    public String getGroupDescription() {
        return this._groupDescription;
    }

    public void setGroupDescription(final String vGroupDescription) {
        this._groupDescription = vGroupDescription;
    }

    public String getGroupParentID() {
        return this._groupParentID;
    }

    public void setGroupParentID(final String vGroupParentID) {
        this._groupParentID = vGroupParentID;
    }
}
