package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains abstract code that can be used in conjunction with the IValidateUserSupervisor interface.  
 */

public abstract class AbstractValidateUserSupervisor implements IValidateUserSupervisor
{

	/**
	 * The env argument is not read; both constructors leave the field at its initializer value.
	 */
	public AbstractValidateUserSupervisor(BankFusionEnvironment env) {
		// no need to do anything
	}

	public AbstractValidateUserSupervisor() {
		// no need to do anything
	}

	public void process(BankFusionEnvironment env) throws BankFusionException
	{
	}


	private String f_IN_inName = "";

	public String getF_IN_inName(){ return this.f_IN_inName; }
	public void setF_IN_inName(String value){this.f_IN_inName = value; }
	/**
	 * Returns a new HashMap on each call, keyed by the field name without its f_IN_ prefix; a null
	 * set through the setter is stored as a null value.
	 */
	public Map getInDataMap(){
		Map dataInMap = new HashMap();
		dataInMap.put("inName",this.f_IN_inName);
		return dataInMap;
	}

}
