package bf.com.oblatro.bankfusion.attributes;

/**
 * The entries of a pick list: one {@link PickList} per entry.
 */
public class PickListCollection implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<PickList> _pickListCollValuesList = new java.util.ArrayList<PickList>();

    public PickListCollection() {
    }

    public void addPickListCollValues(final PickList vPickListCollValues) {
        this._pickListCollValuesList.add(vPickListCollValues);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addPickListCollValues(final int index, final PickList vPickListCollValues) {
        this._pickListCollValuesList.add(index, vPickListCollValues);
    }

    /**
     * @return a copy of the pickListCollValues elements as an array
     */
    public PickList[] getPickListCollValues() {
        return this._pickListCollValuesList.toArray(new PickList[0]);
    }
}
