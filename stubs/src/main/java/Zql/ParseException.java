// Stand-in for the outside Zql SQL parser library (no registry serves it).
// The parsing is handed to JSqlParser; this is the checked error its callers catch.
package Zql;

/** Thrown when the SQL text cannot be read as a SELECT statement. */
public class ParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
