/*
 * Parks a running microflow by serializing its manager and the manager's data into a new
 * PersistedMicroflow record, and later unparks it by finding the open record for the same original
 * microflow id and passing it to the microflow service. The helper, the factory and the workflow
 * recorder are created on first use and kept in fields; setters let callers inject them instead.
 * persistMicroflow reads the environment, channel, business process id and zone from
 * BankFusionThreadLocal. unparkMicroflow runs the lookup inside its own transaction and closes the
 * factory's private session, while unparkMicroflowWithoutTxn uses the thread-local factory as it
 * stands.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.oblatro.bankfusion.servercommon.workflow.WorkFlowHistoryRecorder;
import com.oblatro.bankfusion.servercommon.workflow.WorkflowDTO;
import com.fennomex.bankfusion.bo.refimpl.IBOPersistedMicroflow;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowHelper;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowParker;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * The MicroflowParker is used for parking and unparking of a MicroFlow.
 */
public class MicroflowParker
        implements IMicroflowParker {

    // Constants
    public static final String CVSREVISION = "$Revision: 1.4 $";
    public static final String FINDPERSISTEDMICROFLOWSBYMICROFLOWID = " WHERE f_MICROFLOWID = ?";

    private transient IPersistenceObjectsFactory factory = null;
    private transient IMicroflowHelper microflowHelper;
    private transient IBOPersistedMicroflow persistedMicroflow;
    private transient WorkFlowHistoryRecorder workFlowHistoryRecorder;

    static {
        Tracer.register(CVSREVISION);
    }

    /**
     * This method persists the microflow, and returns the IBOPersistedMicroflow
     * ID
     * 
     * @param factory
     * @return the persisted microflow ID
     */
    @Override
    public String persistMicroflow(IPersistenceObjectsFactory factory) {
        BankFusionEnvironment env = BankFusionThreadLocal.getBankFusionEnvironment();
        IMicroflowHelper helper = getMicroflowHelper(env);
        IMFManager mfMgr = helper.getMFManager();

        // The channel is compared to the UXP_START source ID ignoring case; on a match the
        // step-back state is pushed before the manager is serialized below, so the serialized
        // manager includes it.
        if (IInvocationMode.UXP_START.getSourceID().equalsIgnoreCase(BankFusionThreadLocal.getChannel())) {
            mfMgr.pushStepBackStateStack();
        }

        // The runtime id is mapped to its original id; the lookup in
        // getIBOPersistedMicroflowByMfId applies the same mapping, so parked and unparked ids line
        // up.
        String rtmfid = helper.getMicroflowService().getOriginalMfId(mfMgr.getRunTimeMFID());
        IBOPersistedMicroflow persistedMicroflow = getPersistedMicroflow();
        persistedMicroflow.setF_MICROFLOWID(rtmfid);
        persistedMicroflow.setF_BUSINESSPROCESSID(BankFusionThreadLocal.getMFId());
        // The manager and its data are stored as two separate byte blobs.
        persistedMicroflow.setF_CLASSDATA(BankFusionIOSupport.convertToBytes(mfMgr));
        persistedMicroflow.setF_ENVIRONMENTDATA(BankFusionIOSupport.convertToBytes(mfMgr.getData()));
        // The zone is set only when it is neither null nor an empty string; otherwise the record
        // keeps whatever zone the new instance started with.
        if (BankFusionThreadLocal.getUserZone() != null && !BankFusionThreadLocal.getUserZone().equals("")) {
            persistedMicroflow.setF_ZONE(BankFusionThreadLocal.getUserZone());
        }
        // The BoID returned at the end is read after this create call.
        factory.create("PersistedMicroflow", persistedMicroflow);
        // record the workflow as running
        if (mfMgr.isWorkflow()) {
            // The same factory passed in by the caller is handed to the workflow data for
            // recording.
            recordRunningWorkFlow(rtmfid, factory);
        }
        return persistedMicroflow.getBoID();
    }

    /**
     * This method removes the MicroFlow from the Session cache with the user.
     */
    @Override
    public void removeMicroflowFromUserSession() {
        BankFusionEnvironment env = BankFusionThreadLocal.getBankFusionEnvironment();
        IMicroflowHelper helper = getMicroflowHelper(env);
        helper.getMicroflowService().parkMicroflow(helper.getMFManager(), env);
    }

    /**
     * Unparks the persisted microflow within its own transaction.
     * 
     * @param microflowId
     * @param env
     * @return the unparked microflow manager
     */
    @Override
    public IMFManager unparkMicroflow(String microflowId, BankFusionEnvironment env) {
        // The factory comes from the injected or cached field, and from the thread-local factory
        // only on first use.
        IPersistenceObjectsFactory factory = getNewFactory();
        IMFManager mfManager = null;
        try {
            factory.beginTransaction();
            IBOPersistedMicroflow persistedMicroflow = getPersistedMicroflow(microflowId, env, factory);
            // Lookups skip rows whose status is Closed, ignoring case, so once this change is
            // saved a later unpark of the same id will not return this record.
            persistedMicroflow.setF_STATUS("Closed");
            mfManager = getMicroflowHelper(env).getMicroflowService().unparkMicroflow(persistedMicroflow, env);
            factory.commitTransaction();
            factory.beginTransaction();
        }
        finally {
            // The private session is closed even when the lookup throws.
            factory.closePrivateSession();
        }
        return mfManager;
    }

    /**
     * Same steps as unparkMicroflow, but it uses the thread-local factory and does no begin,
     * commit or session close of its own.
     */
    @Override
    public IMFManager unparkMicroflowWithoutTxn(String microflowId, BankFusionEnvironment env) {
        IMFManager mfManager = null;
        IBOPersistedMicroflow persistedMicroflow = getPersistedMicroflow(microflowId, env,
                BankFusionThreadLocal.getPersistanceFactory());
        persistedMicroflow.setF_STATUS("Closed");
        mfManager = getMicroflowHelper(env).getMicroflowService().unparkMicroflow(persistedMicroflow, env);
        return mfManager;
    }

    /**
     * The env argument is used only when the helper is first created; later calls return that same
     * helper whatever env they pass.
     */
    public IMicroflowHelper getMicroflowHelper(BankFusionEnvironment env) {
        if (microflowHelper == null) {
            microflowHelper = new MicroflowHelper(env);
        }
        return microflowHelper;
    }

    public void setMicroflowHelper(IMicroflowHelper microflowHelper) {
        this.microflowHelper = microflowHelper;
    }

    /**
     * When the field is null, a fresh stateless instance is returned on every call and is not
     * stored.
     */
    public IBOPersistedMicroflow getPersistedMicroflow() {
        if (null == persistedMicroflow) {
            return (IBOPersistedMicroflow) BankFusionThreadLocal.getPersistanceFactory().getStatelessNewInstance(
                    "PersistedMicroflow");
        }
        return persistedMicroflow;
    }

    public IBOPersistedMicroflow getPersistedMicroflow(String microflowId, BankFusionEnvironment env,
            IPersistenceObjectsFactory factory) {
        if (null == persistedMicroflow) {
            return getIBOPersistedMicroflowByMfId(microflowId, env, factory);
        }
        return persistedMicroflow;
    }

    private IPersistenceObjectsFactory getNewFactory() {
        if (factory == null) {
            factory = BankFusionThreadLocal.getPersistanceFactory();
        }
        return factory;
    }

    public void setFactory(IPersistenceObjectsFactory factory) {
        this.factory = factory;
    }

    /**
     * Returns the first row whose status is not Closed. For rows [Closed, Open] it returns the
     * second row; for [Closed] alone it throws code 11000026; for no rows or a null list it throws
     * code 11000004.
     */
    private IBOPersistedMicroflow getIBOPersistedMicroflowByMfId(String microflowId, BankFusionEnvironment env,
            IPersistenceObjectsFactory factory) {
        ArrayList<String> params = new ArrayList<String>();
        params.add(getMicroflowHelper(env).getMicroflowService().getOriginalMfId(microflowId));
        List list = factory.findByQuery("PersistedMicroflow",
                FINDPERSISTEDMICROFLOWSBYMICROFLOWID, params, null, false);
        IBOPersistedMicroflow persistedMicroflow;
        if ((null != list) && !list.isEmpty()) {
            // return the first microflow that is not closed
            for (Object persistent : list) {
                persistedMicroflow = (IBOPersistedMicroflow) persistent;
                if (persistedMicroflow.getF_STATUS().equalsIgnoreCase("Closed")) {
                    continue;
                }
                return persistedMicroflow;
            }
            String eMessage = BankFusionMessages.getFormattedMessage(11000026, null);
            throw new BankFusionException(11000026, eMessage);
        }
        String eMessage = BankFusionMessages.getFormattedMessage(11000004, null);
        throw new BankFusionException(11000004, eMessage);
    }

    private void recordRunningWorkFlow(String mfId, IPersistenceObjectsFactory factory) {
        // Called only for its side effect of creating the recorder; the field is then used
        // directly.
        getWorkFlowHistoryRecorder();
        workFlowHistoryRecorder.recordWorkFlowRunning(WorkflowDTO.getWFDataWithRTMFIDAndPersistenceFactory(mfId,
                factory));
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

}
