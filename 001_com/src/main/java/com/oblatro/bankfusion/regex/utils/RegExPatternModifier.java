package com.oblatro.bankfusion.regex.utils;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Turns the text typed into a search field into a regular expression.
 */
public final class RegExPatternModifier {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Characters that have a meaning in a regular expression and are matched literally.
     */
    private static final String SPECIAL_CHARACTERS = "\\.[]{}()+-^$|&";

    private RegExPatternModifier() {
    }

    /**
     * Rewrites a wildcard search text as a regular expression: '*' matches any string, '?' any
     * one character, and every other character matches itself. For example "acc*.bal?" gives
     * "acc.*\.bal.". The result is not anchored, so it is found anywhere in a name.
     * 
     * @param text
     *            the search text; null is taken as empty
     * @return the regular expression
     */
    public static String adjustPattern(String text) {
        if (text == null) {
            return "";
        }
        StringBuffer pattern = new StringBuffer(text.length() * 2);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '*') {
                pattern.append(".*");
            } else if (c == '?') {
                pattern.append('.');
            } else if (SPECIAL_CHARACTERS.indexOf(c) >= 0) {
                pattern.append('\\').append(c);
            } else {
                pattern.append(c);
            }
        }
        return pattern.toString();
    }
}
