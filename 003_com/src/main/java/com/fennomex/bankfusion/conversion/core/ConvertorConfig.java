package com.fennomex.bankfusion.conversion.core;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Map;

/**
 * The configuration of one convertor within an upgrade: the class to instantiate and the
 * parameters handed to it before it runs.
 */
public class ConvertorConfig implements Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String className;

    private Map simpleParameters;

    private Map structuredParameters;

    /**
     * @return the fully qualified name of the Convertor class
     */
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * @return the simple (name to value) parameters, or null if there are none
     */
    public Map getSimpleParameters() {
        return simpleParameters;
    }

    public void setSimpleParameters(Map simpleParameters) {
        this.simpleParameters = simpleParameters;
    }

    /**
     * @return the structured parameters, or null if there are none
     */
    public Map getStructuredParameters() {
        return structuredParameters;
    }

    public void setStructuredParameters(Map structuredParameters) {
        this.structuredParameters = structuredParameters;
    }
}
