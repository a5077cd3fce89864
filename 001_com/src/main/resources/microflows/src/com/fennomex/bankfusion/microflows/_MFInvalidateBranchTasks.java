package com.fennomex.bankfusion.microflows;

import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.factory.StaticMFFactory;
import com.fennomex.bankfusion.servercommon.microflow.ActivityGroup;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;

import java.util.Map;

/**
 * Microflow InvalidateBranchTasks (version 1): marks the task messages sent to the task groups of a
 * branch, and their recipients, as Invalidated (step InvalidateTasksOfBranch). The data centre's
 * branch ping runs it when a branch goes offline, the step UpdateBranchStatus for each branch it
 * updates.
 * <p>
 * Inputs: BranchSortCode (String, the branch's sort code), ZoneSystemPrefix (String, its zone). No
 * outputs.
 * <p>
 * The flow has no user interface, so all of it is the one activity group
 * _MFInvalidateBranchTasks_0, run from execution point 0.
 */
public class _MFInvalidateBranchTasks extends StaticMicroFlow {

    public _MFInvalidateBranchTasks() {
        super();
    }

    /**
     * Runs the group of the current execution point and ends the flow: the flow is finished and
     * back at point 0, so the microflow manager marks the returned end step as terminating.
     */
    public Object forward(Map passedData) {
        Object lastStep = executeGroupCode(passedData);
        getStateObject().setLastExecutionPoint(getStateObject().getExecutionPoint());
        getStateObject().setExecutionPoint(0);
        getStateObject().setFinished(true);
        return lastStep;
    }

    public ActivityStep getStartFatom(BankFusionEnvironment env) {
        return getGroup(0, env).getStartFatom();
    }

    public ActivityStep getEndFatom(BankFusionEnvironment env) {
        return getGroup(0, env).getEndFatom();
    }

    public long getVersion() {
        return 1L;
    }

    /**
     * The activity group of an execution point, as the runtime finds it (by the name the flow gives
     * the group of that point, through the repository's class loader).
     */
    private ActivityGroup getGroup(int executionPoint, BankFusionEnvironment env) {
        return new StaticMFFactory().getStaticGroup(determineActivityGroupName(executionPoint), env);
    }
}
