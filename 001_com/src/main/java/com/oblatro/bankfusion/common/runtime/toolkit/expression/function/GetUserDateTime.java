package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import bf.com.oblatro.bf.attributes.DateTimeString;

import com.fennomex.bankfusion.core.SystemInformationManager;

public class GetUserDateTime {
	/**
	 * Gets the current date and time for the given user.
	 * 
	 * @return date and time in the user's locale.
	 */
	public final static DateTimeString run(String userId) {
        // Delegates to the system information manager for the given user id.
        return SystemInformationManager.getInstance().getUserDateTime(userId);
	}
}
