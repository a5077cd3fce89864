/*
 * Carries file contents and an artefact id in and a success flag out, read through getInDataMap
 * and getOutDataMap under fixed keys. All three fields have initializers, the constructors do
 * nothing, and process has an empty body. As a result, success reads false until a subclass or
 * caller sets it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public abstract class AbstractPublishCamelContext implements
		IPublishCamelContext {

	public AbstractPublishCamelContext(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
	}
	public AbstractPublishCamelContext() {
	}
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException {}
	// Inputs

	
	//Non-model Input The file contents

	private String f_IN_fileContents = "";

	//Non-model Input The id to store with

	private String f_IN_artefactId = "";

	// Input ref
	public Map getInDataMap() {
		// A new map is built on each call, reflecting the field values at that moment.
		Map dataInMap = new HashMap();
		dataInMap.put("fileContents", this.f_IN_fileContents);

		dataInMap.put("artefactId", this.f_IN_artefactId);

		return dataInMap;
	}
	// Outputs

	//Non-model Output Did it work?

	private Boolean f_OUT_success = false;

	// output ref
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("success", this.f_OUT_success);

		return dataOutMap;
	}
    public String getF_IN_fileContents() {
        return f_IN_fileContents;
    }
    public void setF_IN_fileContents(String f_IN_fileContents) {
        this.f_IN_fileContents = f_IN_fileContents;
    }
    public String getF_IN_artefactId() {
        return f_IN_artefactId;
    }
    public void setF_IN_artefactId(String f_IN_artefactId) {
        this.f_IN_artefactId = f_IN_artefactId;
    }
    public Boolean isF_OUT_success() {
        return f_OUT_success;
    }
    public void setF_OUT_success(Boolean f_OUT_success) {
        this.f_OUT_success = f_OUT_success;
    }
}
