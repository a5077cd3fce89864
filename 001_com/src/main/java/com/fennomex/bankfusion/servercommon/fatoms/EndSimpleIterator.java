/*
 * Does nothing when processed: the environment-taking process delegates to an empty no-argument
 * process. Its only other action is registering its revision string with Tracer when the class
 * loads.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractEndSimpleIterator;
import com.fennomex.bankfusion.utils.Tracer;

public class EndSimpleIterator extends AbstractEndSimpleIterator {

    private static final long serialVersionUID = 12345l;

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public EndSimpleIterator(
            BankFusionEnvironment env) {
    }

    public EndSimpleIterator() {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) {
        process();
    }

    /**
     * Empty body, so the step has no effect.
     */
    public void process() {

    }

}
