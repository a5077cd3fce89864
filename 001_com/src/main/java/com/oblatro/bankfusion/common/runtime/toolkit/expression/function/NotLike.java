/*
 * Returns the negation of Like.run for the same string and '%' pattern, so "abc" against "a%"
 * gives false.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

public class NotLike {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static Boolean run(String string, String rule) {
        return new Boolean(!Like.run(string, rule).booleanValue());
    }
}
