/*
 * Checks a string against a regular expression, optionally rejecting it first when any character
 * from a given set occurs more than once. The environment overload delegates unchanged. The main
 * method runs the repetition check only when asked, compiles the pattern on each call, and
 * requires the whole string to match.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularExpression {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static Boolean run(String targetString, String regEx, String validChars, Boolean repCheckReq,
                              BankFusionEnvironment env) {
        return run(targetString, regEx, validChars, repCheckReq);
    }

    /*
     * Returns Boolean object. The decision made on whether the target string passes the regular expression or not
     */

    public static Boolean run(String targetString, String regEx, String validChars, Boolean repCheckReq) {

        Boolean returnValue = new Boolean(true);
        boolean isRepetitive = false;
        // repCheckReq is auto-unboxed here, so a null flag throws NullPointerException.
        if (repCheckReq) {
            isRepetitive = checkForRepetitions(targetString, validChars);
        } else {
            isRepetitive = false;
        }

        if (isRepetitive) {
            returnValue = new Boolean(false);
        } else {
            Pattern refPattern = Pattern.compile(regEx);
            Matcher match = refPattern.matcher(targetString);
            // matches() needs the entire input to fit the pattern, so "\\d+" accepts "123" but not
            // "a123".
            returnValue = new Boolean(match.matches());
        }
        return returnValue;
    }

    /*
     * Returns boolean true or false depending on if the target string passed has any repetitions.
     */

    private static boolean checkForRepetitions(String targetString, String validChars) {

        int index = 0;
        String referenceString = validChars.toLowerCase();
        int noOfOccurences = 0;

        // Both sides are lower-cased, so counting ignores case. With validChars "ab" and target
        // "aBcB", 'a' counts 1, then 'b' counts 2 and a repetition is reported. Characters outside
        // validChars are never counted.
        for (index = 0; index < referenceString.length(); index++) {
            for (int counter = 0; counter < targetString.length(); counter++) {
                if (referenceString.charAt(index) == Character.toLowerCase(targetString.charAt(counter))) {
                    noOfOccurences++;
                }
            }
            if (noOfOccurences > 1) {
                return true;
            }
            // Reset for each valid character, so counts never add up across different characters.
            noOfOccurences = 0;
        }
        return false;
    }

}
