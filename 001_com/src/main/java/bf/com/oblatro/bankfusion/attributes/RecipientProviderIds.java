package bf.com.oblatro.bankfusion.attributes;

/**
 * The IDs of recipients providers.
 */
public class RecipientProviderIds implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<Integer> _recipientProviderIdList = new java.util.ArrayList<Integer>();

    public RecipientProviderIds() {
    }

    public void addRecipientProviderId(final Integer vRecipientProviderId) {
        this._recipientProviderIdList.add(vRecipientProviderId);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addRecipientProviderId(final int index, final Integer vRecipientProviderId) {
        this._recipientProviderIdList.add(index, vRecipientProviderId);
    }

    /**
     * @return a copy of the recipientProviderId elements as an array
     */
    public Integer[] getRecipientProviderId() {
        return this._recipientProviderIdList.toArray(new Integer[0]);
    }
}
