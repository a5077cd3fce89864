package com.oblatro.bankfusion.common.service;

import com.fennomex.bankfusion.services.Service;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * One service entry of the service configuration (service.xml): the name the service is looked
 * up by and the class that implements it. Once the service manager has started, the profile also
 * holds the running service object. Two profiles are equal when they name the same service, so a
 * configuration read from another location can replace the entry.
 */
public class ServiceProfile {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String serviceName;

    private String serviceClassName;

    private String confLocation;

    private transient Service serviceReference;

    /**
     * Creates an empty profile (filled in from service.xml).
     */
    public ServiceProfile() {
    }

    /**
     * Creates the profile of the named service, e.g. to look a service up in the service list by
     * its name (profiles are equal when their names are).
     */
    public ServiceProfile(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Returns the fully qualified name of the class implementing the service; it must have a
     * public no-argument constructor.
     */
    public String getServiceClassName() {
        return serviceClassName;
    }

    public void setServiceClassName(String serviceClassName) {
        this.serviceClassName = serviceClassName;
    }

    /**
     * Returns where this entry was loaded from (for logging).
     */
    public String getConfLocation() {
        return confLocation;
    }

    public void setConfLocation(String confLocation) {
        this.confLocation = confLocation;
    }

    /**
     * Returns the service object, or null before the service manager has created it.
     */
    public Service getServiceReference() {
        return serviceReference;
    }

    public void setServiceReference(Service serviceReference) {
        this.serviceReference = serviceReference;
    }

    /**
     * Profiles are equal when their service names are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceProfile)) {
            return false;
        }
        final String otherName = ((ServiceProfile) obj).serviceName;
        return serviceName == null ? otherName == null : serviceName.equals(otherName);
    }

    public int hashCode() {
        return serviceName == null ? 0 : serviceName.hashCode();
    }

    public String toString() {
        return "ServiceProfile ( serviceName: " + serviceName + ", serviceClassName: " + serviceClassName
                + ", confLocation: " + confLocation + " )";
    }
}
