package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.DynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Provides common implementations for a rmicroflow step.
 * 
 */
public abstract  class AbstractStartFatom extends DynamicTagHolder implements IStartFatom {

    /**
     * Constructor for the AbstractStartFatom and below is the description;This Fatom is used as a Starting point of any microflow. Since BankFusion is an inherently asynchronous system, it is not necessary to start at the beginning of the microflow. However this having a single starting point for a microflow makes the development easier
     */

    public AbstractStartFatom(BankFusionEnvironment env) {
    	
    }
    /**
     * Constructor for the AbstractStartFatom and below is the description;This Fatom is used as a Starting point of any microflow. Since BankFusion is an inherently asynchronous system, it is not necessary to start at the beginning of the microflow. However this having a single starting point for a microflow makes the development easier
     */

    public AbstractStartFatom() {
    	
    }

    /**
     * Adds no behaviour and passes the environment and step straight to DynamicTagHolder. An
     * override that skips super.process loses the parent's handling.
     */
    public void process(BankFusionEnvironment env, ActivityStep as) throws BankFusionException {
		super.process(env,as);
	}

}
