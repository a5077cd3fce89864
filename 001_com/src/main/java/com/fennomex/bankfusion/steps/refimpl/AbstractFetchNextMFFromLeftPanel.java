/*
 * Carries two string inputs, panelAPIClassKey and panelCorrelationID, and two string outputs,
 * activityNameToJump and nextMFName, for a step whose process body here is empty. Every field
 * starts as an empty string, and the setters store values as given. getInDataMap and getOutDataMap
 * each build a new map keyed by the field name without its f_IN_ or f_OUT_ prefix.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFetchNextMFFromLeftPanel implements
		IFetchNextMFFromLeftPanel {

	/**
	 * Empty Constructor
	 */
	public AbstractFetchNextMFFromLeftPanel(BankFusionEnvironment env) {
	}

	/**
	 * Empty Constructor
	 */
	public AbstractFetchNextMFFromLeftPanel() {
	}

	/**
	 * Step Method
	 *
	 * @param env
	 *            The <b>BankFusionEnvironment</b>.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	/* Input properties. */

	private String f_IN_panelAPIClassKey = "";
	private String f_IN_panelCorrelationID = "";


	public String getF_IN_panelAPIClassKey() {
		return this.f_IN_panelAPIClassKey;
	}


	public void setF_IN_panelAPIClassKey(String value) {
		this.f_IN_panelAPIClassKey = value;
	}


	public String getF_IN_panelCorrelationID() {
		return this.f_IN_panelCorrelationID;
	}


	public void setF_IN_panelCorrelationID(String value) {
		this.f_IN_panelCorrelationID = value;
	}


	/**
	 * For example, after setF_IN_panelCorrelationID("x") with no other setter calls, the map holds
	 * panelCorrelationID -> "x" and panelAPIClassKey -> "".
	 */
	public Map getInDataMap() {

		final Map dataInMap = new HashMap();
		dataInMap.put("panelAPIClassKey", this.f_IN_panelAPIClassKey);
		dataInMap.put("panelCorrelationID", this.f_IN_panelCorrelationID);
		return dataInMap;
	}

	/* Output properties. */

	private String f_OUT_activityNameToJump = "";
	private String f_OUT_nextMFName = "";


	public String getF_OUT_activityNameToJump() {
		return this.f_OUT_activityNameToJump;
	}


	public void setF_OUT_activityNameToJump(String value) {
		this.f_OUT_activityNameToJump = value;
	}


	public String getF_OUT_nextMFName() {
		return this.f_OUT_nextMFName;
	}


	public void setF_OUT_nextMFName(String value) {
		this.f_OUT_nextMFName = value;
	}


	/**
	 * Both outputs stay empty strings unless something calls their setters, since process here
	 * sets neither.
	 */
	public Map getOutDataMap() {

		final Map dataOutMap = new HashMap();
		dataOutMap.put("activityNameToJump", this.f_OUT_activityNameToJump);
		dataOutMap.put("nextMFName", this.f_OUT_nextMFName);
		return dataOutMap;
	}
}
