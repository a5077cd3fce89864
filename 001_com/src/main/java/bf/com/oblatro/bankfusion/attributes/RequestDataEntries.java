package bf.com.oblatro.bankfusion.attributes;

/**
 * The request data of a service link: one {@link RequestDataEntry} (key and value) per entry.
 */
public class RequestDataEntries implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<RequestDataEntry> _requestDataList = new java.util.ArrayList<RequestDataEntry>();

    public RequestDataEntries() {
    }

    public void addRequestData(final RequestDataEntry vRequestData) {
        this._requestDataList.add(vRequestData);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addRequestData(final int index, final RequestDataEntry vRequestData) {
        this._requestDataList.add(index, vRequestData);
    }

    /**
     * @return a copy of the requestData elements as an array
     */
    public RequestDataEntry[] getRequestData() {
        return this._requestDataList.toArray(new RequestDataEntry[0]);
    }

    /**
     * Replaces all requestData elements with those of the array.
     */
    public void setRequestData(final RequestDataEntry[] vRequestDataArray) {
        this._requestDataList.clear();
        for (int i = 0; i < vRequestDataArray.length; i++) {
            this._requestDataList.add(vRequestDataArray[i]);
        }
    }
}
