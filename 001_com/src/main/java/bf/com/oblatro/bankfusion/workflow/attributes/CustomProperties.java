package bf.com.oblatro.bankfusion.workflow.attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom properties of a workflow task.
 */
public class CustomProperties implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private List<CustomProperty> _customPropertyList = new ArrayList<CustomProperty>();

    public void addCustomProperty(CustomProperty vCustomProperty) {
        _customPropertyList.add(vCustomProperty);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addCustomProperty(int index, CustomProperty vCustomProperty) {
        _customPropertyList.add(index, vCustomProperty);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public CustomProperty[] getCustomProperty() {
        return _customPropertyList.toArray(new CustomProperty[_customPropertyList.size()]);
    }
}
