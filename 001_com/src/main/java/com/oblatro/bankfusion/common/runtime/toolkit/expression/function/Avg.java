package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;

/**
 * Utility class, returns the Average of the BigDecimal, Integer and Float values passed in.
 * Entries of any other type, and null entries, are ignored.
 * 
 *
 */
public class Avg {

	public static final String cvsRevision = "$Revision: 1.4 $";
	static {
		Tracer.register(cvsRevision);
	}
	
	/**
	 * Returns the average of the supported array values invoked as Avg(scale, array)
	 * @param scale scale of the sum before dividing, rounded down
	 * @param boxes values to average
	 * @return BigDecimal average, or 0 if no supported value was found
	 */
	public static BigDecimal run(Integer scale, Object[] boxes)  {
		BigDecimal currentValue = new BigDecimal("0");
		int boxCount = 0;
        for (int i = 0; i < boxes.length; i++) {
        	BigDecimal currentBox;
        	Object box = boxes[i];
        	// Only BigDecimal, Integer and Float count toward the sum and the divisor. Null,
        	// Double, Long and other types are skipped.
        	if (box instanceof BigDecimal) {
        		currentBox = (BigDecimal) box;
        	} else if (box instanceof Integer) {
        		currentBox = new BigDecimal(((Integer)box).toString());
        	} else if (box instanceof Float) {
        		// Float.toString gives the shortest decimal form, so 0.1f adds 0.1 rather than its
        		// binary expansion.
        		currentBox = new BigDecimal(((Float)box).toString());
        	} else {
        		//unsupported type
        		continue;
        	}
        	++boxCount;
            currentValue = currentValue.add(currentBox);            
        }
        if (boxCount == 0) {
            return new BigDecimal("0");
        }
        // The scale is set on the sum and the quotient keeps it, both rounded down. For 1, 2 and 2
        // with scale 2: 5.00 / 3 = 1.66.
        currentValue = currentValue.setScale(scale.intValue(), BigDecimal.ROUND_DOWN);
        return  currentValue.divide(new BigDecimal(String.valueOf(boxCount)), BigDecimal.ROUND_DOWN);
        
    }
}
