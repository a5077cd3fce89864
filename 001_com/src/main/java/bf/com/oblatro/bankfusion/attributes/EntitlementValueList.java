package bf.com.oblatro.bankfusion.attributes;

/**
 * A list of entitlement values: one {@link EntitlementValue} per value.
 */
public class EntitlementValueList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<EntitlementValue> _entitlementValueListList = new java.util.ArrayList<EntitlementValue>();

    public EntitlementValueList() {
    }

    public void addEntitlementValueList(final EntitlementValue vEntitlementValueList) {
        this._entitlementValueListList.add(vEntitlementValueList);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addEntitlementValueList(final int index, final EntitlementValue vEntitlementValueList) {
        this._entitlementValueListList.add(index, vEntitlementValueList);
    }

    /**
     * @return a copy of the entitlementValueList elements as an array
     */
    public EntitlementValue[] getEntitlementValueList() {
        return this._entitlementValueListList.toArray(new EntitlementValue[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public EntitlementValue getEntitlementValueList(final int index) {
        return this._entitlementValueListList.get(index);
    }

    public int getEntitlementValueListCount() {
        return this._entitlementValueListList.size();
    }
}
