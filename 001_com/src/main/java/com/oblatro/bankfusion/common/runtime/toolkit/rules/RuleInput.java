package com.oblatro.bankfusion.common.runtime.toolkit.rules;

import java.util.List;
import java.util.Map;

/**
 * Class to hold the input parameter details for the rule invocation
 */
public class RuleInput {

	/**
	 * Expected as "fileId.ext". The executor splits it on dots and uses it as the key of its
	 * result map.
	 */
	private String ruleId;

	private List<Object> inputParameters;

	/**
	 * Each value becomes its own fact. After firing, the executor stores this same map back here.
	 */
	private Map<String, Object> outputParameters;


	/**
	 * @return the ruleId
	 */
	public String getRuleId() {
		return ruleId;
	}

	/**
	 * @param ruleid the ruleId to set
	 */
	public void setRuleId(String ruleid) {
		ruleId = ruleid;
	}

	/**
	 * @return inputParameters
	 */
	public List<Object> getInputParameters() {
		return inputParameters;
	}

	/**
	 * @param inputparameters
	 */
	public void setInputParameters(List<Object> inputparameters) {
		this.inputParameters = inputparameters;
	}

	/**
	 * @return the outputparameters
	 */
	public Map<String, Object> getOutputParameters() {
		return outputParameters;
	}

	/**
	 * @param outputparameters the outputparameters to set
	 */
	public void setOutputParameters(Map<String, Object> outputparameters) {
		this.outputParameters = outputparameters;
	}
}
