package bf.com.oblatro.bankfusion.attributes;

/**
 * The algorithms of a provider and the error text, if any.
 */
public class PrintAlgorithmResponse implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<String> _algorithmList = new java.util.ArrayList<String>();

    private String _error;

    public PrintAlgorithmResponse() {
    }

    public void addAlgorithm(final String vAlgorithm) {
        this._algorithmList.add(vAlgorithm);
    }

    /**
     * @throws java.lang.IndexOutOfBoundsException if the index is outside 0 to the count
     */
    public void addAlgorithm(final int index, final String vAlgorithm) {
        this._algorithmList.add(index, vAlgorithm);
    }

    /**
     * @return a copy of the algorithm elements as an array
     */
    public String[] getAlgorithm() {
        return this._algorithmList.toArray(new String[0]);
    }

    public String getError() {
        return this._error;
    }

    public void setError(final String vError) {
        this._error = vError;
    }
}
