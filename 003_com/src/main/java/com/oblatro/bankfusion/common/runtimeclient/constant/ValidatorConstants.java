package com.oblatro.bankfusion.common.runtimeclient.constant;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Constants of the validator parameter rows (the Object[] rows of a validator's "058" property).
 * Slot 0 tells what slot 1 holds and slot 2 what slot 3 holds: TYPE_PLAIN_VALUE for a value given
 * as such, Boolean.FALSE for the key of a tag whose value is taken at run time.
 */
public final class ValidatorConstants {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Type flag of a slot that holds a plain value.
     */
    public static final Boolean TYPE_PLAIN_VALUE = Boolean.TRUE;

    private ValidatorConstants() {
    }
}
