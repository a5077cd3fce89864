package bf.com.oblatro.bankfusion.attributes;

/**
 * The security providers found: their names and the error text, if any.
 */
public class FetchProviders implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<String> _providerList = new java.util.ArrayList<String>();

    private String _error;

    public FetchProviders() {
    }

    public void addProvider(final String vProvider) {
        this._providerList.add(vProvider);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addProvider(final int index, final String vProvider) {
        this._providerList.add(index, vProvider);
    }

    /**
     * @return a copy of the provider elements as an array
     */
    public String[] getProvider() {
        return this._providerList.toArray(new String[0]);
    }

    public String getError() {
        return this._error;
    }

    public void setError(final String vError) {
        this._error = vError;
    }
}
