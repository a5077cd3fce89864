package bf.com.oblatro.bankfusion.attributes;

/**
 * One change to an application's versions: the version to amend and its new value.
 */
public class AmendVersion implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _versionToAmend;

    private String _newValue;

    public AmendVersion() {
    }

    public String getVersionToAmend() {
        return this._versionToAmend;
    }

    public void setVersionToAmend(final String vVersionToAmend) {
        this._versionToAmend = vVersionToAmend;
    }

    public String getNewValue() {
        return this._newValue;
    }

    public void setNewValue(final String vNewValue) {
        this._newValue = vNewValue;
    }
}
