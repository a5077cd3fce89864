/*
 * Mutable record of how a method call fared under retries: attempt count, success flag, method
 * name, page and the last exception seen. Retriability and fatality are derived from these fields
 * rather than stored. toString turns them into a log message whose wording depends on the attempt
 * count, the success flag and whether the failure is fatal.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IErrorStatus;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;
import com.fennomex.bankfusion.utils.Tracer;

public class ErrorStatus implements IErrorStatus {

    public static final String cvsRevision = "$Revision: 1.3.6.2 $";
    static {
        Tracer.register(cvsRevision);
    }
    
    private static final String ON_PAGE = ", on page ";
    private static final String AFTER = " after ";
    private static final String ATTEMPTS = " attempts.";
    private static final String LAST_EXCEPTION_WAS = "The last Exception that occurred was ";
    private static final String FAILED_TO_EXECUTE_METHOD = "Failed to execute method ";
    private static final String WITH_EXCEPTION = " with Exception: ";
    private static final String SUCESSFULLY_EXECUTED_METHOD = "Successfully executed method ";
    private static final String NO_ATTEMPTS = "Method has not been executed yet.";

    private int attemptCount;
    private boolean success;
    private String methodName;
    private Exception lastException;
    /**
     * Set to true whenever setLastException is called, but setHasException can change it
     * independently of lastException.
     */
    private boolean hasException;
    /**
     * Page of the batch the method ran on; it appears in every message for an executed method.
     */
    private int page;
    
    @Override
    public int getAttempts() {

        return attemptCount;
    }

    @Override
    public void setAttempts(int attempts) {

        this.attemptCount = attempts;
    }

    @Override
    public boolean isSuccess() {

        return success;
    }

    @Override
    public void setSuccess(boolean success) {

        this.success = success;
    }

    @Override
    public boolean isRetriable() {

        // Only the last exception counts, so earlier retriable failures do not matter if the
        // latest one is not a RetriableException.
        if (lastException != null && lastException instanceof RetriableException) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isFatal() {

        // A failure with no exception recorded is fatal too, because isRetriable is then false.
        if (!success && !this.isRetriable()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getMethodName() {

        return methodName;
    }

    @Override
    public void setMethodName(String methodName) {

        this.methodName = methodName;
    }

    @Override
    public Exception getLastException() {

        return lastException;
    }

    @Override
    public void setLastException(Exception exception) {

        this.lastException = exception;
        this.hasException = true;
    }

    @Override
    public String toString() {

        // A count of zero or less means the method never ran, whatever the other fields hold.
        if (this.attemptCount < 1) {
            return ErrorStatus.NO_ATTEMPTS;
        }
        // A first-try success ignores any recorded exception, e.g. "Successfully executed method
        // m, on page 2".
        if (isSuccess() && this.attemptCount == 1) {
            return new StringBuilder(SUCESSFULLY_EXECUTED_METHOD).append(methodName).append(ON_PAGE).append(page).toString();
        } else if (isSuccess() && this.attemptCount > 1) {
            StringBuilder successMessage = new StringBuilder();
            successMessage.append(SUCESSFULLY_EXECUTED_METHOD);
            successMessage.append(methodName);
            successMessage.append(ON_PAGE);
            successMessage.append(page);
            successMessage.append(AFTER);
            successMessage.append(attemptCount);
            successMessage.append(ATTEMPTS);
            if (this.lastException != null) {
                appendExceptionMessage(successMessage, LAST_EXCEPTION_WAS, lastException);
            }
            return successMessage.toString();
        } else {
            StringBuilder errorString = new StringBuilder();
            errorString.append(FAILED_TO_EXECUTE_METHOD);
            errorString.append(methodName);
            errorString.append(ON_PAGE);
            errorString.append(page);
            // A fatal failure with a readable message is reported without the attempt count, e.g.
            // "Failed to execute method m, on page 2 with Exception: msg". A retriable failure, or
            // one with no localized message, falls through to the form that gives the attempt
            // count.
            if (isFatal() && this.lastException != null && this.lastException.getLocalizedMessage() != null) {
                appendExceptionMessage(errorString, WITH_EXCEPTION, lastException);
                return errorString.toString();
            }
            errorString.append(AFTER);
            errorString.append(attemptCount);
            errorString.append(ATTEMPTS);
            if (this.lastException != null) {
                appendExceptionMessage(errorString, LAST_EXCEPTION_WAS, lastException);
            }
            return errorString.toString();
        }
    }

    private void appendExceptionMessage(final StringBuilder message, final String prefix, final Exception exception) {
        message.append(prefix);
        String exceptionMessage = exception.getLocalizedMessage();
        // Falls back to the exception class name so the message never ends in "null".
        if (null == exceptionMessage) {
            exceptionMessage = exception.getClass().getName();
        }
        message.append(exceptionMessage);
    }

    @Override
    public void setHasException(boolean hasException) {

        this.hasException = hasException; 
    }

    @Override
    public boolean getHasException() {

        return this.hasException;
    }

    @Override
    public int getPage() {

        return this.page;
    }

    @Override
    public void setPage(int page) {

        this.page = page;
    }
}
