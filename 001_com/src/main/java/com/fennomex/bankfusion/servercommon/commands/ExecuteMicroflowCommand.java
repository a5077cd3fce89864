package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.microflow.IMicroFlowService;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MicroflowHelper;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Command 131: executes a microflow for the logged-in user. The header names the microflow (its
 * MF id); the request data holds its input tags, whether the warnings it showed before are to be
 * suppressed ("376") and whether it is restartable ("isMFRestartable").
 * <p>
 * The microflow runs from its start as a new running instance, in one transaction of the thread's
 * persistence factory. The reply header carries the runtime id of that instance; the reply is the
 * microflow's output tags. A failure is thrown: a dialog (warnings, a referral) leaves the
 * instance waiting in the user's session for the show-back and park commands, a parked microflow
 * (message 11000001) keeps its work. A request executed again after a dialog carries the runtime
 * id of the waiting instance, which the new run replaces.
 */
public class ExecuteMicroflowCommand extends AbstractMicroflowCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(ExecuteMicroflowCommand.class.getName());

    /** Whether the warnings shown before are to be suppressed. */
    private static final String SUPPRESS_PREVIOUS_WARNINGS = "376";

    /** Whether the microflow is restartable. */
    private static final String MF_RESTARTABLE = "isMFRestartable";

    /** Marks a microflow run that was not routed (as MFExecuter marks it). */
    private static final String NOT_ROUTED = "458";

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        IMessagingHeader header = commandRequest.getHeader();
        Map data = commandRequest.getData();
        String mfID = header.getMfID();
        Map params = getInputTags(data, new String[] { SUPPRESS_PREVIOUS_WARNINGS, MF_RESTARTABLE });

        IUserSession userSession = BankFusionThreadLocal.getUserSession();
        String previousRuntimeMFID = header.getRuntimeMFID();
        if (previousRuntimeMFID != null && previousRuntimeMFID.length() > 0
                && userSession.existMFInstance(previousRuntimeMFID)) {
            userSession.removeRuntimeMFId(previousRuntimeMFID, environment);
        }

        BankFusionThreadLocal.setMFId(mfID);
        IMicroFlowService microFlowService = (IMicroFlowService) ServiceManagerFactory.getInstance()
                .getServiceManager().getServiceForName("MicroFlowService");
        IMFManager mfManager = microFlowService.getNewMFManangerInstance(environment);
        String runtimeMFID = mfManager.getRunTimeMFID();
        BankFusionThreadLocal.setRuntimeMFId(runtimeMFID);
        header.setRuntimeMFID(runtimeMFID);

        environment.putObject(MF_RESTARTABLE, Boolean.valueOf(Boolean.TRUE.equals(data.get(MF_RESTARTABLE))));
        environment.getData().put(NOT_ROUTED, Boolean.TRUE);
        boolean optimized = MicroflowHelper.isMFOptimized(mfID, environment);
        mfManager.setOptimizedMode(optimized);
        BankFusionThreadLocal.setMFOptimizedMode(optimized);
        mfManager.setMandatedToSuppressEvents(Boolean.TRUE.equals(data.get(SUPPRESS_PREVIOUS_WARNINGS)));

        if (LOG.isDebugEnabled()) {
            LOG.debug("Executing microflow " + mfID + " as " + runtimeMFID + " with " + params.keySet());
        }
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        RuntimeException stoppedBy = null;
        try {
            HashMap returnData = mfManager.executeMF(mfID, environment, params);
            mfManager.checkForInterruptions(true);
            mfManager.recordWorkFlowCompletion();
            return getOutputTags(returnData);
        } catch (RuntimeException e) {
            stoppedBy = e;
            throw e;
        } finally {
            endRun(factory, runtimeMFID, stoppedBy, environment);
        }
    }
}
