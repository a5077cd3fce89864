package com.oblatro.bankfusion.subsystem.task.mbean.impl;

import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.oblatro.bankfusion.connector.LocalRuntime;
import com.oblatro.bankfusion.subsystem.microflow.IMicroFlowService;

import java.util.HashMap;

/**
 * Runs activity steps on the calling thread as a microflow of the system user runs them on the
 * server (channel SERVER, no client to show dialogs to): the microflow service gives the run its
 * manager, the thread carries the manager's runtime id, and the steps get the run's environment.
 * {@link #end()} ends the flow as the manager ends it, performing what the steps raised.
 */
public final class MicroflowRun {

    private final IMFManager manager;

    private final BankFusionEnvironment environment;

    public MicroflowRun() {
        environment = logInSystemUser();
        environment.setData(new HashMap());
        IMicroFlowService microflows = (IMicroFlowService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("MicroFlowService");
        manager = microflows.getNewMFManangerInstance(environment);
        BankFusionThreadLocal.setRuntimeMFId(manager.getRunTimeMFID());
    }

    /**
     * Logs the system user in on the calling thread as the server does (the system user may not log
     * in from a client channel), giving the thread an environment.
     * 
     * @return the environment
     */
    public static BankFusionEnvironment logInSystemUser() {
        BankFusionThreadLocal.setChannel(IInvocationMode.SERVER_START.getSourceID());
        return LocalRuntime.loginSystemUser();
    }

    /**
     * @return the environment the steps of the run get
     */
    public BankFusionEnvironment getEnvironment() {
        return environment;
    }

    /**
     * Ends the flow: the tasks its steps raised are performed (a task that needs parking parks the
     * flow, throwing MicroflowIsParkedException).
     */
    public void end() {
        manager.checkForInterruptions(true);
    }
}
