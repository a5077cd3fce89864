/*
 * Holds the inputs of a permission create/amend step: two descriptions, an operation, a host
 * module id, a permission name, an isFromBFTC flag, and two zone-permission lists (associated
 * zones and zones to remove). Both constructors seed each zone list with one placeholder
 * ZonePermList and set the flag to false. The inputs reach the caller only through getInDataMap.
 * The class declares no output, and process is empty here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.ZonePermList;
import bf.com.oblatro.bankfusion.attributes.all.ZonePermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCreateAmendPermissionStep implements ICreateAmendPermissionStep {

	public AbstractCreateAmendPermissionStep(BankFusionEnvironment env) {
		// ALLOWINCOB and ZONE take whatever Utils derives from an empty string, so the
		// placeholder's contents depend on that helper.
		ZonePermList element0 = new ZonePermList();

		element0.setALLOWINCOB(Utils.getBOOLEANValue(""));
		element0.setZONE(Utils.getSTRINGValue(""));
		// f_IN_AssociatedZones already exists because its field initializer runs before this body;
		// without that initializer this call would throw a NullPointerException.
		f_IN_AssociatedZones.addZonePermList(0, element0);
		this.f_IN_Operation = "";
		this.f_IN_HostModuleId = "";
		this.f_IN_PermissionName = "";
		// f_IN_ZoneListToRemove has no initializer, so it must be created before element1 is added
		// to it. Moving the add above this line would throw.
		this.f_IN_ZoneListToRemove = new ZonePermissionList();

		ZonePermList element1 = new ZonePermList();

		element1.setALLOWINCOB(Utils.getBOOLEANValue(""));
		element1.setZONE(Utils.getSTRINGValue(""));
		f_IN_ZoneListToRemove.addZonePermList(0, element1);
		// Defaults to a boxed false. setF_IN_isFromBFTC can still store null, which getInDataMap
		// then passes through as a null value.
		this.f_IN_isFromBFTC = Boolean.valueOf(false);
	}

	/**
	 * Performs the same steps as the environment constructor, so a default edited in one must be
	 * copied to the other.
	 */
	public AbstractCreateAmendPermissionStep() {
		ZonePermList element0 = new ZonePermList();

		element0.setALLOWINCOB(Utils.getBOOLEANValue(""));
		element0.setZONE(Utils.getSTRINGValue(""));
		f_IN_AssociatedZones.addZonePermList(0, element0);
		this.f_IN_Operation = "";
		this.f_IN_HostModuleId = "";
		this.f_IN_PermissionName = "";
		this.f_IN_ZoneListToRemove = new ZonePermissionList();

		ZonePermList element1 = new ZonePermList();

		element1.setALLOWINCOB(Utils.getBOOLEANValue(""));
		element1.setZONE(Utils.getSTRINGValue(""));
		f_IN_ZoneListToRemove.addZonePermList(0, element1);
		this.f_IN_isFromBFTC = Boolean.valueOf(false);
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	public String getF_IN_ShortDescription() {
		return f_IN_ShortDescription;
	}

	public void setF_IN_ShortDescription(String param) {
		this.f_IN_ShortDescription = param;
	}

	public String getF_IN_LongDescription() {
		return f_IN_LongDescription;
	}

	public void setF_IN_LongDescription(String param) {
		this.f_IN_LongDescription = param;
	}

	public ZonePermissionList getF_IN_AssociatedZones() {
		return f_IN_AssociatedZones;
	}

	public void setF_IN_AssociatedZones(ZonePermissionList param) {
		this.f_IN_AssociatedZones = param;
	}

	public String getF_IN_Operation() {
		return f_IN_Operation;
	}

	public void setF_IN_Operation(String param) {
		this.f_IN_Operation = param;
	}

	public String getF_IN_HostModuleId() {
		return f_IN_HostModuleId;
	}

	public void setF_IN_HostModuleId(String param) {
		this.f_IN_HostModuleId = param;
	}

	public String getF_IN_PermissionName() {
		return f_IN_PermissionName;
	}

	public void setF_IN_PermissionName(String param) {
		this.f_IN_PermissionName = param;
	}

	public ZonePermissionList getF_IN_ZoneListToRemove() {
		return f_IN_ZoneListToRemove;
	}

	public void setF_IN_ZoneListToRemove(ZonePermissionList param) {
		this.f_IN_ZoneListToRemove = param;
	}

	public Boolean isF_IN_isFromBFTC() {
		return f_IN_isFromBFTC;
	}

	public void setF_IN_isFromBFTC(Boolean param) {
		this.f_IN_isFromBFTC = param;
	}

	/**
	 * Collects all eight inputs in a new HashMap keyed by name. Each value is the field's current
	 * reference, so the placeholder zone entries appear in both lists unless a setter has replaced
	 * them.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();

		dataInMap.put("ShortDescription", f_IN_ShortDescription);
		dataInMap.put("LongDescription", f_IN_LongDescription);
		dataInMap.put("AssociatedZones", f_IN_AssociatedZones);
		dataInMap.put("Operation", f_IN_Operation);
		dataInMap.put("HostModuleId", f_IN_HostModuleId);
		dataInMap.put("PermissionName", f_IN_PermissionName);
		dataInMap.put("ZoneListToRemove", f_IN_ZoneListToRemove);
		dataInMap.put("isFromBFTC", f_IN_isFromBFTC);

		return dataInMap;
	}

	private String f_IN_ShortDescription = "";

	private String f_IN_LongDescription = "";

	private ZonePermissionList f_IN_AssociatedZones = new ZonePermissionList();

	/**
	 * These four fields have no initializer and get their defaults from the constructors instead.
	 */
	private String f_IN_Operation;

	private String f_IN_HostModuleId;

	private String f_IN_PermissionName;

	private ZonePermissionList f_IN_ZoneListToRemove;

	private Boolean f_IN_isFromBFTC;
}
