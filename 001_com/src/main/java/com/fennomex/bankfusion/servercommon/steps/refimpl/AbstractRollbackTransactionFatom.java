package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Provides common implementations for a rmicroflow step.
 * 
 */
public abstract  class AbstractRollbackTransactionFatom implements IRollbackTransactionFatom {

    /**
     * Constructor for the AbstractRollbackTransactionFatom and below is the description;This Fatom can be used to rollback a transaction if any exception occurs
     */

    public AbstractRollbackTransactionFatom(BankFusionEnvironment env) {
    	
    }
    /**
     * Constructor for the AbstractRollbackTransactionFatom and below is the description;This Fatom can be used to rollback a transaction if any exception occurs
     */

    public AbstractRollbackTransactionFatom() {
    	
    }

    /**
     * Empty by default, so no rollback happens unless a subclass overrides it. Unlike the
     * DynamicTagHolder steps, it takes no ActivityStep.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
		// Extend me
	}

}
