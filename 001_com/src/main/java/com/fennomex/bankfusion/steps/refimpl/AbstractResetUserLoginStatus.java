/*
 * Holds the inputs and one output of a step that works with a list of users: a flag
 * isLogOfAllUsers, an admin string and a UsersList table come in, and statusMessage goes out.
 * getInDataMap gathers the inputs and getOutDataMap the output, each in a new map keyed without
 * the f_IN_ or f_OUT_ prefix. The step's work comes from an overriding process method.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class  AbstractResetUserLoginStatus implements IResetUserLoginStatus {
	public AbstractResetUserLoginStatus(BankFusionEnvironment env) {
	}

	public AbstractResetUserLoginStatus() {
	}
	/**
	 * Defaults of FALSE, an empty string and an empty table keep each input non-null unless a
	 * setter is passed null.
	 */
	private Boolean 	f_IN_isLogOfAllUsers = Boolean.FALSE;
	private String 	f_IN_admin = "";
	private VectorTable 	f_IN_UsersList = new VectorTable();
	/**
	 * Starts as an empty string, so getOutDataMap reports "" when nothing has set a message.
	 */
	private String 	f_OUT_statusMessage = "";

	/**
	 * @throws BankFusionException
	 *  
	 */
	public void	process(BankFusionEnvironment env) throws BankFusionException {
	}

	/**
	 	* @return Boolean
	*/
	public   Boolean isF_IN_isLogOfAllUsers(){
		return	f_IN_isLogOfAllUsers;}

	/**
	 	* @param param
	*/
	public   void setF_IN_isLogOfAllUsers(Boolean param){
		// Accepts null, which getInDataMap then passes on as the isLogOfAllUsers value.
		f_IN_isLogOfAllUsers=param;}

	/**
	 	* @return String
	*/
	public   String getF_IN_admin(){
		return	f_IN_admin;}

	/**
	 	* @param param
	*/
	public   void setF_IN_admin(String param){
		f_IN_admin=param;}

	/**
	 	* @return VectorTable
	*/
	public   VectorTable getF_IN_UsersList(){
		return	f_IN_UsersList;}

	/**
	 	* @param param
	*/
	public   void setF_IN_UsersList(VectorTable param){
		f_IN_UsersList=param;}

	/**
	 	* @return Map
	*/
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public   Map getInDataMap(){
		Map dataInMap = new HashMap();
		dataInMap.put("isLogOfAllUsers", f_IN_isLogOfAllUsers);
		dataInMap.put("admin", f_IN_admin);
		// The table itself is stored, so rows changed through the map are changed in
		// f_IN_UsersList too.
		dataInMap.put("UsersList", f_IN_UsersList);
		return dataInMap;
	}

	/**
	 	* @return String
	*/
	public   String getF_OUT_statusMessage(){
		return	f_OUT_statusMessage;}

	/**
	 	* @param param
	*/
	public   void setF_OUT_statusMessage(String param){
		f_OUT_statusMessage=param;}

	/**
	 	* @return Map
	*/
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public   Map getOutDataMap(){
		Map dataOutMap = new HashMap();
		dataOutMap.put("statusMessage", f_OUT_statusMessage);
		return dataOutMap;
	}

}
