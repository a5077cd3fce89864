package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchDaoFactory;
import com.oblatro.bankfusion.subsystem.batch.BatchDaoStrategyFactory;
import com.oblatro.bankfusion.subsystem.batch.BatchState;
import com.oblatro.bankfusion.subsystem.batch.BatchStateFactory;
import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessObjectCreator;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObservable;
import com.oblatro.bankfusion.subsystem.batch.IBatchTransactionStrategy;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.fatom.AbstractPersistableFatomContext;
import com.fennomex.bankfusion.batch.process.engine.IBatchStatus;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements {@link BatchState} to allow "behaviour" to be specific to the state.
 * 
 *
 */
public abstract class AbstractBatchState implements BatchState {

    /** 
     * Batch properties, stored for moving execution though state diagram.
     */
    protected BatchProperties batchProperties;
    
    /** 
     * Implements observer design pattern, stored for moving execution though state diagram.
     */
    protected IBatchProcessingObservable observable;
    
    /** 
     * The information of the batch.
     * <p>
     * Stored for moving execution though state diagram.
     */
    protected IBatchInformation batchInfo;
    
    /** 
     * Tracks the fatom context associated with a given batch. 
     * <p>
     * Stored for moving execution though state diagram.
     */
    protected AbstractFatomContext fatomContext;
    
    /** 
     * This is where the BankFusion environment will be stored for moving execution though the state diagram.
     */
    protected BankFusionEnvironment environment;
    
    /** 
     * Used by states to create the next state.
     * <p>
     * Stored for moving execution though state diagram.
     */
    protected BatchStateFactory stateFactory;
    
    /** 
     * Used to create batch processing objects.
     * <p>
     * Stored for moving execution though state diagram.
     */
    protected IBatchProcessObjectCreator objectCreator;

    /** 
     * Shared DAO factory of all batch states. 
     */
    protected static final BatchDaoFactory DAO_FACTORY = new BatchDaoFactory();

    /** 
     * Shared strategy factory of all batch states.
     */
    protected static BatchDaoStrategyFactory STRATEGY_FACTORY = new BatchDaoStrategyFactory();

    private final static transient Log logger = LogFactory.getLog(AbstractBatchState.class
            .getName());

    /**
     * Set the batch properties object.
     * @param properties batch properties to set in the state
     */
    @Override
    public void setBatchProperties(BatchProperties properties) {
        this.batchProperties = properties;
    }
    
    /**
     * Set the observable.
     * @param observable observable to set in the state
     */
    @Override
    public void setObservable(IBatchProcessingObservable observable) {
        this.observable = observable;
    }

    /**
     * Set the batch information object.
     * @param batchInfo information object to set in the state
     */
    @Override
    public void setBatchInformation(IBatchInformation batchInfo) {
        this.batchInfo = batchInfo;
    }

    /**
     * Set the fatom context object
     * @param context FATOM context object to set in the state
     */
    @Override
    public void setFatomContext(AbstractFatomContext context) {
        this.fatomContext = context;
    }

    /**
     * Set the bankfusion environment.
     * @param environment bankfusion environment to set in the state
     */
    @Override
    public void setEnvironment(BankFusionEnvironment environment) {
        this.environment = environment;
    }

    /**
     * Sets the batch state factory object.
     * @param stateFactory factory to set in the state
     */
    @Override
    public void setBatchFactory(BatchStateFactory stateFactory) {
        this.stateFactory = stateFactory;
    }

    /**
     * Sets the object creator.
     * @param objectCreator object to set in the state
     */
    @Override
    public void setObjectCreator(IBatchProcessObjectCreator objectCreator) {
        this.objectCreator = objectCreator;

    }

    /**
     * Determines whether the batch process runs on a single node only
     * by looking at the batch context object.
     * 
     * @return true if the batch cannot run in a multi-node environment
     */
    protected boolean isSingleNodeBatchProcess() {
        // Contexts that are not persistable are always treated as single node.
        if (fatomContext instanceof AbstractPersistableFatomContext) {
            boolean multiNode = ((AbstractPersistableFatomContext) fatomContext)
                    .isMultiNodeSupported();
            return !multiNode;
        } else {
            return true;
        }
    }

    /**
     * Update the batch stage with the passed transaction strategy.
     * 
     * @param transactionStrategy strategy to perform the update 
     * @param stage the stage which must be re-set.
     */
    protected void updateBatchStage(IBatchTransactionStrategy transactionStrategy,
            BatchInformation.Stage stage) {
        // batchInfo must be set before this call; it is read for the log and again for the
        // command.
        if (logger.isDebugEnabled()) {
            logger.debug("Updating batch stage for batch: " + batchInfo.getGroupId()
                    + ", to " + stage);
        }

        // The update runs through the given strategy, so that strategy, not this method, decides
        // how the change is committed.
        final IBatchDaoCommand command = new UpdateStageCommand(batchInfo.getGroupId(), stage);
        transactionStrategy.execute(command);
    }
    
    /**
     * Used to set the observers status with each change.  
     *
     */
    protected void setObservableStatus() {
        
        // The status comes from a new BatchProcessObjectCreator, not from the objectCreator field
        // set by setObjectCreator.
        final IBatchProcessObjectCreator objectCreator = new BatchProcessObjectCreator();
        final IBatchStatus status = objectCreator.getBatchStatus();
        UpdateObservableStatusCommand command = 
            new UpdateObservableStatusCommand(observable, status);
        // A new strategy is built on each call, chosen by whether the fatom context supports
        // multiple nodes.
        IBatchTransactionStrategy strategy = 
            new PersistentStrategyWithPublicSession(isSingleNodeBatchProcess());
        strategy.execute(command);
    }
    
    /**
     * Used by states to transition into another state.
     * The managed objects of this state are injected into the next state, which is then entered.
     * 
     * @param aNextState the state to transition to
     */
    protected void transitionToNextState(BatchState aNextState) {
        // Every managed object is handed on before enter(), which must stay last because the next
        // state may use them straight away. A field added to this class must also be passed here,
        // or the next state sees null.
        aNextState.setObservable(observable);
        aNextState.setBatchProperties(batchProperties);
        aNextState.setBatchInformation(batchInfo);
        aNextState.setFatomContext(fatomContext);
        aNextState.setEnvironment(environment);
        aNextState.setBatchFactory(stateFactory);
        aNextState.setObjectCreator(objectCreator);
        aNextState.enter();
    }

}
