package com.oblatro.bankfusion.subsystem.batch;

/**
 *         <p/>
 *         This class tracks the error status of a particular batch, clustering and or thread status.
 */
public interface IErrorStatus {

    /**
     * @return the attempt number
     */
    public int getAttempts();

    /**
     * Initialise the attempt number
     * 
     * @param attemptNumber
     */
    public void setAttempts(int attemptNumber);

    /**
     * @return true if the status is considered a success based on previous attempts
     */
    public boolean isSuccess();

    /**
     * Called to indicate a successfull state based on previous attempts
     * 
     * @param success
     */
    public void setSuccess(boolean success);

    /**
     * @return true if the jobs in a page can be retried
     */
    public boolean isRetriable();

    /**
     * @return true if the jobs in a page cannot be retried
     */
    public boolean isFatal();

    /**
     * @return the methodName which needs to be executed to cause retrials. Null if not present.
     */
    public String getMethodName();

    /**
     * @param methodName
     *            the methodName to set
     */
    public void setMethodName(String methodName);

    /**
     * @return lastException - the most recent exception experienced
     */
    public Exception getLastException();

    /**
     * @param lastException
     *            the lastException to set
     */
    public void setLastException(Exception lastException);

    /**
     * override to string..
     * 
     */
    public String toString();

    /**
     * This flag is declared apart from setLastException. isRetriable and isFatal have no setters
     * in this interface.
     */
    public void setHasException(boolean status);
    
    /**
     * The page below is an int, whereas IBatchInformation counts pages as long.
     */
    public boolean getHasException();

    /**
     * @return the current page on which the error occured
     */
    public int getPage();

    /**
     * @param page
     *            the page to set
     */
    public void setPage(int page);
}
