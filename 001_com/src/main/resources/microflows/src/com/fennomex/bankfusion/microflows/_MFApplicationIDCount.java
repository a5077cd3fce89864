package com.fennomex.bankfusion.microflows;

import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.factory.StaticMFFactory;
import com.fennomex.bankfusion.servercommon.microflow.ActivityGroup;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;

import java.util.Map;

/**
 * Microflow ApplicationIDCount (version 1): lists the distinct application ids of the published
 * artefacts (step GetDistinctApplicationID) and counts the rows of that list whose row type is the
 * input tag "filter" (step NumberOfRecordsInVector).
 * <p>
 * Inputs: filter (String, a row type of the table, "D" for data rows). Outputs: ApplicationIDs
 * (VectorTable, column APPLICATIONID), countofRecords (Integer).
 * <p>
 * The flow has no user interface, so all of it is the one activity group _MFApplicationIDCount_0,
 * run from execution point 0.
 */
public class _MFApplicationIDCount extends StaticMicroFlow {

    public _MFApplicationIDCount() {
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
