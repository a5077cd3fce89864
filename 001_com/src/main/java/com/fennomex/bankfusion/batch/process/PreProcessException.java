/*
 * Exception in this package that passes its error code and message unchanged to the subsystem
 * pre-process exception and registers its revision with Tracer at class initialisation.
 */
package com.fennomex.bankfusion.batch.process;

import com.fennomex.bankfusion.utils.Tracer;

public class PreProcessException extends com.oblatro.bankfusion.subsystem.batch.runtime.exception.PreProcessException {

    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    public PreProcessException(int errorCode, String msg) {
        super(errorCode, msg);
    }
}
