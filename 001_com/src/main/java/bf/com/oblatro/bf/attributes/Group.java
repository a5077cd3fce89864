/*
 * Wraps one group name string as a serializable bean; the value is null until set and is stored
 * without any check.
 */
package bf.com.oblatro.bf.attributes;

/**
 * The name of an organisation group (role).
 */
public class Group implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _groupName;

    public String getGroupName() {
        return _groupName;
    }

    public void setGroupName(String groupName) {
        _groupName = groupName;
    }
}
