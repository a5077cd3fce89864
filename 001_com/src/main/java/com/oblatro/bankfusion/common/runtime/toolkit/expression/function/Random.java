/*
 * Wraps Math.random, returning a new Double that is at least 0.0 and less than 1.0.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

public class Random {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static Double run() {
        return new Double(Math.random());
    }
}
