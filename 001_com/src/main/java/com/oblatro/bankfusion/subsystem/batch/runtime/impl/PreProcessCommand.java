package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;
import com.oblatro.bankfusion.subsystem.batch.IBatchItem;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.fennomex.bankfusion.batch.process.IBatchPreProcess;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A transactable command to run a batch's pre-process object.
 */
public class PreProcessCommand implements IBatchDaoCommand {

    /**
     * Custom state data held for a batch.
     */
    private final IBatchInformation batchInfo;

    /**
     * Bank Fusion Environment.
     */
    private final BankFusionEnvironment environment;

    /**
     * Batch Configuration Properties.
     */
    private final BatchProperties batchProperties;

    /**
     * Fatom context of the batch.
     */
    private com.fennomex.bankfusion.batch.fatom.AbstractFatomContext fatomContext;

    /**
     * Internal logging object.
     */
    private static final transient Log LOG = LogFactory.getLog(PreProcessCommand.class.getName());

    /**
     * 
     * @return Batch Fatom Context.
     */
    public com.fennomex.bankfusion.batch.fatom.AbstractFatomContext getFatomContext() {
        return fatomContext;
    }

    /**
     * Initialise state for the command.
     * 
     * @param batchInfo
     *            Custom state data held for a batch
     * @param fatomContext
     *            Batch's Fatom Context object
     * @param environment
     *            Bank Fusion Environment
     * @param properties
     *            Batch Configuration Properties
     */
    public PreProcessCommand(IBatchInformation batchInfo,
            com.fennomex.bankfusion.batch.fatom.AbstractFatomContext fatomContext,
            BankFusionEnvironment environment, BatchProperties properties) {
        // Stored as given; a null fatomContext is allowed and is resolved from the batch tuple
        // when the command runs.
        this.batchInfo = batchInfo;
        this.environment = environment;
        this.batchProperties = properties;
        this.fatomContext = fatomContext;
    }

    /**
     * Transactable execute method to run a batch's pre-process object.
     * 
     * @param batchProcessDao
     *            DAO for accessing underlying data.
     * 
     * @return True to commit the transaction if running within a transaction strategy
     * 
     */
    @Override
    public boolean executeCommand(IBatchJobDataDao batchProcessDao) {

        // Get the batch's tuple
        final IBatchItem batchItem = batchProcessDao.getBatchItem(batchInfo.getGroupId());

        // Check the batch is still initialising
        if (!BatchInformation.Stage.INITIALISING.toString().equals(batchItem.getStatus())) {
            // No longer initialising
            return false;
        }

        // No longer running?
        if (!batchInfo.canRun()) {
            // The batch was stopped while still initialising, so the tuple is marked FORCE_STOPPED
            // and pre-processing is skipped.
            updateStage(batchProcessDao, batchItem, BatchInformation.Stage.FORCE_STOPPED);
            return false;
        }

        // Fall back to the fatom context stored with the batch tuple
        if (getFatomContext() == null) {
            // A context passed to the constructor always wins. The stored one is used only when
            // none was given, and it is kept in the field so doPreProcess uses it.
            fatomContext = batchItem.getFatomContext();
        }

        // Reached only when the tuple status is INITIALISING and the batch can still run.
        doPreProcess(batchProcessDao, batchItem);

        // Returns true even when the pre-process object failed. That failure is recorded only in
        // batchInfo, and the caller checks it.
        return true;
    }

    /**
     * Invokes the batch preprocess object.
     * 
     * @param batchProcessDao
     *            DAO for accessing underlying data.
     * @param batchItem
     *            Batch tuple
     */
    private void doPreProcess(IBatchJobDataDao batchProcessDao, final IBatchItem batchItem) {

        if (LOG.isDebugEnabled()) {
            LOG.debug(">>>>>>>>>>>> Initiating Pre-Process for Batch: " + batchInfo.getGroupId());
        }

        // Update state
        batchInfo.setStage(BatchInformation.Stage.PRE_PROCESS);

        // Perform pre-process stage
        final IBatchPreProcess preProcessObject = batchProperties.getPreProcessObject();
        // The environment must be supplied before process is called.
        preProcessObject.init(environment);

        try {
            preProcessObject.process(fatomContext);
        } catch (final Exception e) {
            // The failure is flagged in memory only. The tuple keeps its INITIALISING status, and
            // PreProcessState stops on this flag instead of moving to PROCESS.
            batchInfo.setBatchFailed(true);
            if (LOG.isDebugEnabled()) {
                LOG.debug(">>>>>>>>>>>> Batch Failed In Pre-Process stage: " + batchInfo.getGroupId());
            }
            // Don't update tuple here
            return;
        }

        // Update state
        updateStage(batchProcessDao, batchItem, BatchInformation.Stage.PRE_PROCESS);

    }

    /**
     * Updates the status of the batch.
     * 
     * @param batchProcessDao
     *            DAO for accessing underlying data.
     * @param batchItem
     *            Batch tuple.
     * @param stage
     *            New status of the batch.
     */
    private void updateStage(IBatchJobDataDao batchProcessDao, final IBatchItem batchItem,
            final BatchInformation.Stage stage) {
        // The status is set on the tuple already read in this command, then written back under the
        // batch's group id.
        batchItem.setStatus(stage.toString());
        batchProcessDao.updateBatchItem(batchInfo.getGroupId(), batchItem);
    }

}
