/*
 * Carries three strings for a store operation (a data identifier, a user name and a password) in a
 * serializable bean whose setters store each value as given, null included.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A request to store encrypted data: the data identifier, the user name and the password.
 */
public class StoreRequest implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The getters return these fields directly, so a field that was never set comes back as null.
     */
    private String _dataIdentifier;

    private String _userName;

    private String _passWord;

    public StoreRequest() {
    }

    public String getDataIdentifier() {
        return this._dataIdentifier;
    }

    public void setDataIdentifier(final String vDataIdentifier) {
        this._dataIdentifier = vDataIdentifier;
    }

    public String getUserName() {
        return this._userName;
    }

    public void setUserName(final String vUserName) {
        this._userName = vUserName;
    }

    public String getPassWord() {
        return this._passWord;
    }

    public void setPassWord(final String vPassWord) {
        this._passWord = vPassWord;
    }
}
