package com.fennomex.bankfusion.bo.config;

import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * Describes one finder method of a BO at run time: its name, its parameters (names and classes,
 * paired by index) and whether it returns several rows.
 * <p>
 * Without a method class name the finder is an instance method of the BO itself. With one, the
 * finder is a static method of that class.
 */
public class RuntimeBOMethod implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String name;

    private String methodClassName;

    private String[] paramNames = new String[0];

    private Class[] paramClasses = new Class[0];

    private boolean returningVector;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the fully qualified name of the class holding a static finder, or null for a finder
     *         of the BO itself
     */
    public String getMethodClassName() {
        return methodClassName;
    }

    public void setMethodClassName(String methodClassName) {
        this.methodClassName = methodClassName;
    }

    /**
     * Loads the class named by the method class name.
     * 
     * @return the class, or null when no method class name is set
     */
    public Class getMethodClass() {
        if (methodClassName == null) {
            return null;
        }
        return BankFusionClassLoader.forName(methodClassName);
    }

    public String[] getParamNames() {
        return paramNames;
    }

    public void setParamNames(String[] paramNames) {
        this.paramNames = paramNames;
    }

    public Class[] getParamClasses() {
        return paramClasses;
    }

    public void setParamClasses(Class[] paramClasses) {
        this.paramClasses = paramClasses;
    }

    public boolean isReturningVector() {
        return returningVector;
    }

    public void setReturningVector(boolean returningVector) {
        this.returningVector = returningVector;
    }
}
