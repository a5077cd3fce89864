package com.oblatro.bankfusion.subsystem.batch;

/**
 *         <p/>
 *         Demarcates the success or failure of a batch operation and carries a failure message with it.
 */
public interface IBatchStatus {
    /**
     * @param status
     *            The status of the batch true for a success false for an error
     */
    public void setStatus(boolean status);

    /**
     * Return the status of the batch
     */
    public boolean getStatus();

    /**
     * @return failure message
     */
    public String getBatchFailureMessage();

    /**
     * Set a failure message
     * 
     * @param string
     */
    public void setBatchFailureMessage(String string);
}
