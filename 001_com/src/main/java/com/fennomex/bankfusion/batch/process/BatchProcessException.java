package com.fennomex.bankfusion.batch.process;

/**
 * The Class BatchProcessException.
 * 
 */
public class BatchProcessException extends com.oblatro.bankfusion.subsystem.batch.runtime.exception.BatchProcessException {

    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new batch process exception.
     * 
     * @param errorCode the message number
     * @param msg - Localised Message from the calling code
     */
    public BatchProcessException(int errorCode, String msg) {
        // A class of the same name exists in the engine package. Catching the shared subsystem
        // base covers both.
        super(errorCode, msg);
    }
}
