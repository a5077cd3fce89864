/*
 * Expression function returning the date and time for the given branch code, delegated unchanged
 * to SystemInformationManager.getBranchDateTime.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function;

import bf.com.oblatro.bf.attributes.DateTimeString;

import com.fennomex.bankfusion.core.SystemInformationManager;

/**
 *
 * Gathers the Branch Date & Time
 */

public class GetBranchDateTime {

    public static final DateTimeString run(String pBranchCode) {
        return SystemInformationManager.getInstance().getBranchDateTime(pBranchCode);
    }
}
