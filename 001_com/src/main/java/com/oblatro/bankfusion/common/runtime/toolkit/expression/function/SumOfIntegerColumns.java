/*
 * Totals the Integer values in one named column of a VectorTable and returns the sum as an
 * Integer, starting from zero. The addition is done element by element through the Plus operator.
 * A missing column is logged and raised as a technical error event with code 11500031. So is an
 * element that fails with NullPointerException or is not an Integer. The log text is assembled
 * from BankFusionMessages. The environment overload forwards to the two-argument run.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.expression.builder.operators.Plus;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sums a table column containing Integers, returning an Integer with the total.
 *
 *
 *
 *
 */
public class SumOfIntegerColumns {

	public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

	private static final transient Log logger = LogFactory.getLog(SumOfIntegerColumns.class.getName());
	
	private static final String RUN_METHOD = "run(): "; //$NON-NLS-1$
	private static final String THREW_EXCEPTION_WITH_MESSAGE = "threw Exception with message: "; //$NON-NLS-1$	
	private static final String DATA_IN_COLUMN = "Data in column \""; //$NON-NLS-1$
	private static final String SUM_OF_INTEGER_COLUMNS = "SumOfIntegerColumns"; //$NON-NLS-1$

	static {
		// Registers the revision string with Tracer once, when the class is first loaded.
		Tracer.register(cvsRevision);
	}

	
	private SumOfIntegerColumns() {
	}	
	
    public static Integer run(VectorTable vectorTable, String columnName, BankFusionEnvironment env) {
        return run(vectorTable, columnName);
    }

	/**
	 * The formatted text comes from the BankFusionMessages singleton, with one cast to Object[] as
	 * the message arguments, so callers pass null or an array such as new Object[]{columnName}.
	 */
	private static String getMessage(int constant, Object one, Object two, boolean prefix) {
		String constMsg = BankFusionMessages.getInstance().getFormattedEventMessage(constant,(Object[]) one,null,true);
		return(constMsg);
	}	
	
	/**
	 * This method carries out addition of all columns with data type as Integer.
	 * @param vectorTable
	 * @param columnName
	 * @return Integer
	 */
	public static Integer run(VectorTable vectorTable, String columnName) {
		Object[] objects = vectorTable.getColumn(columnName);
		// An empty column therefore yields zero rather than null.
		Integer returnValue = CommonConstants.INTEGER_ZERO;

		// The missing-column error is built from three message texts around the column name. It is
		// logged, then raised as an event carrying message 11500126.
		if (objects == null) {
			StringBuffer errorBuffer = new StringBuffer();
			errorBuffer.append(
			    getMessage(11500122,null,null,true)
			);

			errorBuffer.append(
			    getMessage(11500129,null,null,true)
			);

			errorBuffer.append(columnName);

			errorBuffer.append(
			    getMessage(11500130,null,null,true)
			);
			logger.error(errorBuffer.toString());
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
			        11500031,
			        new Object[] { getMessage(11500126,new Object[]{columnName},null,true)},
			        logger);
		}
		
		for (int count = 0; count < objects.length; count++) {
			try {
				Integer number = (Integer) objects[count];
				// Plus.run does the addition; for a column holding 3, 4 and 5 the running total
				// goes 0, 3, 7, 12.
				returnValue = Plus.run(returnValue, number);
			} catch (NullPointerException nullPointerException) {
				// A null element, or a NullPointerException from Plus.run, lands here. If the
				// event call returns, the element is left out and summing continues.
				StringBuffer errorBuffer = new StringBuffer();

				errorBuffer.append(
				    getMessage(11500122,null,null,true)
				);

				errorBuffer.append(
				    getMessage(11500132,null,null,true)
				);

				errorBuffer.append(
				    getMessage(11500123,null,null,true)
				);

				errorBuffer.append(nullPointerException.getLocalizedMessage());
				logger.error(errorBuffer.toString(),nullPointerException);

				TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
						11500031,
						new Object[] { getMessage(11500133,new Object[]{columnName},null,true)},
						logger);					
				
			} catch(ClassCastException classCastException) {
				// An element of another type, for example a BigDecimal, fails the cast. It is
				// logged, raised with message 11500134 and, if the event returns, skipped
				// likewise.
				StringBuffer errorBuffer = new StringBuffer();
				errorBuffer.append(
				    getMessage(11500122,null,null,true)
				);

				errorBuffer.append(
				    getMessage(11500131,null,null,true)
				);

				errorBuffer.append(
				    getMessage(11500123,null,null,true));

				errorBuffer.append(classCastException.getLocalizedMessage());

				logger.error(errorBuffer.toString(),classCastException);
				TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
						11500031,
						new Object[] { getMessage(11500134,new Object[]{columnName},null,true)},
						logger);					
			}
		}
		return returnValue;
	}
}
