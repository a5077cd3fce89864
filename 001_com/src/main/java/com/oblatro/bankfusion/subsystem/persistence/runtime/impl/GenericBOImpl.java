/*
 * Concrete business object that adds nothing to BusinessObjectImpl beyond registering its revision
 * string with Tracer when the class loads.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Empty  <code>BusinessObjectImpl</code> subclass.
 */
public class GenericBOImpl extends BusinessObjectImpl
{
    public static final String cvsRevision = "$Revision: 1.3 $";    //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }
}
