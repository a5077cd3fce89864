package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * One entry of conf/servercommon/bo/boClass.xml: a BO name and the fully qualified name of the
 * class that implements it (see {@link BOClassMap}).
 */
public class BOClassMapEntry {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String boName;

    private String boClass;

    public String getBoName() {
        return boName;
    }

    public void setBoName(String boName) {
        this.boName = boName;
    }

    public String getBoClass() {
        return boClass;
    }

    public void setBoClass(String boClass) {
        this.boClass = boClass;
    }
}
