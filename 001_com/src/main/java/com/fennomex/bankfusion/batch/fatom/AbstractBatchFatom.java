package com.fennomex.bankfusion.batch.fatom;

import com.oblatro.bankfusion.subsystem.batch.IBankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.batch.IBatchProcessObjectCreator;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BankFusionThreadLocalImpl;
import com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchProcessObjectCreator;
import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.MicroflowIsParkedException;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.oblatro.bankfusion.subsystem.task.runtime.exception.AbstractDialogException;
import com.oblatro.bankfusion.subsystem.task.runtime.exception.CollectedEventsDialogException;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.BatchDialog;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowHelper;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowHelper;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract class for batch processing Fatoms. This base class is used by the system to provide the necessary processing for synchronised batches. Synchronised batches belong to the same
 * Microflow. These Microflows can be parked and un-parked like any other UI Microflow.<BR>
 */
public abstract class AbstractBatchFatom {

    public static final String CVS_REVISION = "$Revision: 1.3.6.6 $";

    private static final transient Log logger = LogFactory.getLog(AbstractBatchFatom.class.getName());

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Default the name to an empty string.
     */
    private String stepName = "";

    private transient ITaskService taskService = null;

    private transient IMFManager mfManager = null;

    // constants
    private static final String SYSTEM_STARTBATCH = "system.startBatch";

    private static final String CONTEXT_MAP = "CONTEXT_MAP";
    private static final String SYNCHRONISED = "SYNCHRONISED";
    private static final String PARK_ON_UI = "PARK_ON_UI";
    private static final String CANNOT_PARK_OR_UNPARK = "Cannot park or unpark a Microflow when running an unsynchronised batch processing step. "
    + "Invalid combination of flags: SYNCHRONISED: false, " + "DO_NOT_PARK" + ": false. Setting " + "DO_NOT_PARK" + ": true";

    private static final String DO_NOT_PARK = "DO_NOT_PARK";
    private static final String BATCH_CODE = "BATCH_CODE";
    
    /**
     * Default collaborators. setObjectCreator and setThreadLocal replace them.
     */
    private IBatchProcessObjectCreator objectCreator = new BatchProcessObjectCreator();
    
    private IBankFusionThreadLocal threadLocal = new BankFusionThreadLocalImpl();

    /**
     * Returns the required Context object to be parked with the
     * Microflow for un-parking at a later stage.
     * 
     * @return A context object persisted with the Microflow for
     *         future retrieval
     */
    protected abstract AbstractFatomContext getFatomContext();

    /**
     * Invoked by the system when the batch Fatom is to be
     * executed.
     * 
     * @param env
     *            The current BankFusionEnvironment
     * @param fatomContext
     *            The current/learned context
     */
    protected abstract void processBatch(BankFusionEnvironment env, AbstractFatomContext fatomContext);

    /**
     * This should perform the necessary assignment of the output
     * values of the Fatom.
     * 
     * @param fatomContext
     *            The context that was created and persisted by
     *            the batch Fatom
     */
    protected abstract void setOutputTags(AbstractFatomContext fatomContext);

    /**
     * Returns a map of the all the input tag values for the Fatom
     * 
     * @return A map of all input tags and their values
     */
    protected abstract Map getInDataMap();

    /**
     * This method should be overriden to perform any validation
     * that is required prior to the batch processing.
     * 
     * This can be used to process an alternative flow, for exampe
     * when have a batch Fatom that processed multiple operations
     * having pre-validated only those items that are required for
     * processing can be collected, if there is no valid data a
     * flag should be set to indicate not to process, for example
     * assigning an output tag
     * 
     * @return false if the batch process is not to be executed
     */
    public boolean validateBatchProcess() {
        return true;
    }

    /**
     * The entry point in for the BatchProcess and it should perform the following tasks:
     * <ul>
     * <li>Look for the Context within the BankFusionEnvironment, if found assign this and call the method to onUnParking</li>
     * <li>If not un-parking execute the batch Fatom</li>
     * </ul>
     * 
     * @param env
     */
    public final void process(BankFusionEnvironment env) {
        if (logger.isDebugEnabled()) {
            logger.debug(">");
        }

        Map<String, AbstractFatomContext> contextMap = getContextMap(env);
        // The context is removed, not just read, so each stored context is used only once. A later
        // call for the same step name finds nothing and runs the batch again.
        AbstractFatomContext context = contextMap.remove(getStepName());

        // Not un/parking when context is null
        boolean unparking = BankFusionThreadLocal.isMicroflowUNParking() && (context != null);

        boolean synchronised = isSynchronised().booleanValue();
        // Parking is the inverse of DO_NOT_PARK, so a missing flag means the Microflow parks.
        boolean park = !isDoNotPark().booleanValue();
        if (logger.isDebugEnabled()) {
            StringBuilder logMessage = new StringBuilder(120);
            String executingPrefix = unparking ? "Starting batch step " : "Completing batch step ";
            logMessage.append(executingPrefix);
            logMessage.append(stepName);
            logMessage.append(", Synchronised Execution: ");
            logMessage.append(synchronised);
            logMessage.append(", Microflow parked during execution: ");
            logMessage.append(park);
            logMessage.append(", BankFusionEnvironment: ");
            logMessage.append(env);
            logger.debug(logMessage);
        }
        // You cannot un-park if you don't park, so this is an invalid combination
        validateFlags(synchronised, park, unparking);

        // When unparking, the batch has already run in launchProcessAndPark before the park
        // exception was rethrown. Only the outputs are assigned here. The unparking flag is then
        // cleared so later steps in the same Microflow run normally.
        if (unparking) {
            setOutputTags(context);
            BankFusionThreadLocal.setMicroflowUNParking(false);
            return;
        }

        // A false result skips the step entirely: no task is raised and no outputs are set.
        if (!validateBatchProcess()) {
            return;
        }

        executeProcess(env);
        if (logger.isDebugEnabled()) {
            logger.debug("<");
        }

    }

    /**
     * Check that these flags are in a valid combination.
     * 
     * @param unparking
     */
    private void validateFlags(boolean synchronised, boolean park, boolean unparking) {

        // This only logs. Unparking without both SYNCHRONISED and parking is reported but
        // processing continues.
        if (unparking && !(synchronised && park)) {
            // Only a synchronised process can be parked.
            // This is not a fatal error so carry on.
            if (logger.isErrorEnabled()) {
            	String statusMsg = BankFusionMessages.getInstance().getFormattedEventMessage(11500117,
                        new Object[] { synchronised, !park }, null, true);
            	String parkMsg = BankFusionMessages.getInstance().getFormattedEventMessage(11500118,
                        null, null, true);
                logger.error(statusMsg + parkMsg);
            }
        }

    }

    /**
     * Executes the current batch processing step, we essentially
     * have two different scenarios when excecuting:
     * <ul>
     * <li>Executing the current Microflow as the primary
     * activity (synchronisedProcess is true): this means that
     * the processing step can be parked and unparked</li>
     * <li>Executing a background process likely in the context of
     * a different Microflow (synchronisedProcess it false)</li>
     * </ul>
     */
    protected void executeProcess(BankFusionEnvironment env) {

        if (logger.isDebugEnabled()) {
            logger.debug(">");
        }

        boolean synchronised = isSynchronised().booleanValue();
        boolean park = !isDoNotPark().booleanValue();
        ITask startBatchTask = createBatchTask();
        startBatchTask.setComment("");

        AbstractFatomContext context = prepareContext(startBatchTask, env);

        // There are three paths. Synchronised with parking or PARK_ON_UI parks first and runs the
        // batch while parking. Synchronised without parking runs inline and sets outputs at once,
        // because no unpark will follow. Unsynchronised raises the task and runs the batch without
        // setting outputs here.
        if (synchronised) {
            if (park || isParkOnUI()) {
                launchProcessAndPark(startBatchTask, context, env);
            } else if(!park) {

                raiseTaskAndLaunchProcess(startBatchTask, context, env);
                // This is called only after processBatch has returned, so any interruption info
                // recorded while the batch ran is reset before the outputs are set.
                getMFManager(env).resetInterruptionInfo(true);
                setOutputTags(context);
            }
        } else {
            // batch process is executed as a background process
            raiseTaskAndLaunchProcess(startBatchTask, context, env);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("<");
        }
    }

    /**
	 * Creates the start batch task, using the UI variant when parking on the UI
	 * from a UXP or BFTC channel.
	 */
	private ITask createBatchTask() {
		ITask startBatchTask = null;
		String channelId = BankFusionThreadLocal.getChannel();
		// Because && binds tighter than ||, the UI task is chosen only when the call is not from
		// the Microflow executer, PARK_ON_UI is set, and the channel matches the UXP or BFTC start
		// source ID, ignoring case.
		if ((!BankFusionThreadLocal.isMfExecuterCall() && isParkOnUI()) && (IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(channelId))
				|| (!BankFusionThreadLocal.isMfExecuterCall() && isParkOnUI()) && (IInvocationMode.BFTC_START.getSourceID().equalsIgnoreCase(channelId))) {
			startBatchTask = getTaskService().createTask("system.startBatchUI");
		} else {
			startBatchTask = getTaskService().createTask(SYSTEM_STARTBATCH);
		}
		return startBatchTask;
	}

	/**
     * Stores the context for the step and raises the start batch task,
     * requesting that the Microflow is parked immediately.
     * 
     * @param startBatchTask
     * @param context
     * @param env
     */
    private void parkMicroflow(ITask startBatchTask, AbstractFatomContext context, BankFusionEnvironment env) {

        if (logger.isDebugEnabled()) {
            logger.debug(">");
        }

        if (logger.isDebugEnabled()) {
            logger.debug(">");
            logger.debug("Raising start batch task after executing batch process");
        }

        Map<String, AbstractFatomContext> contextMap = getContextMap(env);
        // The context is stored under the step name before the task is raised, so that process()
        // can find and remove it on unparking.
        contextMap.put(getStepName(), context);

        // We need to park the MF by raising the start batch task, this should
        // automatically be fired when the MicroflowIsParkedException is thrown.
        startBatchTask.setParkingRequiredImmediately(true);
        getTaskService().raiseTask(startBatchTask);

        if (logger.isDebugEnabled()) {
            logger.debug("<");
        }
    }

    /**
     * Raises the task without parking, then checks for interruptions inside a transaction on a
     * private persistence session. The session is closed whether or not the commit is reached.
     */
    private void raiseTaskNoParking(ITask task, BankFusionEnvironment env) {
    	getTaskService().raiseTask(task);
    	IPersistenceObjectsFactory factory = objectCreator.getPrivatePersistenceFactory(false);
        try {
        	factory.beginTransaction();
            getMFManager(env).checkForInterruptions();
            factory.commitTransaction();
    	}finally {
            if (factory != null) {
    			factory.closePrivateSession();
    		}
    	}

    }
    
    private void raiseTaskAndLaunchProcess(ITask startBatchTask, AbstractFatomContext context, BankFusionEnvironment env) {
        if (logger.isDebugEnabled()) {
            logger.debug(">");
            logger.debug("Raising start batch task before executing batch process");
        }
        try {
            raiseTaskNoParking(startBatchTask,env);
            // The task id is copied into the context after the task is raised and before the batch
            // runs, so processBatch can see it.
            context.setTaskId(startBatchTask.getTaskId());
            
            processBatch(env, context);
        } catch (CollectedEventsDialogException exc) {
            logger.error("Collected events raised while running batch step " + getStepName(), exc);
            throw exc;
        }
        if (logger.isDebugEnabled()) {
            logger.debug("<");
        }
    }

    /**
     * The batch runs only inside the catch block. If parkMicroflow returns without throwing
     * MicroflowIsParkedException, processBatch is never called.
     */
    private void launchProcessAndPark(ITask startBatchTask, AbstractFatomContext context, BankFusionEnvironment env) {
        try {
            parkMicroflow(startBatchTask, context, env);
            // since there'll always be a MicroflowIsParkedException thrown, we cannot have a
            // finally block
        } catch (MicroflowIsParkedException exception) {
            context.setTaskId(startBatchTask.getTaskId());
            processBatch(env, context);
            String channelId = BankFusionThreadLocal.getChannel();
            // The same channel and PARK_ON_UI test as in createBatchTask, but without the
            // Microflow executer check. Matching requests also raise a BatchDialog, and a dialog
            // exception from it propagates in place of the park exception.
            if ((isParkOnUI()) && (IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(channelId))
                    || (isParkOnUI()) && (IInvocationMode.BFTC_START.getSourceID().equalsIgnoreCase(channelId))) {
                BatchDialog dialog = new BatchDialog();
                dialog.addTask(startBatchTask);
                try {
                    dialog.raise();
                } catch (AbstractDialogException abstractDialogException) {
                    context.setTaskId(startBatchTask.getTaskId());
                    throw abstractDialogException;
                }
            }
            // re-throw exception - it's used to control the parking
            throw exception;
        }
    }

    /**
     * Retrieves the context map for batch processing from the local state or the
     * data of the BankFusionEnvironment, creating it if not present.
     * 
     * @param env
     * @return
     */
    private Map<String, AbstractFatomContext> getContextMap(BankFusionEnvironment env) {
        // Lookup order is local state first, then environment data. A map found only in the data
        // is not copied into local state.
        Map<String, AbstractFatomContext> contextMap = (Map) getLocalState(env).get(CONTEXT_MAP);
        if (logger.isDebugEnabled()) {
            logger.debug("Retrieved context map: " + contextMap);
        }
        if (contextMap == null) {
            contextMap = (Map) env.getData().get(CONTEXT_MAP);
            if (contextMap == null) {
                contextMap = new HashMap<String, AbstractFatomContext>();
                // getLocalState at the top has already made local state non-null. A new map is put
                // in both places, so both refer to the same instance.
                env.getLocalState().put(CONTEXT_MAP, contextMap);
                env.getData().put(CONTEXT_MAP, contextMap);
            }
        }
        return contextMap;
    }

    /**
     * Returns whether the current Batch task is to be started
     * synchronously in the standard Microflow context.
     * 
     * @return true if this batch-step is to be executed
     *         synchronously.
     */
    private Boolean isSynchronised() {
        // A missing flag defaults to false. A value that is not a Boolean throws
        // ClassCastException. The same rule applies to DO_NOT_PARK and PARK_ON_UI below.
        Boolean synchronised = (Boolean) getInDataMap().get(SYNCHRONISED);
        if (synchronised == null) {
            synchronised = Boolean.FALSE;
        }
        return synchronised;
    }

    /**
     * Returns whether the current Batch task is to be parked when
     * invoked or where the batch task will continue executing and
     * ignore any Microflow parking requests.
     * 
     * @return true if the Microflow is NOT to be parked when this
     *         batch-step is executed
     */
    private Boolean isDoNotPark() {
        Boolean doNotPark = (Boolean) getInDataMap().get(DO_NOT_PARK);
        if (doNotPark == null) {
            doNotPark = Boolean.FALSE;
        }
        return doNotPark;
    }

    /**
     * Returns whether the Microflow is to be parked on the UI
     * when this batch-step is executed.
     * 
     * @return true if the Microflow is to be parked on the UI.
     */
    private Boolean isParkOnUI() {
        Boolean parkUi = (Boolean) getInDataMap().get(PARK_ON_UI);
        if (parkUi == null) {
            parkUi = Boolean.FALSE;
        }
        return parkUi;
    }

    /**
     * Returns the assigned batch code
     * 
     * @return
     */
    private String getBatchCode() {
        // A missing batch code becomes an empty string, so the context never receives null.
        String batchCode = (String) getInDataMap().get(BATCH_CODE);
        if (batchCode == null) {
            batchCode = "";
        }
        return batchCode;
    }

    /**
     * Retrieves or creates the new MicroflowVariable map
     * 
     * @param env
     * @return
     */
    private Map getLocalState(BankFusionEnvironment env) {
        Map localState = env.getLocalState();
        if (localState == null) {
            localState = new HashMap();
            env.setLocalState(localState);
        }
        return localState;
    }

    /**
     * Prepares the context for the current batch processing Fatom and records the step details on the task.
     * 
     * @param task
     * @param env
     * @return
     */
    protected AbstractFatomContext prepareContext(ITask task, BankFusionEnvironment env) {
        String stepName = getStepName();
        Map details = task.getDetails();
        // Task details record the step name, the raw flag values and the runtime Microflow id.
        details.put("fatomName", stepName);
        details.put("synchronised", isSynchronised());
        details.put("do not park", isDoNotPark());
        details.put("microflowID", BankFusionThreadLocal.getRuntimeMFId());

        // new context per step
        AbstractFatomContext context = getFatomContext();
        context.setStepName(stepName);
        context.setTask(task);
        context.setBatchCode(getBatchCode());
        context.setParkOnUI(isParkOnUI());
        context.setUserLocator(threadLocal.getUserLocator());
        context.setUserSession(threadLocal.getUserSession());

        // This marks the case that executeProcess runs inline: synchronised, DO_NOT_PARK set, and
        // not parking on the UI.
        if (!isParkOnUI() && isSynchronised() && isDoNotPark())
            context.setSyncedNotParked(true);

        if (logger.isDebugEnabled())
            logger.debug("Prepared context: " + context);
        return context;
    }

    public String getStepName() {
        return stepName;
    }

    /**
     * @param stepName
     *            the name to set
     */
    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    /**
     * Returns the injected task service, or the default instance if none was set.
     * 
     * @return
     */
    protected ITaskService getTaskService() {
        // Nothing is cached. Without an injected service, every call returns the shared
        // TaskService instance.
        if (taskService == null)
            return TaskService.getInstance();
        return taskService;
    }

    /**
     * @param taskService
     *            the taskService to set
     */
    public void setTaskService(ITaskService taskService) {
        this.taskService = taskService;
    }
    
    protected void setObjectCreator(IBatchProcessObjectCreator objectCreator) {
        this.objectCreator = objectCreator;
    }
    
    protected void setThreadLocal(IBankFusionThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    public String toString() {
        StringBuilder objectAsString = new StringBuilder();
        objectAsString.append("AbstractBatchFatom ( ");
        objectAsString.append("stepName: ").append(stepName).append(", ");
        // This may fetch the shared TaskService when none was injected.
        objectAsString.append("taskService: ").append(getTaskService()).append(", ");
        objectAsString.append(" )");

        return objectAsString.toString();

    }
    
    private IMFManager getMFManager(BankFusionEnvironment env) {
        // Nothing is cached. Without an injected manager, each call builds a new MicroflowHelper
        // from the given environment.
        if (mfManager == null) {
            IMicroflowHelper microflowHelper = new MicroflowHelper(env);
            return microflowHelper.getMFManager();
        }else{
            return mfManager;
        }
    }

    public void setMFManager(IMFManager mfManager) {
        this.mfManager = mfManager;
    }

}
