/*
 * Carries three inputs, a processTypeMF table and the strings defaultMicroflow and
 * selectedProcessType, and one string output, microflowName, for a step whose process body here is
 * empty. microflowName therefore stays empty unless a subclass or caller sets it. getInDataMap and
 * getOutDataMap expose the fields under their names with the f_IN_ or f_OUT_ prefix removed.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFetchMicroflowForProcess implements
		IFetchMicroflowForProcess {

	/**
	 * Empty Constructor
	 */
	public AbstractFetchMicroflowForProcess(BankFusionEnvironment env) {
	}

	/**
	 * Empty Constructor
	 */
	public AbstractFetchMicroflowForProcess() {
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

	private VectorTable f_IN_processTypeMF = new VectorTable();
	/**
	 * String inputs start empty rather than null, but the setters store whatever is passed, null
	 * included.
	 */
	private String f_IN_defaultMicroflow = "";
	private String f_IN_selectedProcessType = "";


	public VectorTable getF_IN_processTypeMF() {
		return this.f_IN_processTypeMF;
	}


	public void setF_IN_processTypeMF(VectorTable value) {
		this.f_IN_processTypeMF = value;
	}


	public String getF_IN_defaultMicroflow() {
		return this.f_IN_defaultMicroflow;
	}


	public void setF_IN_defaultMicroflow(String value) {
		this.f_IN_defaultMicroflow = value;
	}


	public String getF_IN_selectedProcessType() {
		return this.f_IN_selectedProcessType;
	}


	public void setF_IN_selectedProcessType(String value) {
		this.f_IN_selectedProcessType = value;
	}


	/**
	 * Returns a fresh map on each call. processTypeMF is put by reference, so edits to that table
	 * through the map are seen through the field as well.
	 */
	public Map getInDataMap() {

		final Map dataInMap = new HashMap();
		dataInMap.put("processTypeMF", this.f_IN_processTypeMF);
		dataInMap.put("defaultMicroflow", this.f_IN_defaultMicroflow);
		dataInMap.put("selectedProcessType", this.f_IN_selectedProcessType);
		return dataInMap;
	}

	/* Output properties. */

	private String f_OUT_microflowName = "";


	public String getF_OUT_microflowName() {
		return this.f_OUT_microflowName;
	}


	public void setF_OUT_microflowName(String value) {
		this.f_OUT_microflowName = value;
	}


	/**
	 * Holds only one key, microflowName, whose value is "" until its setter is called.
	 */
	public Map getOutDataMap() {

		final Map dataOutMap = new HashMap();
		dataOutMap.put("microflowName", this.f_OUT_microflowName);
		return dataOutMap;
	}
}
