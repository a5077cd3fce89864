/*
 * Gives the account validator's design one toggle button that flips the helper's property "238"
 * between absent and Boolean.TRUE, and reports the toggle as selected whenever that property is
 * present.
 */
package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

public class AccountValidatorDesign extends ValidatorDesign {

	/**
	 * Version
	 */
	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	private static final String BUTTON_NON_MANDATORY = "Non-mandatory";

	public AccountValidatorDesign(ValidatorHelper helper) {
		// One button name is paired with one style, and both arrays are index-aligned.
		super(helper, new String[] { BUTTON_NON_MANDATORY }, new int[] { 0 });
	}

	public void buttonPressed(int buttonIndex, Object idx) {

		String button = buttons[buttonIndex];

		if (button.equals(BUTTON_NON_MANDATORY)) {
			Object sortByValue = this.helper.getProperty("238");
			// Any non-null value, even Boolean.FALSE, counts as set, so a press then removes the
			// key instead of storing TRUE.
			if (sortByValue != null) {
				// if set then remove
				this.helper.getMetaData().remove("238");

			} else {
				// if not set then make true
				this.helper.setProperty("238", Boolean.TRUE);
			}
		}
	}

	/**
	 * @see com.fennomex.bankfusion.validation.ValidatorDesign#getButtonSelection()
	 */
	@Override
	public boolean[] getButtonSelection() {
		Object nonMandatory = this.helper.getProperty("238");
		// Non-null means selected, whatever the stored value is.
		if (nonMandatory != null) { // selected
			return new boolean[] { true };
		}
		return new boolean[] { false };
	}
}
