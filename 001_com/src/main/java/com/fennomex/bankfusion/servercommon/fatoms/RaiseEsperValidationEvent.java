/*
 * Runs as a step on the abstract Esper validation event base class; the constructor passes the
 * supplied environment straight up to that base.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractRaiseEsperValidationEvent;

public class RaiseEsperValidationEvent extends AbstractRaiseEsperValidationEvent {

	public RaiseEsperValidationEvent(BankFusionEnvironment env) {
		super(env);
		
	}

	
	public void process(BankFusionEnvironment env) throws BankFusionException {
		

	}

}
