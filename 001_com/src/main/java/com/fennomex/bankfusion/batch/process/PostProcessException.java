/*
 * Exception in this package that passes its error code and message unchanged to the subsystem
 * post-process exception and registers its revision with Tracer at class initialisation.
 */
package com.fennomex.bankfusion.batch.process;

import com.fennomex.bankfusion.utils.Tracer;

public class PostProcessException extends com.oblatro.bankfusion.subsystem.batch.runtime.exception.PostProcessException {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    public PostProcessException(int errorCode, String msg) {
        super(errorCode, msg);
    }
}
