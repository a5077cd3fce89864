package bf.com.oblatro.bankfusion.attributes;

/**
 * A zone of a user: its display name, prefix and whether it is the user's default zone.
 */
public class UserZone implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _displayName;

    private String _prefix;

    private boolean _isDefault;

    public UserZone() {
    }

    public String getDisplayName() {
        return this._displayName;
    }

    public void setDisplayName(final String vDisplayName) {
        this._displayName = vDisplayName;
    }

    public String getPrefix() {
        return this._prefix;
    }

    public void setPrefix(final String vPrefix) {
        this._prefix = vPrefix;
    }

    public boolean getIsDefault() {
        return this._isDefault;
    }

    public void setIsDefault(final boolean vIsDefault) {
        this._isDefault = vIsDefault;
    }
}
