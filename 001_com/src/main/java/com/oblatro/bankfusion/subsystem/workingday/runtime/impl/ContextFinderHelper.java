package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.IContextFinder;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Value and description of a context provider, context or profile, as listed by the policy
 * manager and the context provider persistence.
 */
public class ContextFinderHelper implements IContextFinder {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String value;

    private String description;

    /**
     * @see com.oblatro.bankfusion.subsystem.workingday.IContextFinder#getValue()
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * An entry given no description of its own is described by its value.
     * 
     * @see com.oblatro.bankfusion.subsystem.workingday.IContextFinder#getDescription()
     */
    public String getDescription() {
        if (description == null) {
            return value;
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
