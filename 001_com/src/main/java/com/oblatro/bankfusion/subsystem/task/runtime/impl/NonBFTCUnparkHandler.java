package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOPersistedMicroflow;
import com.fennomex.bankfusion.bo.refimpl.IBOTask;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroup;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.handlers.ITaskHandler;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * This class is used to raise a system.unpark TaskCase.
 * 
 */

public class NonBFTCUnparkHandler implements ITaskHandler {
    
    private static final long serialVersionUID = 1L;

    private static final transient Log logger = LogFactory.getLog(NonBFTCUnparkHandler.class.getName());
    private ITask task = null;

    private ITasksPersistenceHelper helper = null;

    private TaskJobSubmitor taskJobSubmitor = null;
    
    private BusinessEventSupport businessEventSupport = null;

    /**
     * Returns ITask task
     * 
     * @return - ITask task;
     */
    private ITask getTask() {
        return task;
    }

    /**
     * Sets ITask task.
     * 
     * @param task
     *            - ITask task;
     */
    private void setTask(ITask task) {
        this.task = task;
    }

    /**
     * Initializes the task
     * 
     * @param task
     *            - ITask task;
     */
    public void initialise(ITask task) {
        setTask(task);
    }

    /**
     * Handles the task
     * 
     * @param pof
     *            - IPersistenceFactory pof;
     */
    public void handle(IPersistenceObjectsFactory pof) {
        submitSytemUnparkTaskJob(pof);
    }

    /**
     * Submits the system.unpark task
     * 
     * @param pof
     *            - IPersistenceFactory pof;
     */
    private void submitSytemUnparkTaskJob(IPersistenceObjectsFactory pof) {
        // A job is submitted only when the parked persisted microflow row exists; otherwise handle
        // does nothing.
        TaskJobData taskJobData = getTaskJobData(pof);
        if (taskJobData != null) {
            getTaskJobSubmitor().execute(taskJobData);
        }
    }

    /**
     * Returns the Task Job Data
     * 
     * @param pof
     *            - IPersistenceFactory pof;
     * @return - TaskJobData taskJobData;
     */
    private TaskJobData getTaskJobData(IPersistenceObjectsFactory pof) {
        TaskJobData taskJobData = null;
        // The task must carry a task group. The group's persisted microflow id leads to the parked
        // microflow.
        IBOTaskGroup boTaskGroup = getTasksPersistenceHelper().getIBOTaskGroup(getTask().getTaskGroup().getTaskGroupId(), pof);
        // A missing row yields null here, and no job data is built.
        IBOPersistedMicroflow boParkedPersistedMF = (IBOPersistedMicroflow) pof.findByPrimaryKey("PersistedMicroflow", boTaskGroup.getF_PERSISTEDMICROFLOWID(), false);
        if (boParkedPersistedMF != null) {
            taskJobData = new TaskJobData();
            taskJobData.setTask(getTask());
            taskJobData.setBusinessProcessId(boParkedPersistedMF.getF_BUSINESSPROCESSID());
            taskJobData.setMicroflowId(boParkedPersistedMF.getF_MICROFLOWID());
            taskJobData.setTaskGroupId(getTask().getTaskGroup().getTaskGroupId());
            taskJobData.setUserZone(boParkedPersistedMF.getF_ZONE());
            // Runs after the ids are copied, so status and comments come from the tasks of the
            // same task list.
            setTaskStatus(taskJobData, pof);
        }
        return taskJobData;
    }

    /**
     * Sets the comments of unparked tasks and the status of the tasks raised by the task list raiser.
     * 
     * @param taskJobData
     *            - TaskJobData taskJobData;
     * @param pof
     *            - IPersistenceFactory pof;
     */
    private void setTaskStatus(TaskJobData taskJobData, IPersistenceObjectsFactory pof) {
        // Every task in the list is visited and later matches overwrite earlier ones. The last
        // matching task in the helper's order therefore decides comments and status.
        Collection<IBOTask> tasks = getTasksPersistenceHelper().findTasksByTaskList(getTask().getTaskListId(), pof);
        for (Iterator<IBOTask> it = tasks.iterator(); it.hasNext();) {
            IBOTask boTask = it.next();
            // Only an Unparked task with a non-empty comment supplies comments. The status must be
            // non-null or equalsIgnoreCase throws.
            if (boTask.getF_STATUS().equalsIgnoreCase("Unparked") && boTask.getF_COMMENT() != null
                    && !boTask.getF_COMMENT().equalsIgnoreCase("")) {
                taskJobData.setComments(boTask.getF_COMMENT());
            }
            // Status comes from tasks raised by the task list raiser, skipping the system.unpark
            // task itself. The raised-by value must be non-null.
            if (boTask.getF_RAISEDBY().equalsIgnoreCase(getTask().getTaskListRaisedBy())
                    && !boTask.getF_TASKNAME().equalsIgnoreCase("system.unpark")) {
                taskJobData.setStatus(boTask.getF_STATUS());
            }
        }
        
    }

    /**
     * Returns the helper
     * 
     * @return ITasksPersistence
     */
    private ITasksPersistenceHelper getTasksPersistenceHelper() {
        // Created on first use; the protected setter replaces it beforehand.
        if (helper == null) {
            helper = new TasksPersistenceHelper();
        }
        return helper;
    }

    /**
     * Sets the helper
     * 
     * @param helper
     */
    protected void setTasksPersistenceHelper(ITasksPersistenceHelper helper) {
        this.helper = helper;
    }

    /**
     * Returns the TaskJobSubmitor
     * 
     * @return TaskJobSubmitor - the submitor
     */
    private TaskJobSubmitor getTaskJobSubmitor() {
        // Created on first use unless one was set through the protected setter.
        if (taskJobSubmitor == null) {
            taskJobSubmitor = new TaskJobSubmitor();
        }
        return taskJobSubmitor;
    }

    /**
     * Set the taskJobSubmitor
     * 
     * @param taskJobSubmitor
     */
    protected void setTaskJobSubmitor(TaskJobSubmitor taskJobSubmitor) {
        this.taskJobSubmitor = taskJobSubmitor;
    }

	private BusinessEventSupport getBusinessEventSupport() {
		if(businessEventSupport == null) {
			businessEventSupport = BusinessEventSupport.getInstance();
		}
		return businessEventSupport;
	}

	protected void setBusinessEventSupport(BusinessEventSupport businesseventsupport) {
		businessEventSupport = businesseventsupport;
	}

}
