package com.oblatro.bankfusion.common.service;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * One JMX remote connector entry of the service configuration: the connector server class, the
 * connector protocol (e.g. "rmi") and the port. The node is reached at
 * <code>service:jmx:&lt;type&gt;://&lt;host&gt;:&lt;port&gt;</code>. Two profiles are equal when
 * they have the same type and port.
 */
public class ConnectorProfile {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String connectorClassName;

    private String connectorType;

    private int portID;

    private String confLocation;

    /**
     * Returns the JMX connector server class; it must have the standard
     * <code>(JMXServiceURL, Map, MBeanServer)</code> constructor, as
     * <code>javax.management.remote.rmi.RMIConnectorServer</code> has.
     */
    public String getConnectorClassName() {
        return connectorClassName;
    }

    public void setConnectorClassName(String connectorClassName) {
        this.connectorClassName = connectorClassName;
    }

    /**
     * Returns the connector protocol, e.g. "rmi".
     */
    public String getConnectorType() {
        return connectorType;
    }

    public void setConnectorType(String connectorType) {
        this.connectorType = connectorType;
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
        if (!(obj instanceof ConnectorProfile)) {
            return false;
        }
        final ConnectorProfile other = (ConnectorProfile) obj;
        return portID == other.portID
                && (connectorType == null ? other.connectorType == null : connectorType.equals(other.connectorType));
    }

    public int hashCode() {
        return 31 * portID + (connectorType == null ? 0 : connectorType.hashCode());
    }
}
