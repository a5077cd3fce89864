/*
 * Holds an input host list and two outputs, a Host and an application URL, and exposes them as
 * maps for the step framework. The constructors blank the Host fields and the URL first, so
 * getOutDataMap reports empty strings rather than nulls until the setters assign values.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetHostComplexFromCollection implements IGetHostComplexFromCollection {
	
	/**
	 * The Host field initializer has already run before this body, so the setters are called on a
	 * non-null object, and the environment argument is unused.
	 */
	public AbstractGetHostComplexFromCollection(BankFusionEnvironment env) {
		f_OUT_Host.setApplicationId(""); 
		f_OUT_Host.setApplicationShortName("");
		f_OUT_Host.setApplicationDisplayName("");
		this.f_OUT_AppURL = "";
	}

	public AbstractGetHostComplexFromCollection() {
		f_OUT_Host.setApplicationId(""); 
		f_OUT_Host.setApplicationShortName("");
		f_OUT_Host.setApplicationDisplayName("");
		this.f_OUT_AppURL = "";
	}
	
	// Input Field
	private VectorTable f_IN_InputHostList = new VectorTable();

	// Output Fields
	private bf.com.oblatro.bf.attributes.Host f_OUT_Host = new bf.com.oblatro.bf.attributes.Host();
	/**
	 * This null is always replaced with "" by either constructor, though setF_OUT_AppURL can store
	 * null again.
	 */
	private String f_OUT_AppURL = null;

	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	// Getters and Setters for Input class variables.

	public VectorTable getF_IN_InputHostList()
	{
		return f_IN_InputHostList;
	}
	
	public void setF_IN_InputHostList(VectorTable param)
	{
		this.f_IN_InputHostList = param;
	}

	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put( "InputHostList" ,f_IN_InputHostList );
		return  dataInMap;
	}


	// Getters and Setters for Output class variables.

	public bf.com.oblatro.bf.attributes.Host getF_OUT_Host()
	{
		return f_OUT_Host;
	}
	
	public void setF_OUT_Host(bf.com.oblatro.bf.attributes.Host param)
	{
		this.f_OUT_Host = param;
	}

	public String getF_OUT_AppURL()
	{
		return f_OUT_AppURL;
	}
	
	public void setF_OUT_AppURL(String param)
	{
		this.f_OUT_AppURL = param;
	}

	/**
	 * Host goes into the map as the same object, so changes made through the map are visible in
	 * f_OUT_Host.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put( "Host" ,f_OUT_Host );
		dataOutMap.put( "AppURL" ,f_OUT_AppURL );
		return dataOutMap;
	}

}
