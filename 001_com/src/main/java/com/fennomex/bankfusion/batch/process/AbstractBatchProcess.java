/*
 * Re-exposes the subsystem's abstract batch process in this package: both constructors pass their
 * arguments unchanged to the superclass, and the revision string is registered with Tracer once,
 * when the class is initialised.
 */
package com.fennomex.bankfusion.batch.process;

import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.batch.fatom.AbstractPersistableFatomContext;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

/*
 * Subclasses the subsystem AbstractBatchProcess so that the class name in this package stays available.
 */
public abstract class AbstractBatchProcess extends com.oblatro.bankfusion.subsystem.batch.runtime.impl.AbstractBatchProcess {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Subclasses choose between this environment, context and priority form and the
     * persistable-context form below.
     */
    public AbstractBatchProcess(BankFusionEnvironment env, AbstractFatomContext fatomContext, Integer priority) {
        super(env, fatomContext, priority);
    }

    public AbstractBatchProcess(AbstractPersistableFatomContext fatomContext) {
        super(fatomContext);
    }
}
