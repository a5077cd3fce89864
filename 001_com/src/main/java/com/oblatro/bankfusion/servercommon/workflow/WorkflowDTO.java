/*
 * Carries the values WorkFlowHistoryRecorder needs for one workflow: runtime microflow ID,
 * workflow name, originating user, start time and a persistence factory. The static builders read
 * BankFusionThreadLocal, so they take their values from the thread that calls them. The recorder
 * maps the runtime ID to the original ID itself.
 */
package com.oblatro.bankfusion.servercommon.workflow;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.sql.Timestamp;

/**
 * This is the data carrier(DTO) class which contains all the information needed for recording a
 * workflow with appropriate status
 * 
 */
public final class WorkflowDTO {

    private String runtimeMFID;
    private String workflowName;
    private String orignatorUserID;
    private Timestamp startDateTime;
    /**
     * In the recorder, only recordWorkFlowRunning reads this. The initial phase uses a private
     * factory, and completion uses the thread's factory.
     */
    private IPersistenceObjectsFactory factory;

    public WorkflowDTO() {
    }

    public WorkflowDTO(String runtimeMFID, IPersistenceObjectsFactory factory) {
        setRuntimeMFID(runtimeMFID);
        setFactory(factory);
    }

    public String getOrignatorUserID() {
        return orignatorUserID;
    }

    public void setOrignatorUserID(String orignatorUserID) {
        this.orignatorUserID = orignatorUserID;
    }

    public String getRuntimeMFID() {
        return runtimeMFID;
    }

    public void setRuntimeMFID(String runtimeMFID) {
        this.runtimeMFID = runtimeMFID;
    }

    public Timestamp getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Timestamp startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getWorkflowName() {
        return workflowName;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    /**
     * Builds the data for recordWorkFlowInitiated, with the current microflow ID used as the
     * workflow name. The start time is the business date-time for the runtime ID, taken for the
     * user's zone when the thread has a non-empty zone and from the default lookup when the zone
     * is null or empty.
     */
    public static WorkflowDTO getWFDataForRecordingInitial() {
        final WorkflowDTO carrierObj = getWFDataWithRTMFID();
        carrierObj.setOrignatorUserID(BankFusionThreadLocal.getUserId());
        carrierObj.setWorkflowName(BankFusionThreadLocal.getMFId());
        Timestamp businessDateTime = null;
        final String zone = BankFusionThreadLocal.getUserZone();
        if (zone != null && !zone.equals("")) {
            businessDateTime = SystemInformationManager.getInstance()
                    .getBFBusinessDateTimeForZone(BankFusionThreadLocal.getRuntimeMFId(), zone);
        } else {
            businessDateTime = SystemInformationManager.getInstance()
                    .getBFBusinessDateTime(BankFusionThreadLocal.getRuntimeMFId());
        }

        carrierObj.setStartDateTime(businessDateTime);
        return carrierObj;
    }

    /**
     * Sets only the runtime ID, which is all recordWorkFlowCompleted reads, since it takes its
     * factory from the thread.
     */
    public static WorkflowDTO getWFDataWithRTMFID() {
        final WorkflowDTO carrierObj = new WorkflowDTO();
        carrierObj.setRuntimeMFID(BankFusionThreadLocal.getRuntimeMFId());
        return carrierObj;
    }

    /**
     * For callers that already hold a runtime ID and a factory, the two values
     * recordWorkFlowRunning reads.
     */
    public static WorkflowDTO getWFDataWithRTMFIDAndPersistenceFactory(String runtimeMFID,
            IPersistenceObjectsFactory factory) {
        return new WorkflowDTO(runtimeMFID, factory);
    }

    public IPersistenceObjectsFactory getFactory() {
        return factory;
    }

    public void setFactory(IPersistenceObjectsFactory factory) {
        this.factory = factory;
    }
}
