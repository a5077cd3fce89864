/*
 * Runs one scheduler item as a job. setParameters must supply the parameter map first. process
 * then takes its "item" entry, resolves the current zone's processor through the scheduler
 * service, and returns whatever the processor returns for that item. A missing item or processor
 * is logged as fatal and yields null. The user id passed to setBFUserId is ignored.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobProcessable;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.scheduler.Processor;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.scheduler.gateway.interfaces.ISchedulerManager;
import com.fennomex.bankfusion.scheduler.services.ISchedulerService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SchedulerJobProcessable implements IBFJobProcessable {

    /**
     * The CVS Revision for the class.
     * 
     */
    public static final String CVS_REVISION = "$Revision: 1.1 $";

    /**
     * Register with the BankFusion Tracer class
     * 
     */
    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * The log enabler.
     */
    private static final transient Log logger = LogFactory.getLog(SchedulerJobProcessable.class.getName());

    /**
     * Stays null until setParameters is called, and process dereferences it unconditionally, so
     * the parameters must be set before processing.
     */
    private Map paramMap;

    public Object process() {
        ISchedulerManager schedulerManager = null;
        IItem item = (IItem) paramMap.get("item");
        // A missing item ends the job with a null result rather than an exception.
        if (item == null) {
            logger.fatal("Scheduler Item can not be null");
            return null;
        }

        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();

        schedulerManager = (ISchedulerManager) ((ISchedulerService) sm.getServiceForName("SchedulerService"))
                .getNewInstance();
        // The zone comes from the thread-local user zone, with "dbc1" used when it is blank.
        Processor processor = schedulerManager.getInstance(getCurrentZone());
        if (processor == null) {
            logger.fatal("Scheduler Processor can not be null");
            return null;
        }

        // The processor's result is returned unchanged as the job output.
        return processor.process(item);

    }

    public void setParameters(Map params) {
        this.paramMap = params;
    }

    public void setBFUserId(String bfUserId) {
        // Not used
    }

    /**
     * This method will get the zoneName from the threadLocal Object
     * 
     */
    public String getCurrentZone() {
        String zoneName = BankFusionThreadLocal.getUserZone();
        // The same fallback applies: a null or whitespace-only zone becomes "dbc1".
        if (zoneName == null || zoneName.trim().equals("")) {
            zoneName = "dbc1";
        }
        return zoneName;
    }

}
