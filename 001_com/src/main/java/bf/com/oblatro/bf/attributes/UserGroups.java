package bf.com.oblatro.bf.attributes;

/**
 * An organisation group (role) of a user.
 */
public class UserGroups implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _group;

    public String getGroup() {
        return _group;
    }

    public void setGroup(String group) {
        _group = group;
    }
}
