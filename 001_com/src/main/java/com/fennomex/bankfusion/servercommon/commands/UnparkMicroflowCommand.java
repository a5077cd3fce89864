package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.UnParkMicroflowHelper;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

/**
 * Command 141: continues a parked microflow for the logged-in user. The header names the
 * microflow (MF id) and the parked instance (runtime id); the request data says where to continue
 * ("349": "next", the default, "current" or "savedstep") and is the data the continued step
 * takes, as the task job gives it when it unparks a microflow.
 * <p>
 * The parked instance is read back from the persisted microflows and continued in one
 * transaction of the thread's persistence factory. The reply header carries the runtime id it
 * runs under again; the reply is its output tags. A failure is thrown, as for command 131; a
 * microflow that parks again keeps its work.
 */
public class UnparkMicroflowCommand extends AbstractMicroflowCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Where to continue the microflow. */
    private static final String STEP_WHEN_UNPARKING = "349";

    private static final String NEXT_STEP = "next";

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        IMessagingHeader header = commandRequest.getHeader();
        HashMap data = new HashMap(commandRequest.getData());
        String parkedRuntimeMFID = header.getRuntimeMFID();
        String step = (String) data.get(STEP_WHEN_UNPARKING);
        if (step == null) {
            step = NEXT_STEP;
            data.put(STEP_WHEN_UNPARKING, step);
        }
        BankFusionThreadLocal.setMFId(header.getMfID());
        BankFusionThreadLocal.setRuntimeMFId(parkedRuntimeMFID);
        environment.setData(data);

        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        factory.beginTransaction();
        RuntimeException stoppedBy = null;
        try {
            Map returnData = new UnParkMicroflowHelper().unParkMicroflow(parkedRuntimeMFID, step, environment);
            return getOutputTags(returnData);
        } catch (RuntimeException e) {
            stoppedBy = e;
            throw e;
        } finally {
            // Once read back, the instance runs under the runtime id the thread now carries.
            String runtimeMFID = BankFusionThreadLocal.getRuntimeMFId();
            header.setRuntimeMFID(runtimeMFID);
            endRun(factory, runtimeMFID, stoppedBy, environment);
        }
    }
}
