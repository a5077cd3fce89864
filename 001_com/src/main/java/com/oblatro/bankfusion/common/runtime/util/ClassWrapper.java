/*
 * Keeps one Class reference that is set at construction and can be replaced through
 * setStaticClass. getStaticClass hands it out for IClassWrapper. The reference is stored as given,
 * so it may be null.
 */
package com.oblatro.bankfusion.common.runtime.util;

import com.oblatro.bankfusion.common.runtime.IClassWrapper;
import com.fennomex.bankfusion.core.BankFusionObject;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Stores a reference to a Class
 * 
 */
public class ClassWrapper extends BankFusionObject implements IClassWrapper {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        // Runs once at class initialisation and passes the revision string to Tracer.register.
        Tracer.register(cvsRevision);
    }

    private Class staticClass;

    public ClassWrapper(Class clazz) {
        staticClass = clazz;
    }

    @Override
    public Class getStaticClass() {
        return staticClass;
    }

    public void setStaticClass(Class clazz) {
        staticClass = clazz;
    }
}
