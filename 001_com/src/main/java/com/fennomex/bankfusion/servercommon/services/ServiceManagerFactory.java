package com.fennomex.bankfusion.servercommon.services;

/** This class is responsible for retrieving the right service manager
 */
public class ServiceManagerFactory {
    
	/**
	 * Each wrapper forwards every call to the common runtime factory singleton. The current
	 * manager and started flag live there, not in this class.
	 */
	com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory serviceManagerFactory = com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory.getInstance();
    private static ServiceManagerFactory instance ; 
    
    
    private ServiceManagerFactory(){
      
    }
    
	/**
	 * Creates the wrapper lazily on the first call and returns that one afterwards.
	 */
	public static ServiceManagerFactory getInstance(){
        if(instance == null){
            instance = new ServiceManagerFactory();
        }        
        return instance;        
    }
	
    /**
     * returns the service manager.
     * 
     * @return iServiceManager.
     */    
    public IServiceManager getServiceManager() {
    	return serviceManagerFactory.getServiceManager();
    }
    
    /**
     * sets the service manager.
     * 
     * @param serviceManager
     */    
    public void setServiceManager(IServiceManager serviceManager) {
    	// Forwarded unchanged to the common factory. This wrapper stores nothing itself.
    	serviceManagerFactory.setServiceManager(serviceManager);
    }
    
    /**
     * returns true if the services were started successfully at startup.
     * 
     * @return true if services started.
     */
    public boolean isServicesStarted() {
    	return serviceManagerFactory.isServicesStarted();
    }

}
