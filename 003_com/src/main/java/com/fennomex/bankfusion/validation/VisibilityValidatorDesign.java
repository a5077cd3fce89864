/*
 * Design for the visibility validator, with a single VISIBILITY parameter that defaults to "true"
 * and accepts only true or false. The parameter is also reported as fixed.
 */
package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

public class VisibilityValidatorDesign extends ValidatorDesign {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static final String VISIBILITY = "VISIBILITY";

    public final ParameterDescriptor VISIBILITY_PD = new ParameterDescriptor(VISIBILITY, Boolean.TRUE.toString(),
            new String[] { Boolean.TRUE.toString(), Boolean.FALSE.toString() }, new EMPTY_STRValidator());

    /** constructor */
    public VisibilityValidatorDesign(ValidatorHelper helper) {
        super(helper, null, null);

        // Registered so that getParameterDescriptor("VISIBILITY") returns this descriptor rather
        // than a blank one.
        parameterDescriptors.put(VISIBILITY, VISIBILITY_PD);
    }

    /**
     * @see ValidatorDesign#getFixedParameterNames()
     */
    public String[] getFixedParameterNames() {
        String[] paramLst = new String[1];
        paramLst[0] = VISIBILITY;
        return paramLst;
    }

    final class EMPTY_STRValidator implements DesignValueValidator {
        public boolean validateProperty(Object value, Object[] properValues) {
            // Non-String values are rejected, and so is null, since instanceof is false for null.
            if (!(value instanceof String)) {
                return false;
            }
            // The value is trimmed and matched without regard to case, so " TRUE " is accepted and
            // "yes" is not.
            String validatorValue = ((String) value).trim();

            for (int i = 0; i < properValues.length; i++) {
                if (validatorValue.equalsIgnoreCase((String) properValues[i])) {
                    return true;
                }
            }
            return false;
        }

    }
}
