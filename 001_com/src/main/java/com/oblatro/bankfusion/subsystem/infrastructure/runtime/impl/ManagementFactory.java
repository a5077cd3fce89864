/*
 * Final IManagementFactory implementation with no members of its own; loading it only registers
 * its cvsRevision string with Tracer.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.runtime.impl;

import com.oblatro.bankfusion.subsystem.infrastructure.IManagementFactory;
import com.fennomex.bankfusion.utils.Tracer;

public final class ManagementFactory implements IManagementFactory {
    public final static String cvsRevision = "$Revision: 1.2 $";
    static {
        Tracer.register(cvsRevision);
    }

}
