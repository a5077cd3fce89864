/*
 * Plain holder for two class names, a business-information class and a framework-information
 * class, set and read through getters and setters without any checks.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

public class BusinessInformationRegistry {

    public final static String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Null until setBusinessInfoClassName is called, then holds the string exactly as given.
     */
    private String businessInfoClassName;

    private String frameworkInfoClassName;

    public BusinessInformationRegistry() {
        super();
    }

    public String getBusinessInfoClassName() {
        return businessInfoClassName;
    }

    public void setBusinessInfoClassName(String theBusinessInfoClassName) {
        this.businessInfoClassName = theBusinessInfoClassName;
    }

    public String getFrameworkInfoClassName() {
        return this.frameworkInfoClassName;
    }

    public void setFrameworkInfoClassName(String theFrameworkInfoClassName) {
        this.frameworkInfoClassName = theFrameworkInfoClassName;
    }
}
