/*
 * Holds three application identifiers as a serializable bean; each getter returns exactly what its
 * setter stored, and all three start null.
 */
package bf.com.oblatro.bf.attributes;

/**
 * A host application: its ID, short name and display name.
 */
public class Host implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The three fields are independent: setting one neither fills nor checks the others, so a Host
     * may carry an ID with no names.
     */
    private String _applicationId;
    private String _applicationShortName;
    private String _applicationDisplayName;

    public String getApplicationId() {
        return _applicationId;
    }

    public void setApplicationId(String applicationId) {
        _applicationId = applicationId;
    }

    public String getApplicationShortName() {
        return _applicationShortName;
    }

    public void setApplicationShortName(String applicationShortName) {
        _applicationShortName = applicationShortName;
    }

    public String getApplicationDisplayName() {
        return _applicationDisplayName;
    }

    public void setApplicationDisplayName(String applicationDisplayName) {
        _applicationDisplayName = applicationDisplayName;
    }
}
