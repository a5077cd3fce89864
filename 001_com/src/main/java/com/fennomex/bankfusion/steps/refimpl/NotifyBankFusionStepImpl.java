/*
 * Hands a notify-supervisors payload on to another microflow. When the input names a notify
 * microflow, the step runs it with the whole payload under the key "NotificationInputPayload",
 * using the environment held by the current thread. With no name, or an empty one, the step does
 * nothing.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.NotifySupervisors;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.BankFusionThreadLocalWrapper;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuterWrapper;

import java.util.HashMap;
import java.util.Map;

public class NotifyBankFusionStepImpl extends AbstractNotifyBankFusion {

	/**
	 * constructor
	 */
	public NotifyBankFusionStepImpl() {
		super();
	}

	/**
	 * Constructor
	 */
    public  NotifyBankFusionStepImpl(BankFusionEnvironment env) {
    }
    
    /** 
     * Implementation of the step.
     * 
     * @param BankFusionEnvironment env
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	
    	NotifySupervisors notifySupervisors = getF_IN_NotifySupervisors();
    	String bfNotifyMicroFlowName = notifySupervisors.getBfNotifyMicroFlowName();
    	
    	// Both null and "" skip the call, so no microflow run is attempted for a blank name.
    	if (null != bfNotifyMicroFlowName && !bfNotifyMicroFlowName.equals("")) {
    		Map<String, Object> input = new HashMap<String, Object>();
    		input.put("NotificationInputPayload", notifySupervisors);

			MFExecuterWrapper mfExec = new MFExecuterWrapper();
			BankFusionThreadLocalWrapper bfThreadLocal = new BankFusionThreadLocalWrapper();
			// The environment passed in as env is not used here; the one held by the current
			// thread is passed instead.
			mfExec.executeMF(bfNotifyMicroFlowName, bfThreadLocal.getBankFusionEnvironment(), input, true);
    	}
    }
}
