/*
 * Reads one column of the selected rows in the input vector table and adds each value, as a
 * string, to a new recipient list that becomes the step's output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

/**
 * Step to convert  VectorList Of String  to RecipientListDetails
 * 
 *
 */
public class ConvertVectorList extends AbstractConvertVectorList {

	/**
	 * Constructor for ConvertVectorList.
	 * @param env
	 */
	public ConvertVectorList(BankFusionEnvironment env) {
		super(env);
	}

	/**
	 * @see com.fennomex.bankfusion.steps.refimpl.AbstractConvertVectorList#process(BankFusionEnvironment)
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {

		VectorTable vector = getF_IN_Username();
		// The selected-row tags are looked up by the configured column name to get an array of
		// that column's values; each element must be a String, or the cast in the loop fails.
		Object[] obj = (Object[]) ((vector.getSelectedRowsTags())).get(getF_IN_ColumnName());

		RecipientListDetails recipientList = new RecipientListDetails();
		// When the lookup yields null, an empty recipient list is still set as output.
		if (obj != null) {
			for (int i = 0; i < obj.length; i++) {
				recipientList.addRecipientList((String)obj[i]);
			}
		}
		setF_OUT_RecipientList(recipientList);
	}

}
