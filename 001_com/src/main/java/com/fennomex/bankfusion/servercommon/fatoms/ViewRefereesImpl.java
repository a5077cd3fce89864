/*
 * Lists the recipient names for a task list as referees. process takes the task and organisation
 * services from their singletons when none were set, then asks the task service for the recipients
 * of the input task list ID. It outputs one "Referees" row per recipient. When the result is null
 * or empty it outputs an empty table and raises business error event 11000032.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl.IOrganizationGroupService;
import com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl.OrganizationGroupService;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipient;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.steps.refimpl.AbstractviewReferees;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewRefereesImpl extends AbstractviewReferees {

	/**
	 * Log for the class
	 */
	private static final transient Log LOG = LogFactory.getLog(ViewRefereesImpl.class
			.getName());

	/**
	 * Instance for TaskService
	 */
	private ITaskService taskService = null;

	/**
	 * Instance for OrganizationService
	 */
	private IOrganizationGroupService oranizationService = null;

	/**
	 * Constructor
	 */
	public ViewRefereesImpl() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param env
	 */
	public ViewRefereesImpl(BankFusionEnvironment env) {
		super(env);
	}

	/**
	 * process method of the Fatom
	 * 
	 * @param env
	 * @throws BankFusionException
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {

		// The setters let other service instances be supplied beforehand; only null fields fall
		// back to the singletons.
		if (getTaskService() == null) {
			setTaskService(TaskService.getInstance());
		}
		if (getOranizationService() == null) {

			setOranizationService(OrganizationGroupService.getInstance());
		}
		String taskId = getF_IN_TaskListid();

		// Reads the field directly, which the check above has filled if it was null.
		Collection<IBOTaskMessageRecipient> reciepients = taskService
				.findRecipientsByTaskList(taskId, null);

		if ((null != reciepients) && (!reciepients.isEmpty())) {
			VectorTable vector = prepareResultsVector(reciepients);
			setF_OUT_RefereeList(vector);
		} else {
			// The empty output is set before the event is raised, so the referee list holds a
			// value on this path too.
			setF_OUT_RefereeList(new VectorTable());
			// The environment comes from the thread-local rather than the env parameter.
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11000032,
					new Object[] {}, LOG, BankFusionThreadLocal.getBankFusionEnvironment());
		}

	}

	/**
	 * This method maps the recipient name to Referees column of the VectorTable.
	 * 
	 * @param recipients
	 * @return VectorTable
	 * 
	 */
	private VectorTable prepareResultsVector(Collection<IBOTaskMessageRecipient> recipients) {

		// Each recipient becomes its own one-row table appended with addAll, keeping the
		// collection's iteration order.
		VectorTable recipientsVector = new VectorTable();

		for (IBOTaskMessageRecipient recipient : recipients) {
			Map recipientsMap = new HashMap();
			// Only the recipient name is copied, so two recipients with the same name give two
			// identical rows.
			recipientsMap.put("Referees", recipient.getF_RECIPIENTNAME());
			recipientsVector.addAll(new VectorTable(recipientsMap));
		}
		return recipientsVector;
	}

	/**
	 * Returns the TaskService Instance
	 * 
	 * @return instance of ITaskService
	 */
	public ITaskService getTaskService() {
		return taskService;
	}

	/**
	 * Sets the TaskService Instance
	 * 
	 * @param taskService
	 */
	public void setTaskService(ITaskService taskService) {
		this.taskService = taskService;
	}

	/**
	 * 
	 * @return IOrganizationGroupService
	 */
	public IOrganizationGroupService getOranizationService() {
		return oranizationService;
	}

	/**
	 * 
	 * @param oranizationService
	 */
	public void setOranizationService(IOrganizationGroupService oranizationService) {
		this.oranizationService = oranizationService;
	}

}
