/*
 * Recipients provider that addresses a task message to whoever raised the task list. initialise
 * copies the task's raised-by name, and getRecipients returns a new list with one recipient
 * carrying that name. initialise must run first for the recipient to get that name. The provider
 * reports id 6, accepts every filter and returns null for any lookup by user name.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class TaskListOriginatorProvider implements IRecipientsProvider {

	public TaskListOriginatorProvider() {
	}	

	private static final long serialVersionUID = 3520524011860863349L;
	private String taskListRaisedBy = "";
	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}
	
	/*
	 * Provider behavior is just returning the task owner/raiser as the recipient
	 */	
	public void initialise(ITask task, ITaskMessage taskMessage){
		setTaskListRaisedBy(task.getTaskListRaisedBy());		
	}
		
	/**
	 * The persistence factory argument is not used; each call builds a new list and a new
	 * recipient, so callers may change the result without affecting later calls.
	 */
	public Collection<ITaskMessageRecipient> getRecipients(IPersistenceObjectsFactory persistenceFactory){			

		ArrayList<ITaskMessageRecipient> recipients = new ArrayList<ITaskMessageRecipient>();
		ITaskMessageRecipient taskMessageRecipient =  new com.fennomex.bankfusion.tasks.messaging.TaskMessageRecipient();
		taskMessageRecipient.setName(getTaskListRaisedBy());
		recipients.add(taskMessageRecipient);
			
		return recipients;
	}
	
	public int getRecipientsProviderId(){
		return 6;
	}
	
	public boolean passesFilter(Map<String, Object> recipientFilterTerms){
		return true;
	}

	protected String getTaskListRaisedBy() {
		return taskListRaisedBy;
	}

	private void setTaskListRaisedBy(String taskListRaisedBy) {
		this.taskListRaisedBy = taskListRaisedBy;
	}

	public ITaskMessageRecipient getRecipient(String userName){
		return null;
	}
	

}
