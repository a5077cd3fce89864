/*
 * Raises a task through the task service. It first creates a task from the task name in the
 * incoming TaskDetails. It then overwrites that task's configuration with each user-supplied
 * detail that is present and well formed, attaches the payload if it is not empty, and raises the
 * task. The task service is looked up on the first process call only if a setter has not already
 * supplied one. Each override helper writes to the task only when its input passes a null, blank,
 * boolean-format or range check, so unset details keep the configured values.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;
import bf.com.oblatro.bankfusion.attributes.RecipientMicroflowName;
import bf.com.oblatro.bankfusion.attributes.ReferralKeyValue;
import bf.com.oblatro.bankfusion.attributes.ReferralKeyValueData;
import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.oblatro.bankfusion.subsystem.infrastructure.ISystemInformationService;
import com.oblatro.bankfusion.subsystem.task.ITaskMessages;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskMessageRecipient;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.AbstractRaiseTask;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This generic fatom has to be used to raise any type of Task from Core flows. It raise the Task with task details which has user inputs & also
 * with the configuration of the task
 * 
 */
public class RaiseTask extends AbstractRaiseTask {
	private static final transient Log LOG = LogFactory.getLog(RaiseTask.class.getName());
	/**
	 * Kept across calls. process fills it from TaskService.getInstance() only while it is still
	 * null, so a service set through setTaskService takes precedence.
	 */
	private ITaskService taskService = null;

	public RaiseTask() {
		super();
	}

	/**
	 * The constructor has BankFusionEnvironment as argument
	 * 
	 * @param env
	 */
	public RaiseTask(BankFusionEnvironment env) {
		super(env);
	}

	/**
	 * This is the function which will be called by the inbuilt system
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {

		if (this.getTaskService() == null) {
			this.setTaskService(TaskService.getInstance());
		}

		TaskDetails taskDetails = getF_IN_TaskDetails();

		ITask task = this.taskService.createTask(taskDetails.getTaskName());

		// Overrides run after creation so that user inputs replace the configured values. The
		// payload is set before raiseTask so it is on the task when raised.
		overrideTaskDetails(taskDetails, task);
		setTaskPayLoad(task, getF_IN_PayLoad());
		/* Raise task */
		this.taskService.raiseTask(task);
	}

	private void overrideTaskDetails(TaskDetails taskDetails, ITask task) {
		overrideComment(taskDetails.getComment(), task);
		overrideParkingRequired(taskDetails.getParkingRequired(), task);
		overrideParkingRequiredImmediately(taskDetails.getParkingRequiredImmediately(), task);
		overrideBusinessMicroflowName(taskDetails.getBusinessMicroflowName(), task);
		// The whole TaskDetails is passed because the timeout can come either from an absolute
		// date or from a minute count.
		overrideTimesOutIn(taskDetails, task);
		overrideAlertBefore(taskDetails.getAlertBefore(), task);
		overrideRecipientMicroflowNames(taskDetails.getRecipientMicroflowNames(), task);
		overrideReferralKeyValueData(taskDetails.getReferralKeyValueData(), task);
		overrideRecipientList(taskDetails.getRecipientList(), task);
		overrideProcessType(taskDetails.getProcessType(), task);
	}

	private void overrideReferralKeyValueData(ReferralKeyValueData keyValueData, ITask task) {

		// With null key-value data the task's details are left as they are. Otherwise they are
		// replaced by a new map rather than merged, and a repeated key keeps its last value.
		if (keyValueData != null) {
			Map<String, Serializable> details = new HashMap<String, Serializable>();
			ReferralKeyValue[] keyValue = keyValueData.getReferralKeyValueData();

			for (int i = 0; i < keyValue.length; i++) {
				details.put(keyValue[i].getKey(), keyValue[i].getValue());
			}
			task.setDetails(details);
		}
	}

	private void overrideRecipientMicroflowNames(RecipientMicroflowName[] recipientMicroflowNames, ITask task) {
		ITaskMessages configuredMessages = task.getTaskMessages();

		if (configuredMessages != null && recipientMicroflowNames != null) {

			// Matches each supplied message name against every configured message by exact name.
			// Names with no match are ignored; if a name is repeated, the later entry wins because
			// it is applied last.
			for (RecipientMicroflowName rmfName : recipientMicroflowNames) {
				for (ITaskMessage configuredMsg : configuredMessages.getCollection()) {
					if (rmfName.getMessageName().equals(configuredMsg.getName())) {
						configuredMsg.setRecipientMicroflowName(rmfName.getMicroflowName());

					}
				}
			}
		}
	}

	private void overrideAlertBefore(Integer alertBefore, ITask task) {
		// Only values above -1 that differ from CommonConstants.INTEGER_ZERO are applied; -5, for
		// example, leaves the configured alert time. A null alertBefore throws
		// NullPointerException on intValue.
		if (alertBefore.intValue() > Integer.valueOf("-1").intValue() && !alertBefore.equals(CommonConstants.INTEGER_ZERO)) {
			task.setAlertBefore(alertBefore);
		}
	}

	private void overrideTimesOutIn(TaskDetails taskDetails, ITask task) {
		// This cutoff is built from fixed calendar fields in the JVM default time zone, so its
		// instant depends on that zone. Timeout dates not after it are treated as unset, and the
		// minute count is used instead.
		GregorianCalendar calender = new GregorianCalendar(1970, 0, 1, 5, 30, 0);
		if (taskDetails.getTimeOutDate() != null && taskDetails.getTimeOutDate().after(new Timestamp(calender.getTimeInMillis()))) {
			IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
			ISystemInformationService sysInfo = (ISystemInformationService) serviceManager
					.getServiceForName("SystemInformationService");
			Date businessDateTime = null;
			// A non-empty user zone selects that zone's business date-time. Otherwise the
			// system-wide business date-time from SystemInformationService is used.
			String zone = BankFusionThreadLocal.getUserZone();
			if (zone != null && !zone.equals("")) {
				businessDateTime = SystemInformationManager.getInstance().getBFBusinessDateTimeForZone(zone);
			} else {
				businessDateTime = sysInfo.getBFBusinessDateTime();
			}
			// Minutes from business time to the timeout date. Example: a timeout 90.5 minutes
			// after business time gives 5,430,000 ms / 60,000 = 90, with the seconds truncated. A
			// timeout earlier than business time gives a negative count.
			long longValue = (taskDetails.getTimeOutDate().getTime() - businessDateTime.getTime());
			int millisecondsInMinutes = 1000 * 60;
			task.setTimesOutIn((int) (longValue / millisecondsInMinutes));
			// Flags the task so that the minute count is known to come from the timeout date.
			task.setFromTimeOutDate(true);
		} else if (taskDetails.getTimesOutIn().intValue() > Integer.valueOf("-1").intValue()
				&& !taskDetails.getTimesOutIn().equals(CommonConstants.INTEGER_ZERO)) {
			// Fallback when no usable timeout date is given. A count above -1 that differs from
			// CommonConstants.INTEGER_ZERO replaces the configured one.
			task.setTimesOutIn(taskDetails.getTimesOutIn());
		}
	}

	private void overrideBusinessMicroflowName(String businessMicroflowName, ITask task) {
		if (!isEmpty(businessMicroflowName)) {
			task.setBusinessMicroflowName(businessMicroflowName);
		}
	}

	private void overrideParkingRequiredImmediately(String parkingRequiredImmediately, ITask task) {
		// Only "true" or "false", in any letter case, is applied. Text such as "yes" or " true"
		// with a space leaves the configured flag.
		if (!isEmpty(parkingRequiredImmediately) && isBoolean(parkingRequiredImmediately)) {
			task.setParkingRequiredImmediately(Boolean.valueOf(parkingRequiredImmediately));
		}
	}

	private void overrideParkingRequired(String parkingRequired, ITask task) {
		if (!isEmpty(parkingRequired) && isBoolean(parkingRequired)) {
			task.setParkingRequired(Boolean.valueOf(parkingRequired));
		}
	}

	private void overrideComment(String comment, ITask task) {
		if (!isEmpty(comment)) {
			task.setComment(comment);
		}
	}

	private void overrideProcessType(String processType, ITask task) {
		if (!isEmpty(processType)) {
			task.setProcessType(processType);
		}
	}

	private void setTaskPayLoad(ITask task, Object payLoad) {
		// A null payload or an exact empty String is skipped. Any other object is set, including a
		// blank String such as " ".
		if (!isEmptyPayLoad(payLoad)) {
			task.setPayLoad(payLoad);
		}
	}

	private boolean isEmptyPayLoad(Object payLoad) {
		if (payLoad == null) {
			return true;
		} else if (payLoad instanceof String) {
			return "".equals(payLoad);
		} else {
			return false;
		}
	}

	public ITaskService getTaskService() {
		return taskService;
	}

	public void setTaskService(ITaskService taskService) {
		this.taskService = taskService;
	}

	private boolean isEmpty(String value) {
		// Whitespace-only strings count as empty here, unlike isEmptyPayload, which rejects only
		// the exact empty String.
		if (value == null || "".equals(value.trim())) {
			return true;
		}
		return false;
	}

	private boolean isBoolean(String value) {
		if (Boolean.FALSE.toString().equalsIgnoreCase(value) || Boolean.TRUE.toString().equalsIgnoreCase(value)) {
			return true;
		}
		return false;
	}


	private void overrideRecipientList(RecipientListDetails recipientList, ITask task) {
		
		// Applied only when at least one recipient is given and the first entry is non-empty.
		// Later entries are not checked, so {"A", ""} passes and yields a recipient with an empty
		// name.
		if(recipientList!=null && recipientList.getRecipientListCount()>0 && !recipientList.getRecipientList(0).equals("")){	
			Collection<ITaskMessageRecipient> recList = createTaskMessageRecipients(recipientList);
			ITaskMessages configuredMessages = task.getTaskMessages();
			List<ITaskMessageRecipient> existingRecList = new ArrayList<ITaskMessageRecipient>();
			if (configuredMessages != null) {
			for (ITaskMessage configuredMsg : configuredMessages.getCollection()) {
				// Every configured message gets the same recipient collection and the list's
				// provider id, replacing the recipients it had.
				configuredMsg.setRecipientList(recList);	
				configuredMsg.setRecipientProviderId(recipientList.getRecipientProviderId());
				}
			}
			}
		}

	private Collection<ITaskMessageRecipient> createTaskMessageRecipients(RecipientListDetails recipientList) {

		Collection<ITaskMessageRecipient> recipients = new ArrayList<ITaskMessageRecipient>();
		// Builds one TaskMessageRecipient per entry, in list order.
		for (int i = 0; i < recipientList.getRecipientListCount(); i++) {
			ITaskMessageRecipient taskMessageRecipient = new TaskMessageRecipient();
			taskMessageRecipient.setName(recipientList.getRecipientList(i));
			recipients.add(taskMessageRecipient);
		}
		return recipients;
	}

}
