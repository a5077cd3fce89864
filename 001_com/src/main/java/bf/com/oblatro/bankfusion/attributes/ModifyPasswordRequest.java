package bf.com.oblatro.bankfusion.attributes;

/**
 * A request to change the password of encrypted data: the data identifier, the current password and
 * the new password.
 */
public class ModifyPasswordRequest implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _dataIdentifier;

    private String _passWord;

    private String _newPassWord;

    public ModifyPasswordRequest() {
    }

    public String getDataIdentifier() {
        return this._dataIdentifier;
    }

    public void setDataIdentifier(final String vDataIdentifier) {
        this._dataIdentifier = vDataIdentifier;
    }

    public String getPassWord() {
        return this._passWord;
    }

    public void setPassWord(final String vPassWord) {
        this._passWord = vPassWord;
    }

    public String getNewPassWord() {
        return this._newPassWord;
    }

    public void setNewPassWord(final String vNewPassWord) {
        this._newPassWord = vNewPassWord;
    }
}
