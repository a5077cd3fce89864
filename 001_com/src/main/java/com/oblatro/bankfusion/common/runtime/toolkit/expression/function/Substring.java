/*
 * Takes a substring by start and end indexes, where the end is inclusive. The Integer overloads
 * and the string-first overloads unbox or reorder their arguments and delegate to the first int
 * version.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

public class Substring {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static String run(int startIndex, int endIndex, String originalString) {
        // With an inclusive end, (1, 3, "banking") gives "ank". An end past the string is clamped,
        // so (1, 20, "bank") also gives "ank".
        if (endIndex + 1 <= originalString.length()) {
            return originalString.substring(startIndex, endIndex + 1);
        }
        return originalString.substring(startIndex, originalString.length());
    }

    public static String run(Integer startIndex, Integer endIndex, String originalString) {
        return run(startIndex.intValue(), endIndex.intValue(), originalString);
    }

    public static String run(String originalString, int startIndex, int endIndex) {
        return run(startIndex, endIndex, originalString);
    }

    public static String run(String originalString, Integer startIndex, Integer endIndex) {
        return run(startIndex.intValue(), endIndex.intValue(), originalString);
    }
}
