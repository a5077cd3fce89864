/*
 * Base for a step that takes a user name and returns a SupervisorGroupListDetails. Each is exposed
 * through a getter, a setter and a new HashMap keyed "userName" or "supervisorGroups". Both
 * constructors seed the output with one entry at index 0 of the group list from
 * Utils.getSTRINGValue("") and a group id from Utils.getINTEGERValue("0"). process does nothing
 * here, so filling the groups comes from a subclass.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.SupervisorGroupListDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSupervisorGroupInformation implements ISupervisorGroupInformation {


	/**
	 * env is unused. The output field is non-null here because its initializer runs before this
	 * body.
	 */
	public AbstractSupervisorGroupInformation(BankFusionEnvironment env){
		f_OUT_supervisorGroups.addSupervisorGroupList(0,Utils.getSTRINGValue(""));
		f_OUT_supervisorGroups.setSupervisorGroupId(Utils.getINTEGERValue("0"));
	}

	public AbstractSupervisorGroupInformation() {
		f_OUT_supervisorGroups.addSupervisorGroupList(0,Utils.getSTRINGValue(""));
		f_OUT_supervisorGroups.setSupervisorGroupId(Utils.getINTEGERValue("0"));
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		//To be Implemented by the concrete class
	}

	private  String f_IN_userName = "";
	public String getF_IN_userName() {
		return this.f_IN_userName;
	}

	public void setF_IN_userName(String param) {
		this.f_IN_userName = param;
	}

	public java.util.Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("userName", f_IN_userName);
		return dataInMap;
	}

	private  SupervisorGroupListDetails f_OUT_supervisorGroups = new SupervisorGroupListDetails();
	public SupervisorGroupListDetails getF_OUT_supervisorGroups() {
		return this.f_OUT_supervisorGroups;
	}

	public void setF_OUT_supervisorGroups(SupervisorGroupListDetails param) {
		this.f_OUT_supervisorGroups = param;
	}

	public java.util.Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("supervisorGroups", f_OUT_supervisorGroups);
		return dataOutMap;
	}
}
