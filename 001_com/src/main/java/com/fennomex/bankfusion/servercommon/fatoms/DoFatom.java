/*
 * Performs no work of its own: the environment-taking process only delegates to the no-argument
 * process, which is empty.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractDoFatom;
import com.fennomex.bankfusion.utils.Tracer;

@SuppressWarnings("serial")
public class DoFatom extends AbstractDoFatom {

    /**
     * Registered with Tracer when the class loads.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }

    /**
	 * Constructor
	 */
    public DoFatom(
            BankFusionEnvironment env) {
    }

    public DoFatom() {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) {
        process();
    }

    /**
     * Empty body, so running this step changes nothing.
     */
    public void process() {

    }
}
