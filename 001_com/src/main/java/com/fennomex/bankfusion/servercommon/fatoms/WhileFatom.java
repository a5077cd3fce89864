/*
 * Both process overloads do nothing in this class; the environment variant only delegates to the
 * empty no-argument one.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractWhileFatom;
import com.fennomex.bankfusion.utils.Tracer;

public class WhileFatom extends AbstractWhileFatom {
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }
    
    public WhileFatom() {
        super();
    }
    
    public WhileFatom(BankFusionEnvironment env) {
        super();
    }
    
    public void process() {
    }

	public void process(BankFusionEnvironment env) {
		// env is discarded, so calls with and without an environment behave the same.
		process();
	}

}
