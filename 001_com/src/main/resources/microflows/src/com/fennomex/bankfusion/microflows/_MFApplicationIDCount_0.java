package com.fennomex.bankfusion.microflows;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.ActivityGroup;
import com.fennomex.bankfusion.servercommon.microflow.MFState;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.IGetDistinctApplicationID;
import com.fennomex.bankfusion.steps.refimpl.INumberOfRecordsInVector;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity group 0 of microflow ApplicationIDCount: StartFatom -> GetApplicationIDs
 * (GetDistinctApplicationID) -> CountApplicationIDs (NumberOfRecordsInVector) -> EndFatom.
 * <p>
 * Each step is created by the repository service from its logical name, gets its input tags from
 * the data passed on by the step before it (the microflow's inputs for the first step), runs, and
 * passes its input and output tags on to the next step. The end step's input tags are the
 * microflow's outputs.
 */
public class _MFApplicationIDCount_0 extends ActivityGroup {

    public _MFApplicationIDCount_0() {
        super();
    }

    public void init(BankFusionEnvironment env) {
    }

    /**
     * The group has no static values to put in the state.
     */
    public void populateStateObject(Map passedData, MFState state) {
    }

    public Object process(MFState state, BankFusionEnvironment env) {
        IRepositoryService repository = (IRepositoryService) ServiceManagerFactory.getInstance().getServiceManager()
                .getServiceForName("RepositoryService");

        // StartFatom: the microflow's inputs, from the data passed to the microflow
        ActivityStep startStep = getStartFatom();
        pickData(env, startStep);
        StaticMicroFlow.passData(env, startStep);

        // GetApplicationIDs: GetDistinctApplicationID
        IGetDistinctApplicationID getApplicationIDs = (IGetDistinctApplicationID) repository.getActivityStep(
                "GetDistinctApplicationID", env);
        ActivityStep getApplicationIDsStep = new ActivityStep("GetDistinctApplicationID", getApplicationIDs,
                "GetApplicationIDs");
        getApplicationIDsStep.setInTags(getApplicationIDs.getInDataMap());
        pickData(env, getApplicationIDsStep);
        getApplicationIDs.setF_IN_Result_PAGINGSUPPORT((String) getApplicationIDsStep
                .getInTag(IGetDistinctApplicationID.IN_Result_PAGINGSUPPORT));
        getApplicationIDs.process(env);
        getApplicationIDsStep.setOutTags(getApplicationIDs.getOutDataMap());
        passOn(env, getApplicationIDsStep);

        // CountApplicationIDs: NumberOfRecordsInVector, AnyCollection <- GetApplicationIDs.Result
        INumberOfRecordsInVector countApplicationIDs = (INumberOfRecordsInVector) repository.getActivityStep(
                "NumberOfRecordsInVector", env);
        ActivityStep countApplicationIDsStep = new ActivityStep("NumberOfRecordsInVector", countApplicationIDs,
                "CountApplicationIDs");
        countApplicationIDsStep.setInTags(countApplicationIDs.getInDataMap());
        pickData(env, countApplicationIDsStep);
        countApplicationIDsStep.setInTag(INumberOfRecordsInVector.IN_AnyCollection, env.getPassedData().get(
                IGetDistinctApplicationID.OUT_Result));
        countApplicationIDs.setF_IN_filter((String) countApplicationIDsStep.getInTag(INumberOfRecordsInVector.IN_filter));
        countApplicationIDs.setF_IN_AnyCollection((VectorTable) countApplicationIDsStep
                .getInTag(INumberOfRecordsInVector.IN_AnyCollection));
        countApplicationIDs.process(env);
        countApplicationIDsStep.setOutTags(countApplicationIDs.getOutDataMap());
        passOn(env, countApplicationIDsStep);

        // EndFatom: the microflow's outputs
        ActivityStep endStep = getEndFatom();
        endStep.setInTag("ApplicationIDs", env.getPassedData().get(INumberOfRecordsInVector.IN_AnyCollection));
        endStep.setInTag(INumberOfRecordsInVector.OUT_countofRecords, env.getPassedData().get(
                INumberOfRecordsInVector.OUT_countofRecords));
        StaticMicroFlow.passData(env, endStep);
        state.setFinished(true);
        return endStep;
    }

    /**
     * Passes the data passed to the step, its input tags and its output tags on to the next step.
     */
    private void passOn(BankFusionEnvironment env, ActivityStep step) {
        Map tags = new HashMap();
        if (env.getPassedData() != null) {
            tags.putAll(env.getPassedData());
        }
        tags.putAll(step.getInTags());
        tags.putAll(step.getOutTags());
        ActivityStep link = new ActivityStep(step.getResourceID(), step.getStep(), step.getName());
        link.setInTags(tags);
        StaticMicroFlow.passData(env, link);
    }

    /**
     * The start step, with the microflow's input tag "filter" (no value yet), a user-defined tag.
     */
    public ActivityStep getStartFatom() {
        ActivityStep startStep = new ActivityStep("StartFatom", null, "Start");
        startStep.setInTags(new HashMap());
        startStep.setInTag(INumberOfRecordsInVector.IN_filter, null);
        Map inTagProps = new HashMap();
        inTagProps.put(INumberOfRecordsInVector.IN_filter, userTagProps(INumberOfRecordsInVector.IN_filter,
                "Row type of the rows to count", DataType.STRING, "ATTR_STRING"));
        startStep.setInTagProps(inTagProps);
        return startStep;
    }

    /**
     * The end step; its input tags are the microflow's outputs, ApplicationIDs and countofRecords
     * (no values yet), user-defined tags.
     */
    public ActivityStep getEndFatom() {
        ActivityStep endStep = new ActivityStep("EndFatom", null, "End");
        endStep.setInTags(new HashMap());
        endStep.setInTag("ApplicationIDs", null);
        endStep.setInTag(INumberOfRecordsInVector.OUT_countofRecords, null);
        Map inTagProps = new HashMap();
        inTagProps.put("ApplicationIDs", userTagProps("ApplicationIDs",
                "Distinct application ids of the published artefacts", DataType.VECTOR, "ATTR_COLLECTION"));
        inTagProps.put(INumberOfRecordsInVector.OUT_countofRecords, userTagProps(
                INumberOfRecordsInVector.OUT_countofRecords, "Number of application ids of the row type filter",
                DataType.INTEGER, "ATTR_NUMBER"));
        endStep.setInTagProps(inTagProps);
        return endStep;
    }

    /**
     * The properties of an input tag of the start step that the microflow takes from its caller, or
     * of an input tag of the end step that it gives back: a user-defined tag ("024"), with its name
     * ("004"), description ("003"), data type ("009") and attribute type ("303").
     */
    private static Map userTagProps(String name, String description, DataType dataType, String attributeTypeID) {
        Map props = new HashMap();
        props.put("004", name);
        props.put("003", description);
        props.put("009", dataType);
        props.put("303", attributeTypeID);
        props.put("024", Boolean.TRUE);
        return props;
    }

    public MessageDescriptor getIncomingMsgDescriptor(BankFusionEnvironment env) {
        return null;
    }

    public void pickupSubProcessData(BankFusionEnvironment env, MFState state) {
    }
}
