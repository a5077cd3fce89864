package com.fennomex.bankfusion.conversion.core;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Thrown when a convertor cannot bring a micro-flow, step or other artefact up to a newer
 * version. The message says what failed.
 */
public class ConversionException extends Exception {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * @param message what could not be converted, and why
     */
    public ConversionException(String message) {
        super(message);
    }
}
