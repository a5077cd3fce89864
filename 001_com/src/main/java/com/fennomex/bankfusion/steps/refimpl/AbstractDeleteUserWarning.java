/*
 * Carries a single input, a UserInformation list of users to delete, and exposes it through a
 * one-entry map under "UserListToDelete"; the class declares no output fields. Both constructors
 * seed the list with a placeholder user at index 0 whose ID and name come from
 * Utils.getSTRINGValue(""). process does nothing in this class.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.User;
import bf.com.oblatro.bf.attributes.UserInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeleteUserWarning implements IDeleteUserWarning{
	/**
	 * Relies on the field initializer below having run first, which Java guarantees before any
	 * constructor body.
	 */
	public AbstractDeleteUserWarning(BankFusionEnvironment env){
		f_IN_UserListToDelete.setUserExtension("");
		User userInformation = new User();
		userInformation.setUserID(Utils.getSTRINGValue(""));
		userInformation.setUserName(Utils.getSTRINGValue(""));
		f_IN_UserListToDelete.addUserInformation(0,userInformation);
		f_IN_UserListToDelete.setHostExtension("");
	}
	public AbstractDeleteUserWarning(){
		f_IN_UserListToDelete.setUserExtension("");
		User userInformation = new User();
		userInformation.setUserID(Utils.getSTRINGValue(""));
		userInformation.setUserName(Utils.getSTRINGValue(""));
		f_IN_UserListToDelete.addUserInformation(0,userInformation);
		f_IN_UserListToDelete.setHostExtension("");
	}
	public void process(BankFusionEnvironment env) throws BankFusionException{
	}
	private UserInformation f_IN_UserListToDelete = new UserInformation();
	public UserInformation getF_IN_UserListToDelete(){
		return f_IN_UserListToDelete;
	}
	/**
	 * Replacing the list discards the placeholder user the constructor added.
	 */
	public void setF_IN_UserListToDelete(UserInformation value){
		f_IN_UserListToDelete = value;
	}
	/**
	 * Builds a new map on each call holding the current list reference, so edits to that list show
	 * in the step.
	 */
	public Map getInDataMap(){
		Map dataInMap = new HashMap( );
		dataInMap.put("UserListToDelete",f_IN_UserListToDelete);
		return dataInMap;
	}
}
