/*
 * Design for the IN validator, edited through Add Row and Remove Row buttons and a three-way sort
 * choice stored in the helper's property "227". Button presses arrive through buttonPressed as an
 * index into buttons, and combo picks arrive through comboListSelected. Rows are kept in the list
 * returned by getParameters, and the sort choice is kept in property "227".
 */
package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.util.ArrayList;

/**
 * This class sets rules for the validator - IN
 */
public class INValidatorDesign extends ValidatorDesign {

	/**
	 * Version
	 */
	public static final String CVSREVISION = "$Revision: 1.1 $"; //$NON-NLS-1$

	static {
		Tracer.register(CVSREVISION);
	}

	private static final String BUTTON_ADD = "Add Row";
	private static final String BUTTON_REMOVE = "Remove Row";
	private static final String BUTTON_SORT_BY_VALUE = "Sort By Description*Sort By Value*No Sorting";

	private static final String[] NAMES = { BUTTON_SORT_BY_VALUE, BUTTON_REMOVE, BUTTON_ADD };
	/**
	 * STYLES is index-aligned with NAMES, so the sort choice gets style 2 and both row buttons get
	 * style 1.
	 */
	private static final int[] STYLES = { 2, 1, 1 };

	public INValidatorDesign(ValidatorHelper helper) {
		super(helper, NAMES, STYLES);
	}

	/**
	 * @see com.fennomex.bankfusion.validation.ValidatorDesign#getButtonSelection()
	 */
	@Override
	public boolean[] getButtonSelection() {
		Object sortByValue = this.helper.getProperty("227");
		// Only the first (sort) entry can show as selected, and it does whenever "227" is present,
		// whether TRUE or FALSE.
		if (sortByValue != null) {
			return new boolean[] { true, false, false };
		}
		return new boolean[] { false, false, false };
	}

	/**
	 * Adding and removing table row action. Rows are removed by index.
	 */

	public void buttonPressed(int buttonIndex, Object idx) {

		String button = buttons[buttonIndex];
		if (button.equals(BUTTON_ADD)) {
			addRow();
		} else if (button.equals(BUTTON_REMOVE)) {
			// A null idx makes Remove Row do nothing; a non-null idx must be an Integer within the
			// list's bounds.
			if (idx != null) {
				removeRow(((Integer) idx).intValue());
			}
		}
	}

	@Override
	public void comboListSelected(int selectIndex) {
		// Index 0 deletes the key, 1 stores TRUE and 2 stores FALSE; any other index changes
		// nothing.
		switch (selectIndex) {
		case 0: // remove
			this.helper.getMetaData().remove("227");
			break;
		case 1:
			this.helper.setProperty("227", Boolean.TRUE);
			break;
		case 2:
			this.helper.setProperty("227", Boolean.FALSE);
			break;
		}

	}

	/**
	 * Appends a new entry with default values to the entry table.
	 */
	private void addRow() {

		ArrayList params = getParameters();

		// Each row is a seven-slot array, in which slots 4 and 5 are left null and slot 6 holds a
		// default label.
		Object[] paramData = new Object[7];
		paramData[0] = Boolean.TRUE;
		paramData[1] = "value";
		paramData[2] = Boolean.TRUE;
		paramData[3] = "description";

		paramData[6] = "Shift Control To";
		params.add(paramData);

	}

	private void removeRow(int idx) {
		ArrayList entries = getParameters();
		// Removal is by position, so every later row moves up one index.
		entries.remove(idx);
	}

}
