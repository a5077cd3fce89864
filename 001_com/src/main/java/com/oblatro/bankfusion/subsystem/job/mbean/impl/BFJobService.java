/*
 * Runs jobs for this node in two ways. Online jobs go to an in-memory OnlineJobManager that start
 * builds from the tuning fields. Persistable jobs are written through the concurrent DAO, and the
 * offline controller is switched on or off around them. start loads the stored node configuration
 * into the fields, builds the manager, resets jobs recorded against this node, turns the
 * controller on and may schedule an offline status task; stop undoes these steps. The fields also
 * serve as management attributes: setters check ranges and push changes to the live manager, and
 * storeNodeConfiguration persists them.
 */
package com.oblatro.bankfusion.subsystem.job.mbean.impl;

import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.offline.impl.BFOfflineThread;
import com.oblatro.bankfusion.subsystem.cluster.mbean.impl.ClusterService;
import com.oblatro.bankfusion.subsystem.job.IBFJob;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IBFOnlineJob;
import com.oblatro.bankfusion.subsystem.job.IBFPersistableJob;
import com.oblatro.bankfusion.subsystem.job.IConcurrentDao;
import com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob;
import com.oblatro.bankfusion.subsystem.job.INodeConfiguration;
import com.oblatro.bankfusion.subsystem.job.IOfflineController;
import com.oblatro.bankfusion.subsystem.job.runtime.eventcode.ConcurrentEventCodes;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFOnlineJob;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFPersistableJob;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.ConcurrentDao;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.NodeConfiguration;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.OfflineController;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.OnlineJobManager;
import com.oblatro.bankfusion.subsystem.job.runtime.util.JobServiceUtils;
import com.oblatro.bankfusion.subsystem.security.ISystemLoginProvider;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginProvider;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.GUIDGen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.management.RuntimeMBeanException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BFJobService extends AbstractService implements
		IBFJobExecutor, BFJobServiceMBean {

	private static final Log LOG = LogFactory.getLog(BFJobService.class.getName());
	
	static {
		LOG.info("Initialising Messages for JobService Subsystem..");
		// Runs once per class load, so the event codes raised later, such as the not-available
		// error in checkStatus, have messages to look up.
		BankFusionMessages.getInstance().registerEventMessageLookupHandler(ConcurrentEventCodes.getInstance());
	}

	// parameters
	private int onlineCorePoolSize				= 10;
	/**
	 * These are defaults only; loadNodeConfiguration overwrites all seven at start when the DAO
	 * returns a stored configuration.
	 */
	private int onlineThreadKeepAliveTime		= 60;
	private int onlineJobBufferSize				= 100;
	private int onlineJobMaximumNumberOfThreads = 50;
	private int onlineQueuePollInterval			= 1000;
	private int offlineMaximumNumberOfJobs = 50;
	private int offlineMaximumNumberOfThreads = 50;

	// collaborators
	private IConcurrentDao concurrentDao = null;
	/**
	 * Stays null until start builds it, so getQueuedOnlineJobs and the setters that forward values
	 * to it need start to have run first.
	 */
	private OnlineJobManager onlineJobManager;
	private IOfflineController offlineController = null;
	private ClusterService clusterService = null;
	/**
	 * Created only when offline mode is enabled in startOfflineScheduler; otherwise it stays null
	 * and stopOfflineScheduler skips it.
	 */
	private ScheduledExecutorService service = null;

	protected String getServiceName() {
		return "JobService";
	}

	private void checkStatus() {
		// Compares the status string with the string form of RUNNING; any other status raises the
		// not-available business error event.
		if (!getStatus().equals(ServiceStatus.RUNNING.toString()))
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(ConcurrentEventCodes.E_JOB_SERVICE_NOT_AVAILABLE, new Object[] {}, LOG, null);
	}

	public String submitBFOnlineJob(IBFOnlineJob job) {
		checkStatus();
		// The cast means the job must be the concrete type, such as one made by createBFOnlineJob.
		BFOnlineJob onlineJob = (BFOnlineJob) job;
		String jobId = generateJobID();
		onlineJob.setJobID(jobId);
		// The ID has to be set first, because addJobIdToMetaData copies job.getBFJobID() into the
		// metadata.
		addJobIdToMetaData(onlineJob);
		try
		{
			onlineJobManager.submitBFOnlineJob(onlineJob);
		}
		catch (InterruptedException exception) 
		{
			
			if (LOG.isErrorEnabled()) {
				LOG.error(exception.getMessage());
			}
			// Catching InterruptedException clears the thread's flag; setting it again keeps the
			// interruption visible to callers after the wrapped exception propagates.
			Thread.currentThread().interrupt();
			throw new RuntimeException(exception);
		}
		// The ID is returned only once the job has been queued; an interrupted submit keeps the
		// interrupt flag and throws.
		return jobId;
	}

	/**
	 * The public entry checks status and makes the ID; the protected overload below takes a
	 * caller-supplied ID and does no status check.
	 */
	public String submitBFPersistableJob(IBFPersistableJob job) {
		checkStatus();
		String jobId = generateJobID();
		submitBFPersistableJob(job, jobId);
		return jobId;
	}

	protected void submitBFPersistableJob(IBFPersistableJob job, String jobId) {
		BFPersistableJob persJob = (BFPersistableJob) job;
		persJob.setJobID(jobId);
		// The job is only handed to the DAO here; nothing in this method runs it.
		getConcurrentDao().submitOfflineJob(persJob);
	}
	
	public boolean cancelBFJob(String bfJobID) {
		return getConcurrentDao().cancelJob(bfJobID);
	}
	
	public void cancelBFJobs(String bfGroupId) {
		getConcurrentDao().cancelJobs(bfGroupId);
	}

	public IBFOnlineJob createBFOnlineJob() {
		return new BFOnlineJob();
	}

	public IInternalPersistableJob createBFPersistableJob() {
		return new BFPersistableJob();
	}

	/**
	 * Uses the same GUID generator as job IDs, so group IDs and job IDs have the same form.
	 */
	public String generateUniqueGroupId() {
		return GUIDGen.getNewGUID();
	}

	public synchronized void start() {
		super.start();
		// The node configuration must be loaded before the manager is built, or the manager would
		// get the default sizes instead of the stored ones.
		initServiceParams();
		onlineJobManager = new OnlineJobManager( onlineJobBufferSize,
												 onlineCorePoolSize,
												 onlineJobMaximumNumberOfThreads,
												 onlineThreadKeepAliveTime,
												 onlineQueuePollInterval); 
		// Jobs left against this node are reset before persistable execution is switched on, so
		// the reset is finished before the controller starts.
		doGracefulCleanUp();
		startExecutionOfPersistableJobs();
		startOfflineScheduler();
	}
	
	public synchronized void stop() {
		super.stop();
		// The manager is only flagged here. The offline controller is then turned off, and the
		// scheduler is shut down and waited for.
		onlineJobManager.setJobServiceShutdown();
		stopExecutionOfPersistableJobs();
		stopOfflineScheduler();
	}

	private void initServiceParams() {
		loadNodeConfiguration();
	}

	private String generateJobID() {
		return GUIDGen.getNewGUID();
	}
	
	/**
	 * Writes the job's ID under the key "jobId" into the map returned by the metadata's
	 * getParameters, so the ID must already be set on the job.
	 */
	public void addJobIdToMetaData(IBFJob job)
	{
		IBFJobMetadata jobMetaData = job.getBFJobMetadata();
		Map metaDataParameters = null;
		if(jobMetaData != null)
		{
			metaDataParameters = jobMetaData.getParameters();
		}
		if (metaDataParameters == null)
		{
			metaDataParameters = new HashMap();
		}
		metaDataParameters.put("jobId", job.getBFJobID());		  
	}

	public void startExecutionOfPersistableJobs() {
		checkStatus();
		// The user locator is read only after the system login, so turnOn receives whatever that
		// login left on this thread.
		login();
		getOfflineController().turnOn(BankFusionThreadLocal.getUserLocator());
	}

	public void stopExecutionOfPersistableJobs() {
		getOfflineController().turnOff();		
	}

	public boolean isExecutingPersistableJobs() {
		return getOfflineController().isRunning();
	}

	public int getQueuedOnlineJobs() {
		return onlineJobManager.getNumberOfQueuedJobs();
	}

	private IOfflineController getOfflineController() {
		if (offlineController == null ) {
			// Falls back to the shared OfflineController instance unless setOfflineController has
			// injected one.
			offlineController = OfflineController.getInstance();
		}
		return offlineController;
	}
	
	protected void setOfflineController(IOfflineController offlineController) {
		this.offlineController = offlineController;
	}
	
	private IConcurrentDao getConcurrentDao() {
		if (concurrentDao == null)
		{
			// Built on first use unless setConcurrentDao has supplied one; every DAO call in this
			// class goes through this getter.
			concurrentDao = new ConcurrentDao();
		}
		return concurrentDao;
	}

	protected void setConcurrentDao(IConcurrentDao concurrentDao) {
		this.concurrentDao = concurrentDao;
	}

	public void setOnlineJobBufferSize(int size) {
		if(size <= 0) {
			// Wrapping the error in RuntimeMBeanException lets a management client receive it as a
			// runtime failure of the attribute set.
			throw new RuntimeMBeanException(new RuntimeException("ZERO OR NEGATIVE VALUE IS NOT ALLOWED"));
		}
		if(onlineJobBufferSize != size )
		{
			// Unlike the thread setters, this does not update the running manager. The new size is
			// used only when start builds a manager, and only if no stored configuration replaces
			// it.
			onlineJobBufferSize = size;	
		}
	}

	public int getOnlineJobBufferSize() {
		return onlineJobBufferSize;
	}

	public void setOnlineMaximumNumberOfThreads(int maxOnline) {
		if(maxOnline <= 0) {
			throw new RuntimeMBeanException(new RuntimeException("ZERO OR NEGATIVE VALUE IS NOT ALLOWED"));
		}
		if(onlineJobMaximumNumberOfThreads != maxOnline )
		{
			onlineJobMaximumNumberOfThreads = maxOnline;
			onlineJobManager.setMaximumPoolSize(onlineJobMaximumNumberOfThreads);
		} 
	}

	public int getOnlineMaximumNumberOfThreads() {
		return onlineJobMaximumNumberOfThreads;
	}

	public int getOnlineCorePoolSize() {
		return onlineCorePoolSize;
	}

	public void setOnlineCorePoolSize(int corePoolSize) {
		// Zero is allowed for the core size, whereas the maximum thread count must be at least 1.
		if(corePoolSize < 0) {
			throw new RuntimeMBeanException(new RuntimeException("NEGATIVE VALUE IS NOT ALLOWED"));
		}
		if(onlineCorePoolSize != corePoolSize )
		{
			onlineCorePoolSize = corePoolSize;
			onlineJobManager.setCorePoolSize(onlineCorePoolSize);
		}
	}

	public int getOnlineThreadKeepAliveTime() {
		return onlineThreadKeepAliveTime;
	}

	public void setOnlineThreadKeepAliveTime(int threadKeepAliveTime) {
		if(threadKeepAliveTime < 0) {
			throw new RuntimeMBeanException(new RuntimeException("NEGATIVE VALUE IS NOT ALLOWED"));
		}
		if(onlineThreadKeepAliveTime != threadKeepAliveTime )
		{
			onlineThreadKeepAliveTime = threadKeepAliveTime;
			onlineJobManager.setKeepAliveTime(onlineThreadKeepAliveTime);
		}
	}

	public int getOnlineQueuePollInterval() {
		return onlineQueuePollInterval;
	}

	public void setOnlineQueuePollInterval(int interval) {
		if(onlineQueuePollInterval != interval )
		{
			onlineQueuePollInterval = interval;
			onlineJobManager.setQueuePollInterval(onlineQueuePollInterval);
		}
	}
	
	public int getOfflineMaximumNumberOfJobs() {	
		return offlineMaximumNumberOfJobs;
	}
	
	public int getOfflineMaximumNumberOfThreads() {
		return offlineMaximumNumberOfThreads;
	}

	/**
	 * The offline limits are only stored. They reach the node configuration through
	 * storeNodeConfiguration and are not passed to the controller here.
	 */
	public void setOfflineMaximumNumberOfJobs(int maximumNumberOfOfflineJobs) {
		this.offlineMaximumNumberOfJobs = maximumNumberOfOfflineJobs;
	}
	
	public void setOfflineMaximumNumberOfThreads(int maximumNumberOfOfflineThreads) {
		this.offlineMaximumNumberOfThreads = maximumNumberOfOfflineThreads;
	}


	public String getNodeID()
	{ 	
		return JobServiceUtils.getNodeID(); 
	}

	public void storeNodeConfiguration() {
		// Applies the same ranges as the setters: for example, core 0 with buffer 100 is saved,
		// but buffer 0 or keep-alive -1 throws "INVALID DATA" and nothing is written.
		if(onlineJobBufferSize <= 0 || onlineJobMaximumNumberOfThreads <= 0 || 
				onlineCorePoolSize < 0 || onlineThreadKeepAliveTime < 0 ) {
			throw new RuntimeMBeanException(new RuntimeException("INVALID DATA"));
		}
		else {
			// The configuration is keyed by this node's ID, so each node keeps its own tuning
			// values.
			INodeConfiguration nodeConfig = new NodeConfiguration(getNodeID());
			nodeConfig.setOnlineCorePoolSize(onlineCorePoolSize);
			nodeConfig.setOnlineThreadKeepAliveTime(onlineThreadKeepAliveTime);
			nodeConfig.setOnlineJobBufferSize(onlineJobBufferSize);
			nodeConfig.setOnlineJobMaxThreads(onlineJobMaximumNumberOfThreads);
			nodeConfig.setOnlineQueuePollingInterval(onlineQueuePollInterval);
			nodeConfig.setMaxOfflineJobs(offlineMaximumNumberOfJobs);
			nodeConfig.setNumOfflineProcessors(offlineMaximumNumberOfThreads);
			getConcurrentDao().updateNodeConfiguration(nodeConfig);
		}
	}

	public void loadNodeConfiguration() {
		// This also runs as a management operation. It only reassigns the fields and does not push
		// the new values to an already running manager.
		final INodeConfiguration  nodeConfig = getConcurrentDao().getNodeConfiguration();		
		if(nodeConfig != null)
		{
			onlineCorePoolSize = nodeConfig.getOnlineCorePoolSize();
			onlineThreadKeepAliveTime = nodeConfig.getOnlineThreadKeepAliveTime();
			onlineJobBufferSize = nodeConfig.getOnlineJobBufferSize();
			onlineJobMaximumNumberOfThreads = nodeConfig.getOnlineJobMaxThreads();
			onlineQueuePollInterval = nodeConfig.getOnlineQueuePollingInterval();
			offlineMaximumNumberOfJobs = nodeConfig.getMaxOfflineJobs();
			offlineMaximumNumberOfThreads = nodeConfig.getNumOfflineProcessors();
		}else
			LOG.info("Default CJEE node configuration is loaded");
	}

	
	private void login() {
		
		ISystemLoginProvider systemLoginProvider = new LoginProvider();
		systemLoginProvider.login();
	}

	public int getTotalQueuedOfflineJobs() {
		return getConcurrentDao().getTotalJobsInQueue();
	}

	public int getCurrentNodeQueuedOfflineJobs() {
		return getConcurrentDao().getCurrentNodeTotalJobsInQueue();
	}

	public int getCurrentNodeTotalQueuedJobs() {
		// Adds this node's offline queue from the DAO to the in-memory online queue; for example,
		// 3 offline and 2 online gives 5.
		return getCurrentNodeQueuedOfflineJobs() + getQueuedOnlineJobs();
	}

	public void cleanUp() {		
		ClusterService bfClusterService = getBfClusterService();
		// no cluster service registered: nothing to reset
		if(bfClusterService == null)
			return;
		// Only nodes that the cluster service reports as disconnected have their jobs reset; a
		// null or empty result does nothing.
		Collection<String> discNodes = bfClusterService.getDisConnectedNodes();
		if(discNodes == null || discNodes.isEmpty())
			return;
		getConcurrentDao().resetJobs(discNodes);		
	}

	private void doGracefulCleanUp() {
		String hostId = JobServiceUtils.getNodeID();
		// When the node ID is null, no reset is attempted.
		if (hostId != null) {
			Collection<String> downNodeCollection = new ArrayList<String>();
			downNodeCollection.add(hostId);
			IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
			try{			
				factory.beginTransaction();
				// Resets the jobs recorded against this node's ID in its own transaction. On any
				// exception the error is logged and the transaction rolled back, and start goes
				// on.
				getConcurrentDao().resetJobs(downNodeCollection);
				factory.commitTransaction();
			}
			catch (Exception exception){
				
				if (LOG.isErrorEnabled()) {
					LOG.error(exception.getMessage());
				}
				factory.rollbackTransaction();				
			}
		}
	}
	
	private ClusterService getBfClusterService() {		
		// Checks that a "ClusterService" profile is registered before fetching it. The result is
		// cached once found; while it is absent, each call looks again.
		if(clusterService == null && getServiceManager().getAllServices().contains(new com.oblatro.bankfusion.common.service.ServiceProfile("ClusterService"))) {
			clusterService = (ClusterService)(getServiceManager().getServiceForName("ClusterService"));
		}		
		return clusterService;
	}
	

	private IServiceManager getServiceManager() {
		return ServiceManagerFactory.getInstance().getServiceManager();
	}
	
	private void startOfflineScheduler(){
		boolean offlineEnableFlag = Boolean.FALSE;
		// OfflineEnabled defaults to "false", so the scheduler is created only when the property
		// is set to true.
		offlineEnableFlag = Boolean.valueOf(BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "OfflineEnabled", Boolean.FALSE.toString()));
		if(offlineEnableFlag){
			service = Executors.newSingleThreadScheduledExecutor();
			// Both timings are in seconds: by default the first run comes 180 seconds after start,
			// then 60 seconds after each run ends, because this is fixed-delay scheduling. A
			// non-numeric value makes Long.valueOf throw and start fails.
			long offlieStatusIndicatorMFDuration = Long.valueOf(BankFusionPropertySupport.getProperty("conf/offline.properties", "OfflineStatusIndicatorMFDuration", "60").trim());
			long offlieStatusIndicatorMFInitialDelay = Long.valueOf(BankFusionPropertySupport.getProperty("conf/offline.properties", "OfflineStatusIndicatorMFInitialDelay", "180").trim());
			String offlieStatusIndicatorMicroflow = BankFusionPropertySupport.getProperty("conf/offline.properties", "OfflineStatusIndicatorMicroflow", "OfflineStatusIndicator").trim();
			service.scheduleWithFixedDelay(new BFOfflineThread(offlieStatusIndicatorMicroflow), offlieStatusIndicatorMFInitialDelay, offlieStatusIndicatorMFDuration, TimeUnit.SECONDS);
		}
	}
	
	private void stopOfflineScheduler(){
		if(service != null){
			// shutdown stops new runs but lets a running one finish. The loop below spins until
			// the executor reports termination, so stop returns only after any running status task
			// ends.
			service.shutdown();
			while (!service.isTerminated()) {
			}
		}
	}
	
}
