/*
 * Checks an input value against a limit and, when the comparison fails, raises a business event
 * whose severity comes from an event-type input. process parses the value and limit strings as
 * ints and passes them, with the operator string, to isValueValid. It returns early when the value
 * is valid. Otherwise it packs limit then value as event data and raises an error, warning or info
 * event for the input event code.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractRaiseEventIfValueInvalid;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This fatom is used to compare values and raise an event if the value is invalid
 */
public class RaiseEventIfValueInvalid extends AbstractRaiseEventIfValueInvalid {
	
	/*
	 * Constants
	 */
	public static final String cvsRevision = "$Revision: 1.2 $";
	private static final transient Log logger = LogFactory.getLog(RaiseEventIfValueInvalid.class.getName());

	static {
		Tracer.register(cvsRevision);
	}
	
	/**
	 * operators for comparsion
	 */
	private final String GE = ">=";
	private final String GT = ">";
	private final String LE = "<=";
	private final String LT = "<";
	private final String EQ = "=";

	
	public RaiseEventIfValueInvalid(BankFusionEnvironment env){
		super(env);
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException if either input is not a plain decimal int,
	 * for example "10.5" or "". This happens before any event is raised.
	 */
	public void process(BankFusionEnvironment env) {
		//compare the inputs and raise the event if needed
		if (isValueValid(Integer.parseInt(getF_IN_Value()), Integer.parseInt(getF_IN_Limit()), getF_IN_Operator()))
			return;
		
		// building a object array for the event data
		Object[] objects = { getF_IN_Limit(),getF_IN_Value() };
		
		// Event type is matched case-sensitively against "E", "W" and "I". Any other type,
		// including lowercase "e", raises no event and process returns normally.
		if (getF_IN_EventType().equals("E")) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(getF_IN_EventCode(), objects, logger, env);
		} else if (getF_IN_EventType().equals("W")) {
			BusinessEventSupport.getInstance().raiseBusinessWarningEvent(getF_IN_EventCode(), objects, logger, env);
		} else if (getF_IN_EventType().equals("I")) {
			BusinessEventSupport.getInstance().raiseBusinessInfoEvent(getF_IN_EventCode(), objects, logger, env);
		}

	}
	
	/**
	 * compares values 
	 * @param value
	 * @param limit
	 * @param operator
	 * @return
	 */
	private boolean isValueValid(int value, int limit, String operator){
		// Returns true when the value meets the condition. Example: value 12, limit 10 and ">=" is
		// valid. Value 8 fails and leads to an event with data {"10", "8"}, limit first.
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
			if (value == limit)
				return true;
			else
				return false;
		} else {
			// An unrecognised operator counts as valid, so no event is raised for it.
			return true;
		}
	}
}
