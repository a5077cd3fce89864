/*
 * Three Strings, each null until set, with plain accessors that check nothing. A user, group and
 * permission stored here are therefore not verified to belong together.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A user, a group and a permission of the group.
 */
public class UserPermissions implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * userName and groupName share names with fields of UserEntitlementInput, but nothing here
     * links the two classes.
     */
    private String _userName;

    private String _groupName;

    private String _perMissionName;

    public UserPermissions() {
    }

    public String getUserName() {
        return this._userName;
    }

    public void setUserName(final String vUserName) {
        this._userName = vUserName;
    }

    public String getGroupName() {
        return this._groupName;
    }

    public void setGroupName(final String vGroupName) {
        this._groupName = vGroupName;
    }

    public String getPerMissionName() {
        return this._perMissionName;
    }

    public void setPerMissionName(final String vPerMissionName) {
        this._perMissionName = vPerMissionName;
    }
}
