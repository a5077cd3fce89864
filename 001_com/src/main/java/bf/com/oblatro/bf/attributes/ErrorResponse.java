package bf.com.oblatro.bf.attributes;

/**
 * Marks a microflow input or output tag that takes the error details when a microflow fails. It
 * carries no fields of its own: the runtime recognises the tag by its type.
 */
public class ErrorResponse implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
}
