package bf.com.oblatro.bankfusion.attributes;

/**
 * The microflow that receives the messages of a given name sent for a task.
 */
public class RecipientMicroflowName implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _messageName;

    private String _microflowName;

    public RecipientMicroflowName() {
    }

    public String getMessageName() {
        return this._messageName;
    }

    public void setMessageName(final String vMessageName) {
        this._messageName = vMessageName;
    }

    public String getMicroflowName() {
        return this._microflowName;
    }

    public void setMicroflowName(final String vMicroflowName) {
        this._microflowName = vMicroflowName;
    }
}
