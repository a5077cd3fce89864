/*
 * Step that asks the user-defined fields utility for the default column size of the given datatype
 * name and returns that size as its output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class GetDefaultColumnSizeForDatatypeImpl extends AbstractGetDefaultColumnSizeForDatatype {

	/**
	 * The environment is not used by either constructor.
	 */
	public GetDefaultColumnSizeForDatatypeImpl(final BankFusionEnvironment env) {
	}

	public GetDefaultColumnSizeForDatatypeImpl() {
	}

	@Override
	public void process(final BankFusionEnvironment env) throws BankFusionException {

		String datatype = getF_IN_datatype();

		int columnSize = UserDefinedFieldsUtil.getDefaultColumnSize(datatype);

		setF_OUT_columnSize(columnSize);

	}

}
