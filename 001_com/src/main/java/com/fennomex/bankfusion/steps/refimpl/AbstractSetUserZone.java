/*
 * Base for a step with a single String input, zone, defaulting to empty; getInDataMap returns it
 * in a new HashMap under the key "zone". It has no outputs, and process does nothing, leaving the
 * work to a subclass.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSetUserZone implements ISetUserZone {


	public AbstractSetUserZone(BankFusionEnvironment env){
	}

	public AbstractSetUserZone() {
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		//To be Implemented by the concrete class
	}

	private  String f_IN_zone = "";
	public String getF_IN_zone() {
		return this.f_IN_zone;
	}

	public void setF_IN_zone(String param) {
		this.f_IN_zone = param;
	}

	public java.util.Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("zone", f_IN_zone);
		return dataInMap;
	}
}
