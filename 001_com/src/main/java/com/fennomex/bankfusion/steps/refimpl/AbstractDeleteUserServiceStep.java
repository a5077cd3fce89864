/*
 * Holds the inputs and outputs of a paged step for deleting users as plain fields with getters and
 * setters, and hands them to the caller as two string-keyed maps. Each constructor fills the
 * fields with starting values: one placeholder user in the input UserInformation, 10 rows per
 * page, zero counts and false flags on the output side. The field initializers supply page 1 and
 * paging support "N". process and processPagingState do nothing in this class, so a subclass
 * supplies the work. getInDataMap and getOutDataMap read whatever the fields hold at the moment
 * they are called.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.User;
import bf.com.oblatro.bf.attributes.UserInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeleteUserServiceStep implements IDeleteUserServiceStep, IPagableActivityStep {
	/**
	 * Runs after the field initializers, so f_IN_UserInfo and the page-number and paging-support
	 * defaults already exist when this body sets up the placeholder user.
	 */
	public AbstractDeleteUserServiceStep(BankFusionEnvironment env) {
		f_IN_UserInfo.setUserExtension("");
		User userInformation = new User();
		userInformation.setUserID(Utils.getSTRINGValue(""));
		userInformation.setUserName(Utils.getSTRINGValue(""));
		// Places the placeholder user at index 0 of f_IN_UserInfo; its ID and name come from
		// Utils.getSTRINGValue("").
		f_IN_UserInfo.addUserInformation(0, userInformation);
		f_IN_UserInfo.setHostExtension("");
		f_IN_Usernames_NUMBEROFROWS = new Integer(10);
		f_OUT_Usernames_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_Status = Boolean.FALSE;
		f_OUT_Usernames_HASMOREPAGES = Boolean.FALSE;
		f_OUT_Usernames = new VectorTable();
		f_OUT_Usernames_NOOFROWS = CommonConstants.INTEGER_ZERO;
		// Hands the step itself to the helper from inside the constructor, before any subclass
		// constructor body has run, so subclass fields are not yet set at that point.
		pagingHelper = new PagingHelper(this);
	}

	/**
	 * Sets the same defaults as the environment-taking constructor, so the starting state is the
	 * same whichever one is used.
	 */
	public AbstractDeleteUserServiceStep() {
		f_IN_UserInfo.setUserExtension("");
		User userInformation = new User();
		userInformation.setUserID(Utils.getSTRINGValue(""));
		userInformation.setUserName(Utils.getSTRINGValue(""));
		f_IN_UserInfo.addUserInformation(0, userInformation);
		f_IN_UserInfo.setHostExtension("");
		f_IN_Usernames_NUMBEROFROWS = new Integer(10);
		f_OUT_Usernames_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		f_OUT_Status = Boolean.FALSE;
		f_OUT_Usernames_HASMOREPAGES = Boolean.FALSE;
		f_OUT_Usernames = new VectorTable();
		f_OUT_Usernames_NOOFROWS = CommonConstants.INTEGER_ZERO;
		pagingHelper = new PagingHelper(this);
	}

	/**
	 * Has an empty body, so the step only does work if a subclass overrides it.
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	/**
	 * "N" is the default paging flag and reaches the caller through getInDataMap under
	 * "Usernames_PAGINGSUPPORT".
	 */
	private String f_IN_Usernames_PAGINGSUPPORT = "N";

	public String getF_IN_Usernames_PAGINGSUPPORT() {
		return f_IN_Usernames_PAGINGSUPPORT;
	}

	public void setF_IN_Usernames_PAGINGSUPPORT(String value) {
		f_IN_Usernames_PAGINGSUPPORT = value;
	}

	/**
	 * Page requests default to page 1.
	 */
	private Integer f_IN_Usernames_PAGENUMBER = new Integer(1);

	public Integer getF_IN_Usernames_PAGENUMBER() {
		return f_IN_Usernames_PAGENUMBER;
	}

	public void setF_IN_Usernames_PAGENUMBER(Integer value) {
		f_IN_Usernames_PAGENUMBER = value;
	}

	/**
	 * Created by the field initializer, which runs before either constructor body, so the
	 * constructors can call its setters directly; replacing it through the setter discards the
	 * placeholder user they added.
	 */
	private UserInformation f_IN_UserInfo = new UserInformation();

	public UserInformation getF_IN_UserInfo() {
		return f_IN_UserInfo;
	}

	public void setF_IN_UserInfo(UserInformation value) {
		f_IN_UserInfo = value;
	}

	/**
	 * Has no initializer; both constructors set it to 10 rows per page.
	 */
	private Integer f_IN_Usernames_NUMBEROFROWS;

	public Integer getF_IN_Usernames_NUMBEROFROWS() {
		return f_IN_Usernames_NUMBEROFROWS;
	}

	public void setF_IN_Usernames_NUMBEROFROWS(Integer value) {
		f_IN_Usernames_NUMBEROFROWS = value;
	}

	/**
	 * Builds a new HashMap on every call, keyed by field name without the f_IN_ prefix. The values
	 * are the field objects themselves, so changes made through the map's UserInformation also
	 * show in the step, and a null passed to a setter appears as a null value.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("Usernames_PAGINGSUPPORT", f_IN_Usernames_PAGINGSUPPORT);
		dataInMap.put("Usernames_PAGENUMBER", f_IN_Usernames_PAGENUMBER);
		dataInMap.put("UserInfo", f_IN_UserInfo);
		dataInMap.put("Usernames_NUMBEROFROWS", f_IN_Usernames_NUMBEROFROWS);
		return dataInMap;
	}

	/**
	 * The constructors start this at CommonConstants.INTEGER_ZERO, as they do the row count;
	 * Status and HASMOREPAGES start false.
	 */
	private Integer f_OUT_Usernames_TOTALPAGES;

	public Integer getF_OUT_Usernames_TOTALPAGES() {
		return f_OUT_Usernames_TOTALPAGES;
	}

	public void setF_OUT_Usernames_TOTALPAGES(Integer value) {
		f_OUT_Usernames_TOTALPAGES = value;
	}

	private Boolean f_OUT_Status;

	public Boolean isF_OUT_Status() {
		return f_OUT_Status;
	}

	public void setF_OUT_Status(Boolean value) {
		f_OUT_Status = value;
	}

	private Boolean f_OUT_Usernames_HASMOREPAGES;

	public Boolean isF_OUT_Usernames_HASMOREPAGES() {
		return f_OUT_Usernames_HASMOREPAGES;
	}

	public void setF_OUT_Usernames_HASMOREPAGES(Boolean value) {
		f_OUT_Usernames_HASMOREPAGES = value;
	}

	private VectorTable f_OUT_Usernames;

	public VectorTable getF_OUT_Usernames() {
		return f_OUT_Usernames;
	}

	public void setF_OUT_Usernames(VectorTable value) {
		f_OUT_Usernames = value;
	}

	private Integer f_OUT_Usernames_NOOFROWS;

	public Integer getF_OUT_Usernames_NOOFROWS() {
		return f_OUT_Usernames_NOOFROWS;
	}

	public void setF_OUT_Usernames_NOOFROWS(Integer value) {
		f_OUT_Usernames_NOOFROWS = value;
	}

	/**
	 * Follows the same pattern as getInDataMap with the f_OUT_ prefix removed; it reflects the
	 * output fields as they stand when called, so call it after the work that sets them.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("Usernames_TOTALPAGES", f_OUT_Usernames_TOTALPAGES);
		dataOutMap.put("Status", f_OUT_Status);
		dataOutMap.put("Usernames_HASMOREPAGES", f_OUT_Usernames_HASMOREPAGES);
		dataOutMap.put("Usernames", f_OUT_Usernames);
		dataOutMap.put("Usernames_NOOFROWS", f_OUT_Usernames_NOOFROWS);
		return dataOutMap;
	}

	/**
	 * Created once per instance in the constructor and returned unchanged by getPagingHelper.
	 */
	private PagingHelper pagingHelper;

	@Override
	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}

	/**
	 * Returns null in this class; any page processing comes from a subclass override.
	 */
	@Override
	public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map inputs) {
		return null;
	}

	/**
	 * Builds a fresh paging state tied to this step on every call; nothing is cached.
	 */
	public com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	/**
	 * Fixed identifier for this step, independent of instance state.
	 */
	public String getResourceID() {
		return "DeleteUserServiceStep";
	}

}
