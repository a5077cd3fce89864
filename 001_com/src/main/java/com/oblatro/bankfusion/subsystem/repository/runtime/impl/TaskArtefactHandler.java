/*
 * Serves task artefact data and task handler class names. Artefact bytes come from the inherited
 * artefact lookup. Handler configurations are read from bfNonReplicationCache under
 * CachedTaskRetrivalKey and, on a miss, loaded through TasksPersistenceHelper and cached.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TasksPersistenceHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskConfiguration;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

@SuppressWarnings("unchecked")
public class TaskArtefactHandler extends ArtefactHandler {

	public TaskArtefactHandler(IPersistenceObjectsFactory peristenceFactory) {
		super(peristenceFactory);
	}

	/**
	 * Returns the resource data bytes of the artefact with this id and type, or null when no
	 * resource is found.
	 */
	public byte[] getTaskArtefact(String artefactId, int artefactType){
		byte[] toReturnData = null;
        IBOResource resource = getArtefact(artefactId, Integer.valueOf(artefactType), true);
		if(resource != null){
			toReturnData = resource.getF_RESOURCEDATA();
		}
		return toReturnData;
	}

    /**
     * A cached configuration answers directly; on a miss it is read from persistence and cached
     * only when found, so an unknown handler name goes to persistence on every call and yields
     * null.
     */
    public String getHandlerClass(String handlerName){
    IBOTaskConfiguration taskHandler= null;
    IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
    ICacheService cache = (ICacheService) serviceManager.getServiceForName("CacheService");
    taskHandler = getClassFromCache(handlerName, cache);


	if(taskHandler != null){
		return taskHandler.getF_TASKCONFIGCLASSNAME();
	  }
	  else{
		TasksPersistenceHelper taskPersistHlpr = new TasksPersistenceHelper();
		// The factory is cast to the core persistence factory type that TasksPersistenceHelper
		// takes.
		taskHandler = taskPersistHlpr.getTaskHandler(handlerName,(com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory) getFactory());
		if (taskHandler != null) {
		   putIntoCache(handlerName, taskHandler, cache);
	    }
        return taskHandler != null ? taskHandler.getF_TASKCONFIGCLASSNAME() : null;
	  }
    }

    private void  putIntoCache(String handlerName, IBOTaskConfiguration taskHandler, ICacheService cache) {
     cache.putCacheObject("bfNonReplicationCache",handlerName, "CachedTaskRetrivalKey", taskHandler);
    }

    private IBOTaskConfiguration getClassFromCache(String handlerName, ICacheService cache) {
	IBOTaskConfiguration taskConfiguratin = (IBOTaskConfiguration) cache.getCacheObject("bfNonReplicationCache",
			   handlerName, "CachedTaskRetrivalKey");
		return  taskConfiguratin;
	}

}
