/*
 * Pairs the values of one pick list entry with its description as a serializable bean.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * One pick list entry: its values and description.
 */
public class PickList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Declared as Object, so any value type is accepted, and serializing the entry works only if
     * that value is serializable or null.
     */
    private Object _values;

    private String _description;

    public PickList() {
    }

    public Object getValues() {
        return this._values;
    }

    public void setValues(final Object vValues) {
        this._values = vValues;
    }

    public String getDescription() {
        return this._description;
    }

    public void setDescription(final String vDescription) {
        this._description = vDescription;
    }
}
