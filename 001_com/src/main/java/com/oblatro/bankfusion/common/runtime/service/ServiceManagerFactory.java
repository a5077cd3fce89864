/*
 * Holds one lazily created service manager for the process. The first getServiceManager call
 * builds the servercommon ServiceManager, starts it and records that services have started.
 */
package com.oblatro.bankfusion.common.runtime.service;

import com.fennomex.bankfusion.servercommon.services.IServiceManager;

public class ServiceManagerFactory {
	
	private static ServiceManagerFactory instance;
	private IServiceManager manager;
	private boolean hasServicesStarted = false;
	
	private ServiceManagerFactory() {
	}
	
	public static synchronized ServiceManagerFactory getInstance() {
		if(instance == null) {
			instance = new ServiceManagerFactory();
		}
		return instance;
	}
	
	public synchronized IServiceManager getServiceManager() {
		if(manager == null) {
			manager = new com.fennomex.bankfusion.servercommon.services.ServiceManager();
			manager.start();
			hasServicesStarted = true;
		}
		return manager;
	}
	
	/**
	 * Replaces the manager without starting it and without changing isServicesStarted.
	 */
	public void setServiceManager(IServiceManager serviceManager) {
		this.manager = serviceManager;
	}
	
	public boolean isServicesStarted() {
		return this.hasServicesStarted;
	}
}
