package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObservable;
import com.fennomex.bankfusion.batch.process.engine.IBatchStatus;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * THis command will modify the status attribute of observable
 * @see com.oblatro.bankfusion.subsystem.batch.IBatchProcessingObservable
 */
public class UpdateObservableStatusCommand implements IBatchDaoCommand {

    /**
     * Creates a new instance of UpdateObservableStatusCommand
     * @param observable
     * @param status
     */
    public UpdateObservableStatusCommand(IBatchProcessingObservable observable, IBatchStatus status) {
        // Object's constructor does nothing, so this call can be dropped or kept without any
        // change in behaviour.
        super();
        this.observable = observable;
        this.status = status;
    }

    /**
     * Updates the status of observable
     * @param batchProcessDao IBatchJobDataDao
     */
    public boolean executeCommand(IBatchJobDataDao batchProcessDao) {
        // The guard stops the message string from being built when debug logging is off.
        if (logger.isDebugEnabled()){
            logger.debug("Setting the status of batch : " + status );
        }
        // Only the in-memory observable changes; the DAO argument is not used, so this command
        // writes nothing to the batch store. A null observable throws NullPointerException here.
        observable.setStatus(status);
        return true;
    }
    
    /**
     * A single logger is shared by all instances of the command.
     */
    private static final transient Log logger = LogFactory.getLog(UpdateObservableStatusCommand.class
            .getName());
    /**
     * Set only by the constructor; nothing else in this class changes it afterwards.
     */
    private IBatchProcessingObservable observable = null;
    private IBatchStatus status = null;
}
