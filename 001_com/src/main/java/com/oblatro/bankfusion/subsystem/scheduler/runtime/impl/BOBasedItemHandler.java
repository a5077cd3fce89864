/*
 * Base for scheduler item handlers that read schedulable items from a business object through
 * paged queries and hand them out one at a time. fetchData must run first: it resets the per-cycle
 * state, builds the paging data and loads the first page. Callers then drain the buffer with
 * getNextItem, test hasMoreItems, and call getNextPage for further pages. Each page is re-queried
 * from the last seen schedule time, so a map of already queued IDs keeps items from being buffered
 * twice within a cycle. Subclasses supply the BO name, the queries and their parameters, and item
 * conversion.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.impl;

import com.oblatro.bankfusion.subsystem.infrastructure.ISystemInformationService;
import com.oblatro.bankfusion.subsystem.postingengine.runtime.impl.PostingItemHandler;
import com.oblatro.bankfusion.subsystem.scheduler.IItemExceptionRecorder;
import com.oblatro.bankfusion.subsystem.scheduler.ItemExceptionRecorder;
import com.oblatro.bankfusion.subsystem.scheduler.ItemHandler;
import com.oblatro.bankfusion.subsystem.scheduler.runtime.config.SchedulerControl;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.BankFusionObject;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.scheduler.gateway.interfaces.ISchedulerManager;
import com.fennomex.bankfusion.scheduler.services.ISchedulerService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("unchecked")
public abstract class BOBasedItemHandler extends BankFusionObject implements ItemHandler {

	public String itemHandlerFullName;

	private static final transient Log LOG = LogFactory.getLog(BOBasedItemHandler.class
			.getName());

	/**
	 * Total pages reported by the last successful query; hasMoreItems treats a value above 1 as
	 * more data to fetch.
	 */
	private int totalPages = 0;

	private String boName = null;

	private ArrayList params = new ArrayList();

	private IPagingData pagingData = null;

	/**
	 * FIFO buffer of the current page's items, filled by addToBuffer and drained from the head by
	 * getItem.
	 */
	private final ArrayList<IItem> itemsList = new ArrayList<IItem>();

	/**
	 * IDs queued since the last fetchData; it is cleared only there, so duplicates are filtered
	 * across all pages of one cycle.
	 */
	private final HashMap<String, IItem> queuedItems = new HashMap<String, IItem>();

	/**
	 * Schedule time of the last record read, in milliseconds; the next page query starts 1 ms
	 * before it.
	 */
	private long lastFetechedDateTime = 0;

	private Timestamp timeStamp;

	/**
	 * Flag for lock/unLock, read and written only inside synchronized methods.
	 */
	private boolean locked = false;

	private boolean processEnabled = true;

	private boolean scheduleEnabled = true;

	private int retryDelayInMinutes = 5;

	private IItemExceptionRecorder itemExceptionRecorder = null;

	private Map<Integer, Object> retriableEventNumbers = null;

	private String contentionContextProviderClass = null;

	private String zone;

	private static final String REQUESTERID = "Application.ItemHandler";

	@Override
	public String getZone() {
		return zone;
	}

	@Override
	public void setZone(String zone) {
		this.zone = zone;
	}

	public abstract String getItemHandlerID();

	public abstract IItem populateScheduledItem(SimplePersistentObject item);

	public abstract void scheduleItem(IItem scheduledItem, BankFusionEnvironment env);

	public abstract void unScheduleItem(IItem item, BankFusionEnvironment env);

	public abstract String getQuery();

	public abstract String getStatusQuery();

	/**
	 * Loads up to 10000 records matching getStatusQuery with the single parameter "48", the status
	 * addToBuffer gives to buffered items, and converts each one with populateScheduledItem.
	 * Returns null, not an empty list, when nothing matches. A RuntimeException rolls back the
	 * transaction and is rethrown, and the private session is closed either way.
	 */
	public ArrayList<IItem> getPersistedQueue() {
		ArrayList<IItem> returnedQueuedStatusList = null;
		IItem queuedItem = null;
		Iterator<SimplePersistentObject> queuedItems = null;
		ArrayList<String> params = new ArrayList<String>();
		params.add("48");
		IPersistenceObjectsFactory factory = com.fennomex.bankfusion.scheduler.core.SchedulerManager
				.getPrivateFactory();

		try {
			factory.beginTransaction();
			queuedItems = factory.findByQuery(getBOName(), getStatusQuery(), params, 10000, true);
			if (queuedItems != null) {
				while (queuedItems.hasNext()) {
					queuedItem = populateScheduledItem(queuedItems.next());
					if (returnedQueuedStatusList == null) {
						returnedQueuedStatusList = new ArrayList<IItem>();
					}
					returnedQueuedStatusList.add(queuedItem);
				}
			}
			factory.commitTransaction();
		}
		catch (final RuntimeException e) {
			factory.rollbackTransaction();
			throw(e);
		}
		finally {
			if(factory != null) {
				factory.closePrivateSession();
			}
		}
		return returnedQueuedStatusList;
	}

	public abstract ArrayList getQueryParameters(Timestamp fromTime, Timestamp toTime);

	public abstract String getBOName();

	public final void fetchData(Timestamp from, Timestamp timeStampTo) {
		ISchedulerManager schedulerManager = null;

		boName = getBOName();
		// Starts a new cycle, so IDs queued in earlier cycles do not block items fetched now.
		queuedItems.clear();
		timeStamp = timeStampTo;
		params = getQueryParameters(from, timeStampTo);
		IPersistenceFactory factory = (IPersistenceFactory) SubsystemFactory.getInstance()
				.getSubsystemFactory(111);
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		schedulerManager = (ISchedulerManager) ((ISchedulerService) sm
				.getServiceForName("SchedulerService")).getNewInstance();
		// Page size comes from the zone's scheduler config; counting total pages is switched on so
		// that findItems can set totalPages.
		pagingData = factory.getPagingData(1, schedulerManager.getInstance(zone)
				.getSchedulerConfig().getPageSize());
		pagingData.setRequiresTotalPages(true);
		// Stored 1 ms past from because getNextPage subtracts 1 ms; e.g. from = 1000 gives 1001,
		// so the first query starts at exactly 1000.
		lastFetechedDateTime = from.getTime() + 1l;
		totalPages = 0;
		getNextPage();
	}

	public final IItem getNextItem() {
		return getItem();
	}

	private IItem getItem() {
		IItem item = null;
		if (!(itemsList.isEmpty())) {
			item = itemsList.remove(0);
		}
		return item;
	}

	/**
	 * Always fetches page 1 again with the lower time bound moved forward, instead of advancing
	 * the page number. E.g. if the last record read had schedule time 5000, the next query runs
	 * from 4999 to the cycle's end time, and addToBuffer skips records already queued.
	 */
	public final void getNextPage() {
		itemsList.clear();
		pagingData.setCurrentPageNumber(1);
		// use same dateTime in next iteration to make sure the same page is fetched
		// so that next page items in previous page are also retrieved
		params = getQueryParameters(new Timestamp(lastFetechedDateTime - 1l), timeStamp);
		IPersistenceObjectsFactory factory = null;
		// Scheduled BP and posting handlers read through the non-zonal private factory; every
		// other handler uses the zonal one.
		if (this instanceof ScheduledBPHandler || this instanceof PostingItemHandler) {
			factory = ((IPersistenceService) ServiceManagerFactory.getInstance()
					.getServiceManager().getServiceForName("PersistenceService"))
					.getPrivatePersistenceFactory(false);
		} else {
			factory = ((IPersistenceService) ServiceManagerFactory.getInstance()
					.getServiceManager().getServiceForName("PersistenceService"))
					.getZonalPrivatePersistenceFactory(false);
		}
		// A RetriableException propagates to the caller, while findItems has already logged any
		// other query failure. The session is closed in every case.
		try {
			bufferItems(findItems(factory));
		} catch (RetriableException re) {
			throw re;
		} finally {
			factory.closePrivateSession();
		}
		if (!(itemsList.isEmpty()) && LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("Buffered ").append(itemsList.size())
					.append(" items for queing").toString());
		}
		Thread.yield();
	}

	/**
	 * Returns null after logging if the query throws; totalPages then keeps its previous value and
	 * nothing is buffered.
	 */
	private List<SimplePersistentObject> findItems(IPersistenceObjectsFactory factory) {
		List<SimplePersistentObject> items = null;
		try {
			items = factory.findByQuery(boName, getQuery(), params, pagingData, false);
			totalPages = pagingData.getTotalPages();
		}
		catch (Exception exception) {
			if (LOG.isErrorEnabled()) {
				String message = BankFusionMessages
						.getInstance()
						.getFormattedEventMessage(
								11500072,
								new Object[] { exception.getMessage(), exception }, null, true);
				LOG.error(message);
			}
		}
		return items;
	}

	/**
	 * Buffers each record in order. A RetriableException from any record stops the loop and is
	 * rethrown as a new exception with the same message number and text. Other runtime failures
	 * are logged with the record's BoID, and the next record is tried.
	 */
	private void bufferItems(List<SimplePersistentObject> items) {
		if (items == null || items.isEmpty()) {
			return;
		}
		for (SimplePersistentObject item : items) {
			try {
				addToBuffer(item);
			} catch (RuntimeException t) {
				if (t instanceof RetriableException) {
					RetriableException retriableException = (RetriableException) t;
					throw new RetriableException(retriableException.getMessageNumber(),
							retriableException.getMessage());
				} else {
					if (LOG.isErrorEnabled()) {
						String message = BankFusionMessages
								.getInstance()
								.getFormattedEventMessage(
										11500073,
										new Object[] { item.getBoID(), t }, null, true);
						LOG.error(message);
					}
				}
			}
		}
	}

	/**
	 * Only records in status 0, 1 or 32 are buffered. Status 0 and 1 become 48, 32 keeps its
	 * value, and each buffered item gets this handler's ID. lastFetechedDateTime moves to the
	 * schedule time of every new record, buffered or not, so that time bounds the next page query.
	 */
	private void addToBuffer(SimplePersistentObject item) {
		Object itemID = item.getBoID();
		if (!(queuedItems.containsKey(itemID))) {
			IItem sItem = populateScheduledItem(item);
			if (sItem.getItemStatus() == 0
					|| sItem.getItemStatus() == 1
					|| sItem.getItemStatus() == 32) {
				if (sItem.getItemStatus() != 32) {
					sItem.setItemStatus((byte) 48);
				}
				sItem.setItemHanlderID(getItemHandlerID());
				itemsList.add(sItem);
				queuedItems.put(sItem.getItemID(), sItem);
				if (LOG.isDebugEnabled()) {
					LOG.debug(new StringBuilder("Preparing item to be queued ").append(
								itemID).toString());
				}
			}
			lastFetechedDateTime = sItem.getScheduleTime();
		} else {
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("Ignoring already queued item ").append(itemID)
					.toString());
			}
		}
	}

	public boolean executeItem(IItem item) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("");
		}
		return true;
	}

	/**
	 * True while the buffer holds items or the last query reported more than one page; e.g. an
	 * empty buffer with totalPages 2 means getNextPage should be called.
	 */
	public final boolean hasMoreItems() {
		if (itemsList.isEmpty() && totalPages <= 1) {
			return false;
		}
		return true;
	}

	public void removeItem(IItem anItem) {
		itemsList.remove(anItem);
	}

	public abstract void updateItem(IItem anItem, IPersistenceObjectsFactory factory);

	/**
	 * Simple mutex on this object's monitor: lock waits until locked is false and then takes it.
	 * It is not reentrant, so a second lock by the holding thread waits forever. unLock clears the
	 * flag and wakes one waiter, whichever thread calls it.
	 */
	public synchronized void lock() throws InterruptedException {
		while (locked) {
			this.wait();
		}
		locked = true;
	}

	public synchronized void unLock() {
		locked = false;
		this.notify();
	}


	public String getItemHandlerFullName() {
		return itemHandlerFullName;
	}

	/**
	 * A null name is stored as "N/A", so log messages show that text instead of null after this
	 * call.
	 */
	public void setItemHandlerFullName(String fullName) {

		if (fullName != null) {
			itemHandlerFullName = fullName;
		} else {
			itemHandlerFullName = "N/A";
		}

	}

	public String getContentionContextProviderClass() {
		return contentionContextProviderClass;
	}

	public void setContentionContextProviderClass(String contentionContextProvider) {
		contentionContextProviderClass = contentionContextProvider;
	}

	public boolean isProcessEnabled() {
		return processEnabled;
	}

	public void setProcessEnabled(boolean processEnabled) {
		this.processEnabled = processEnabled;
		if (LOG.isWarnEnabled()) {
			LOG.warn(new StringBuilder("ItemHandler ").append(getItemHandlerFullName()).append(
					" PROCESS flag set to ").append(processEnabled ? "ENABLED" : "DISABLED")
					.toString());
		}
	}

	public boolean isScheduleEnabled() {
		return scheduleEnabled;
	}

	public void setScheduleEnabled(boolean scheduleEnabled) {
		this.scheduleEnabled = scheduleEnabled;
		// Warns only when scheduling is switched off, unlike setProcessEnabled, which logs both
		// ways.
		if (!scheduleEnabled && LOG.isWarnEnabled()) {
			LOG.warn(new StringBuilder("ItemHandler ").append(getItemHandlerFullName()).append(
					"SCHEDULE flag set to ").append(scheduleEnabled ? "ENABLED" : "DISABLED")
					.toString());
		}
	}

	public void recordException(IItem item, BankFusionException bankFusionException,
			IPersistenceObjectsFactory factory) {
		getItemExceptionRecorder().recordException(item, bankFusionException, factory);
	}

	/**
	 * Creates a default ItemExceptionRecorder on first use unless one was injected through
	 * setItemExceptionRecorder.
	 */
	private IItemExceptionRecorder getItemExceptionRecorder() {
		if (itemExceptionRecorder == null) {
			itemExceptionRecorder = new ItemExceptionRecorder();
		}
		return itemExceptionRecorder;
	}

	public void setItemExceptionRecorder(IItemExceptionRecorder itemExceptionRecorder) {
		this.itemExceptionRecorder = itemExceptionRecorder;
	}

	public int getRetryDelayInMinutes() {
		return retryDelayInMinutes;
	}

	public void setRetryDelayInMinutes(int retryDelayInMinutes) {
		this.retryDelayInMinutes = retryDelayInMinutes;
	}

	/**
	 * The attempt limit is checked before the error code; e.g. attemptsMade 3 with attemptsAllowed
	 * 3 gives false whatever the message number.
	 */
	protected boolean isRetriable(BankFusionException bankFusionException, int attemptsMade,
			int attemptsAllowed) {
		if (attemptsMade >= attemptsAllowed) {
			return false;
		}
		return isRetriable(bankFusionException);
	}

	protected boolean isRetriable(RetriableException retriableException, int attemptsMade,
			int attemptsAllowed) {
		if (attemptsMade >= attemptsAllowed) {
			return false;
		}
		return isRetriable(retriableException);
	}

	/**
	 * Retriable only when the message number is a key of getRetriableEventNumbers; null gives
	 * false.
	 */
	protected boolean isRetriable(RetriableException retriableException) {
		if (retriableException == null) {
			return false;
		}
		if (getRetriableEventNumbers().containsKey(retriableException.getMessageNumber())) {
			return true;
		}
		return false;

	}

	protected boolean isRetriable(BankFusionException bankFusionException) {
		if (bankFusionException == null) {
			return false;
		}
		if (getRetriableEventNumbers().containsKey(bankFusionException.getMessageNumber())) {
			return true;
		}
		return false;
	}

	public boolean shouldBeRetried(IItem item, BankFusionException bankFusionException) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("");
		}
		return false;
	}

	/**
	 * Current zone time plus the retry delay in milliseconds; with the default of 5 minutes that
	 * is now + 300000 ms.
	 */
	protected Timestamp getNextRetryTime(IItem item) {
		return new Timestamp(getCurrentTime() + (getRetryDelayInMinutes() * 60 * 1000));
	}

	/**
	 * Built on first call and reused; only these two message numbers count as retriable.
	 */
	private Map<Integer, Object> getRetriableEventNumbers() {
		if (retriableEventNumbers == null) {
			retriableEventNumbers = new HashMap<Integer, Object>();
			retriableEventNumbers.put(10300077, null);
			retriableEventNumbers.put(11500135, null);
		}
		return retriableEventNumbers;
	}

	public void recordThatRetryIsRequired(IItem item, IPersistenceObjectsFactory objectsFactory) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("");
		}
	}

	/**
	 * Uses the zone's business date-time when the zone has a business date set, and the system
	 * clock otherwise.
	 */
	protected long getCurrentTime() {
		long time;
		final IServiceManager serviceManager = ServiceManagerFactory.getInstance()
				.getServiceManager();
		final ISystemInformationService sysInfo = (ISystemInformationService) serviceManager
				.getServiceForName("SystemInformationService");
		if (sysInfo.getBFBusinessDateForZone(zone) == null) {
			time = System.currentTimeMillis();
		} else {
			time = sysInfo.getBFBusinessDateTimeForZone(zone).getTime();
		}
		return time;
	}

	/**
	 * The base version allows no retries; shouldBeRetried likewise returns false here.
	 */
	public int getMaxRetryCount(IItem item) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("");
		}
		return 0;
	}

	public String getRequesterID() {
		return REQUESTERID;
	}

	public void onMFParking(IItem item) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("");
		}
	}

	public void onMFCompletion(IItem item) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("");
		}
	}

	/**
	 * The node and job ID hooks store nothing in this class, and their getters return null.
	 */
	public void setNodeId(IItem item, String nodeId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("");
		}
	}

	public String getNodeId(IItem item) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("");
		}
		return null;
	}

	public void setJobId(IItem item, String jobId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("");
		}
	}

	public String getJobId(IItem item) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("");
		}
		return null;
	}

	public boolean cancelJob(String jobId) {
		return SchedulerControl.cancelJob(jobId);
	}

	/**
	 * Counts the items still buffered; the count falls as getNextItem removes them.
	 */
	public final int getNumberOfItemsInPage() {
		return itemsList.size();
	}
}
