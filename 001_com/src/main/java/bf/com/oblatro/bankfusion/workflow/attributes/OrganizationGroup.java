/*
 * Pairs a group name with a user name in a serializable bean. Both Strings are stored and returned
 * as given and stay null until set.
 */
package bf.com.oblatro.bankfusion.workflow.attributes;

/**
 * A pair of an organisation group (role) and one of its users.
 */
public class OrganizationGroup implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The two names are independent fields, and nothing here checks that the user belongs to the
     * group.
     */
    private String _ORGANISATIONGROUP_GROUPNAME;
    private String _ORGANISATIONGROUPUSER_USERNAME;

    public String getORGANISATIONGROUP_GROUPNAME() {
        return _ORGANISATIONGROUP_GROUPNAME;
    }

    public void setORGANISATIONGROUP_GROUPNAME(String ORGANISATIONGROUP_GROUPNAME) {
        _ORGANISATIONGROUP_GROUPNAME = ORGANISATIONGROUP_GROUPNAME;
    }

    public String getORGANISATIONGROUPUSER_USERNAME() {
        return _ORGANISATIONGROUPUSER_USERNAME;
    }

    public void setORGANISATIONGROUPUSER_USERNAME(String ORGANISATIONGROUPUSER_USERNAME) {
        _ORGANISATIONGROUPUSER_USERNAME = ORGANISATIONGROUPUSER_USERNAME;
    }
}
