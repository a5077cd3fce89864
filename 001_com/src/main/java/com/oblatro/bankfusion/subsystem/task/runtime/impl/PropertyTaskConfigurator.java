/*
 * Builds one task registry from the platform and application task XML files, caches it, and serves
 * tasks, handler providers and task messages from it. On the first lookup, each file is loaded
 * through the Castor mapping and every entry is stamped with its source location. Copies of the
 * same file found in each extra configuration location are combined into one registry. That
 * registry is then laid over the base with overriding. createTask replaces the task's messages and
 * handler providers with fresh instances, created by name from the same cached registry.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.task.ITaskHandlerProvider;
import com.oblatro.bankfusion.subsystem.task.ITasksRegistry;
import com.oblatro.bankfusion.subsystem.task.TaskConfigurator;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * TaskConfigurator that provides tasks, task messages and handler providers
 * loaded from the platform and application task XML files. Copies of these
 * files found in additional configuration locations are merged in.
 *
 */
public class PropertyTaskConfigurator extends TaskConfigurator {
    
    /**
     * Filled on the first create call and never rebuilt, so changes to the files after that are
     * not picked up.
     */
    private ITasksRegistry tasksRegistry = null;
    
    private final static transient Log LOG = LogFactory.getLog(PropertyTaskConfigurator.class.getName());
    
    private final static String PLATFORM_TASK = "conf/tasks/tasks_platform.xml";
    
    private final static String APPLICATION_TASK = "conf/tasks/tasks_application.xml";

    private final static String TASKS_MAPPING = "conf/tasks/tasksMapping.xml";

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskFactory#createTask(java.lang.String)
     */
    public ITask createTask(String taskName)
    {
        // All three create methods go through getTasksRegistry, so whichever is called first
        // triggers the full load and merge.
        final ITask task = getTasksRegistry().createTask(taskName);
        // The configured messages and providers are new instances looked up by name, not the
        // objects the registry's task definition holds.
        task.setConfiguredMessages(getTaskMessages(task));
        task.setConfiguredHandlerProviders(getTaskHandlerProviders(task));
        return task;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.task.IProviderFactory#createTaskHandlerProvider(java.lang.String)
     */
    public ITaskHandlerProvider createTaskHandlerProvider(String taskHandlerProviderName)
    {
        return getTasksRegistry().createTaskHandlerProvider(taskHandlerProviderName);
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.task.ITaskMessageFactory#createTaskMessage(java.lang.String)
     */
    public ITaskMessage createTaskMessage(String taskMessageName)
    {
        return getTasksRegistry().createTaskMessage(taskMessageName);
    }

    private ITasksRegistry getTasksRegistry() {
        // Not synchronised, so concurrent first calls can each build a registry, and the last
        // assignment wins.
        if(tasksRegistry == null) {
            tasksRegistry = createTasksRegistry();
        }
        return tasksRegistry;
    }

    private ITasksRegistry createTasksRegistry() {
        ITasksRegistry completeRegistry;
        ITasksRegistry applicationRegistry = null;
        ITasksRegistry platformRegistry = null;
        ITasksRegistry applicationRegistryMerge = null;
        ITasksRegistry platformRegistryMerge = null;
        
        // The platform file is loaded before the application file. An entry's source location is
        // the file path when the file exists under BankFusionSystem.configLocation; otherwise it
        // is a "loaded from jar" label.
        platformRegistry = (ITasksRegistry) BankFusionCastorSupport.loadProfile(TASKS_MAPPING, PLATFORM_TASK);
        // set conf location of platformRegistry 
        if(new File(BankFusionSystem.configLocation + PLATFORM_TASK).exists()) {
        	setConfLocationToTaskRegistry(BankFusionSystem.configLocation + PLATFORM_TASK, platformRegistry);
        }
        else {
        	setConfLocationToTaskRegistry("loaded from jar " + PLATFORM_TASK , platformRegistry);
        }
        applicationRegistry = (ITasksRegistry) BankFusionCastorSupport.loadProfile(TASKS_MAPPING, APPLICATION_TASK);
        if(new File(BankFusionSystem.configLocation + APPLICATION_TASK).exists()) {
        	setConfLocationToTaskRegistry(BankFusionSystem.configLocation + APPLICATION_TASK, applicationRegistry);
        }
        else {
        	setConfLocationToTaskRegistry("loaded from jar " + APPLICATION_TASK , applicationRegistry);
        }
        // Merging is skipped when the location list is null or empty, so both merge registries
        // stay null.
        if(BankFusionSystem.configLocationList != null && BankFusionSystem.configLocationList.length != 0){
        	// process merged xmls
        	platformRegistryMerge = getMergedTaskRegistry(PLATFORM_TASK, TASKS_MAPPING, BankFusionSystem.configLocationList);
        	applicationRegistryMerge = getMergedTaskRegistry(APPLICATION_TASK, TASKS_MAPPING, BankFusionSystem.configLocationList);
        }
        if(platformRegistryMerge != null) {
            // Override mode means an entry from the extra locations that equals a base entry
            // replaces it in place, and a new entry is appended.
            mergeTaskRegstry((TasksRegistry)platformRegistry, (TasksRegistry)platformRegistryMerge, true);
        }
        // Logging runs after merging, so each logged location is that of the entry that was kept.
        printTaskRegstry(platformRegistry);
    	if(applicationRegistryMerge != null) {
            mergeTaskRegstry((TasksRegistry)applicationRegistry, (TasksRegistry)applicationRegistryMerge, true);
        }
    	printTaskRegstry(applicationRegistry);    	
        // The platform registry is added before the application registry; how duplicates between
        // them resolve depends on addRegistry.
        completeRegistry = new TasksRegistry();
        completeRegistry.addRegistry(platformRegistry);
        completeRegistry.addRegistry(applicationRegistry);
        
        return completeRegistry;
    }

    /**
     * Visits the locations in order, loads the file from each and stamps its entries with that
     * path. The first non-null registry becomes the accumulator, and later ones merge into it
     * without override. Returns null when no location yields a registry. For example, with
     * locations A and B that both define task X, A's X is kept and B's X is dropped.
     */
    private ITasksRegistry getMergedTaskRegistry(final String xmlName,String mapping,String[] configLocationList) {
    	TasksRegistry taskRegistry = null;
    	TasksRegistry mergedTaskRegistry = null;
        int i= 0;
        for(i=0; i<configLocationList.length; i++) {
        	taskRegistry = (TasksRegistry) BankFusionCastorSupport.loadProfile(mapping, xmlName, configLocationList[i]);
            // set conf location of taskRegistry which is loaded from other location
        	setConfLocationToTaskRegistry(configLocationList[i] + xmlName, taskRegistry);
        	// On the first hit both checks pass, so the registry is merged with itself. That only
        	// removes entries that are equal to an earlier one.
        	if(taskRegistry != null && mergedTaskRegistry == null) {
            	mergedTaskRegistry = taskRegistry;
            }
            if(taskRegistry != null  && mergedTaskRegistry != null){
                mergeTaskRegstry(mergedTaskRegistry, taskRegistry, false);
            }  
        }
        return mergedTaskRegistry;
    }
    /**
     * Replaces each of the three collections on the first registry with the combined result. The
     * second registry is left unchanged.
     */
    private void mergeTaskRegstry(TasksRegistry mergeTaskRegstry,
			TasksRegistry taskRegistry,boolean override) {
    	mergeTaskRegstry.setTaskMessages(addAllElements(mergeTaskRegstry.getTaskMessages(), taskRegistry.getTaskMessages(),override));
    	mergeTaskRegstry.setTaskHandlerProviders(addAllElements(mergeTaskRegstry.getTaskHandlerProviders(), taskRegistry.getTaskHandlerProviders(),override));
    	mergeTaskRegstry.setTasks(addAllElements(mergeTaskRegstry.getTasks(), taskRegistry.getTasks(),override));
		
	}
    /**
     * If one side is null, the other is returned itself rather than a copy, and if both are null
     * the result is null. Otherwise a new list starts from the first collection and keeps its
     * order. Entries are matched through equals.
     */
    private Collection addAllElements(Collection collection1, Collection collection2,boolean override)
    {
        if (collection1 == null && collection2 == null) {
            return null;
        }
        if (collection1 == null &&collection2 != null) {
            
            return collection2;
        }
        if (collection1 != null &&collection2 == null) {
            
            return collection1;
        }
        
        ArrayList result = new ArrayList(collection1);
        if(override) {
	        for (Object obj : collection2) { 
	            if(!result.contains(obj)){
	            	result.add(obj);
	            }
	            else {
	            	// Replaces the first equal entry at its index. For example, [a1, b] merged
	            	// with [a2, c], where a1 equals a2, gives [a2, b, c].
	            	result.set(result.indexOf(obj), obj);
	            }
	        }
	        return result;
        }
        else {
        	// A LinkedHashSet keeps the first element it sees for each equal pair and drops later
        	// ones. Duplicates already inside the first collection are removed as well.
        	LinkedHashSet uniqueSet = new LinkedHashSet(collection1);
        	for (Object obj : collection2) { 
        		uniqueSet.add(obj);
	        } 
        	result = new ArrayList(uniqueSet);
        	return result;
        }
		
    }
    /**
     * A null registry is skipped. Every entry is cast to the concrete TaskMessage,
     * TaskHandlerProvider or Task class, so any other implementation throws ClassCastException.
     */
    private void setConfLocationToTaskRegistry(String confLocation,ITasksRegistry taskRegistry) {
    	if(taskRegistry != null) {
        	if(taskRegistry.getTaskMessages() != null) {
        		for (Object obj : taskRegistry.getTaskMessages()) {
        			((TaskMessage)obj).setConfLocation(confLocation);
    	        }
        	}
        	if(taskRegistry.getTaskHandlerProviders() != null) {
        		for (Object obj : taskRegistry.getTaskHandlerProviders()) {
        			((com.fennomex.bankfusion.tasks.handlers.TaskHandlerProvider)obj).setConfLocation(confLocation);
    	        }
        	}
        	if(taskRegistry.getTasks() != null) {
        		for (Object obj : taskRegistry.getTasks()) {
        			((Task)obj).setConfLocation(confLocation);
    	        } 
        	}
    	} 	  
    }
    /**
     * Writes one info line for each message, handler provider and task, giving its name and the
     * location stamped on it.
     */
    private void printTaskRegstry(ITasksRegistry taskRegistry) {
    	if(taskRegistry.getTaskMessages() != null) {
    		for (Object obj : taskRegistry.getTaskMessages()) {
    			LOG.info("Task Message Name :" + ((TaskMessage)obj).getName() + "  loaded from location :" + ((TaskMessage)obj).getConfLocation());
    		}
    	}
    	if(taskRegistry.getTaskHandlerProviders() != null) {
    		for (Object obj : taskRegistry.getTaskHandlerProviders()) {
    			LOG.info("Task Handler Name :" + ((com.fennomex.bankfusion.tasks.handlers.TaskHandlerProvider)obj).getName() + "  loaded from location :" + ((com.fennomex.bankfusion.tasks.handlers.TaskHandlerProvider)obj).getConfLocation());
			}
    	}
    	if(taskRegistry.getTasks() != null) {
    		for (Object obj : taskRegistry.getTasks()) {
    			LOG.info("Task Name :" + ((Task)obj).getName() + "  loaded from location :" + ((Task)obj).getConfLocation());
			} 
    	}
		
	}

    /**
     * For each message declared on the task, a new instance is created by name from the cached
     * registry, in declaration order.
     */
    private Collection<ITaskMessage> getTaskMessages(ITask configuredTask) {
        Collection<ITaskMessage> configuredMessages = new ArrayList<ITaskMessage>();
        final Iterator<ITaskMessage> i = configuredTask.getTaskMessages().getCollection().iterator();
        ITaskMessage taskMessage = null;
        ITaskMessage configuredTaskMessage = null;
        while (i.hasNext()) {
            taskMessage = i.next();
            configuredTaskMessage = createTaskMessage(taskMessage.getName());
            configuredMessages.add(configuredTaskMessage);
        }
        return configuredMessages;
    }

    /**
     * Does the same as the message case, but for handler providers, also keeping the declared
     * order.
     */
    private Collection<ITaskHandlerProvider> getTaskHandlerProviders(ITask configuredTask) {
        Collection<ITaskHandlerProvider> configuredProviders = new ArrayList<ITaskHandlerProvider>();
        final Iterator<ITaskHandlerProvider> i = configuredTask.getTaskHandlerProviders().getCollection().iterator();
        ITaskHandlerProvider taskHandlerProvider = null;
        ITaskHandlerProvider configuredTaskHandlerProvider = null;
        while (i.hasNext()) {
            taskHandlerProvider = i.next();
            configuredTaskHandlerProvider = createTaskHandlerProvider(taskHandlerProvider.getName());
            configuredProviders.add(configuredTaskHandlerProvider);
        }
        return configuredProviders;
    }

}
