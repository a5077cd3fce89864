/*
 * Carries six input values for a permission-referral step and exposes them to the caller through
 * getInDataMap. The inputs are task, service and permission names, two descriptions, and a
 * VectorTable of zones. The class declares no output map or result field. Both constructors leave
 * every input at its field default: empty strings and an empty VectorTable.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCreateAmendPermissionReferral implements ICreateAmendPermissionReferral {

	/**
	 * Does no seeding, so the field initializers alone set the defaults.
	 */
	public AbstractCreateAmendPermissionReferral(BankFusionEnvironment env) {
	}

	public AbstractCreateAmendPermissionReferral() {
	}

	/**
	 * Empty here; it neither reads nor changes the inputs.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	public String getF_IN_taskName() {
		return f_IN_taskName;
	}

	public void setF_IN_taskName(String param) {
		this.f_IN_taskName = param;
	}

	public String getF_IN_LongDescription() {
		return f_IN_LongDescription;
	}

	public void setF_IN_LongDescription(String param) {
		this.f_IN_LongDescription = param;
	}

	public String getF_IN_ShortDescription() {
		return f_IN_ShortDescription;
	}

	public void setF_IN_ShortDescription(String param) {
		this.f_IN_ShortDescription = param;
	}

	public String getF_IN_serviceName() {
		return f_IN_serviceName;
	}

	public void setF_IN_serviceName(String param) {
		this.f_IN_serviceName = param;
	}

	public VectorTable getF_IN_Zones() {
		return f_IN_Zones;
	}

	public void setF_IN_Zones(VectorTable param) {
		this.f_IN_Zones = param;
	}

	public String getF_IN_PermissionName() {
		return f_IN_PermissionName;
	}

	public void setF_IN_PermissionName(String param) {
		this.f_IN_PermissionName = param;
	}

	/**
	 * Rebuilds the map from the current fields on every call. Each key matches its field's suffix;
	 * for example, taskName maps to f_IN_taskName.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();

		dataInMap.put("taskName", f_IN_taskName);
		dataInMap.put("LongDescription", f_IN_LongDescription);
		dataInMap.put("ShortDescription", f_IN_ShortDescription);
		dataInMap.put("serviceName", f_IN_serviceName);
		dataInMap.put("Zones", f_IN_Zones);
		dataInMap.put("PermissionName", f_IN_PermissionName);

		return dataInMap;
	}

	private String f_IN_taskName = "";

	private String f_IN_LongDescription = "";

	private String f_IN_ShortDescription = "";

	private String f_IN_serviceName = "";

	/**
	 * Starts as an empty table rather than null, so the Zones entry is non-null unless
	 * setF_IN_Zones is given null.
	 */
	private VectorTable f_IN_Zones = new VectorTable();

	private String f_IN_PermissionName = "";
}
