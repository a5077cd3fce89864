/*
 * Holds the input and output of a print-algorithm step: a PrintAlgorithmList request read through
 * getInDataMap and a PrintAlgorithmResponse returned through getOutDataMap, each under a fixed
 * string key. Both constructors give the two objects default contents. process has an empty body,
 * so the response keeps that default unless a subclass or caller replaces it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PrintAlgorithmList;
import bf.com.oblatro.bankfusion.attributes.PrintAlgorithmResponse;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public abstract class AbstractPrintAlgorithms implements
		IPrintAlgorithms {

	/**
	 * The request field's initializer runs before this body, so setProvider acts on a live object.
	 * The response has no initializer, so it is created here, with one entry added at position 0.
	 */
	public AbstractPrintAlgorithms(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
		//model refs default initialization
		f_IN_PrintAlgoRequest.setProvider("");
		f_OUT_PrintAlgoResponse = new PrintAlgorithmResponse();
		f_OUT_PrintAlgoResponse.addAlgorithm(0, com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
	}
	public AbstractPrintAlgorithms() {
		//model refs default initialization
		f_IN_PrintAlgoRequest.setProvider("");
		f_OUT_PrintAlgoResponse = new PrintAlgorithmResponse();
		f_OUT_PrintAlgoResponse.addAlgorithm(0, com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
	}
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException {}
	// Inputs

	//Model ref inputs

	private PrintAlgorithmList f_IN_PrintAlgoRequest = new PrintAlgorithmList();

	public PrintAlgorithmList getF_IN_PrintAlgoRequest(){
		return this.f_IN_PrintAlgoRequest;
	}
	public void setF_IN_PrintAlgoRequest(PrintAlgorithmList param){
		this.f_IN_PrintAlgoRequest = param;
	}

	// Input ref
	public Map getInDataMap() {
		// A new map is built on each call, and it holds the request object itself, not a copy.
		Map dataInMap = new HashMap();
		dataInMap.put("PrintAlgoRequest", this.f_IN_PrintAlgoRequest);

		return dataInMap;
	}
	// Outputs

	private PrintAlgorithmResponse f_OUT_PrintAlgoResponse;

	public PrintAlgorithmResponse getF_OUT_PrintAlgoResponse(){
		return this.f_OUT_PrintAlgoResponse;
	}
	public void setF_OUT_PrintAlgoResponse(PrintAlgorithmResponse param){
		this.f_OUT_PrintAlgoResponse = param;
	}

	// output ref
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("PrintAlgoResponse", this.f_OUT_PrintAlgoResponse);
		return dataOutMap;
	}
}
