/*
 * A serializable pair of strings, a data identifier and a password. Each is stored as given by its
 * setter and returned unchanged by its getter, and both are null until set.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A request to delete encrypted data: the data identifier and its password.
 */
public class DeleteRequest implements java.io.Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized requests readable.
     */
    private static final long serialVersionUID = 1L;

    private String _dataIdentifier;

    private String _passWord;

    public DeleteRequest() {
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
}
