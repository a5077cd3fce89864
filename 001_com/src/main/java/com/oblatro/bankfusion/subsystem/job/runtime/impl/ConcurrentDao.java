/*
 * Stores offline jobs as Job rows, hands batches of new jobs to the current node, and removes jobs
 * when they are cancelled or completed. A job may be tied to a contention context, a row whose
 * locking node lets only one node at a time pick up that context's jobs; getNewJobs sets that lock
 * and freeContentionContext or resetJobs clears it. Context IDs and job requesters are cached in
 * "bfNonReplicationCache" to save queries. Methods that take a private factory run their own
 * transaction and close that session in a finally block. The rest use the thread's factory and
 * rely on the caller's transaction.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.infrastructure.ISystemInformationService;
import com.oblatro.bankfusion.subsystem.job.IBFContentionContext;
import com.oblatro.bankfusion.subsystem.job.IBFJob;
import com.oblatro.bankfusion.subsystem.job.IBFJobKeyGenerator;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IConcurrentDao;
import com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob;
import com.oblatro.bankfusion.subsystem.job.INodeConfiguration;
import com.oblatro.bankfusion.subsystem.job.runtime.eventcode.ConcurrentEventCodes;
import com.oblatro.bankfusion.subsystem.job.runtime.util.JobServiceUtils;
import com.fennomex.bankfusion.bo.refimpl.IBOContentionContext;
import com.fennomex.bankfusion.bo.refimpl.IBOJEENodeConfig;
import com.fennomex.bankfusion.bo.refimpl.IBOJob;
import com.fennomex.bankfusion.bo.refimpl.IBOJobRequester;
import com.fennomex.bankfusion.bo.refimpl.IBORetrievedJob;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.GenericPersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.core.PagingData;
import com.fennomex.bankfusion.persistence.exceptions.FinderException;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of the concurrent dao that uses the factory pattern
 * 
 */
public class ConcurrentDao implements IConcurrentDao {

	private final static transient Log LOG = LogFactory.getLog(ConcurrentDao.class.getName());

	/**
	 * When this is non-null, getTime returns it in place of the business date; as declared it is
	 * null.
	 */
	private final static transient Long TIME = null;
	/**
	 * Job lifecycle values stored in f_STATUS; only jobs at 0 are selected by getNewJobs,
	 * cancelled or bulk-deleted by group.
	 */
	public static final int STATUS_NEW = 0;
	public static final int STATUS_PICKED_UP = 1;
	public static final int STATUS_SUCCEEDED = 2;
	public static final int STATUS_FAILED = 3;
	public static final int STATUS_CANCELLED = 4;
	/**
	 * The "-1" values below are sentinels for "none": no pickup node, no locking node, no
	 * contention context, no registered requester, no group.
	 */
	private static final String MINUS_ONE = "-1";
	private static final String NO_LOCKING_NODE = "-1";
	private static final String NO_CONTENTION_CONTEXT = "-1";
	private static final String NO_SERVICE_ID = "-1";
	private static final String NO_GROUP_ID = "-1";
	/**
	 * Requester names form a dotted hierarchy; getBOJobRequesters drops the segment after the last
	 * delimiter to find a registered parent.
	 */
	private static final String REQUESTER_DELIMITER = ".";
	private static final String WHERE = "WHERE ";
	/**
	 * Resolved once, when the DAO is built, so the service manager must already offer
	 * "CacheService" at that point.
	 */
	private final ICacheService cache = (ICacheService)getServiceManager().getServiceForName(
		"CacheService");

	/**
	 * WHERE fragments whose ? placeholders are bound, in order, from the parameter list passed
	 * with each query.
	 */
	private final static String FIND_CONTENTIONCONTEXT_BY_CONTEXT = "WHERE f_CONTEXT = ?";
	private final static String FIND_JOBREQ_BY_NAME = WHERE + "f_JOBREQUESTERNAME = ?";
	private final static String FIND_AVAILABLE_JOBS = WHERE + "f_STATUS = ? ";
	/**
	 * Restricted to status 0 so that jobs already picked up by a node survive a group cancel.
	 */
	private final static String FIND_JOBS_BY_GROUP = WHERE + "f_GROUPID = ? AND f_STATUS = 0";
	/**
	 * The single ? is bound to one node ID per call; resetJobs issues one bulk update per node for
	 * that reason.
	 */
	private final static String FIND_JOBS_TO_RESET_BY_NODEID = " " + WHERE + "f_PICKUPNODE IN (?) AND (f_STATUS = 1)";
	private final static String FIND_CONTENTIONCONTEXT_TO_RESET_BY_NODEID = WHERE + "f_LOCKINGNODE IN (?)";
	private final static String DELETE_JOB_BY_JOBID = WHERE + "boID = ?";

	/**
	 * Builds a new Job row and creates it through the thread's factory, so it is stored only when
	 * the caller's transaction commits. The requester lookup supplies the service ID and priority;
	 * an unregistered requester gives service ID "-1" and priority 999.
	 */
	public void submitOfflineJob(IInternalPersistableJob bfPersistableJob) {
		String contentionContext = null;
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		IBOJob boJob = (IBOJob) factory.getStatelessNewInstance("Job");
		IBOJobRequester boJobRequester = getBOJobRequester(
			bfPersistableJob.getRequesterID(), factory);
		Map parameters = getParameters(bfPersistableJob);
		boJob.setBoID(bfPersistableJob.getBFJobID());
		// Initial context ID from cache or query, or "-1" when the job names no context; it may be
		// replaced below by a dynamic context.
		boJob.setF_CONTENTIONCONTEXTID(getContentionContextId(bfPersistableJob, factory));
		boJob.setF_SERVICEID(boJobRequester.getBoID());
		boJob.setF_STATUS(STATUS_NEW);
		boJob.setF_PRIORITY(getPriority(boJobRequester));
		boJob.setF_MAXRETRIES(bfPersistableJob.getBFJobMetadata().getMaximumRetries());
		boJob.setF_SUBMITTEDAT(getTimestamp());
		// Epoch placeholders; lockJob sets the real pickup time.
		boJob.setF_PICKEDUPAT(new Timestamp(0L));// 1970-01-01T00:00:00.000
		boJob.setF_COMPLETEDAT(new Timestamp(0L));// 1970-01-01T00:00:00.000
		// No node owns a new job; lockJob writes the pickup node when it is retrieved.
		boJob.setF_PICKUPNODE(MINUS_ONE);
		boJob.setF_PROCESSABLENAME(bfPersistableJob.getProcessableClass());
		boJob.setF_CALLBACKNAME(bfPersistableJob.getStatusCallbackClass());
		boJob.setF_GROUPID(getGroupId(bfPersistableJob));
		boJob.setF_IDENTIFIER(bfPersistableJob.getBFJobMetadata().getJobIdentifier());
		// The parameter map is serialized to bytes; a job without metadata gets null parameters.
		if (parameters != null) {
			boJob.setF_PARAMETERS(BankFusionIOSupport.convertToBytes(parameters));
		} else {
			boJob.setF_PARAMETERS(null);
		}
		boJob.setF_USERID(bfPersistableJob.getBFUserID());
		boJob.setF_ZONE(bfPersistableJob.getZone());

		IBFContentionContext bfContentionContext = bfPersistableJob.getBFJobMetadata()
			.getContentionContext();
		// A contention value splits the named context into a per-value context
		// "S:<value>:<context>"; for example value 42 under context ACCT gives "S:42:ACCT", so
		// jobs with different values do not block each other.
		if (bfContentionContext != null && bfContentionContext.getContentionValue() != null) {
			String boContentionContext = getContentionContext(
				bfContentionContext.getContext(), factory);
			if (boContentionContext != null) {
				contentionContext = "S:" + bfContentionContext.getContentionValue() + ":"
					+ boContentionContext;
				// The dynamic context is created in its own private transaction, so it is
				// committed before this job row is.
				if (!doesContentionExist(contentionContext, factory)) {
					createDynamicContentionContext(bfPersistableJob);
				}
				boJob.setF_CONTENTIONCONTEXTID(contentionContext);
			}
		}
		factory.create("Job", boJob);
	}

	/**
	 * @param bfPersistableJob
	 * @return
	 */
	private String getGroupId(IInternalPersistableJob bfPersistableJob) {
		String groupId = bfPersistableJob.getGroupId();
		if (groupId == null || groupId.length() == 0) {
			groupId = NO_GROUP_ID;
		}
		return groupId;
	}

	/**
	 * @param bfJob
	 * @return
	 */
	private Map getParameters(IBFJob bfJob) {
		IBFJobMetadata jobMetadata = bfJob.getBFJobMetadata();
		if (jobMetadata == null) {
			return null;
		}

		return jobMetadata.getParameters();
	}

	private void delete(SimplePersistentObject simplePersistentObject,
			IPersistenceObjectsFactory factory) {
		factory.remove(simplePersistentObject.getBOName(), simplePersistentObject);
	}

	/**
	 * Deletes the job in a private transaction if it is still new. A FinderException means the job
	 * row no longer exists, so it counts as cancelled: the transaction is committed and true is
	 * returned. Other failures roll back and raise E_JOB_CANNOT_CANCEL_JOB.
	 */
	public boolean cancelJob(String jobId) {
		IPersistenceObjectsFactory factory = getPrivateFactory();
		boolean cancelled = false;
		IBOJob boJob = null;

		try {
			factory.beginTransaction();
			boJob = getBOJob(jobId, factory);
			cancelled = cancelJob(boJob, factory);

			factory.commitTransaction();
		} catch (FinderException objNotFound) {
			factory.commitTransaction();
			cancelled = true;
			LOG.warn(objNotFound.getMessage(), objNotFound);
		} catch (Exception exception) {
			factory.rollbackTransaction();
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(ConcurrentEventCodes.E_JOB_CANNOT_CANCEL_JOB,
				getExceptionDetails(exception), LOG);
		} finally {
			factory.closePrivateSession();
		}

		if (cancelled) {
			LOG.info("Job " + jobId + " has been cancelled");
		}
		return cancelled;
	}

	/**
	 * Only status 0 can be cancelled; a job that is picked up, succeeded, failed or cancelled is
	 * left alone and false is returned.
	 */
	private boolean cancelJob(IBOJob boJob, IPersistenceObjectsFactory factory) {
		if (boJob.getF_STATUS() != STATUS_NEW) {
			LOG.info("Job " + boJob.getBoID()
				+ " could not be cancelled as it has a current status of " + boJob.getF_STATUS());
			return false;
		}

		delete(boJob, factory);
		return true;
	}

	/**
	 * Deletes every still-new job of the group in one bulk statement; jobs already picked up keep
	 * running. A failure rolls back and raises E_JOB_CANNOT_CANCEL_JOBS.
	 */
	public void cancelJobs(String jobGroupId) {
		IPersistenceObjectsFactory factory = getPrivateFactory();
		List parameters = null;

		try {
			parameters = new ArrayList();
			parameters.add(jobGroupId);
			factory.beginTransaction();
			factory.bulkDelete("Job", FIND_JOBS_BY_GROUP, parameters);
			factory.commitTransaction();
		} catch (Exception exception) {
			factory.rollbackTransaction();
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(ConcurrentEventCodes.E_JOB_CANNOT_CANCEL_JOBS,
				getExceptionDetails(exception), LOG);
		} finally {
			factory.closePrivateSession();
		}
	}

	/**
	 * Completion is recorded by deleting the job row by its ID, not by setting a succeeded or
	 * failed status.
	 */
	private void recordJobCompletion(IInternalPersistableJob internalPersistableJob,
			IPersistenceObjectsFactory factory) {
		List params = new ArrayList();
		params.add(internalPersistableJob.getBFJobID());
		factory.bulkDelete("Job", DELETE_JOB_BY_JOBID, params);
	}

	/**
	 * Uses the thread's factory, so the delete joins the caller's transaction.
	 */
	public void recordCompletion(IInternalPersistableJob internalPersistableJob) {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		recordJobCompletion(internalPersistableJob, factory);
	}

	/**
	 * Issues one delete per job in list order, all on the thread's factory; a null list throws
	 * from iterator().
	 */
	public void recordCompletion(List<IInternalPersistableJob> internalPersistableJobs) {

		Iterator internalPersistableJobsIterator = null;
		IInternalPersistableJob internalPersistableJob = null;
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		internalPersistableJobsIterator = internalPersistableJobs.iterator();
		while (internalPersistableJobsIterator.hasNext()) {
			internalPersistableJob = (IInternalPersistableJob) internalPersistableJobsIterator
				.next();

			recordJobCompletion(internalPersistableJob, factory);
		}
	}

	private IBOJob getBOJob(String jobId, IPersistenceObjectsFactory factory) {
		return (IBOJob) factory.findByPrimaryKey("Job", jobId, false);
	}

	/**
	 * Clears the lock so any node may pick up this context's jobs. A null ID throws before any
	 * work starts, and "-1" is ignored. Lookup or commit failures are rolled back and swallowed;
	 * only a failed rollback is logged, at debug level.
	 */
	public void freeContentionContext(String contentionContextId) {
		if (contentionContextId.equals(NO_CONTENTION_CONTEXT)) {
			return;
		}

		IPersistenceObjectsFactory factory = getPrivateFactory();

		try {
			factory.beginTransaction();
			IBOContentionContext boContentionContext = (IBOContentionContext) factory
				.findByPrimaryKey("ContentionContext", contentionContextId, false);
			boContentionContext.setF_LOCKINGNODE(NO_LOCKING_NODE);
			factory.commitTransaction();
		} catch (Exception e) {
			try {
				factory.rollbackTransaction();
			} catch (Exception e1) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("Error occured during rollback transaction ", e1);
				}
			}
		} finally {
			factory.closePrivateSession();
		}
	}

	/**
	 * Marks the context as owned by this node; "-1" is ignored and any failure is rolled back
	 * without being reported.
	 */
	public void lockContentionContext(String contentionContextId) {
		if (contentionContextId.equals(NO_CONTENTION_CONTEXT)) {
			return;
		}

		IPersistenceObjectsFactory factory = getPrivateFactory();

		try {
			factory.beginTransaction();
			IBOContentionContext boContentionContext = (IBOContentionContext) factory
				.findByPrimaryKey("ContentionContext", contentionContextId, false);
			boContentionContext.setF_LOCKINGNODE(JobServiceUtils.getNodeID());
			factory.commitTransaction();
		} catch (Exception e) {
			factory.rollbackTransaction();// ignore
		} finally {
			factory.closePrivateSession();
		}
	}

	/**
	 * Selects up to maximumNumberOfJobs new jobs in the sort order of the key generator, marks the
	 * ones it can take as picked up, and commits, all in one private transaction. No candidates
	 * gives an empty list. Any failure returns null, with a technical event raised only when the
	 * rollback itself succeeded.
	 */
	public Collection<IBORetrievedJob> getNewJobs(IBFJobKeyGenerator bfJobKeyGenerator,
			int maximumNumberOfJobs) {
		IPersistenceObjectsFactory factory = getPrivateFactory();

		try {
			factory.beginTransaction();
			Collection<IBOJob> boJobs = getNewJobs(bfJobKeyGenerator, maximumNumberOfJobs, factory);
			if (boJobs.isEmpty()) {
				factory.commitTransaction();

				return new ArrayList<IBORetrievedJob>();
			}

			Collection<IBORetrievedJob> boRetrievedJobs = getRetrievedJobs(boJobs,
				JobServiceUtils.getNodeID(), factory);
			factory.commitTransaction();

			return boRetrievedJobs;
		} catch (Exception exception) {
			try {
				factory.rollbackTransaction();
			} catch (Exception e) {
				return null;
			}

			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(ConcurrentEventCodes.E_JOB_CANNOT_RETRIEVE_JOBS,
				getExceptionDetails(exception), LOG);

			return null;
		} finally {
			factory.closePrivateSession();
		}
	}

	/**
	 * @param jobIDs
	 * @return boolean
	 */
	public boolean resetFailedJobDueToErrors(List jobIDs) {
		IPersistenceObjectsFactory factory = getPrivateFactory();

		try {
			factory.beginTransaction();
			for (int i = 0; i < jobIDs.size(); i++) {
				IBOJob iboJob = (IBOJob) factory.findByPrimaryKey("Job", (String) jobIDs.get(i), true);
				iboJob.setF_STATUS(STATUS_NEW);
			}
			factory.commitTransaction();			
			return true;
		} catch (Exception e) {
			try {
				factory.rollbackTransaction();
			} catch (Exception e1) {
				LOG.error("Transaction errored when rolling back");
			}
		} finally {
			factory.closePrivateSession();
		}
		
		return false;
	}

	/**
	 * Builds for example "WHERE f_STATUS = ?  Order by f_PRIORITY, f_SUBMITTEDAT" with 0 bound to
	 * the ?; the paging data limits the result to one page of maximumNumberOfJobs rows.
	 */
	private Collection<IBOJob> getNewJobs(IBFJobKeyGenerator bfJobKeyGenerator,
			int maximumNumberOfJobs, IPersistenceObjectsFactory factory) {
		List parameters = new ArrayList();
		StringBuffer buffer = new StringBuffer();

		parameters.add(Integer.valueOf(STATUS_NEW));
		buffer.append(FIND_AVAILABLE_JOBS);
		buffer.append(' ');
		buffer.append(getOrderBy(bfJobKeyGenerator));

		return factory.findByQuery("Job", buffer.toString(), parameters,
			getPagingData(maximumNumberOfJobs), false, true);
	}

	/**
	 * Jobs without a context are always taken. The first job of each context loads that context
	 * once into the map and claims it if it is free or already ours. If another node holds it,
	 * continue skips that job. Later jobs of the same context reach the check further down and are
	 * skipped too. Example with node 3: jobs A and B on free context X, C and D on context Y
	 * locked by node 7; A and B are taken and X is locked to 3, C is skipped by continue, D by the
	 * later check. Skipped jobs stay at status 0.
	 */
	private Collection<IBORetrievedJob> getRetrievedJobs(Collection<IBOJob> boJobs, String nodeId,
			IPersistenceObjectsFactory factory) {
		Collection<IBORetrievedJob> boRetrievedJobs = new ArrayList();
		Map<String, IBOContentionContext> boContentionContexts = new HashMap<String, IBOContentionContext>();
		Iterator<IBOJob> boJobsIterator = boJobs.iterator();
		IBOJob boJob = null;
		IBOContentionContext boContentionContext = null;

		while (boJobsIterator.hasNext()) {
			boJob = boJobsIterator.next();
			if (boJob.getF_CONTENTIONCONTEXTID().equals(NO_CONTENTION_CONTEXT)) {
				boRetrievedJobs.add(createRetrievedJob(boJob, null, nodeId, factory));
			} else {
				if (!boContentionContexts.containsKey(boJob.getF_CONTENTIONCONTEXTID())) {
					boContentionContext = (IBOContentionContext) factory.findByPrimaryKey(
						"ContentionContext", boJob.getF_CONTENTIONCONTEXTID(), false);
					// Keyed by the loaded row's ID, which the job's context ID is compared against
					// further down.
					boContentionContexts.put(boContentionContext.getBoID(), boContentionContext);
					if (boContentionContext.getF_LOCKINGNODE().equals(NO_LOCKING_NODE)
							|| boContentionContext.getF_LOCKINGNODE().equals(nodeId)) {
						if (!boContentionContext.getF_LOCKINGNODE().equals(nodeId)) {
							boContentionContext.setF_LOCKINGNODE(nodeId);
						}
					} else {
						continue;
					}
				}

				// Reached by every job whose context is already in the map, including contexts
				// first seen on an earlier job.
				boContentionContext = boContentionContexts.get(boJob
					.getF_CONTENTIONCONTEXTID());

				if (boContentionContext.getF_LOCKINGNODE().equals(nodeId)
						|| boContentionContext.getF_LOCKINGNODE().equals(NO_LOCKING_NODE)) {
					boRetrievedJobs.add(createRetrievedJob(boJob, boContentionContext, nodeId,
						factory));
				}
			}
		}

		return boRetrievedJobs;
	}

	/**
	 * Marks the job picked up, then copies its fields into a stateless RetrievedJob for the
	 * caller. The job's new status and node are not written by an explicit update; getNewJobs
	 * commits right after the setters.
	 */
	private IBORetrievedJob createRetrievedJob(IBOJob boJob, IBOContentionContext boContentionContext,
			String nodeId, IPersistenceObjectsFactory factory) {
		lockJob(boJob, nodeId);

		IBORetrievedJob boRetrievedJob = (IBORetrievedJob) factory
			.getStatelessNewInstance("RetrievedJob");
		boRetrievedJob.setBoID(boJob.getBoID());
		boRetrievedJob.setF_CONTENTIONCONTEXTID(boJob.getF_CONTENTIONCONTEXTID());
		boRetrievedJob.setF_SERVICEID(boJob.getF_SERVICEID());
		boRetrievedJob.setF_PRIORITY(boJob.getF_PRIORITY());
		boRetrievedJob.setF_MAXRETRIES(boJob.getF_MAXRETRIES());
		boRetrievedJob.setF_PROCESSABLENAME(boJob.getF_PROCESSABLENAME());
		boRetrievedJob.setF_CALLBACKNAME(boJob.getF_CALLBACKNAME());
		boRetrievedJob.setF_PARAMETERS(boJob.getF_PARAMETERS());
		// A fresh stateless instance starts at version 0.
		boRetrievedJob.setVersionNum(0);
		boRetrievedJob.setF_USERID(boJob.getF_USERID());
		boRetrievedJob.setF_ZONE(boJob.getF_ZONE());
		boRetrievedJob.setF_GROUPID(boJob.getF_GROUPID());
		boRetrievedJob.setF_IDENTIFIER(boJob.getF_IDENTIFIER());

		// Jobs without a context default to one job per transaction, 1000 threads and an empty
		// context name.
		if (boContentionContext == null) {
			boRetrievedJob.setF_NUMBEROFJOBSPERTXN(1);
			boRetrievedJob.setF_NUMBEROFTHREADSPERCC(1000);
			boRetrievedJob.setF_CONTEXT("");
		} else {
			boRetrievedJob.setF_NUMBEROFJOBSPERTXN(boContentionContext.getF_NUMBEROFJOBSPERTXN());
			boRetrievedJob.setF_NUMBEROFTHREADSPERCC(boContentionContext.getF_NUMBEROFTHREADS());
			boRetrievedJob.setF_CONTEXT(boContentionContext.getF_CONTEXT());
		}

		return boRetrievedJob;
	}

	private void lockJob(IBOJob boJob, String nodeId) {
		boJob.setF_STATUS(STATUS_PICKED_UP);
		boJob.setF_PICKUPNODE(nodeId);
		boJob.setF_PICKEDUPAT(getTimestamp());
	}

	/**
	 * Returns a separate private factory on each call; callers must call closePrivateSession on it
	 * when done.
	 */
	private IPersistenceObjectsFactory getPrivateFactory() {
		IPersistenceService persistenceService = (IPersistenceService) getServiceManager()
			.getServiceForName("PersistenceService");
		return persistenceService.getPrivatePersistenceFactory(false);
	}

	private Timestamp getTimestamp() {
		return new Timestamp(getTime());
	}

	/**
	 * Times are derived from the business date, not the wall clock. The user's zone on this thread
	 * chooses a zone-specific business date; a null or empty zone uses the system business date.
	 */
	private long getTime() {
		if (TIME != null) {
			return TIME.longValue();
		}
		ISystemInformationService sysInfo = (ISystemInformationService) getServiceManager()
			.getServiceForName("SystemInformationService");

		String zone = BankFusionThreadLocal.getUserZone();

		Date businessDate = null;

		if (zone != null && !zone.equals("")) {			
			businessDate = SystemInformationManager.getInstance().getBFBusinessDateTimeForZone(zone);
		} else {
			businessDate = sysInfo.getBFBusinessDateTime();
		}

		return businessDate.getTime();
	}

	private IServiceManager getServiceManager() {
		return ServiceManagerFactory.getInstance().getServiceManager();
	}

	/**
	 * Maps the job's context name to a context row ID. The cache is checked first, keyed by
	 * context name; on a miss the first matching row's ID is cached. No name, or no matching row,
	 * gives "-1".
	 */
	private String getContentionContextId(IBFJob job, IPersistenceObjectsFactory factory) {
		String contentionContext = getContext(job);
		if (contentionContext == null) {
			return NO_CONTENTION_CONTEXT;
		}

		String contentionContextID = (String) cache.getCacheObject("bfNonReplicationCache",
			contentionContext, "ContentionContextID");
		if (contentionContextID != null) {
			return contentionContextID;
		}

		List parameters = new ArrayList();

		parameters.add(contentionContext);

		List<IBOContentionContext> boContentionContexts = factory.findByQuery(
			"ContentionContext", FIND_CONTENTIONCONTEXT_BY_CONTEXT, parameters, null, true);

		if (boContentionContexts == null || boContentionContexts.isEmpty()) {
			return NO_CONTENTION_CONTEXT;
		}

		IBOContentionContext boContentionContext = boContentionContexts
			.get(0);

		contentionContextID = boContentionContext.getBoID();
		cache.putCacheObject("bfNonReplicationCache", contentionContext,
			"ContentionContextID", contentionContextID);

		return contentionContextID;
	}

	/**
	 * @param job
	 * @return
	 */
	private String getContext(IBFJob job) {
		try {
			return job.getBFJobMetadata().getContentionContext().getContext();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A null or empty name raises E_JOB_SERVICE_NOT_AVAILABLE. When no requester matches, an
	 * unsaved placeholder with ID "-1" and default priority 999 is returned, so submission still
	 * gets a service ID and priority.
	 */
	private IBOJobRequester getBOJobRequester(String jobRequesterName,
			IPersistenceObjectsFactory factory) {
		if (jobRequesterName == null || jobRequesterName.length() == 0) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(ConcurrentEventCodes.E_JOB_SERVICE_NOT_AVAILABLE, new Object[0],
				LOG, null);
		}

		List<IBOJobRequester> boJobRequesters = getBOJobRequesters(jobRequesterName, factory);

		IBOJobRequester boJobRequester = null;
		if (boJobRequesters == null || boJobRequesters.isEmpty()) {
			boJobRequester = (IBOJobRequester) factory
				.getStatelessNewInstance("JobRequester");
			boJobRequester.setBoID(NO_SERVICE_ID);
			boJobRequester.setF_JOBREQUESTERNAME(jobRequesterName);
			boJobRequester.setF_DEFAULTPRIORITY(999);

			return boJobRequester;
		}

		boJobRequester = boJobRequesters.get(0);
		return boJobRequester;
	}

	/**
	 * Example: "a.b.c" tries "a.b.c", then "a.b", then "a". For "a", lastIndexOf returns -1, below
	 * 1, so null is returned. Index 0, as in ".x", also stops the walk. A match is cached under
	 * the shorter name that matched, so a later lookup of "a.b.c" still queries once before
	 * hitting the cache at "a.b".
	 */
	private List<IBOJobRequester> getBOJobRequesters(String jobRequesterName,
			IPersistenceObjectsFactory factory) {
		List parameters = null;
		String tempName = jobRequesterName;
		int index = -1;
		List<IBOJobRequester> boJobRequesters = null;

		// Walks up the dotted requester name until a registered requester is found
		while (true) {
			boJobRequesters = (List<IBOJobRequester>) cache.getCacheObject(
				"bfNonReplicationCache", tempName, "BOJobRequester");
			if (boJobRequesters != null) {
				return boJobRequesters;
			}
			parameters = new ArrayList();
			parameters.add(tempName);

			boJobRequesters = factory.findByQuery("JobRequester", FIND_JOBREQ_BY_NAME,
				parameters, null, true);
			if ((boJobRequesters == null || boJobRequesters.isEmpty())) {
				index = tempName.lastIndexOf(REQUESTER_DELIMITER);
				if (index < 1) {
					return null;
				}
				tempName = tempName.substring(0, index);
			} else {
				cache.putCacheObject("bfNonReplicationCache", tempName, "BOJobRequester",
					boJobRequesters);
				return boJobRequesters;
			}
		}
	}

	private int getPriority(IBOJobRequester boJobRequester) {
		return boJobRequester.getF_DEFAULTPRIORITY();
	}

	/**
	 * Joins the generator's column names into "Order by c1, c2" as given, without quoting. An
	 * empty sort order yields "" so the query is unordered.
	 */
	private String getOrderBy(IBFJobKeyGenerator bfJobKeyGenerator) {
		Iterator<String> iterator = bfJobKeyGenerator.getSortOrder().iterator();
		StringBuffer buffer = new StringBuffer();
		if (!iterator.hasNext()) {
			return buffer.toString(); // return empty string.
		}

		buffer.append("Order by ");

		String columnName = null;
		int counter = 0;
		while (iterator.hasNext()) {
			counter++;
			columnName = iterator.next();
			if (counter > 1) {
				buffer.append(", ");
			}

			buffer.append(columnName);
		}
		return buffer.toString();
	}

	/**
	 * A single page of maximumNumberOfJobs rows starting at page 1, which caps how many jobs one
	 * retrieval can return.
	 */
	private IPagingData getPagingData(int maximumNumberOfJobs) {
		IPagingData pagingData = new PagingData(1, maximumNumberOfJobs);
		pagingData.setTotalPages(1);
		return pagingData;
	}

	public void setRetrievedJobs(Collection<IBORetrievedJob> retrievedJobs) {
		// no-op
	}

	/**
	 * Reads the configuration row of the node this code runs on.
	 */
	public INodeConfiguration getNodeConfiguration() {
		return getNodeConfiguration(JobServiceUtils.getNodeID());
	}

	/**
	 * Retrieves a node configuration from the database
	 * 
	 * @param nodeId
	 * @return INodeConfiguration
	 */
	private INodeConfiguration getNodeConfiguration(String nodeId) {
		IPersistenceObjectsFactory factory = getPrivateFactory();
		try {
			IBOJEENodeConfig boNodeConfig = (IBOJEENodeConfig) factory.findByPrimaryKey(
				"JEENodeConfig", nodeId, true);
			if (boNodeConfig == null) {
				return null;
			}

			return getNodeConfigurationObject(boNodeConfig);
		} finally {
			factory.closePrivateSession();
		}
	}

	private INodeConfiguration getNodeConfigurationObject(IBOJEENodeConfig nodeConfig) {
		NodeConfiguration returnObj = new NodeConfiguration();
		returnObj.setNodeId(nodeConfig.getBoID());
		returnObj.setMaxOfflineJobs(nodeConfig.getF_MAXOFFLINEJOBS());
		returnObj.setNumOfflineProcessors(nodeConfig.getF_NUMOFFLINEPROCESSORS());
		returnObj.setOnlineCorePoolSize(nodeConfig.getF_ONLINECOREPOOLSIZE());
		returnObj.setOnlineJobBufferSize(nodeConfig.getF_ONLINEJOBBUFFERSIZE());
		returnObj.setOnlineJobMaxThreads(nodeConfig.getF_ONLINEJOBMAXTHREADS());
		returnObj.setOnlineQueuePollingInterval(nodeConfig.getF_ONLINEQUEUEPOLLINTERVAL());
		returnObj.setOnlineThreadKeepAliveTime(nodeConfig.getF_ONLINETHREADKEEPALIVETIME());

		return returnObj;
	}

	/**
	 * Writes the given node configuration to the stored node configuration
	 * 
	 * @param nodeConfig
	 */
	private IBOJEENodeConfig getBONodeConfiguration(INodeConfiguration nodeConfig) {
		IPersistenceObjectsFactory factory = getPrivateFactory();
		try {
			factory.beginTransaction();
			IBOJEENodeConfig boNodeConfig = (IBOJEENodeConfig) factory.findByPrimaryKey(
				"JEENodeConfig", nodeConfig.getNodeId(), true);
			boNodeConfig.setF_MAXOFFLINEJOBS(nodeConfig.getMaxOfflineJobs());
			boNodeConfig.setF_NUMOFFLINEPROCESSORS(nodeConfig.getNumOfflineProcessors());
			boNodeConfig.setF_ONLINECOREPOOLSIZE(nodeConfig.getOnlineCorePoolSize());
			boNodeConfig.setF_ONLINEJOBBUFFERSIZE(nodeConfig.getOnlineJobBufferSize());
			boNodeConfig.setF_ONLINEJOBMAXTHREADS(nodeConfig.getOnlineJobMaxThreads());
			boNodeConfig.setF_ONLINEQUEUEPOLLINTERVAL(nodeConfig.getOnlineQueuePollingInterval());
			boNodeConfig.setF_ONLINETHREADKEEPALIVETIME(nodeConfig.getOnlineThreadKeepAliveTime());
			factory.commitTransaction();
			return boNodeConfig;
		} catch (Exception exception) {
			factory.rollbackTransaction();
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(ConcurrentEventCodes.E_JOB_CANNOT_STORE_NODE_CONFIGURATION,
				getExceptionDetails(exception), LOG);

			return null;
		} finally {
			factory.closePrivateSession();
		}
	}

	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IConcurrentDao#updateNodeConfiguration(com.oblatro.bankfusion.subsystem.job.INodeConfiguration)
	 */
	public void updateNodeConfiguration(INodeConfiguration nodeConfig) {
		getBONodeConfiguration(nodeConfig);
	}

	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IConcurrentDao#getTotalJobsInQueue()
	 */
	public int getTotalJobsInQueue() {
		IPersistenceObjectsFactory factory = getPrivateFactory();
		try {
			List<String> columnList = new ArrayList<String>();
			columnList.add("boID");

			List<GenericPersistentObject> count = factory.aggregateFunction("Job", "",
				null, null, "count", columnList, true);
			int numberOfJobs = ((Integer) count.get(0).getDataMap().get("boID")).intValue();

			if (LOG.isDebugEnabled()) {
				LOG.debug("Total number of offline jobs retrieved : " + numberOfJobs);
			}
			return numberOfJobs;
		} finally {
			factory.closePrivateSession();
		}
	}

	/**
	 * @see com.oblatro.bankfusion.subsystem.job.IConcurrentDao#getCurrentNodeTotalJobsInQueue()
	 */
	public int getCurrentNodeTotalJobsInQueue() {
		IPersistenceObjectsFactory factory = getPrivateFactory();
		try {
			List<String> columnList = new ArrayList<String>();
			columnList.add("boID");

			String nodeId = JobServiceUtils.getNodeID();
			String nodeWhereClause = "where f_PICKUPNODE = '" + nodeId + "'";
			List<GenericPersistentObject> count = factory.aggregateFunction("Job",
				nodeWhereClause, null, null, "count", columnList, true);

			int numberOfJobs = ((Integer) count.get(0).getDataMap().get("boID")).intValue();
			if (LOG.isDebugEnabled()) {
				LOG.debug("Total number of offline jobs retrieved by node id " + nodeId + " : "
					+ numberOfJobs);
			}
			return numberOfJobs;
		} finally {
			factory.closePrivateSession();
		}
	}

	/**
	 * @param exception
	 * @return
	 */
	private Object[] getExceptionDetails(Exception exception) {
		Object[] objects = new Object[1];
		objects[0] = exception.getMessage();
		return objects;
	}

	/**
	 * Returns the work of the given nodes to the pool, on the thread's factory within the caller's
	 * transaction. Their picked-up jobs go back to status 0 with pickup node "-1", and the
	 * contention contexts they lock are freed. A null or empty collection does nothing.
	 */
	public void resetJobs(Collection<String> pickupNodes) {

		IPersistenceObjectsFactory factory = null;
		StringBuffer queryBuffer = new StringBuffer();
		factory = BankFusionThreadLocal.getPersistanceFactory();

		if (pickupNodes != null) {
			if (!pickupNodes.isEmpty()) {
				Iterator<String> pickupNodesItr = pickupNodes.iterator();
				int pickupNodesSize = pickupNodes.size();

				for (int i = 0; i < pickupNodesSize; i++) {
					queryBuffer.append(pickupNodesItr.next());
					if (i != pickupNodesSize - 1) {
						queryBuffer.append(',');
					}
				}

				List columnList = new ArrayList();
				List valueList = new ArrayList();
				columnList.add("f_PICKUPNODE");
				columnList.add("f_STATUS");
				valueList.add(NO_LOCKING_NODE);
				valueList.add(Integer.valueOf(STATUS_NEW));
				ArrayList<String> parameters = new ArrayList<String>();

				// Find the jobs that are in pickup state of the nodes and set
				// the status to new ,setting pickup node to -1
				pickupNodesItr = pickupNodes.iterator();
				for (int i = 0; i < pickupNodesSize; i++) {
					parameters.add(pickupNodesItr.next());
					factory.bulkUpdate("Job", FIND_JOBS_TO_RESET_BY_NODEID, parameters,
						columnList, valueList);
					parameters.clear();
				}

				columnList = new ArrayList();
				valueList = new ArrayList();
				columnList.add("f_LOCKINGNODE");
				valueList.add(NO_LOCKING_NODE);
				ArrayList<String> paramContention = new ArrayList<String>();

				// Find the contention contexts locked by the nodes and release
				// their lock
				pickupNodesItr = pickupNodes.iterator();
				for (int i = 0; i < pickupNodesSize; i++) {
					paramContention.add(pickupNodesItr.next());
					factory.bulkUpdate("ContentionContext",
						FIND_CONTENTIONCONTEXT_TO_RESET_BY_NODEID, paramContention, columnList,
						valueList);
					paramContention.clear();
				}
				return;
			}
		}
	}

	/**
	 * Deletes the Cluster row keyed by each node ID, through the thread's factory; a null
	 * collection throws from iterator().
	 */
	public void cleanupClusterEntries(Collection<String> pickupNodes) {

		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		String clusterNode = null;
		Iterator<String> pickupNodesItr = pickupNodes.iterator();
		while (pickupNodesItr.hasNext()) {
			clusterNode = pickupNodesItr.next();
			factory.remove("Cluster", clusterNode, true);
		}
	}
	

	/**
	 * Creates the per-value context "S:<value>:<context>" by copying the named profile's locking
	 * node, jobs per transaction and thread count. It uses its own private transaction. A create
	 * failure is taken to mean the row already exists, for example when another submitter created
	 * it first; it is rolled back and logged only at debug level.
	 */
	private void createDynamicContentionContext(IInternalPersistableJob bfPersistableJob) {
		IPersistenceObjectsFactory factory = getPrivateFactory();
		IBOContentionContext contentionContextProfile = getContentionContextProfile(
			bfPersistableJob.getBFJobMetadata().getContentionContext().getContext(), factory);

		try {
			factory.beginTransaction();
			IBOContentionContext dynaContentionContext = (IBOContentionContext) factory
				.getStatelessNewInstance("ContentionContext");
			String dynamicContentionContext = "S:"
					+ bfPersistableJob.getBFJobMetadata().getContentionContext()
				.getContentionValue() + ":" + contentionContextProfile.getF_CONTEXT();
			dynaContentionContext.setBoID(dynamicContentionContext);
			dynaContentionContext.setF_CONTEXT(dynamicContentionContext);
			dynaContentionContext.setF_LOCKINGNODE(contentionContextProfile.getF_LOCKINGNODE());
			dynaContentionContext.setF_NUMBEROFJOBSPERTXN(contentionContextProfile
				.getF_NUMBEROFJOBSPERTXN());
			dynaContentionContext.setF_NUMBEROFTHREADS(contentionContextProfile
				.getF_NUMBEROFTHREADS());
			factory.create("ContentionContext", dynaContentionContext);
			factory.commitTransaction();
		} catch (Exception exception) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("Contention Context already exists : " + exception.getMessage());
			}

			try {
				factory.rollbackTransaction();
			} catch (Exception exp) {
				if (LOG.isDebugEnabled()) {
					LOG.debug(exp.getMessage());
				}
			}
		} finally {
			factory.closePrivateSession();
		}
	}

	/**
	 * Returns the first context row whose f_CONTEXT equals the given name, or null when none
	 * matches.
	 */
	private IBOContentionContext getContentionContextProfile(String contentionContext,
			IPersistenceObjectsFactory factory) {
		List parameters = new ArrayList();

		parameters.add(contentionContext);

		List<IBOContentionContext> boContentionContexts = factory.findByQuery(
			"ContentionContext", FIND_CONTENTIONCONTEXT_BY_CONTEXT, parameters, null, true);

		if (boContentionContexts == null || boContentionContexts.isEmpty()) {
			return null;
		}

		return boContentionContexts.get(0);
	}

	/**
	 * On a cache hit the given name is returned as is. Otherwise the matching row's ID is cached
	 * and its stored f_CONTEXT is returned, or null when no row matches. submitOfflineJob builds
	 * the dynamic context name from this result.
	 */
	private String getContentionContext(String contentionContext, IPersistenceObjectsFactory factory) {

		String boContentionContextID = (String)cache.getCacheObject("bfNonReplicationCache",
				contentionContext, "ContentionContextID");
		
		if(boContentionContextID != null) {
			return contentionContext;
		}
		
		IBOContentionContext boContentionContext = getContentionContextProfile(contentionContext, factory);

		if (boContentionContext == null) {
			return null;
		}

		cache.putCacheObject("bfNonReplicationCache", contentionContext,
			"ContentionContextID", boContentionContext.getBoID());

		return boContentionContext.getF_CONTEXT();
	}

	/**
	 * Checks the cache under the full dynamic name, then queries by context. When a row is found
	 * its ID is cached, so later jobs with the same value skip the query.
	 */
	private boolean doesContentionExist(String contentionContext, IPersistenceObjectsFactory factory) {
		Object exists = cache.getCacheObject("bfNonReplicationCache",
			contentionContext, "ContentionContextID");
		if (exists != null) {
			return true;
		} else {
			List parameters = new ArrayList();

			parameters.add(contentionContext);

			List<IBOContentionContext> boContentionContexts = factory.findByQuery(
				"ContentionContext", FIND_CONTENTIONCONTEXT_BY_CONTEXT, parameters, null, true);

			if (boContentionContexts == null || boContentionContexts.size() <= 0) {
				return false;
			} else {
				cache.putCacheObject("bfNonReplicationCache", contentionContext,
					"ContentionContextID", boContentionContexts.get(0).getBoID());
			}
			return true;
		}
	}
}
