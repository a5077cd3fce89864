/*
 * Resumes a parked microflow and runs one of its steps, returning the step's response map.
 * unParkMicroflow first copies referral audit data from the persisted task group into the
 * thread-local. It then obtains the manager from the microflow parker and runs the requested step.
 * After the step it checks interruptions, adds info events, records completion, updates the task
 * group and replicates the manager state. The channel type, read from the task group or else from
 * the thread-local, decides whether a re-park is reported to an external handler and whether
 * dialog exceptions become a rollback response. unParkHeadLessMicroflow makes the same step choice
 * but skips the audit, channel and post-step work, and only replicates.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import bf.com.oblatro.bf.attributes.EvtCollection;

import com.oblatro.bankfusion.subsystem.cluster.runtime.impl.ReplicationHelper;
import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.MicroflowIsParkedException;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.task.ITaskResponseHandler;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.TasksPersistenceHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOPersistedMicroflow;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroupAuditDetail;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.exceptions.CollectedEventsDialogException;
import com.fennomex.bankfusion.exceptions.ReferralDialogException;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowParker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UnParkMicroflowHelper {

    private static final transient Log LOG = LogFactory.getLog(UnParkMicroflowHelper.class.getName());
    /**
     * Where clause for the PersistedMicroflow query; its single parameter is the microflow id with
     * any '%' suffix removed.
     */
    public static final String FINDPERSISTEDMICROFLOWSBYMICROFLOWID = " WHERE f_MICROFLOWID = ?";

    /**
     * Retrieves the IMFManager for the input microflow id and executes the
     * next/current step of the microflow, or rebuilds the response from the saved step state.
     * 
     * @param runTimeMFId The microflow Id which needs to be unParked
     * 
     * @param step The step to execute. Can be one of "next", "current" or "savedstep"
     * 
     * @param environment
     * 
     * @return HashMap The response data returned by the step execution.
     * 
     * @throws MicroflowIsParkedException if the microflow gets parked again.
     */
    public HashMap unParkMicroflow(String runTimeMFId, String step, BankFusionEnvironment environment) {

        boolean autoClose = false;
        String channelType = "";
        HashMap returnData = new HashMap();
        // Runs before the manager is fetched, and it deletes the stored audit detail after reading
        // it, so a later unpark of the same microflow finds none.
        setAuditDataTOBankfusionThread(runTimeMFId);
        IMFManager mfManager = getMFManager(runTimeMFId, environment);
        // The thread-local unparking flag is set after the manager has been obtained and before
        // any step runs.
        BankFusionThreadLocal.setMicroflowUNParking(true);

        final ReplicationHelper replicateHelper = new ReplicationHelper();
        try {
            channelType = getChannelType();
            // True only when the channel is none of the BFTC_START, SCHEDULAR_START or UXP_START
            // source ids. For example, a channel equal to the UXP_START id gives false, and a
            // re-park is then rethrown without notifying the external handler.
            autoClose = (!IInvocationMode.BFTC_START.getSourceID().equalsIgnoreCase(channelType))
                    && (!IInvocationMode.SCHEDULAR_START.getSourceID().equalsIgnoreCase(channelType))
                    && (!IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(channelType));
            // The resumed step does not raise tasks.
            mfManager.setMandatedToRaiseTasks(false);
            // An unrecognised step, or "savedstep" on a non-UXP channel, leaves returnData as the
            // empty map, which still goes through the post-step calls below. The "savedstep" test
            // repeats the channel lookup instead of reusing channelType.
            if ("next".equals(step)) {
                returnData = mfManager.executeNextStep(environment);
            } else if ("current".equals(step)) {
                returnData = mfManager.reExecuteCurrentStep(environment);
            } else if ("savedstep".equals(step) && IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(getChannelType())) {
                returnData = (HashMap) mfManager.buildReturnDataFromStepState();
            }

            // The post-step sequence runs only when the step finished without throwing.
            // Replication comes last, after the completion record and the task group update.
            mfManager.checkForInterruptions(true);
            addInfoEventsToResponse(returnData, mfManager);
            mfManager.recordWorkFlowCompletion();
            mfManager.updateTaskGroup();
            replicateHelper.replicate(mfManager, environment);
            return returnData;

        } catch (MicroflowIsParkedException exception) {
            // On a re-park from a channel that auto-closes, the exception is logged and turned
            // into a response by the manager. That response, if not null, is sent through the
            // thread's external-system response handler for the channel type.
            if (autoClose) {
                LOG.error(exception.getMessage());
                returnData = (HashMap) mfManager.processException(exception, environment);
                if (returnData != null) {
                    ITaskResponseHandler handler = BankFusionThreadLocal.getExtSystemResponseHandler();
                    handler.sendMessage(returnData, channelType);
                }
            }
            // The parked exception always propagates, whether or not it was reported.
            throw exception;
        } catch (BankFusionException exception) {
            // State is replicated before the decision, so both the rethrow path and the
            // rollback-response path have already replicated.
            replicateHelper.replicate(mfManager, environment);
            // Because && binds tighter than ||, the exception is rethrown unless it is a
            // CollectedEventsDialogException or ReferralDialogException and the channel is
            // UXP_START. For example, a ReferralDialogException on a BFTC channel is rethrown.
            if (!((Object) exception instanceof CollectedEventsDialogException)
                    && !((Object) exception instanceof ReferralDialogException)
                    || !IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(getChannelType())) {
                throw exception;
            } else {
                // The response is rebuilt from the saved step state and flagged for rollback. A
                // referral additionally marks that it must park immediately.
                returnData = (HashMap) mfManager.buildReturnDataFromStepState();
                returnData.put("IsRollBackRequired", true);
                if ((Object) exception instanceof ReferralDialogException) {
                    returnData.put("REFERRAL_HAVING_PARK_IMMEDIATELY", true);

                }
                return returnData;

            }
        }

    }

    /**
     * Loads the first non-closed persisted microflow for the id, then its task group, then that
     * group's audit detail. If the microflow or the group is missing, the thread-local audit data
     * is left untouched. If the group exists without an audit detail, null is stored, which clears
     * any earlier value.
     */
    private void setAuditDataTOBankfusionThread(String runTimeMFid) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOPersistedMicroflow iboPersistedMicroflow = getIBOPersistedMicroflowByMfId(runTimeMFid, factory);
        if (iboPersistedMicroflow == null) {
            return;
        } else {
            IBOTaskGroup taskGroup = getTaskGroupByPerMFId(iboPersistedMicroflow.getBoID(), factory);
            if (taskGroup == null) {
                return;
            } else {
                ReferralAuditData refAuditData = null;
                IBOTaskGroupAuditDetail taskGroupAuditDetail = getTaskGroupAuditDetailById(taskGroup.getBoID(), factory);
                if (taskGroupAuditDetail != null) {
                    refAuditData = new ReferralAuditData();
                    refAuditData.setLastApprovedAt(taskGroupAuditDetail.getF_LASTAPPROVEDAT());
                    refAuditData.setLastApproveBy(taskGroupAuditDetail.getF_LASTAPPROVEDBY());
                    refAuditData.setRaisedAt(taskGroupAuditDetail.getF_RAISEDAT());
                    refAuditData.setRaisedBy(taskGroupAuditDetail.getF_RAISEDBY());
                    /**
                     * Once the audit data is fetched, the entry in the TaskGroupAuditDetail is removed.
                     */
                    factory.remove("TaskGroupAuditDetail", taskGroupAuditDetail);

                }
                BankFusionThreadLocal.setAuditData(refAuditData);
            }

        }
    }

    /**
     * Keeps only what precedes the first '%': "MF1%3" gives "MF1", and an id without '%' is
     * returned unchanged.
     */
    private String getOriginalMfId(String mfId) {

        int index = mfId.indexOf('%');
        if (index < 0) {
            return mfId;
        } else {
            return mfId.substring(0, index);
        }
    }

    /**
     * Returns the first row, in query order, whose status is not "Closed" ignoring case. It
     * returns null for a null or empty result, or when every row is closed.
     */
    private IBOPersistedMicroflow getIBOPersistedMicroflowByMfId(String microflowId, IPersistenceObjectsFactory factory) {

        final ArrayList<String> params = new ArrayList<String>();
        params.add(getOriginalMfId(microflowId));
        List<IBOPersistedMicroflow> list = factory.findByQuery("PersistedMicroflow", FINDPERSISTEDMICROFLOWSBYMICROFLOWID, params,
                null, false);
        if (list != null && !list.isEmpty()) {
            Iterator iterator = list.iterator();
            IBOPersistedMicroflow iboPersistedMicroflow;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                iboPersistedMicroflow = (IBOPersistedMicroflow) iterator.next();
            } while (iboPersistedMicroflow.getF_STATUS().equalsIgnoreCase("Closed"));
            return iboPersistedMicroflow;
        } else {
            return null;
        }
    }

    /**
     * The audit detail's primary key is the task group's BoID.
     */
    private IBOTaskGroupAuditDetail getTaskGroupAuditDetailById(final String taskGroupID, IPersistenceObjectsFactory factory) {

        return (IBOTaskGroupAuditDetail) factory.findByPrimaryKey("TaskGroupAuditDetail", taskGroupID, true);

    }

    /**
     * Finds the first TaskGroup whose persisted microflow id equals the given persisted microflow
     * BoID.
     */
    private IBOTaskGroup getTaskGroupByPerMFId(String perMFID, IPersistenceObjectsFactory factory) {

        ArrayList<String> param = new ArrayList<String>();
        param.add(perMFID);
        String whereClause = " WHERE f_PERSISTEDMICROFLOWID = ? ";
        return (IBOTaskGroup) factory.findFirstByQuery("TaskGroup", whereClause, param, true);

    }

    /**
     * Unparks the microflow and executes its next or current step without raising tasks.
     * 
     * @param runTimeMFId
     * @param step
     * @param environment
     * @return
     */
    public HashMap unParkHeadLessMicroflow(String runTimeMFId, String step, BankFusionEnvironment environment) {
        HashMap returnData = new HashMap();

        // Unlike unParkMicroflow, this sets no audit data or unparking flag and does no channel
        // check, interruption check or task group update. An unknown step returns the empty map
        // after replication.
        IMFManager mfManager = getMFManager(runTimeMFId, environment);
        final ReplicationHelper replicateHelper = new ReplicationHelper();
        try {
            mfManager.setMandatedToRaiseTasks(false);
            if (step.equals("next")) {
                returnData = mfManager.executeNextStep(environment);
            } else if (step.equals("current")) {
                returnData = mfManager.reExecuteCurrentStep(environment);
            }
            replicateHelper.replicate(mfManager, environment);
            return returnData;
        } catch (BankFusionException exception) {
            // Replication also runs when the step fails, before the exception is rethrown.
            replicateHelper.replicate(mfManager, environment);
            throw exception;
        }

    }

    /**
     * Retrieves the parked microflow by calling the API of IMicroflowParker
     * 
     * @param microflowId
     * @param environment
     * @return
     */
    public IMFManager getMFManager(String microflowId, BankFusionEnvironment environment) {
        // A new parker is created on every call, and the manager comes from its unparkMicroflow
        // for the given id.
        IMicroflowParker microflowParker = new com.fennomex.bankfusion.servercommon.microflow.MicroflowParker();
        IMFManager mfManager = microflowParker.unparkMicroflow(microflowId, environment);
        return mfManager;
    }

    private String getChannelType() {
        String channelType = "";
        ITasksPersistenceHelper helper = new TasksPersistenceHelper();
        // The task group is looked up by the runtime microflow id held on the thread, not by an
        // argument, so each call repeats the lookup.
        IBOTaskGroup taskGroup = helper.getTaskGroupbyMfId(BankFusionThreadLocal.getRuntimeMFId());
        if (taskGroup != null) {
            channelType = taskGroup.getF_CHANNELTYPE();
        }
        /**
         * Without a task group the channel is taken from BankFusionThreadLocal.
         */
        else {
            channelType = BankFusionThreadLocal.getChannel();
        }

        return channelType;
    }

    /**
     * Adds the collected info events to the response.
     * 
     * @param returnData
     * @param mfManager
     */
    private void addInfoEventsToResponse(HashMap returnData, IMFManager mfManager) {
        // Info events are added only when nothing but info events was raised. A null response, a
        // null collection or zero events adds and counts nothing. Otherwise the events go under
        // key "462", and the manager's raised-event count grows by their number; for example, 2
        // events add 2.
        if (mfManager.getCollectedEvents().isOnlyInfoEventsRaised()) {
            EvtCollection infoEvents = mfManager.getCollectedEvents().getCollectibleInfoEvents();
            if (returnData != null && infoEvents != null) {
                if (infoEvents.getEventCount() > 0) {
                    returnData.put("462", infoEvents);
                    mfManager.incrementEventsRaised(infoEvents.getEventCount());
                }
            }
        }
    }

}
