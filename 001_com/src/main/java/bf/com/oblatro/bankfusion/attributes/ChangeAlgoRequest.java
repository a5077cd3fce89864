package bf.com.oblatro.bankfusion.attributes;

/**
 * A request to change the encryption algorithm: the new provider and the new algorithm.
 */
public class ChangeAlgoRequest implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _newProvider;

    private String _newAlgorithm;

    public ChangeAlgoRequest() {
    }

    public String getNewProvider() {
        return this._newProvider;
    }

    public void setNewProvider(final String vNewProvider) {
        this._newProvider = vNewProvider;
    }

    public String getNewAlgorithm() {
        return this._newAlgorithm;
    }

    public void setNewAlgorithm(final String vNewAlgorithm) {
        this._newAlgorithm = vNewAlgorithm;
    }
}
