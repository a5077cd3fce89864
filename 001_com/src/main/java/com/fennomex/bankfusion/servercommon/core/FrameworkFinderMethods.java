/*
 * Static finder methods that fetch framework records by key. Most build a positional parameter
 * list for the "?" markers of a where clause and pass it, with the paging data, to a persistence
 * factory's findByQuery. The factory comes from one of three places: the current thread's
 * persistence state, a zonal private factory obtained from the persistence service, or the caller.
 * The task finders instead delegate to the task service singleton. No method reads its environment
 * argument, and most environment overloads just call the matching version without one.
 */
package com.fennomex.bankfusion.servercommon.core;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to hold custom finder methods used by framework BOs
 *
 */
public class FrameworkFinderMethods {

	public static final String cvsRevision = "$Revision: 1.7 $";

	static {
		// Runs once, when the class is first loaded, so the revision is registered before any
		// finder is used.
		Tracer.register(cvsRevision);
	}
	
	/**
	 * Uses the factory bound to the current thread and opens no transaction itself, so the query
	 * runs in whatever session that factory already holds.
	 */
	public static List findCategoryResourceByResourceId(String resId, IPagingData pagingData){
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		ArrayList values = new ArrayList();
		values.add(resId);
		// The single value fills the one placeholder, so resId is matched against f_RESOURCEID.
		return factory.findByQuery(
				"CategoryResource", " where f_RESOURCEID = ?", values,
				pagingData, false);
	}

    /**
     * Unlike the thread-bound finders, this one gets a zonal private factory from the service
     * manager and brackets the query in its own begin and commit.
     */
    public static List findBranchDetailsByCode(String sBranchSortCode, IPagingData pagingData){
    	
    	ArrayList values = new ArrayList();
    	values.add(sBranchSortCode);
    	IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		// The cast assumes the service registered as "PersistenceService" implements
		// IPersistenceService; any other type throws ClassCastException here.
		IPersistenceService pService = (IPersistenceService)serviceManager.getServiceForName("PersistenceService");
		IPersistenceObjectsFactory factory = pService.getZonalPrivatePersistenceFactory(true);
		List result = null;
		try {
			// If begin, query or commit throws, the exception propagates, but only after the
			// finally block has closed the private session.
			factory.beginTransaction();
			result = factory.findByQuery("Branch", " where boID = ?", values,pagingData, false);
			factory.commitTransaction();
			return result;
		} finally {
			factory.closePrivateSession();
		}
	}
    
    /**
     * Repeats the transactional Branch lookup above step for step; the environment argument is not
     * read.
     */
    public static List findBranchDetailsByCode(String sBranchSortCode, BankFusionEnvironment env, IPagingData pagingData){
    	
		ArrayList values = new ArrayList();
		values.add(sBranchSortCode);
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		IPersistenceService pService = (IPersistenceService)serviceManager.getServiceForName("PersistenceService");
		IPersistenceObjectsFactory factory = pService.getZonalPrivatePersistenceFactory(true);
		List result = null;
		try {
			factory.beginTransaction();
			result = factory.findByQuery("Branch", " where boID = ?", values,pagingData, false);
			factory.commitTransaction();
			return result;
		} finally {
			factory.closePrivateSession();
		}
	}

	/**
	 * Transaction and session handling belong to the caller, because the factory is passed in
	 * rather than looked up.
	 */
	public static List findNonWorkingDaysByContextAndValue(String sContextProviderId,
			String sValue, IPersistenceObjectsFactory factory,
			IPagingData pagingData) throws BankFusionException {
		ArrayList params = new ArrayList();
		params.add(sContextProviderId);
		params.add(sValue);
		// Parameter order must match the clause: the context provider ID fills the first
		// placeholder and the value the second.
		return factory.findByQuery(
				"NonWorkingDay",
				" WHERE f_CONTEXT = ?"
				+ " AND f_VALUE = ?", params,
				pagingData, false);
	}

	//taskService finders
	public static List findTasksRaisedByUser(String userId, IPagingData pagingData){
	    // The task service result is cast to List; a result of any other type throws
	    // ClassCastException.
	    return (List)getTaskService().findTasksRaisedByUser(userId, pagingData);
	}

	public static List findTasksByTaskList(String taskListId, IPagingData pagingData){
	    return (List)getTaskService().findTasksByTaskList(taskListId, pagingData);
	}

	public static List findMessagesByTask(String taskId, IPagingData pagingData){
	    return (List)getTaskService().findMessagesByTask(taskId, pagingData);
	}

	public static List findRecipientsByMessage(String taskMessageId, IPagingData pagingData){
	    return (List)getTaskService().findRecipientsByMessage(taskMessageId, pagingData);
	}

	/**
	 * Return the branch auto number records for the given branch sort code and object name
	 * @param brSortCode
	 * @param objName
	 * @param env
	 * @param pagingData
	 * @return List - List of BranchAutoNumber records
	 */
	public static List findBranchAutoNumberByBranchObject(String brSortCode, String objName, BankFusionEnvironment env, IPagingData pagingData )
	{
		// Sort code fills the first placeholder and object name the second; swapping them would
		// match the wrong columns.
		ArrayList values = new ArrayList();
		values.add(brSortCode);
		values.add(objName);
		// Queries the zonal factory bound to the current thread, with no transaction of its own;
		// env is never read.
		return BankFusionThreadLocal
				.getZonalPersistanceFactory().findByQuery(
						"BranchAutoNumber", " where f_BRANCHSORTCODE = ? AND f_OBJECTNAME = ?", values, pagingData, false);
	}

	// Overloads taking an environment delegate to the ones without it
	public static List findCategoryResourceByResourceId(String resId, BankFusionEnvironment env, IPagingData pagingData){
		// Dropping the environment leaves the behaviour identical to the two-argument version, and
		// the same holds for the overloads below.
		return findCategoryResourceByResourceId(resId, pagingData);
	}
	public static List findNonWorkingDaysByContextAndValue(String contextProviderId, String value, BankFusionEnvironment env,
			IPersistenceObjectsFactory factory, IPagingData pagingData) throws BankFusionException {
		return findNonWorkingDaysByContextAndValue(contextProviderId, value, factory, pagingData);
	}
	public static List findTasksRaisedByUser(String userId, BankFusionEnvironment env, IPagingData pagingData){
		return findTasksRaisedByUser(userId, pagingData);
	}
	public static List findTasksByTaskList(String taskListId, BankFusionEnvironment env, IPagingData pagingData){
		return findTasksByTaskList(taskListId, pagingData);
	}
	public static List findMessagesByTask(String taskId, BankFusionEnvironment env, IPagingData pagingData){
		return findMessagesByTask(taskId, pagingData);
	}
	public static List findRecipientsByMessage(String taskMessageId,BankFusionEnvironment env,  IPagingData pagingData){
		return findRecipientsByMessage(taskMessageId, pagingData);
	}
	/**
	 * Single lookup point for the task service singleton used by all four task finders.
	 */
	private static ITaskService getTaskService() {
		return TaskService.getInstance();
	}	
}
