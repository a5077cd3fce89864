package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.task.IOption;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.Task;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskMessage;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TasksPersistenceHelper;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks that the task reached through a "Referred" option has recipients for its first message.
 */
public class CheckRecipientListExists extends AbstractCheckRecipientListExists {	
	
	private static final Log LOG = LogFactory.getLog(CheckRecipientListExists.class.getName());

	public CheckRecipientListExists(BankFusionEnvironment env) {
		super(env);		
	}

	/**
	 * If a task is referred by getting Referred reply, then the next task defined by the Referred option is
	 * created. If the first message of that task has no recipients, business error event 11000032 is raised.
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {				
		final TasksPersistenceHelper helper = new TasksPersistenceHelper();
		final TaskMessage originaltaskMessage = (TaskMessage) helper.getTaskMessage(getF_IN_TASKMESSAGEID ( ), getPersistenceFactory());
		// get the options configured in the original task message	
		Iterator<IOption> options = originaltaskMessage.getConfiguredOptions().iterator();		
		while (options.hasNext()){
			IOption option = options.next();	
			// The name match is exact and case-sensitive, and every option named "Referred" is
			// handled, so each one creates its own task.
			if (option.getName().equals("Referred")){		
				final String nextTask = option.getNextTaskName();
				// An empty next-task name means the option leads nowhere, so no task is created or
				// checked.
				if (!nextTask.equals("")){
					final ITaskService taskService = TaskService.getInstance();
					final Task task = (Task) taskService.createTask(nextTask);
					// The new task is raised by the current thread's user, but its task list keeps
					// the raiser of the original task.
					task.setRaisedBy(BankFusionThreadLocal.getUserId());
					//set the tasklist raised by
					task.setTaskListRaisedBy(originaltaskMessage.getTask().getTaskListRaisedBy());
					/**
					 * Assumption (since created just run time , hence it will have only one message hence first one is
					 * picked
					 * 
					 */
					final Iterator<ITaskMessage> taskMessages = task.getConfiguredMessages().iterator();
					if (taskMessages.hasNext()){
						final ITaskMessage taskMessage = taskMessages.next();
						TaskMessage message = (TaskMessage ) taskMessage;
						// The message is linked to the new task before its recipients are
						// resolved.
						message.setTask(task);
						final IRecipientsProvider recProvider = message.getRecipientsProvider();
						// Only an empty recipient list raises 11000032. A next task with no
						// configured messages passes without a check.
						if (recProvider.getRecipients(getPersistenceFactory()).isEmpty()){
							BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11000032,
								new Object[0], LOG, BankFusionThreadLocal.getBankFusionEnvironment());
						}
					}									
				}
			}
		}
	}	
		
	/**
	 * The factory comes from the current thread, so this step must run on a thread that carries
	 * the BankFusion context.
	 */
	private IPersistenceObjectsFactory getPersistenceFactory() {
	    return BankFusionThreadLocal.getPersistanceFactory();
    }

 
}
