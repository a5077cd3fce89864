package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base holding the associatedBOName and udfName inputs of the RemoveValidatorInfoFromUDF
 * step. process is empty, so subclasses do the work.
 */
public abstract class AbstractRemoveValidatorInfoFromUDF implements IRemoveValidatorInfoFromUDF {

	public AbstractRemoveValidatorInfoFromUDF(BankFusionEnvironment env) {
	}

	public AbstractRemoveValidatorInfoFromUDF() {
	}

	private String  f_IN_associatedBOName = "";

	private String  f_IN_udfName = "";


	/**
	 * @return the f_IN_associatedBOName
	 */
	public  String  getF_IN_associatedBOName() {
	   return f_IN_associatedBOName;
	}

	/**
	 * @throws BankFusionException
	 *  
	 */
	public void	process(BankFusionEnvironment env) throws BankFusionException {
	}

	
	/**
	 * @param param the f_IN_associatedBOName to set
	 */
	public  void setF_IN_associatedBOName( String param) {
	   f_IN_associatedBOName = param;
	}

	
	/**
	 * @return the f_IN_udfName
	 */
	public  String  getF_IN_udfName() {
	   return f_IN_udfName;
	}

	
	/**
	 * @param param the f_IN_udfName to set
	 */
	public  void setF_IN_udfName( String param) {
	   f_IN_udfName = param;
	}

	
	/**
	 * @return The Map of Fixed Input Attribute values
	 *
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public   Map getInDataMap(){
		// Keys are the field names without the f_IN_ prefix. Both values default to empty strings,
		// not null.
		Map dataInMap = new HashMap();
		dataInMap.put("associatedBOName", f_IN_associatedBOName);
		dataInMap.put("udfName", f_IN_udfName);
		return dataInMap;
	}

}
