/*
 * Wraps one SchedulerManager behind the service lifecycle and a JMX dynamic MBean. start() creates
 * and logs in the manager through getNewInstance() unless BF_UPGRADE is set to a non-empty value,
 * runs a SchedulerThread from the ThreadService, marks the service RUNNING and builds a static
 * list of per-zone snapshots; stop() stops the manager, zeroes the exception counters and empties
 * that list. The read methods ask the manager only while status is RUNNING and otherwise return 0,
 * -1 or an empty set. The MBean exposes one String[] attribute per zone, named by the zone
 * description, plus three global attributes. Task-completion callbacks load a parked item by
 * runtime id, hand the result to the current zone's manager and delete the parked row.
 */
package com.oblatro.bankfusion.subsystem.scheduler.mbean.impl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.scheduler.ITaskCallback;
import com.oblatro.bankfusion.subsystem.scheduler.runtime.eventcode.SchedulerEventCodes;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskResponse;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.fennomex.bankfusion.bo.refimpl.IBOParkedItem;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.scheduler.core.SchedulerManager;
import com.fennomex.bankfusion.scheduler.services.ISchedulerService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.services.Service;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.ReflectionException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Scheduler service - Its purpose is to manage instances of the scheduler manager and to offer a single access point to the scheduler manager.
 */
public final class SchedulerService extends AbstractService implements DynamicMBean, Service, ISchedulerService,
ITaskCallback {

	/**
	 * Registered with Tracer in the static initialiser, so it is recorded once when the class
	 * loads.
	 */
	public static final String cvsRevision = "$Revision: 1.2 $";

	private static final transient Log LOG = LogFactory.getLog(SchedulerService.class.getName());

	private SchedulerManager schedulerManager;

	/**
	 * Raised by the callback methods under the instance lock and set back to zero by stop().
	 */
	private long noOfStaleStateExceptions = 0;

	private long noOfLockAquisitionExceptions = 0;

	/**
	 * Static, so every instance shares one list; each read and write synchronizes on the list
	 * itself. start() rebuilds it and stop() empties it.
	 */
	private static List<ZoneSchedularInfo> zonalBeanCollection;

	static {
		Tracer.register(cvsRevision);
		LOG.info("Initialising Messages for Scheduler Subsystem..");
		// Event-code messages are registered at class load, before any service method can raise a
		// scheduler event.
		BankFusionMessages.getInstance().registerEventMessageLookupHandler(SchedulerEventCodes.getInstance());
		zonalBeanCollection = new ArrayList<ZoneSchedularInfo>();
	}

	/**
	 * Synchronized so that start() and SchedulerThread, which may both call this, see a single
	 * manager. The manager is created and logged in only once, and a null scheduler map is treated
	 * as "not yet started".
	 */
	@Override
	public synchronized Object getNewInstance() {

		if (schedulerManager == null) {
			schedulerManager = new SchedulerManager();
			schedulerManager.login();
		}
		if (schedulerManager.getSchedulerMap() == null) {
			schedulerManager.start();
		}
		return schedulerManager;
	}

	@Override
	public void pause() {
		status.equals(ServiceStatus.RUNNING);
		status = ServiceStatus.PAUSING;

		status = ServiceStatus.PAUSED;
	}

	@Override
	public void resume() {
		status.equals(ServiceStatus.PAUSED);
		status = ServiceStatus.RESUMING;

		status = ServiceStatus.RUNNING;
	}

	@Override
	public void start() {
		status.equals(ServiceStatus.STOPPED);
		status = ServiceStatus.STARTING;

		// the scheduler is not started during an upgrade run
		String upgradeRun = System.getProperty("BF_UPGRADE");
		// A missing or empty property means a normal run. Any other value skips the manager and
		// the worker thread, but status still becomes RUNNING and the zone list is still built.
		if (upgradeRun == null || upgradeRun.equals("")) {
			getNewInstance();
			final IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();
			final IBFThreadService threadService = (IBFThreadService) serviceMgr
			.getServiceForName("ThreadService");
			// The worker thread calls schedulerManager.start() again on its own thread, after
			// getNewInstance() above may already have started it.
			threadService.getNewThread(new SchedulerThread()).start();
		}
		// Status must be RUNNING before the zone list is built, because the per-zone getters it
		// calls return 0, -1 or an empty set in any other state.
		status = ServiceStatus.RUNNING;
		buildZonalInfoCollection();
	}

	@Override
	public void reStart() {
		// A restart therefore also zeroes both exception counters and rebuilds the zone list.
		stop();
		start();

	}

	@Override
	public void stop() {
		super.stop();
		status = ServiceStatus.STOPPING;

		// The manager can be null if start() never ran or ran during an upgrade run.
		if (schedulerManager != null) {
			schedulerManager.stop();
		}
		noOfStaleStateExceptions = 0;
		noOfLockAquisitionExceptions = 0;
		status = ServiceStatus.STOPPED;
		// Clearing the list makes zone attributes disappear from getMBeanInfo() until the next
		// start().
		synchronized (zonalBeanCollection) {
			zonalBeanCollection.clear();
		}
	}

	@Override
	public String getStatus() {
		return status.toString();
	}

	@Override
	public void setStatus(ServiceStatus status) {
		this.status = status;

	}

	/**
	 * A worker thread for execution of the scheduler manager.
	 */
	protected class SchedulerThread implements Runnable {

		@Override
		public void run() {

			// getNewInstance() may already start the manager, and start() is still called
			// unconditionally afterwards.
			if (schedulerManager == null) {
				getNewInstance();
			}
			schedulerManager.start();

		}

	}

	@Override
	public long getTotalItemsProcessed() {
		// Every read below follows the same rule: delegate to the manager only when RUNNING,
		// otherwise return a neutral value.
		if (status == ServiceStatus.RUNNING) {
			return schedulerManager.getTotalItemsProcessed();
		} else {
			return 0L;
		}
	}

	public long getTotalItemsProcessed(String zone) {
		if (status == ServiceStatus.RUNNING) {
			return schedulerManager.getTotalItemsProcessed(zone);
		} else {
			return 0L;
		}
	}

	public Set getRunningItemHandlers() {
		if (status == ServiceStatus.RUNNING) {
			return schedulerManager.listRunningItemHandlers();
		} else {
			// When not running this is a fresh, empty TreeSet.
			return new TreeSet();
		}
	}

	public Set getRunningItemHandlers(String zone) {
		if (status == ServiceStatus.RUNNING) {
			return schedulerManager.listRunningItemHandlers(zone);
		} else {
			return new TreeSet();
		}
	}

	public void setThreadsPriority(int priority) {
		if (status == ServiceStatus.RUNNING) {
			schedulerManager.setThreadsPriority(priority);
		}

	}

	public int getThreadsPriority() {
		// -1 is the value for "not running", which is never a valid Java thread priority.
		int priority = -1;
		if (status == ServiceStatus.RUNNING) {
			priority = schedulerManager.getThreadsPriority();

		}
		return priority;
	}
	public int getThreadsPriority(String zone) {
		int priority = -1;
		if (status == ServiceStatus.RUNNING) {
			priority = schedulerManager.getThreadsPriority(zone);

		}
		return priority;
	}

	protected String getServiceName() {
		return "SchedulerService";
	}

	/**
	 * Synchronized because incrementing a long is not atomic, and several task callbacks can
	 * report at once.
	 */
	@Override
	public synchronized void updateNoOfStaleStateExceptions() {
		noOfStaleStateExceptions++;
	}

	@Override
	public synchronized void updateNoOfLockAcquisitionExceptions() {
		noOfLockAquisitionExceptions++;
	}

	@Override
	public long getNoOfStaleStateExceptions() {
		return noOfStaleStateExceptions;
	}

	@Override
	public long getNoOfLockAcquisitionExceptions() {
		return noOfLockAquisitionExceptions;
	}

	@Override
	public HashMap getJobParameters(String runtimeMFId) {

		IItem item = null;
		HashMap jobParams = null;
		item = findParkedItem(runtimeMFId);

		// When no parked item exists for the id, the failure is logged and null is returned to the
		// caller.
		if (item == null) {
			LOG.fatal("Scheduler Item can not be NULL. Run time MF Id = " + runtimeMFId);
		} else {
			// The zone comes from the calling thread's user context, so the result depends on
			// which thread makes the call.
			jobParams = schedulerManager.getInstance(getCurrentZone()).getJobParametersForTask(item);

		}

		return jobParams;

	}

	/**
	 * Reads the zone from thread-local state; a thread without a user context gets whatever
	 * BankFusionThreadLocal returns for it.
	 */
	public String getCurrentZone()
	{
		final String zoneName = BankFusionThreadLocal.getUserZone();
		return zoneName;
	}

	@Override
	public void updateMFStatus(TaskResponse taskResponse) {

		IItem item = null;
		boolean executed = false;
		BankFusionException bankfusionException = null;

		item = findParkedItem(taskResponse.getRuntimeMFId());

		// Without a parked item there is nothing to post-process or delete, so the callback ends
		// here.
		if (item == null) {
			LOG.fatal("Scheduler Item can not be NULL. Run time MF Id = " + taskResponse.getRuntimeMFId());
			return;
		}

		Object returnObject = taskResponse.getMfResponse();
		Exception exception = taskResponse.getBankFusionException();
		// instanceof already excludes null. A BankFusionException replaces the MF response as the
		// return object, while any other exception keeps the MF response and leaves
		// bankfusionException null.
		if (exception != null && exception instanceof BankFusionException) {
			bankfusionException = (BankFusionException) exception;
			returnObject = bankfusionException;
		}
		item.setBPReturnObject(returnObject);

		// Executed only when there is no exception and the status is exactly "Approved"
		// (case-sensitive). For example, an exception with status "Approved" gives false.
		if (exception == null && "Approved".equals(taskResponse.getStatus())) {
			executed = true;
		}

		item.setItemStatus((byte) 48);

		// Post-processing runs before the parked row is deleted, so a failure in postProcess
		// leaves the row in place.
		schedulerManager.getInstance(getCurrentZone()).postProcess(item, bankfusionException, executed, null);
		deleteParkedItem(taskResponse.getRuntimeMFId(), item);

	}

	/**
	 * To get the Item from Parked Item.
	 *
	 * @param runtimeMFId
	 * @return the parked item, or null if none is found
	 */
	private IItem findParkedItem(String runtimeMFId) {
		IBOParkedItem parkedItem = null;
		IItem item = null;
		IPersistenceObjectsFactory factory = SchedulerManager.getPrivateFactory();
		try {
			// Item data is stored as serialized bytes and deserialized into an IItem below.
			parkedItem = (IBOParkedItem) factory.findByPrimaryKey("ParkedItem", runtimeMFId, true);
			if (parkedItem == null) {
				return null;
			}
			item = (IItem) BankFusionIOSupport.convertFromBytes(parkedItem.getF_ITEMDATA());
		} finally {
			// The private session is closed on every path, including the early null return.
			factory.closePrivateSession();
		}
		return item;
	}

	private void deleteParkedItem(String runtimeMFId, IItem item) {
		IPersistenceObjectsFactory factory = SchedulerManager.getPrivateFactory();
		try {
			ArrayList<String> params = new ArrayList<String>();
			params.add(runtimeMFId);
			factory.beginTransaction();
			// Deletes by boID in its own transaction on the private factory.
			factory.bulkDelete("ParkedItem", "where boID = ?", params);
			factory.commitTransaction();
		} catch (BankFusionException e) {
			LOG.fatal("Exception occured while deleting parked item. Runtime Micrflow Id = '" + runtimeMFId
					+ "', Item Id = '" + item.getItemID() + "' and Microflow Id = '" + item.getBpID() + "'.");
			factory.rollbackTransaction();
		} finally {
			factory.closePrivateSession();
		}
	}
	/**
	 * The zone rows come from PersistenceService; a null result leaves the collection empty.
	 */
	private List<IBOZone> getZoneList() {
		List<IBOZone> zoneData = null;
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		IPersistenceService service = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
		zoneData = service.getZoneList();
		return zoneData;
	}
	private void buildZonalInfoCollection() {
		synchronized (zonalBeanCollection) {
		zonalBeanCollection.clear();
		List<IBOZone> zoneData = getZoneList();
		ZoneSchedularInfo beaninfo = null;
		// Each zone is keyed two ways: its description becomes the MBean attribute name, and its
		// system prefix is used for every manager query.
		if (zoneData != null && !zoneData.isEmpty()) {
			for (Iterator<IBOZone> iterator = zoneData.iterator(); iterator.hasNext();) {
				IBOZone iboZone = iterator.next();
				beaninfo = new ZoneSchedularInfo();
				beaninfo.setZoneName(iboZone.getF_DESCRIPTION());
				beaninfo.setItemsProcessed(getTotalItemsProcessed(iboZone.getF_SYSTEMPREFIX()));
				beaninfo.setRunningItemHandlers(getRunningItemHandlers(iboZone.getF_SYSTEMPREFIX()));
				beaninfo.setSchemaPrefix(iboZone.getF_SYSTEMPREFIX());
				beaninfo.setThreadPriority(getThreadsPriority(iboZone.getF_SYSTEMPREFIX()));
				zonalBeanCollection.add(beaninfo);
			}
		}
		}
	}
	/* (non-Javadoc)
	 * @see javax.management.DynamicMBean#getAttribute(java.lang.String)
	 */
	@Override
	public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException,
	ReflectionException {
		// Zone names are checked before the global names, so a zone whose description is "Status"
		// would be returned instead of the service status.
		String[] zoneProp = new String[4];
		synchronized (zonalBeanCollection) {
		for (Iterator iterator = zonalBeanCollection.iterator(); iterator.hasNext();) {
			ZoneSchedularInfo zone = (ZoneSchedularInfo) iterator.next();
			if(zone.getZoneName().equals(attribute)) {
				zoneProp[0] = "Zone Prefix : " +zone.getSchemaPrefix();
				// Only the processed count is refreshed on each read; running handlers and
				// priority stay as they were captured when the list was built.
				zone.setItemsProcessed(getTotalItemsProcessed(zone.getSchemaPrefix()));
				zoneProp[1] = "RunningItemHandlers : " +zone.getRunningItemHandlers();
				zoneProp[2] = "ThreadsPriority : " +zone.getThreadPriority();
				zoneProp[3] = "TotalItemsProcessed : " +zone.getItemsProcessed();
				if(LOG.isDebugEnabled()) {
					LOG.debug("populated zone information into String array  for Zone "+attribute);
				}
				return zoneProp;
			}
		}
		}
		if("Status".equals(attribute)) {
			return this.getStatus();
		} else if ("NoOfLockAcquisitionExceptions".equals(attribute)) {
			return this.getNoOfLockAcquisitionExceptions();
		} else if ("NoOfStaleStateExceptions".equals(attribute)) {
			return this.getNoOfStaleStateExceptions();
		}  else {
			if(LOG.isDebugEnabled()) {
				LOG.debug("Zone not found with name ."+attribute);
			}
			// An unknown name returns an empty array rather than throwing
			// AttributeNotFoundException.
			zoneProp =  new String[0] ;
			return zoneProp ;
		}
	}

	/* (non-Javadoc)
	 * @see javax.management.DynamicMBean#getAttributes(java.lang.String[])
	 */
	@Override
	public AttributeList getAttributes(String[] attributes) {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.management.DynamicMBean#getMBeanInfo()
	 */
	@Override
	public MBeanInfo getMBeanInfo() {
		if(LOG.isDebugEnabled()) {
			LOG.debug("Populating Global and Zone details into MbeanInfo.");
		}
		synchronized (zonalBeanCollection) {
		// Three extra slots hold the global attributes. For example, with 2 zones there are 5
		// slots: zones at 0–1 and Status, lock and stale counters at 2–4.
		MBeanAttributeInfo[] beanAttrs = new MBeanAttributeInfo[zonalBeanCollection.size() + 3];
		int counter = 0;
		for (Iterator iterator = zonalBeanCollection.iterator(); iterator.hasNext();) {
			ZoneSchedularInfo zone = (ZoneSchedularInfo) iterator.next();
			beanAttrs[counter++] = new MBeanAttributeInfo(zone.getZoneName(),"[Ljava.lang.String;","MBean Attribute",true,false,false);
		}
		beanAttrs[counter++] = new MBeanAttributeInfo("Status","java.lang.String","MBean Attribute",true,false,false);
		beanAttrs[counter++] = new MBeanAttributeInfo("NoOfLockAcquisitionExceptions","java.lang.Long","MBean Attribute",true,false,false);
		beanAttrs[counter] = new MBeanAttributeInfo("NoOfStaleStateExceptions","java.lang.Long","MBean Attribute",true,false,false);

		// These five operations take no arguments, which matches the empty-parameter check in
		// invoke().
		MBeanOperationInfo[] opers = {
				new MBeanOperationInfo("pause", "pause", null, "void", MBeanOperationInfo.ACTION),
				new MBeanOperationInfo("resume", "resume", null, "void", MBeanOperationInfo.ACTION),
				new MBeanOperationInfo("start", "start", null, "void", MBeanOperationInfo.ACTION),
				new MBeanOperationInfo("reStart", "reStart", null, "void", MBeanOperationInfo.ACTION),
				new MBeanOperationInfo("stop", "stop", null, "void", MBeanOperationInfo.ACTION),
		};

		return new MBeanInfo(this.getClass().getName(), "Management Bean", beanAttrs, null, opers, null);
		}
	}

	/* (non-Javadoc)
	 * @see javax.management.DynamicMBean#invoke(java.lang.String, java.lang.Object[], java.lang.String[])
	 */
	@Override
	public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException,
	ReflectionException {
		// An action is dispatched only when no parameters and no signature are given; in every
		// case the method returns null.
		if((params == null || params.length == 0) && (signature == null || signature.length == 0)) {
			if("pause".equalsIgnoreCase(actionName)) {
				pause();
			} else if("resume".equals(actionName)) {
				resume();
			} else if("start".equals(actionName)) {
				start();
			} else if("reStart".equals(actionName)) {
				reStart();
			} else if("stop".equals(actionName)) {
				stop();
			}

		}
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.management.DynamicMBean#setAttribute(javax.management.Attribute)
	 */
	@Override
	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException,
	MBeanException, ReflectionException {

	}

	/* (non-Javadoc)
	 * @see javax.management.DynamicMBean#setAttributes(javax.management.AttributeList)
	 */
	@Override
	public AttributeList setAttributes(AttributeList attributes) {
		return null;
	}


}
