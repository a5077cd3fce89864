/*
 * Holds one string key and one string value in a serializable bean; both stay null until their
 * setters run, and each setter stores what it is given without any check.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A property by its key and value.
 */
public class Property implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _key;

    private String _value;

    public Property() {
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
