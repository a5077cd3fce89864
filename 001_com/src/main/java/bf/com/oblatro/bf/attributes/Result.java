package bf.com.oblatro.bf.attributes;

/**
 * The outcome of a service: whether it succeeded and a message for the user.
 */
public class Result implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean _status;
    private String _message;

    public Boolean getStatus() {
        return _status;
    }

    public void setStatus(Boolean status) {
        _status = status;
    }

    public String getMessage() {
        return _message;
    }

    public void setMessage(String message) {
        _message = message;
    }
}
