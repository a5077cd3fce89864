package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

public class FillZeroes  {

    /**
     * The class version.
     */
    public static final String cvsRevision = "$Revision: 1.1.4.2 $";

    static {
        Tracer.register(cvsRevision);
    }

   
    /**
     * Returns a string left or right justified and padded based on the passed length.
     * 
     * @param len
     * @param stringValue
     * @param justify
     * @param padChar
     * @return String
     */
    public static String run(Integer len, String stringValue,String justify,
            String padChar) {
        int count = 0;
        int length = len.intValue();
        if (stringValue != null)
        	count = stringValue.trim().length();
        StringBuffer sBuff = new StringBuffer();
        if(justify.equalsIgnoreCase("R") && stringValue != null)
        	sBuff.append(stringValue.trim());
        else if(count > 0) {
        	length = len.intValue() - count;
        	count = 0;
        }
        // "R" puts the text first and pads after it, while "L" pads first. With len 5, "42" and
        // "0", L gives "00042" and R gives "42000". Text longer than len is never truncated.
        for (int index = count; index < length; index++) {
            sBuff.append(padChar);
        }
        if(justify.equalsIgnoreCase("L") && stringValue != null)
        	sBuff.append(stringValue.trim());
        return sBuff.toString();
    }

}
