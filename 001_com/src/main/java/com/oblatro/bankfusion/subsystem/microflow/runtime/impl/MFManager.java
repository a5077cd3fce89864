/*
 * Drives one microflow instance through its steps, including nested sub-processes, step-back
 * navigation, collected events, tasks and the end steps used on failure. nestedStateStack holds
 * the live MF states, with the outermost flow at the bottom and the running sub-process on top.
 * stepBackStateStack holds serialized deep copies of earlier nestedStateStack contents, so back,
 * re-execute and resync can swap an older copy in through popStepStack. executeMF starts a flow
 * and executeNextStep resumes it; both pass each result to continueIfSubProcess, which pushes or
 * pops sub-process states and clears returnFlag when execution should carry on without returning
 * to the caller. Events and tasks gathered while a step runs are surfaced by
 * checkForInterruptions, and processException turns a failure into an end-step response where it
 * can.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import bf.com.oblatro.bankfusion.attributes.AssociatedFieldInformation;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFld;
import bf.com.oblatro.bf.attributes.ErrorResponse;
import bf.com.oblatro.bf.attributes.Event;
import bf.com.oblatro.bf.attributes.EvtCollection;

import com.oblatro.bankfusion.common.UDFTagInformation;
import com.oblatro.bankfusion.common.runtime.eventcode.CollectedEventsImpl;
import com.oblatro.bankfusion.common.runtime.eventcode.ICollectedEvents;
import com.oblatro.bankfusion.common.util.BankFusionIOSupport;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.common.util.BankFusionSystem;
import com.oblatro.bankfusion.servercommon.workflow.WorkFlowHistoryRecorder;
import com.oblatro.bankfusion.servercommon.workflow.WorkflowDTO;
import com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.DefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.infrastructure.common.impl.SystemInformationManager;
import com.oblatro.bankfusion.subsystem.logger.mbean.impl.LoggerService;
import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.MicroflowIsParkedException;
import com.oblatro.bankfusion.subsystem.repository.IDynamicClassLoader;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.DynamicClassLoader;
import com.oblatro.bankfusion.subsystem.task.ITaskGroup;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.runtime.exception.AbstractDialogException;
import com.oblatro.bankfusion.subsystem.task.runtime.exception.ReferralDialogException;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TaskGroup;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.fennomex.bankfusion.batch.services.BatchService;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.bo.refimpl.UDFInformationID;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.ExceptionInfo;
import com.fennomex.bankfusion.core.HandleableException;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.exceptions.CollectedEventsDialogException;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.ExternalInteractionStep;
import com.fennomex.bankfusion.servercommon.microflow.IBenchmarkMFManager;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.microflow.IMFState;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowParker;
import com.fennomex.bankfusion.servercommon.microflow.MFState;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.audit.IAuditService;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IEndFatom;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IStartFatom;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.NotificationSender;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Primary microflow manager that manages the lifecycle, event handling and state management of a microflow instance.
 */
public class MFManager implements IMFManager, IBenchmarkMFManager {

    public static final String CVSREVISION = "$Revision: 1.11 $";

    static {
        Tracer.register(CVSREVISION);
    }

    private static final long serialVersionUID = 3206093459760846163L;

    private static final transient Log LOG = LogFactory.getLog(MFManager.class.getName());

    /**
     * Passed data captured when a finished sub-process that has a UI is popped; executeNextStep
     * installs it into the environment once and then resets it to null.
     */
    private Map passData = null;

    /**
     * Runtime instance id, set from outside through setRunTimeMFID; written into audit entries and
     * used when a finished headless sub-process releases its id from the user session.
     */
    private String runtimeMFID = "";

    /**
     * Id of the microflow most recently started by executeMF; closeMicroFlow audits it only when
     * non-empty, and setExceptionInfo copies it into the ExceptionInfo.
     */
    private String microflowfID = "";

    /**
     * Live stack of MF states: index 0 is the outermost flow and the top is the sub-process now
     * executing. popStepStack and getExpectedIncomingMsgDesc replace the whole reference with a
     * stack taken from stepBackStateStack, so a reference obtained earlier from
     * getNestedStateStack can point to a stack that is no longer live.
     */
    protected Stack nestedStateStack = null;

    /**
     * Each element is itself a Stack, normally a serialized deep copy of nestedStateStack taken
     * before a step runs; cleanMFTrace pushes the live stack itself instead of a copy.
     */
    protected Stack stepBackStateStack = null;  // used to restore state of the stack to what it
                                                // once was when not suspended inside of a sub mf.

    private boolean returnFlag = true;

    /**
     * Created lazily by getTaskGroup and dropped by clearTaskGroup, so the next addTask after a
     * clear starts a fresh group.
     */
    private ITaskGroup taskGroup = null;

    /**
     * Environment of the latest executeMF or executeNextStep call; raiseTask uses it to rewind,
     * getData reads from it, and it is the context when saved step state is rebuilt into an
     * activity step.
     */
    private transient BankFusionEnvironment environment = null;

    private transient IRepositoryService repositoryService = null;

    private transient IAuditService auditService;

    private transient IDefaultAuditEntry defaultAuditEntry;

    /**
     * Per-instance event collection; getCollectedEvents bypasses it in BATCH mode and returns the
     * thread-local collection instead.
     */
    private ICollectedEvents collectedEvents = null;

    /**
     * Passed to the clear and throw calls on the collected events; set through
     * resetInterruptionInfo or its own setter.
     */
    private boolean mandatedToSuppressEvents = false;

    private boolean mandatedToRaiseTasks = false;

    /**
     * Class loader that makeDeepCopy uses to resolve classes while reading serialized state back;
     * filled from the universal loader at construction.
     */
    private transient DynamicClassLoader dynamicClassLoader = null;

    private transient boolean dirtyFlag = false;

    /**
     * Copied into the thread-local context before each executeNextStep run, and checked against
     * each sub-process's own optimized flag in callSubProcess.
     */
    private boolean optimizedMode = false;

    /**
     * Set once a workflow microflow starts; recordWorkFlowCompletion does nothing while it is
     * false.
     */
    private boolean workflow = false;

    /**
     * Reference to environment data stored by setData; getData falls back to it only when no
     * environment is held, and addTask hands it to every task.
     */
    private Map data;

    /**
     * Running total of events already thrown as dialog exceptions; continueIfSubProcess compares
     * it with the size of the collected events to see whether every pending event has been raised.
     */
    private int eventsRaised = 0;

    /**
     * Net count of collectible events added minus removed in headless mode, mirrored into the
     * thread-local context after every change.
     */
    private int collectibleEventsCount = 0;

    private transient WorkFlowHistoryRecorder workFlowHistoryRecorder;

    private static final String DATA_REP_COMMAND_DEVICE = "DEVICE";

    /**
     * When true, the next executeMF clears both stacks, and the next executeNextStep or
     * getExpectedIncomingMsgDesc restores one snapshot first; whichever of them runs first resets
     * it to false.
     */
    private boolean retry;

    private final Map<String, List> stepInfoStack = new HashMap<String, List>();

    public Map<String, List> getStepInfoStack() {
        return stepInfoStack;
    }

    /**
     * Both stacks start empty, and the class loader is fetched here so makeDeepCopy works before
     * any setter is called.
     */
    public MFManager() {
        nestedStateStack = new Stack();
        stepBackStateStack = new Stack();
        collectedEvents = new CollectedEventsImpl();
        reloadDynamicClassLoader();
    }

    /**
     * Starts the flow whose id comes from the thread-local context, with no parameters and
     * isRunningInExistingTransactionContext false.
     */
    public HashMap executeMF(final BankFusionEnvironment env) {
        return this.executeMF(null, env, null, false);
    }

    /**
     * Chooses how to load the flow for a state. When the state is not a sub-process, none of the
     * keys 297, 261 and 446 are among the environment objects and 458 is in neither data nor
     * passed data, a plain repository lookup by id is made; otherwise the repository is asked with
     * the state's own substitution flag.
     */
    public StaticMicroFlow callGetMicroflow(final IMFState stateObject, final BankFusionEnvironment environment) {
        final String mfID = stateObject.getMfID();
        if (!stateObject.isRunningAsSubProcess() && environment.getObject("297") == null
            && environment.getObject("261") == null
            && (environment.getData() == null || environment.getData().get("458") == null)
            && (environment.getPassedData() == null || environment.getPassedData().get("458") == null)
            && environment.getObject("446") == null) {

        	return getMicroflowCheck(mfID, environment);
        }
        return this.getRepositoryService().getMicroflow(mfID, environment, stateObject.isSubstitutionRequired());
    }

    /**
     * Same key test as the state overload. When none of the keys is present the id is first mapped
     * through getSubstitutedArtefactId for the user's zone and that physical id is loaded; when
     * any key is present the id is loaded as given.
     */
    public StaticMicroFlow callGetMicroflow(final String mfID, final BankFusionEnvironment environment) {
        if (environment.getObject("297") == null
            && environment.getObject("261") == null
            && (environment.getData() == null || environment.getData().get("458") == null)
            && (environment.getPassedData() == null || environment.getPassedData().get("458") == null)
            && environment.getObject("446") == null) {

        	final String physicalMFId = this.getRepositoryService().getSubstitutedArtefactId(
        			mfID, 1, BankFusionThreadLocal.getUserZone());
        	return getMicroflowCheck(physicalMFId, environment);
        }
        return this.getRepositoryService().getMicroflow(mfID, environment);
    }

    /**
     * Plain repository lookup; both callGetMicroflow overloads send their no-key case through
     * here.
     */
    public StaticMicroFlow getMicroflowCheck(final String mfID, final BankFusionEnvironment environment) {
    	return this.getRepositoryService().getMicroflow(mfID, environment);
	}

	public HashMap executeMF(final String mfID, final BankFusionEnvironment env) {
        return this.executeMF(mfID, env, null);
    }

    /**
     * Callers that pass an id run as if inside an existing transaction context; only the
     * no-argument executeMF passes false.
     */
    @Override
    public HashMap executeMF(final String mfID, final BankFusionEnvironment env, final Map params) {
        return this.executeMF(mfID, env, params, true);
    }

    /**
     * Starts a flow: loads it, pushes its initial state, snapshots the stack for step-back outside
     * BATCH mode, runs it to its first response, then either lets executeNextStep continue it or
     * finishes it. The returned map carries the last activity step under key 038. A
     * BankFusionException while running first rewinds the stacks one snapshot, unless it is a
     * dialog exception other than CollectedEventsDialogException, and is then rethrown.
     */
    public HashMap executeMF(String mfID, final BankFusionEnvironment env, final Map params,
        final boolean isRunningInExistingTransactionContext) {

    	// Read once up front because it gates both the start audit and the detailed end audit
    	// below.
    	final boolean isUICall = this.isUICall();

        // A null id falls back to the MF id held in the thread-local context.
        if (mfID == null) {
            mfID = BankFusionThreadLocal.getMFId();
        }

        if (LOG.isDebugEnabled()) {
            final StringBuffer logbuffer = new StringBuffer();
            logbuffer.append("Micro flow Id: ");
            logbuffer.append(mfID);
            logbuffer.append(", Environment in ExecuteMF : ");
            logbuffer.append(env.toString());
            logbuffer.append(", Input params: ");
            logbuffer.append(params);
            LOG.debug(logbuffer);
        }

        // Environment and id are kept on the instance for later audit, rewind and exception
        // handling.
        this.environment = env;

        this.microflowfID = mfID;

        // Params replace the environment's passed data only when given; a null map leaves existing
        // passed data as it is.
        if (params != null) {
            env.setPassedData(params);
        }

        final StaticMicroFlow smf = this.callGetMicroflow(mfID, env);

        if (smf == null) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500021, new Object[] { mfID }, LOG);
        }

        // A retry restarts from nothing: both stacks are emptied before the fresh state is pushed,
        // so no earlier snapshot can be restored afterwards.
        if (retry) {
            nestedStateStack.clear();
            stepBackStateStack.clear();
            setRetry(false);
        }

        this.returnFlag = true;
        env.putObject("PUBLISHNAME", smf.getDisplayName());
        // The state comes from the loaded flow and becomes the new top; storeInitData marks it as
        // a sub-process and not restartable if the environment carries key 297 or 446.
        final IMFState state = smf.getStateObject();
        this.storeInitData(state, env);
        this.nestedStateStack.push(state);

        // BATCH invocations keep no step-back history, so back and re-execute have nothing to
        // restore in that mode.
        if ((BankFusionThreadLocal.getInvocationMode() == null)
            || !BankFusionThreadLocal.getInvocationMode().equalsIgnoreCase("BATCH")) {
            this.stepBackStateStack.push(this.makeDeepCopy(this.nestedStateStack));
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("Nested state stack after pushing the MF state object: " + this.nestedStateStack);
            LOG.debug("Stepback state stack after deep copy of Nested state stack: " + this.stepBackStateStack);
            LOG.debug(BankFusionMessages.getFormattedMessage(
                11500012, new Object[] {
                    BankFusionThreadLocal.getUserSession().getUserId(), mfID, this.runtimeMFID, smf.getVersion() }));
        }

        // The cached audit entry is reused across calls; only the first call creates it from an
        // environment.
        IDefaultAuditEntry entry = this.getDefaultAuditEntry(env);
        if (isUICall) {
			final IAuditService auditService = this.getAuditService();
			entry.setMfId(mfID);
			entry.setRuntimeMfId(this.runtimeMFID);
			entry.setCategoryName("MicroFlow");
			entry.setEventType("ExecuteMF");
			// When key 377 is present in data its string form is added as secondary audit data;
			// every step audit below repeats this.
			if (env.getData().get("377") != null) {
				entry.setSecondaryData(env.getData().get("377").toString());
			}
			auditService.audit(entry);
		}
        HashMap returnVal = null;
        try {
        	// Workflow initiation is recorded before the flow runs, which also sets the workflow
        	// flag that recordWorkFlowCompletion checks later.
        	if(smf.isWorkFlow()){
        		recordWorkFlowInitiation();
        	}
            // After the flow returns, its paging state is merged into the calling flow's manager
            // if one exists, and continueIfSubProcess may run sub-processes and clear returnFlag.
            returnVal = smf.executeBP(env, mfID);
            updatePagingStepsFromCalledProcess(env, state);
            returnVal = this.continueIfSubProcess(smf, env, returnVal, null);
        } catch (final BankFusionException bankFusionException) {
            // Rewinds the stacks one snapshot before rethrowing, so the failed start does not stay
            // as the newest step.
            this.noteThatExceptionHasBeenThrown(bankFusionException);
            throw bankFusionException;
        }
        // returnFlag false means a headless sub-process finished or an alternate branch was
        // chosen; the flow is then driven on by executeNextStep instead of returning this
        // intermediate result.
        if (this.returnFlag == false && !smf.getStateObject().isFinished()) {
            returnVal = this.executeNextStep(env, isRunningInExistingTransactionContext);
        }
        // A single state back at execution point 0 means the whole flow has ended: the last step
        // under key 038 is marked terminating, init data for 297 and 446 is copied into the
        // result, and the local state under key 236 is dropped.
        if ((this.nestedStateStack.size() == 1) && (smf.getStateObject().getExecutionPoint() == 0)) {
            final ActivityStep activityStep = (ActivityStep) returnVal.get("038");
            activityStep.setTerminate(true);
            this.restoreInitData(smf.getStateObject(), returnVal);
            ((IMFState) this.nestedStateStack.peek()).popDynamicData("236");
            env.removeLocalState();
        }

        // Local state still present is parked on the top state under key 236, and executeNextStep
        // puts it back into the environment before the next step.
        if (env.getLocalState() != null) {
            ((IMFState) this.nestedStateStack.peek()).storeDynamicData("236", env.getLocalState());
        }
        // A restartable request in the environment is applied to the outermost state and removed,
        // so it is honoured once.
        if (Boolean.TRUE.equals(env.getObject("isMFRestartable"))) {
            this.setMFRestartable();
            env.removeObject("isMFRestartable");
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("< " + returnVal);
        }

        // The end audit needs both detailed auditing and the same isUICall gate as the start
        // audit, and builds a fresh entry instead of using the cached one.
        if (getAuditService().getDetailedAuditingRequired() && isUICall) {
            entry = DefaultAuditEntry.create(env);
            entry.setCategoryName("Activitystep");
            entry.setEventType("EndOfStep1");
            if (env.getData().get("377") != null) {
				entry.setSecondaryData(env.getData().get("377").toString());
			}
            this.auditService.audit(entry);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< returnVal");
        }
        // Runs at the end of both executeMF and executeNextStep.
        persistMFForAutoContinue();
        return returnVal;
    }

    /**
     * Returns false only for BATCH invocations when BatchService.disableAuditForMFExecute is set;
     * every other mode, including a null mode, gives true.
     */
    private boolean isUICall() {
		String invocationMode = BankFusionThreadLocal.getInvocationMode();
		if (null != invocationMode && invocationMode.equalsIgnoreCase("BATCH")) {
			if (BatchService.disableAuditForMFExecute) {
				return false;
			}
		}

		return true;

	}

	private void persistMFForAutoContinue() {
        // When the thread-local auto-continue flag is set, the microflow is persisted through a
        // MicroflowParker and the flag is cleared, so each setting causes one persist.
        if (BankFusionThreadLocal.getAutoContinueFlag()) {
            final IMicroflowParker microFlowParker = new MicroflowParker();
            microFlowParker.persistMicroflow(BankFusionThreadLocal.getPersistanceFactory());
            BankFusionThreadLocal.setAutoContinueFlag(false);
        }

    }

    /**
     * Handles what a just-executed flow left behind. If its state names a sub-process, that
     * sub-process is started through callSubProcess, which recurses back here. If the state
     * finished inside a sub-process, it is popped and its paging and UDF data pass to the caller.
     * The outcome is signalled through returnFlag as well as the result: false tells
     * executeNextStep to keep looping.
     */
    private HashMap continueIfSubProcess(final StaticMicroFlow smf, final BankFusionEnvironment env,
        final HashMap orgReturnVal, final StaticMicroFlow parentBP) {
        // The logger's MF list gets the sub-process id only when the current MF id is already on
        // it, so the sub-process is registered alongside a parent that is listed.
        if (smf.getStateObject().getSubProcessID() != null) {

            final String subMFId = smf.getStateObject().getSubProcessID().trim();
            BankFusionThreadLocal.setSubMFId(subMFId);

            final LoggerService loggerService = (LoggerService) ServiceManager.getService("LoggerService");

            if ((loggerService != null) && (loggerService.getMFList() != null)
                && (BankFusionThreadLocal.getMFId() != null)
                && loggerService.getMFList().contains(BankFusionThreadLocal.getMFId().trim())) {
                loggerService.setMFList(BankFusionThreadLocal.getMFId().trim(), subMFId);
            }
        }
        if (LOG.isDebugEnabled()) {
            final StringBuffer logbuffer = new StringBuffer();
            logbuffer.append("Called MF : ");
            logbuffer.append(smf.getStateObject().getMfID());
            logbuffer.append(", Passed Data: ");
            logbuffer.append(env.getPassedData());
            logbuffer.append(", Original return values: ");
            logbuffer.append(orgReturnVal);
            logbuffer.append(", Parent MF : ");
            logbuffer.append(parentBP);
            LOG.debug(logbuffer);
        }
        HashMap returnVal = orgReturnVal;
        if (smf.getStateObject().getSubProcessID() != null) {
            try {
                returnVal = this.callSubProcess(env, smf.getStateObject().getSubProcessID(), smf);
            } catch (final HandleableException he) {
                BankFusionThreadLocal.getPersistanceFactory().rollbackTransaction();
                BankFusionThreadLocal.getPersistanceFactory().beginTransaction();
                this.nestedStateStack.pop();
                env.clearHandleableErrors(smf.getMfRuntimeId());

                final int branchingNo = smf.getLastActivityGroup().determineBranchingNo(he);

                if (branchingNo <= -1) {
                    throw he;
                }
                // With a branch found, the parent's last step (key 038 of the parent's result)
                // takes that branch number, the alternate execution point is computed from the
                // last execution point, and returnFlag false makes the caller continue along that
                // branch.
                final MFState parentState = smf.getStateObject();
                final ActivityStep lastStep = (ActivityStep) orgReturnVal.get("038");
                lastStep.setBranchingNo(branchingNo);
                final int nextExecutionPoint = smf.determineAlternateFlow(parentState.getLastExecutionPoint(),
                    lastStep);
                parentState.setExecutionPoint(nextExecutionPoint);
                this.returnFlag = false;

            }
        } else if (smf.getStateObject().isFinished()) {
            // More than one state means the finished state is a sub-process; it is popped so the
            // caller is on top again before paging and UDF data are handed over.
            if (this.nestedStateStack.size() > 1) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Nested state stack state: " + this.nestedStateStack);
                }

                final MFState state = (MFState) this.nestedStateStack.pop();
                this.copyPagingStateFromSubProcessIfExists(state);

                if (LOG.isDebugEnabled()) {
                    LOG.debug("Nested state stack after pop object: " + this.nestedStateStack);
                }

                this.copyUdfData(state);

                // A sub-process with a UI keeps its passed data for the next executeNextStep call;
                // one without a UI clears returnFlag so execution moves on inside the caller at
                // once.
                if (smf.getStateObject().isWithUI()) {
                    this.passData = env.getPassedData();
                } else {
                    this.returnFlag = false;
                }
            } else {
                // Only one state is left here; it can still be running as a sub-process when it
                // was started with key 297 or 446 in the environment. Pending events are none when
                // the collection is empty or its size equals eventsRaised.
                final MFState stateObject = (MFState) this.nestedStateStack.peek();
                // a finished sub process without UI releases its runtime MF id once no events are pending
                if (stateObject.isRunningAsSubProcess() && !stateObject.isWithUI() && (getCollectedEvents().getEvents().isEmpty() || getCollectedEvents().getEvents().size() == eventsRaised)) {
                    BankFusionThreadLocal.getUserSession().removeRuntimeMFId(this.getRunTimeMFID(), env);
                }
            }
        }

        // Handleable errors are cleared for the whole environment only when back at the outermost
        // flow.
        if (this.nestedStateStack.size() == 1) {
            env.clearHandleableErrors();
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("< " + returnVal);
        }
        return returnVal;
    }

    /**
     * Merges the popped sub-process's paging entries into the enclosing state, overwriting entries
     * with the same step id; if the enclosing state has none, the sub-process map itself is stored
     * there.
     */
    private void copyPagingStateFromSubProcessIfExists(final MFState state) {
        final Object pageSteps = state.peekDynamicData("PAGINGSTEPS");
        if (pageSteps != null) {
            // paging data is copied to the enclosing state from sub mf
            final MFState enclosingStepState = (MFState) this.nestedStateStack.peek();
            final HashMap enclosingMFPageSteps = (HashMap) enclosingStepState.peekDynamicData("PAGINGSTEPS");
            if (enclosingMFPageSteps != null) {
                final Map pageStepsMap = (Map) pageSteps;
                enclosingMFPageSteps.putAll(pageStepsMap);
            } else {
                enclosingStepState.storeDynamicData("PAGINGSTEPS", pageSteps);
            }
        }
    }

    private void copyUdfData(final MFState state) {
        // replacing the calling state udf data with the teminated sub mf.
        final MFState calledMFState = (MFState) this.nestedStateStack.peek();
        calledMFState.storeUdfData(state.getUdfData());
    }

    /**
     * Loads and starts a sub-process of parentMF, pushes its state and runs it to its first
     * response. Deeper sub-processes are handled by the recursive continueIfSubProcess call, and
     * detailed auditing brackets the run with ExecuteMF and Finished entries.
     */
    private HashMap callSubProcess(final BankFusionEnvironment env, final String mfID, final StaticMicroFlow parentMF) {
        if (LOG.isDebugEnabled()) {
            final StringBuffer logbuffer = new StringBuffer();
            logbuffer.append("Environment in call sunprocess: ");
            logbuffer.append(env);
            logbuffer.append(", MF Id: ");
            logbuffer.append(mfID);
            logbuffer.append(", Parent MF : ");
            logbuffer.append(parentMF);
            LOG.debug(logbuffer);
        }
        IDefaultAuditEntry entry = this.getDefaultAuditEntry(env);
        if (getAuditService().getDetailedAuditingRequired()) {
            final IAuditService auditService = this.getAuditService();
            entry.setMfId(mfID);
            entry.setCategoryName("MicroFlow");
            entry.setEventType("ExecuteMF");
            auditService.audit(entry);
        }

        final IRepositoryService repSrv = (IRepositoryService) ServiceManager.getService("RepositoryService");
        final StaticMicroFlow smf = repSrv.getMicroflow(mfID, env, parentMF.getStateObject().isSubstitutionRequiredForSubprocess());
        if (smf == null) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500022, new Object[] { mfID }, LOG);
        }
        // The parent's sub-process substitution flag is used both for the lookup and on the loaded
        // state.
        smf.getStateObject().setSubstitutionRequired(parentMF.getStateObject().isSubstitutionRequiredForSubprocess());

        // MicroflowHelper checks this manager's optimized mode against the sub-process's own flag;
        // a pairing it rejects is reported as technical error 11500056.
        if (MicroflowHelper.isInvalidSubprocessOptimizedMode(this.optimizedMode, smf.isMFOptimized())) {
            final Object[] obj = new Object[] { mfID, BankFusionThreadLocal.getMFId() };
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500056, obj, LOG);
        }

        // Paging entries are merged parent over sub-process: with sub {S1:a} and parent {S1:b,
        // S2:c} the sub-process ends with {S1:b, S2:c}. If only the parent has entries, a new map
        // is made from them, so later changes do not reach the parent's map.
        Map parentPageSteps = (Map) parentMF.getStateObject().peekDynamicData("PAGINGSTEPS");
        Map subprocessPageSteps = (Map) smf.getStateObject().peekDynamicData("PAGINGSTEPS");
        if (subprocessPageSteps == null && parentPageSteps != null) {
            subprocessPageSteps = new HashMap(parentPageSteps);
        } else if (subprocessPageSteps != null && parentPageSteps != null) {
            subprocessPageSteps.putAll(parentPageSteps);
        }

        if (subprocessPageSteps != null) {
            smf.getStateObject().storeDynamicData("PAGINGSTEPS", subprocessPageSteps);
        }

        // The sub-process starts with the parent's UDF data, is never restartable by itself and
        // manages its own transactions; copyUdfData hands the data back when it finishes.
        smf.getStateObject().storeUdfData(parentMF.getStateObject().getUdfData());
        smf.getStateObject().setRestartable(false);
        smf.getStateObject().setRunningAsSubProcess(true);// if it is not yet running as sub process
        smf.managingOwnTxns = true;
        this.nestedStateStack.push(smf.getStateObject());
        if (LOG.isDebugEnabled()) {
            LOG.debug("Calling subprocess " + mfID + " with passed data " + env.getPassedData());
        }

        if (!smf.getStateObject().getMfID().equals(parentMF.getStateObject().getMfID())) {
            // if the subprocess is different from the
            // parent process - then publish the new name
            env.putObject("PUBLISHNAME", smf.getDisplayName());
        }

        // The sub-process result goes through continueIfSubProcess too, so a sub-process that
        // calls another sub-process recurses here.
        HashMap returnVal = smf.executeBP(env, mfID);
        returnVal = this.continueIfSubProcess(smf, env, returnVal, parentMF);
        // A finished headless sub-process has nothing to show, so returnFlag false makes the
        // caller continue.
        if (smf.getStateObject().isFinished() && !smf.getStateObject().isWithUI()) {
            this.returnFlag = false;
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("< " + returnVal);
        }
        if (getAuditService().getDetailedAuditingRequired()) {
            entry = DefaultAuditEntry.create(env);
            entry.setMfId(mfID);
            entry.setCategoryName("MicroFlow");
            entry.setEventType("Finished");
            this.auditService.audit(entry);
        }
        return returnVal;
    }

    /**
     * Resumes outside any existing transaction context.
     */
    public HashMap executeNextStep(final BankFusionEnvironment env) {
        return this.executeNextStep(env, false);
    }

    /**
     * Runs the top state onward until it must respond or finishes, following sub-process calls,
     * returns and alternate branches. Before running it handles a pending retry or a join into a
     * parent flow, snapshots the stack outside BATCH mode, and restores local state and one-shot
     * passed data. Dialog exceptions for collected events rewind the stacks to the previous
     * non-device step before being rethrown.
     */
    public HashMap executeNextStep(final BankFusionEnvironment env,
        final boolean isRunningInExistingTransactionContext) {

        if (LOG.isDebugEnabled()) {
            final StringBuffer logbuffer = new StringBuffer();
            logbuffer.append("Environment in executeNextStep:  ");
            logbuffer.append(env);
            logbuffer.append(", Is MF running in existing transaction context : ");
            logbuffer.append(isRunningInExistingTransactionContext);
            LOG.debug(logbuffer);
        }

        // Applied before the step runs here, whereas executeMF applies it after.
        if (Boolean.TRUE.equals(env.getObject("isMFRestartable"))) {
            this.setMFRestartable();
            env.removeObject("isMFRestartable");
        }

        final IAuditService auditService = this.getAuditService();
        IDefaultAuditEntry entry = this.getDefaultAuditEntry(env);
        this.environment = env;
        // A pending retry restores the newest snapshot first, so the step runs again from the
        // saved state.
        if (retry) {
            popStepStack();
            setRetry(false);
        }
        // A join may pop states and sets a sub-process id on the matched parent; the first loop
        // pass then skips executeStep so continueIfSubProcess starts that sub-process directly.
        boolean isJoinWithParent = joinMFWithParentMF(env);
        IMFState stateObject = (IMFState) this.nestedStateStack.peek();

        if ((BankFusionThreadLocal.getInvocationMode() == null)
            || !BankFusionThreadLocal.getInvocationMode().equalsIgnoreCase("BATCH")) {

            // Skipped after a join, since states were just popped. Otherwise the top state's step
            // state is updated from environment data, and if the newest snapshot prints the same
            // as the live stack it is dropped, so the push below does not store two equal
            // snapshots in a row.
            if ((this.stepBackStateStack != null) && (this.nestedStateStack != null)
                && !this.stepBackStateStack.empty() && !isJoinWithParent) {

                final Stack stepStack = (Stack) this.stepBackStateStack.peek();
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Step stack: " + stepStack);
                }
                final Stack nestedStack = this.nestedStateStack;
                String stepBackNext = null;
                String nestedBackNext = null;

                if (stepStack != null) {
                    stepBackNext = stepStack.toString();
                }

                if (nestedStack != null) {
                    nestedBackNext = nestedStack.toString();
                }

                if (env.getData() != null) {
                    final IMFState mfState = (IMFState) nestedStack.peek();
                    mfState.getMFStepState().internalUpdateDataToTags(env.getData());
                }

                if ((stepBackNext != null) && (nestedBackNext != null)
                    && stepBackNext.equalsIgnoreCase(nestedBackNext)) {
                    this.stepBackStateStack.pop();
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Pop item Step back state stack: " + this.stepBackStateStack);
                    }
                }
            }

            // Snapshot taken before the step runs; resyncPreviousStep, executePreviousStep and the
            // exception paths restore it.
            this.stepBackStateStack.push(this.makeDeepCopy(this.nestedStateStack));
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Push into stepBackStateStack deep copy of nestedStateStack: " + this.stepBackStateStack);
        }
        this.returnFlag = true;

        // Local state stored under key 236 by the previous call is put back into the environment
        // before the step runs.
        final Map loclState = (Map) ((IMFState) this.nestedStateStack.peek()).peekDynamicData("236");

        if (loclState != null) {
            env.setLocalState(loclState);
        }
        HashMap returnVal = null;
        try {
            if (stateObject.getExecutionPoint() == 0) {
                stateObject.popDynamicData("PAGINGSTEPS"); // ensures that fresh MF execute and auto-continue mfs don't use any other pageable commands's data.
            }
            // Passed data left by a finished UI sub-process is used for this step only.
            if (this.passData != null) {
                env.setPassedData(this.passData);
                this.passData = null;
            }
            // The flow is loaded for the top state and bound to it, so the static flow runs
            // against this instance's state.
            StaticMicroFlow smf = this.callGetMicroflow(stateObject, env);
            BankFusionThreadLocal.setMFOptimizedMode(this.optimizedMode);
            final String mfID = stateObject.getMfID();

            if (smf == null) {
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500021, new Object[] { mfID }, LOG);
            }
            smf.setStateObject((MFState) stateObject);
            env.putObject("PUBLISHNAME", smf.getDisplayName());

            // Each pass runs one step, then lets continueIfSubProcess push, pop or branch. If the
            // top state then belongs to another MF, that MF is loaded and bound before the next
            // pass. The loop ends when returnFlag stays true, meaning a response is due, or the
            // current state is finished.
            do {
                if (this.getAuditService().getDetailedAuditingRequired()) {
					entry = DefaultAuditEntry.create(env);
					entry.setCategoryName("Activitystep");
					entry.setEventType("ExecuteNextStepBegin");
					if (env.getData().get("377") != null) {
						entry.setSecondaryData(env.getData().get("377").toString());
					}
					auditService.audit(entry);
				}
                if (!isJoinWithParent) {
                    returnVal = smf.executeStep(env);
                }
                isJoinWithParent = false;
                updatePagingStepsFromCalledProcess(env, stateObject);

                this.returnFlag = true;
                returnVal = this.continueIfSubProcess(smf, env, returnVal, null);
                stateObject = (IMFState) nestedStateStack.peek();
                if (!smf.getStateObject().getMfID().equals(stateObject.getMfID())) {
                    // if the sub process is different from the parent process - then publish
                    // the new name
                    smf = this.callGetMicroflow(stateObject, env);
                    smf.setStateObject((MFState) stateObject);
                    env.putObject("PUBLISHNAME", smf.getDisplayName());
                }
                if (this.getAuditService().getDetailedAuditingRequired()) {
					entry = DefaultAuditEntry.create(env);
					entry.setCategoryName("Activitystep");
					entry.setEventType("ExecuteNextStepEnd");
					if (env.getData().get("377") != null) {
						entry.setSecondaryData(env.getData().get("377").toString());
					}
					auditService.audit(entry);
				}
            } while ((this.returnFlag == false) && !stateObject.isFinished());
        } catch (final CollectedEventsDialogException collectedEventsDialogException) {
        	// The stacks are rewound to the last snapshot whose expected message is not a device
        	// message, then the exception is rethrown.
        	syncToPreviousState(env);
            throw collectedEventsDialogException;
        } catch (final BankFusionException bankFusionException) {
            // When the cause is an InvocationTargetException, its own cause is checked and dialog
            // exceptions are rethrown unwrapped. Only the collected-events case rewinds the
            // stacks; a referral is rethrown without rewinding or popping.
            if (bankFusionException.getCause() instanceof InvocationTargetException) {
                if (bankFusionException.getCause().getCause() instanceof CollectedEventsDialogException) {
                    this.syncToPreviousState(env);
                    final CollectedEventsDialogException collectedEventsDialogException = (CollectedEventsDialogException) bankFusionException.getCause()
                        .getCause();
                    throw collectedEventsDialogException;
                } else if (bankFusionException.getCause().getCause() instanceof ReferralDialogException) {
                    final ReferralDialogException referralDialogException = (ReferralDialogException) bankFusionException.getCause()
                        .getCause();
                    throw referralDialogException;
                }
                // Any other failure pops one snapshot before being rethrown.
                this.noteThatExceptionHasBeenThrown(bankFusionException);
                throw bankFusionException;
            } else {
                this.noteThatExceptionHasBeenThrown(bankFusionException);
                throw bankFusionException;
            }
        }

        // Same end-of-flow handling as in executeMF, applied to the state the loop stopped on.
        if ((this.nestedStateStack.size() == 1) && (stateObject.getExecutionPoint() == 0)) {
            final ActivityStep activityStep = (ActivityStep) returnVal.get("038");
            activityStep.setTerminate(true);
            this.restoreInitData(stateObject, returnVal);
            ((IMFState) this.nestedStateStack.peek()).popDynamicData("236");
            env.removeLocalState();
        }

        if (env.getLocalState() != null) {
            ((IMFState) this.nestedStateStack.peek()).storeDynamicData("236", env.getLocalState());
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("< " + returnVal);
        }
        persistMFForAutoContinue();
        return returnVal;
    }

    /**
     * Re-pages a pageable step. The support map under data key 104 names the step under key 027;
     * its paging state is looked up in the top state's PAGINGSTEPS map and processed by the step
     * loaded from the repository.
     */
    public Object handlePaging(final BankFusionEnvironment env) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("> " + env);
        }
        final Map supportData = (Map) env.getData().get("104");
        final Object stepID = supportData.get("027");
        final IMFState stateObject = (IMFState) this.nestedStateStack.peek();
        final Map pagingSteps = (Map) stateObject.peekDynamicData("PAGINGSTEPS");
        final ActivityStepPagingState state = (ActivityStepPagingState) pagingSteps.get(stepID);
        final String resourceId = state.getActivityResourceID();
        final IPagableActivityStep activityStep = (IPagableActivityStep) this.getRepositoryService().getActivityStep(
            resourceId, env);
        final Object returnObject = activityStep.processPagingState(env, state, supportData);
        // With step id S1 the key is UIMAPS1_104; the support data is written back only when that
        // key is already stored on this state.
        final String key = "UIMAP" + stepID + "_" + "104";
        if (stateObject.peekDynamicData(key) != null) { // for sub-processes, the same MF instance is
                                                        // used and hence this check is required.
            stateObject.storeDynamicData(key, supportData);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< " + returnObject);
        }
        return returnObject;
    }

    public void setRunTimeMFID(final String runtimeMFID) {
        this.runtimeMFID = runtimeMFID;
    }

    public String getRunTimeMFID() {
        return this.runtimeMFID;
    }

    /**
     * Returns the message the top state expects next, or null when there is no snapshot or the
     * live stack is empty.
     */
    public MessageDescriptor getExpectedIncomingMsgDesc(final BankFusionEnvironment env) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("> " + env);
        }
        if (retry) {
            popStepStack();
            setRetry(false);
        }
        MessageDescriptor messageDescriptor = null;
        if (this.stepBackStateStack.size() > 0) {
            // For command id 29 the live stack becomes the newest snapshot without popping it, so
            // both stacks hold that same object.
            final int cmd = BankFusionThreadLocal.getCommandID();
            if (cmd == 29) {
                this.nestedStateStack = (Stack) this.stepBackStateStack.peek();
                if (this.nestedStateStack != null) {
                    final MFState stateObj = (MFState) this.nestedStateStack.peek();
                    // If that snapshot's top state is about to call a sub-process, the snapshot
                    // stack is reversed so its oldest entry is on top, and that oldest snapshot
                    // becomes the live stack. With snapshots s1, s2, s3 (s3 newest) the order
                    // becomes s3, s2, s1 from the bottom and s1 is used.
                    if ((stateObj.getSubProcessID() != null) && (stateObj.getSubProcessID().length() > 0)) {
                        final Stack invertStepBackStateStack = new Stack();
                        while (this.stepBackStateStack.size() > 0) {
                            invertStepBackStateStack.push(this.stepBackStateStack.pop());
                        }
                        this.stepBackStateStack = invertStepBackStateStack;
                        this.nestedStateStack = (Stack) this.stepBackStateStack.peek();
                    }

                }

            }
            if (this.nestedStateStack.size() > 0) {
                final IMFState stateObject = (IMFState) this.nestedStateStack.peek();
                final StaticMicroFlow smf = this.callGetMicroflow(stateObject, env);
                smf.setStateObject((MFState) stateObject);
                messageDescriptor = smf.getExpectedIncomingMsgDesc(env);

                if (LOG.isDebugEnabled()) {
                    LOG.debug("< " + messageDescriptor);
                }
            }
        }
        return messageDescriptor;

    }

    private void setMFRestartable() {
        // Index 0 is the bottom of the stack, so only the outermost state is marked restartable.
        if (this.nestedStateStack.size() >= 1) {
            final IMFState nestedState = (IMFState) this.nestedStateStack.get(0);
            nestedState.setRestartable(true);
        }
    }

    /**
     * True when the state's next expected message has data representation DEVICE;
     * syncToPreviousState keeps rewinding past such steps.
     */
    private boolean isDeviceMessage(final IMFState state, final BankFusionEnvironment env) {
        boolean isDeviceMessage = false;
        final StaticMicroFlow smf = this.callGetMicroflow(state, env);
        smf.setStateObject((MFState) state);
        final MessageDescriptor messageDescriptor = smf.getExpectedIncomingMsgDesc(env);
        if ((messageDescriptor != null) && DATA_REP_COMMAND_DEVICE.equals(messageDescriptor.getDataRepresentation())) {
            isDeviceMessage = true;
        }
        return isDeviceMessage;
    }

    /**
     * Message descriptors of the start step of the named flow, loaded with the thread-local
     * environment; no state is pushed.
     */
    public List getStartFatomMessages(final String mfID) {
        if (LOG.isDebugEnabled()) {
            final StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("MF Id: ").append(mfID).append(", Environment in getStartFatomMessages: ").append(
                BankFusionThreadLocal.getBankFusionEnvironment());
            LOG.debug(logBuffer);
        }
        final IRepositoryService repSrv = (IRepositoryService) ServiceManager.getService("RepositoryService");
        final StaticMicroFlow smf = repSrv.getMicroflow(mfID, BankFusionThreadLocal.getBankFusionEnvironment());
        final List list = ((IStartFatom) smf.getStartFatom(BankFusionThreadLocal.getBankFusionEnvironment()).getStep())
            .getMessageDescriptors();

        if (LOG.isDebugEnabled()) {
            LOG.debug("< " + list);
        }
        return list;
    }

    public ActivityStep getEndFatom(final String mfID) {
        if (LOG.isDebugEnabled()) {
            final StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("MF Id: ").append(mfID);
            logBuffer.append(", Environment: ");
            logBuffer.append(BankFusionThreadLocal.getBankFusionEnvironment());
            LOG.debug(logBuffer);
        }
        // Loaded through callGetMicroflow, so the same substitution rules as in executeMF apply.
        final StaticMicroFlow smf = this.callGetMicroflow(mfID, BankFusionThreadLocal.getBankFusionEnvironment());
        final ActivityStep activityStep = smf.getEndFatom(BankFusionThreadLocal.getBankFusionEnvironment());
        if (LOG.isDebugEnabled()) {
            LOG.debug("< " + activityStep);
        }
        return activityStep;
    }

    /**
     * Audits the Finished event under the same isUICall gate as executeMF; MF ids are set only
     * when an id was recorded, and no state is cleared here.
     */
    public void closeMicroFlow(final BankFusionEnvironment env) throws BankFusionException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("> Environment in closeMicroflow: " + env);
        }
        if (this.isUICall()) {
            final IAuditService auditService = this.getAuditService();
            final IDefaultAuditEntry entry = this.getDefaultAuditEntry(env);
            if ((this.microflowfID != null) && (this.microflowfID.length() > 0)) {
                entry.setMfId(this.microflowfID);
                entry.setRuntimeMfId(this.runtimeMFID);
            }
            entry.setCategoryName("MicroFlow");
            entry.setEventType("Finished");
            auditService.audit(entry);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< ");
        }
    }

    /**
     * Rewinds to the previous step. With no snapshot it logs and raises error 11500165; with
     * exactly one it raises the same error and returns true without rewinding. Otherwise a newest
     * snapshot equal to the live stack is dropped first, then syncToPreviousState restores earlier
     * ones, skipping device steps.
     */
    public Boolean resyncPreviousStep(final BankFusionEnvironment env) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("> Environment in resyncPreviousStep: " + env);
        }

        if (this.stepBackStateStack.size() < 1) {
            final String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500096, null, null, true);
            LOG.error(message);
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500165, null, LOG);
        }
        if (this.stepBackStateStack.size() == 1) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500165, null, LOG);
            return true;
        }
        if ((this.stepBackStateStack != null) && (this.nestedStateStack != null)) {

            final Stack stepStack = (Stack) this.stepBackStateStack.peek();
            final Stack nestedStack = this.nestedStateStack;
            String stepBackNext = null;
            String nestedBackNext = null;

            if (stepStack != null) {
                stepBackNext = stepStack.toString();
            }

            if (nestedStack != null) {
                nestedBackNext = nestedStack.toString();
            }

            if ((stepBackNext != null) && (nestedBackNext != null) && stepBackNext.equalsIgnoreCase(nestedBackNext)) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Before removing top object Step back state stack: " + this.stepBackStateStack);
                }
                this.stepBackStateStack.pop();
                if (LOG.isDebugEnabled()) {
                    LOG.debug("After removing top object Step back state stack: " + this.stepBackStateStack);
                }
            }

        }

        this.syncToPreviousState(env);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Nested state stack: " + this.nestedStateStack);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< " + Boolean.TRUE);
        }
        return Boolean.TRUE;
    }

    /**
     * Restores the newest snapshot as the live stack and runs from it, so the step taken from that
     * snapshot runs again.
     */
    public HashMap reExecuteCurrentStep(final BankFusionEnvironment env) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("> Environment: " + env);
        }
        if (this.stepBackStateStack.size() < 1) {
            final String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500097, null, null, true);
            LOG.error(message);
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500023, null, LOG);
        }
        this.popStepStack();
        if (LOG.isDebugEnabled()) {
            LOG.debug("Nested state stack: " + this.stepBackStateStack);
        }
        final HashMap map = this.executeNextStep(env);
        if (LOG.isDebugEnabled()) {
            LOG.debug("< " + map);
        }
        return map;
    }

    /**
     * Goes back one step: drops the newest snapshot, drops the next as well if it equals the live
     * stack, then reExecuteCurrentStep pops one more into the live stack and runs it. With
     * snapshots s1, s2, s3 and s3 newest, s3 is dropped and s2 is restored and re-run, provided s2
     * differs from the live stack.
     */
    public HashMap executePreviousStep(final BankFusionEnvironment env) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("> Environment: " + env);
        }
        if (this.stepBackStateStack.size() < 1) {
            final String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500098, null, null, true);
            LOG.error(message);
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500023, null, LOG);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Before removing top object Step back state stack: " + this.stepBackStateStack);
        }
        this.stepBackStateStack.pop();
        if (LOG.isDebugEnabled()) {
            LOG.debug("After removing top object Step back state stack: " + this.stepBackStateStack);
        }
        if ((this.stepBackStateStack != null) && (this.nestedStateStack != null) && !this.stepBackStateStack.empty()) {

            final Stack stepStack = (Stack) this.stepBackStateStack.peek();
            final Stack nestedStack = this.nestedStateStack;
            String stepBackNext = null;
            String nestedBackNext = null;

            if (stepStack != null) {
                stepBackNext = stepStack.toString();
            }

            if (nestedStack != null) {
                nestedBackNext = nestedStack.toString();
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Nested stack: " + nestedBackNext);
                }
            }

            if ((stepBackNext != null) && (nestedBackNext != null) && stepBackNext.equalsIgnoreCase(nestedBackNext)) {
                this.stepBackStateStack.pop();
                if (LOG.isDebugEnabled()) {
                    LOG.debug("When stepBackNext equeal to nestedBackNext then Step back state stack : "
                        + this.stepBackStateStack);
                }
            }

        }
        final HashMap map = this.reExecuteCurrentStep(env);
        if (LOG.isDebugEnabled()) {
            LOG.debug("< " + map);
        }
        return map;

    }

    /**
     * Serializes and reads back the object to get an independent copy, resolving classes through
     * the dynamic class loader.
     */
    private Object makeDeepCopy(final Object obj) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Making deep copy for MF : " + this.runtimeMFID);
        }
        return this.makeDeepCopywithClassLoader(obj, this.getNullPointerTollerentClassLoader());

    }

    /**
     * Round trip through byte arrays with Java serialization; resolveClass is overridden to load
     * each class from the given loader without initializing it. An IOException, such as one raised
     * for a member that cannot be serialized, or a class that cannot be found is reported as a
     * technical error event and as an IllegalStateException.
     */
    private Object makeDeepCopywithClassLoader(final Object env, final ClassLoader classLoader) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            final ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(env);
            final ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());

            final ObjectInputStream myObjectInputStream = new ObjectInputStream(bais) {

                @Override
                protected Class<?> resolveClass(final ObjectStreamClass desc) throws ClassNotFoundException {
                    return Class.forName(desc.getName(), false, classLoader);
                }

            };
            return myObjectInputStream.readObject();
        } catch (final IOException e) {

            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                10300025,
                new Object[] { " Exception :" + e.getLocalizedMessage() },
                LOG);
            throw new IllegalStateException("Exception : ", e);
        } catch (final ClassNotFoundException e) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                10300030,
                new Object[] { " Class not found:" + e.getLocalizedMessage() },
                LOG);
            throw new IllegalStateException("Class not found :", e);
        }

    }

    /**
     * Copies keys 297 and 446 from environment objects into the state's init data; either one
     * marks the state as a sub-process and not restartable. Key 070 alone only makes it not
     * restartable.
     */
    private void storeInitData(final IMFState state, final BankFusionEnvironment env) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("> MFState: " + state + ", Environment: " + env);
        }
        if (env.getObject("297") != null) {
            state.storeInitData("297", env.getObject("297"));
            state.setRunningAsSubProcess(true);
            state.setRestartable(false);
        }
        if (env.getObject("446") != null) {
            state.storeInitData("446", env.getObject("446"));
            state.setRunningAsSubProcess(true);
            state.setRestartable(false);
        }
        if (env.getObject("070") != null) {
            state.setRestartable(false);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< ");
        }
    }

    /**
     * Moves init data for 297 and 446 into the result map when present, then clears all remaining
     * init data on the state.
     */
    private void restoreInitData(final IMFState state, final Map returnVal) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("> MFState: " + state + ", Return map: " + returnVal);
        }
        Object data = state.popInitData("297");
        if (data != null) {
            returnVal.put("297", data);
        }

        data = state.popInitData("446");
        if (data != null) {
            returnVal.put("446", data);
        }

        state.clearInitData();
        if (LOG.isDebugEnabled()) {
            LOG.debug("< ");
        }
    }

    /**
     * Checks that at least one state exists and runs the next step; no snapshot is restored first.
     */
    public HashMap reExecuteCurrentGroup(final BankFusionEnvironment env) throws Exception {
        if (LOG.isDebugEnabled()) {
            LOG.debug("> Environment: " + env);
        }
        if (this.nestedStateStack.size() < 1) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500023, null, LOG);
        }
        final HashMap map = this.executeNextStep(env);
        if (LOG.isDebugEnabled()) {
            LOG.debug("< " + map);
        }
        return map;
    }

    public ITaskGroup getTaskGroup() {
        if (this.taskGroup == null) {
            this.taskGroup = new TaskGroup();
        }
        return this.taskGroup;
    }

    /**
     * Tags the task with the current channel type and gives the group that type only if it has
     * none yet, so the first task's channel is kept. Task and group are then linked both ways.
     */
    public void addTask(final ITask task) {
        final ITaskGroup taskGroup = this.getTaskGroup();
        final String channelType = this.getChannelType();
        task.setChannelType(channelType);
        if (taskGroup.getChannelType() == null || "".equals(taskGroup.getChannelType())) {
            taskGroup.setChannelType(channelType);
        }

        task.checkMPVAndUpdateWorkflowAttributesForWPS(data);
        taskGroup.addTask(task);
        task.setTaskGroup(taskGroup);
    }

    public boolean removeTask(final ITask task) {
        return this.getTaskGroup().removeTask(task);
    }

    private void raiseTasks(final IPersistenceObjectsFactory factory) {
        this.getTaskGroup().performTasks(factory);
    }

    private void clearTasks() {
        this.getTaskGroup().clear();
    }

    public Stack getNestedStateStack() {
        return this.nestedStateStack;
    }

    public Stack getStepBackStateStack() {
        return this.stepBackStateStack;
    }

    public void setStepBackStateStack(final Stack stepBackStateStack) {
        this.stepBackStateStack = stepBackStateStack;
    }

    /**
     * Looked up on first use; a value given through setRepositoryService is used instead.
     */
    private IRepositoryService getRepositoryService() {
        if (this.repositoryService == null) {
            this.repositoryService = (IRepositoryService) ServiceManager.getService("RepositoryService");
        }
        return this.repositoryService;
    }

    public void setRepositoryService(final IRepositoryService repositoryService) {
        this.repositoryService = repositoryService;
    }

    private void clearEvents() {
        this.getCollectedEvents().clear(this.mandatedToSuppressEvents);
    }

    public void removeEvent(final IEvent event) {
        this.getCollectedEvents().remove(event);
    }

    // will queue the events to be raise
    public void addEvent(final IEvent event) {
        // Channels started by BFTC, the scheduler or UXP collect events directly; any other
        // channel goes through headless handling.
        final String channelType = this.getChannelType();
         if (IInvocationMode.BFTC_START.getSourceID().equalsIgnoreCase(channelType)
             || IInvocationMode.SCHEDULAR_START.getSourceID().equalsIgnoreCase(channelType)
             ||   IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(channelType)) {
            this.getCollectedEvents().addEvent(event);
        } else {
        	this.addEventsforHeadless(event);
        }
    }

    /**
     * Restores snapshots until the top state's expected message is not DEVICE; each pass restores
     * one snapshot unless either stack is already empty.
     */
    private void syncToPreviousState(final BankFusionEnvironment env) {

        do {
            this.popStepStack();
        } while (this.isDeviceMessage((IMFState) this.nestedStateStack.peek(), env));
    }

    /**
     * Headless handling toggles: an event not yet collected is added and the count incremented; an
     * event already present is removed and the count decremented, but only when a task group row
     * exists for the runtime MF id. The count is published to the thread-local context either way.
     */
    private void addEventsforHeadless(final IEvent event) {
    	final ITasksPersistenceHelper helper = new TasksPersistenceHelper();
        final IBOTaskGroup taskGroup = helper.getTaskGroupbyMfId(BankFusionThreadLocal.getRuntimeMFId());
        final ICollectedEvents events = this.getCollectedEvents();
        final Collection eventsList = events.getEvents();
        if (!eventsList.contains(event)) {
            this.getCollectedEvents().addEvent(event);
            this.collectibleEventsCount++;
        } else if (taskGroup != null) {
            this.getCollectedEvents().remove(event);
            this.collectibleEventsCount--;
        }
        BankFusionThreadLocal.setCollectibleEventCount(this.collectibleEventsCount);
    }

    private IAuditService getAuditService() {
        if (this.auditService == null) {
            // Looked up on first use; a value given through setAuditService is used instead.
            this.auditService = (IAuditService) ServiceManager.getService("AuditService");
        }
        return this.auditService;
    }

    public void setAuditService(final IAuditService auditService) {
        this.auditService = auditService;
    }

    /**
     * The entry is created once from the first environment seen and reused, so fields set for one
     * audit stay on it for the next.
     */
    private IDefaultAuditEntry getDefaultAuditEntry(final BankFusionEnvironment environment) {
        if (this.defaultAuditEntry == null) {
            this.defaultAuditEntry = DefaultAuditEntry.create(environment);
        }
        return this.defaultAuditEntry;
    }

    public void setDefaultAuditEntry(final IDefaultAuditEntry defaultAuditEntry) {
        this.defaultAuditEntry = defaultAuditEntry;
    }

    /**
     * Throws any collected events as a dialog exception. On the way out it adds the thrown events
     * to eventsRaised (collected-events case only), resets the thread-local collectible count to
     * zero and, when the flow is about to respond, rewinds one snapshot.
     */
    protected void throwCollectedEvents(final boolean microflowIsAboutToRespond) {
        try {
            this.getCollectedEvents().throwCollectedEventsDialogException(this.mandatedToSuppressEvents);
        } catch (final AbstractDialogException abstractDialogException) {
            if (abstractDialogException instanceof CollectedEventsDialogException) {
                this.eventsRaised += abstractDialogException.getEvents().size();
            }
            BankFusionThreadLocal.setCollectibleEventCount(0);
            if (microflowIsAboutToRespond) {
                this.popStepStack();
            }
            throw abstractDialogException;
        }

    }

    public ICollectedEvents getCollectedEvents() {
    	// BATCH invocations share the thread-local collection of the persistence runtime instead
    	// of this instance's.
    	if ("BATCH".equalsIgnoreCase(BankFusionThreadLocal.getInvocationMode())) {
	      return com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal.getCollectedEvents();
	    }
    	
        if (this.collectedEvents == null) {
            this.collectedEvents = new CollectedEventsImpl();
        }
        return this.collectedEvents;
    }

    public void setCollectedEvents(final ICollectedEvents collectedEvents) {
        this.collectedEvents = collectedEvents;
    }

    public boolean isDirtyFlag() {
        return this.dirtyFlag;
    }

    public void setDirtyFlag(final boolean dirtyFlag) {
        this.dirtyFlag = dirtyFlag;
    }

    public void handleShowBackNotification() {
        // Rewinds to the previous non-device step using the thread's environment.
        this.syncToPreviousState(BankFusionThreadLocal.getBankFusionEnvironment());
    }

    /**
     * Replaces the live stack with the newest snapshot; does nothing if either stack is empty.
     */
    private void popStepStack() {
        if ((this.nestedStateStack.size() == 0) || (this.getStepBackStateStack().size() == 0)) {
            return;
        }
        this.nestedStateStack = (Stack) this.getStepBackStateStack().pop();
    }

    public void setMandatedToSuppressEvents(final boolean mandatedToSuppressEvents) {
        this.mandatedToSuppressEvents = mandatedToSuppressEvents;
    }

    public void setMandatedToRaiseTasks(final boolean mandatedToRaiseTasks) {
        this.mandatedToRaiseTasks = mandatedToRaiseTasks;
    }

    public boolean getMandatedToRaiseTasks() {
        return this.mandatedToRaiseTasks;
    }

    /**
     * Resets before a new round: suppression set as given, task raising off, events and tasks
     * cleared.
     */
    public void resetInterruptionInfo(final boolean suppressWarnings) {
        this.setMandatedToSuppressEvents(suppressWarnings);
        this.setMandatedToRaiseTasks(false);
        this.clearEvents();
        this.clearTasks();
    }

    public void checkForInterruptions() {
        this.checkForInterruptions(false);
    }

    /**
     * Events are thrown first, so if they throw, tasks are not raised; task raising is skipped
     * entirely in BATCH mode.
     */
    public void checkForInterruptions(final boolean microflowIsAboutToRespond) {
        this.throwCollectedEvents(microflowIsAboutToRespond);
        if (!"BATCH".equalsIgnoreCase(BankFusionThreadLocal.getInvocationMode())) {
            this.raiseTask(microflowIsAboutToRespond);
        }
    }

    /**
     * Performs the task group's tasks in a private persistence session that commits on its own.
     */
    private void raiseTask(final boolean microflowIsAboutToRespond) {
        // This is another transaction. Do not let the other transaction sees the data of the
        // current transaction
        IPersistenceObjectsFactory factory = null;
        try {
            final IPersistenceService pService = (IPersistenceService) this.getServiceManager().getServiceForName(
                "PersistenceService");
            factory = pService.getPrivatePersistenceFactory(false);
            factory.beginTransaction();
            this.raiseTasks(factory);
            factory.commitTransaction();
        } catch (final BankFusionException bankFusionException) {
            // On failure the private transaction is rolled back and, on a UXP channel, the stacks
            // rewind to the previous non-device step before rethrowing.
            factory.rollbackTransaction();
            if( IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(BankFusionThreadLocal.getChannel())){
            this.syncToPreviousState(this.environment);
            }
            throw bankFusionException;
        } catch (MicroflowIsParkedException mfParkedException) {
            // A parked microflow commits the tasks already performed before the exception
            // propagates.
            factory.commitTransaction();
            throw mfParkedException;
        } finally {
            (factory).closePrivateSession();
            // Whatever the outcome, pending notification recipients go to a NotificationSender on
            // a new thread and the list is removed from the thread; when no thread can be obtained
            // the sender is not started but the list is still removed.
            if (!BankFusionThreadLocal.getRecipientList().isEmpty()) {
                final NotificationSender notificationSender = new NotificationSender(BankFusionThreadLocal
                    .getRecipientList());
                final Thread notificationSenderThread = this.getNotificationSenderThread(notificationSender);
                if (notificationSenderThread != null) {
                    notificationSenderThread.start();
                }
                BankFusionThreadLocal.removeRecipientList();
            }
        }
    }

    private Thread getNotificationSenderThread(final NotificationSender notificationSender) {
        final IBFThreadService threadService = this.getThreadService();
        if (threadService == null) {
            return null;
        }
        final Thread masterThread = threadService.getNewThread(notificationSender, "BFNotificationSenderThread");
        if (masterThread == null) {
            LOG.fatal("Unable to acquire thread from Thread Service");
            return null;
        }
        return masterThread;
    }

    /**
     * Returns null, after a fatal log, when either the service manager or the thread service is
     * unavailable.
     */
    private IBFThreadService getThreadService() {
        final IServiceManager serviceMgr = ServiceManagerFactory.getInstance().getServiceManager();
        if (serviceMgr == null) {
            LOG.fatal("Unable to acquire ServiceManager");
            return null;
        }
        final IBFThreadService threadService = (IBFThreadService) serviceMgr.getServiceForName("ThreadService");
        if (threadService == null) {
            LOG.fatal("Thread Service not loaded");
            return null;
        }
        return threadService;
    }

    /**
     * Completed means one state left back at execution point 0, the same test executeMF uses to
     * terminate.
     */
    private boolean isWorkFlowCompleted() {
        if (nestedStateStack.size() == 1) {
            final IMFState state = (IMFState) nestedStateStack.peek();
            if (state != null && state.getExecutionPoint() == 0) {
                return true;
            }

        }
        return false;
    }

    public IDynamicClassLoader getDynamicClassLoader() {
        return this.dynamicClassLoader;
    }

    /**
     * Returns the same loader as getDynamicClassLoader, typed as the concrete class.
     */
    public DynamicClassLoader getNullPointerTollerentClassLoader() {
        return this.dynamicClassLoader;
    }

    /**
     * Gets the latest version of the loader for this environment
     */
    public void reloadDynamicClassLoader() {
        this.dynamicClassLoader = ClassLoaderFactory.getUniversalClassLoader();
    }

    public void setDynamicClassLoader(final DynamicClassLoader dynamicClassLoader) {
        this.dynamicClassLoader = dynamicClassLoader;
    }

    public boolean isOptimizedMode() {
        return this.optimizedMode;
    }

    public void setOptimizedMode(final boolean optimizedMode) {
        this.optimizedMode = optimizedMode;
    }

    /**
     * Decides whether a failure rewinds the stacks: dialog exceptions other than
     * CollectedEventsDialogException leave them as they are; every other BankFusionException,
     * collected events included, pops one snapshot.
     */
    private void noteThatExceptionHasBeenThrown(final BankFusionException bankFusionException) {
        if (bankFusionException instanceof AbstractDialogException) {
            if (bankFusionException instanceof CollectedEventsDialogException) {
                // do nothing, ow return.
            } else {
                return;
            }
        }
        this.popStepStack();
    }

    /**
     * Live environment data when an environment is held, otherwise the map stored by setData.
     */
    public Map getData() {
        if (this.environment != null) {
            return this.environment.getData();
        }
        return this.data;
    }

    /**
     * Keeps a reference to the current environment data for use once no environment is held.
     */
    public void setData() {
        if (this.environment != null) {
            this.data = this.environment.getData();
        }
    }

    private IServiceManager getServiceManager() {

        return ServiceManagerFactory.getInstance().getServiceManager();
    }

    /**
     * When this flow was called from another, the caller's runtime id is read from data key 297,
     * entry 444. If the user session still holds that manager, this state's PAGINGSTEPS entries
     * are merged into its top state, overwriting the same step ids; if the caller had none, a copy
     * of this map is stored. With neither map present, null is stored.
     */
    private void updatePagingStepsFromCalledProcess(final BankFusionEnvironment env, final IMFState state) {
        String parentBPRTID = null;
        final HashMap callActionData = (HashMap) env.getData().get("297");
        if (callActionData != null) {
            parentBPRTID = (String) callActionData.get("444");
        }

        final IUserSession userSession = BankFusionThreadLocal.getUserSession();
        if (parentBPRTID != null && userSession.existMFInstance(parentBPRTID)) {
            final MFManager parentBPMFMgr = (MFManager) userSession.getMFInstance(parentBPRTID);
            final Stack nestedStack = parentBPMFMgr.nestedStateStack;
            final IMFState parentState = (IMFState) nestedStack.peek();
            final Map pageSteps = (Map) state.peekDynamicData("PAGINGSTEPS");
            Map parentPageSteps = (Map) parentState.peekDynamicData("PAGINGSTEPS");
            if (parentPageSteps != null && pageSteps != null) {
                parentPageSteps.putAll(pageSteps);
            } else if (parentPageSteps == null && pageSteps != null) {
                parentPageSteps = new HashMap(pageSteps);
            }
            parentState.storeDynamicData("PAGINGSTEPS", parentPageSteps);
        }
    }

    /**
     * Turns a runtime failure into an end-step response. States are tried from the bottom of the
     * stack, skipping those running as sub-processes; each has its end step populated with the
     * exception details. An outgoing first descriptor, or an empty descriptor list on a server
     * invocation, ends the search with a processed end step; otherwise the next state is tried,
     * and with none left the exception is rethrown.
     */
    public Object processException(final RuntimeException exception, final BankFusionEnvironment env) {
        MessageDescriptor descriptor = null;
        HashMap returnItems = null;
        final Iterator nestedIterator = this.nestedStateStack.iterator();
        while (nestedIterator.hasNext()) {
            final MFState mfState = (MFState) nestedIterator.next();
            if (!mfState.isRunningAsSubProcess()) {
                final StaticMicroFlow smf = this.callGetMicroflow(mfState, env);
                smf.setStateObject(mfState);
                final ExceptionInfo info = this.setExceptionInfo(exception, mfState);
                final ActivityStep endStep = smf.populateAndGetEndFatom(env, info);
                if (endStep != null) {
                    final List list = ((IEndFatom) endStep.getStep()).getMessageDescriptors();
                    if (!list.isEmpty()) {
                        descriptor = (MessageDescriptor) list.get(0);
                        if ((descriptor != null) && !descriptor.isIncoming()) {
                            ((IEndFatom) endStep.getStep()).process(endStep);
                            final String destination = (String) endStep.getInTags().get("MESSAGEDESTINATION");
                            // A result map under key 038 is built only for a reply to the source
                            // with timeout -1 and no destination; otherwise null is returned after
                            // the step is processed.
                            if ((descriptor.getTimeOutPeriod() == -1) && descriptor.isRespondToSource()
                                && ((destination == null) || "".equals(destination))) {
                                returnItems = new HashMap();
                                returnItems.put("038", endStep);
                            }
                            this.auditException(exception, env);
                            return returnItems;
                        }
                    } else {
                        // When a MF is called using Server Invocation and an exception is thrown, the
                        // Error Response object is set in the input tags and the EndFatom is executed
                        if (BankFusionThreadLocal.getSourceId().equalsIgnoreCase(IInvocationMode.SERVER_START.getSourceID())) {
                            returnItems = new HashMap();
                            HashMap inputTagMap = (HashMap) (((IEndFatom) endStep.getStep()).getInputTags());
                            if (inputTagMap.isEmpty()) {
                                inputTagMap = (HashMap) endStep.getInTags();
                            }

                            // Iterates over a clone so the original map can be changed; each
                            // ErrorResponse value is replaced by the ExceptionInfo under the same
                            // key.
                            final HashMap tempInputTagMap = (HashMap) inputTagMap.clone();
                            final Set keySet = tempInputTagMap.entrySet();
                            final Iterator iter = keySet.iterator();
                            while (iter.hasNext()) {
                                final Map.Entry mapEntry = (Map.Entry) iter.next();
                                final Object mapvalue = mapEntry.getValue();

                                if (mapvalue instanceof ErrorResponse) {
                                    final Object keyObject = mapEntry.getKey();
                                    inputTagMap.remove(keyObject);
                                    inputTagMap.put(keyObject, info);
                                }
                            }
                            ((IEndFatom) endStep.getStep()).process(endStep);
                            returnItems.put("038", endStep);
                            this.auditException(exception, env);
                            return returnItems;
                        }

                    }
                }
            }
        }
        throw exception;

    }

    /**
     * Only exceptions with message number 10300230 are audited, as a FAILED MicroFlow entry
     * carrying the message.
     */
    private void auditException(final RuntimeException exception, final BankFusionEnvironment env) {
        if (exception instanceof BankFusionException) {
            final BankFusionException bfException = (BankFusionException) exception;
            if (10300230 == bfException.getMessageNumber()) {
                final IAuditService auditService = this.getAuditService();
                final IDefaultAuditEntry auditEntry = this.getDefaultAuditEntry(env);
                auditEntry.setCategoryName("MicroFlow");
                auditEntry.setOperation("FAILED");
                auditEntry.setSecondaryData(bfException.getMessage());
                auditService.audit(auditEntry);
            }
        }

    }

    /**
     * Builds the ExceptionInfo: events from the collected events and from the exception, then
     * header fields from passed data and afterwards from the state's dynamic data, so the state's
     * values win. Headers still null get defaults: empty strings, the system application id, or
     * the business date-time.
     */
    private ExceptionInfo setExceptionInfo(final RuntimeException exception, final MFState mfState) {

        final ExceptionInfo exceptionInfo = new ExceptionInfo();
        final EvtCollection eventCollection = new EvtCollection();

        this.appendCollectedEvents(eventCollection);

        if (exception instanceof MicroflowIsParkedException) {
            this.appendMFParkedException(exception, eventCollection);
        }

        if (exception instanceof BankFusionException) {
            this.appendBankfusionException(exception, eventCollection);
        }

        final Map passedData = BankFusionThreadLocal.getBankFusionEnvironment().getPassedData();
        Map mfStateData = null;
        mfStateData = mfState.getDynamicData();

        if ((passedData != null) && !passedData.isEmpty()) {
            this.appendPassedData(passedData, eventCollection, exceptionInfo);
        }

        if ((mfStateData != null) && !mfStateData.isEmpty()) {
            this.appendPassedData(mfStateData, eventCollection, exceptionInfo);
        }
        exceptionInfo.setEventCollection(eventCollection);
        exceptionInfo.setMICROFLOWID(this.microflowfID);
        if (BankFusionThreadLocal.getRequestIdentifier() == null) {
            exceptionInfo.setBFREQUESTORID("");
        } else {
            exceptionInfo.setBFREQUESTORID(BankFusionThreadLocal.getRequestIdentifier());
        }
        if (exceptionInfo.getAck() == null) {
            exceptionInfo.setAck("");
        }
        if (exceptionInfo.getApplicationID() == null) {
            exceptionInfo.setApplicationID(BankFusionSystem.applicationID);
        }
        if (exceptionInfo.getBuild() == null) {
            exceptionInfo.setBuild("");
        }
        if (exceptionInfo.getVersion() == null) {
            exceptionInfo.setVersion("");
        }
        if (exceptionInfo.getTimestamp() == null) {
            exceptionInfo.setTimestamp(SystemInformationManager.getInstance().getBFBusinessDateTime());
        }

        return exceptionInfo;
    }

    private void appendBankfusionException(final RuntimeException exception, final EvtCollection eventCollection) {
        // Only errors whose collectible flag is not 1 are reported; other exceptions add one event
        // built from their message number and text. Either way the request identifier is stamped
        // on the exception.
        if (exception instanceof CollectedEventsDialogException) {
            final CollectedEventsDialogException eventsException = (CollectedEventsDialogException) exception;
            final List list = eventsException.getErrors();
            if (!list.isEmpty()) {
                final Iterator listIterator = list.iterator();
                while (listIterator.hasNext()) {
                    final IEvent event = (IEvent) listIterator.next();
                    if (event.getCollectible() != 1) {
                        Event eventData = new Event();
                        formEventData(eventData, event);
                        eventCollection.addEvent(eventData);
                    }
                }
            }
        } else {
            final BankFusionException bfException = (BankFusionException) exception;
            final Event event = new Event();
            final int eventIDNumber = bfException.getMessageNumber();
            event.setEventNumber(eventIDNumber);
            event.setEventID(Integer.toString(eventIDNumber));
            event.setEventMessage(bfException.getMessage());
            eventCollection.addEvent(event);
        }
        ((BankFusionException) exception).setUniqueIdentifier(BankFusionThreadLocal.getRequestIdentifier());
    }

    /**
     * The event description is all task comments joined with no separator, so comments A and B
     * give AB.
     */
    private void appendMFParkedException(final RuntimeException exception, final EvtCollection eventCollection) {
        final MicroflowIsParkedException mfException = (MicroflowIsParkedException) exception;
        final Event event = new Event();
        final int eventIDNumber = mfException.getMessageNumber();
        event.setEventNumber(eventIDNumber);
        event.setEventID(Integer.toString(eventIDNumber));
        event.setEventMessage(mfException.getMessage());
        final Collection collection = mfException.getTaskComments().values();
        final Iterator collectionIterator = collection.iterator();
        final StringBuffer strBfr = new StringBuffer();
        while (collectionIterator.hasNext()) {
            final String str = (String) collectionIterator.next();
            strBfr.append(str);
        }
        event.setDescription(strBfr.toString());
        mfException.setUniqueIdentifier(BankFusionThreadLocal.getRequestIdentifier());
        eventCollection.addEvent(event);
    }

    private void appendCollectedEvents(final EvtCollection eventCollection) {
        final ICollectedEvents events = this.getCollectedEvents();
        final Collection eventsList = events.getEvents();
        if (!eventsList.isEmpty()) {
            final Iterator eventsIterator = eventsList.iterator();
            while (eventsIterator.hasNext()) {
                final IEvent event = (IEvent) eventsIterator.next();
                final Event eventData = new Event();
                formEventData(eventData, event);
                eventCollection.addEvent(eventData);
            }
        }
    }

    /**
     * Matches keys by substring, so a key such as MsgAck sets Ack and a key containing both Build
     * and Version sets both. ErrorResponse values are skipped. A key containing Timestamp must
     * hold a Timestamp value, as it is cast directly.
     */
    private void appendPassedData(final Map passedData, final EvtCollection eventCollection,
        final ExceptionInfo exceptionInfo) {
        final Set keySet = passedData.entrySet();
        final Iterator iter = keySet.iterator();
        while (iter.hasNext()) {
            final Map.Entry mapEntry = (Map.Entry) iter.next();
            final Object mapvalue = mapEntry.getValue();
            if (mapvalue instanceof ErrorResponse) {
                exceptionInfo.setEventCollection(eventCollection);
                continue;
            }
            if (mapEntry.getKey().toString().contains("Ack")) {
                exceptionInfo.setAck(mapvalue.toString());

            }
            if (mapEntry.getKey().toString().contains("ApplicationID")) {
                exceptionInfo.setApplicationID(mapvalue.toString());
            }
            if (mapEntry.getKey().toString().contains("Build")) {
                exceptionInfo.setBuild(mapvalue.toString());
            }
            if (mapEntry.getKey().toString().contains("Version")) {
                exceptionInfo.setVersion(mapvalue.toString());
            }
            if (mapEntry.getKey().toString().contains("Timestamp")) {
                exceptionInfo.setTimestamp((Timestamp) mapvalue);
            }
        }
    }

    /**
     * Copies the event's fields onto the Event placed in the ExceptionInfo collection.
     */
    private void formEventData(final Event eventData, final IEvent event) {
        eventData.setDescription(event.getDescription());
        eventData.setEventID(event.getEventID());
        eventData.setEventMessage(event.getMessage());
        eventData.setEventNumber(event.getEventNumber());
        eventData.setIsCollectable(event.getCollectible());
        eventData.setIsHandleable(event.getHandleable());
        eventData.setSubsystemCode(event.getSubSystemCode());

    }

    /**
     * Channel from the thread-local context or, when blank, the channel on the task group row for
     * the runtime MF id; it can still be null or blank when no row exists.
     */
    private String getChannelType() {
        final String channelType = BankFusionThreadLocal.getChannel();
        if (channelType == null || "".equals(channelType.trim())) {
            final ITasksPersistenceHelper helper = new TasksPersistenceHelper();
            final IBOTaskGroup taskGroup = helper.getTaskGroupbyMfId(BankFusionThreadLocal.getRuntimeMFId());
            if (taskGroup != null) {
                return taskGroup.getF_CHANNELTYPE();
            }
        }
        return channelType;
    }

    /**
     * This method is used to clear the Task Group
     */
    public void clearTaskGroup() {
        this.taskGroup = null;
    }

    /**
     * Marks this manager as running a workflow and records its start, creating a recorder if none
     * was set.
     */
    private void recordWorkFlowInitiation() {
    	workflow = true;
        getWorkFlowHistoryRecorder();
        workFlowHistoryRecorder.recordWorkFlowInitiated(WorkflowDTO.getWFDataForRecordingInitial());
    }

    public void setWorkFlowHistoryRecorder(WorkFlowHistoryRecorder workFlowHistoryRecorder) {
        this.workFlowHistoryRecorder = workFlowHistoryRecorder;
    }

    private WorkFlowHistoryRecorder getWorkFlowHistoryRecorder() {
        if (workFlowHistoryRecorder == null) {
            workFlowHistoryRecorder = new WorkFlowHistoryRecorder();
        }
        return workFlowHistoryRecorder;
    }

	public boolean isWorkflow() {
		return workflow;
	}

	public void setWorkflow(boolean workflow) {
		this.workflow = workflow;
	}

	/**
     * Record Workflow completion.
     */
    public void recordWorkFlowCompletion() {
    	// Records completion only for a workflow that has fully ended, using a new recorder
    	// instead of the stored one.
    	if(!isWorkflow()){
    		return;
    	}
        if (isWorkFlowCompleted()) {
            WorkFlowHistoryRecorder workFlowHistoryRecorder = new WorkFlowHistoryRecorder();
            workFlowHistoryRecorder.recordWorkFlowCompleted(WorkflowDTO.getWFDataWithRTMFID());
        }
    }

    /**
     * Increment the events count that are raised.
     */
    public synchronized void incrementEventsRaised(int eventCount) {
        eventsRaised += eventCount;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public Object getPreviousStepStack() {

        return buildReturnDataFromStepState();

    }

    /**
     * Rebuilds the top state's saved screen step as a return map under key 038. A missing screen
     * name raises error 11500165 and returns null; otherwise the screen message is fetched, given
     * the saved tag mappings as property 022 and wrapped in an activity step.
     */
    public Map buildReturnDataFromStepState() {
        Map returnData = new HashMap();
        MFState mfState = (MFState) nestedStateStack.peek();
        MFStepState stepState = mfState.getMFStepState();

        if (stepState.getScreenName() == null || stepState.getScreenName().equals("")) {
            String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500165, null, null, true);
            LOG.error(message);
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500165, null, LOG);
            return null;
        } else {
            IRepositoryService repositoryService = (IRepositoryService) ServiceManagerFactory.getInstance()
                .getServiceManager().getServiceForName("RepositoryService");
            MessageDescriptor msgDesc = repositoryService.getBftcMessage(stepState.getScreenName(), this.environment);
            msgDesc.setProperty("022", stepState.getScreenTagMappings());

            ActivityStep activityStep = createActivityStep(stepState, msgDesc);
            returnData.put("038", activityStep);
        }

        return returnData;
    }

    /**
     * The external interaction step is fetched by resource id and given this one descriptor;
     * branch number, tag maps and terminate flag come from the saved step state.
     */
    public ActivityStep createActivityStep(MFStepState stepState, MessageDescriptor descriptor) {

        ExternalInteractionStep eisStep = (ExternalInteractionStep) this.getRepositoryService().getActivityStep(
            stepState.getResourceID(), this.environment);
        List messageDescriptors = new ArrayList();

        messageDescriptors.add(descriptor);
        eisStep.setMessageDescriptors(messageDescriptors);

        ActivityStep activityStep = new ActivityStep(stepState.getResourceID(), eisStep, stepState.getStepName());
        activityStep.setBranchingNo(stepState.getBranchingNo());
        activityStep.setInTags(stepState.getInputTags());
        activityStep.setInTagProps(stepState.getInTagProps());
        activityStep.setOutTags(stepState.getOutputTags());
        activityStep.setOutTagProps(stepState.getOutputTagProps());
        activityStep.setTerminate(stepState.isTerminate());

        return activityStep;
    }

    /**
     * Tag mappings stored here are what buildReturnDataFromStepState attaches to the screen
     * message.
     */
    public void updateEISTagMappings(Map tagMappings) {
        MFState mfState = ((MFState) nestedStateStack.peek());
        MFStepState stepState = mfState.getMFStepState();
        stepState.setScreenTagMappings(tagMappings);

    }

    /**
     * Fills UDF values for each screen entry that is not a collection child. The state key is the
     * upper-cased name plus :customProperties, so customer gives CUSTOMER:customProperties. Cached
     * fields take values from commandParams keyed by field name, underscore and upper-cased BO
     * name; a missing or empty cache is rebuilt from the database. The result goes into
     * commandParams under the mapped key when mappingInfo maps the entry's attribute path.
     */
    public void updateUdfData(HashMap<String, UDFTagInformation> udfData, HashMap commandParams, Map mappingInfo) {
        com.fennomex.bankfusion.servercommon.microflow.MFState mfState = ((MFState) nestedStateStack.peek());
        for (String screenUdfdata : udfData.keySet()) {
        	if(!udfData.get(screenUdfdata).isCollectionChild()) {
        		String stateKey = screenUdfdata.toUpperCase() + ":customProperties";
	            UserDefinedFields res = new UserDefinedFields();
	            if (mfState.getUdfData() != null && mfState.getUdfData().containsKey(stateKey)) {
	                res = (UserDefinedFields) mfState.getUdfData().get(stateKey);
	                if(res.getUserDefinedField().length != 0){
	                    for (UserDefinedFld data : res.getUserDefinedField()) {
	                        String commandParamsKey = data.getFieldName() + "_" + res.getAssociatedBoName().toUpperCase();
	                        if(commandParams != null && commandParams.containsKey(commandParamsKey))
	                            data.setFieldValue(commandParams.get(commandParamsKey));
	
	                    }
	
	                } else {
	                    queryAndPopulateUDFInfoFromDB(commandParams, mfState, screenUdfdata, stateKey, res);
	                }
	
	            } else {
	                queryAndPopulateUDFInfoFromDB(commandParams, mfState, screenUdfdata, stateKey, res);
	            }
	            res.setAssociatedBoName(screenUdfdata.toUpperCase());
	            if(mappingInfo != null && mappingInfo.containsKey(udfData.get(screenUdfdata).getAttrFullPath())){
	                commandParams.put(mappingInfo.get(udfData.get(screenUdfdata).getAttrFullPath()), res);
	            }
        	}
        }
    }

    /**
     * Loads UDF definitions for the BO that are not deleted. Each row adds its associated field
     * first, when present and named, then its own field, and the filled object is stored on the
     * state under stateKey.
     */
    private void queryAndPopulateUDFInfoFromDB(HashMap commandParams,
        com.fennomex.bankfusion.servercommon.microflow.MFState mfState, String screenUdfdata, String stateKey,
        UserDefinedFields res) {

        ArrayList params = new ArrayList();
        params.add(screenUdfdata);
        params.add(Boolean.FALSE);
        List tempList = repositoryService.getAllUDFData("UDFInformation",
            " WHERE UDFInformationID.f_ASSOCIATEDBO =?  AND f_ISDELETED =? ", params, true);

        if (tempList != null) {
            IBOUDFInformation fieldInfo = null;
            for (int i = 0; i < tempList.size(); i++) {
                fieldInfo = (IBOUDFInformation) tempList.get(i);
                String fieldName = ((UDFInformationID) fieldInfo.getCompositeBOID()).getF_UDFNAME();
                if (fieldInfo.getF_ASSOCIATEDFIELD() != null) {
                    AssociatedFieldInformation associatedField = (AssociatedFieldInformation) BankFusionIOSupport
                        .convertFromBytes(fieldInfo.getF_ASSOCIATEDFIELD());
                    if (associatedField != null && !"".equals(associatedField.getASSOCIATEDFIELDNAME())) {
                        addUserDefinedFieldtoResponse(commandParams, res, associatedField.getASSOCIATEDFIELDNAME(),
                            screenUdfdata);
                    }
                }
                addUserDefinedFieldtoResponse(commandParams, res, fieldName, screenUdfdata);

            }
        }
        mfState.storeUdfData(stateKey, res);

    }
    private void addUserDefinedFieldtoResponse(Map commandParams, UserDefinedFields res, String fieldName, String boName) {
        // Key is the field name as given, an underscore, then the upper-cased BO name, so amount
        // and customer give amount_CUSTOMER; the value is set only when commandParams has that
        // key.
        String udfKey = fieldName + "_" + boName.toUpperCase();
        UserDefinedFld rowData = new UserDefinedFld();
        rowData.setFieldName(fieldName);
        if(commandParams != null && commandParams.containsKey(udfKey))
            rowData.setFieldValue(commandParams.get(udfKey));
        res.addUserDefinedField(rowData);

    }

    public void pushStepBackStateStack() {
        // Adds a snapshot of the live stack, as executeMF and executeNextStep do before a step.
        this.stepBackStateStack.push(this.makeDeepCopy(this.nestedStateStack));
    }

    /**
     * Drops all history and keeps the live stack itself, not a copy, so a later popStepStack
     * reinstates that same object.
     */
    public void cleanMFTrace() {
        this.stepBackStateStack.clear();
        this.stepBackStateStack.push(this.nestedStateStack);
    }

    /**
     * Tells the task service, in its own private transaction, that this runtime MF is not
     * interrupted; a BankFusionException rolls back and is rethrown.
     */
    public void updateTaskGroup() {
        IPersistenceObjectsFactory factory = null;
        try {

            final IPersistenceService pService = (IPersistenceService) this.getServiceManager().getServiceForName(
                "PersistenceService");
            factory = pService.getPrivatePersistenceFactory(false);
            factory.beginTransaction();
            final ITaskService taskService = (ITaskService) this.getServiceManager().getServiceForName("TaskService");
            taskService.noteThatMicroflowIsNotInterrupted(this.getRunTimeMFID(), factory);
            factory.commitTransaction();

        } catch (BankFusionException bankFusionException) {
            factory.rollbackTransaction();
            throw bankFusionException;
        } finally {
            if (factory != null) {
                (factory).closePrivateSession();
            }
        }

    }

    /**
     * This method will check whether event control data having parameter to join parent MF. If
     * yes, it will pop child stepbackstack and join with parent.
     */
    protected boolean joinMFWithParentMF(BankFusionEnvironment env) {
    	// A join needs data key 070 to hold a non-empty map with JOINWITHPARENTMF set and a
    	// non-empty configured parent MF id. States are searched from the top; the match takes the
    	// join id as its sub-process id and passed data made of its step input tags plus the
    	// control data, and every state above it is popped. With stack A, P, C1, C2 and P
    	// matching, C2 and C1 are popped. No match returns false with nothing popped.
    	Map data = (Map) env.getData().get("070");
    	if(data != null && data.size() != 0) {
    		String joinMFId = (String) data.get("JOINWITHPARENTMF");
        	if(joinMFId != null && !joinMFId.isEmpty()) {
        		String parentMFId = BankFusionPropertySupport.getProperty("WicMFId","WorkflowIntegrationSubMF");
        		if(parentMFId.isEmpty()) {
        			return false;
        		}
        		int popCount = 0;
        		int stackSize = nestedStateStack.size();
        		for(int i=stackSize-1;i>=0;i--) {
        			MFState stateobj = (MFState) nestedStateStack.get(i);
        			if(parentMFId.equals(stateobj.getMfID())) {
        				stateobj.setSubProcessID(joinMFId);
        				env.setPassedData(stateobj.getMFStepState().getInputTags());
        				env.getPassedData().putAll(data);
			    		break;
        			}
        			popCount++;
        		}
        		if(popCount == stackSize) {
        			return false;
        		}
        		for(int i=0;i<popCount;i++) {
        			this.nestedStateStack.pop();
                }
        		return true;
        	}
    	}
    	return false;
    }

}
