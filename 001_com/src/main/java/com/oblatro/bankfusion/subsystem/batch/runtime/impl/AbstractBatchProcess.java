package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.concurrent.api.IBFContentionContext;
import com.oblatro.bankfusion.subsystem.batch.BatchDaoFactory;
import com.oblatro.bankfusion.subsystem.batch.IBatchItemDetail;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;
import com.oblatro.bankfusion.subsystem.batch.runtime.constants.BatchJobConstants;
import com.oblatro.bankfusion.subsystem.batch.runtime.eventcode.BatchEventCodes;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IBFPersistableJob;
import com.oblatro.bankfusion.subsystem.security.runtime.util.UtilHelper;
import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.fatom.AbstractPersistableFatomContext;
import com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <code>AbstractBatchProcess</code> is responsible for batch processing.<br>
 * It provides different methods within the process which can be used / modified as per the need, and
 * is to be extended by an implementing class.<br>
 * Different methods in this class will be used during the different levels of the batch processing methodology.
 * 
 */
public abstract class AbstractBatchProcess
{
	private final static transient Log LOG = LogFactory.getLog(AbstractBatchProcess.class.getName());

	/**
	 * Sets the priority of new threads.
	 */
	protected int threadPriority;

	/**
	 * The bankfusion environment of the abstract batch process.
	 */
	protected BankFusionEnvironment environment;

	/** the context for the current fatom at initialisation. */
	protected AbstractFatomContext context;
	
	/** the tags specified as inputs on the root thread accumulator. */
	protected Map inputTags;
	
	/** the paging data to feed through the process. */
	protected IPagingData pagingData;

	/**
	 * Not set by the constructors; setGroupId must be called before submitJob, which stores it in
	 * the job metadata and uses it for the item detail lookup.
	 */
	private String groupId;

	/**
	 * Stays 0 unless setMaximumRetries is called. It is copied into the second level job metadata.
	 */
	private int maximumRetries;
	/**
	 * Constructor for the AbstractBatchProcess. 
	 */
	public AbstractBatchProcess(BankFusionEnvironment environment,
			AbstractFatomContext context, Integer priority)
	{
		this.context = context;
		// The user locator is read from the thread even when an environment is given, so the
		// thread must have one.
		setEnvironmentIfNull(environment, BankFusionThreadLocal.getUserLocator().toString());

		if (LOG.isDebugEnabled()) {
			StringBuilder messageLog = new StringBuilder();
			messageLog.append("> ");
			messageLog.append("context: " + context + ", ");
			messageLog.append("priority: " + priority);
			LOG.debug(messageLog);
		}
		
		// A null context fails here with a NullPointerException. The debug log above only
		// concatenates it and does not fail.
		this.inputTags = context.getInputTagDataMap();

		// 111 is the persistence subsystem id
		IPersistenceFactory factory = (IPersistenceFactory) SubsystemFactory
		.getInstance().getSubsystemFactory(111);
		// Paging starts at 0 with the page size of the context. process(int) handles the data one
		// page at a time.
		this.pagingData = factory.getPagingData(0, context.getPageSize());
		
		// Called from the constructor. Subclass fields and their initialisers have not run yet, so
		// init() must not rely on them.
		init();
		if (LOG.isDebugEnabled()) {
			LOG.debug("<");
		}
	}

    // Constructor for persistable jobs, using the environment of the current thread.
	public AbstractBatchProcess(AbstractPersistableFatomContext context) {
		// Uses the environment of the current thread. If that is null, the main constructor builds
		// one from the thread's user locator.
		this(BankFusionThreadLocal.getBankFusionEnvironment(),
				context, Integer.valueOf(0));
	}
	
	/**
	 * Logs the all the relevant information to the error table.
	 * 
	 * @param unprocessed a list of ID's which were unprocessed on error.
	 * @param id the current id which was being processed when an error occured.
	 * @param e the exception which was thrown when trying to process the current ID.
	 * @param factory the persistence object factory. 
	 */
	public void logException(List<String> unprocessed, String id, Exception e,
			IPersistenceObjectsFactory factory)
	{
		if (LOG.isDebugEnabled()) {
			LOG.debug("<");
		}
	}

	/**
	 * Returns the environment that is used.
	 * 
	 * @return The bankfusion environment.
	 */
	public BankFusionEnvironment getEnvironment() {
		return this.environment;
	}

	/**
	 * Placeholder for additional initialization that might be needed.
	 * 
	 * This should be used for things that need to be initialized for each new input tag / parameters
	 * set rather than things that need to be initialized once multiple sets of input parameters have
	 * been called and all should share the same initialization.
	 */
	public abstract void init();

	/**
	 * This method will return the result of processing a page of data.
	 * 
	 * The identity of the data within the page is driven by the IPagingData member. 
	 * In effect there is no return information about the identity of the processed data
	 * it is assumed that the AbstractProcessAccumulator will hold all the information
	 * required if required.
	 * 
	 * @param page The page to process.
	 * @return The denormalised result of the batch thread processing.
	 */
	public abstract AbstractProcessAccumulator process(int page);
	
	/**
     * Processes the second phase part of the one level batch job.
     * 
     * @param applicationJobReference
     *            application job reference passed from the client API.
     *            
     * @return the accumulator; this default implementation returns <code>null</code>.
     */	
	public AbstractProcessAccumulator process(String applicationJobReference) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("<");
		}
		// Unless overridden, this returns null, so callers must handle a missing accumulator.
		return null;
	}

	/**
	 * This method is used to submit the second level job, using the service manager of this node.
	 * 
	 * @param contentionContext
	 *            Extended contention context which has JOB_EXTENSION set for it with input parameters in it.
	 * @return the result of submitting the job.
	 */
	public final String submitJob(IBFContentionContext contentionContext) {
		IServiceManager serviceManager = null;
		// The service manager of this node is looked up on every call.
		serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		return submitJob(serviceManager, contentionContext);
	}

	public String submitJob(IServiceManager serviceManager, IBFContentionContext contentionContext) {
		// Checked in this order, so a missing service manager is reported before a missing
		// contention context.
		if (serviceManager == null) {
			raiseError(BatchEventCodes.E_BATCH_SERVICEMANAGER_NOTRUNNING);
		}
		if (contentionContext == null) {
			raiseError(BatchEventCodes.E_BATCH_CONTENTIONCONTEXT_NOTSET);
		}

		IBFJobExecutor jobExecutor = (IBFJobExecutor) serviceManager
				.getServiceForName("JobService");
		final IBFPersistableJob job = jobExecutor.createBFPersistableJob();
		job.setRequesterID(BatchJobConstants.JOB_REQUESTER_ID);
		job.setBFUserID(BankFusionThreadLocal.getUserSession().getUserId());
		LOG.info("Contention context for second level job: "
				+ contentionContext.getContext());
		final IBFJobMetadata metaData = new BatchJobMetadata();
		metaData.setContentionContext(contentionContext);
		// Both values come from the setters, and the group id must be set before this call.
		metaData.setGroupId(groupId);
		metaData.setMaximumRetries(maximumRetries);
		final BatchJobBuilder details = new BatchJobBuilder(groupId, metaData);
		details.setJobDetails(job);
		// The single-node flag picks which DAO holder keeps the item detail.
		boolean isSingleNode = isSingleNodeBatchProcess();
		job.setZone(BankFusionThreadLocal.getUserZone());
		BatchDaoFactory daoFactory = new BatchDaoFactory();
		IPersistenceObjectsFactory factory = BankFusionThreadLocal
		.getPersistanceFactory();
		IBatchJobDataDao holder = daoFactory.getBatchProcessDataHolder(
				isSingleNode, factory);
		// The lookup key includes this thread's name, so the detail must have been added under the
		// same thread name.
		IBatchItemDetail batchItemDetail = holder.getBatchItemDetail(groupId);
		// The level-two count is raised and saved before submission, so it is counted even if
		// submitting the job then fails.
		batchItemDetail.incrementLevelTwoJobCount();
		holder.updateBatchItemDetail(groupId, batchItemDetail);
		LOG.info("Second level Job submitted for the groupId " + groupId);
		return jobExecutor.submitBFPersistableJob(job);
	}

	/**
	 * This method is used to initialize the accumulator.
	 * This serves as a place holder for implementing classes to add custom code as needed.
	 */
	protected abstract void initialiseAccumulator();
	
	/**
	 * This method returns the accumulator.
	 * This serves as a place holder for implementing classes to add custom code as needed.
	 * @return accumulator
	 */
	public abstract AbstractProcessAccumulator getAccumulator();
	
	/**
	 * {@inheritDoc}.
	 */
	@Override
	public String toString() 
	{
		StringBuilder objectAsString = new StringBuilder();
		objectAsString.append("AbstractBatchProcess ( ");
		objectAsString.append("environment: ").append(environment).append(", ");
		objectAsString.append("context: ").append(context).append(", ");
		objectAsString.append("inputTags: ").append(inputTags).append(", ");
		objectAsString.append("pagingData: ").append(pagingData).append(", ");
		objectAsString.append("thread: ").append(Thread.currentThread()).append(", ");
		objectAsString.append("threadPriority: ").append(threadPriority).append(", ");
		objectAsString.append(" )");
		return objectAsString.toString();
	}
	
	/**
	 * Raise error technical event for the given event code.
	 * 
	 * @param eventCode
	 *            the event code.
	 */
	private void raiseError(int eventCode) {
		// The empty array means the event message takes no parameters.
		TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(eventCode,
				new Object[] {}, LOG);
	}

	/**
	 *
	 * @return group identifier of the current batch process.
	 */
	public final String getGroupId() {
		return groupId;
	}

	public final void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public final void setMaximumRetries(int maximumRetries) {
		this.maximumRetries = maximumRetries;
	}
	
	/**
	 * Tells whether this process can run on multi node setup or not.
	 * 
	 * @return <code>true</code> is process can run on single node only otherwise <code>false</code> .
	 */
	private boolean isSingleNodeBatchProcess() {
		// Contexts that are not persistable are always treated as single node.
		if (context instanceof AbstractPersistableFatomContext) {
			boolean multiNode = ((AbstractPersistableFatomContext) context).isMultiNodeSupported();
			return !multiNode;
	    }
	    return true;
	}
	
	/**
	 * Sets the environment, creating one for the given user locator if the given environment is null.
	 * 
	 */
	private void setEnvironmentIfNull(BankFusionEnvironment env, String userLocator) {
		// Only a null environment is replaced; a given one is kept as it is.
		if (env == null) {
			UtilHelper helper = new UtilHelper();
			env = helper.createEnvironment(userLocator, null);
		}
		this.environment = env;
	}

}
