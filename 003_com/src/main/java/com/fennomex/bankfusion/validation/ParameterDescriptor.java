package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Class define key properties of a validator parameter
 */
public class ParameterDescriptor {

	/**
	 * Version
	 */
	public static final String cvsRevision = "$Revision: 1.4 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	private String paramId;

	private Object[] properValues;

	private DesignValueValidator paramValueValidator;

	/**
	 * Starts true and changes only through setCorrectValue. validateParameterValue never updates
	 * it.
	 */
	private boolean correctValue = true;

	private Object defaultValue;

	/**
	 * Full constructor that allows null values for defaultValue, properValues and paramValueValidator
	 * 
	 * @param paramId
	 * @param defaultValue
	 * @param properValues
	 * @param paramValueValidator
	 */
	public ParameterDescriptor(String paramId, Object defaultValue, Object[] properValues, DesignValueValidator paramValueValidator) {
		// No argument is checked, and properValues is stored by reference, not copied.
		this.paramId = paramId;
		this.properValues = properValues;
		this.paramValueValidator = paramValueValidator;
		this.defaultValue = defaultValue;
	}

	/**
	 * Validates the value with the parameter's value validator
	 * 
	 * @param testValue
	 *            value to be validated
	 * @return result of the validator, true if no validator is set
	 */
	public boolean validateParameterValue(Object testValue) {
		// Without a validator every value passes, null included. With one, properValues is passed
		// as stored, possibly null.
		if (this.paramValueValidator != null) {
			return this.paramValueValidator.validateProperty(testValue, this.properValues);
		}
		return true;
	}

	/**
	 * Returns a string representation of proper values
	 * 
	 * @return string representation of proper values, null if there are no values
	 */
	public String getProperValuesString() {
		// Null or empty properValues gives null, not "()". For example, {"true", "false", ""}
		// gives "(true|false|)".
		if (this.properValues != null && this.properValues.length > 0) {
			StringBuffer sb = new StringBuffer("("); //$NON-NLS-1$
			for (int i = 0; i < this.properValues.length; i++) {
				sb.append(this.properValues[i]);
				if (i + 1 < this.properValues.length) {
					sb.append("|"); //$NON-NLS-1$
				}
			}
			sb.append(")"); //$NON-NLS-1$
			return sb.toString();
		}
		return null;
	}

	public String getParamId() {
		return this.paramId;
	}

	public void setParamId(String paramId) {
		this.paramId = paramId;
	}

	/**
	 * Returns the stored array itself, so changes made by the caller affect this descriptor.
	 */
	public Object[] getProperValues() {
		return this.properValues;
	}

	public void setProperValues(Object[] properValues) {
		this.properValues = properValues;
	}

	public DesignValueValidator getParamValueValidator() {
		return this.paramValueValidator;
	}

	public void setParamValueValidator(DesignValueValidator paramValueValidator) {
		this.paramValueValidator = paramValueValidator;
	}

	public boolean isCorrectValue() {
		return this.correctValue;
	}

	public void setCorrectValue(boolean correctValue) {
		this.correctValue = correctValue;
	}

	/**
	 * @return the defaultValue
	 */
	public Object getDefaultValue() {
		return this.defaultValue;
	}

	/**
	 * @param defaultValue the defaultValue to set
	 */
	public void setDefaultValue(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

}
