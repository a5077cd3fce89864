// Stand-in for the outside WSIF library (no registry serves it).
// WSDL reading is handed to wsdl4j; this is the checked error its callers catch.
package org.apache.wsif;

/** Thrown when a WSDL document cannot be read. */
public class WSIFException extends Exception {

    private static final long serialVersionUID = 1L;

    public WSIFException(String message) {
        super(message);
    }

    public WSIFException(String message, Throwable cause) {
        super(message, cause);
    }
}
