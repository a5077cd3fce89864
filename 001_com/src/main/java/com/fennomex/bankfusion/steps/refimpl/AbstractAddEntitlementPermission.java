/*
 * Holds the three inputs of an entitlement-permission step: a list of entitlement values to
 * remove, a list of values to add, and an input record with zone, type, permission, user and
 * group. Both constructors fill all three with blank values so none starts null. The setters
 * replace those objects, and getInDataMap reports whatever the fields hold at the moment it is
 * called.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValue;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAddEntitlementPermission implements IAddEntitlementPermission{

	/**
	 * Seeds the fields exactly as the no-argument constructor does, so a default changed in one
	 * constructor must be changed in the other.
	 */
	public AbstractAddEntitlementPermission(BankFusionEnvironment env) {

		EntitlementValue entListToRemoveValue = new EntitlementValue();
		entListToRemoveValue.setDESCRIPTION(Utils.getSTRINGValue(""));
		entListToRemoveValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
		// f_IN_entListToRemove is already non-null here because its field initializer runs before
		// any constructor body, even though it is declared further down. This call puts one entry
		// with a blank description and blank value at position 0.
		this.f_IN_entListToRemove.addEntitlementValueList(0, entListToRemoveValue);
		// The input record and the add list have no field initializer, so they are created here,
		// with each string set to empty instead of being left null.
		this.f_IN_entInput = new EntitlementInput();
		this.f_IN_entInput.setZONE("");
		this.f_IN_entInput.setEntitlementType("");
		this.f_IN_entInput.setPermissionName("");
		this.f_IN_entInput.setUserName("");
		this.f_IN_entInput.setGroupName("");
		this.f_IN_entListToAdd = new EntitlementValueList();
		EntitlementValue entListToAddValue = new EntitlementValue();
		entListToAddValue.setDESCRIPTION(Utils.getSTRINGValue(""));
		entListToAddValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
		this.f_IN_entListToAdd.addEntitlementValueList(0, entListToAddValue);
	}

	public AbstractAddEntitlementPermission() {

		EntitlementValue entListToRemoveValue = new EntitlementValue();
		entListToRemoveValue.setDESCRIPTION(Utils.getSTRINGValue(""));
		entListToRemoveValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
		this.f_IN_entListToRemove.addEntitlementValueList(0, entListToRemoveValue);
		this.f_IN_entInput = new EntitlementInput();
		this.f_IN_entInput.setZONE("");
		this.f_IN_entInput.setEntitlementType("");
		this.f_IN_entInput.setPermissionName("");
		this.f_IN_entInput.setUserName("");
		this.f_IN_entInput.setGroupName("");
		this.f_IN_entListToAdd = new EntitlementValueList();
		EntitlementValue entListToAddValue = new EntitlementValue();
		entListToAddValue.setDESCRIPTION(Utils.getSTRINGValue(""));
		entListToAddValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
		this.f_IN_entListToAdd.addEntitlementValueList(0, entListToAddValue);
	}
	/*
	 * inputs
	 */
	private EntitlementValueList f_IN_entListToRemove = new EntitlementValueList();

	private EntitlementInput f_IN_entInput;

	private EntitlementValueList f_IN_entListToAdd;

	public void process(BankFusionEnvironment env) throws BankFusionException {
		return;
	}

	/**
	 * @return Returns the f_IN_entListToRemove.
	 */
	public EntitlementValueList getF_IN_entListToRemove() {
		return f_IN_entListToRemove;
	}
	/**
	 * @param param The f_IN_entListToRemove to set.
	 */
	public void setF_IN_entListToRemove(EntitlementValueList param) {
		// Replaces the seeded list outright; passing null leaves the field null, and getInDataMap
		// then maps "entListToRemove" to null.
		f_IN_entListToRemove = param;
	}
	/**
	 * @return Returns the f_IN_entInput.
	 */
	public EntitlementInput getF_IN_entInput() {
		return f_IN_entInput;
	}
	/**
	 * @param param The f_IN_entInput to set.
	 */
	public void setF_IN_entInput(EntitlementInput param) {
		f_IN_entInput = param;
	}
	/**
	 * @return Returns the f_IN_entListToAdd.
	 */
	public EntitlementValueList getF_IN_entListToAdd() {
		return f_IN_entListToAdd;
	}
	/**
	 * @param param The f_IN_entListToAdd to set.
	 */
	public void setF_IN_entListToAdd(EntitlementValueList param) {
		f_IN_entListToAdd = param;
	}
	/**
	 * Builds a new HashMap on each call, keyed by the field names without their f_IN_ prefix. The
	 * values are the field objects themselves, not copies, so changes made through them are seen
	 * by this step.
	 */
	public Map getInDataMap(){
		Map dataInMap = new HashMap();

		dataInMap.put("entListToRemove", this.f_IN_entListToRemove);

		dataInMap.put("entInput", this.f_IN_entInput);

		dataInMap.put("entListToAdd", this.f_IN_entListToAdd);

		return dataInMap;
	}
}
