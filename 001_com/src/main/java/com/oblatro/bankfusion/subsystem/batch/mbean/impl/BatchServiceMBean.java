package com.oblatro.bankfusion.subsystem.batch.mbean.impl;

import com.fennomex.bankfusion.services.Service;

/**
 * Management operations. The thread ids taken by stopBatch are the master thread ids held in the
 * entries of getBatchDetails().
 */
public interface BatchServiceMBean extends Service {

    /**
     * Method to clear Batch Tracker.
     */
    public void clear();

    /**
     * Method to reload batch configuration properties.
     */
    public void reloadBatchProperties();

    /**
     * Method to get batch details
     */
    public Object[] getBatchDetails();

    /**
     * Method to stop an ongoing batch.
     */
    public String stopBatch(long threadId);

    /**
     * Method to stop all ongoing batches.
     */
    public String stopAllBatchProcesses();

    /**
     * Method returns the audit status for the Batch process
     */
    public boolean getDisableAuditForMFExecute();

    /**
     * Method to enable/disable the audit for batch process
     *
     * @param auditFlag
     */
    public void setDisableAuditForMFExecute(boolean auditFlag);
}
