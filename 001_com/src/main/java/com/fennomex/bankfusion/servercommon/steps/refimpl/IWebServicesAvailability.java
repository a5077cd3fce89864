/*
 * Declares a processable step contract carrying a single Boolean flag in and a single Boolean flag
 * out, each with a getter and setter, alongside methods returning the input and output data as
 * maps.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * generated step interface class
 */

public  interface IWebServicesAvailability extends Processable
{

	public final static String IN_WSAVAILABILITY = "WSAVAILABILITY";

	/**
	 * Equal to the input key, so both directions share one name.
	 */
	public final static String OUT_WSAVAILABILITY = "WSAVAILABILITY";

	public  void process(BankFusionEnvironment env) throws BankFusionException;

	public Boolean isF_IN_WSAVAILABILITY();
	
	public void setF_IN_WSAVAILABILITY(Boolean value);
	
	public Map getInDataMap();

	
	public Boolean isF_OUT_WSAVAILABILITY();
	
	public void setF_OUT_WSAVAILABILITY(Boolean value);

	public Map getOutDataMap();
}
