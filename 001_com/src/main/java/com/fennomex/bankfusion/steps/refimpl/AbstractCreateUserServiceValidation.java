/*
 * Holds the inputs and the single output of a create-user validation step as fields with default
 * values, and exposes them both through getter/setter pairs and through two name-keyed maps.
 * Either constructor fills every field with empty strings, false flags and one-entry lists for the
 * removal and assignment collections, so the getters return objects rather than null before any
 * setter runs. getInDataMap and getOutDataMap read the fields at call time, so they reflect
 * whatever the setters stored last. process does nothing here, which leaves the result at status
 * false with an empty message unless a subclass replaces it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.Result;
import bf.com.oblatro.bf.attributes.UserApplications;
import bf.com.oblatro.bf.attributes.UserAppsToRemove;
import bf.com.oblatro.bf.attributes.UserDetail;
import bf.com.oblatro.bf.attributes.UserGroups;
import bf.com.oblatro.bf.attributes.UserGroupsToRemove;
import bf.com.oblatro.bf.attributes.UserZones;
import bf.com.oblatro.bf.attributes.UserZonesToRemove;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract super class for 'CreateUserServiceValidation' steps.
 */
public abstract class AbstractCreateUserServiceValidation implements ICreateUserServiceValidation {

	/**
	 * Constructor
	 */
	public AbstractCreateUserServiceValidation(BankFusionEnvironment env) {
		// This call works even though f_IN_UserAppsToRemove is assigned further down the class,
		// because Java runs field initializers before a constructor body. The other collections
		// have no initializer, so each one has to be created in the constructor before it is used.
		f_IN_UserAppsToRemove.addApplication(0, Utils.getSTRINGValue(""));

		f_IN_Action = "";

		f_IN_UserGroupsToRemove = new UserGroupsToRemove();

		f_IN_UserGroupsToRemove.addGroup(0, Utils.getSTRINGValue(""));

		// Each string attribute set on the new UserDetail gets an empty-string value, either
		// directly or through Utils.getSTRINGValue, and each flag gets false through
		// Utils.getBOOLEANValue.
		f_IN_userDetail = new UserDetail();

		f_IN_userDetail.setZone("");
		f_IN_userDetail.setLanguageLocale("");
		f_IN_userDetail.setBranchSortCode("");
		f_IN_userDetail.setOSUserID("");
		f_IN_userDetail.setUserName(Utils.getSTRINGValue(""));
		f_IN_userDetail.setFrontOfficeId(Utils.getSTRINGValue(""));
		f_IN_userDetail.setBMBranch("");
		f_IN_userDetail.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		f_IN_userDetail.setVariantLocale("");

		// Each nested list (zones, applications, groups) gets one entry built from an empty
		// string. The entry is built in a local and then attached at index 0 through the matching
		// add method.
		UserZones UserZonesf_IN_userDetail = new UserZones();

		UserZonesf_IN_userDetail.setZone(Utils.getSTRINGValue(""));

		f_IN_userDetail.addUserZones(0, UserZonesf_IN_userDetail);

		UserApplications UserApplicationsf_IN_userDetail = new UserApplications();

		UserApplicationsf_IN_userDetail.setApplication(Utils.getSTRINGValue(""));

		f_IN_userDetail.addUserApplications(0, UserApplicationsf_IN_userDetail);

		f_IN_userDetail.setUserType("");
		f_IN_userDetail.setReferenceUser(Utils.getBOOLEANValue("false"));
		f_IN_userDetail.setReferenceUserID("");
		f_IN_userDetail.setUserID("");
		f_IN_userDetail.setHostExtension("");
		f_IN_userDetail.setRSAFlag(Utils.getBOOLEANValue("false"));
		f_IN_userDetail.setUserExtension("");
		f_IN_userDetail.setCountryLocale("");
		// The expiry timestamp is parsed by Utils.getTIMESTAMPValue from a fixed literal instead
		// of being left unset.
		f_IN_userDetail.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));

		UserGroups UserGroupsf_IN_userDetail = new UserGroups();

		UserGroupsf_IN_userDetail.setGroup(Utils.getSTRINGValue(""));

		f_IN_userDetail.addUserGroups(0, UserGroupsf_IN_userDetail);

		// isFromBFTC starts as FALSE, so getInDataMap reports a Boolean and not null until the
		// setter is called.
		f_IN_isFromBFTC = Boolean.FALSE;

		f_IN_UserZonesToRemove = new UserZonesToRemove();

		f_IN_UserZonesToRemove.addZone(0, Utils.getSTRINGValue(""));

		// The result starts with status false and an empty message, and getOutDataMap returns
		// exactly that if nothing sets it.
		f_OUT_result = new Result();

		f_OUT_result.setStatus(Utils.getBOOLEANValue("false"));
		f_OUT_result.setMessage("");

	}

	/**
	 * Constructor
	 */
	public AbstractCreateUserServiceValidation() {
		// The no-argument constructor repeats the other one step for step. The env-taking
		// constructor never reads env, so both give the same defaults, and any change to a default
		// has to be made in both bodies.
		f_IN_UserAppsToRemove.addApplication(0, Utils.getSTRINGValue(""));
		
		f_IN_Action = "";
		 
		f_IN_UserGroupsToRemove = new UserGroupsToRemove();
		
		 f_IN_UserGroupsToRemove.addGroup(0, Utils.getSTRINGValue(""));
		 
		f_IN_userDetail = new UserDetail();
		
		f_IN_userDetail.setZone("");
		f_IN_userDetail.setLanguageLocale("");
		f_IN_userDetail.setBranchSortCode("");
		f_IN_userDetail.setOSUserID("");
		f_IN_userDetail.setUserName(Utils.getSTRINGValue(""));
		f_IN_userDetail.setFrontOfficeId(Utils.getSTRINGValue(""));
		f_IN_userDetail.setBMBranch("");
		f_IN_userDetail.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		f_IN_userDetail.setVariantLocale("");
		
		UserZones UserZonesf_IN_userDetail = new UserZones();
		
		UserZonesf_IN_userDetail.setZone(Utils.getSTRINGValue(""));
		 
		 f_IN_userDetail.addUserZones( 0, UserZonesf_IN_userDetail );
		
		UserApplications UserApplicationsf_IN_userDetail = new UserApplications();
		
		UserApplicationsf_IN_userDetail.setApplication(Utils.getSTRINGValue(""));
		 
		 f_IN_userDetail.addUserApplications( 0, UserApplicationsf_IN_userDetail );
		
		f_IN_userDetail.setUserType("");
		f_IN_userDetail.setReferenceUser(Utils.getBOOLEANValue("false"));
		f_IN_userDetail.setReferenceUserID("");
		f_IN_userDetail.setUserID("");
		f_IN_userDetail.setHostExtension("");
		f_IN_userDetail.setRSAFlag(Utils.getBOOLEANValue("false"));
		f_IN_userDetail.setUserExtension("");
		f_IN_userDetail.setCountryLocale("");
		f_IN_userDetail.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		
		UserGroups UserGroupsf_IN_userDetail = new UserGroups();
		
		UserGroupsf_IN_userDetail.setGroup(Utils.getSTRINGValue(""));
		 
		 f_IN_userDetail.addUserGroups( 0, UserGroupsf_IN_userDetail );
		
		f_IN_isFromBFTC = Boolean.FALSE;
		
		f_IN_UserZonesToRemove = new UserZonesToRemove();
		
		f_IN_UserZonesToRemove.addZone(0, Utils.getSTRINGValue(""));
		
		f_OUT_result = new Result();
		f_OUT_result.setStatus(Utils.getBOOLEANValue("false"));
		f_OUT_result.setMessage("");
		
	}


	/**
	 * Does nothing, so calling it leaves every output field at its constructor default.
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	/**
	 * Getters and setters
	 */

	private UserAppsToRemove f_IN_UserAppsToRemove = new UserAppsToRemove();

	@Override
	public UserAppsToRemove getF_IN_UserAppsToRemove() {
		return f_IN_UserAppsToRemove;
	}

	@Override
	public void setF_IN_UserAppsToRemove(UserAppsToRemove param) {
		// The setters store the reference as given, including null. getInDataMap would then put
		// null under that key, which HashMap accepts.
		f_IN_UserAppsToRemove = param;
	}

	private String f_IN_Action;

	@Override
	public String getF_IN_Action() {
		return f_IN_Action;
	}

	@Override
	public void setF_IN_Action(String param) {
		f_IN_Action = param;
	}

	private UserGroupsToRemove f_IN_UserGroupsToRemove;

	@Override
	public UserGroupsToRemove getF_IN_UserGroupsToRemove() {
		return f_IN_UserGroupsToRemove;
	}

	@Override
	public void setF_IN_UserGroupsToRemove(UserGroupsToRemove param) {
		f_IN_UserGroupsToRemove = param;
	}

	private UserDetail f_IN_userDetail;

	@Override
	public UserDetail getF_IN_userDetail() {
		return f_IN_userDetail;
	}

	@Override
	public void setF_IN_userDetail(UserDetail param) {
		f_IN_userDetail = param;
	}

	private Boolean f_IN_isFromBFTC;

	@Override
	public Boolean isF_IN_isFromBFTC() {
		return f_IN_isFromBFTC;
	}

	@Override
	public void setF_IN_isFromBFTC(Boolean param) {
		f_IN_isFromBFTC = param;
	}

	private UserZonesToRemove f_IN_UserZonesToRemove;

	@Override
	public UserZonesToRemove getF_IN_UserZonesToRemove() {
		return f_IN_UserZonesToRemove;
	}

	@Override
	public void setF_IN_UserZonesToRemove(UserZonesToRemove param) {
		f_IN_UserZonesToRemove = param;
	}

	@Override
	public Map getInDataMap() {
		// Builds a new HashMap on every call, keyed by the field name without its f_IN_ prefix, so
		// f_IN_userDetail becomes "userDetail". The values are the live field objects, so changing
		// a returned UserDetail also changes this step's field.
		Map dataInMap = new HashMap();

		dataInMap.put("UserAppsToRemove", f_IN_UserAppsToRemove);
		dataInMap.put("Action", f_IN_Action);
		dataInMap.put("UserGroupsToRemove", f_IN_UserGroupsToRemove);
		dataInMap.put("userDetail", f_IN_userDetail);
		dataInMap.put("isFromBFTC", f_IN_isFromBFTC);
		dataInMap.put("UserZonesToRemove", f_IN_UserZonesToRemove);

		return dataInMap;
	}

	private Result f_OUT_result;

	@Override
	public Result getF_OUT_result() {
		return f_OUT_result;
	}

	@Override
	public void setF_OUT_result(Result param) {
		f_OUT_result = param;
	}

	@Override
	public Map getOutDataMap() {
		// Only the key "result" is present. Callers get a fresh map each time, but it holds the
		// same Result instance as f_OUT_result.
		Map dataOutMap = new HashMap();

		dataOutMap.put("result", f_OUT_result);

		return dataOutMap;
	}

}
