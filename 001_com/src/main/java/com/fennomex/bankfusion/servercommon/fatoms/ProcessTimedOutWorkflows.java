package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractProcessTimedOutWorkflows;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class asks the task service to process the timed out task instances.
 * 
 */
public class ProcessTimedOutWorkflows extends AbstractProcessTimedOutWorkflows {

    public static final String cvsRevision = "$Revision: 1.3 $";

    private static final transient Log logger = LogFactory
            .getLog(ProcessTimedOutWorkflows.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Creates a new instance of <code>ProcessTimedOutWorkflows</code>
     * @param bankFusionEnvironment
     */
    public ProcessTimedOutWorkflows(BankFusionEnvironment bankFusionEnvironment) {

    }

    /**
     * Contructor with no arguments
     */
    public ProcessTimedOutWorkflows() {
    }

    /**
     * This method calls <code>process()</code>
     * @param bfe
     *            The BankFusion Environment
     * 
     */
    public void process(BankFusionEnvironment bfe) {
        // The environment is ignored, so both entry points do the same work.
        process();

    }

    /**
     * The process method call the performTimeOutTasks in the TaskService class.
     * 
     */
    public void process() {
        // The step takes no inputs. Which tasks count as timed out, and what happens to them, is
        // decided entirely by the task service.
        getTaskService().performTimeOutTasks();
    }

    private ITaskService getTaskService() {

        return TaskService.getInstance();

    }

}
