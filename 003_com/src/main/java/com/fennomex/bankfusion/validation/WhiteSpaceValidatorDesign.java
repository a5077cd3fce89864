/*
 * Design for the whitespace validator, with a single FORMAT parameter that defaults to "preserve".
 * FORMAT accepts only preserve, collapse or replace, and is reported as fixed.
 */
package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

public class WhiteSpaceValidatorDesign extends ValidatorDesign {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static final String FORMAT = "FORMAT";

    final public ParameterDescriptor FORMAT_PD = new ParameterDescriptor(FORMAT, new String("preserve"), new String[] {
            "preserve", "collapse", "replace" }, new EMPTY_STRValidator());

    /**
     * @param helper
     */
    public WhiteSpaceValidatorDesign(ValidatorHelper helper) {
        super(helper, null, null);
        // Registered so that getParameterDescriptor("FORMAT") returns this descriptor rather than
        // a blank one.
        parameterDescriptors.put(FORMAT, FORMAT_PD);
    }

    /**
     * @see ValidatorDesign#getFixedParameterNames()
     */
    public String[] getFixedParameterNames() {
        String[] al = new String[1];
        al[0] = FORMAT;
        return al;
    }

    final class EMPTY_STRValidator implements DesignValueValidator {
        public boolean validateProperty(Object value, Object[] properValues) {

            if (value == null || !(value instanceof String)) {
                return false;
            }
            // Trimmed and matched without regard to case, e.g. "Collapse " matches "collapse",
            // while "trim" matches no allowed value.
            String vv = ((String) value).trim();
            for (int i = 0; i < properValues.length; i++) {
                if (vv.equalsIgnoreCase((String) properValues[i])) {
                    return true;
                }
            }
            return false;
        }

    }
}
