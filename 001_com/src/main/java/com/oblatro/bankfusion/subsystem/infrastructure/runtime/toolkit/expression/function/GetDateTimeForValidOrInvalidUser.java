/*
 * Expression function returning a date and time for the given user id as a DateTimeString,
 * delegated unchanged to SystemInformationManager's method of the same name.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function;

import bf.com.oblatro.bf.attributes.DateTimeString;

import com.fennomex.bankfusion.core.SystemInformationManager;

/**
 *
 * Gathers the Date & Time for the given user
 */

public class GetDateTimeForValidOrInvalidUser {

    public static final DateTimeString run(String userId) {
        return SystemInformationManager.getInstance().getDateTimeForValidOrInvalidUser(userId);
    }
}
