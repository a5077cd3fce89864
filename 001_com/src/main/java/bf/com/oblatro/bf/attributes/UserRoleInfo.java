/*
 * Holds one user's name, role and type with a selection flag, as a serializable bean of four
 * getter and setter pairs with no checks.
 */
package bf.com.oblatro.bf.attributes;

/**
 * A user in an organisation group (role), with the selection flag of a list row.
 */
public class UserRoleInfo implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A Boolean object, so the flag can be null as well as true or false; testing a null
     * getSELECT() in an if throws NullPointerException.
     */
    private Boolean _SELECT;
    private String _USERNAME;
    private String _USERROLE;
    private String _USERTYPE;

    public Boolean getSELECT() {
        return _SELECT;
    }

    public void setSELECT(Boolean SELECT) {
        _SELECT = SELECT;
    }

    public String getUSERNAME() {
        return _USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        _USERNAME = USERNAME;
    }

    public String getUSERROLE() {
        return _USERROLE;
    }

    public void setUSERROLE(String USERROLE) {
        _USERROLE = USERROLE;
    }

    public String getUSERTYPE() {
        return _USERTYPE;
    }

    public void setUSERTYPE(String USERTYPE) {
        _USERTYPE = USERTYPE;
    }
}
