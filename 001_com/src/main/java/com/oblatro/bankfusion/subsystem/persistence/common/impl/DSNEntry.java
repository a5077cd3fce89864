package com.oblatro.bankfusion.subsystem.persistence.common.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A data source of a BO definition: the DSN it refers to, its operation providers keyed by ID
 * (the "default" provider names the table in its "TABLE" parameter), the {@link BinderItem}s
 * mapping attributes to destinations, and the attributes the data source provides.
 */
public class DSNEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String dsnReference;

    private Hashtable operationProviders = new Hashtable();

    private Vector destinationMap = new Vector();

    private Vector attributesProvided = new Vector();

    public String getDsnReference() {
        return dsnReference;
    }

    public void setDsnReference(String dsnReference) {
        this.dsnReference = dsnReference;
    }

    public Hashtable getOperationProviders() {
        return operationProviders;
    }

    public void setOperationProviders(Hashtable operationProviders) {
        this.operationProviders = operationProviders;
    }

    public Vector getDestinationMap() {
        return destinationMap;
    }

    public void setDestinationMap(Vector destinationMap) {
        this.destinationMap = destinationMap;
    }

    public Vector getAttributesProvided() {
        return attributesProvided;
    }

    public void setAttributesProvided(Vector attributesProvided) {
        this.attributesProvided = attributesProvided;
    }
}
