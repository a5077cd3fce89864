package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Vector;

/**
 * The BO name to class name list read from conf/servercommon/bo/boClass.xml (see
 * {@link BOClassMap}).
 */
public class BOClassMapValue {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** The {@link BOClassMapEntry} entries. */
    private Vector boClassMap = new Vector();

    public Vector getBoClassMap() {
        return boClassMap;
    }

    public void setBoClassMap(Vector boClassMap) {
        this.boClassMap = boClassMap;
    }
}
