/*
 * Holds the inputs of a role create/amend step: an operation string, permission lists to add and
 * to remove, an OrganisationGroupDetails for the role, and an isFromBFTC flag. Both constructors
 * put one placeholder Permission in each list and blank the role's parent id, display name,
 * description and name. getInDataMap hands all five inputs to the caller. There is no output, and
 * process is empty here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.OrganisationGroupDetails;
import bf.com.oblatro.bankfusion.attributes.Permission;
import bf.com.oblatro.bankfusion.attributes.PermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCreateAmendRoleStep implements ICreateAmendRoleStep {

	public AbstractCreateAmendRoleStep(BankFusionEnvironment env) {
		Permission element0 = new Permission();

		element0.setPermissionName(Utils.getSTRINGValue(""));

		// Relies on the field initializer of f_IN_permissionListToRemove running first. The list
		// then holds one entry at index 0 instead of being empty.
		f_IN_permissionListToRemove.addPermissionName(0, element0);

		// f_IN_permissionListToADD has no initializer, so it is created here before element1 is
		// added. Moving that add above this line would throw a NullPointerException.
		this.f_IN_permissionListToADD = new PermissionList();

		Permission element1 = new Permission();

		element1.setPermissionName(Utils.getSTRINGValue(""));
		f_IN_permissionListToADD.addPermissionName(0, element1);
		// Parent id, display name and description pass through Utils.getSTRINGValue, whereas the
		// group name is set to a literal empty string. The first three defaults therefore follow
		// that helper, while the name does not.
		this.f_IN_RoleDetail = new OrganisationGroupDetails();
		f_IN_RoleDetail.setGroupParentID(Utils.getSTRINGValue(""));
		f_IN_RoleDetail.setGroupDisplayName(Utils.getSTRINGValue(""));
		f_IN_RoleDetail.setGroupDescription(Utils.getSTRINGValue(""));
		f_IN_RoleDetail.setGroupName("");
		this.f_IN_isFromBFTC = Boolean.valueOf(false);
	}

	/**
	 * Repeats the environment constructor step for step, so both must be kept in line when
	 * defaults change.
	 */
	public AbstractCreateAmendRoleStep() {
		Permission element0 = new Permission();

		element0.setPermissionName(Utils.getSTRINGValue(""));

		f_IN_permissionListToRemove.addPermissionName(0, element0);

		this.f_IN_permissionListToADD = new PermissionList();

		Permission element1 = new Permission();

		element1.setPermissionName(Utils.getSTRINGValue(""));
		f_IN_permissionListToADD.addPermissionName(0, element1);
		this.f_IN_RoleDetail = new OrganisationGroupDetails();
		f_IN_RoleDetail.setGroupParentID(Utils.getSTRINGValue(""));
		f_IN_RoleDetail.setGroupDisplayName(Utils.getSTRINGValue(""));
		f_IN_RoleDetail.setGroupDescription(Utils.getSTRINGValue(""));
		f_IN_RoleDetail.setGroupName("");
		this.f_IN_isFromBFTC = Boolean.valueOf(false);
	}

	/**
	 * Does nothing here; the inputs are left exactly as the setters or constructors set them.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	public String getF_IN_operation() {
		return f_IN_operation;
	}

	public void setF_IN_operation(String param) {
		this.f_IN_operation = param;
	}

	public PermissionList getF_IN_permissionListToRemove() {
		return f_IN_permissionListToRemove;
	}

	public void setF_IN_permissionListToRemove(PermissionList param) {
		this.f_IN_permissionListToRemove = param;
	}

	public PermissionList getF_IN_permissionListToADD() {
		return f_IN_permissionListToADD;
	}

	public void setF_IN_permissionListToADD(PermissionList param) {
		this.f_IN_permissionListToADD = param;
	}

	public OrganisationGroupDetails getF_IN_RoleDetail() {
		return f_IN_RoleDetail;
	}

	public void setF_IN_RoleDetail(OrganisationGroupDetails param) {
		this.f_IN_RoleDetail = param;
	}

	public Boolean isF_IN_isFromBFTC() {
		return f_IN_isFromBFTC;
	}

	public void setF_IN_isFromBFTC(Boolean param) {
		this.f_IN_isFromBFTC = param;
	}

	/**
	 * Keys are case-sensitive and mixed in style, such as permissionListToADD beside RoleDetail,
	 * so a consumer must use these exact spellings. Values are the current field references.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();

		dataInMap.put("operation", f_IN_operation);
		dataInMap.put("permissionListToRemove", f_IN_permissionListToRemove);
		dataInMap.put("permissionListToADD", f_IN_permissionListToADD);
		dataInMap.put("RoleDetail", f_IN_RoleDetail);
		dataInMap.put("isFromBFTC", f_IN_isFromBFTC);

		return dataInMap;
	}

	private String f_IN_operation = "";

	private PermissionList f_IN_permissionListToRemove = new PermissionList();

	/**
	 * This field and the two below have no initializer; the constructors create or set them.
	 */
	private PermissionList f_IN_permissionListToADD;

	private OrganisationGroupDetails f_IN_RoleDetail;

	private Boolean f_IN_isFromBFTC;
}
