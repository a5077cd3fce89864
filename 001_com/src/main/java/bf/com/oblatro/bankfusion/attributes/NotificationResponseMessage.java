/*
 * Wraps the result text of a notification in a serializable bean; the value starts null and is
 * stored and returned unchanged.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The result text of a notification.
 */
public class NotificationResponseMessage implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _result;

    public NotificationResponseMessage() {
    }

    public String getResult() {
        return this._result;
    }

    public void setResult(final String vResult) {
        this._result = vResult;
    }
}
