package bf.com.oblatro.bankfusion.attributes;

/**
 * A user or role concerned by a permission change and the type of the event.
 */
public class UserRoleNotification implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _userOrRoleName;

    private String _eventType;

    public UserRoleNotification() {
    }

    public String getUserOrRoleName() {
        return this._userOrRoleName;
    }

    public void setUserOrRoleName(final String vUserOrRoleName) {
        this._userOrRoleName = vUserOrRoleName;
    }

    public String getEventType() {
        return this._eventType;
    }

    public void setEventType(final String vEventType) {
        this._eventType = vEventType;
    }
}
