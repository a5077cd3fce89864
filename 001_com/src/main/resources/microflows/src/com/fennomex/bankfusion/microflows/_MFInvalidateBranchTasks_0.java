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
import com.fennomex.bankfusion.steps.refimpl.IInvalidateTasksOfBranch;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity group 0 of microflow InvalidateBranchTasks: StartFatom -> InvalidateTasks
 * (InvalidateTasksOfBranch) -> EndFatom.
 */
public class _MFInvalidateBranchTasks_0 extends ActivityGroup {

    public _MFInvalidateBranchTasks_0() {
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

        // InvalidateTasks: InvalidateTasksOfBranch, BranchSortCode <- Start.BranchSortCode,
        // ZoneSystemPrefix <- Start.ZoneSystemPrefix
        IInvalidateTasksOfBranch invalidateTasks = (IInvalidateTasksOfBranch) repository.getActivityStep(
                "InvalidateTasksOfBranch", env);
        ActivityStep invalidateTasksStep = new ActivityStep("InvalidateTasksOfBranch", invalidateTasks,
                "InvalidateTasks");
        invalidateTasksStep.setInTags(invalidateTasks.getInDataMap());
        pickData(env, invalidateTasksStep);
        invalidateTasks.setF_IN_BranchSortCode((String) invalidateTasksStep
                .getInTag(IInvalidateTasksOfBranch.IN_BranchSortCode));
        invalidateTasks.setF_IN_ZoneSystemPrefix((String) invalidateTasksStep
                .getInTag(IInvalidateTasksOfBranch.IN_ZoneSystemPrefix));
        invalidateTasks.process(env);

        // EndFatom: the microflow has no outputs
        ActivityStep endStep = getEndFatom();
        StaticMicroFlow.passData(env, endStep);
        state.setFinished(true);
        return endStep;
    }

    /**
     * The start step, with the microflow's input tags BranchSortCode and ZoneSystemPrefix (no values
     * yet), user-defined tags.
     */
    public ActivityStep getStartFatom() {
        ActivityStep startStep = new ActivityStep("StartFatom", null, "Start");
        startStep.setInTags(new HashMap());
        startStep.setInTag(IInvalidateTasksOfBranch.IN_BranchSortCode, null);
        startStep.setInTag(IInvalidateTasksOfBranch.IN_ZoneSystemPrefix, null);
        Map inTagProps = new HashMap();
        inTagProps.put(IInvalidateTasksOfBranch.IN_BranchSortCode, userTagProps(
                IInvalidateTasksOfBranch.IN_BranchSortCode, "Sort code of the branch", DataType.STRING, "ATTR_STRING"));
        inTagProps.put(IInvalidateTasksOfBranch.IN_ZoneSystemPrefix, userTagProps(
                IInvalidateTasksOfBranch.IN_ZoneSystemPrefix, "Zone of the branch", DataType.STRING, "ATTR_STRING"));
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
