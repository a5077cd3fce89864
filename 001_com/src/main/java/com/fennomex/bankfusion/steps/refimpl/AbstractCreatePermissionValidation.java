/*
 * Gathers the inputs for a step that creates or validates a permission: a permission description,
 * an operation string, a list of zone permissions to apply, a list of zones to remove and a
 * boolean-typed flag. Each constructor seeds both zone lists with one entry that holds empty
 * values, blanks the text fields and sets the flag to FALSE. Callers adjust the inputs through the
 * setters, and getInDataMap then exposes all five under keys matching the field names.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCreatePermissionValidation implements ICreatePermissionValidation {

	/**
	 * Builds one ZonePermList entry per list instead of sharing one, so editing the placeholder in
	 * one list does not change the other.
	 */
	public AbstractCreatePermissionValidation(BankFusionEnvironment env) {

		bf.com.oblatro.bankfusion.attributes.all.ZonePermList zonePermEntry = new bf.com.oblatro.bankfusion.attributes.all.ZonePermList();
		// The ALLOWINCOB default is whatever Utils.getBOOLEANValue returns for an empty string;
		// the code sets no fixed value here.
		zonePermEntry.setALLOWINCOB(Utils.getBOOLEANValue(""));
		zonePermEntry.setZONE(Utils.getSTRINGValue(""));
		f_IN_zonePermList.addZonePermList(0, zonePermEntry);
		f_IN_operation = "";
		f_IN_permissionDetails.setShortDescription("");
		f_IN_permissionDetails.setLongDescription("");
		f_IN_permissionDetails.setHostModule("");
		f_IN_permissionDetails.setPermissionName("");
		bf.com.oblatro.bankfusion.attributes.all.ZonePermList zoneToRemoveEntry = new bf.com.oblatro.bankfusion.attributes.all.ZonePermList();
		zoneToRemoveEntry.setALLOWINCOB(Utils.getBOOLEANValue(""));
		zoneToRemoveEntry.setZONE(Utils.getSTRINGValue(""));
		f_IN_ZoneListToRemove.addZonePermList(0, zoneToRemoveEntry);
		// A boxed Boolean is used, so the setter can store null and isF_IN_isFromBFTC would then
		// return null; unboxing that result into a boolean throws a NullPointerException.
		f_IN_isFromBFTC = Boolean.FALSE;

	}

	/**
	 * Same steps in the same order as the environment constructor, so both paths give an equal
	 * starting state.
	 */
	public AbstractCreatePermissionValidation() {

		bf.com.oblatro.bankfusion.attributes.all.ZonePermList zonePermEntry = new bf.com.oblatro.bankfusion.attributes.all.ZonePermList();
		zonePermEntry.setALLOWINCOB(Utils.getBOOLEANValue(""));
		zonePermEntry.setZONE(Utils.getSTRINGValue(""));
		f_IN_zonePermList.addZonePermList(0, zonePermEntry);
		f_IN_operation = "";
		f_IN_permissionDetails.setShortDescription("");
		f_IN_permissionDetails.setLongDescription("");
		f_IN_permissionDetails.setHostModule("");
		f_IN_permissionDetails.setPermissionName("");
		bf.com.oblatro.bankfusion.attributes.all.ZonePermList zoneToRemoveEntry = new bf.com.oblatro.bankfusion.attributes.all.ZonePermList();
		zoneToRemoveEntry.setALLOWINCOB(Utils.getBOOLEANValue(""));
		zoneToRemoveEntry.setZONE(Utils.getSTRINGValue(""));
		f_IN_ZoneListToRemove.addZonePermList(0, zoneToRemoveEntry);
		f_IN_isFromBFTC = Boolean.FALSE;

	}

	/**
	 * Both zone lists are created by field initializers, so the constructors can add to them
	 * directly.
	 */
	private bf.com.oblatro.bankfusion.attributes.all.ZonePermissionList f_IN_zonePermList =
	        new bf.com.oblatro.bankfusion.attributes.all.ZonePermissionList();

	/**
	 * Has no initializer and is set to an empty string in each constructor.
	 */
	private String f_IN_operation;

	private bf.com.oblatro.bankfusion.attributes.DetailsOfPermission f_IN_permissionDetails =
	        new bf.com.oblatro.bankfusion.attributes.DetailsOfPermission();

	private bf.com.oblatro.bankfusion.attributes.all.ZonePermissionList f_IN_ZoneListToRemove =
	        new bf.com.oblatro.bankfusion.attributes.all.ZonePermissionList();

	private Boolean f_IN_isFromBFTC;

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	@Override
	public bf.com.oblatro.bankfusion.attributes.all.ZonePermissionList getF_IN_zonePermList() {

		return this.f_IN_zonePermList;
	}

	@Override
	public void setF_IN_zonePermList(bf.com.oblatro.bankfusion.attributes.all.ZonePermissionList param) {

		this.f_IN_zonePermList = param;

	}

	@Override
	public String getF_IN_operation() {

		return this.f_IN_operation;
	}

	@Override
	public void setF_IN_operation(String param) {

		this.f_IN_operation = param;

	}

	@Override
	public bf.com.oblatro.bankfusion.attributes.DetailsOfPermission getF_IN_permissionDetails() {

		return this.f_IN_permissionDetails;
	}

	@Override
	public void setF_IN_permissionDetails(bf.com.oblatro.bankfusion.attributes.DetailsOfPermission param) {

		this.f_IN_permissionDetails = param;

	}

	@Override
	public bf.com.oblatro.bankfusion.attributes.all.ZonePermissionList getF_IN_ZoneListToRemove() {

		return this.f_IN_ZoneListToRemove;
	}

	@Override
	public void setF_IN_ZoneListToRemove(bf.com.oblatro.bankfusion.attributes.all.ZonePermissionList param) {

		this.f_IN_ZoneListToRemove = param;

	}

	/**
	 * Returns the boxed value as it is, with no default, whichever value the constructor or setter
	 * last stored.
	 */
	@Override
	public Boolean isF_IN_isFromBFTC() {

		return this.f_IN_isFromBFTC;
	}

	@Override
	public void setF_IN_isFromBFTC(Boolean param) {

		this.f_IN_isFromBFTC = param;

	}

	/**
	 * Returns a new map on each call holding the five current inputs. The keys keep each field's
	 * own capitalisation, for example "zonePermList" next to "ZoneListToRemove", so any lookup
	 * must use the exact case.
	 */
	@Override
	public Map getInDataMap() {

		Map dataInMap = new HashMap();
		dataInMap.put("zonePermList", this.f_IN_zonePermList);
		dataInMap.put("operation", this.f_IN_operation);
		dataInMap.put("permissionDetails", this.f_IN_permissionDetails);
		dataInMap.put("ZoneListToRemove", this.f_IN_ZoneListToRemove);
		dataInMap.put("isFromBFTC", this.f_IN_isFromBFTC);
		return dataInMap;
	}
}
