package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;

/**
 * This Class accepts a column names , their values 
 * and the number of rows and returns a Vector of the same with
 * SELECT column set as FALSE
 * 
 *
 */
public class InsertRowsAndColumnsToVector {
	
	
	/**
	 * Builds noOfRows identical rows, each with SELECT false and the five column/value pairs. Zero
	 * or negative noOfRows gives an empty table, and a repeated column name keeps the later value.
	 */
	public static VectorTable run(String firstColumn, String secondColumn,
			String thirdColumn, String fourthColumn, String fifthColumn,
			String firstValue, String secondValue, String thirdValue,
			String fourthValue, String fifthValue, int noOfRows,
			BankFusionEnvironment env) throws BankFusionException {
		VectorTable vt = new VectorTable();
		
		for (int i = 0; i < noOfRows; i++) {
			// A new map per row keeps rows from sharing state.
			HashMap hMap = new HashMap();

			hMap.put("SELECT", new Boolean(false));
			
			hMap.put(firstColumn, firstValue);
			hMap.put(secondColumn, secondValue);
			hMap.put(thirdColumn, thirdValue);
			hMap.put(fourthColumn, fourthValue);
			hMap.put(fifthColumn, fifthValue);
			vt.addAll(new VectorTable(hMap));
		}

		return vt;
	}
}
