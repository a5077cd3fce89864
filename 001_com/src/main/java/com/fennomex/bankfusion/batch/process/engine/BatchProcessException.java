package com.fennomex.bankfusion.batch.process.engine;

/**
 * The Class BatchProcessException.
 * 
 */
public class BatchProcessException extends com.oblatro.bankfusion.subsystem.batch.runtime.exception.BatchProcessException {

    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new batch process exception.
     * 
     * @param errorCode
     * @param msg
     */
    public BatchProcessException(int errorCode, String msg) {
        // Shares its simple name with the process package exception, so imports must pick one.
        super(errorCode, msg);
    }
}
