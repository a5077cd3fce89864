/*
 * Serializable bean that pairs an ID, a type and an operations string with a parameter table; its
 * accessors store and return values without copying or checks.
 */
package com.oblatro.bankfusion.subsystem.persistence.common.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * An operation provider of a {@link DSNEntry}: its ID, type, the operations it serves and its
 * parameters (e.g. "TABLE", the table name).
 */
public class OperationProvider implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String id;

    private String type;

    private String operations;

    /**
     * Starts as an empty Hashtable, so getParams is non-null until setParams(null) is called;
     * Hashtable rejects null keys and values with NullPointerException.
     */
    private Hashtable params = new Hashtable();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOperations() {
        return operations;
    }

    public void setOperations(String operations) {
        this.operations = operations;
    }

    /**
     * Returns the live table, so entries put through it change this provider.
     */
    public Hashtable getParams() {
        return params;
    }

    public void setParams(Hashtable params) {
        this.params = params;
    }
}
