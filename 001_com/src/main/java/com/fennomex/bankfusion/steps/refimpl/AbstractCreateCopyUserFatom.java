/*
 * Holds the inputs and the output of a step that copies or creates a user from a linked-user
 * input, and exposes them as keyed maps. The constructors seed the linked-user input with empty
 * values. They also build a full UserDetail output whose list-valued parts (zones, applications
 * and groups) each start with one placeholder entry. Callers replace or mutate these objects
 * through the getters and setters. getInDataMap and getOutDataMap then hand the current references
 * to the framework under keys named after the fields.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCreateCopyUserFatom implements ICreateCopyUserFatom {

	/**
	 * Fills every default on objects the class owns, and does not depend on the env argument. The
	 * no-argument constructor repeats the same steps, so a default changed here must be changed
	 * there too.
	 */
	public AbstractCreateCopyUserFatom(BankFusionEnvironment env) {

		// f_IN_LinkedUserInput is created by its field initializer before this body runs, so it
		// can be set without a null check.
		f_IN_LinkedUserInput.setVariantLocale("");
		f_IN_LinkedUserInput.setUserID("");
		f_IN_LinkedUserInput.setLanguageLocale("");
		f_IN_LinkedUserInput.setUserName(Utils.getSTRINGValue(""));
		f_IN_LinkedUserInput.setReferenceUserID("");
		f_IN_LinkedUserInput.setCountryLocale("");
		// The output has no field initializer, so it is created here before any of its setters are
		// called.
		f_OUT_userOut = new bf.com.oblatro.bf.attributes.UserDetail();
		f_OUT_userOut.setZone("");
		f_OUT_userOut.setLanguageLocale("");
		f_OUT_userOut.setBranchSortCode("");
		f_OUT_userOut.setUserName(Utils.getSTRINGValue(""));
		f_OUT_userOut.setFrontOfficeId(Utils.getSTRINGValue(""));
		f_OUT_userOut.setBMBranch("");
		f_OUT_userOut.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		f_OUT_userOut.setVariantLocale("");
		// Each list-valued part gets its own freshly built entry added at index 0, so a new
		// instance starts with exactly one zone, one application and one group entry, each holding
		// an empty value.
		bf.com.oblatro.bf.attributes.UserZones userZone = new bf.com.oblatro.bf.attributes.UserZones();
		userZone.setZone(Utils.getSTRINGValue(""));
		f_OUT_userOut.addUserZones(0, userZone);
		bf.com.oblatro.bf.attributes.UserApplications userApplication = new bf.com.oblatro.bf.attributes.UserApplications();
		userApplication.setApplication(Utils.getSTRINGValue(""));
		f_OUT_userOut.addUserApplications(0, userApplication);
		f_OUT_userOut.setUserType("");
		f_OUT_userOut.setReferenceUser(Utils.getBOOLEANValue("false"));
		f_OUT_userOut.setReferenceUserID("");
		f_OUT_userOut.setUserID("");
		f_OUT_userOut.setHostExtension("");
		f_OUT_userOut.setRSAFlag(Utils.getBOOLEANValue("false"));
		f_OUT_userOut.setUserExtension("");
		f_OUT_userOut.setCountryLocale("");
		// The expiry default comes from the fixed literal passed to Utils.getTIMESTAMPValue rather
		// than from the current time, so two instances built at different moments hold equal
		// values.
		f_OUT_userOut.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		bf.com.oblatro.bf.attributes.UserGroups userGroup = new bf.com.oblatro.bf.attributes.UserGroups();
		userGroup.setGroup(Utils.getSTRINGValue(""));
		f_OUT_userOut.addUserGroups(0, userGroup);

	}

	/**
	 * Same sequence as the environment constructor; both must keep the order of creating
	 * f_OUT_userOut before setting its fields.
	 */
	public AbstractCreateCopyUserFatom() {

		f_IN_LinkedUserInput.setVariantLocale("");
		f_IN_LinkedUserInput.setUserID("");
		f_IN_LinkedUserInput.setLanguageLocale("");
		f_IN_LinkedUserInput.setUserName(Utils.getSTRINGValue(""));
		f_IN_LinkedUserInput.setReferenceUserID("");
		f_IN_LinkedUserInput.setCountryLocale("");
		f_OUT_userOut = new bf.com.oblatro.bf.attributes.UserDetail();
		f_OUT_userOut.setZone("");
		f_OUT_userOut.setLanguageLocale("");
		f_OUT_userOut.setBranchSortCode("");
		f_OUT_userOut.setUserName(Utils.getSTRINGValue(""));
		f_OUT_userOut.setFrontOfficeId(Utils.getSTRINGValue(""));
		f_OUT_userOut.setBMBranch("");
		f_OUT_userOut.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		f_OUT_userOut.setVariantLocale("");
		bf.com.oblatro.bf.attributes.UserZones userZone = new bf.com.oblatro.bf.attributes.UserZones();
		userZone.setZone(Utils.getSTRINGValue(""));
		f_OUT_userOut.addUserZones(0, userZone);
		bf.com.oblatro.bf.attributes.UserApplications userApplication = new bf.com.oblatro.bf.attributes.UserApplications();
		userApplication.setApplication(Utils.getSTRINGValue(""));
		f_OUT_userOut.addUserApplications(0, userApplication);
		f_OUT_userOut.setUserType("");
		f_OUT_userOut.setReferenceUser(Utils.getBOOLEANValue("false"));
		f_OUT_userOut.setReferenceUserID("");
		f_OUT_userOut.setUserID("");
		f_OUT_userOut.setHostExtension("");
		f_OUT_userOut.setRSAFlag(Utils.getBOOLEANValue("false"));
		f_OUT_userOut.setUserExtension("");
		f_OUT_userOut.setCountryLocale("");
		f_OUT_userOut.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		bf.com.oblatro.bf.attributes.UserGroups userGroup = new bf.com.oblatro.bf.attributes.UserGroups();
		userGroup.setGroup(Utils.getSTRINGValue(""));
		f_OUT_userOut.addUserGroups(0, userGroup);

	}

	/**
	 * The only input not touched by the constructors; it starts as an empty string from its
	 * initializer.
	 */
	private String f_IN_operationType = "";

	private bf.com.oblatro.bankfusion.attributes.LinkedUserInput f_IN_LinkedUserInput =
	        new bf.com.oblatro.bankfusion.attributes.LinkedUserInput();

	private bf.com.oblatro.bf.attributes.UserDetail f_OUT_userOut;

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	@Override
	public String getF_IN_operationType() {

		return this.f_IN_operationType;
	}

	@Override
	public void setF_IN_operationType(String param) {

		this.f_IN_operationType = param;

	}

	@Override
	public bf.com.oblatro.bankfusion.attributes.LinkedUserInput getF_IN_LinkedUserInput() {

		return this.f_IN_LinkedUserInput;
	}

	@Override
	public void setF_IN_LinkedUserInput(bf.com.oblatro.bankfusion.attributes.LinkedUserInput param) {

		this.f_IN_LinkedUserInput = param;

	}

	/**
	 * Returns a new map on each call with the keys "operationType" and "LinkedUserInput". Values
	 * are the objects held at call time, so a later setter call does not change a map already
	 * returned.
	 */
	@Override
	public Map getInDataMap() {

		Map dataInMap = new HashMap();
		dataInMap.put("operationType", this.f_IN_operationType);
		dataInMap.put("LinkedUserInput", this.f_IN_LinkedUserInput);
		return dataInMap;
	}

	@Override
	public bf.com.oblatro.bf.attributes.UserDetail getF_OUT_userOut() {

		return this.f_OUT_userOut;
	}

	/**
	 * Replaces the whole output object, so the placeholder zone, application and group entries
	 * built by the constructor are dropped, and a null passes straight through to getOutDataMap.
	 */
	@Override
	public void setF_OUT_userOut(bf.com.oblatro.bf.attributes.UserDetail param) {

		this.f_OUT_userOut = param;

	}

	@Override
	public Map getOutDataMap() {

		Map dataOutMap = new HashMap();
		dataOutMap.put("userOut", this.f_OUT_userOut);
		return dataOutMap;
	}
}
