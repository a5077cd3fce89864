/*
 * When the status input is true, collects group names from an organisation-groups table, asks the
 * task service to review notification recipients once for each distinct non-empty group, then
 * evicts the role and menu-list entries from the non-replication cache. The column read depends on
 * addUser: GROUPNAME when adding a user, ORGANISATIONGROUP_GROUPNAME otherwise. With status false
 * nothing happens; with an empty table no group is reviewed but the cache entries are still
 * evicted.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NotifyTaskMessageRecipient extends AbstractNotifyTaskRecipents {
	
	private ITaskService taskService = null;
	private static final String ORGANISATIONGROUP_GROUPNAME = "ORGANISATIONGROUP_GROUPNAME";
	private static final String GROUPNAME = "GROUPNAME";

	public NotifyTaskMessageRecipient(BankFusionEnvironment env) {
		super(env);
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {

		boolean status = isF_IN_status();
		VectorTable orgGroupsVector = getF_IN_OrganisationGroups();
		boolean addUser = isF_IN_addUser();
		
		if (status) {
			// The map serves as a set: keys are group names and values stay null, so a name
			// appearing in several rows is reviewed once. For rows A, B, A the task service is
			// called twice.
			Map<String, Object> groupNames = new HashMap<String, Object>();
			Object[] groupNamesArray = null;
			if(orgGroupsVector.hasData()) {
				 if(addUser) {
					 groupNamesArray = orgGroupsVector.getColumn(GROUPNAME);
				 } else {
					 groupNamesArray = orgGroupsVector.getColumn(ORGANISATIONGROUP_GROUPNAME);
				 }
				 for (int i=0; i<groupNamesArray.length; i++) {
					 // toString is called on each cell directly, so every row needs a value in the
					 // chosen column.
					 groupNames.put(groupNamesArray[i].toString(), null);
				 }
			}
			
			notifyTaskService (groupNames, BankFusionThreadLocal.getPersistanceFactory() );
			cleanSecurityCache();
		}
	}

	private void notifyTaskService(Map<String, Object> groupNames, IPersistenceObjectsFactory factory) {
	
		Iterator<String> iterator = groupNames.keySet().iterator();
		while (iterator.hasNext()) {
			notifyTaskService(iterator.next(), factory);
		}
	
	}
	
	/*
	 * This function gets a particular group id and invokes the function in taskservice
	 * to review the change in the same.
	 */
	private void notifyTaskService(String groupName, IPersistenceObjectsFactory factory) {
		// Null and empty names are skipped so no review is requested with a blank group id.
		if(groupName==null)
			return;
		if(groupName.length()==0)
			return;
		Map<String,Object> filter = new HashMap<String, Object>();
		filter.put("groupId", groupName);
		// The filter holds a single entry, groupId, set to the group name; the persistence factory
		// is the one taken from the current thread.
		getTaskService().reviewNotificationRecipients(8, filter, factory);
	
	}
	
	private ITaskService getTaskService(){
		
		if(taskService != null){
			return taskService;
		}
		
		// The task service is fetched by name from the service manager whenever the field is null.
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		Object berObject = serviceManager.getServiceForName("TaskService");
		return (ITaskService)berObject;
	}

	/*Function to clean security cache
	 */
	private void cleanSecurityCache() 
	{
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		ICacheService cache = (ICacheService) serviceManager.getServiceForName("CacheService");
		cache.evictItemsByType("bfNonReplicationCache", "ResourceRoleCacheKey");
		cache.evictItemsByType("bfNonReplicationCache", "MenuListCacheKey");
	}
}
