package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Capitalises a string: its first character in upper case, the rest unchanged.
 */
public class Capitalise {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * "city" gives "City" and "bank fusion" gives "Bank fusion". An empty string is returned as
     * it is; a null string throws NullPointerException.
     */
    public static String run(String string) {
        if (string.length() == 0) {
            return string;
        }
        return string.substring(0, 1).toUpperCase() + string.substring(1);
    }
}
