/*
 * Concrete begin-transaction fatom with no behaviour of its own: both constructors pass straight
 * through to AbstractBeginTransactionFatom, and the class registers its revision with Tracer when
 * loaded.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractBeginTransactionFatom;
import com.fennomex.bankfusion.utils.Tracer;

public class BeginTransactionFatom extends AbstractBeginTransactionFatom {

	public static final String cvsRevision = "$Revision: 1.4 $";

	private static final long serialVersionUID = 3574891525987804950L;

	static {
		Tracer.register(cvsRevision);
	}
	
	public BeginTransactionFatom() {
		super();
	}
	
	public BeginTransactionFatom(BankFusionEnvironment env) {
		super(env);
	}

}
