package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

/**
 * Prepares the wrapped form of a micro-flow for publishing and for analysis of what would be
 * published.
 */
public final class PublishHelper {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private PublishHelper() {
    }

    /**
     * Returns a detached deep copy of the micro-flow wrapper, so that the diagram it was made from
     * is not changed by what is done with the copy. Every step of the copy (property "039") and
     * every step's activity step (property "023") is a MetaDataWrapper holding the same properties.
     * 
     * @param bpWrapper
     *            the micro-flow, with its steps under "039"
     * @return the copy
     */
    public static Wrapper prepareForPublish(Wrapper bpWrapper) {
        Wrapper copy;
        try {
            copy = BPDUtil.getClone(bpWrapper);
        } catch (Exception e) {
            throw new BankFusionException(e);
        }
        List steps = (List) copy.getProperty("039"); //$NON-NLS-1$
        if (steps != null) {
            for (int i = 0; i < steps.size(); i++) {
                MetaDataWrapper step = asMetaDataWrapper((Wrapper) steps.get(i));
                Object fatom = step.getProperty("023"); //$NON-NLS-1$
                if (fatom instanceof Wrapper) {
                    step.setProperty("023", asMetaDataWrapper((Wrapper) fatom)); //$NON-NLS-1$
                }
                steps.set(i, step);
            }
        }
        return copy;
    }

    private static MetaDataWrapper asMetaDataWrapper(Wrapper wrapper) {
        if (wrapper instanceof MetaDataWrapper) {
            return (MetaDataWrapper) wrapper;
        }
        MetaDataWrapper result = new MetaDataWrapper();
        result.getMetaData().putAll(wrapper.getMetaData());
        return result;
    }
}
