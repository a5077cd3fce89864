/*
 * Translates single-character period codes to names and checks whether a string is one of the same
 * six codes; the class keeps no state.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.impl;

import com.fennomex.bankfusion.gateway.scheduler.interfaces.IPeriodCodes;
import com.fennomex.bankfusion.utils.Tracer;

public final class PeriodCodes implements IPeriodCodes {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IPeriodCodes#getPeriodDescription(char)
     */
    public String getPeriodDescription( char periodCode ) {
        String description = null;
        // Matching is case-sensitive, so 'd' is not DAILY.
        switch (periodCode) {
        case 'N':
            description = "MINUTES";
            break;
        case 'H':
            description = "HOURLY";
            break;
        case 'D':
            description = "DAILY";
            break;
        case 'M':
            description = "MONTHLY";
            break;
        case 'Y':
            description = "YEARLY";
            break;
        case 'E':
            description = "ENDOFMONTH";
            break;
        default:
            // Unknown characters give the empty string rather than null.
            description = "";
            break;
        }
        return description;
    }

	/**
	 * Checks whether the given code is a single known period code character.
	 */
	public boolean isValidCode( String code ) {
		if(code == null)
			return false;

		// Only strings of exactly one character can pass: "D" returns true, while "DD", "d" and an
		// empty input return false.
		if (code.length() == 1) {
			char c = code.charAt(0);
			switch (c) {
			case 'N':
			case 'H':
			case 'D':
			case 'M':
			case 'Y':
			case 'E':
				return true;
			default:
				break;
			}
		}
		return false;
	}
}
