/*
 * Carries one input, a UserInformation list of users to remove, and one Boolean output,
 * ValidInput, and hands each to the caller as a one-entry map. Both constructors seed the list
 * with a placeholder user at index 0 and set ValidInput to false; process does nothing in this
 * class.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.User;
import bf.com.oblatro.bf.attributes.UserInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeleteUserValidation implements IDeleteUserValidation{
	/**
	 * Runs after the field initializer for f_IN_UserListToRemove, so the list exists before its
	 * setters are called here.
	 */
	public AbstractDeleteUserValidation(BankFusionEnvironment env){
		f_IN_UserListToRemove.setUserExtension("");
		User userInformation = new User();
		userInformation.setUserID(Utils.getSTRINGValue(""));
		userInformation.setUserName(Utils.getSTRINGValue(""));
		f_IN_UserListToRemove.addUserInformation(0,userInformation);
		f_IN_UserListToRemove.setHostExtension("");
		f_OUT_ValidInput= Boolean.FALSE;
	}
	public AbstractDeleteUserValidation(){
		f_IN_UserListToRemove.setUserExtension("");
		User userInformation = new User();
		userInformation.setUserID(Utils.getSTRINGValue(""));
		userInformation.setUserName(Utils.getSTRINGValue(""));
		f_IN_UserListToRemove.addUserInformation(0,userInformation);
		f_IN_UserListToRemove.setHostExtension("");
		f_OUT_ValidInput= Boolean.FALSE;
	}
	/**
	 * Empty body; any validation comes from a subclass override.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException{
	}
	private UserInformation f_IN_UserListToRemove = new UserInformation();
	public UserInformation getF_IN_UserListToRemove(){
		return f_IN_UserListToRemove;
	}
	public void setF_IN_UserListToRemove(UserInformation value){
		f_IN_UserListToRemove = value;
	}
	/**
	 * New map on each call under "UserListToRemove", holding the current field reference, so edits
	 * to that list show in the step.
	 */
	public Map getInDataMap(){
		Map dataInMap = new HashMap( );
		dataInMap.put("UserListToRemove",f_IN_UserListToRemove);
		return dataInMap;
	}
	private Boolean f_OUT_ValidInput;
	public Boolean isF_OUT_ValidInput(){
		return f_OUT_ValidInput;
	}
	public void setF_OUT_ValidInput(Boolean value){
		f_OUT_ValidInput = value;
	}
	/**
	 * Reports ValidInput as it stands, which is false unless something has set it.
	 */
	public Map getOutDataMap(){
		Map dataOutMap = new HashMap( );
		dataOutMap.put("ValidInput",f_OUT_ValidInput);
		return dataOutMap;
	}
}
