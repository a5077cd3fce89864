/*
 * Counts the rows of the input collection that match a filter, passing only the first character of
 * the filter string to the table's row count, and outputs that count.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class NumberOfRecordsInVector extends AbstractNumberOfRecordsInVector implements INumberOfRecordsInVector {

	public NumberOfRecordsInVector(BankFusionEnvironment env) {
		super(env);
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		VectorTable vector = getF_IN_AnyCollection();
		int count = vector.getRowCount(getF_IN_filter().charAt(0));
		setF_OUT_countofRecords(count);
	}

}
