package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.microflow.BankFusionThreadLocalWrapper;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuterWrapper;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.TaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * The Microflow based recipientProvider implementation for the Role supervisors. Microflow implementers should run
 * Microflow for checking the role supervisors. The recipient list returned by the Microflow will be set and used for
 * further process in the recipients provider.
 * 
 * The following params are set by default, and accessed by the Microflow
 * <ul>
 * <li>RECIPIENTMFBUSINESSDATA - Object - the business data
 * <li>TASKLISTID - String - the task list id
 * </ul>
 * 
 */
public class MicroflowBasedRolesSupervisorRecipientsProvider implements IRecipientsProvider {

	/**
	 * Kept for serialized forms of this provider; changing the value makes previously serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 6053076858038247518L;

	private String recipientMFName = "";

	private Object businessData;

	/**
	 * Starts at 0. initialise sets it from the task message, and createTaskMessageRecipients
	 * replaces it with the microflow's value. getRecipientsProviderId gives 0 for a null id.
	 */
	private Integer recipientsProviderId = 0;

	private MFExecuterWrapper mfExec = new MFExecuterWrapper();

	private BankFusionThreadLocalWrapper bfThreadLocal = new BankFusionThreadLocalWrapper();

	private String taskListId;
	
	public String getTaskListId() {
		return taskListId;
	}

	public void setTaskListId(String taskListId) {
		this.taskListId = taskListId;
	}

	/**
     * Initialise the recipient provider with the microflow name, the business data, the task list id and the
     * recipients provider id.
     * @param task ITask - the task.
     * @param taskMessage ITaskMessage - the task message.
      */
	public void initialise(ITask task, ITaskMessage taskMessage) {
		setRecipientMFName(taskMessage.getRecipientMicroflowName());
		setBusinessData(task.getPayLoad());
		setTaskListId(task.getTaskListId());
		setRecipientsProviderId(taskMessage.getRecipientProviderId());
	}

	/**
	 * Every filter map is accepted, including null.
	 */
	public boolean passesFilter(Map<String,Object> filters) {
		return true;
	}

	/**
	 * Lookup of a single recipient by name always returns null here; recipients come only from
	 * getRecipients.
	 */
	public ITaskMessageRecipient getRecipient(String userName) {
		return null;
	}

	public Collection<ITaskMessageRecipient> getRecipients(IPersistenceObjectsFactory pof) {
		
		// A fresh map on each call, so parameters from one run never reach the next. Subclasses
		// can override getMap to supply a different map.
		Map<String, Object> params = getMap();
		
        // put the business data into the parameters for the MF to access
        params.put("RECIPIENTMFBUSINESSDATA", getBusinessData());
        params.put("TASKLISTID", getTaskListId());
        
        // The microflow reads RECIPIENTMFBUSINESSDATA and TASKLISTID. Its result map is expected
        // to hold RECIPIENTMFRESPONSE.
        Map result = mfExec.executeMF(getRecipientMFName(), bfThreadLocal.getBankFusionEnvironment(), params, true);
        return createTaskMessageRecipients(result);
	}
	
	public Map<String, Object> getMap() {
        return new HashMap<String, Object>();
    }
	
	public void setbfThreadLocal(BankFusionThreadLocalWrapper threadLocal) {
		bfThreadLocal = threadLocal;
	}
	
	public void setMFExec(MFExecuterWrapper executer) {
		mfExec = executer;
	}

	/**
     * Creates task message recipients from a map.
     * 
     * @param recipientMap the map that contains the RECIPIENTMFRESPONSE key. 
     * @return a collection of task message recipients. 
     */
    public Collection<ITaskMessageRecipient> createTaskMessageRecipients(Map recipientMap) {
        Collection<ITaskMessageRecipient> recipients = new ArrayList<ITaskMessageRecipient>();
        if (recipientMap.containsKey("RECIPIENTMFRESPONSE")) {
            RecipientListDetails recipientDetails = (RecipientListDetails) recipientMap.get("RECIPIENTMFRESPONSE");
            // The id is replaced even when no recipients are built below, so a null or 0 from the
            // microflow is kept.
            setRecipientsProviderId(recipientDetails.getRecipientProviderId());
            // Recipients are built only for a non-null, non-zero id with at least one entry whose
            // first entry is not empty. Example: id 3 with list ["a","b"] gives recipients a and
            // b. Id 0, or a first entry of "", gives none.
            if(recipientDetails.getRecipientProviderId() != null && recipientDetails.getRecipientProviderId() != 0 && recipientDetails.getRecipientListCount() > 0 && !recipientDetails.getRecipientList(0).equals("")) {
                for (int i = 0; i < recipientDetails.getRecipientListCount(); i++) {
                    ITaskMessageRecipient taskMessageRecipient = new TaskMessageRecipient();
                    taskMessageRecipient.setName(recipientDetails.getRecipientList(i));
                    recipients.add(taskMessageRecipient);
                }
            }
        }
        return recipients;
    }

/**
 * @return Returns the recipientMFName.
 */
public String getRecipientMFName() {
    return recipientMFName;
}
/**
 * @param recipientMFName The recipientMFName to set.
 */
public void setRecipientMFName(String recipientMFName) {
    this.recipientMFName = recipientMFName;
}
/**
 * @return Returns the businessData as an object.
 */
public Object getBusinessData() {
    return businessData;
}

/**
 * @param businessData The businessData to set.
 */
public void setBusinessData(Object businessData) {
    this.businessData = businessData;
}

public int getRecipientsProviderId() {
	return recipientsProviderId == null ? 0 : recipientsProviderId.intValue();
}

/**
 * @param recipientsProviderId The recipientsProviderId to set.
 */
public void setRecipientsProviderId(Integer recipientsProviderId) {
	this.recipientsProviderId = recipientsProviderId;
}


}
