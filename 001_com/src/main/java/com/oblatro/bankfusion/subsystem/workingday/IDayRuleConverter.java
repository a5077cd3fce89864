package com.oblatro.bankfusion.subsystem.workingday;

import com.oblatro.bankfusion.subsystem.workingday.runtime.impl.Profile;

/**
 * Used to convert persistent profiles in PL into gregorian calendar so that calendar functionality can be used.
 * <i>buildGregorianProfile</i> has the responsibility to receive an corrected not null profile.
 *
 */
public interface IDayRuleConverter {
	/**
	 * Callers must pass a non-null profile. The method returns nothing.
	 */
	public void buildGregorianProfile(Profile profile);
}
