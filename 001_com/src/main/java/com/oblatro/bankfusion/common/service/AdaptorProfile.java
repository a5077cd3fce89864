package com.oblatro.bankfusion.common.service;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * One JMX protocol adaptor entry of the service configuration: the adaptor class (an MBean with a
 * <code>Port</code> attribute and a <code>start</code> operation, such as an HTML adaptor) and the
 * port it listens on. Two profiles are equal when they name the same class and port.
 */
public class AdaptorProfile {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String adaptorClassName;

    private int portID;

    private String confLocation;

    public String getAdaptorClassName() {
        return adaptorClassName;
    }

    public void setAdaptorClassName(String adaptorClassName) {
        this.adaptorClassName = adaptorClassName;
    }

    public int getPortID() {
        return portID;
    }

    public void setPortID(int portID) {
        this.portID = portID;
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdaptorProfile)) {
            return false;
        }
        final AdaptorProfile other = (AdaptorProfile) obj;
        return portID == other.portID
                && (adaptorClassName == null ? other.adaptorClassName == null : adaptorClassName
                        .equals(other.adaptorClassName));
    }

    public int hashCode() {
        return 31 * portID + (adaptorClassName == null ? 0 : adaptorClassName.hashCode());
    }
}
