/*
 * Pairs an attribute name with a destination string as a serializable bean whose setters store
 * values unchecked.
 */
package com.oblatro.bankfusion.subsystem.persistence.common.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * Binds one BO attribute to its destination (column) in the data source of a {@link DSNEntry}.
 */
public class BinderItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Both strings start null; nothing here checks that the attribute exists or that the
     * destination is set.
     */
    private String attributeName;

    private String destination;

    /**
     * Defaults to false, so a newly created item counts as not inherited until setInherited(true)
     * is called.
     */
    private boolean inherited;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public boolean isInherited() {
        return inherited;
    }

    public void setInherited(boolean inherited) {
        this.inherited = inherited;
    }
}
