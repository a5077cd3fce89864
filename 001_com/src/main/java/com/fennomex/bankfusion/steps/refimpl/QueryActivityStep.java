/*
 * Thin query step over QueryConnector. process delegates unchanged to the connector. The two
 * getters read the "result" and "NOOFROWS" entries from the connector's output tags, and the
 * second casts its entry to Integer.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.QueryConnector;

public class QueryActivityStep extends QueryConnector implements IQueryActivityStep {

    public QueryActivityStep(BankFusionEnvironment bfe) {
        super(bfe);

    }

    @Override
    public void process(BankFusionEnvironment env, ActivityStep activityStep)
            throws BankFusionException {
        super.process(env, activityStep);
    }

    @Override
    public Object getF_OUT_Result() {

        return this.getOutputTags().get("result");
    }

    public Integer getF_OUT_NUMBEROFROWS() {

        return (Integer) this.getOutputTags().get("NOOFROWS");
    }

}
