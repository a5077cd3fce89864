/*
 * Holds the name of the provider whose algorithms are to be listed, as a serializable bean; the
 * name starts null and is stored as given.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The provider whose algorithms are to be listed.
 */
public class PrintAlgorithmList implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _provider;

    public PrintAlgorithmList() {
    }

    public String getProvider() {
        return this._provider;
    }

    public void setProvider(final String vProvider) {
        this._provider = vProvider;
    }
}
