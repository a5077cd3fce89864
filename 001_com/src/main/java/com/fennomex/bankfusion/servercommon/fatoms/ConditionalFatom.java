package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractConditionalFatom;
import com.fennomex.bankfusion.utils.Tracer;

public class ConditionalFatom extends AbstractConditionalFatom {
    public static final String cvsRevision = "$Revision: 1.3 $";
    static  {
        Tracer.register(cvsRevision);
    }
    
	public ConditionalFatom(BankFusionEnvironment env) {
	}

	public ConditionalFatom() {
	}
    
    @Override
    public void process(BankFusionEnvironment env) {
         process();
    }
    
    /**
     * This method must be overridden to provided behavior for the conditional.
     * A conditional fatom does not have access to the environment and therefore
     * cannot participate in transactions.
     */
    public void process() {
    }
}
