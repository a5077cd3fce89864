/*
 * Counts the pages of the business object named by the property loader and publishes the count.
 * run computes the count through a private persistence session and reports it to the batch service
 * under the parent thread id. It then signals waiting threads through the queueKey monitor and a
 * shared flag. initialise and setParentThreadId must be called before run, and the context must
 * carry a user session because run reads its zone.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessInitialiser;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.process.properties.IBatchPropertyLoader;
import com.fennomex.bankfusion.batch.services.IBatchService;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Calculates the number of pages in the BO table for a batch run and
 * reports it to the batch service.
 */
public class BatchProcessInitialiser implements IBatchProcessInitialiser {

	public final static String cvsRevision = "$Revision: 1.5 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory.getLog(BatchProcessInitialiser.class.getName());

	private AbstractFatomContext context;

	private String queueKey;

	private long numberOfPages;

	/**
	 * One-element array owned by the caller; run sets index 0 so the caller can tell when the
	 * count is ready.
	 */
	private boolean pagesCalculated[];

	private IBankFusionThreadLocal threadLocal = new BankFusionThreadLocalImpl();

	/**
	 * Key under which the batch service records the page count; it stays 0 if setParentThreadId is
	 * never called.
	 */
	private long parentThreadId;

	/**
	 * Looked up once, when the instance is constructed.
	 */
	private final IBatchService batchService = (IBatchService) ServiceManager.getService("BatchService");

	private IBatchPropertyLoader propertyLoader;


	public void initialise(AbstractFatomContext context, String queueKey, boolean[] pagesCalculated, IBatchPropertyLoader propertyLoader) {

		if (logger.isDebugEnabled()) {
			StringBuilder logMessage = new StringBuilder();
			logMessage.append("> ");
			logMessage.append(new StringBuilder("context: ").append(context).toString());
			logMessage.append(new StringBuilder("queueKey: ").append(queueKey).toString());
			logMessage.append(new StringBuilder("pagesCalculated: ").append(Arrays.toString(pagesCalculated)).toString());
			logger.debug(logMessage);
		}

		this.context = context;
		this.queueKey = queueKey;
		this.pagesCalculated = pagesCalculated;
		this.propertyLoader = propertyLoader;

	}


	private long getNumberOfPages(int pageSize) {
		long numOfPages = 0;
		String boName = propertyLoader.getBOPropertyName();
		IPersistenceObjectsFactory factory = getPrivateFactory(boName);
		try {
			numOfPages = propertyLoader.getNumberOfPages(factory);
		} finally {
			// The private session is closed even if counting throws, so the session opened through
			// getPrivateFactory is always released.
			factory.closePrivateSession();
		}
		return numOfPages;
	}


	private IPersistenceObjectsFactory getPrivateFactory(String boName) {
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		IPersistenceService persistenceService = (IPersistenceService) sm.getServiceForName("PersistenceService"); 
		
		// Chooses the zonal or the non-zonal private factory according to whether the business
		// object is zonal.
		if (!persistenceService.isZonalBO(boName)) {
			return persistenceService.getPrivatePersistenceFactory(false);
		} else {
			return persistenceService.getZonalPrivatePersistenceFactory(false);
		}
	}


	public void run() {

		// Propagate the user context from the fatom context into this thread.
		threadLocal.setUserLocator(context.getUserLocator());
		threadLocal.setUserSession(context.getUserSession());
		threadLocal.setUserZone(context.getUserSession().getZone());

		// Calculate the page count and wake any threads waiting on the queue key.
		synchronized (queueKey) {

			// Counting, reporting and signalling all happen while the queueKey monitor is held.
			// Threads waiting on that same String instance can only resume after the lock is
			// released, and by then pagesCalculated[0] is already true, even though notifyAll is
			// called before the flag is set.
			numberOfPages = getNumberOfPages(context.getPageSize());
			batchService.updateNumberOfPages(parentThreadId, numberOfPages);
			queueKey.notifyAll();
			pagesCalculated[0] = true;
		}

	}

	public void setParentThreadId(long parentThreadId) {
		this.parentThreadId = parentThreadId;
	}

	public String toString() {
		StringBuilder objectAsString = new StringBuilder();
		objectAsString.append("BatchProcessInitialiser ( ");
		objectAsString.append("context: ").append(context).append(", ");
		objectAsString.append("queueKey: ").append(queueKey).append(", ");
		objectAsString.append("numberOfPages: ").append(numberOfPages).append(", ");
		objectAsString.append(" )");
		return objectAsString.toString();
	}


}
