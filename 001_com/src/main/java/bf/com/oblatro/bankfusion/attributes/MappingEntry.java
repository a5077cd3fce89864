/*
 * Pairs a string key with a value of any type for serialization; both start null and are stored as
 * given.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * One key and value of custom data.
 */
public class MappingEntry implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _key;

    /**
     * Declared as Object, so serializing this entry succeeds only when the value held is itself
     * serializable or null.
     */
    private Object _value;

    public MappingEntry() {
    }

    public String getKey() {
        return this._key;
    }

    public void setKey(final String vKey) {
        this._key = vKey;
    }

    public Object getValue() {
        return this._value;
    }

    public void setValue(final Object vValue) {
        this._value = vValue;
    }
}
