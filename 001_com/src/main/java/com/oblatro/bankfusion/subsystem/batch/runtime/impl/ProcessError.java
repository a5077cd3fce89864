package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IProcessError;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * This class simply captures an error that occurred during processing.
 * </p>
 */
public class ProcessError implements IProcessError {

    public static final String cvsRevision = "$Revision: 1.4 $";

    /** Singleton success status when succeeded first time **/
    public static final int SUCCESS_FIRST_TIME = 0;
    /**
     * Singleton success status when succeeded after retries
     **/
    public static final int SUCCESS_AFTER_RETRY = 1;
    /**
     * Status when failed on recent attempt and algorithm should continue with processing
     **/
    public static final int FAILED_RETRIABLE = 2;
    /**
     * initial state
     */
    public static final int FATAL = Integer.MAX_VALUE;

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Internal logging object.
     */
    private static final transient Log logger = LogFactory.getLog(ProcessError.class.getName());
    /**
     * Page on which the exception occurred
     */
    private int page;

    /**
     * Error message of the error
     */
    private String errorMessage;

    /**
     * status of the error
     */
    private int status = FATAL;

    /**
     * Exception thrown.
     */
    private Exception exception;

    /**
     * @return Error message of the error.
     */
    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Sets the error message of the error.
     * 
     * @param errorMessage  Error message of the error.
     */
    @Override
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        if (logger.isDebugEnabled()) {
            logger.debug("Error message: " + errorMessage);
        }
    }

    /**
     * @return Returns the page.
     */
    @Override
    public int getPage() {
        return this.page;
    }

    /**
     * Sets the page of the error.
     * 
     * @param page
     *            The page to set.
     */
    @Override
    public void setPage(int page) {
        this.page = page;
        if (logger.isDebugEnabled()) {
            logger.debug("Page: " + Integer.toString(page));
        }
    }

    /**
     * Compares the errors by their status.
     */
    @Override
    public int compareTo(IProcessError processError) {
        // A null argument compares as equal instead of throwing.
        if (processError == null) {
            return 0;
        }
        final int otherStatusValue = processError.getStatus();
        final int thisStatusValue = getStatus();
        // Explicit comparisons are used instead of subtraction, because status may be FATAL
        // (Integer.MAX_VALUE). For example, MAX_VALUE - (-1) would overflow to a negative result.
        // Lower status values order first, so FATAL always orders last.
        if (thisStatusValue < otherStatusValue) {
            return -1;
        }
        if (thisStatusValue > otherStatusValue) {
            return 1;
        }

        return 0;
    }

    /**
     * @return - the success status.
     */
    @Override
    public int getStatus() {
        return status;
    }

    /**
     * @param status -
     *            the success status to set
     */
    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return Exception thrown.
     */
    @Override
    public Exception getException() {
        return exception;
    }

    /**
     * @param exception
     *            Exception thrown.
     */
    @Override
    public void setException(Exception exception) {
        this.exception = exception;
    }

    /**
     * Prints out the object's contents for debugging.
     * 
     * @return A String describing the object's contents
     */
    @Override
    public String toString() {
        final StringBuilder objectAsString = new StringBuilder();

        objectAsString.append("ProcessError ( ");
        objectAsString.append("page: ").append(page).append(", ");
        objectAsString.append("errorMessage: ").append(errorMessage).append(", ");
        objectAsString.append("status: ").append(status).append(", ");
        // The exception is rendered through its own toString, which may be null.
        objectAsString.append("exception: ").append(exception).append(", ");
        objectAsString.append(" )");

        return objectAsString.toString();
    }

    /**
     * Hashes status only, matching equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + status;
        return result;
    }

    /**
     * Equality, like compareTo, uses status alone. Errors on different pages or with different
     * messages are equal when their status matches, which matters in hashed collections.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ProcessError other = (ProcessError) obj;
        if (status != other.status) {
            return false;
        }
        return true;
    }

}
