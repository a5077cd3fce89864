package com.fennomex.bankfusion.batch.process;

import com.fennomex.bankfusion.utils.Tracer;

/*
 * Subclasses the subsystem AbstractProcessAccumulator so that the class name in this package stays available.
 */
public abstract class AbstractProcessAccumulator extends com.oblatro.bankfusion.subsystem.batch.runtime.impl.AbstractProcessAccumulator {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    public AbstractProcessAccumulator() {
        super();
    }

    public AbstractProcessAccumulator(Object[] originalParameters) {
        super(originalParameters);
    }

    /**
     * Java picks an overload by the argument's declared type. A call whose argument is typed as
     * the subsystem accumulator lands here and merges nothing.
     */
    @Override
    public void addAccumulatorForMerging(com.oblatro.bankfusion.subsystem.batch.runtime.impl.AbstractProcessAccumulator accumulatorsToMerge) {
        // not required: subclasses implement the overload taking this package's accumulator type.
    }

    /**
     * Subclasses do the actual merge in this overload.
     */
    public abstract void addAccumulatorForMerging(AbstractProcessAccumulator accumulatorsToMerge);

}
