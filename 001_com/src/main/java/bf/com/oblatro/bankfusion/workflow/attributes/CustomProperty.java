package bf.com.oblatro.bankfusion.workflow.attributes;

/**
 * A custom property of a workflow task: name and value.
 */
public class CustomProperty implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _name;
    private String _value;

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        _value = value;
    }
}
