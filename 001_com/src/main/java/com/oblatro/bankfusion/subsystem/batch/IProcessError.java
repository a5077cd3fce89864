/*
 * Describes one error recorded during batch processing, with a message, the page it occurred on, a
 * status code and the causing exception, and makes errors comparable with one another.
 */
package com.oblatro.bankfusion.subsystem.batch;

public interface IProcessError extends Comparable<IProcessError> {

    public String getErrorMessage();

    public void setErrorMessage(String errorMessage);

    public int getPage();

    public void setPage(int page);

    public int compareTo(IProcessError batchError);

    public int getStatus();

    public void setStatus(int status);

    public Exception getException();

    public void setException(Exception exception);

}
