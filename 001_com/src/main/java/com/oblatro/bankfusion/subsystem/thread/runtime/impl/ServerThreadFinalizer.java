package com.oblatro.bankfusion.subsystem.thread.runtime.impl;

import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.oblatro.bankfusion.subsystem.thread.IThreadFinalizer;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.Service;
import com.fennomex.bankfusion.services.ServiceStatus;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provide default implementation of IThreadFinalizer. It declares to cleanup Thread Local resources
 * associated with Persistence Service.
 * 
 */
public class ServerThreadFinalizer implements IThreadFinalizer {

    private static final transient Log logger = LogFactory.getLog(ServerThreadFinalizer.class.getName());

    /**
     * This method is responsible for cleanup for Thread local resources: it closes the private factories for the Thread specified by ID and decrements the thread count of the thread service. 
     */
    public void performThreadCleanup(long threadID) {

        if (logger.isInfoEnabled()) {
            logger.info("Performing persistence service cleanup for Thread id " + threadID);
        }

        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService persistenceService = (IPersistenceService) sm.getServiceForName("PersistenceService");
        // Without a running persistence service nothing is done, not even the thread count
        // decrement.
        if (persistenceService != null)
            if (ServiceStatus.RUNNING.toString().equals(((Service) persistenceService).getStatus())) {

                persistenceService.closeAllPrivateFactories(threadID);
                // The count is decremented only after this thread's factories are closed, and only
                // if the thread service is also running.
                IBFThreadService threadService = (IBFThreadService) sm.getServiceForName("ThreadService");
                if (threadService != null)
                    if (ServiceStatus.RUNNING.toString().equals(((Service) threadService).getStatus())) {
                        threadService.decrementThreadCount();
                    }
            }
    }
}
