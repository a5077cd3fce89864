/*
 * Pairs a name with a value of any type. Neither is checked, both start null, and the value must
 * be serializable, or null, for this object to serialize.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * One user-defined field of a BO instance: its name and its value.
 */
public class UserDefinedFld implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _fieldName;

    private java.lang.Object _fieldValue;

    public UserDefinedFld() {
    }

    public String getFieldName() {
        return this._fieldName;
    }

    public void setFieldName(final String vFieldName) {
        this._fieldName = vFieldName;
    }

    public java.lang.Object getFieldValue() {
        return this._fieldValue;
    }

    public void setFieldValue(final java.lang.Object vFieldValue) {
        this._fieldValue = vFieldValue;
    }
}
