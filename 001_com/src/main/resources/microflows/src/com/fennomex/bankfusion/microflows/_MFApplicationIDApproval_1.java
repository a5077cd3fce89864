package com.fennomex.bankfusion.microflows;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.ActivityGroup;
import com.fennomex.bankfusion.servercommon.microflow.MFState;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.IGetDistinctApplicationID;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity group 1 of microflow ApplicationIDApproval, run when the microflow goes on after the
 * task: GetApplicationIDs (GetDistinctApplicationID) -> EndFatom. The flow is then finished.
 */
public class _MFApplicationIDApproval_1 extends ActivityGroup {

    public _MFApplicationIDApproval_1() {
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

        // EndFatom: the microflow's outputs, ApplicationIDs <- GetApplicationIDs.Result
        ActivityStep endStep = getEndFatom();
        endStep.setInTag("ApplicationIDs", getApplicationIDsStep.getOutTags().get(IGetDistinctApplicationID.OUT_Result));
        StaticMicroFlow.passData(env, endStep);
        state.setFinished(true);
        state.setExecutionPoint(0);
        return endStep;
    }

    public ActivityStep getStartFatom() {
        return null;
    }

    /**
     * The end step; its input tag ApplicationIDs (no value yet) is the microflow's output, a
     * user-defined tag.
     */
    public ActivityStep getEndFatom() {
        ActivityStep endStep = new ActivityStep("EndFatom", null, "End");
        endStep.setInTags(new HashMap());
        endStep.setInTag("ApplicationIDs", null);
        Map inTagProps = new HashMap();
        inTagProps.put("ApplicationIDs", userTagProps("ApplicationIDs",
                "Distinct application ids of the published artefacts", DataType.VECTOR, "ATTR_COLLECTION"));
        endStep.setInTagProps(inTagProps);
        return endStep;
    }

    /**
     * The properties of an input tag of the end step that the microflow gives back: a user-defined
     * tag ("024"), with its name ("004"), description ("003"), data type ("009") and attribute type
     * ("303").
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
