/*
 * Registers a service that, when DCOfflineService is set to true, starts the background branch
 * pinging in a BranchPingManager thread obtained from the thread service. Stopping and restarting
 * are refused with an error log, so a started ping loop keeps running.
 */
package com.oblatro.bankfusion.subsystem.offline.mbean.impl;

import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.AbstractService;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OfflineService extends AbstractService implements OfflineServiceMBean {

    private static final transient Log LOG = LogFactory.getLog(OfflineService.class);

    protected String getServiceName() {
        return "OfflineService";
    }

    @Override
    public void start() {
        String DCOfflineService=BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "DCOfflineService","false");
        // With the default false, start does nothing, not even super.start, unless the property
        // reads true ignoring case; each qualifying call launches a further BranchPingManager
        // thread.
        if(DCOfflineService != null && DCOfflineService.equalsIgnoreCase("TRUE")){
            super.start();
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            IBFThreadService threadService = (IBFThreadService) serviceManager.getServiceForName("ThreadService");
            Thread th = threadService.getNewThread(new BranchPingManager());
            th.start();
        }
    }

    @Override
    public void stop() {
        LOG.error("OfflineService cannot be stopped");
    }

    @Override
    public void reStart() {
        LOG.error("OfflineService cannot be restarted");
    }
}
