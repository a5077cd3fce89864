/*
 * Holds five input values for an outstanding-referral check, each behind a getter and setter, and
 * gathers them into a map keyed by field name without the f_IN_ prefix. The step has no outputs
 * and no paging, and its process method does nothing.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCheckOutstandingReferral implements ICheckOutstandingReferral {

	/**
	 * Default Constructor.
	 */
	public AbstractCheckOutstandingReferral() {
		// Neither constructor sets a field, and the environment argument is not kept.
		super();
	}
	/* Factory independent Constructor. */
	public AbstractCheckOutstandingReferral(BankFusionEnvironment env) {
		// do nothing
	}

	/**
	 * Typed as Object, so the setter accepts a value of any type; it starts as a new String, and
	 * the other four inputs start as empty strings.
	 */
	private Object f_IN_inputValue = new String();
	private String f_IN_roleName = "";
	private String f_IN_identifier = "";
	private String f_IN_entitlementType = "";
	private String f_IN_processName = "";

	@Override
	public void process(final BankFusionEnvironment env) throws BankFusionException {
		//do nothing
	}

	/**
	 * Returns Parameter - inputValue.
	 */
	@Override
	public Object getF_IN_inputValue() {
		return f_IN_inputValue;
	}

	@Override
	public void setF_IN_inputValue(Object param) {
		this.f_IN_inputValue = param;
	}

	/**
	 * Returns Parameter - roleName.
	 */
	@Override
	public String getF_IN_roleName() {
		return f_IN_roleName;
	}

	@Override
	public void setF_IN_roleName(String param) {
		this.f_IN_roleName = param;
	}

	/**
	 * Returns Parameter - identifier.
	 */
	@Override
	public String getF_IN_identifier() {
		return f_IN_identifier;
	}

	@Override
	public void setF_IN_identifier(String param) {
		this.f_IN_identifier = param;
	}

	/**
	 * Returns Parameter - entitlementType.
	 */
	@Override
	public String getF_IN_entitlementType() {
		return f_IN_entitlementType;
	}

	@Override
	public void setF_IN_entitlementType(String param) {
		this.f_IN_entitlementType = param;
	}

	/**
	 * Returns Parameter - processName.
	 */
	@Override
	public String getF_IN_processName() {
		return f_IN_processName;
	}

	@Override
	public void setF_IN_processName(String param) {
		this.f_IN_processName = param;
	}

	@Override
	public Map getInDataMap() {
		// Each call returns a new map holding the current field references, for example roleName
		// under the key "roleName".
		Map dataInMap = new HashMap();
		dataInMap.put("inputValue", f_IN_inputValue);
		dataInMap.put("roleName", f_IN_roleName);
		dataInMap.put("identifier", f_IN_identifier);
		dataInMap.put("entitlementType", f_IN_entitlementType);
		dataInMap.put("processName", f_IN_processName);
		return dataInMap;
	}

}
