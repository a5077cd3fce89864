/*
 * Checks one user-defined parameter value, first against its data type and then, for the Length or
 * Range validators, against its paired bound in the same parameter collection. Each check returns
 * an event code, where 0 means it passed. A non-zero code marks the value invalid, replaces it
 * with the data type's default and is raised as an info event. The minimum and maximum helpers
 * share a negative-value check and differ only in which side of the comparison holds the value
 * being checked.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ParameterCollection;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ValidateParameterValueImpl extends AbstractValidateParameterValue {
	
	
	
	private static final transient Log LOGGER = LogFactory.getLog(ValidateParameterValueImpl.class.getName());

	/**
	 * @param env
	 */
	public ValidateParameterValueImpl(BankFusionEnvironment env) {
		super();
	}
	
	/**
	 * Default Constructor
	 */
	public ValidateParameterValueImpl() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fennomex.bankfusion.steps.refimpl.AbstractValidateParameterValue#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		String parameterName = getF_IN_paramterName();
		String parameterDataType = getF_IN_parameterDataType();
		String parameterValue = getF_IN_parameterValue();
		String validatorName = getF_IN_validatorName();
		ParameterCollection parameters = getF_IN_parameters();
		
		int eventCode = 0;
		
		boolean isValid = UserDefinedFieldsUtil.validateDataTypeValues(parameterDataType, parameterValue);
		// A type failure sets 11500181 and skips the validators, so the validators run only on
		// values that passed the type check.
		if(!isValid) {
			eventCode = 11500181;
		}else if(validatorName.equals("Length")) {
			eventCode = validateLengthValidator(parameterName,parameterValue,parameters);
		}else if(validatorName.equals("Range")){
			eventCode = validateRangeValidator(parameterName,parameterValue,parameters);
		}
		
		if(eventCode != 0) {
			isValid = false;
			Object[] objects = new Object[] {};
			// The rejected value is replaced in the output by the type's default rather than
			// passed back.
			parameterValue = UserDefinedFieldsUtil.getDefaultValue(parameterDataType);
		    BusinessEventSupport.getInstance().raiseBusinessInfoEvent(eventCode, objects, LOGGER, env);
		}
		
		setF_OUT_isValid(isValid);
		setF_OUT_parameterValue(parameterValue);
	}

	private int validateRangeValidator(String parameterName, String parameterValue, ParameterCollection parameters) {
		int eventCode = 0;
		String parameterToCompare = "";
		// NUMBER_FROM is a lower bound checked against NUMBER_TO, and NUMBER_TO is an upper bound
		// checked against NUMBER_FROM; other names return 0.
		if(parameterName.equalsIgnoreCase("NUMBER_FROM")) {
			parameterToCompare = "NUMBER_TO";
			int validationEventCode = 11500176;
			eventCode = validateMinIntegerParameter(parameterValue, parameters, validationEventCode, parameterToCompare);
		}else if(parameterName.equalsIgnoreCase("NUMBER_TO")) {
			parameterToCompare = "NUMBER_FROM";
			int validationEventCode = 11500177;
			eventCode = validateMaxIntegerParameter(parameterValue, parameters, validationEventCode, parameterToCompare);
		}
		return eventCode;
	}
	
	private int validateLengthValidator(String parameterName, String parameterValue, ParameterCollection parameters) {
		int eventCode = 0;
		String parameterToCompare = "";
		if(parameterName.equalsIgnoreCase("MIN_LENGTH")) {
			parameterToCompare = "MAX_LENGTH";
			int validationEventCode = 11500178;
			eventCode = validateMinIntegerParameter(parameterValue, parameters, validationEventCode, parameterToCompare);
		}else if(parameterName.equalsIgnoreCase("MAX_LENGTH")) {
			parameterToCompare = "MIN_LENGTH";
			int validationEventCode = 11500179;
			eventCode = validateMaxIntegerParameter(parameterValue, parameters, validationEventCode, parameterToCompare);
		}
		return eventCode;
	}

	/**
	 * Fails when the paired upper bound is below this value: MIN_LENGTH 10 with MAX_LENGTH 5 gives
	 * 5 < 10 and returns 11500178, while equal values pass. A paired value that is not an integer
	 * string makes Integer.parseInt throw NumberFormatException.
	 */
	private int validateMinIntegerParameter(String parameterValue, ParameterCollection parameters, int validationEventCode, String parameterToCompare) {
		int eventCode = validateForNegativeValues(parameterValue);
		if(eventCode == 0) {
			String compareToParameterValue = UserDefinedFieldsUtil.getParameterValue(parameterToCompare, parameters);
			int iCompareToParameterValue = Integer.parseInt(compareToParameterValue);
			int iCompareFromParameterValue = Integer.parseInt(parameterValue); 
			if(iCompareToParameterValue < iCompareFromParameterValue) {
				eventCode = validationEventCode; 
			}
		}
		return eventCode;
	}

	/**
	 * Mirrors the minimum check and fails when this value is below the paired lower bound, so
	 * MAX_LENGTH 3 with MIN_LENGTH 8 returns 11500179.
	 */
	private int validateMaxIntegerParameter(String parameterValue, ParameterCollection parameters, int validationEventCode, String parameterToCompare) {
		int eventCode = validateForNegativeValues(parameterValue);
		if(eventCode == 0) {
			String compareFromParameterValue = UserDefinedFieldsUtil.getParameterValue(parameterToCompare, parameters);
			int iCompareFromParameterValue = Integer.parseInt(compareFromParameterValue);
			int iCompareToParameterValue = Integer.parseInt(parameterValue); 
			if(iCompareToParameterValue < iCompareFromParameterValue) {
				eventCode = validationEventCode;
			}
		}
		return eventCode;
	}

	/**
	 * This method validates the parameter for negative values
	 * @param parameterValue
	 * @return the event code for a negative value, otherwise 0
	 */
	private int validateForNegativeValues(String parameterValue) {
		// Zero passes, "-1" returns 11500180, and a non-integer string throws
		// NumberFormatException.
		int eventCode = 0;
		if(Integer.parseInt(parameterValue) < 0) {
	        eventCode = 11500180;
		}
		return eventCode;
	}

}
