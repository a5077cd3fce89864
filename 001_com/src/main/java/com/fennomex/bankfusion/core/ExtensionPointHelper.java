package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * Describes an extension point of an activity step, business object or feature: the name it is
 * registered under (an id such as "131" or a plain name), the class implementing it and a
 * description.
 */
public class ExtensionPointHelper implements Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String name;

    private String className;

    private String description;

    /**
     * @param name
     *            name (or id) of the extension point
     * @param className
     *            name of the class implementing it
     * @param description
     *            description of the extension point
     */
    public ExtensionPointHelper(String name, String className, String description) {
        this.name = name;
        this.className = className;
        this.description = description;
    }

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
}
