/*
 * Lazily creates one TaskConfigurator per provider and exposes a single process-wide provider
 * through double-checked locking on a volatile field.
 */
package com.oblatro.bankfusion.subsystem.task;

import com.oblatro.bankfusion.subsystem.task.runtime.impl.ArtefactTaskConfigurator;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.PropertyTaskConfigurator;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;

public class TaskConfiguratorProvider {
	
	/**
	 * Read once at class load, with TRUE as the default. Boolean.valueOf treats any value other
	 * than a case-insensitive true as false, so a misspelt value selects ArtefactTaskConfigurator.
	 */
	private  static boolean readTasksDetailsFromXML = Boolean.valueOf(BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
			"Tasks.readxmlconfiguration",
	"TRUE"));
	private  TaskConfigurator taskConfigurator = null;
	private static volatile TaskConfiguratorProvider instance;
	
	public synchronized TaskConfigurator getTaskConfigurator(){
		if(taskConfigurator == null){
			// A true flag selects PropertyTaskConfigurator and false selects
			// ArtefactTaskConfigurator; getTaskConfigurator is synchronized, so only one
			// configurator is built per provider.
			if(readTasksDetailsFromXML){
				taskConfigurator = new PropertyTaskConfigurator();
			}else{
				taskConfigurator = new ArtefactTaskConfigurator();
			}
		}
		return taskConfigurator;
	}
	
	public static TaskConfiguratorProvider getInstance(){
		if(instance == null){
			synchronized (TaskConfiguratorProvider.class) {
				// The second null check inside the lock stops two threads that both saw null from
				// each creating an instance; volatile makes the finished object visible to other
				// threads.
				if(instance == null)
				instance = new TaskConfiguratorProvider();				
			}
		}
		return instance;
	}

	

}
