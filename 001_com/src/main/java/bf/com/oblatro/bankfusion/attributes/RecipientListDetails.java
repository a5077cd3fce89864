package bf.com.oblatro.bankfusion.attributes;

/**
 * The recipients of a task message: the names in the recipient list and the ID of the recipients
 * provider that resolves them (0 or null when the names are used as they are).
 */
public class RecipientListDetails implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.lang.Integer _recipientProviderId;

    private java.util.List<java.lang.String> _recipientListList = new java.util.ArrayList<java.lang.String>();

    public RecipientListDetails() {
    }

    public java.lang.Integer getRecipientProviderId() {
        return this._recipientProviderId;
    }

    public void setRecipientProviderId(final java.lang.Integer vRecipientProviderId) {
        this._recipientProviderId = vRecipientProviderId;
    }

    public void addRecipientList(final java.lang.String vRecipientList) {
        this._recipientListList.add(vRecipientList);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addRecipientList(final int index, final java.lang.String vRecipientList) {
        this._recipientListList.add(index, vRecipientList);
    }

    /**
     * @return a copy of the recipientList elements as an array
     */
    public java.lang.String[] getRecipientList() {
        return this._recipientListList.toArray(new java.lang.String[0]);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside the collection
     */
    public java.lang.String getRecipientList(final int index) {
        return this._recipientListList.get(index);
    }

    public int getRecipientListCount() {
        return this._recipientListList.size();
    }

    /**
     * Replaces all recipientList elements with those of the array.
     */
    public void setRecipientList(final java.lang.String[] vRecipientListArray) {
        this._recipientListList.clear();
        for (int i = 0; i < vRecipientListArray.length; i++) {
            this._recipientListList.add(vRecipientListArray[i]);
        }
    }

    public java.util.Enumeration<java.lang.String> enumerateRecipientList() {
        return java.util.Collections.enumeration(this._recipientListList);
    }
}
