/*
 * Adds no behaviour beyond its base class. It only registers its revision string with Tracer when
 * the class loads.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractEndComplexIterator;
import com.fennomex.bankfusion.utils.Tracer;

public class EndComplexIterator extends AbstractEndComplexIterator {

    private static final long serialVersionUID = 12345l;

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The environment argument is ignored, and the base no-argument constructor runs implicitly.
     */
    public EndComplexIterator(
            BankFusionEnvironment env) {
    }

    public EndComplexIterator() {
        super();
    }

}
