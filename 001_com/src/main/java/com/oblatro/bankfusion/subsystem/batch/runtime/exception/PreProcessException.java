package com.oblatro.bankfusion.subsystem.batch.runtime.exception;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * 
 * Exception raised when the pre-processing of a batch fails.
 * 
 * 
 */
public class PreProcessException extends BankFusionException {

    /**
     * the cvs revision string.
     */
    public static final String cvsRevision = "$Revision: 1.4 $";

    /**
     * static constructor to register the revision.
     */
    static {
        // Runs once, on class initialisation, registering this class's revision with the Tracer.
        Tracer.register(cvsRevision);
    }

    /**
     * serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @param messageNumber
     *            the message number.
     * @param localisedMessage
     *            A localised message.
     */
    public PreProcessException(int messageNumber, String localisedMessage) {
        // No cause is kept; only the message number and its text reach the base exception.
        super(messageNumber, localisedMessage);

    }
    
}
