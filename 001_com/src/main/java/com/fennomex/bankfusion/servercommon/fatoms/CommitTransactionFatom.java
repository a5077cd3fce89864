/*
 * Defines the commit step, whose work is all in the superclass; this class only registers its
 * revision string with Tracer when the class loads and supplies two constructors.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractCommitTransactionFatom;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * <p>
 * Commits the current unit of work.
 */
public class CommitTransactionFatom extends AbstractCommitTransactionFatom {

    public static final String cvsRevision = "$Revision: 1.3 $";
    private static final long serialVersionUID = 3574891525987804950L;


    static {
        Tracer.register(cvsRevision);
    }

    public CommitTransactionFatom() {
        super();
    }

	/**
	 * The environment argument is ignored; both constructors call the no-argument superclass
	 * constructor.
	 */
	public CommitTransactionFatom(BankFusionEnvironment env) {
		super();
	}
}
