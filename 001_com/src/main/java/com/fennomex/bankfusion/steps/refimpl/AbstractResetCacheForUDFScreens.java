/*
 * Keeps a single string input, boName, starting as an empty string, and returns it from
 * getInDataMap under the key boName; the step's work comes from an overriding process method.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class  AbstractResetCacheForUDFScreens implements IResetCacheForUDFScreens {
	public AbstractResetCacheForUDFScreens(BankFusionEnvironment env) {
	}

	public AbstractResetCacheForUDFScreens() {
	}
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
		// Built anew per call, so the returned map keeps the boName value current at that moment
		// even if the setter runs afterwards.
		Map dataInMap = new HashMap();
		dataInMap.put("boName", f_IN_boName);
		return dataInMap;
	}

}
