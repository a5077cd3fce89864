package com.fennomex.bankfusion.servercommon.commands;

import com.fennomex.bankfusion.bo.refimpl.IBOPersistedMicroflow;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowParker;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowParker;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Command 87: parks a microflow that a dialog stopped and that waits in the user's session. The
 * request data holds its runtime id ("045"), its MF id ("042"), the serialised stack of the
 * client's steps ("348") and the client's image data ("375").
 * <p>
 * The microflow is persisted by the microflow parker, with the steps and image data of the client,
 * and leaves the session; it can be unparked later (command 141). A runtime id the session does not
 * hold raises event 11500021. The reply is the id of the persisted microflow.
 */
public class ParkMicroflowCommand extends AbstractMicroflowCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** MF id of the microflow. */
    private static final String MF_ID = "042";

    /** The client's steps, a serialised stack. */
    private static final String STACK_STEPS = "348";

    /** The client's image data. */
    private static final String IMAGE_DATA = "375";

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        Map data = commandRequest.getData();
        getWaitingMicroflow((String) data.get(RUNTIME_MF_ID));
        BankFusionThreadLocal.setMFId((String) data.get(MF_ID));

        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        return inTransaction(factory, () -> {
            IMicroflowParker microflowParker = new MicroflowParker();
            String persistedMicroflowId = microflowParker.persistMicroflow(factory);
            IBOPersistedMicroflow persistedMicroflow = (IBOPersistedMicroflow) factory.findByPrimaryKey(
                    "PersistedMicroflow", persistedMicroflowId, false);
            persistedMicroflow.setF_STACKSTEPS((byte[]) data.get(STACK_STEPS));
            persistedMicroflow.setF_IMAGEDATA((byte[]) data.get(IMAGE_DATA));
            microflowParker.removeMicroflowFromUserSession();
            return persistedMicroflowId;
        });
    }
}
