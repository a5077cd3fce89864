/*
 * Holds three lists of configured names (messages, options and handler providers) and turns them
 * into objects on demand. Messages and handler providers are created one per name through the
 * TaskConfigurator that TaskConfiguratorProvider's singleton returns. Options are resolved by
 * TaskArtefactHelper. The name lists are plain references set through the setters, and each
 * getConfigured* call builds a fresh result from whatever list is stored at that moment, with no
 * caching between calls.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.IOption;
import com.oblatro.bankfusion.subsystem.task.ITaskArtefact;
import com.oblatro.bankfusion.subsystem.task.ITaskHandlerProvider;
import com.oblatro.bankfusion.subsystem.task.TaskConfigurator;
import com.oblatro.bankfusion.subsystem.task.TaskConfiguratorProvider;
import com.oblatro.bankfusion.subsystem.task.runtime.util.TaskArtefactHelper;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The Class TaskArtefact.
 */
public class TaskArtefact extends Task implements ITaskArtefact {

	/** The configured messages names. */
	private List<String> configuredMessagesNames;

	/** The configured options names. */
	private List<String> configuredOptionsNames;

	/** The configured handler providers names. */
	private List<String> configuredHandlerProvidersNames;

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskArtefact#getConfiguredMessagesNames()
	 */
	public List<String> getConfiguredMessagesNames() {
		// Returns the stored list itself, not a copy, so a caller that edits it changes what later
		// getConfiguredMessages calls produce.
		return configuredMessagesNames;
	}

	/**
	 * Sets the configured messages names.
	 *
	 * @param configuredMessagesNames the new configured messages names
	 */
	public void setConfiguredMessagesNames(List<String> configuredMessagesNames) {
		// Keeps the given reference as is; null is allowed and makes getConfiguredMessages return
		// an empty list.
		this.configuredMessagesNames = configuredMessagesNames;
	}


	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskArtefact#getConfiguredOptionsNames()
	 */
	public List<String> getConfiguredOptionsNames() {
		return configuredOptionsNames;
	}

	/**
	 * Sets the configured options names.
	 *
	 * @param configuredOptionsNames the new configured options names
	 */
	public void setConfiguredOptionsNames(List<String> configuredOptionsNames) {
		// Null is passed straight on to TaskArtefactHelper by getConfiguredOptions, so its null
		// handling applies.
		this.configuredOptionsNames = configuredOptionsNames;
	}


	
	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskArtefact#getConfiguredHandlerProvidersNames()
	 */
	public List<String> getConfiguredHandlerProvidersNames() {
		return configuredHandlerProvidersNames;
	}

	/**
	 * Sets the configured handler providers names.
	 *
	 * @param configuredHandlerProvidersNames the new configured handler providers names
	 */
	public void setConfiguredHandlerProvidersNames(List<String> configuredHandlerProvidersNames) {
		// Null is allowed and makes getConfiguredHandlerProviders return an empty list.
		this.configuredHandlerProvidersNames = configuredHandlerProvidersNames;
	}



	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskArtefact#getConfiguredMessages()
	 */
	public Collection<ITaskMessage> getConfiguredMessages() {
		// With no names set, a new empty list is returned instead of failing on the iterator
		// below.
		if (this.configuredMessagesNames == null){
			return new ArrayList<ITaskMessage>();
		}
		List<ITaskMessage> taskMessagesList = new ArrayList<ITaskMessage>();
		Iterator<String> iterator = this.configuredMessagesNames.iterator();
		// One message is created per name, in list order; a name listed twice is resolved twice
		// and appears twice in the result.
		while (iterator.hasNext()) {
			String taskMessageName = iterator.next();
			taskMessagesList.add(createTaskMessage(taskMessageName));
		}
		return taskMessagesList;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskArtefact#getConfiguredHandlerProviders()
	 */
	public Collection<ITaskHandlerProvider> getConfiguredHandlerProviders() {
		if (this.configuredHandlerProvidersNames == null){
			return new ArrayList<ITaskHandlerProvider>();
		}
		List<ITaskHandlerProvider> handlerList = new ArrayList<ITaskHandlerProvider>();
		Iterator<String> iterator = this.configuredHandlerProvidersNames.iterator();
		while (iterator.hasNext()) {
			String handlerName = iterator.next();
			// The configurator is looked up again for every name, so each provider comes from
			// whatever configurator the provider singleton holds at that moment.
			handlerList.add(getTaskConfigurator().createTaskHandlerProvider(handlerName));
		}
		return handlerList;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.task.ITaskArtefact#getConfiguredOptions()
	 */
	public Collection<IOption> getConfiguredOptions() {
		// Unlike the other two getters, there is no local null check here; the helper receives the
		// list as stored.
		return TaskArtefactHelper.getArtefactConfiguredOptions(this.configuredOptionsNames);
	}

	private ITaskMessage createTaskMessage(String taskMessageName) {
		return getTaskConfigurator().createTaskMessage(taskMessageName);
	}

	/**
	 * Not cached, so a configurator swapped in the provider is picked up on the next call.
	 */
	private TaskConfigurator getTaskConfigurator() {
		return TaskConfiguratorProvider.getInstance().getTaskConfigurator(); 
	}

}
