/*
 * Matches a string against a pattern in which each '%' stands for any run of characters, possibly
 * empty, and the rest must match literally. The public method starts a recursion that strips one
 * '%' at a time. The nested flag says a '%' was passed, so the next literal part may start
 * anywhere later in the string instead of only at its start.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

public class Like {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static Boolean run(String string, String rule) {
        return run(string, rule, false);
    }

    /*
     * Returns Boolean object whenever the string matched the rule using '%' as wild card characters 
     */
    private static Boolean run(String string, String rule, boolean nested) {
        // Trace: "abcde" against "a%d%" needs "a" at index 0, then recurses on "bcde" with "d%".
        // That finds "d" at index 2 and ends by checking that "de" starts with "d", so the result
        // is true.
        int idx = rule.indexOf('%');
        if (idx < 0) {
            if (!nested) {
                return new Boolean(string.equals(rule));
            } else {
                return new Boolean(string.endsWith(rule));
            }
        } else if (idx == 0) {
            if (rule.length() > 1) {
                rule = rule.substring(1);
            } else {
                // A lone '%' leaves an empty rule, and every string ends with "".
                rule = "";
            }
            return run(string, rule, true);
        } else {
            String ruleStart = rule.substring(0, idx);
            if (rule.length() - 1 == idx) {
                if (!nested) {
                    return new Boolean(string.startsWith(ruleStart));
                } else {
                    int startIdx = string.indexOf(ruleStart);
                    if (startIdx < 0) {
                        return Boolean.FALSE;
                    } else {
                        return run(string.substring(startIdx), rule, false);
                    }
                }
            } else {
                String ruleEnd = rule.substring(idx + 1, rule.length());
                // Before any '%' the literal must sit at index 0; after one, its first occurrence
                // is used and the match continues after it.
                if ((idx = string.indexOf(ruleStart)) < 0 || (!nested && idx != 0)) {
                    return Boolean.FALSE;
                } else {
                    String postStartMatch = string.substring(idx + ruleStart.length(), string.length());
                    return run(postStartMatch, ruleEnd, true);
                }
            }
        }
    }
}
