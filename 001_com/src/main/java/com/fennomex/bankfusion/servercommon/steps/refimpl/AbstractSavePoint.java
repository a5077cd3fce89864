package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.DynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Provides common implementations for a rmicroflow step.
 * 
 */
public abstract  class AbstractSavePoint extends DynamicTagHolder implements ISavePoint {

    /**
     * Constructor for the AbstractSavePoint and below is the description;This Fatom is used to persist all the data changes so far of a single microflow for this user session
     */

    public AbstractSavePoint(BankFusionEnvironment env) {
    	
    }
    /**
     * Constructor for the AbstractSavePoint and below is the description;This Fatom is used to persist all the data changes so far of a single microflow for this user session
     */

    public AbstractSavePoint() {
    	
    }

    /**
     * Only passes the environment and step to DynamicTagHolder. An override that skips
     * super.process loses the parent's handling.
     */
    public void process(BankFusionEnvironment env, ActivityStep as) throws BankFusionException {
		super.process(env,as);
	}

}
