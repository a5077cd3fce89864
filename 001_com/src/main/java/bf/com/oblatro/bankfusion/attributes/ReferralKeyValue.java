package bf.com.oblatro.bankfusion.attributes;

/**
 * One key and value of the data shown with a referral task.
 */
public class ReferralKeyValue implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _key;

    private String _value;

    public ReferralKeyValue() {
    }

    public String getKey() {
        return this._key;
    }

    public void setKey(final String vKey) {
        this._key = vKey;
    }

    public String getValue() {
        return this._value;
    }

    public void setValue(final String vValue) {
        this._value = vValue;
    }
}
