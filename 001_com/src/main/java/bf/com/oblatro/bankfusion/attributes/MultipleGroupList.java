package bf.com.oblatro.bankfusion.attributes;

/**
 * A list of groups (roles): one {@link GroupName} per group.
 */
public class MultipleGroupList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<GroupName> _multipleGroupListList = new java.util.ArrayList<GroupName>();

    public MultipleGroupList() {
    }

    public void addMultipleGroupList(final GroupName vMultipleGroupList) {
        this._multipleGroupListList.add(vMultipleGroupList);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addMultipleGroupList(final int index, final GroupName vMultipleGroupList) {
        this._multipleGroupListList.add(index, vMultipleGroupList);
    }

    /**
     * @return a copy of the multipleGroupList elements as an array
     */
    public GroupName[] getMultipleGroupList() {
        return this._multipleGroupListList.toArray(new GroupName[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public GroupName getMultipleGroupList(final int index) {
        return this._multipleGroupListList.get(index);
    }

    public int getMultipleGroupListCount() {
        return this._multipleGroupListList.size();
    }
}
