/*
 * Returns a pseudo-random integer between two bounds, both included. The Double overload truncates
 * its bounds and the Integer overload unboxes them, and both then delegate to the int version.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

public class RandomWithinRange {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static Integer run(Double from, Double to) {
        return run(from.intValue(), to.intValue());
    }

    public static Integer run(Integer from, Integer to) {
        return run(from.intValue(), to.intValue());
    }

    public static Integer run(int from, int to) {
        int temp;
        // Bounds given in reverse are swapped; bounds of 0 and 0 become 0 and Integer.MAX_VALUE.
        if (from > to) {
            temp = from;
            from = to;
            to = temp;
        } else if (from == 0 && to == 0) {
            to = Integer.MAX_VALUE;
        }
        java.util.Random random = new java.util.Random();
        int rnum = random.nextInt(Integer.MAX_VALUE);
        // Folds the draw into the span by remainder: from 3 to 5 gives a span of 3, so a draw of
        // 10 yields 3 + 1 = 4.
        rnum = from + (rnum % (to - from + 1));
        return new Integer(rnum);
    }
}
