/*
 * Holds one string input, boName, which defaults to an empty string, and passes it to the caller
 * through getInDataMap under the key boName; the step's work is supplied by overriding process.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class  AbstractReorgTable implements IReorgTable {
	public AbstractReorgTable(BankFusionEnvironment env) {
	}

	public AbstractReorgTable() {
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
		// A new map is built on each call, so a later setF_IN_boName call does not alter a map
		// already handed out.
		Map dataInMap = new HashMap();
		dataInMap.put("boName", f_IN_boName);
		return dataInMap;
	}

}
