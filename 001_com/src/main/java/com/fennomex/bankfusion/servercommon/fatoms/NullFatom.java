package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractNullFatom;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * This is a microflow activity to be used in situations where no particular
 * operation is needed in a condition or an if-else step.
 * 
 */
public class NullFatom extends AbstractNullFatom {

    public static final String cvsRevision = "$Revision: 1.3 $";
    private static final transient Log     logger      = LogFactory
                                                               .getLog(NullFatom.class
                                                                       .getName());

    static {
        Tracer.register(cvsRevision);
    }

    public NullFatom() {
    }

    public NullFatom(BankFusionEnvironment env) {
    }

    /**
     * The method serves to propagate the 'process()' to AbstractNullFatom
     * 
     * @param env
     */
    public void process(BankFusionEnvironment env) {
        // The environment is ignored, so both entry points behave the same.
        process();
    }

    /**
     * This method is useful be used in situations where no particular operation
     * is needed in a condition or an If-else activity step
     */
    public void process() {
        // Writing a debug line is the only effect. The step changes no state, so it can sit in any
        // branch that needs no operation.
        if (logger.isDebugEnabled())
            logger
                    .debug(new StringBuilder("DEBUG ")
                            .append(NullFatom.class.getName()).toString());
    }

}
