/*
 * Reads every ComponentVersion row through a private persistence session, copies each into a
 * ComponentVersionVO and exposes the results as an array through the management interface. start
 * first lets the release bundle details create version-control data, then reloads the shared
 * static map and marks the service running. reStart stops only a running service and then starts
 * it again.
 */
package com.oblatro.bankfusion.subsystem.repository.mbean.impl;

import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ComponentVersionVO;
import com.oblatro.bankfusion.subsystem.repository.runtime.util.ReleaseBundleEnvDetails;
import com.fennomex.bankfusion.bo.refimpl.IBOComponentVersion;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.services.ServiceStatus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VersionService extends AbstractService implements VersionServiceMBean {
	
    private static final transient Log logger = LogFactory.getLog(VersionService.class.getName());
        
	/**
	 * Static, so every instance shares one map. It is keyed by component ID and is cleared and
	 * refilled on each load, so rows gone from the table do not survive a restart.
	 */
	private static Map <String, ComponentVersionVO> componentVersionMap = new HashMap<String, ComponentVersionVO>();
	
	/**
	 * Taken once per instance at construction; start skips version-control creation when it is
	 * null.
	 */
	private ReleaseBundleEnvDetails bundleDetails = ReleaseBundleEnvDetails.getServerInstance();
	
	protected String getServiceName() {
		return "VersionService";
	}

	@Override
	public void start() {
		super.start();
		if (bundleDetails != null) {
			bundleDetails.createVersionControlDatas();
		}
		loadVersionInformation();
		// Status becomes RUNNING only after the load returns, so an exception from the load leaves
		// the earlier status in place.
		status = ServiceStatus.RUNNING;		
	}

	@Override
	public void stop() {
		super.stop();		
		status = ServiceStatus.STOPPED;		
	}

	@Override
	public void reStart() {
		// This check means reStart never calls stop on a service that is not running.
		if(status == ServiceStatus.RUNNING){
			stop();
		}			
		start();
	}

	@Override
	public Object[] getComponentVersionDetails() {
		// Returns a new array in HashMap iteration order, which is unspecified; before any load it
		// is empty.
		Object[] componentVersions = componentVersionMap.values().toArray(); 
		return componentVersions;
	}

	private void loadVersionInformation(){
		 IPersistenceObjectsFactory factory = null;
		 IBOComponentVersion componentVersionBO = null;
		 IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		 IPersistenceService service = (IPersistenceService) sm.getServiceForName("PersistenceService");
		 factory = service.getPrivatePersistenceFactory(true);
		 try
		 {
			 factory.beginTransaction();
			 // The query and commit run before the map is cleared, so if either throws, the
			 // previously loaded entries stay in place.
			 List compVersionList = factory.findAll("ComponentVersion", null, false);
			 factory.commitTransaction();
			 componentVersionMap.clear();
			 Iterator compIter = compVersionList.iterator();
			 while(compIter.hasNext()){
				 componentVersionBO  = (IBOComponentVersion) compIter.next();
				 ComponentVersionVO componentVersion = new ComponentVersionVO();
				 componentVersion.setComponentID(componentVersionBO.getBoID());
				 componentVersion.setComponentVersion(componentVersionBO.getF_COMPONENTVERSION());
				 componentVersion.setModifiedDate(componentVersionBO.getF_MODIFIEDDATE());
				 componentVersion.setModuleID(componentVersionBO.getF_MODULEID());
				 componentVersion.setApplicationID(componentVersionBO.getF_APPLICATIONID());
				 componentVersion.setPatchID(componentVersionBO.getF_PATCHID());
				 componentVersion.setScmVersion(componentVersionBO.getF_SCMVERSION());
				 // A repeated component ID overwrites the earlier entry, so the map keeps the last
				 // row returned for each ID.
				 componentVersionMap.put(componentVersion.getComponentID(), componentVersion);
			 } 
		 }finally{
			// Runs whether the load succeeds or throws, so the private session is closed in both
			// cases.
			factory.closePrivateSession();			 
         }
	}

}
