package bf.com.oblatro.bankfusion.attributes;

/**
 * One change to an application's modules: the module to amend and its new value.
 */
public class AmendModule implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _moduleToAmend;

    private String _newValue;

    public AmendModule() {
    }

    public String getModuleToAmend() {
        return this._moduleToAmend;
    }

    public void setModuleToAmend(final String vModuleToAmend) {
        this._moduleToAmend = vModuleToAmend;
    }

    public String getNewValue() {
        return this._newValue;
    }

    public void setNewValue(final String vNewValue) {
        this._newValue = vNewValue;
    }
}
