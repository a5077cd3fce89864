/*
 * Holds a comparison helper that tests an int value against a limit using one of five operator
 * strings. The constructor hands the environment to the abstract base class.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractRaiseEventEsperIfInvalidValue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This fatom is used to compare values and raise an event if the value is invalid
 */
public class RaiseEventEsperIfInvalidValue  extends AbstractRaiseEventEsperIfInvalidValue {

	/*
	 * Constants
	 */
	private static final transient Log logger = LogFactory.getLog(RaiseEventEsperIfInvalidValue.class.getName());

	/**
	 * operators for comparison
	 */
	private final String GE = ">=";
	/**
	 * All operators are matched as whole strings, so ">" never matches ">=" and the order of the
	 * checks below does not change the result.
	 */
	private final String GT = ">";
	private final String LE = "<=";
	private final String LT = "<";
	private final String EQ = "=";

	
	/**
	 * constuctor
	 * @param env
	 */
	public RaiseEventEsperIfInvalidValue(BankFusionEnvironment env){
		super(env);
	}
	
	public void process(BankFusionEnvironment env) throws BankFusionException {

	}
	
	/**
	 * compares values
	 * @param value
	 * @param limit
	 * @param operator
	 * @return
	 */
	private boolean isValueValid(int value, int limit, String operator){
		// These symbols contain no letters, so equalsIgnoreCase acts as an exact match. A null
		// operator throws NullPointerException here.
		if (operator.equalsIgnoreCase(GE)) {
			if (value >= limit)
				return true;
			else
				return false;
		} else if (operator.equalsIgnoreCase(GT)) {
			if (value > limit)
				return true;
			else
				return false;
		} else if (operator.equalsIgnoreCase(LE)) {
			if (value <= limit)
				return true;
			else
				return false;
		} else if (operator.equalsIgnoreCase(LT)) {
			if (value < limit)
				return true;
			else
				return false;
		} else if (operator.equalsIgnoreCase(EQ)) {
			// Example: value 5 with limit 5 is valid for "=", ">=" and "<=", but not for "<" or
			// ">".
			if (value == limit)
				return true;
			else
				return false;
		} else {
			// Any operator outside the five, such as "!=" or "", counts as valid. An unknown
			// operator therefore never marks a value invalid.
			return true;
		}
	}
}
