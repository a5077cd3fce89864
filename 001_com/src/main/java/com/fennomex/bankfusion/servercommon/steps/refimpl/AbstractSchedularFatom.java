package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.DynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Provides common implementations for a rmicroflow step.
 * 
 */
public abstract  class AbstractSchedularFatom extends DynamicTagHolder implements ISchedularFatom {

    /**
     * Constructor for the AbstractSchedularFatom and below is the description;This generic fatom does exactly what a TextInput inputType of DateTime field does. So just keep using a string input but set the base domain inputType as DateTime. When doing a data reveal this Fatom will execute dynamically and inject what is requested. Best used when static dates are not acceptable but rather relative dates are required
     */

    public AbstractSchedularFatom(BankFusionEnvironment env) {
    	
    }
    /**
     * Constructor for the AbstractSchedularFatom and below is the description;This generic fatom does exactly what a TextInput inputType of DateTime field does. So just keep using a string input but set the base domain inputType as DateTime. When doing a data reveal this Fatom will execute dynamically and inject what is requested. Best used when static dates are not acceptable but rather relative dates are required
     */

    public AbstractSchedularFatom() {
    	
    }

    /**
     * Adds nothing of its own; DynamicTagHolder handles the given environment and step. This class
     * declares no f_IN_ or f_OUT_ fields, so it builds no data maps.
     */
    public void process(BankFusionEnvironment env, ActivityStep as) throws BankFusionException {
		super.process(env,as);
	}

}
