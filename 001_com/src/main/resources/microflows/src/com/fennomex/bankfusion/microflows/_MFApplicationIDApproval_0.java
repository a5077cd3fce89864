package com.fennomex.bankfusion.microflows;

import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.ActivityGroup;
import com.fennomex.bankfusion.servercommon.microflow.MFState;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.IRaiseTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity group 0 of microflow ApplicationIDApproval: StartFatom -> RaiseApproval (RaiseTask). The
 * flow then waits at execution point 1 for the task to be dealt with.
 */
public class _MFApplicationIDApproval_0 extends ActivityGroup {

    public _MFApplicationIDApproval_0() {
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

        // StartFatom: the microflow's inputs, from the data passed to the microflow. The request's
        // data keeps them, as a parked microflow keeps that data: when the task has been dealt with,
        // the microflow is unparked at this group (its current step) with no data passed.
        ActivityStep startStep = getStartFatom();
        if (env.getPassedData() == null) {
            env.setPassedData(env.getData());
        } else {
            env.getData().putAll(env.getPassedData());
        }
        pickData(env, startStep);
        StaticMicroFlow.passData(env, startStep);

        // RaiseApproval: RaiseTask, TaskDetails <- Start.TaskDetails
        IRaiseTask raiseApproval = (IRaiseTask) repository.getActivityStep("RaiseTask", env);
        ActivityStep raiseApprovalStep = new ActivityStep("RaiseTask", raiseApproval, "RaiseApproval");
        raiseApprovalStep.setInTags(raiseApproval.getInDataMap());
        pickData(env, raiseApprovalStep);
        raiseApproval.setF_IN_TaskDetails((TaskDetails) raiseApprovalStep.getInTag(IRaiseTask.IN_TaskDetails));
        raiseApproval.setF_IN_PayLoad(raiseApprovalStep.getInTag(IRaiseTask.IN_PayLoad));
        raiseApproval.process(env);
        StaticMicroFlow.passData(env, raiseApprovalStep);

        // the flow goes on from execution point 1; the group needs no user, so when it runs again on
        // unparking the flow goes straight on there
        state.setFinished(true);
        state.setExecutionPoint(1);
        return raiseApprovalStep;
    }

    /**
     * The start step, with the microflow's input tag "TaskDetails" (no value yet), a user-defined
     * tag.
     */
    public ActivityStep getStartFatom() {
        ActivityStep startStep = new ActivityStep("StartFatom", null, "Start");
        startStep.setInTags(new HashMap());
        startStep.setInTag(IRaiseTask.IN_TaskDetails, null);
        Map inTagProps = new HashMap();
        inTagProps.put(IRaiseTask.IN_TaskDetails, userTagProps(IRaiseTask.IN_TaskDetails, "The task to raise",
                DataType.COMPLEX, "ATTR_COMPLEX"));
        startStep.setInTagProps(inTagProps);
        return startStep;
    }

    public ActivityStep getEndFatom() {
        return null;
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
