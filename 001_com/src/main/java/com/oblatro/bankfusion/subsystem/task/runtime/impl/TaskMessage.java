/*
 * Holds the configuration and runtime state of one task message: class names for its texts,
 * payload and recipients providers and its processor, its configured options and its task. Each
 * provider and the processor is built from its class name by BankFusionClassLoader on the first
 * get. The three providers are then initialised with the current task and this message, so setTask
 * should be called before the first provider access. Empty texts, payload and processor names fall
 * back to standard classes; the recipients provider name has no fallback. Equality and hash code
 * use only the name.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.IOption;
import com.oblatro.bankfusion.subsystem.task.IOptions;
import com.oblatro.bankfusion.subsystem.task.IPayloadProvider;
import com.oblatro.bankfusion.subsystem.task.ITaskMessageProcessor;
import com.oblatro.bankfusion.subsystem.task.ITextsProvider;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider;

import java.util.ArrayList;
import java.util.Collection;

public class TaskMessage implements ITaskMessage {
	
	private static final long serialVersionUID = 6053076858038249518L;
	private String name = "";
	private String type = "";
	private String textsProviderName = "";
	private String recipientsProviderName = "";
	private String payloadProviderName = "";
	/**
	 * getOptions wraps this collection once and caches the result, so a later setConfiguredOptions
	 * does not change an Options object that was already built.
	 */
	private Collection<IOption> configuredOptions = new ArrayList<IOption>();
	private IOptions options = null;
	/**
	 * The processor, texts and payload provider fields are transient, so serialization skips them;
	 * their getters rebuild them from the class names when they are null.
	 */
	private transient ITaskMessageProcessor processor = null;
	private transient ITextsProvider textsProvider = null;
	private transient IPayloadProvider payloadProvider = null;
	private IRecipientsProvider recipientsProvider = null;
	private String configuredProcessorName = "";	
	private ITask task = null;
	private String taskMessageId = "";
	private boolean newMessage = false;
	private String recipientMicroflowName = "";
	/**
	 * Also transient, so serialization skips the recipient list.
	 */
	private transient Collection<ITaskMessageRecipient> recipientList = new ArrayList<ITaskMessageRecipient>();
	private Integer recipientProviderId = 0;
	private String confLocation;
	
	public TaskMessage() {
		super();
	}

	/**
	 * Copies only the configuration: name, type, provider names, the options collection by
	 * reference, the processor and the recipient microflow name. The task, message id, recipients,
	 * provider instances, options wrapper and conf location start fresh. Reading the source
	 * through its getters also writes default names into its empty fields and creates its
	 * processor if it had none.
	 */
	public TaskMessage(TaskMessage configuredTaskMessage) {
		setName(configuredTaskMessage.getName());
		setType(configuredTaskMessage.getType());
		setTextsProviderName(configuredTaskMessage.getTextsProviderName());
		setRecipientsProviderName(configuredTaskMessage.getRecipientsProviderName());
		setPayloadProviderName(configuredTaskMessage.getPayloadProviderName());
		setConfiguredOptions(configuredTaskMessage.getConfiguredOptions());
		setProcessor(configuredTaskMessage.getProcessor());	
		setRecipientMicroflowName(configuredTaskMessage.getRecipientMicroflowName());
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * An empty name is replaced in place by StandardTextsProvider's class name, so later calls and
	 * copies see the default too.
	 */
	public String getTextsProviderName() {
		if (textsProviderName.length() == 0){
			//return default provider...
			textsProviderName = StandardTextsProvider.class.getName();			
		}
		return textsProviderName;
	}

	public void setTextsProviderName(String textsProviderName) {
		this.textsProviderName = textsProviderName;
	}

	/**
	 * An empty name is replaced in place by StandardPayloadProvider's class name, in the same way
	 * as the texts provider name.
	 */
	public String getPayloadProviderName() {
		if (payloadProviderName.length() == 0){
			//return default provider...
			payloadProviderName = StandardPayloadProvider.class.getName();			
		}
		
		return payloadProviderName;
	}

	public void setPayloadProviderName(String payloadProviderName) {
		this.payloadProviderName = payloadProviderName;
	}

	public String getRecipientsProviderName() {
		return recipientsProviderName;
	}

	public void setRecipientsProviderName(String recipientsProviderName) {
		this.recipientsProviderName = recipientsProviderName;
	}

	public Collection<IOption> getConfiguredOptions() {
		return configuredOptions;
	}

	public void setConfiguredOptions(Collection<IOption> configuredOptions) {
		this.configuredOptions = configuredOptions;
	}

	public String getConfiguredProcessorName() {
		if (configuredProcessorName.length() == 0){		
			configuredProcessorName = TaskMessageProcessor.class.getName();
		}
		return configuredProcessorName;
	}

	public void setConfiguredProcessorName(String configuredProcessorName) {
		this.configuredProcessorName = configuredProcessorName;
	}

	/**
	 * Built on first call from getConfiguredOptions; a subclass that overrides that method
	 * supplies the collection here.
	 */
	public IOptions getOptions() {
		if (options == null){
			options = new Options();
			options.setCollection(getConfiguredOptions());
		}
		return options;
	}
	
	public ITextsProvider getTextsProvider() {
		if (textsProvider == null){
			// The provider is created and initialised only once, with the task set at that moment;
			// setting another task later does not initialise it again.
			textsProvider = (ITextsProvider)BankFusionClassLoader.getInstance(getTextsProviderName());
			textsProvider.initialise(getTask(), this);
		}
		return textsProvider;
	}
	
	public void setTextsProvider(ITextsProvider textsProvider) {
		this.textsProvider = textsProvider;
	}

	public IPayloadProvider getPayloadProvider() {
		if (payloadProvider == null){
			payloadProvider = (IPayloadProvider)BankFusionClassLoader.getInstance(getPayloadProviderName());
			setPayloadProvider(payloadProvider);			
			payloadProvider.initialise(getTask(), this);
		}
		
		return payloadProvider;
	}

	public void setPayloadProvider(IPayloadProvider payloadProvider) {
		this.payloadProvider = payloadProvider;
	}
	
	/**
	 * Unlike the texts and payload providers, this has no fallback class, so the recipients
	 * provider name must be set before the first call.
	 */
	public IRecipientsProvider getRecipientsProvider() {
		if (recipientsProvider == null){
			recipientsProvider = (IRecipientsProvider)BankFusionClassLoader.getInstance(getRecipientsProviderName());
			recipientsProvider.initialise(getTask(), this);
		}
		return recipientsProvider;
	}

	public void setRecipientsProvider(IRecipientsProvider recipientsProvider) {
		this.recipientsProvider = recipientsProvider;
	}

	/**
	 * Unlike the providers, the processor is created but not initialised with the task or this
	 * message.
	 */
	public ITaskMessageProcessor getProcessor() {
		if (processor == null){
			processor = (ITaskMessageProcessor)BankFusionClassLoader.getInstance(getConfiguredProcessorName());
		}
		
		return processor;
	}

	private void setProcessor(ITaskMessageProcessor processor) {
		this.processor = processor;
	}
	
	public ITask getTask(){
		return task;
	}
	
	public void setTask(ITask task){
		this.task = task;
	}
	
	/**
	 * Reads through the task, so a task must be set before this is called.
	 */
	public String getTaskId(){
		return getTask().getTaskId();
	}
	
	public String getTaskMessageId(){
		return taskMessageId;
	}

	public void setTaskMessageId(String messageId){
		this.taskMessageId = messageId;
	}
	
	public boolean isNewMessage(){
		return this.newMessage;
	}

	public void setNewMessage(boolean isNewMessage){
		this.newMessage = isNewMessage;
	}

	public String getRecipientMicroflowName(){
		return this.recipientMicroflowName;
	}

	public void setRecipientMicroflowName(String microflowName){
		this.recipientMicroflowName = microflowName;
	}
	
	public Collection<ITaskMessageRecipient> getRecipientList(){
		return this.recipientList;
	}

	public void setRecipientList(Collection<ITaskMessageRecipient> recipientList){
		this.recipientList = recipientList;
	}
	
	public void setRecipientProviderId(Integer id){
		this.recipientProviderId = id;
	}
	
	public Integer getRecipientProviderId(){
		return this.recipientProviderId;
	}
	
	/**
	 * Messages with the same name are equal whatever their type, task or providers; for example,
	 * two messages named "A" with different tasks count as one entry in a set. This matches
	 * hashCode, which also uses only the name.
	 */
	public boolean equals(Object obj){
		if (obj instanceof TaskMessage){
			return ((TaskMessage)obj).getName().equals(this.getName());
		}
		
		return false;
	}

	public int hashCode() {
		return getName().hashCode();
	}

	public String getConfLocation() {
		return confLocation;
	}

	public void setConfLocation(String confLocation) {
		this.confLocation = confLocation;
	}
	
}
