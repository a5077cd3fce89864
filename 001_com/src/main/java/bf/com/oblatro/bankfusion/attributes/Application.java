/*
 * Holds an application ID and an application URL as two separate strings, each read and written
 * through its own getter and setter. Nothing checks or links the two values, and both stay null
 * until they are set.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * An application (host) by its ID and URL.
 */
public class Application implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _applicationId;

    private String _applicationURL;

    public Application() {
    }

    public String getApplicationId() {
        return this._applicationId;
    }

    public void setApplicationId(final String vApplicationId) {
        this._applicationId = vApplicationId;
    }

    public String getApplicationURL() {
        return this._applicationURL;
    }

    public void setApplicationURL(final String vApplicationURL) {
        this._applicationURL = vApplicationURL;
    }
}
