/*
 * Holds two string inputs, udfName and boName, for a step whose work is supplied by overriding
 * process; getInDataMap hands both to the caller in a new map keyed without the f_IN_ prefix.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class  AbstractRemoveUserDefinedFields implements IRemoveUserDefinedFields {
	public AbstractRemoveUserDefinedFields(BankFusionEnvironment env) {
	}

	public AbstractRemoveUserDefinedFields() {
	}
	/**
	 * Both inputs default to an empty string rather than null, so an unset value reaches
	 * getInDataMap as "".
	 */
	private String 	f_IN_udfName = "";
	private String 	f_IN_boName = "";

	/**
	 * @throws BankFusionException
	 *  
	 */
	public void	process(BankFusionEnvironment env) throws BankFusionException {
	}

	/**
	 	* @return String
	*/
	public   String getF_IN_udfName(){
		return	f_IN_udfName;}

	/**
	 	* @param param
	*/
	public   void setF_IN_udfName(String param){
		f_IN_udfName=param;}

	/**
	 	* @return String
	*/
	public   String getF_IN_boName(){
		return	f_IN_boName;}

	/**
	 	* @param param
	*/
	public   void setF_IN_boName(String param){
		f_IN_boName=param;}

	/**
	 	* @return Map
	*/
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public   Map getInDataMap(){
		// A fresh map is built on every call, so setter calls made later do not change a map
		// already returned.
		Map dataInMap = new HashMap();
		dataInMap.put("udfName", f_IN_udfName);
		dataInMap.put("boName", f_IN_boName);
		return dataInMap;
	}

}
