package com.oblatro.bankfusion.subsystem.security.runtime.exception;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Caused when a nested BankFusionException is thrown from within an acegi
 * derivative (AuthenticationProvider,UserDetailsService,UserDetails, etc...)
 * The BankFusionException was required to obtain a servicely to carry out data
 * access. So such an exception is caught and moved within a SmugllingException
 * object. In the consuming application this SmugglingException should be
 * unwrapped to obtain the BankFusionException
 */
public class SmugglingException extends RuntimeException {

    private static final long serialVersionUID = 7751911928722632597L;

    // for Tracer utility class
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Null only if the constructor was given null. The message alone does not carry the wrapped
     * error, so consumers must read getNestedException.
     */
    private BankFusionException originalException = null;

    /**
     * Constructs a <code>SmugglingException</code> with the specified message
     * and nested BankFusionException.
     * 
     * @param message
     *            the detail message
     * @param bfe
     *            the nested BankFusionException
     */
    public SmugglingException(String message, BankFusionException bfe) {
        // The BankFusionException is kept as a field, not passed as the cause, so getCause()
        // returns null and stack traces do not show it.
        super(message);
        this.originalException = bfe;
    }

    public BankFusionException getNestedException() {
        return originalException;
    }
}
