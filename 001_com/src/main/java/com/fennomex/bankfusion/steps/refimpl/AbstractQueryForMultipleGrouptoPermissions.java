package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.GroupName;
import bf.com.oblatro.bankfusion.attributes.ListOfPermissions;
import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;
import bf.com.oblatro.bankfusion.attributes.UserPermissions;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract step that takes a list of group names and returns a list of permissions. process() does
 * nothing here, so subclasses supply the query. Both constructors give each list one blank entry.
 */
public abstract class AbstractQueryForMultipleGrouptoPermissions implements IQueryForMultipleGrouptoPermissions {
    /**
     * The env argument is not used. This constructor sets the same defaults as the no-argument
     * one, so a change to one belongs in both.
     */
    public AbstractQueryForMultipleGrouptoPermissions(BankFusionEnvironment env) {

GroupName obj_GroupName_0=new GroupName();
obj_GroupName_0.setGROUPNAME(Utils.getSTRINGValue(""));
// The input list already exists here because its field initializer runs before this constructor
// body. A blank group name becomes entry 0.
f_IN_MultipleGroupList_Input.addMultipleGroupList(0,obj_GroupName_0);
// The output field has no initializer, so it stays null until this line runs.
f_OUT_ListOfpermissions_Output=new ListOfPermissions();
UserPermissions obj_UserPermissions_0=new UserPermissions();
obj_UserPermissions_0.setPerMissionName(Utils.getSTRINGValue(""));
obj_UserPermissions_0.setUserName(Utils.getSTRINGValue(""));
obj_UserPermissions_0.setGroupName(Utils.getSTRINGValue(""));
// A blank permission at index 0, with permission, user and group names all empty.
f_OUT_ListOfpermissions_Output.addLOP(0,obj_UserPermissions_0);


    }


	
	public AbstractQueryForMultipleGrouptoPermissions() 
	{
GroupName obj_GroupName_0=new GroupName();
obj_GroupName_0.setGROUPNAME(Utils.getSTRINGValue(""));
f_IN_MultipleGroupList_Input.addMultipleGroupList(0,obj_GroupName_0);
f_OUT_ListOfpermissions_Output=new ListOfPermissions();
UserPermissions obj_UserPermissions_0=new UserPermissions();
obj_UserPermissions_0.setPerMissionName(Utils.getSTRINGValue(""));
obj_UserPermissions_0.setUserName(Utils.getSTRINGValue(""));
obj_UserPermissions_0.setGroupName(Utils.getSTRINGValue(""));
f_OUT_ListOfpermissions_Output.addLOP(0,obj_UserPermissions_0);
	}

	/*
	* This method is intended to be used when a custom implementation is required.
	*/
	public void process(BankFusionEnvironment env) throws BankFusionException
	{
	//No implementation required for base class
	}

	/**
	* Accessor method for attribute MultipleGroupList_Input.
	*
	* @return MultipleGroupList
	*/
	
	public MultipleGroupList getF_IN_MultipleGroupList_Input() {
		return f_IN_MultipleGroupList_Input;
	}

	/**
	* Mutator method for attribute MultipleGroupList_Input.
	*
	* @param param
	*/
	
	public void setF_IN_MultipleGroupList_Input(MultipleGroupList param) {
		// The value is stored as given, null included, and getInDataMap then maps the key to it.
		f_IN_MultipleGroupList_Input = param;
	}

	/**
	 * This method returns a Map representation of all the input attributes for 
	 * this class keyed by the variable name.
	*
	* @return a Map containing all the input attributes for this class.
	*/
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("MultipleGroupList_Input",f_IN_MultipleGroupList_Input);
		return dataInMap;
	}
	
	/**
	* Accessor method for attribute ListOfpermissions_Output.
	*
	* @return ListOfPermissions
	*/
	
	public ListOfPermissions getF_OUT_ListOfpermissions_Output() {
		return f_OUT_ListOfpermissions_Output;
	}

	/**
	* Mutator method for attribute ListOfpermissions_Output.
	*
	* @param param
	*/
	
	public void setF_OUT_ListOfpermissions_Output(ListOfPermissions param) {
		f_OUT_ListOfpermissions_Output = param;
	}

	/**
	 * This method returns a Map representation of all the output attributes for 
	 * this class keyed by the variable name.
	*
	* @return a Map containing all the output attributes for this class.
	*/
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("ListOfpermissions_Output",f_OUT_ListOfpermissions_Output);
		return dataOutMap;
	}
	
//Modify with getters and setters
private MultipleGroupList f_IN_MultipleGroupList_Input= new MultipleGroupList();
/**
 * Unlike the input, this field is created only in the constructors.
 */
private ListOfPermissions f_OUT_ListOfpermissions_Output;


}
