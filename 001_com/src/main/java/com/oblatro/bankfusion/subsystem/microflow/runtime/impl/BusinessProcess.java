/*
 * Adapts the reference business process to activity steps. After the inherited processing runs, it
 * copies the resulting input and output tags, and their properties, onto the step.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractBusinessProcess;
import com.fennomex.bankfusion.utils.Tracer;

public class BusinessProcess extends AbstractBusinessProcess{
	
	public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$
	
	static {
        Tracer.register(cvsRevision);
    }
	
	public BusinessProcess(BankFusionEnvironment env) {
        super(env);        
    }
	
	public BusinessProcess() {     
    }

	/**
	 * The environment argument is ignored; both overloads end in the same single-argument
	 * processing.
	 */
	public void process(BankFusionEnvironment env, ActivityStep activityStep) {
		process(activityStep);
	}
	
	public void process(ActivityStep activityStep){
        super.process(activityStep);
        activityStep.setInTags(getInputTags());
        activityStep.setOutTags(getOutputTags());
        activityStep.setInTagProps(getInTagProps());
        activityStep.setOutTagProps(getOutTagProps());
	}

}
