/*
 * A serializable bean with five strings: an identifier, a user name, cipher text, cipher
 * parameters and a decrypted password. Each is stored by its setter and returned unchanged by its
 * getter. No field is computed from another, so the class neither encrypts nor decrypts anything.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * Encrypted data as stored: its identifier, user name, cipher text, cipher parameters and the
 * decrypted password.
 */
public class EncryptedData implements java.io.Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible changes.
     */
    private static final long serialVersionUID = 1L;

    private String _identifier;

    private String _userName;

    private String _cipherText;

    private String _cipherParameters;

    /**
     * Set on its own like every other field. Nothing here fills it from _cipherText or
     * _cipherParameters.
     */
    private String _decryptedPassword;

    public EncryptedData() {
    }

    public String getIdentifier() {
        return this._identifier;
    }

    public void setIdentifier(final String vIdentifier) {
        this._identifier = vIdentifier;
    }

    public String getUserName() {
        return this._userName;
    }

    public void setUserName(final String vUserName) {
        this._userName = vUserName;
    }

    public String getCipherText() {
        return this._cipherText;
    }

    public void setCipherText(final String vCipherText) {
        this._cipherText = vCipherText;
    }

    public String getCipherParameters() {
        return this._cipherParameters;
    }

    public void setCipherParameters(final String vCipherParameters) {
        this._cipherParameters = vCipherParameters;
    }

    public String getDecryptedPassword() {
        return this._decryptedPassword;
    }

    public void setDecryptedPassword(final String vDecryptedPassword) {
        this._decryptedPassword = vDecryptedPassword;
    }
}
