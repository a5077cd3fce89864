package com.oblatro.bankfusion.subsystem.task;

import java.io.Serializable;
import java.util.Collection;

/**
 * 
 * A Task message is a lightweight representation of a message that is to be streamed to
 * one or more TaskMessageRecipient objects. 
 *
 */
public interface ITaskMessage extends Serializable {

	/**
	 * The modifiers are redundant, since interface methods are implicitly public abstract.
	 */
	public abstract String getName();

	public abstract String getType();
	
	/**
	 * Both the id and the task object are exposed, but there is only setTask and no setTaskId.
	 */
	String getTaskId();

	com.fennomex.bankfusion.tasks.ITask getTask();

	String getTaskMessageId();

	boolean isNewMessage();

	ITextsProvider getTextsProvider();
	
	/**
	 * The provider type is tasks.messaging.providers, not this package's IRecipientsProvider,
	 * despite the same name.
	 */
	com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider getRecipientsProvider();

	IOptions getOptions();

	/**
	 * The processor processes the response made to the action associated with a Task Message
	 * @return if the Task Message has been configured with a processor in the XML, the associated
	 * ITaskMessageProcessor object is returned; otherwise, the ITaskMessageProcessor will be retrieved
	 * from the datatbase
	 */
	ITaskMessageProcessor getProcessor();

	IPayloadProvider getPayloadProvider();

	String getRecipientMicroflowName();

	void setTask(com.fennomex.bankfusion.tasks.ITask task);

	void setTaskMessageId(String taskMessageId);
	
	void setNewMessage(boolean isNewMessage);

	void setTextsProvider(ITextsProvider textsProvider) ;

	void setRecipientsProvider(com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider recipientsProvider);

	void setRecipientMicroflowName(String recipientMicroflowName);

	void setPayloadProvider(IPayloadProvider payloadProvider);
    /**     
     * Setter and Getter for the recipient list.
     */     
	public void setRecipientList(Collection<com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient> recepientList);
	public Collection<com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient> getRecipientList() ;
	
	/**
	 * This is a boxed Integer, so a message may carry no provider id, and unboxing a null throws.
	 */
	void setRecipientProviderId(Integer recipientProviderId);
	Integer getRecipientProviderId();

}
