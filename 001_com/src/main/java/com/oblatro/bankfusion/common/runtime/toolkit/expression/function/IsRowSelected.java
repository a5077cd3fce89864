package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Function to test for selected rows of a vectortable (Datatable)
 * This function returns true if any of the rows is selected(flag=True)
 *   
 */
public class IsRowSelected {

	public static final String cvsRevision = "$Revision: 1.2 $";
	private final static transient Log logger = LogFactory.getLog(IsRowSelected.class.getName());

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * @param param Datatable
	 * @param flag true to look for a selected row, false to look for an unselected one
	 * @return true if a matching row was found
	 */
	public static boolean run(VectorTable param, Boolean flag) {
		int size = param.size();
		boolean isSelected = flag.booleanValue();
		boolean isMatching = false;
		HashMap rowHash = null;
		for (int i = 0; i < size; i++) {
			// A non-null row counts as selected, so flag true looks for any non-null row and flag
			// false for any null one.
			rowHash = param.getSelectedRow(i);
			isMatching = isSelected ? rowHash != null : rowHash == null;
			if (isMatching) {
				return true;
			}
		}
		// Reached only when no row matched, so this is always false. An empty table returns false
		// for either flag.
		return isMatching;
	}

}
