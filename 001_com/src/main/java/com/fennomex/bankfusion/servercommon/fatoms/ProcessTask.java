package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractProcessTask;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * The <code>ProcessTask</code> activity calls the <code>
 * processTask</code> method of the <code>ITaskService</code> interface.
 */
public class ProcessTask extends AbstractProcessTask {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Creates a new instance of <code>ProcessTask</code>
     * 
     */
    public ProcessTask() {
    }

    /**
     * Creates a new instance of <code>ProcessTask</code>
     * 
     * @param env
     *            <code>BankFusionEnvironment</code>
     */
    public ProcessTask(BankFusionEnvironment env) {
    }

    /**
     * This method calls <code>process()</code>
     * 
     */
    public void process(BankFusionEnvironment env) {
        // The environment is not used. All inputs come from the step's own getters.
        process();
    }

    /**
     * This method calls the <code>
     * processTask</code> method of the <code>ITaskService</code> interface.
     */
    public void process() {
        // The step inputs go to the task service unchanged, together with the persistence factory
        // taken from the current thread, so this must run on a thread where one is bound.
        getTaskService()
                .processTask(getF_IN_TaskId(), getF_IN_Option(),
                        getF_IN_ProcessedBy(), getF_IN_Comment(),
                        getF_IN_OptionTaskDetails(),getF_IN_PayLoad(), getFactory());
    }

    /**
     * The shared task service instance is fetched again on every call.
     */
    private ITaskService getTaskService() {
        return TaskService.getInstance();
    }

    private IPersistenceObjectsFactory getFactory() {

        return BankFusionThreadLocal.getPersistanceFactory();
    }
}
