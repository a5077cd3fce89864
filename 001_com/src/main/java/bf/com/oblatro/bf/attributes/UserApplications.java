/*
 * Wraps one application string as a serializable bean; it is null until set, and the setter stores
 * any value unchecked.
 */
package bf.com.oblatro.bf.attributes;

/**
 * An application a user may use.
 */
public class UserApplications implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _application;

    public String getApplication() {
        return _application;
    }

    public void setApplication(String application) {
        _application = application;
    }
}
