package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Abstract base with no dataslots. Both constructors and process are empty, so everything the step
 * does comes from the subclass.
 */
public abstract class AbstractPersistDataForSynchronization
    implements
    IPersistDataForSynchronization
 {


    /**
     * Constructor for the abstract class taking the microflow environment;
     * only called from a concrete descendant.
     */
    public AbstractPersistDataForSynchronization(BankFusionEnvironment bankfusionenvironment) {
		
    }
	
	/**
	 * This is the default constructor for the abstract class and is only called from
	 * a concrete descendant.
	 */
	public AbstractPersistDataForSynchronization() {
		
	}

    /**
     * This method makes the microflow environment available to the step.
     * Concrete implementations must override this method in order to access
     * any special classes such as event log, report and document objects.
     *
     */
    public void process(BankFusionEnvironment bankfusionenvironment)
        throws BankFusionException {

    }

}
