/*
 * Declares a processable step contract with one Boolean input and one Boolean output, each read
 * and written through its own getter and setter, plus methods that return the input and output
 * data as maps.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * generated step interface class
 */

public  interface IWebServicesAuthentication extends Processable
{

	public final static String IN_WSAUTHENTICATION = "WSAUTHENTICATION";

	/**
	 * Holds the same string as the input key, so input and output use one name.
	 */
	public final static String OUT_WSAUTHENTICATION = "WSAUTHENTICATION";

	public  void process(BankFusionEnvironment env) throws BankFusionException;

	public Boolean isF_IN_WSAUTHENTICATION();
	
	public void setF_IN_WSAUTHENTICATION(Boolean value);
	
	public Map getInDataMap();

	
	public Boolean isF_OUT_WSAUTHENTICATION();
	
	public void setF_OUT_WSAUTHENTICATION(Boolean value);

	public Map getOutDataMap();
}
