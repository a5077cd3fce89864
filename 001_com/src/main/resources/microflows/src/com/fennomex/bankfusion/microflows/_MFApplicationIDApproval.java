package com.fennomex.bankfusion.microflows;

import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.factory.StaticMFFactory;
import com.fennomex.bankfusion.servercommon.microflow.ActivityGroup;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;

import java.util.Map;

/**
 * Microflow ApplicationIDApproval (version 1): raises a task for the approval of a user (step
 * RaiseTask, task details from the input tag "TaskDetails") and, once the task has been dealt with
 * and the microflow goes on, lists the distinct application ids of the published artefacts (step
 * GetDistinctApplicationID).
 * <p>
 * Inputs: TaskDetails (TaskDetails, the task to raise; a task that requires parking parks the
 * microflow when it is raised). Outputs: ApplicationIDs (VectorTable, column APPLICATIONID).
 * <p>
 * The flow stops after the task is raised, so it has two activity groups: _MFApplicationIDApproval_0
 * (execution point 0) raises the task, _MFApplicationIDApproval_1 (execution point 1) runs when
 * the microflow goes on. Each group sets the execution point the flow goes on from.
 */
public class _MFApplicationIDApproval extends StaticMicroFlow {

    public _MFApplicationIDApproval() {
        super();
    }

    /**
     * Runs the group of the current execution point; the group sets the next point (0 and finished
     * once the last group ran).
     */
    public Object forward(Map passedData) {
        int executionPoint = getStateObject().getExecutionPoint();
        Object lastStep = executeGroupCode(passedData);
        getStateObject().setLastExecutionPoint(executionPoint);
        return lastStep;
    }

    public ActivityStep getStartFatom(BankFusionEnvironment env) {
        return getGroup(0, env).getStartFatom();
    }

    public ActivityStep getEndFatom(BankFusionEnvironment env) {
        return getGroup(1, env).getEndFatom();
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
