package com.oblatro.bankfusion.subsystem.infrastructure.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * 
 * This class generates a check digit for a given id
 * 
 * 
 * Modulus 11 method steps
 * 
 * Each digit of the id is multiplied by a weight, starting at (number of
 * digits + 1) for the leftmost digit and going down to 2 for the rightmost
 * digit, and the products are summed.
 * 
 * The sum is divided by 11 and the remainder Y taken.
 * 
 * If Y = 0 the check digit is 0, if Y = 1 the check digit is X, otherwise the
 * check digit is 11 - Y.
 */

public class CheckDigitGenerator {

    public final static String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * 
     * Returns the number with the check digit appended
     * 
     */
    public String generateCheckDigit(int id) {

        // For example, 1234 uses weights 5, 4, 3 and 2: 5+8+9+8=30, remainder 8, check digit 3,
        // giving 12343.
        String idStr = Integer.toString(id);
        int length = idStr.length();

        int total = 0;
        
        // Expects a non-negative id; for a negative id the "-" character is parsed as a digit and
        // throws NumberFormatException.
        for (int i = 0; i < length; i++) {
            String ch = idStr.substring(i, i + 1);
            Integer in = new Integer(ch);
            int temp = in.intValue();
            total = total + ((length + 1 - i) * temp);
        }

        int rem = 0;
        
        Integer value = new Integer(total / 11);
        rem = total - (value.intValue() * 11);
        
        // The result is always exactly one character longer than the id.
        if (rem == 0) {
            idStr = idStr + "0";
        } else if(rem == 1) {
            idStr = idStr + "X";
        } else {
            value = new Integer(11 - rem);
            idStr = idStr + value.toString();
        }
        return idStr;
    }
}
