/*
 * Creates and stores the batch item record for one batch group as a batch DAO command, unless one
 * already exists. executeCommand first looks the item up by group ID. Only when none is found does
 * it build a new item from the stored fatom context, the batch information, the node ID, the retry
 * limit, the user zone and the system time, then hand it to the DAO.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.job.runtime.util.JobServiceUtils;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Add Batch item command object.
 */
public class AddBatchItemCommand implements IBatchDaoCommand
{
    private final static transient Log LOG = LogFactory.getLog(AddBatchItemCommand.class.getName());
    private final IBatchInformation batchInfo;
    private final com.fennomex.bankfusion.batch.fatom.AbstractFatomContext fatomContext;
    private final int maximumRetries;

    /**
     * Add Batch Item constructor.
     * @param batchInfo batch information
     * @param fatomContext fatom context
     * @param maximumRetries maximum retries
     */
    public AddBatchItemCommand(final IBatchInformation batchInfo,
            final com.fennomex.bankfusion.batch.fatom.AbstractFatomContext fatomContext, final int maximumRetries)
    {
        this.batchInfo = batchInfo;
        this.fatomContext = fatomContext;
        this.maximumRetries = maximumRetries;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand
     *      #executeCommand(com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao)
     */
    public boolean executeCommand(final IBatchJobDataDao batchProcessDao)
    {
        /**
         * If the batch item already exists (recover mode), do nothing.
         */
        IBatchItem batchItem = batchProcessDao.getBatchItem(batchInfo.getGroupId());
        // An existing item means the batch is being recovered, and returning false tells the
        // caller that nothing new was written.
        if (null != batchItem)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug(">>>>>>>>>>>> Recover mode, Batch Item is already created: " + batchInfo.getGroupId());
            }
            return false;
        }


        // Copy the batching information to the batch item
        if (LOG.isDebugEnabled())
        {
            LOG.debug(">>>>>>>>>>>> Creating batch item record for: " + batchInfo.getGroupId());
        }
        batchItem = new BatchItem();
        batchItem.setFatomContext(fatomContext);
        batchItem.setBatchName(batchInfo.getName());
        // The stage is stored in its string form.
        batchItem.setStatus(batchInfo.getStage().toString());
        batchItem.setNodeId(JobServiceUtils.getNodeID());
        batchItem.setMaximumRetries(maximumRetries);

        // The zone comes from the user session bound to the current thread, so one must be set
        // there before this runs.
        final String zone = BankFusionThreadLocal.getUserSession().getZone();
        // A null or empty zone leaves the item's zone unset.
        if (zone != null && !"".equals(zone))
        { 
            batchItem.setZone(zone);
        }   

        batchItem.setJobsProcessedTime( SystemInformationManager.getInstance().getBFSystemDateTime());
        // Persist the Batch Item
        batchProcessDao.addBatchItem(batchInfo.getGroupId(), batchItem);
        // True signals that a new item was added.
        return true;
    }

}
