package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RoleListForUserEnquiry;
import bf.com.oblatro.bankfusion.attributes.RoleNameForUser;
import bf.com.oblatro.bankfusion.workflow.attributes.GroupList;
import bf.com.oblatro.bankfusion.workflow.attributes.OrganizationGroup;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract step that takes a role list for a user enquiry and returns a list of organisation
 * groups. process() is empty, so subclasses do the work. Each list starts with one blank entry.
 */
public abstract class AbstractQueryForMultipleRoleSelection implements IQueryForMultipleRoleSelection {
    /**
     * The env argument is not used. Keep these defaults the same as in the no-argument
     * constructor.
     */
    public AbstractQueryForMultipleRoleSelection(BankFusionEnvironment env) {

RoleNameForUser obj_RoleNameForUser_0=new RoleNameForUser();
obj_RoleNameForUser_0.setGROUPNAME(Utils.getSTRINGValue(""));
// The input list exists already because its field is initialized at declaration. Entry 0 is a role
// name with an empty group name.
f_IN_RoleListForUser.addUsers(0,obj_RoleNameForUser_0);
// The output field has no initializer and is null until this line.
f_OUT_RoleAndUser=new GroupList();
OrganizationGroup obj_OrganizationGroup_0=new OrganizationGroup();
obj_OrganizationGroup_0.setORGANISATIONGROUPUSER_USERNAME(Utils.getSTRINGValue(""));
obj_OrganizationGroup_0.setORGANISATIONGROUP_GROUPNAME(Utils.getSTRINGValue(""));
// A blank group entry at index 0, with empty user name and group name.
f_OUT_RoleAndUser.addGroups(0,obj_OrganizationGroup_0);


    }


	
	public AbstractQueryForMultipleRoleSelection() 
	{
RoleNameForUser obj_RoleNameForUser_0=new RoleNameForUser();
obj_RoleNameForUser_0.setGROUPNAME(Utils.getSTRINGValue(""));
f_IN_RoleListForUser.addUsers(0,obj_RoleNameForUser_0);
f_OUT_RoleAndUser=new GroupList();
OrganizationGroup obj_OrganizationGroup_0=new OrganizationGroup();
obj_OrganizationGroup_0.setORGANISATIONGROUPUSER_USERNAME(Utils.getSTRINGValue(""));
obj_OrganizationGroup_0.setORGANISATIONGROUP_GROUPNAME(Utils.getSTRINGValue(""));
f_OUT_RoleAndUser.addGroups(0,obj_OrganizationGroup_0);
	}

	/*
	* This method is intended to be used when a custom implementation is required.
	*/
	public void process(BankFusionEnvironment env) throws BankFusionException
	{
	//No implementation required for base class
	}

	/**
	* Accessor method for attribute RoleListForUser.
	*
	* @return RoleListForUserEnquiry
	*/
	
	public RoleListForUserEnquiry getF_IN_RoleListForUser() {
		return f_IN_RoleListForUser;
	}

	/**
	* Mutator method for attribute RoleListForUser.
	*
	* @param param
	*/
	
	public void setF_IN_RoleListForUser(RoleListForUserEnquiry param) {
		// The value is stored as given, null included, and it is what getInDataMap returns under
		// its key.
		f_IN_RoleListForUser = param;
	}

	/**
	 * This method returns a Map representation of all the input attributes for 
	 * this class keyed by the variable name.
	*
	* @return a Map containing all the input attributes for this class.
	*/
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("RoleListForUser",f_IN_RoleListForUser);
		return dataInMap;
	}
	
	/**
	* Accessor method for attribute RoleAndUser.
	*
	* @return GroupList
	*/
	
	public GroupList getF_OUT_RoleAndUser() {
		return f_OUT_RoleAndUser;
	}

	/**
	* Mutator method for attribute RoleAndUser.
	*
	* @param param
	*/
	
	public void setF_OUT_RoleAndUser(GroupList param) {
		f_OUT_RoleAndUser = param;
	}

	/**
	 * This method returns a Map representation of all the output attributes for 
	 * this class keyed by the variable name.
	*
	* @return a Map containing all the output attributes for this class.
	*/
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("RoleAndUser",f_OUT_RoleAndUser);
		return dataOutMap;
	}
	
//Modify with getters and setters
private RoleListForUserEnquiry f_IN_RoleListForUser= new RoleListForUserEnquiry();
/**
 * Created only by the constructors, not at declaration.
 */
private GroupList f_OUT_RoleAndUser;


}
