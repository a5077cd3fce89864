package bf.com.oblatro.bf.attributes;

/**
 * One parameter of a validation event: the value with its data type, and the date format or currency
 * code used to format it for the message.
 */
public class EventParam implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private Object _value;
    private String _dataType;
    private String _dateFormat;
    private String _currencyCode;

    public Object getValue() {
        return _value;
    }

    public void setValue(Object value) {
        _value = value;
    }

    public String getDataType() {
        return _dataType;
    }

    public void setDataType(String dataType) {
        _dataType = dataType;
    }

    public String getDateFormat() {
        return _dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        _dateFormat = dateFormat;
    }

    public String getCurrencyCode() {
        return _currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        _currencyCode = currencyCode;
    }
}
