/*
 * Finds the task message recipient for the TaskListId input and returns its id together with its
 * task message id, task id, status and task group id. The process method runs one query through
 * getTaskMessageRecipientView and copies the fields of the first recipient returned into the
 * outputs. A null query result sets an empty recipient id and returns quietly. An empty result
 * sets no outputs and raises a business error event instead.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.common.eventcode.ITechnicalEventSupport;
import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipientsView;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.steps.refimpl.AbstractGetMsgRecipientIdByTaskListId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

	/**
	 * Step getMsgRecipientIdByTaskListId. 
	 * This step gets the taskMessageRecipientId by TaskList Id,
	 * taken from the most recently raised task of that task list.
	 * 
	 *
	 */
public class GetMsgRecipientIdByTaskListIdImpl extends AbstractGetMsgRecipientIdByTaskListId {
	
	private static final transient Log LOG = LogFactory.getLog(GetEscalationGroupsImpl.class.getName());
	
	private ITaskService taskService = null;

	private ITechnicalEventSupport technicalEventSupport;
	
	GetMsgRecipientIdByTaskListIdImpl() {
		super();
	}
	
	public GetMsgRecipientIdByTaskListIdImpl(BankFusionEnvironment env) {
		super(env);
	}
	
    private ITechnicalEventSupport getTechnicalEventSupport() {
		if(technicalEventSupport == null) {
			return TechnicalEventSupport.getInstance();
		}
		else
			return technicalEventSupport;
	}
	
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		
		 
		// The task service is filled in from the singleton only when none was injected through
		// setTaskService.
		if (getTaskService() == null ) {
			setTaskService(TaskService.getInstance());
		}
		
		String taskListId = getF_IN_TaskListId();
		
		// The empty string also serves as the not-found marker checked after the loop.
		String taskMessageRecipientId = "";
		
		Collection<IBOTaskMessageRecipientsView> recipients = getTaskMessageRecipientView(taskListId);
			if(recipients == null)
			{
				setF_OUT_TaskMessageRecipientId(taskMessageRecipientId);
				return;
			}
				
			// Only the first recipient is used because of the break, so when several tasks share
			// the latest raise time, the order of the query result decides which one wins.
			for(Iterator iterator = recipients.iterator(); iterator.hasNext();)
			{
				IBOTaskMessageRecipientsView recipient = (IBOTaskMessageRecipientsView) iterator.next();
				taskMessageRecipientId = recipient.getBoID();
				
				//set taskMessageRecipientId as output parameter.
				setF_OUT_TaskMessageRecipientId(taskMessageRecipientId);
				
				//set associated taskMessageId, taskId, option as output parameter.
				setF_OUT_TaskMessageId(recipient.getF_TASKMESSAGEID());
				setF_OUT_TaskId(recipient.getF_TASKID());
				setF_OUT_Option(recipient.getF_STATUS());
				setF_OUT_TaskGroupId(recipient.getF_TASKGROUPID());
				break;
			}
				

		
		// This branch is reached with an empty id when the query returned no rows, or when the
		// first recipient's boID is itself empty.
		if(taskMessageRecipientId.equals(""))
		{
			// No task message recipients found
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11000032, new Object[0], LOG, BankFusionThreadLocal.getBankFusionEnvironment());
			return;
		}
	}	
	

	public ITaskService getTaskService() {
		return taskService;
	}

	public void setTaskService(ITaskService taskService) {
		this.taskService = taskService;
	}
	
	private Collection<IBOTaskMessageRecipientsView> getTaskMessageRecipientView(String taskListId)
	{
		// The inner subquery finds the latest f_RAISEDAT for the task list, and the outer one
		// picks that list's tasks raised at that time, so recipients of older tasks are excluded.
		final StringBuffer taskMsgRcptQuery = new StringBuffer(
			"WHERE f_TASKID In (SELECT boID FROM Task WHERE f_TASKLISTID = ? AND f_RAISEDAT = (SELECT MAX(f_RAISEDAT) FROM Task WHERE f_TASKLISTID = ?))");
		IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal.getPersistanceFactory();
	    ArrayList params = new ArrayList();
			// The same id is bound twice because the query has two placeholders, both for
			// f_TASKLISTID.
			params.add(taskListId);
			params.add(taskListId);
		final List<IBOTaskMessageRecipientsView> viewResultsList = (List<IBOTaskMessageRecipientsView>) persistenceObjectsFactory.findByQuery("TaskMessageRecipientsView",
			taskMsgRcptQuery.toString(), params, null, false);
			return viewResultsList;
		
	}
}
