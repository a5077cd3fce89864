/*
 * Declares the rollback fatom without adding any processing of its own, so its behavior comes from
 * AbstractRollbackTransactionFatom. When the class loads, it registers its revision string with
 * Tracer.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractRollbackTransactionFatom;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Fatom to rollback the current transaction
 */
public class RollbackTransactionFatom extends AbstractRollbackTransactionFatom {
    public static final String cvsRevision = "$Revision: 1.3 $";
    private static final long serialVersionUID = 3574891525987804950L;

    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * Constructor
     */
    public RollbackTransactionFatom() {
        super();
    }

    /**
     * Constructor 
     * 
     * @param env
     *            current environment
     */
    public RollbackTransactionFatom(BankFusionEnvironment env) {
        super();
    }
}
