/*
 * Collects a string output and per-business-object user-defined field data, and returns them
 * together through getOutDataMap. setUDFData records each distinct upper-cased name once in a list
 * and stores its fields in a map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetGuvnorUrl implements IGetGuvnorUrl {
	
	public AbstractGetGuvnorUrl(BankFusionEnvironment env) {
	}

	public AbstractGetGuvnorUrl() {}
	
	// Output Fields
	private ArrayList<String> udfBoNames = new ArrayList<String>();
	private HashMap  udfStateData = new HashMap ();
	
	
	private String f_OUT_ServiceTicket = "";

	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	// Getters and Setters for Output class variables.

	public String getF_OUT_ServiceTicket()
	{
		return f_OUT_ServiceTicket;
	}
	
	public void setF_OUT_ServiceTicket(String param)
	{
		this.f_OUT_ServiceTicket = param;
	}

	/**
	 * A name is upper-cased before use, so "loan" and "LOAN" both record LOAN once and share the
	 * key "LOAN:customProperties", where the later call replaces the stored fields. A null name
	 * throws NullPointerException.
	 */
	public void setUDFData( String boName, UserDefinedFields udfFields ){
		if( !udfBoNames.contains( boName.toUpperCase() ) ){
			udfBoNames.add( boName.toUpperCase() );
		}
		String udfKey = boName.toUpperCase() + ":customProperties";
		
		udfStateData.put( udfKey, udfFields );
	}
	
	/**
	 * The list and map are put by reference, so later setUDFData calls change what a returned map
	 * shows.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put( "ServiceTicket" ,f_OUT_ServiceTicket );
		dataOutMap.put( "UDF_BONAMES" ,udfBoNames );
		dataOutMap.put( "UDF_STATE_DATA" ,udfStateData );
		return dataOutMap;
	}

}
