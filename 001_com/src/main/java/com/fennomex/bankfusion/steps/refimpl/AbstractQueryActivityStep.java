/*
 * Keeps a named-query string behind a getter and setter, and hands processing of an activity step
 * to DynamicTagHolder unchanged.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({ "unused", "rawtypes" })
public abstract class AbstractQueryActivityStep extends com.fennomex.bankfusion.microflow.DynamicTagHolder
		implements com.fennomex.bankfusion.steps.refimpl.IQueryActivityStep {

	public AbstractQueryActivityStep(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
	}

	public AbstractQueryActivityStep() {
	}

	@Override
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env,
			com.fennomex.bankfusion.microflow.ActivityStep as) throws com.fennomex.bankfusion.core.BankFusionException {

		// Passes env and the activity step unchanged to the superclass; no named-query handling
		// happens in this class.
		super.process(env, as);
	}

	// Inputs

	private String f_IN_NAMED_QUERY = "";

	// Input ref
	public Map getInDataMap() {
		// Always returns an empty map; the named query is reachable only through its getter and
		// setter.
		Map dataInMap = new HashMap();

		return dataInMap;
	}

	/**
	 * @return the fINNAMEDQUERY
	 */
	@Override
	public String getF_IN_NAMED_QUERY() {
		return f_IN_NAMED_QUERY;
	}

	/**
	 * @param fINNAMEDQUERY
	 *            the fINNAMEDQUERY to set
	 */
	@Override
	public void setF_IN_NAMED_QUERY(String fINNAMEDQUERY) {
		f_IN_NAMED_QUERY = fINNAMEDQUERY;
	}
}
