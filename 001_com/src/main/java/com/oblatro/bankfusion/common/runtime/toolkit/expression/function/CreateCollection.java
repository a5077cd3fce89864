package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;

public class CreateCollection {

	/**
	 * Creates a new, empty collection.
	 * @return a new VectorTable
	 * @throws BankFusionException
	 */
	public static VectorTable run() throws BankFusionException {
		// A new VectorTable is made on each call, so callers never share one collection.
		VectorTable v = new VectorTable();
		return v;
	}
}
