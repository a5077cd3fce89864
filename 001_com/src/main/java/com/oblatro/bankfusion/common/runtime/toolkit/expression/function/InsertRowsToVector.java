/*
 * Builds a VectorTable of noOfRows rows that share one layout. Each row is a fresh map with SELECT
 * set to true, the first column holding the given value and the other named columns holding empty
 * strings. A noOfRows of zero or less returns an empty table.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This Class accepts a column name, its value and the number of rows 
 * and return a Vector of the same with SELECT column value as TRUE
 * 
 *
 */
public class InsertRowsToVector {
	public static final String cvsRevision = "$Revision: 1.2 $";
	private final static transient Log logger = LogFactory.getLog(InsertRowsToVector.class.getName());

	static {
		Tracer.register(cvsRevision);
	}
	
	public static VectorTable run(String firstColumn, String secondColumn, String thirdColumn, String fourthColumn,String fifthColumn, String value, int noOfRows, BankFusionEnvironment env) throws BankFusionException {
		if (logger.isDebugEnabled()) {
			logger.debug("At run method of class InsertRowsToVector..");
		}
		
		VectorTable vt = new VectorTable();

		for (int i = 0; i < noOfRows; i++) {

			HashMap hMap = new HashMap();

			hMap.put("SELECT", new Boolean(true));
			// Null column names are skipped so no null key enters the row. Later puts overwrite
			// earlier ones, so a second column with the same name as the first replaces value with
			// an empty string.
			if(firstColumn!=null)
				hMap.put(firstColumn,value);
			if(secondColumn!=null)
				hMap.put(secondColumn,"");
			if(thirdColumn!=null)
				hMap.put(thirdColumn,"");
			if(fourthColumn!=null)
				hMap.put(fourthColumn,"");
			if(fifthColumn!=null)
				hMap.put(fifthColumn,"");
			vt.addAll(new VectorTable(hMap));
		}

		return vt;
	}
}
