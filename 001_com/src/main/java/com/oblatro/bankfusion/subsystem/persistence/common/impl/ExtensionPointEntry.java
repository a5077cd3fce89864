/*
 * Describes an extension point as a serializable bean of three strings and an inherited flag. Each
 * is read and written through plain accessors, with no validation and no derived state.
 */
package com.oblatro.bankfusion.subsystem.persistence.common.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * An extension point of a BO definition: its name, implementing class and description.
 */
public class ExtensionPointEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String name;

    /**
     * Held only as a name string; this class neither loads nor checks the class it names.
     */
    private String className;

    private String description;

    /**
     * False by default, so a new entry counts as not inherited until setInherited(true) is called.
     */
    private boolean inherited;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isInherited() {
        return inherited;
    }

    public void setInherited(boolean inherited) {
        this.inherited = inherited;
    }
}
