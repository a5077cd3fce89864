package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractProcessTaskMessageRecipient;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * The <code>ProcessTaskMessageRecipient</code> activity calls the <code>
 * processTaskMessage</code> method of the <code>ITaskService</code> interface.
 * <p>
 */
public class ProcessTaskMessageRecipient extends AbstractProcessTaskMessageRecipient {

    /**
     * Revision
     */
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Creates a new instance of <code>ProcessTaskMessageRecipient</code>
     * 
     */
    public ProcessTaskMessageRecipient() {
    }

    /**
     * Creates a new instance of <code>ProcessTaskMessageRecipient</code>
     * 
     * @param aServer
     *            <code>BankFusionEnvironment</code>
     */
    public ProcessTaskMessageRecipient(BankFusionEnvironment aServer) {
    }

    /**
     * This method calls <code>process()</code>.
     *
     * @param env
     */
    public void process(BankFusionEnvironment env) {
        // The environment is not used. The recipient id, referee and options come from the step's
        // own getters.
        process();
    }

    /**
     * This method calls the <code>
     * processTaskMessage</code> method of the <code>ITaskService</code> interface
     * when a task message recipient id is given.
     */
    public void process() {
        final String taskMessageRecipientId = getF_IN_TaskMessageRecipientId();
        final String referee = this.getF_IN_Referee();
        // A null or empty recipient id makes the step do nothing and raise no error. The referee
        // is passed as read, even when it is null.
        if (taskMessageRecipientId != null && !taskMessageRecipientId.isEmpty()) {
            getTaskService()
                    .processTaskMessage(taskMessageRecipientId, referee,
                            getF_IN_Option(), getF_IN_Comment(),
                            getF_IN_OptionTaskDetails(),getF_IN_PayLoad(), getFactory());
        }
    }

    private ITaskService getTaskService() {
        return TaskService.getInstance();
    }

    /**
     * This is a method helper to obtain the persistent objects factory
     */
    private IPersistenceObjectsFactory getFactory() {

        // The factory comes from the current thread, so the call must run on a thread where one is
        // bound.
        return BankFusionThreadLocal.getPersistanceFactory();
    }
}
