package com.fennomex.bankfusion.conversion.core;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Base class of the convertors: keeps the configured parameters and the dirty flag, which a
 * subclass sets through setIsDirty whenever its convert changed the object.
 */
public abstract class ConvertorImpl implements Convertor {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /** The structured parameters from the convertor's configuration, or null if none were set. */
    protected Map complexParameters;

    /** The simple parameters from the convertor's configuration, or null if none were set. */
    protected Map simpleParameters;

    private boolean dirty = false;

    /**
     * @see com.fennomex.bankfusion.conversion.core.Convertor#isDirty()
     */
    public boolean isDirty() {
        return dirty;
    }

    /**
     * Records whether the conversion changed anything. The flag keeps its value until it is set
     * again, so a subclass that sets it only on change must clear it at the start of convert.
     */
    public void setIsDirty(boolean isDirty) {
        dirty = isDirty;
    }

    /**
     * @see com.fennomex.bankfusion.conversion.core.Convertor#setComplexParameters(java.util.Map)
     */
    public void setComplexParameters(Map parameters) {
        complexParameters = parameters;
    }

    /**
     * @see com.fennomex.bankfusion.conversion.core.Convertor#setSimpleParameter(java.util.Map)
     */
    public void setSimpleParameter(Map parameters) {
        simpleParameters = parameters;
    }
}
