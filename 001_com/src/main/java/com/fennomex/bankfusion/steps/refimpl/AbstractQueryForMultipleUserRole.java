package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RoleList;
import bf.com.oblatro.bankfusion.attributes.UserNameForRole;
import bf.com.oblatro.bankfusion.workflow.attributes.GroupList;
import bf.com.oblatro.bankfusion.workflow.attributes.OrganizationGroup;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract step that takes a list of user names and returns the organisation groups for them.
 * process() is empty, so subclasses do the query. Each list starts with one blank entry.
 */
public abstract class AbstractQueryForMultipleUserRole implements IQueryForMultipleUserRole {
    /**
     * The env argument is not used. Keep these defaults the same as in the no-argument
     * constructor.
     */
    public AbstractQueryForMultipleUserRole(BankFusionEnvironment env) {

UserNameForRole obj_UserNameForRole_0=new UserNameForRole();
obj_UserNameForRole_0.setUSERNAME(Utils.getSTRINGValue(""));
// The input list exists already because its field initializer runs first. Entry 0 is a user with
// an empty name.
f_IN_multipleUserNames.addUsers(0,obj_UserNameForRole_0);
// The output field has no initializer and is null until this line.
f_OUT_GroupList=new GroupList();
OrganizationGroup obj_OrganizationGroup_0=new OrganizationGroup();
obj_OrganizationGroup_0.setORGANISATIONGROUPUSER_USERNAME(Utils.getSTRINGValue(""));
obj_OrganizationGroup_0.setORGANISATIONGROUP_GROUPNAME(Utils.getSTRINGValue(""));
// A blank group at index 0, with empty user name and group name.
f_OUT_GroupList.addGroups(0,obj_OrganizationGroup_0);


    }


	
	public AbstractQueryForMultipleUserRole() 
	{
UserNameForRole obj_UserNameForRole_0=new UserNameForRole();
obj_UserNameForRole_0.setUSERNAME(Utils.getSTRINGValue(""));
f_IN_multipleUserNames.addUsers(0,obj_UserNameForRole_0);
f_OUT_GroupList=new GroupList();
OrganizationGroup obj_OrganizationGroup_0=new OrganizationGroup();
obj_OrganizationGroup_0.setORGANISATIONGROUPUSER_USERNAME(Utils.getSTRINGValue(""));
obj_OrganizationGroup_0.setORGANISATIONGROUP_GROUPNAME(Utils.getSTRINGValue(""));
f_OUT_GroupList.addGroups(0,obj_OrganizationGroup_0);
	}

	/*
	* This method is intended to be used when a custom implementation is required.
	*/
	public void process(BankFusionEnvironment env) throws BankFusionException
	{
	//No implementation required for base class
	}

	/**
	* Accessor method for attribute multipleUserNames.
	*
	* @return RoleList
	*/
	
	public RoleList getF_IN_multipleUserNames() {
		return f_IN_multipleUserNames;
	}

	/**
	* Mutator method for attribute multipleUserNames.
	*
	* @param param
	*/
	
	public void setF_IN_multipleUserNames(RoleList param) {
		// The value is stored as given, null included, and getInDataMap then returns it.
		f_IN_multipleUserNames = param;
	}

	/**
	 * This method returns a Map representation of all the input attributes for 
	 * this class keyed by the variable name.
	*
	* @return a Map containing all the input attributes for this class.
	*/
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("multipleUserNames",f_IN_multipleUserNames);
		return dataInMap;
	}
	
	/**
	* Accessor method for attribute GroupList.
	*
	* @return GroupList
	*/
	
	public GroupList getF_OUT_GroupList() {
		return f_OUT_GroupList;
	}

	/**
	* Mutator method for attribute GroupList.
	*
	* @param param
	*/
	
	public void setF_OUT_GroupList(GroupList param) {
		f_OUT_GroupList = param;
	}

	/**
	 * This method returns a Map representation of all the output attributes for 
	 * this class keyed by the variable name.
	*
	* @return a Map containing all the output attributes for this class.
	*/
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("GroupList",f_OUT_GroupList);
		return dataOutMap;
	}
	
//Modify with getters and setters
private RoleList f_IN_multipleUserNames= new RoleList();
/**
 * Created only by the constructors, unlike the input list.
 */
private GroupList f_OUT_GroupList;


}
