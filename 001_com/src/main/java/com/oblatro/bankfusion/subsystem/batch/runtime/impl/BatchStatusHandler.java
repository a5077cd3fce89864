/*
 * Task handler run when a batch finishes: it logs a completion line built from the task's details
 * map and, when those details show the waiting microflow was both synchronised and parked, resumes
 * it. initialise must be called first, because handle reads the task set there. Resuming finds the
 * microflow manager by the microflowID detail, using the thread's BankFusion environment, then
 * re-executes the current group and replicates the manager. Missing details, a missing ID or
 * environment, and any failure while resuming are logged and never thrown back to the caller.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.cluster.runtime.impl.ReplicationHelper;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.UnParkMicroflowHelper;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.handlers.ITaskHandler;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchStatusHandler implements ITaskHandler {

    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger           = LogFactory.getLog(BatchStatusHandler.class
                                                                .getName()); //NOPMD

    private static final String        BATCH_PROCESSING_COMPLETE_FOR_FATOM = "Batch Processing complete for Fatom: ";
    private static final String        IN_MICROFLOWID                      = " in Microflow [ID]: ";
    private static final String        WITH_SUCCESS_STATUS                 = " with success status: ";
    private static final String        NO_MICROFLOWID_SPECIFIED            = "[No Microflow ID specified]";
    private static final String        NO_FATOM_NAME_SPECIFIED             = "[No Fatom name specified]";
    private static final String        NO_STATUS_SPECIFIED                 = "[No status specified]";

    private IMFManager                 mfManager;
    /**
     * Set only by initialise, and handle uses it without a null check, so calling handle first
     * throws NullPointerException.
     */
    private ITask                      task                                = null;

    private ITask getTask() {
        return task;
    }

    private void setTask(ITask task) {
        this.task = task;
    }

    public void initialise(ITask task) {
        setTask(task);
    }

    public void handle(IPersistenceObjectsFactory factory) {
        // The details entries are cast to String or Boolean below, so a value of another type
        // throws ClassCastException.
        Map details = getTask().getDetails();
        String eventMsg = BankFusionMessages.getInstance().getFormattedEventMessage(11500120, null, null, true);

        // Without details there is nothing to log or unpark, so only the prepared event message is
        // logged.
        if (details == null) {
            logger.error(eventMsg);
            return;
        }
        logBatchCompleteMessage(details);

        // only unpark the mf if it has been parked and replicated:
        // check the synchronised and do not park flags in the task details
        Boolean synchronised = (Boolean) details.get("synchronised");
        Boolean doNotPark = (Boolean) details.get("do not park");
        
        //Default value of synchronised and doNotPark will consider microflow is parked and replicated 
        boolean hasBeenSynchronised = synchronised != null && synchronised;
        // A missing "synchronised" entry means not synchronised, while a missing "do not park"
        // entry means parked. For example, synchronised=TRUE with no "do not park" entry unparks
        // the flow, but an absent "synchronised" entry never does.
        boolean hasBeenParked = doNotPark == null || !doNotPark; 

        if (hasBeenSynchronised && hasBeenParked) {
        	unpark(details) ;
        }   
    }

    private void unpark(Map details) {
        String microflowID = (String) details.get("microflowID");
        BankFusionEnvironment environment = BankFusionThreadLocal.getBankFusionEnvironment();
        String mfeventMsg = BankFusionMessages.getInstance().getFormattedEventMessage(11500121, null, null, true);

        if (microflowID == null) {
            logger.error(mfeventMsg);
            return;
        }
        // The environment comes from the thread local and is needed both to find the manager and
        // to re-execute, so the flow cannot resume without it.
        if (environment == null) {
            logger.error(mfeventMsg + microflowID);
            return;
        }
        // Copies the thread's user locator onto the environment before the microflow continues
        // under it.
        environment.setUserLocn(BankFusionThreadLocal.getUserLocator());
        try {
            // continue MF processing
            UnParkMicroflowHelper unParkMicroflowHelper = new UnParkMicroflowHelper();
            IMFManager mfManager = unParkMicroflowHelper.getMFManager(microflowID, environment);
            mfManager.reExecuteCurrentGroup(environment);
            // replicate MF
            ReplicationHelper replicateHelper = new ReplicationHelper();
            // Replication runs after re-execution, so the replicated state includes the group just
            // re-run; it is skipped if re-execution throws.
            replicateHelper.replicate(mfManager, environment);
        } catch (BankFusionException bfe) {
            String bankfusionError = BankFusionMessages.getInstance().getFormattedEventMessage(11500069,
                    new Object[] { bfe.getMessage(), bfe }, null, true);
            logger.error(bankfusionError);
        } catch (Throwable throwable) {
            String generalError = BankFusionMessages.getInstance().getFormattedEventMessage(11500069,
                    new Object[] { throwable.getMessage(), throwable }, null, true);
            logger.error(generalError);
        }
    }

    private void logBatchCompleteMessage(Map details) {
        String microflowID = (String) details.get("microflowID");
        String fatomName = (String) details.get("fatomName");
        Boolean status = (Boolean) details.get("status");

        // Absent values are replaced with placeholders so the log line is always complete. For
        // example, fatomName "F", no ID and status TRUE give "Batch Processing complete for Fatom:
        // F in Microflow [ID]: [No Microflow ID specified] with success status: true".
        if (microflowID == null) {
            microflowID = NO_MICROFLOWID_SPECIFIED;
        }
        if (fatomName == null) {
            fatomName = NO_FATOM_NAME_SPECIFIED;
        }
        String statusString = null;
        if (status != null) {
            statusString = status.toString();
        } else {
            statusString = NO_STATUS_SPECIFIED;
        }

        StringBuffer message = new StringBuffer();
        message.append(BATCH_PROCESSING_COMPLETE_FOR_FATOM);
        message.append(fatomName);
        message.append(IN_MICROFLOWID);
        message.append(microflowID);
        message.append(WITH_SUCCESS_STATUS);
        message.append(statusString);

        logger.info(message);
    }
}
