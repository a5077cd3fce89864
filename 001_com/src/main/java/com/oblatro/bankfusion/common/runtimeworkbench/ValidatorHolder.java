package com.oblatro.bankfusion.common.runtimeworkbench;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * One validator of a type element split by where its parameters are kept: the parameters that
 * are XML schema restrictions (facet name to value) and the parameters kept in the UI metadata
 * (AMD) file (parameter name to value).
 */
public class ValidatorHolder implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private String validatorName;

	private Map<String, String> amdList = new HashMap<String, String>();

	private Map<String, String> xsdList = new HashMap<String, String>();

	/**
	 * @return the validator name, e.g. "LengthValidator"
	 */
	public String getValidatorName() {
		return validatorName;
	}

	public void setValidatorName(String validatorName) {
		this.validatorName = validatorName;
	}

	/**
	 * @return the parameters kept in the UI metadata file, parameter name to value
	 */
	public Map<String, String> getAmdList() {
		return amdList;
	}

	public void setAmdList(Map<String, String> amdList) {
		this.amdList = amdList;
	}

	/**
	 * @return the parameters that are schema restrictions, facet name to value
	 */
	public Map<String, String> getXsdList() {
		return xsdList;
	}
}
