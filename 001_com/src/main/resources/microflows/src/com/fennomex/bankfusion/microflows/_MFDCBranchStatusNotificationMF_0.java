package com.fennomex.bankfusion.microflows;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.ActivityGroup;
import com.fennomex.bankfusion.servercommon.microflow.MFState;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity group 0 of microflow DCBranchStatusNotificationMF: StartFatom -> EndFatom.
 */
public class _MFDCBranchStatusNotificationMF_0 extends ActivityGroup {

    public _MFDCBranchStatusNotificationMF_0() {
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
        // StartFatom: the microflow's input, from the data passed to the microflow
        ActivityStep startStep = getStartFatom();
        pickData(env, startStep);
        StaticMicroFlow.passData(env, startStep);

        // EndFatom: the microflow has no outputs
        ActivityStep endStep = getEndFatom();
        StaticMicroFlow.passData(env, endStep);
        state.setFinished(true);
        return endStep;
    }

    /**
     * The start step, with the microflow's input tag DCBranchStatusChange (no value yet), a
     * user-defined tag.
     */
    public ActivityStep getStartFatom() {
        ActivityStep startStep = new ActivityStep("StartFatom", null, "Start");
        startStep.setInTags(new HashMap());
        startStep.setInTag("DCBranchStatusChange", null);
        Map inTagProps = new HashMap();
        inTagProps.put("DCBranchStatusChange", userTagProps("DCBranchStatusChange",
                "The change of the branch's status", DataType.COMPLEX, "ATTR_COMPLEX"));
        startStep.setInTagProps(inTagProps);
        return startStep;
    }

    /**
     * The end step; the microflow gives nothing back, so it has no input tags.
     */
    public ActivityStep getEndFatom() {
        ActivityStep endStep = new ActivityStep("EndFatom", null, "End");
        endStep.setInTags(new HashMap());
        return endStep;
    }

    /**
     * The properties of an input tag of the start step that the microflow takes from its caller: a
     * user-defined tag ("024"), with its name ("004"), description ("003"), data type ("009") and
     * attribute type ("303").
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
