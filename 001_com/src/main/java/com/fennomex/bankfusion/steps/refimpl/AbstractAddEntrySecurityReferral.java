package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Base step holding five referral inputs that default to empty strings. Here process does nothing
 * and the inputs are read through getInDataMap.
 */
public abstract class AbstractAddEntrySecurityReferral implements IAddEntrySecurityReferral{

	public AbstractAddEntrySecurityReferral(BankFusionEnvironment env) {
	}

	public AbstractAddEntrySecurityReferral() {
	}

	/*
	 * inputs
	 */

	private Object f_IN_inputValue = new String();

	private String f_IN_roleName = "";

	private String f_IN_identifier = "";

	private String f_IN_entitlementType = "";

	private String f_IN_processName = "";

	/**
	 * Does nothing here; the fields keep whatever the setters stored.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		return;
	}

	/**
	 * @return Returns the f_IN_inputValue.
	 */
	public Object getF_IN_inputValue() {
		return f_IN_inputValue;
	}
	/**
	 * @param param The f_IN_inputValue to set.
	 */
	public void setF_IN_inputValue(Object param) {
		// Any object, including null, replaces the default.
		f_IN_inputValue = param;
	}
	/**
	 * @return Returns the f_IN_roleName.
	 */
	public String getF_IN_roleName() {
		return f_IN_roleName;
	}
	/**
	 * @param param The f_IN_roleName to set.
	 */
	public void setF_IN_roleName(String param) {
		f_IN_roleName = param;
	}
	/**
	 * @return Returns the f_IN_identifier.
	 */
	public String getF_IN_identifier() {
		return f_IN_identifier;
	}
	/**
	 * @param param The f_IN_identifier to set.
	 */
	public void setF_IN_identifier(String param) {
		f_IN_identifier = param;
	}
	/**
	 * @return Returns the f_IN_entitlementType.
	 */
	public String getF_IN_entitlementType() {
		return f_IN_entitlementType;
	}
	/**
	 * @param param The f_IN_entitlementType to set.
	 */
	public void setF_IN_entitlementType(String param) {
		f_IN_entitlementType = param;
	}
	/**
	 * @return Returns the f_IN_processName.
	 */
	public String getF_IN_processName() {
		return f_IN_processName;
	}
	/**
	 * @param param The f_IN_processName to set.
	 */
	public void setF_IN_processName(String param) {
		f_IN_processName = param;
	}
	/**
	 * Keys are the field names without the f_IN_ prefix. Values are the live field references, and
	 * a new map is built on each call.
	 */
	public Map getInDataMap(){
		Map dataInMap = new HashMap();

		dataInMap.put("inputValue", this.f_IN_inputValue);

		dataInMap.put("roleName", this.f_IN_roleName);

		dataInMap.put("identifier", this.f_IN_identifier);

		dataInMap.put("entitlementType", this.f_IN_entitlementType);

		dataInMap.put("processName", this.f_IN_processName);

		return dataInMap;
	}
}
