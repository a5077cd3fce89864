/*
 * Runs a task's business microflow. initialise stores the task, then handle copies the task's
 * identifiers into a BFTask and passes it, with the task payload, as microflow parameters. During
 * the run the thread-local persistence factory is replaced by the one passed to handle, and the
 * old one is restored afterwards whatever the outcome.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import bf.com.oblatro.bankfusion.attributes.BFTask;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.handlers.ITaskHandler;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This {@link ITaskHandler} executes the business microflow specified by a task.
 * 
 */
public class ExecuteMicroflowHandler implements ITaskHandler {
	
	private static final long serialVersionUID = 1L;

	private static final transient Log logger = LogFactory.getLog(ExecuteMicroflowHandler.class.getName());
	private ITask task;
    /**
     * One BFTask instance is reused and overwritten on every handle call unless setBfTask replaces
     * it.
     */
    private BFTask bfTask = new BFTask();
    private IPersistenceObjectsFactory persistenceFactory;

	@Override
    public void handle(IPersistenceObjectsFactory pof)
	        throws BankFusionException {
		// initialise must have set the task before this call; a null or empty microflow name ends
		// the call after one log line.
		if (task.getBusinessMicroflowName() == null
		        || task.getBusinessMicroflowName().length() == 0) {
			logger.info("No microflow specified for ExecuteMicroflowHandler. ");
			return;
		}
		logger.info("Executing ExecuteMicroflowHandler, microflow - "
		        + task.getBusinessMicroflowName() + " will be executed. ");

		// A new map is built on each call, holding the BFTask under TASK and the raw payload under
		// PAYLOAD.
		Map parameters = new HashMap();
		bfTask.setTaskID(task.getTaskId());
	    bfTask.setTaskName(task.getName());
	    bfTask.setTaskListID(task.getTaskListId());
	    bfTask.setTaskGroupID(task.getTaskGroupId());
		parameters.put("TASK", bfTask);
		parameters.put("PAYLOAD", task.getPayLoad());

        // The previous factory is saved so the finally block can put it back even when the
        // microflow throws.
        persistenceFactory = BankFusionThreadLocal.getPersistanceFactory();
        BankFusionThreadLocal.setPersistanceFactory(pof);
        try {
            com.fennomex.bankfusion.servercommon.microflow.MFExecuter.executeMF(task.getBusinessMicroflowName(),
            		BankFusionThreadLocal.getBankFusionEnvironment(), parameters);
        } catch (Exception e) {
        	// The new exception is built from the cause of the caught exception, or from the
        	// caught exception itself when it has no cause.
        	throw new BankFusionException(e.getCause() != null ? e.getCause() : e);
        } finally {
            BankFusionThreadLocal.setPersistanceFactory(persistenceFactory);
        }
	}

	@Override
    public void initialise(ITask task) {
		setTask(task);
	}

	/**
	 * @return the task
	 */
	public ITask getTask() {
		return task;
	}

	/**
	 * @param task
	 *            the task to set
	 */
	public void setTask(ITask task) {
		this.task = task;
	}
	
	public void setBfTask(BFTask bfTask) {
		this.bfTask = bfTask;
	}
}
