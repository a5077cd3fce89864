/*
 * Raises a workflow allocation task that carries the work group, user and description inputs, then
 * outputs a user ID. The user ID comes from getOutgoingUserId. That method returns a value set
 * through setOutgoingUserId, or otherwise caches the current session's user ID on first use.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractAssignMicroflow;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssignMicroflow
        extends AbstractAssignMicroflow {

    public static final String CVS_REVISION = "$Revision: 1.3 $";
    /**
     * Cached per instance: once set, later process calls on the same instance output this value
     * even if the session user changes.
     */
    private String outgoingUserId = null;
    static {
        Tracer.register(CVS_REVISION);
    }
    private static final transient Log logger = LogFactory.getLog(AssignMicroflow.class.getName());

    /**
     * Constructor that passes through to the abstract base class.
     * 
     * @param env
     */
    public AssignMicroflow(BankFusionEnvironment env) {
        super(env);
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
        String taskName = getF_IN_TaskName();
        // An empty task name falls back to system.workflowAllocation, while a null name throws
        // NullPointerException here.
        if (taskName.length() == 0) {
            taskName = "system.workflowAllocation";
        }

        ITaskService taskService = TaskService.getInstance();
        ITask task = taskService.createTask(taskName);

        // The description is stored both in the details map and as the task comment.
        Map<String, Serializable> details = new HashMap<String, Serializable>();
        details.put("workgroup_name", getF_IN_WorkGroup());
        details.put("user_name", getF_IN_User());
        details.put("description", getF_IN_Description());

        task.setComment(getF_IN_Description());
        task.setDetails(details);
        taskService.raiseTask(task);
        
        this.setF_OUT_User(getOutgoingUserId());
    }

    private String getOutgoingUserId() {
        if (outgoingUserId == null) {
            outgoingUserId = BankFusionThreadLocal.getUserSession().getUserId();
        }
        return outgoingUserId;
    }

    /**
     * @param outgoingUserId The outgoingUserId to set.
     */
    public void setOutgoingUserId(String outgoingUserId) {
        this.outgoingUserId = outgoingUserId;
    }
}
