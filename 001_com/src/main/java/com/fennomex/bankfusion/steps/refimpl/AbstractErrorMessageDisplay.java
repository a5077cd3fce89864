/*
 * Holds a single error text input, which both constructors default to an empty string, and exposes
 * it through a getter, a setter and getInDataMap under the key ErrorToDisplay; process has an
 * empty body.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractErrorMessageDisplay implements IErrorMessageDisplay
{
	public void process(BankFusionEnvironment env) throws BankFusionException{};
	private String f_IN_ErrorToDisplay;

	public AbstractErrorMessageDisplay(BankFusionEnvironment env)
	{
		super();
		f_IN_ErrorToDisplay = "";
	}

	public AbstractErrorMessageDisplay()
	{
		super();
		f_IN_ErrorToDisplay = "";
	}

	public String getF_IN_ErrorToDisplay()
	{
		return this.f_IN_ErrorToDisplay;
	}
    public void setF_IN_ErrorToDisplay(String value)
	{
		this.f_IN_ErrorToDisplay=value;
	}


	/**
	 * Returns a new map on each call holding the current text, which is null if the setter stored
	 * null.
	 */
	public Map getInDataMap(){
	  Map dataInMap = new HashMap();
	  dataInMap.put("ErrorToDisplay",f_IN_ErrorToDisplay);	  return dataInMap;
	}

}
