/*
 * Holds the inputs and outputs for a user-update step as typed fields with getters and setters.
 * Inputs are a user detail, an operation type, lists of zones, applications and groups to remove,
 * and paging values for a table of organisation group users. Outputs are a second user detail,
 * that table, and its page and row counts. Both constructors give every field the same defaults,
 * and getInDataMap and getOutDataMap export the fields as maps keyed by attribute name. Paging
 * uses one PagingHelper built per instance and a new ActivityStepPagingState per request, and
 * process does nothing in this class.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserApplications;
import bf.com.oblatro.bf.attributes.UserAppsToRemove;
import bf.com.oblatro.bf.attributes.UserDetail;
import bf.com.oblatro.bf.attributes.UserGroups;
import bf.com.oblatro.bf.attributes.UserGroupsToRemove;
import bf.com.oblatro.bf.attributes.UserZones;
import bf.com.oblatro.bf.attributes.UserZonesToRemove;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.utils.Utils;

/**
 * Implements both the step interface and IPagableActivityStep, so one object carries the step data
 * and also supplies its own paging helper and paging state.
 */
public abstract class AbstractUpdateUserZoneInfo implements IUpdateUserZoneInfo, IPagableActivityStep {

	/**
	 * Takes an environment but never reads it, and sets exactly the same defaults as the
	 * no-argument constructor, so any change to a default has to be made in both.
	 */
	public AbstractUpdateUserZoneInfo(BankFusionEnvironment env) {

		// f_IN_userIn already exists here because its field initializer runs before this body,
		// while the other fields stay null until they are assigned below.
		f_IN_userIn.setZone("");
		f_IN_userIn.setLanguageLocale("");
		f_IN_userIn.setBranchSortCode("");
		f_IN_userIn.setOSUserID("");
		f_IN_userIn.setUserName(Utils.getSTRINGValue(""));
		f_IN_userIn.setFrontOfficeId(Utils.getSTRINGValue(""));
		f_IN_userIn.setBMBranch("");
		f_IN_userIn.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		f_IN_userIn.setVariantLocale("");
		// The zones, applications and groups lists on userIn are each seeded with a single entry
		// at index 0, built from an empty string.
		UserZones userInZones = new UserZones();
		userInZones.setZone(Utils.getSTRINGValue(""));
		f_IN_userIn.addUserZones(0, userInZones);
		UserApplications userInApplication = new UserApplications();
		userInApplication.setApplication(Utils.getSTRINGValue(""));
		f_IN_userIn.addUserApplications(0, userInApplication);
		f_IN_userIn.setUserType("");
		f_IN_userIn.setReferenceUser(Utils.getBOOLEANValue("false"));
		f_IN_userIn.setReferenceUserID("");
		f_IN_userIn.setUserID("");
		f_IN_userIn.setHostExtension("");
		f_IN_userIn.setRSAFlag(Utils.getBOOLEANValue("false"));
		f_IN_userIn.setUserExtension("");
		f_IN_userIn.setCountryLocale("");
		// A fixed timestamp string, parsed by Utils, is the default password expiry on both userIn
		// and userOut.
		f_IN_userIn.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		UserGroups userInGroup = new UserGroups();
		userInGroup.setGroup(Utils.getSTRINGValue(""));
		f_IN_userIn.addUserGroups(0, userInGroup);
		// Paging inputs start at page 1 with paging support "N", while the page size of 10 comes
		// from the field initializer rather than from this constructor.
		f_IN_OperationType = "";
		f_IN_organisationGroupUser_PAGENUMBER = new Integer(1);
		// Each removal list is a new object seeded with one entry at index 0 built from an empty
		// string, the same pattern used for the lists inside userIn.
		f_IN_UserZonesToRemove = new UserZonesToRemove();
		f_IN_UserZonesToRemove.addZone(0, Utils.getSTRINGValue(""));
		f_IN_isFromBFTC = Boolean.FALSE;
		f_IN_organisationGroupUser_PAGINGSUPPORT = "N";
		f_IN_UserAppsToRemove = new UserAppsToRemove();
		f_IN_UserAppsToRemove.addApplication(0, Utils.getSTRINGValue(""));
		f_IN_UserGroupsToRemove = new UserGroupsToRemove();
		f_IN_UserGroupsToRemove.addGroup(0, Utils.getSTRINGValue(""));
		// Outputs start with no more pages, a new VectorTable, and CommonConstants.INTEGER_ZERO
		// for both the row count and the total pages.
		f_OUT_organisationGroupUser_HASMOREPAGES = Boolean.FALSE;
		f_OUT_organisationGroupUser = new VectorTable();
		f_OUT_organisationGroupUser_NOOFROWS = CommonConstants.INTEGER_ZERO;
		// userOut gets the same defaults as userIn but is a separate UserDetail with its own zone,
		// application and group entries, so changing one does not change the other.
		f_OUT_userOut = new UserDetail();
		f_OUT_userOut.setZone("");
		f_OUT_userOut.setLanguageLocale("");
		f_OUT_userOut.setBranchSortCode("");
		f_OUT_userOut.setOSUserID("");
		f_OUT_userOut.setUserName(Utils.getSTRINGValue(""));
		f_OUT_userOut.setFrontOfficeId(Utils.getSTRINGValue(""));
		f_OUT_userOut.setBMBranch("");
		f_OUT_userOut.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		f_OUT_userOut.setVariantLocale("");
		UserZones userOutZones = new UserZones();
		userOutZones.setZone(Utils.getSTRINGValue(""));
		f_OUT_userOut.addUserZones(0, userOutZones);
		UserApplications userOutApplication = new UserApplications();
		userOutApplication.setApplication(Utils.getSTRINGValue(""));
		f_OUT_userOut.addUserApplications(0, userOutApplication);
		f_OUT_userOut.setUserType("");
		f_OUT_userOut.setReferenceUser(Utils.getBOOLEANValue("false"));
		f_OUT_userOut.setReferenceUserID("");
		f_OUT_userOut.setUserID("");
		f_OUT_userOut.setHostExtension("");
		f_OUT_userOut.setRSAFlag(Utils.getBOOLEANValue("false"));
		f_OUT_userOut.setUserExtension("");
		f_OUT_userOut.setCountryLocale("");
		f_OUT_userOut.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		UserGroups userOutGroup = new UserGroups();
		userOutGroup.setGroup(Utils.getSTRINGValue(""));
		f_OUT_userOut.addUserGroups(0, userOutGroup);
		f_OUT_organisationGroupUser_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		// Created last, once every other field holds its default, and handed this step;
		// getPagingHelper returns this one instance for the life of the object.
		pagingHelper = new PagingHelper(this);
	}

	/**
	 * Does nothing in this class, so calling it changes no field and the outputs keep their
	 * constructor defaults unless set through the setters.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	/**
	 * The no-argument form, whose body repeats the environment constructor's defaults line for
	 * line.
	 */
	public AbstractUpdateUserZoneInfo() {

		f_IN_userIn.setZone("");
		f_IN_userIn.setLanguageLocale("");
		f_IN_userIn.setBranchSortCode("");
		f_IN_userIn.setOSUserID("");
		f_IN_userIn.setUserName(Utils.getSTRINGValue(""));
		f_IN_userIn.setFrontOfficeId(Utils.getSTRINGValue(""));
		f_IN_userIn.setBMBranch("");
		f_IN_userIn.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		f_IN_userIn.setVariantLocale("");
		UserZones userInZones = new UserZones();
		userInZones.setZone(Utils.getSTRINGValue(""));
		f_IN_userIn.addUserZones(0, userInZones);
		UserApplications userInApplication = new UserApplications();
		userInApplication.setApplication(Utils.getSTRINGValue(""));
		f_IN_userIn.addUserApplications(0, userInApplication);
		f_IN_userIn.setUserType("");
		f_IN_userIn.setReferenceUser(Utils.getBOOLEANValue("false"));
		f_IN_userIn.setReferenceUserID("");
		f_IN_userIn.setUserID("");
		f_IN_userIn.setHostExtension("");
		f_IN_userIn.setRSAFlag(Utils.getBOOLEANValue("false"));
		f_IN_userIn.setUserExtension("");
		f_IN_userIn.setCountryLocale("");
		f_IN_userIn.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		UserGroups userInGroup = new UserGroups();
		userInGroup.setGroup(Utils.getSTRINGValue(""));
		f_IN_userIn.addUserGroups(0, userInGroup);
		f_IN_OperationType = "";
		f_IN_organisationGroupUser_PAGENUMBER = new Integer(1);
		f_IN_UserZonesToRemove = new UserZonesToRemove();
		f_IN_UserZonesToRemove.addZone(0, Utils.getSTRINGValue(""));
		f_IN_isFromBFTC = Boolean.FALSE;
		f_IN_organisationGroupUser_PAGINGSUPPORT = "N";
		f_IN_UserAppsToRemove = new UserAppsToRemove();
		f_IN_UserAppsToRemove.addApplication(0, Utils.getSTRINGValue(""));
		f_IN_UserGroupsToRemove = new UserGroupsToRemove();
		f_IN_UserGroupsToRemove.addGroup(0, Utils.getSTRINGValue(""));
		f_OUT_organisationGroupUser_HASMOREPAGES = Boolean.FALSE;
		f_OUT_organisationGroupUser = new VectorTable();
		f_OUT_organisationGroupUser_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_userOut = new UserDetail();
		f_OUT_userOut.setZone("");
		f_OUT_userOut.setLanguageLocale("");
		f_OUT_userOut.setBranchSortCode("");
		f_OUT_userOut.setOSUserID("");
		f_OUT_userOut.setUserName(Utils.getSTRINGValue(""));
		f_OUT_userOut.setFrontOfficeId(Utils.getSTRINGValue(""));
		f_OUT_userOut.setBMBranch("");
		f_OUT_userOut.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		f_OUT_userOut.setVariantLocale("");
		UserZones userOutZones = new UserZones();
		userOutZones.setZone(Utils.getSTRINGValue(""));
		f_OUT_userOut.addUserZones(0, userOutZones);
		UserApplications userOutApplication = new UserApplications();
		userOutApplication.setApplication(Utils.getSTRINGValue(""));
		f_OUT_userOut.addUserApplications(0, userOutApplication);
		f_OUT_userOut.setUserType("");
		f_OUT_userOut.setReferenceUser(Utils.getBOOLEANValue("false"));
		f_OUT_userOut.setReferenceUserID("");
		f_OUT_userOut.setUserID("");
		f_OUT_userOut.setHostExtension("");
		f_OUT_userOut.setRSAFlag(Utils.getBOOLEANValue("false"));
		f_OUT_userOut.setUserExtension("");
		f_OUT_userOut.setCountryLocale("");
		f_OUT_userOut.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		UserGroups userOutGroup = new UserGroups();
		userOutGroup.setGroup(Utils.getSTRINGValue(""));
		f_OUT_userOut.addUserGroups(0, userOutGroup);
		f_OUT_organisationGroupUser_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		pagingHelper = new PagingHelper(this);
	}

	/**
	 * Rows per page default to 10, and unlike the other fields this value is set only by its
	 * initializer and by neither constructor.
	 */
	private java.lang.Integer f_IN_organisationGroupUser_NUMBEROFROWS = new Integer(10);
	/**
	 * Created by the initializer so that both constructors can call setters on it straight away.
	 */
	private bf.com.oblatro.bf.attributes.UserDetail f_IN_userIn = new UserDetail();
	private java.lang.String f_IN_OperationType;
	private java.lang.Integer f_IN_organisationGroupUser_PAGENUMBER;
	private bf.com.oblatro.bf.attributes.UserZonesToRemove f_IN_UserZonesToRemove;
	private java.lang.Boolean f_IN_isFromBFTC;
	private java.lang.String f_IN_organisationGroupUser_PAGINGSUPPORT;
	private bf.com.oblatro.bf.attributes.UserAppsToRemove f_IN_UserAppsToRemove;
	private bf.com.oblatro.bf.attributes.UserGroupsToRemove f_IN_UserGroupsToRemove;

	private java.lang.Boolean f_OUT_organisationGroupUser_HASMOREPAGES;
	private com.fennomex.bankfusion.core.VectorTable f_OUT_organisationGroupUser;
	private java.lang.Integer f_OUT_organisationGroupUser_NOOFROWS;
	private bf.com.oblatro.bf.attributes.UserDetail f_OUT_userOut;
	private java.lang.Integer f_OUT_organisationGroupUser_TOTALPAGES;
	/**
	 * Set once in each constructor, and with no setter it cannot be replaced after construction.
	 */
	private PagingHelper pagingHelper;

	public java.lang.Integer getF_IN_organisationGroupUser_NUMBEROFROWS() {
		return this.f_IN_organisationGroupUser_NUMBEROFROWS;
	}

	public void setF_IN_organisationGroupUser_NUMBEROFROWS(java.lang.Integer value) {
		this.f_IN_organisationGroupUser_NUMBEROFROWS = value;
	}

	public bf.com.oblatro.bf.attributes.UserDetail getF_IN_userIn() {
		return this.f_IN_userIn;
	}

	/**
	 * Replaces the whole UserDetail rather than copying into the existing one, and accepts null,
	 * which then appears unchanged in getInDataMap.
	 */
	public void setF_IN_userIn(bf.com.oblatro.bf.attributes.UserDetail value) {
		this.f_IN_userIn = value;
	}

	public java.lang.String getF_IN_OperationType() {
		return this.f_IN_OperationType;
	}

	/**
	 * Stored exactly as given, with no check against allowed values, and defaults to an empty
	 * string.
	 */
	public void setF_IN_OperationType(java.lang.String value) {
		this.f_IN_OperationType = value;
	}

	public java.lang.Integer getF_IN_organisationGroupUser_PAGENUMBER() {
		return this.f_IN_organisationGroupUser_PAGENUMBER;
	}

	/**
	 * Accepts any Integer, including null or zero, because no range check is made here.
	 */
	public void setF_IN_organisationGroupUser_PAGENUMBER(java.lang.Integer value) {
		this.f_IN_organisationGroupUser_PAGENUMBER = value;
	}

	public bf.com.oblatro.bf.attributes.UserZonesToRemove getF_IN_UserZonesToRemove() {
		return this.f_IN_UserZonesToRemove;
	}

	public void setF_IN_UserZonesToRemove(bf.com.oblatro.bf.attributes.UserZonesToRemove value) {
		this.f_IN_UserZonesToRemove = value;
	}

	public java.lang.Boolean isF_IN_isFromBFTC() {
		return this.f_IN_isFromBFTC;
	}

	/**
	 * A boxed Boolean, so null is accepted as well as TRUE and FALSE; the default is FALSE.
	 */
	public void setF_IN_isFromBFTC(java.lang.Boolean value) {
		this.f_IN_isFromBFTC = value;
	}

	public java.lang.String getF_IN_organisationGroupUser_PAGINGSUPPORT() {
		return this.f_IN_organisationGroupUser_PAGINGSUPPORT;
	}

	public void setF_IN_organisationGroupUser_PAGINGSUPPORT(java.lang.String value) {
		this.f_IN_organisationGroupUser_PAGINGSUPPORT = value;
	}

	public bf.com.oblatro.bf.attributes.UserAppsToRemove getF_IN_UserAppsToRemove() {
		return this.f_IN_UserAppsToRemove;
	}

	public void setF_IN_UserAppsToRemove(bf.com.oblatro.bf.attributes.UserAppsToRemove value) {
		this.f_IN_UserAppsToRemove = value;
	}

	public bf.com.oblatro.bf.attributes.UserGroupsToRemove getF_IN_UserGroupsToRemove() {
		return this.f_IN_UserGroupsToRemove;
	}

	public void setF_IN_UserGroupsToRemove(bf.com.oblatro.bf.attributes.UserGroupsToRemove value) {
		this.f_IN_UserGroupsToRemove = value;
	}

	/**
	 * Builds a new HashMap with nine entries on every call, keyed by each input field's name
	 * without the f_IN_ prefix. The values are the field objects themselves, so mutating a
	 * UserDetail or removal list taken from the map changes this step's state, while putting new
	 * entries into the map does not.
	 */
	public java.util.Map getInDataMap() {
		java.util.Map dataInMap = new java.util.HashMap();
		dataInMap.put("organisationGroupUser_NUMBEROFROWS", f_IN_organisationGroupUser_NUMBEROFROWS);
		dataInMap.put("userIn", f_IN_userIn);
		dataInMap.put("OperationType", f_IN_OperationType);
		dataInMap.put("organisationGroupUser_PAGENUMBER", f_IN_organisationGroupUser_PAGENUMBER);
		dataInMap.put("UserZonesToRemove", f_IN_UserZonesToRemove);
		dataInMap.put("isFromBFTC", f_IN_isFromBFTC);
		dataInMap.put("organisationGroupUser_PAGINGSUPPORT", f_IN_organisationGroupUser_PAGINGSUPPORT);
		dataInMap.put("UserAppsToRemove", f_IN_UserAppsToRemove);
		dataInMap.put("UserGroupsToRemove", f_IN_UserGroupsToRemove);
		return dataInMap;
	}

	public java.lang.Boolean isF_OUT_organisationGroupUser_HASMOREPAGES() {
		return this.f_OUT_organisationGroupUser_HASMOREPAGES;
	}

	public void setF_OUT_organisationGroupUser_HASMOREPAGES(java.lang.Boolean value) {
		this.f_OUT_organisationGroupUser_HASMOREPAGES = value;
	}

	public com.fennomex.bankfusion.core.VectorTable getF_OUT_organisationGroupUser() {
		return this.f_OUT_organisationGroupUser;
	}

	/**
	 * Replaces the table reference, so getOutDataMap then returns the new table under
	 * "organisationGroupUser".
	 */
	public void setF_OUT_organisationGroupUser(com.fennomex.bankfusion.core.VectorTable value) {
		this.f_OUT_organisationGroupUser = value;
	}

	public java.lang.Integer getF_OUT_organisationGroupUser_NOOFROWS() {
		return this.f_OUT_organisationGroupUser_NOOFROWS;
	}

	public void setF_OUT_organisationGroupUser_NOOFROWS(java.lang.Integer value) {
		this.f_OUT_organisationGroupUser_NOOFROWS = value;
	}

	public bf.com.oblatro.bf.attributes.UserDetail getF_OUT_userOut() {
		return this.f_OUT_userOut;
	}

	public void setF_OUT_userOut(bf.com.oblatro.bf.attributes.UserDetail value) {
		this.f_OUT_userOut = value;
	}

	public java.lang.Integer getF_OUT_organisationGroupUser_TOTALPAGES() {
		return this.f_OUT_organisationGroupUser_TOTALPAGES;
	}

	public void setF_OUT_organisationGroupUser_TOTALPAGES(java.lang.Integer value) {
		this.f_OUT_organisationGroupUser_TOTALPAGES = value;
	}

	/**
	 * Uses the same pattern for the five outputs, keyed by name without the f_OUT_ prefix, and a
	 * field set to null appears as a null value under its key.
	 */
	public java.util.Map getOutDataMap() {
		java.util.Map dataOutMap = new java.util.HashMap();
		dataOutMap.put("organisationGroupUser_HASMOREPAGES", f_OUT_organisationGroupUser_HASMOREPAGES);
		dataOutMap.put("organisationGroupUser", f_OUT_organisationGroupUser);
		dataOutMap.put("organisationGroupUser_NOOFROWS", f_OUT_organisationGroupUser_NOOFROWS);
		dataOutMap.put("userOut", f_OUT_userOut);
		dataOutMap.put("organisationGroupUser_TOTALPAGES", f_OUT_organisationGroupUser_TOTALPAGES);
		return dataOutMap;
	}

	public com.fennomex.bankfusion.servercommon.fatoms.PagingHelper getPagingHelper() {
		return pagingHelper;
	}

	/**
	 * Returns a new ActivityStepPagingState bound to this step on each call, and nothing here
	 * stores or reuses it.
	 */
	public com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	/**
	 * Ignores all three arguments and always returns null.
	 */
	public java.lang.Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState,
			java.util.Map dataMap) {
		return null;
	}

	/**
	 * A constant identifier that is the same for every instance and depends on no field.
	 */
	public String getResourceID() {
		return "UpdateUserZoneInfo";
	}
}
