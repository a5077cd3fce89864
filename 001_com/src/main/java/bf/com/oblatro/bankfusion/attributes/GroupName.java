/*
 * A serializable bean that holds one group name string, null until setGROUPNAME is called and
 * returned unchanged by its getter.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A group (role) by its name.
 */
public class GroupName implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _GROUPNAME;

    public GroupName() {
    }

    public String getGROUPNAME() {
        return this._GROUPNAME;
    }

    public void setGROUPNAME(final String vGROUPNAME) {
        this._GROUPNAME = vGROUPNAME;
    }
}
