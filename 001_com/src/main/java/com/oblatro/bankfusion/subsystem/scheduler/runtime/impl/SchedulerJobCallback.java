/*
 * Passes the outcome of a finished scheduler job back to the scheduler control of the current
 * zone. The job output is read three ways: as a Boolean "executed" flag, as a BankFusionException,
 * and as a MicroflowIsParkedException carrying a runtime microflow id. The scheduler manager is
 * then looked up through the service manager and postProcess is called with the item taken from
 * the job's parameters. Failures while fetching the manager or post-processing are logged and not
 * propagated.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobCallback;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;
import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.MicroflowIsParkedException;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.scheduler.gateway.interfaces.ISchedulerManager;
import com.fennomex.bankfusion.scheduler.services.ISchedulerService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SchedulerJobCallback implements IBFJobCallback {

    /**
     * CVS Id
     */
    public static final String CVS_REVISION = "$Revision: 1.1 $";

    /**
     * Register with the BankFusion Tracer class
     */
    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * The log enabler.
     */
    private static final transient Log logger = LogFactory.getLog(SchedulerJobCallback.class.getName());

    public void bfJobProcessed(IBFJobOutput bfJobOutput) {

        // The item must be stored under the key "item" in the job parameters. This line and the
        // type checks below run outside the try block, so a failure here reaches the caller.
        IItem item = (IItem) bfJobOutput.getBFJob().getBFJobMetadata().getParameters().get("item");
        Object output = bfJobOutput.getOutput();
        String runTimeMicroflowID = null;
        boolean executed = false;
        // Any output that is not a Boolean, including null or an exception, leaves executed false.
        if (output instanceof Boolean) {
            executed = ((Boolean) output).booleanValue();
        }
        BankFusionException bankFusionException = null;
        if (output instanceof BankFusionException) {
            bankFusionException = (BankFusionException) output;
        }

        // The type checks are independent rather than else-if, so an output matching more than one
        // type sets each matching value.
        if (output instanceof MicroflowIsParkedException) {
            runTimeMicroflowID = ((MicroflowIsParkedException) output).getRuntimeMfId();
        }

        try {
            ISchedulerManager schedulerManager = null;
            // The scheduler service is looked up on every call; nothing is cached.
            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            schedulerManager = (ISchedulerManager) ((ISchedulerService) sm.getServiceForName("SchedulerService"))
                    .getNewInstance();

            schedulerManager.getInstance(getCurrentZone()).postProcess(item, bankFusionException, executed,
                    runTimeMicroflowID);
        } catch (Throwable throwable) {
            logger.error("Post-processing of the scheduler job outcome failed", throwable);
        }
    }

    /**
     * This method will get the zoneName from the threadLocal Object
     * 
     */

    public String getCurrentZone() {
        String zoneName = BankFusionThreadLocal.getUserZone();
        // A null, empty or whitespace-only zone, such as "  ", which trims to "", falls back to
        // "dbc1".
        if (zoneName == null || zoneName.trim().equals("")) {
            zoneName = "dbc1";
        }
        return zoneName;
    }
}
