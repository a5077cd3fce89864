/*
 * Holds the data of a step that works on a user record: an input user detail record, three
 * VectorTable inputs for groups, zones and applications, and an output user detail record. Both
 * constructors give the input and output records the same blank defaults, each with one blank
 * zone, application and group entry, and create three empty tables. Setters replace these objects,
 * and getInDataMap and getOutDataMap report the current objects under short keys. process returns
 * without changing any field.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserApplications;
import bf.com.oblatro.bf.attributes.UserDetail;
import bf.com.oblatro.bf.attributes.UserGroups;
import bf.com.oblatro.bf.attributes.UserZones;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAddGroupToOrgGroupUser implements IAddGroupToOrgGroupUser{

	/**
	 * Repeats the no-argument constructor's seeding field for field, so a default changed in one
	 * must be changed in the other.
	 */
	public AbstractAddGroupToOrgGroupUser(BankFusionEnvironment env) {
		
		// f_IN_UserDetails can be used here because its field initializer runs before the
		// constructor body, although it is declared below. The output record, by contrast, has no
		// initializer and is created further down in this constructor.
		this.f_IN_UserDetails.setZone("");
		this.f_IN_UserDetails.setLanguageLocale("");
		this.f_IN_UserDetails.setBranchSortCode("");
		this.f_IN_UserDetails.setUserName(Utils.getSTRINGValue(""));
		this.f_IN_UserDetails.setFrontOfficeId(Utils.getSTRINGValue(""));
		this.f_IN_UserDetails.setBMBranch("");
		// The three boolean flags (this one, ReferenceUser and RSAFlag) start false, parsed from
		// the string "false" by Utils.getBOOLEANValue.
		this.f_IN_UserDetails.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		this.f_IN_UserDetails.setVariantLocale("");
		// Each of the record's three collections (zones, applications and groups) gets one entry
		// holding an empty string, inserted at position 0, so none of them starts empty.
		UserZones inUserZones = new UserZones();
		inUserZones.setZone(Utils.getSTRINGValue(""));
		this.f_IN_UserDetails.addUserZones(0, inUserZones);
		UserApplications inUserApplications = new UserApplications();
		inUserApplications.setApplication(Utils.getSTRINGValue(""));
		this.f_IN_UserDetails.addUserApplications(0, inUserApplications);
		this.f_IN_UserDetails.setUserType("");
		this.f_IN_UserDetails.setReferenceUser(Utils.getBOOLEANValue("false"));
		this.f_IN_UserDetails.setReferenceUserID("");
		this.f_IN_UserDetails.setUserID("");
		this.f_IN_UserDetails.setHostExtension("");
		this.f_IN_UserDetails.setRSAFlag(Utils.getBOOLEANValue("false"));
		this.f_IN_UserDetails.setUserExtension("");
		this.f_IN_UserDetails.setCountryLocale("");
		// The password expiry date is set to the fixed timestamp "1970-01-01 05:30:00.0", parsed
		// by Utils.getTIMESTAMPValue; the output record gets the same value below.
		this.f_IN_UserDetails.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		UserGroups inUserGroups = new UserGroups();
		inUserGroups.setGroup(Utils.getSTRINGValue(""));
		this.f_IN_UserDetails.addUserGroups(0, inUserGroups);
		// The three assignment inputs start as new, empty VectorTable objects, so getInDataMap
		// yields null for them only if a setter has supplied null.
		this.f_IN_AssignGroups = new VectorTable();
		this.f_IN_AssignZones = new VectorTable();
		this.f_IN_AssignApps = new VectorTable();
		// The output record is a separate object from the input record but gets identical
		// defaults. After construction the two match in content, yet changing one does not change
		// the other.
		this.f_OUT_UserDetails = new UserDetail();
		this.f_OUT_UserDetails.setZone("");
		this.f_OUT_UserDetails.setLanguageLocale("");
		this.f_OUT_UserDetails.setBranchSortCode("");
		this.f_OUT_UserDetails.setUserName(Utils.getSTRINGValue(""));
		this.f_OUT_UserDetails.setFrontOfficeId(Utils.getSTRINGValue(""));
		this.f_OUT_UserDetails.setBMBranch("");
		this.f_OUT_UserDetails.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		this.f_OUT_UserDetails.setVariantLocale("");
		UserZones outUserZones = new UserZones();
		outUserZones.setZone(Utils.getSTRINGValue(""));
		this.f_OUT_UserDetails.addUserZones(0, outUserZones);
		UserApplications outUserApplications = new UserApplications();
		outUserApplications.setApplication(Utils.getSTRINGValue(""));
		this.f_OUT_UserDetails.addUserApplications(0, outUserApplications);
		this.f_OUT_UserDetails.setUserType("");
		this.f_OUT_UserDetails.setReferenceUser(Utils.getBOOLEANValue("false"));
		this.f_OUT_UserDetails.setReferenceUserID("");
		this.f_OUT_UserDetails.setUserID("");
		this.f_OUT_UserDetails.setHostExtension("");
		this.f_OUT_UserDetails.setRSAFlag(Utils.getBOOLEANValue("false"));
		this.f_OUT_UserDetails.setUserExtension("");
		this.f_OUT_UserDetails.setCountryLocale("");
		this.f_OUT_UserDetails.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		UserGroups outUserGroups = new UserGroups();
		outUserGroups.setGroup(Utils.getSTRINGValue(""));
		this.f_OUT_UserDetails.addUserGroups(0, outUserGroups);
	}

	/**
	 * Gives the same starting state as the constructor that takes an environment.
	 */
	public AbstractAddGroupToOrgGroupUser() {
		
		this.f_IN_UserDetails.setZone("");
		this.f_IN_UserDetails.setLanguageLocale("");
		this.f_IN_UserDetails.setBranchSortCode("");
		this.f_IN_UserDetails.setUserName(Utils.getSTRINGValue(""));
		this.f_IN_UserDetails.setFrontOfficeId(Utils.getSTRINGValue(""));
		this.f_IN_UserDetails.setBMBranch("");
		this.f_IN_UserDetails.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		this.f_IN_UserDetails.setVariantLocale("");
		UserZones inUserZones = new UserZones();
		inUserZones.setZone(Utils.getSTRINGValue(""));
		this.f_IN_UserDetails.addUserZones(0, inUserZones);
		UserApplications inUserApplications = new UserApplications();
		inUserApplications.setApplication(Utils.getSTRINGValue(""));
		this.f_IN_UserDetails.addUserApplications(0, inUserApplications);
		this.f_IN_UserDetails.setUserType("");
		this.f_IN_UserDetails.setReferenceUser(Utils.getBOOLEANValue("false"));
		this.f_IN_UserDetails.setReferenceUserID("");
		this.f_IN_UserDetails.setUserID("");
		this.f_IN_UserDetails.setHostExtension("");
		this.f_IN_UserDetails.setRSAFlag(Utils.getBOOLEANValue("false"));
		this.f_IN_UserDetails.setUserExtension("");
		this.f_IN_UserDetails.setCountryLocale("");
		this.f_IN_UserDetails.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		UserGroups inUserGroups = new UserGroups();
		inUserGroups.setGroup(Utils.getSTRINGValue(""));
		this.f_IN_UserDetails.addUserGroups(0, inUserGroups);
		this.f_IN_AssignGroups = new VectorTable();
		this.f_IN_AssignZones = new VectorTable();
		this.f_IN_AssignApps = new VectorTable();
		this.f_OUT_UserDetails = new UserDetail();
		this.f_OUT_UserDetails.setZone("");
		this.f_OUT_UserDetails.setLanguageLocale("");
		this.f_OUT_UserDetails.setBranchSortCode("");
		this.f_OUT_UserDetails.setUserName(Utils.getSTRINGValue(""));
		this.f_OUT_UserDetails.setFrontOfficeId(Utils.getSTRINGValue(""));
		this.f_OUT_UserDetails.setBMBranch("");
		this.f_OUT_UserDetails.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		this.f_OUT_UserDetails.setVariantLocale("");
		UserZones outUserZones = new UserZones();
		outUserZones.setZone(Utils.getSTRINGValue(""));
		this.f_OUT_UserDetails.addUserZones(0, outUserZones);
		UserApplications outUserApplications = new UserApplications();
		outUserApplications.setApplication(Utils.getSTRINGValue(""));
		this.f_OUT_UserDetails.addUserApplications(0, outUserApplications);
		this.f_OUT_UserDetails.setUserType("");
		this.f_OUT_UserDetails.setReferenceUser(Utils.getBOOLEANValue("false"));
		this.f_OUT_UserDetails.setReferenceUserID("");
		this.f_OUT_UserDetails.setUserID("");
		this.f_OUT_UserDetails.setHostExtension("");
		this.f_OUT_UserDetails.setRSAFlag(Utils.getBOOLEANValue("false"));
		this.f_OUT_UserDetails.setUserExtension("");
		this.f_OUT_UserDetails.setCountryLocale("");
		this.f_OUT_UserDetails.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		UserGroups outUserGroups = new UserGroups();
		outUserGroups.setGroup(Utils.getSTRINGValue(""));
		this.f_OUT_UserDetails.addUserGroups(0, outUserGroups);
		
	}
	/*
	 * inputs
	 */
	private UserDetail f_IN_UserDetails = new UserDetail();

	private VectorTable f_IN_AssignGroups;

	private VectorTable f_IN_AssignZones;

	private VectorTable f_IN_AssignApps;

	public void process(BankFusionEnvironment env) throws BankFusionException {
		return;
	}

	/**
	 * @return Returns the f_IN_UserDetails.
	 */
	public UserDetail getF_IN_UserDetails() {
		return f_IN_UserDetails;
	}
	/**
	 * @param param The f_IN_UserDetails to set.
	 */
	public void setF_IN_UserDetails(UserDetail param) {
		// Replaces only the input record; the output record keeps its own object, so setting one
		// copies nothing into the other.
		f_IN_UserDetails = param;
	}
	/**
	 * @return Returns the f_IN_AssignGroups.
	 */
	public VectorTable getF_IN_AssignGroups() {
		return f_IN_AssignGroups;
	}
	/**
	 * @param param The f_IN_AssignGroups to set.
	 */
	public void setF_IN_AssignGroups(VectorTable param) {
		// Each assignment table is stored exactly as passed and can be replaced independently of
		// the other two.
		f_IN_AssignGroups = param;
	}
	/**
	 * @return Returns the f_IN_AssignZones.
	 */
	public VectorTable getF_IN_AssignZones() {
		return f_IN_AssignZones;
	}
	/**
	 * @param param The f_IN_AssignZones to set.
	 */
	public void setF_IN_AssignZones(VectorTable param) {
		f_IN_AssignZones = param;
	}
	/**
	 * @return Returns the f_IN_AssignApps.
	 */
	public VectorTable getF_IN_AssignApps() {
		return f_IN_AssignApps;
	}
	/**
	 * @param param The f_IN_AssignApps to set.
	 */
	public void setF_IN_AssignApps(VectorTable param) {
		f_IN_AssignApps = param;
	}
	/**
	 * Returns a new HashMap on each call, holding the current field objects (not copies) under
	 * their names without the f_IN_ prefix. A field set to null through its setter appears as a
	 * null value.
	 */
	public Map getInDataMap(){
		Map dataInMap = new HashMap();

		dataInMap.put("UserDetails", this.f_IN_UserDetails);

		dataInMap.put("AssignGroups", this.f_IN_AssignGroups);

		dataInMap.put("AssignZones", this.f_IN_AssignZones);

		dataInMap.put("AssignApps", this.f_IN_AssignApps);

		return dataInMap;
	}
	/*
	 * outputs
	 */
	private UserDetail f_OUT_UserDetails;

	/**
	 * @return Returns the f_OUT_UserDetails.
	 */
	public UserDetail getF_OUT_UserDetails() {
		return f_OUT_UserDetails;
	}
	/**
	 * @param param The f_OUT_UserDetails to set.
	 */
	public void setF_OUT_UserDetails(UserDetail param) {
		// Replaces the output record; getOutDataMap then returns this new object under
		// "UserDetails".
		f_OUT_UserDetails = param;
	}
	/**
	 * Builds a new one-entry map on each call. Its "UserDetails" key matches the input map's key
	 * but maps to the separate output record, so callers must not merge the two maps.
	 */
	public Map getOutDataMap(){
		Map dataOutMap = new HashMap();

		dataOutMap.put("UserDetails", this.f_OUT_UserDetails);

		return dataOutMap;
	}
}
