/*
 * Collects the inputs of a role-referral step and exposes them as a single map keyed by name. The
 * inputs are a task name and a service name, a group record, a list of roles to delete, and
 * permission lists to add and to remove. Both constructors seed each list with one blank
 * placeholder and give the group record empty-string attributes, so every getter returns a
 * non-null value on a fresh instance. Callers overwrite or edit these through the setters.
 * getInDataMap collects the six field references at the time of the call.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.GroupName;
import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;
import bf.com.oblatro.bankfusion.attributes.OrganisationGroupDetails;
import bf.com.oblatro.bankfusion.attributes.Permission;
import bf.com.oblatro.bankfusion.attributes.PermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCreateAmendDeleteRoleReferral implements
		ICreateAmendDeleteRoleReferral {
    
    
    /**
     * Relies on the declaration initializers of f_IN_taskName and f_IN_RolesToDelete, which run
     * after super() and before this body, so the roles list can take its placeholder first.
     */
    public AbstractCreateAmendDeleteRoleReferral(BankFusionEnvironment env) {
       super();
		// One placeholder group name goes in at index 0, so the deletion list starts with one
		// blank entry instead of being empty.
		bf.com.oblatro.bankfusion.attributes.GroupName tmpGroupName = new bf.com.oblatro.bankfusion.attributes.GroupName();
		tmpGroupName.setGROUPNAME(Utils.getSTRINGValue(""));
		f_IN_RolesToDelete.addMultipleGroupList(0,tmpGroupName);
		this.f_IN_serviceName = "";
		// This list is not initialized at its declaration, so it must be assigned here before
		// addPermissionName is called on it, or that call would throw NullPointerException.
		this.f_IN_permListToAdd = new bf.com.oblatro.bankfusion.attributes.PermissionList();
		bf.com.oblatro.bankfusion.attributes.Permission tmpPermission = new bf.com.oblatro.bankfusion.attributes.Permission();
		tmpPermission.setPermissionName(Utils.getSTRINGValue(""));
		f_IN_permListToAdd.addPermissionName(0,tmpPermission);
		this.f_IN_group = new bf.com.oblatro.bankfusion.attributes.OrganisationGroupDetails();
		// The group record's text attributes default to Utils-converted empty literals, and its
		// name to a plain empty string.
		this.f_IN_group.setGroupParentID(Utils.getSTRINGValue(""));
		this.f_IN_group.setGroupDisplayName(Utils.getSTRINGValue(""));
		this.f_IN_group.setGroupDescription(Utils.getSTRINGValue(""));
		this.f_IN_group.setGroupName("");
		// A new list and a new Permission object, so the add and remove lists hold separate
		// placeholders and editing one entry leaves the other as it was.
		this.f_IN_permListToRemove = new bf.com.oblatro.bankfusion.attributes.PermissionList();
		tmpPermission = new bf.com.oblatro.bankfusion.attributes.Permission();
		tmpPermission.setPermissionName(Utils.getSTRINGValue(""));
		f_IN_permListToRemove.addPermissionName(0,tmpPermission);
   }
    
	/**
	 * Sets the same defaults as the constructor that takes the environment, so both have to change
	 * together.
	 */
	public AbstractCreateAmendDeleteRoleReferral() {
 	   super();
  		bf.com.oblatro.bankfusion.attributes.GroupName tmpGroupName = new bf.com.oblatro.bankfusion.attributes.GroupName();
  		tmpGroupName.setGROUPNAME(Utils.getSTRINGValue(""));
  		f_IN_RolesToDelete.addMultipleGroupList(0,tmpGroupName);
  		this.f_IN_serviceName = "";
  		this.f_IN_permListToAdd = new bf.com.oblatro.bankfusion.attributes.PermissionList();
  		bf.com.oblatro.bankfusion.attributes.Permission tmpPermission = new bf.com.oblatro.bankfusion.attributes.Permission();
  		tmpPermission.setPermissionName(Utils.getSTRINGValue(""));
  		f_IN_permListToAdd.addPermissionName(0,tmpPermission);
  		this.f_IN_group = new bf.com.oblatro.bankfusion.attributes.OrganisationGroupDetails();
  		this.f_IN_group.setGroupParentID(Utils.getSTRINGValue(""));
  		this.f_IN_group.setGroupDisplayName(Utils.getSTRINGValue(""));
  		this.f_IN_group.setGroupDescription(Utils.getSTRINGValue(""));
  		this.f_IN_group.setGroupName("");
  		this.f_IN_permListToRemove = new bf.com.oblatro.bankfusion.attributes.PermissionList();
  		tmpPermission = new bf.com.oblatro.bankfusion.attributes.Permission();
  		tmpPermission.setPermissionName(Utils.getSTRINGValue(""));
  		f_IN_permListToRemove.addPermissionName(0,tmpPermission);
	}

	/**
	 * The constructors never touch this field, so it stays the empty string until setF_IN_taskName
	 * is called.
	 */
	private String f_IN_taskName = "";
	/**
	 * Created at its declaration so that the constructors can add a placeholder to it straight
	 * away.
	 */
	private MultipleGroupList f_IN_RolesToDelete = new bf.com.oblatro.bankfusion.attributes.MultipleGroupList();
	private String f_IN_serviceName;
	private PermissionList f_IN_permListToAdd;
	private OrganisationGroupDetails f_IN_group;
	private PermissionList f_IN_permListToRemove;

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	public void process(final BankFusionEnvironment env) throws BankFusionException {
		//	Stub implementation
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#getF_IN_taskName()
	 */
	public String getF_IN_taskName() {
		return this.f_IN_taskName;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#setF_IN_taskName(java.lang.String)
	 */
	public void setF_IN_taskName(String param) {
		this.f_IN_taskName = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#getF_IN_RolesToDelete()
	 */
	public MultipleGroupList getF_IN_RolesToDelete() {
		// Returns the live list, so a caller's edits also appear in later getInDataMap results.
		return this.f_IN_RolesToDelete;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#setF_IN_RolesToDelete(bf.com.oblatro.bankfusion.attributes.MultipleGroupList)
	 */
	public void setF_IN_RolesToDelete(MultipleGroupList param) {
		// Replaces the whole list, placeholder included, with the given reference; null is
		// accepted and passed on as a null map value.
		this.f_IN_RolesToDelete = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#getF_IN_serviceName()
	 */
	public String getF_IN_serviceName() {
		return this.f_IN_serviceName;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#setF_IN_serviceName(java.lang.String)
	 */
	public void setF_IN_serviceName(String param) {
		this.f_IN_serviceName = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#getF_IN_permListToAdd()
	 */
	public PermissionList getF_IN_permListToAdd() {
		return this.f_IN_permListToAdd;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#setF_IN_permListToAdd(bf.com.oblatro.bankfusion.attributes.PermissionList)
	 */
	public void setF_IN_permListToAdd(PermissionList param) {
		this.f_IN_permListToAdd = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#getF_IN_group()
	 */
	public OrganisationGroupDetails getF_IN_group() {
		// Returns the live group record rather than a copy.
		return this.f_IN_group;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#setF_IN_group(bf.com.oblatro.bankfusion.attributes.OrganisationGroupDetails)
	 */
	public void setF_IN_group(OrganisationGroupDetails param) {
		this.f_IN_group = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#getF_IN_permListToRemove()
	 */
	public PermissionList getF_IN_permListToRemove() {
		return this.f_IN_permListToRemove;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#setF_IN_permListToRemove(bf.com.oblatro.bankfusion.attributes.PermissionList)
	 */
	public void setF_IN_permListToRemove(PermissionList param) {
		// Stores the reference as given; the placeholder permission is lost with the old list.
		this.f_IN_permListToRemove = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteRoleReferral#getInDataMap()
	 */
	public Map getInDataMap() {
		// A new map is built on each call, with each field name stripped of its f_IN_ prefix as
		// the key, so f_IN_permListToAdd goes in under permListToAdd. The values are the field
		// references themselves, and a field set to null still appears as a key mapped to null.
		Map dataInMap = new HashMap();
		dataInMap.put("taskName", this.f_IN_taskName);
		dataInMap.put("RolesToDelete", this.f_IN_RolesToDelete);
		dataInMap.put("serviceName", this.f_IN_serviceName);
		dataInMap.put("permListToAdd", this.f_IN_permListToAdd);
		dataInMap.put("group", this.f_IN_group);
		dataInMap.put("permListToRemove", this.f_IN_permListToRemove);
		return dataInMap;
	}

}
