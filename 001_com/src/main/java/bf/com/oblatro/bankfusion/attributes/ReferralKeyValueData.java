package bf.com.oblatro.bankfusion.attributes;

/**
 * The data shown with a referral task: one {@link ReferralKeyValue} per key.
 */
public class ReferralKeyValueData implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<ReferralKeyValue> _referralKeyValueDataList = new java.util.ArrayList<ReferralKeyValue>();

    public ReferralKeyValueData() {
    }

    public void addReferralKeyValueData(final ReferralKeyValue vReferralKeyValueData) {
        this._referralKeyValueDataList.add(vReferralKeyValueData);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addReferralKeyValueData(final int index, final ReferralKeyValue vReferralKeyValueData) {
        this._referralKeyValueDataList.add(index, vReferralKeyValueData);
    }

    /**
     * @return a copy of the referralKeyValueData elements as an array
     */
    public ReferralKeyValue[] getReferralKeyValueData() {
        return this._referralKeyValueDataList.toArray(new ReferralKeyValue[0]);
    }
}
