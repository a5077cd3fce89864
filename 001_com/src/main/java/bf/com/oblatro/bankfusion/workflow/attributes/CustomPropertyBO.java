package bf.com.oblatro.bankfusion.workflow.attributes;

/**
 * A custom property to set on the workflow task with the given task instance ID (tkiid).
 */
public class CustomPropertyBO implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _tkiid;
    private String _propertyName;
    private String _propertyValue;

    public String getTkiid() {
        return _tkiid;
    }

    public void setTkiid(String tkiid) {
        _tkiid = tkiid;
    }

    public String getPropertyName() {
        return _propertyName;
    }

    public void setPropertyName(String propertyName) {
        _propertyName = propertyName;
    }

    public String getPropertyValue() {
        return _propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        _propertyValue = propertyValue;
    }
}
