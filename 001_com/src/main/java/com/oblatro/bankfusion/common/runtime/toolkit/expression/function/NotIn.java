/*
 * Returns the negation of In.run for the same value and array; any exception from In.run passes
 * straight through.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

public class NotIn {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static Boolean run(Object param, Object[] array) {
        return new Boolean(!In.run(param, array).booleanValue());
    }
}
