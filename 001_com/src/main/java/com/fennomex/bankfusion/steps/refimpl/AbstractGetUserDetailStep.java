/*
 * Holds the inputs and outputs of a user-detail lookup step as private fields behind getters and
 * setters, and hands them to the surrounding framework as name-keyed maps. The inputs are a user
 * ID plus paging settings for each of six lists: available and associated zones, applications and
 * roles. Each list's settings are a paging flag, a page number and rows per page. The outputs are
 * a UserDetail object and the six lists as VectorTable objects. Each list also has a row count, a
 * more-pages flag and a total-pages count, and there is a reference user name and a linked user
 * count. Both constructors give every output an empty, false or zero default and then create a
 * PagingHelper bound to this instance, and getInDataMap and getOutDataMap rebuild a fresh HashMap
 * from the current field values on each call.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserDetail;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements both the step interface and the pageable-step interface; the paging side is served by
 * getPagingHelper, createActivityStepPagingState and processPagingState at the end of the class.
 */
public abstract class AbstractGetUserDetailStep 
	implements IGetUserDetailStep, IPagableActivityStep {

	/**
	 * Runs after the field initializers, so when these statements execute f_OUT_UserDetail already
	 * holds a new UserDetail and every f_IN_ field already has its default. Text attributes are
	 * set to empty strings, flags to false through Utils.getBOOLEANValue, and the password expiry
	 * date to a fixed timestamp parsed by Utils.getTIMESTAMPValue.
	 */
	public AbstractGetUserDetailStep() {
		f_OUT_UserDetail.setZone("");
		f_OUT_UserDetail.setLanguageLocale("");
		f_OUT_UserDetail.setBranchSortCode("");
		f_OUT_UserDetail.setOSUserID("");
		f_OUT_UserDetail.setUserName(Utils.getSTRINGValue(""));
		f_OUT_UserDetail.setFrontOfficeId(Utils.getSTRINGValue(""));
		f_OUT_UserDetail.setBMBranch("");
		f_OUT_UserDetail.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		f_OUT_UserDetail.setVariantLocale("");
		// Each of the three repeating attributes of the detail (zones, applications and groups)
		// gets one placeholder entry whose single value is an empty string. Every entry follows
		// the same steps: create the element, set its value, and insert it at index 0.
		bf.com.oblatro.bf.attributes.UserZones var_020_UserDetail_UserZones = new bf.com.oblatro.bf.attributes.UserZones();
		var_020_UserDetail_UserZones.setZone(Utils.getSTRINGValue(""));
		f_OUT_UserDetail.addUserZones(0,var_020_UserDetail_UserZones);

		bf.com.oblatro.bf.attributes.UserApplications var_020_UserDetail_UserApplications = new bf.com.oblatro.bf.attributes.UserApplications();
		var_020_UserDetail_UserApplications.setApplication(Utils.getSTRINGValue(""));
		f_OUT_UserDetail.addUserApplications(0,var_020_UserDetail_UserApplications);

		f_OUT_UserDetail.setUserType("");
		f_OUT_UserDetail.setReferenceUser(Utils.getBOOLEANValue("false"));
		f_OUT_UserDetail.setReferenceUserID("");
		f_OUT_UserDetail.setUserID("");
		f_OUT_UserDetail.setHostExtension("");
		f_OUT_UserDetail.setRSAFlag(Utils.getBOOLEANValue("false"));
		f_OUT_UserDetail.setUserExtension("");
		f_OUT_UserDetail.setCountryLocale("");
		// The expiry date is seeded with a fixed timestamp string instead of being left unset; the
		// other constructor uses the same literal, so a change here must be copied there.
		f_OUT_UserDetail.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		bf.com.oblatro.bf.attributes.UserGroups var_020_UserDetail_UserGroups = new bf.com.oblatro.bf.attributes.UserGroups();
		var_020_UserDetail_UserGroups.setGroup(Utils.getSTRINGValue(""));
		f_OUT_UserDetail.addUserGroups(0,var_020_UserDetail_UserGroups);

		// Every per-list row count and total-pages count starts at zero and every more-pages flag
		// at false. The statements follow no list order, so when a list is added, check that its
		// NOOFROWS, HASMOREPAGES and TOTALPAGES fields are all covered. For example,
		// associatedZoneList starts as a new VectorTable with NOOFROWS 0, HASMOREPAGES false and
		// TOTALPAGES 0.
		f_OUT_associatedAppList_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_availableRoleList_HASMOREPAGES = Boolean.FALSE;
		f_OUT_availableRoleList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedRoleList_HASMOREPAGES = Boolean.FALSE;
		f_OUT_availableAppList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedRoleList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_availableRoleList_NOOFROWS = CommonConstants.INTEGER_ZERO;
		// Each of the six list outputs gets its own new VectorTable, so no two lists, and no two
		// step instances, share a table object.
		f_OUT_availableZoneList = new VectorTable();
		f_OUT_availableAppList_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedZoneList = new VectorTable();
		f_OUT_availableAppList_HASMOREPAGES = Boolean.FALSE;
		f_OUT_associatedZoneList_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedAppList_HASMOREPAGES = Boolean.FALSE;
		f_OUT_ReferenceUserName = "";
		f_OUT_associatedZoneList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_availableRoleList = new VectorTable();
		f_OUT_LinkedUserCount = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedAppList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedRoleList = new VectorTable();
		f_OUT_availableAppList = new VectorTable();
		f_OUT_availableZoneList_HASMOREPAGES = Boolean.FALSE;
		f_OUT_associatedAppList = new VectorTable();
		f_OUT_availableZoneList_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedRoleList_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_availableZoneList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedZoneList_HASMOREPAGES = Boolean.FALSE;
		// Created last, after every default is in place, and given this instance; getPagingHelper
		// returns this same object for the life of the step.
		pagingHelper = new com.fennomex.bankfusion.servercommon.fatoms.PagingHelper(this);
	}
	
	/**
	 * Applies exactly the same defaults as the no-argument constructor, statement for statement.
	 * The two bodies are duplicated rather than chained, so any default changed in one must be
	 * changed in the other to keep both ways of building the step alike.
	 */
	public AbstractGetUserDetailStep(BankFusionEnvironment env) {
		f_OUT_UserDetail.setZone("");
		f_OUT_UserDetail.setLanguageLocale("");
		f_OUT_UserDetail.setBranchSortCode("");
		f_OUT_UserDetail.setOSUserID("");
		f_OUT_UserDetail.setUserName(Utils.getSTRINGValue(""));
		f_OUT_UserDetail.setFrontOfficeId(Utils.getSTRINGValue(""));
		f_OUT_UserDetail.setBMBranch("");
		f_OUT_UserDetail.setUpdateEntitlementOFLinkedUser(Utils.getBOOLEANValue("false"));
		f_OUT_UserDetail.setVariantLocale("");
		bf.com.oblatro.bf.attributes.UserZones var_020_UserDetail_UserZones = new bf.com.oblatro.bf.attributes.UserZones();
		var_020_UserDetail_UserZones.setZone(Utils.getSTRINGValue(""));
		f_OUT_UserDetail.addUserZones(0,var_020_UserDetail_UserZones);

		bf.com.oblatro.bf.attributes.UserApplications var_020_UserDetail_UserApplications = new bf.com.oblatro.bf.attributes.UserApplications();
		var_020_UserDetail_UserApplications.setApplication(Utils.getSTRINGValue(""));
		f_OUT_UserDetail.addUserApplications(0,var_020_UserDetail_UserApplications);

		f_OUT_UserDetail.setUserType("");
		f_OUT_UserDetail.setReferenceUser(Utils.getBOOLEANValue("false"));
		f_OUT_UserDetail.setReferenceUserID("");
		f_OUT_UserDetail.setUserID("");
		f_OUT_UserDetail.setHostExtension("");
		f_OUT_UserDetail.setRSAFlag(Utils.getBOOLEANValue("false"));
		f_OUT_UserDetail.setUserExtension("");
		f_OUT_UserDetail.setCountryLocale("");
		f_OUT_UserDetail.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		bf.com.oblatro.bf.attributes.UserGroups var_020_UserDetail_UserGroups = new bf.com.oblatro.bf.attributes.UserGroups();
		var_020_UserDetail_UserGroups.setGroup(Utils.getSTRINGValue(""));
		f_OUT_UserDetail.addUserGroups(0,var_020_UserDetail_UserGroups);

		f_OUT_associatedAppList_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_availableRoleList_HASMOREPAGES = Boolean.FALSE;
		f_OUT_availableRoleList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedRoleList_HASMOREPAGES = Boolean.FALSE;
		f_OUT_availableAppList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedRoleList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_availableRoleList_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_availableZoneList = new VectorTable();
		f_OUT_availableAppList_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedZoneList = new VectorTable();
		f_OUT_availableAppList_HASMOREPAGES = Boolean.FALSE;
		f_OUT_associatedZoneList_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedAppList_HASMOREPAGES = Boolean.FALSE;
		f_OUT_ReferenceUserName = "";
		f_OUT_associatedZoneList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_availableRoleList = new VectorTable();
		f_OUT_LinkedUserCount = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedAppList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedRoleList = new VectorTable();
		f_OUT_availableAppList = new VectorTable();
		f_OUT_availableZoneList_HASMOREPAGES = Boolean.FALSE;
		f_OUT_associatedAppList = new VectorTable();
		f_OUT_availableZoneList_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedRoleList_NOOFROWS = CommonConstants.INTEGER_ZERO;
		f_OUT_availableZoneList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_associatedZoneList_HASMOREPAGES = Boolean.FALSE;
		// Like the other constructor, each instance gets its own PagingHelper bound to itself.
		pagingHelper = new com.fennomex.bankfusion.servercommon.fatoms.PagingHelper(this);
	}
	
 	/**
 	 * Returns without touching any field, so after a call every output still holds its constructor
 	 * default unless a setter has replaced it.
 	 */
 	public void process(BankFusionEnvironment env) throws BankFusionException{
 		//Empty Process
 	}


	/**
	 * Input fields, one for each key of getInDataMap. Every one of the six lists has the same
	 * defaults: PAGINGSUPPORT "N", PAGENUMBER 1 and NUMBEROFROWS 10. They are set by field
	 * initializers, so they are in place before either constructor body runs.
	 */
	private String f_IN_availableAppList_PAGINGSUPPORT = "N";
	private java.lang.Integer f_IN_availableZoneList_PAGENUMBER = new java.lang.Integer(1);
	private String f_IN_associatedAppList_PAGINGSUPPORT = "N";
	private java.lang.Integer f_IN_associatedAppList_PAGENUMBER = new java.lang.Integer(1);
	private java.lang.Integer f_IN_availableZoneList_NUMBEROFROWS = new java.lang.Integer(10);
	private String f_IN_availableRoleList_PAGINGSUPPORT = "N";
	private java.lang.Integer f_IN_availableAppList_PAGENUMBER = new java.lang.Integer(1);
	private java.lang.Integer f_IN_associatedZoneList_NUMBEROFROWS = new java.lang.Integer(10);
	private java.lang.Integer f_IN_associatedRoleList_PAGENUMBER = new java.lang.Integer(1);
	private String f_IN_availableZoneList_PAGINGSUPPORT = "N";
	private java.lang.Integer f_IN_availableAppList_NUMBEROFROWS = new java.lang.Integer(10);
	private java.lang.Integer f_IN_associatedAppList_NUMBEROFROWS = new java.lang.Integer(10);
	private java.lang.Integer f_IN_availableRoleList_NUMBEROFROWS = new java.lang.Integer(10);
	/**
	 * The user ID input defaults to an empty string, not null, and goes into getInDataMap under
	 * the plain key UserID.
	 */
	private String f_IN_UserID = "";
	private String f_IN_associatedRoleList_PAGINGSUPPORT = "N";
	private java.lang.Integer f_IN_associatedRoleList_NUMBEROFROWS = new java.lang.Integer(10);
	private java.lang.Integer f_IN_availableRoleList_PAGENUMBER = new java.lang.Integer(1);
	private String f_IN_associatedZoneList_PAGINGSUPPORT = "N";
	private java.lang.Integer f_IN_associatedZoneList_PAGENUMBER = new java.lang.Integer(1);


	/**
	 * The only output created by an initializer; it must exist before the constructors run,
	 * because their first statements call setters on it. The other output fields start as null
	 * until a constructor fills them.
	 */
	private UserDetail f_OUT_UserDetail = new UserDetail();
	/**
	 * Remaining outputs: counts are Integer wrappers, flags are Boolean wrappers and the six lists
	 * are VectorTable objects, each with a getter, a setter and a key in getOutDataMap.
	 */
	private java.lang.Integer f_OUT_associatedAppList_NOOFROWS;
	private Boolean f_OUT_availableRoleList_HASMOREPAGES;
	private java.lang.Integer f_OUT_availableRoleList_TOTALPAGES;
	private Boolean f_OUT_associatedRoleList_HASMOREPAGES;
	private java.lang.Integer f_OUT_availableAppList_TOTALPAGES;
	private java.lang.Integer f_OUT_associatedRoleList_TOTALPAGES;
	private java.lang.Integer f_OUT_availableRoleList_NOOFROWS;
	private com.fennomex.bankfusion.core.VectorTable f_OUT_availableZoneList;
	private java.lang.Integer f_OUT_availableAppList_NOOFROWS;
	private com.fennomex.bankfusion.core.VectorTable f_OUT_associatedZoneList;
	private Boolean f_OUT_availableAppList_HASMOREPAGES;
	private java.lang.Integer f_OUT_associatedZoneList_NOOFROWS;
	private Boolean f_OUT_associatedAppList_HASMOREPAGES;
	private String f_OUT_ReferenceUserName;
	private java.lang.Integer f_OUT_associatedZoneList_TOTALPAGES;
	private com.fennomex.bankfusion.core.VectorTable f_OUT_availableRoleList;
	private java.lang.Integer f_OUT_LinkedUserCount;
	private java.lang.Integer f_OUT_associatedAppList_TOTALPAGES;
	private com.fennomex.bankfusion.core.VectorTable f_OUT_associatedRoleList;
	private com.fennomex.bankfusion.core.VectorTable f_OUT_availableAppList;
	private Boolean f_OUT_availableZoneList_HASMOREPAGES;
	private com.fennomex.bankfusion.core.VectorTable f_OUT_associatedAppList;
	private java.lang.Integer f_OUT_availableZoneList_NOOFROWS;
	private java.lang.Integer f_OUT_associatedRoleList_NOOFROWS;
	private java.lang.Integer f_OUT_availableZoneList_TOTALPAGES;
	private Boolean f_OUT_associatedZoneList_HASMOREPAGES;

	/**
	 * Assigned only in the constructors; no setter exists for it.
	 */
	private com.fennomex.bankfusion.servercommon.fatoms.PagingHelper pagingHelper;



	/**
	 * The getters and setters below store and return references without copying or checking. A
	 * null passed to any setter is kept, and it later appears as a null value in the matching map,
	 * which HashMap permits.
	 */
	public String getF_IN_availableAppList_PAGINGSUPPORT() {
		return f_IN_availableAppList_PAGINGSUPPORT;
	}
	/**
	 * Any string is accepted here; the default "N" is kept only until this is called.
	 */
	public void setF_IN_availableAppList_PAGINGSUPPORT(String value) {
		f_IN_availableAppList_PAGINGSUPPORT = value;
	}

	public java.lang.Integer getF_IN_availableZoneList_PAGENUMBER() {
		return f_IN_availableZoneList_PAGENUMBER;
	}
	/**
	 * No range check is made, so zero, negative or null page numbers are stored as given.
	 */
	public void setF_IN_availableZoneList_PAGENUMBER(java.lang.Integer value) {
		f_IN_availableZoneList_PAGENUMBER = value;
	}

	public String getF_IN_associatedAppList_PAGINGSUPPORT() {
		return f_IN_associatedAppList_PAGINGSUPPORT;
	}
	public void setF_IN_associatedAppList_PAGINGSUPPORT(String value) {
		f_IN_associatedAppList_PAGINGSUPPORT = value;
	}

	public java.lang.Integer getF_IN_associatedAppList_PAGENUMBER() {
		return f_IN_associatedAppList_PAGENUMBER;
	}
	public void setF_IN_associatedAppList_PAGENUMBER(java.lang.Integer value) {
		f_IN_associatedAppList_PAGENUMBER = value;
	}

	public java.lang.Integer getF_IN_availableZoneList_NUMBEROFROWS() {
		return f_IN_availableZoneList_NUMBEROFROWS;
	}
	/**
	 * Like the page numbers, the rows-per-page value is stored without any check; the default is
	 * 10.
	 */
	public void setF_IN_availableZoneList_NUMBEROFROWS(java.lang.Integer value) {
		f_IN_availableZoneList_NUMBEROFROWS = value;
	}

	public String getF_IN_availableRoleList_PAGINGSUPPORT() {
		return f_IN_availableRoleList_PAGINGSUPPORT;
	}
	public void setF_IN_availableRoleList_PAGINGSUPPORT(String value) {
		f_IN_availableRoleList_PAGINGSUPPORT = value;
	}

	public java.lang.Integer getF_IN_availableAppList_PAGENUMBER() {
		return f_IN_availableAppList_PAGENUMBER;
	}
	public void setF_IN_availableAppList_PAGENUMBER(java.lang.Integer value) {
		f_IN_availableAppList_PAGENUMBER = value;
	}

	public java.lang.Integer getF_IN_associatedZoneList_NUMBEROFROWS() {
		return f_IN_associatedZoneList_NUMBEROFROWS;
	}
	public void setF_IN_associatedZoneList_NUMBEROFROWS(java.lang.Integer value) {
		f_IN_associatedZoneList_NUMBEROFROWS = value;
	}

	public java.lang.Integer getF_IN_associatedRoleList_PAGENUMBER() {
		return f_IN_associatedRoleList_PAGENUMBER;
	}
	public void setF_IN_associatedRoleList_PAGENUMBER(java.lang.Integer value) {
		f_IN_associatedRoleList_PAGENUMBER = value;
	}

	public String getF_IN_availableZoneList_PAGINGSUPPORT() {
		return f_IN_availableZoneList_PAGINGSUPPORT;
	}
	public void setF_IN_availableZoneList_PAGINGSUPPORT(String value) {
		f_IN_availableZoneList_PAGINGSUPPORT = value;
	}

	public java.lang.Integer getF_IN_availableAppList_NUMBEROFROWS() {
		return f_IN_availableAppList_NUMBEROFROWS;
	}
	public void setF_IN_availableAppList_NUMBEROFROWS(java.lang.Integer value) {
		f_IN_availableAppList_NUMBEROFROWS = value;
	}

	public java.lang.Integer getF_IN_associatedAppList_NUMBEROFROWS() {
		return f_IN_associatedAppList_NUMBEROFROWS;
	}
	public void setF_IN_associatedAppList_NUMBEROFROWS(java.lang.Integer value) {
		f_IN_associatedAppList_NUMBEROFROWS = value;
	}

	public java.lang.Integer getF_IN_availableRoleList_NUMBEROFROWS() {
		return f_IN_availableRoleList_NUMBEROFROWS;
	}
	public void setF_IN_availableRoleList_NUMBEROFROWS(java.lang.Integer value) {
		f_IN_availableRoleList_NUMBEROFROWS = value;
	}

	/**
	 * Returns whatever was last set, or the empty-string default if the setter was never called.
	 */
	public String getF_IN_UserID() {
		return f_IN_UserID;
	}
	public void setF_IN_UserID(String value) {
		f_IN_UserID = value;
	}

	public String getF_IN_associatedRoleList_PAGINGSUPPORT() {
		return f_IN_associatedRoleList_PAGINGSUPPORT;
	}
	public void setF_IN_associatedRoleList_PAGINGSUPPORT(String value) {
		f_IN_associatedRoleList_PAGINGSUPPORT = value;
	}

	public java.lang.Integer getF_IN_associatedRoleList_NUMBEROFROWS() {
		return f_IN_associatedRoleList_NUMBEROFROWS;
	}
	public void setF_IN_associatedRoleList_NUMBEROFROWS(java.lang.Integer value) {
		f_IN_associatedRoleList_NUMBEROFROWS = value;
	}

	public java.lang.Integer getF_IN_availableRoleList_PAGENUMBER() {
		return f_IN_availableRoleList_PAGENUMBER;
	}
	public void setF_IN_availableRoleList_PAGENUMBER(java.lang.Integer value) {
		f_IN_availableRoleList_PAGENUMBER = value;
	}

	public String getF_IN_associatedZoneList_PAGINGSUPPORT() {
		return f_IN_associatedZoneList_PAGINGSUPPORT;
	}
	public void setF_IN_associatedZoneList_PAGINGSUPPORT(String value) {
		f_IN_associatedZoneList_PAGINGSUPPORT = value;
	}

	public java.lang.Integer getF_IN_associatedZoneList_PAGENUMBER() {
		return f_IN_associatedZoneList_PAGENUMBER;
	}
	public void setF_IN_associatedZoneList_PAGENUMBER(java.lang.Integer value) {
		f_IN_associatedZoneList_PAGENUMBER = value;
	}


	/**
	 * Returns the live UserDetail, so changes made through the returned object show up in later
	 * getOutDataMap results.
	 */
	public UserDetail getF_OUT_UserDetail() {
		return f_OUT_UserDetail;
	}
	/**
	 * Replaces the whole object, including the placeholder zone, application and group entries
	 * that the constructor added. Maps built before this call still hold the old object.
	 */
	public void setF_OUT_UserDetail(UserDetail value) {
		f_OUT_UserDetail = value;
	}

	public java.lang.Integer getF_OUT_associatedAppList_NOOFROWS() {
		return f_OUT_associatedAppList_NOOFROWS;
	}
	public void setF_OUT_associatedAppList_NOOFROWS(java.lang.Integer value) {
		f_OUT_associatedAppList_NOOFROWS = value;
	}

	/**
	 * Boolean outputs use the is prefix for their getters, while numeric and table outputs use
	 * get. The return type is the Boolean wrapper, so a null stored through the setter comes back
	 * as null and throws a NullPointerException if auto-unboxed.
	 */
	public Boolean isF_OUT_availableRoleList_HASMOREPAGES() {
		return f_OUT_availableRoleList_HASMOREPAGES;
	}
	public void setF_OUT_availableRoleList_HASMOREPAGES(Boolean value) {
		f_OUT_availableRoleList_HASMOREPAGES = value;
	}

	public java.lang.Integer getF_OUT_availableRoleList_TOTALPAGES() {
		return f_OUT_availableRoleList_TOTALPAGES;
	}
	public void setF_OUT_availableRoleList_TOTALPAGES(java.lang.Integer value) {
		f_OUT_availableRoleList_TOTALPAGES = value;
	}

	public Boolean isF_OUT_associatedRoleList_HASMOREPAGES() {
		return f_OUT_associatedRoleList_HASMOREPAGES;
	}
	public void setF_OUT_associatedRoleList_HASMOREPAGES(Boolean value) {
		f_OUT_associatedRoleList_HASMOREPAGES = value;
	}

	public java.lang.Integer getF_OUT_availableAppList_TOTALPAGES() {
		return f_OUT_availableAppList_TOTALPAGES;
	}
	public void setF_OUT_availableAppList_TOTALPAGES(java.lang.Integer value) {
		f_OUT_availableAppList_TOTALPAGES = value;
	}

	public java.lang.Integer getF_OUT_associatedRoleList_TOTALPAGES() {
		return f_OUT_associatedRoleList_TOTALPAGES;
	}
	public void setF_OUT_associatedRoleList_TOTALPAGES(java.lang.Integer value) {
		f_OUT_associatedRoleList_TOTALPAGES = value;
	}

	public java.lang.Integer getF_OUT_availableRoleList_NOOFROWS() {
		return f_OUT_availableRoleList_NOOFROWS;
	}
	public void setF_OUT_availableRoleList_NOOFROWS(java.lang.Integer value) {
		f_OUT_availableRoleList_NOOFROWS = value;
	}

	/**
	 * Returns the same table object held by the field, not a copy; rows added to it by a caller
	 * become part of this step's output.
	 */
	public com.fennomex.bankfusion.core.VectorTable getF_OUT_availableZoneList() {
		return f_OUT_availableZoneList;
	}
	/**
	 * Replaces the table reference only; the row count, more-pages flag and total-pages count for
	 * this list are separate fields and stay as they were until set themselves.
	 */
	public void setF_OUT_availableZoneList(com.fennomex.bankfusion.core.VectorTable value) {
		f_OUT_availableZoneList = value;
	}

	public java.lang.Integer getF_OUT_availableAppList_NOOFROWS() {
		return f_OUT_availableAppList_NOOFROWS;
	}
	public void setF_OUT_availableAppList_NOOFROWS(java.lang.Integer value) {
		f_OUT_availableAppList_NOOFROWS = value;
	}

	public com.fennomex.bankfusion.core.VectorTable getF_OUT_associatedZoneList() {
		return f_OUT_associatedZoneList;
	}
	public void setF_OUT_associatedZoneList(com.fennomex.bankfusion.core.VectorTable value) {
		f_OUT_associatedZoneList = value;
	}

	public Boolean isF_OUT_availableAppList_HASMOREPAGES() {
		return f_OUT_availableAppList_HASMOREPAGES;
	}
	public void setF_OUT_availableAppList_HASMOREPAGES(Boolean value) {
		f_OUT_availableAppList_HASMOREPAGES = value;
	}

	public java.lang.Integer getF_OUT_associatedZoneList_NOOFROWS() {
		return f_OUT_associatedZoneList_NOOFROWS;
	}
	public void setF_OUT_associatedZoneList_NOOFROWS(java.lang.Integer value) {
		f_OUT_associatedZoneList_NOOFROWS = value;
	}

	public Boolean isF_OUT_associatedAppList_HASMOREPAGES() {
		return f_OUT_associatedAppList_HASMOREPAGES;
	}
	public void setF_OUT_associatedAppList_HASMOREPAGES(Boolean value) {
		f_OUT_associatedAppList_HASMOREPAGES = value;
	}

	/**
	 * Defaults to an empty string from the constructor rather than null.
	 */
	public String getF_OUT_ReferenceUserName() {
		return f_OUT_ReferenceUserName;
	}
	public void setF_OUT_ReferenceUserName(String value) {
		f_OUT_ReferenceUserName = value;
	}

	public java.lang.Integer getF_OUT_associatedZoneList_TOTALPAGES() {
		return f_OUT_associatedZoneList_TOTALPAGES;
	}
	public void setF_OUT_associatedZoneList_TOTALPAGES(java.lang.Integer value) {
		f_OUT_associatedZoneList_TOTALPAGES = value;
	}

	public com.fennomex.bankfusion.core.VectorTable getF_OUT_availableRoleList() {
		return f_OUT_availableRoleList;
	}
	public void setF_OUT_availableRoleList(com.fennomex.bankfusion.core.VectorTable value) {
		f_OUT_availableRoleList = value;
	}

	/**
	 * Starts at zero from the constructor; this class never derives it from any other field.
	 */
	public java.lang.Integer getF_OUT_LinkedUserCount() {
		return f_OUT_LinkedUserCount;
	}
	public void setF_OUT_LinkedUserCount(java.lang.Integer value) {
		f_OUT_LinkedUserCount = value;
	}

	public java.lang.Integer getF_OUT_associatedAppList_TOTALPAGES() {
		return f_OUT_associatedAppList_TOTALPAGES;
	}
	public void setF_OUT_associatedAppList_TOTALPAGES(java.lang.Integer value) {
		f_OUT_associatedAppList_TOTALPAGES = value;
	}

	public com.fennomex.bankfusion.core.VectorTable getF_OUT_associatedRoleList() {
		return f_OUT_associatedRoleList;
	}
	public void setF_OUT_associatedRoleList(com.fennomex.bankfusion.core.VectorTable value) {
		f_OUT_associatedRoleList = value;
	}

	public com.fennomex.bankfusion.core.VectorTable getF_OUT_availableAppList() {
		return f_OUT_availableAppList;
	}
	public void setF_OUT_availableAppList(com.fennomex.bankfusion.core.VectorTable value) {
		f_OUT_availableAppList = value;
	}

	public Boolean isF_OUT_availableZoneList_HASMOREPAGES() {
		return f_OUT_availableZoneList_HASMOREPAGES;
	}
	public void setF_OUT_availableZoneList_HASMOREPAGES(Boolean value) {
		f_OUT_availableZoneList_HASMOREPAGES = value;
	}

	public com.fennomex.bankfusion.core.VectorTable getF_OUT_associatedAppList() {
		return f_OUT_associatedAppList;
	}
	public void setF_OUT_associatedAppList(com.fennomex.bankfusion.core.VectorTable value) {
		f_OUT_associatedAppList = value;
	}

	public java.lang.Integer getF_OUT_availableZoneList_NOOFROWS() {
		return f_OUT_availableZoneList_NOOFROWS;
	}
	public void setF_OUT_availableZoneList_NOOFROWS(java.lang.Integer value) {
		f_OUT_availableZoneList_NOOFROWS = value;
	}

	public java.lang.Integer getF_OUT_associatedRoleList_NOOFROWS() {
		return f_OUT_associatedRoleList_NOOFROWS;
	}
	public void setF_OUT_associatedRoleList_NOOFROWS(java.lang.Integer value) {
		f_OUT_associatedRoleList_NOOFROWS = value;
	}

	public java.lang.Integer getF_OUT_availableZoneList_TOTALPAGES() {
		return f_OUT_availableZoneList_TOTALPAGES;
	}
	public void setF_OUT_availableZoneList_TOTALPAGES(java.lang.Integer value) {
		f_OUT_availableZoneList_TOTALPAGES = value;
	}

	public Boolean isF_OUT_associatedZoneList_HASMOREPAGES() {
		return f_OUT_associatedZoneList_HASMOREPAGES;
	}
	public void setF_OUT_associatedZoneList_HASMOREPAGES(Boolean value) {
		f_OUT_associatedZoneList_HASMOREPAGES = value;
	}


	/**
	 * Builds a new map on every call with 19 entries: UserID plus, for each of the six lists,
	 * PAGINGSUPPORT, PAGENUMBER and NUMBEROFROWS. Keys are the field names with the f_IN_ prefix
	 * removed. With the defaults, availableAppList_PAGINGSUPPORT maps to "N",
	 * availableAppList_PAGENUMBER to 1 and availableAppList_NUMBEROFROWS to 10. Setter calls made
	 * later do not alter a map already returned.
	 */
	public java.util.Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("availableAppList_PAGINGSUPPORT", f_IN_availableAppList_PAGINGSUPPORT);
		dataInMap.put("availableZoneList_PAGENUMBER", f_IN_availableZoneList_PAGENUMBER);
		dataInMap.put("associatedAppList_PAGINGSUPPORT", f_IN_associatedAppList_PAGINGSUPPORT);
		dataInMap.put("associatedAppList_PAGENUMBER", f_IN_associatedAppList_PAGENUMBER);
		dataInMap.put("availableZoneList_NUMBEROFROWS", f_IN_availableZoneList_NUMBEROFROWS);
		dataInMap.put("availableRoleList_PAGINGSUPPORT", f_IN_availableRoleList_PAGINGSUPPORT);
		dataInMap.put("availableAppList_PAGENUMBER", f_IN_availableAppList_PAGENUMBER);
		dataInMap.put("associatedZoneList_NUMBEROFROWS", f_IN_associatedZoneList_NUMBEROFROWS);
		dataInMap.put("associatedRoleList_PAGENUMBER", f_IN_associatedRoleList_PAGENUMBER);
		dataInMap.put("availableZoneList_PAGINGSUPPORT", f_IN_availableZoneList_PAGINGSUPPORT);
		dataInMap.put("availableAppList_NUMBEROFROWS", f_IN_availableAppList_NUMBEROFROWS);
		dataInMap.put("associatedAppList_NUMBEROFROWS", f_IN_associatedAppList_NUMBEROFROWS);
		dataInMap.put("availableRoleList_NUMBEROFROWS", f_IN_availableRoleList_NUMBEROFROWS);
		// The one input key without a list-name prefix.
		dataInMap.put("UserID", f_IN_UserID);
		dataInMap.put("associatedRoleList_PAGINGSUPPORT", f_IN_associatedRoleList_PAGINGSUPPORT);
		dataInMap.put("associatedRoleList_NUMBEROFROWS", f_IN_associatedRoleList_NUMBEROFROWS);
		dataInMap.put("availableRoleList_PAGENUMBER", f_IN_availableRoleList_PAGENUMBER);
		dataInMap.put("associatedZoneList_PAGINGSUPPORT", f_IN_associatedZoneList_PAGINGSUPPORT);
		dataInMap.put("associatedZoneList_PAGENUMBER", f_IN_associatedZoneList_PAGENUMBER);
		return dataInMap;
	}

	/**
	 * Builds a new map with 27 entries: UserDetail, the six list tables, three paging values per
	 * list, ReferenceUserName and LinkedUserCount. Keys are the field names without the f_OUT_
	 * prefix. The UserDetail and VectorTable values are the very objects the fields hold, so
	 * editing them through the map changes this step's outputs. A setter called afterwards
	 * replaces only the field and leaves this map holding the earlier object.
	 */
	public java.util.Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		// The only entry whose value is a UserDetail; the six VectorTable entries follow among the
		// scalar paging values, in no list order.
		dataOutMap.put("UserDetail", f_OUT_UserDetail);
		dataOutMap.put("associatedAppList_NOOFROWS", f_OUT_associatedAppList_NOOFROWS);
		dataOutMap.put("availableRoleList_HASMOREPAGES", f_OUT_availableRoleList_HASMOREPAGES);
		dataOutMap.put("availableRoleList_TOTALPAGES", f_OUT_availableRoleList_TOTALPAGES);
		dataOutMap.put("associatedRoleList_HASMOREPAGES", f_OUT_associatedRoleList_HASMOREPAGES);
		dataOutMap.put("availableAppList_TOTALPAGES", f_OUT_availableAppList_TOTALPAGES);
		dataOutMap.put("associatedRoleList_TOTALPAGES", f_OUT_associatedRoleList_TOTALPAGES);
		dataOutMap.put("availableRoleList_NOOFROWS", f_OUT_availableRoleList_NOOFROWS);
		dataOutMap.put("availableZoneList", f_OUT_availableZoneList);
		dataOutMap.put("availableAppList_NOOFROWS", f_OUT_availableAppList_NOOFROWS);
		dataOutMap.put("associatedZoneList", f_OUT_associatedZoneList);
		dataOutMap.put("availableAppList_HASMOREPAGES", f_OUT_availableAppList_HASMOREPAGES);
		dataOutMap.put("associatedZoneList_NOOFROWS", f_OUT_associatedZoneList_NOOFROWS);
		dataOutMap.put("associatedAppList_HASMOREPAGES", f_OUT_associatedAppList_HASMOREPAGES);
		dataOutMap.put("ReferenceUserName", f_OUT_ReferenceUserName);
		dataOutMap.put("associatedZoneList_TOTALPAGES", f_OUT_associatedZoneList_TOTALPAGES);
		dataOutMap.put("availableRoleList", f_OUT_availableRoleList);
		dataOutMap.put("LinkedUserCount", f_OUT_LinkedUserCount);
		dataOutMap.put("associatedAppList_TOTALPAGES", f_OUT_associatedAppList_TOTALPAGES);
		dataOutMap.put("associatedRoleList", f_OUT_associatedRoleList);
		dataOutMap.put("availableAppList", f_OUT_availableAppList);
		dataOutMap.put("availableZoneList_HASMOREPAGES", f_OUT_availableZoneList_HASMOREPAGES);
		dataOutMap.put("associatedAppList", f_OUT_associatedAppList);
		dataOutMap.put("availableZoneList_NOOFROWS", f_OUT_availableZoneList_NOOFROWS);
		dataOutMap.put("associatedRoleList_NOOFROWS", f_OUT_associatedRoleList_NOOFROWS);
		dataOutMap.put("availableZoneList_TOTALPAGES", f_OUT_availableZoneList_TOTALPAGES);
		dataOutMap.put("associatedZoneList_HASMOREPAGES", f_OUT_associatedZoneList_HASMOREPAGES);
		return dataOutMap;
	}


	/**
	 * A fixed identifier string that does not depend on any input.
	 */
	public String getResourceID(){
		return "GetUserDetailStep";
	}

	/**
	 * Returns the helper created in the constructor, the same object on every call.
	 */
	public com.fennomex.bankfusion.servercommon.fatoms.PagingHelper getPagingHelper() {
		return pagingHelper;
	}
	
	/**
	 * Builds a new ActivityStepPagingState around this step on every call; nothing is cached, so
	 * two calls give two separate objects.
	 */
	public com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState createActivityStepPagingState() {
		com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState pagingState = 
			new com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState(this);
		return pagingState;

	}
	
	public java.lang.Object processPagingState(BankFusionEnvironment env , com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState pagingState ,Map additionalParameters) {
		return null;
	}
}
