/*
 * Mutable, serialisable bean describing one web service to a registry adapter. It does no
 * validation, and every field stays null until set. WSRegistrySubstitutionImpl fills only the
 * service name when it asks for matching services.
 */
package com.oblatro.bankfusion.subsystem.webservice.registry.util;

import java.io.Serializable;

/**
 * Describes a web service for the JAXR registry: its name, the business entity it belongs to,
 * its end point, WSDL location, port type and namespace, and the zone it serves.
 */
public class BFJAXRValueObject implements Serializable {

    /**
     * Fixed at 1, so serialised forms stay compatible only while the field set is kept compatible.
     */
    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * The only field set for a substitution lookup, where it serves as the logical service name
     * that candidate names are matched against.
     */
    private String serviceName;

    private String businessEntityID;

    private String endPoint;

    private String wsdlLocation;

    private String portTypeName;

    private String wsdlNameSpace;

    /**
     * Kept separately from WSSubstitutionVO's zone; the lookup in WSRegistrySubstitutionImpl
     * leaves it unset.
     */
    private String zone;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getBusinessEntityID() {
        return businessEntityID;
    }

    public void setBusinessEntityID(String businessEntityID) {
        this.businessEntityID = businessEntityID;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getWsdlLocation() {
        return wsdlLocation;
    }

    public void setWsdlLocation(String wsdlLocation) {
        this.wsdlLocation = wsdlLocation;
    }

    public String getPortTypeName() {
        return portTypeName;
    }

    public void setPortTypeName(String portTypeName) {
        this.portTypeName = portTypeName;
    }

    public String getWsdlNameSpace() {
        return wsdlNameSpace;
    }

    public void setWsdlNameSpace(String wsdlNameSpace) {
        this.wsdlNameSpace = wsdlNameSpace;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
