/*
 * Declares three ways to run rule logic files against input facts and output parameter maps.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.rules;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public interface IRuleExecutor {

	Object execute(Hashtable ruleLogicFiles, Map inputparameters, Map outputparameters);

	/**
	 * In DroolsRuleExecutor, each input's output map is returned under its rule id.
	 */
	Map<String, Map<String, Object>> execute(List<RuleInput> ruleinputlist);

	void execute(List<String> ruleLogicFiles, Map<String, Object> inputParameters,
			Map<String, Object> outputParameters);

}
