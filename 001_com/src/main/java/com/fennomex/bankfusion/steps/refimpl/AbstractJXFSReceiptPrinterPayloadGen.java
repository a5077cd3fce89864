/*
 * Holds three inputs (template ID, media ID and template data) and one receipt printer payload
 * output, for a step whose base process does nothing. The inputs go out through getInDataMap under
 * TEMPLATEID, MEDIAID and TEMPLATEDATA. The output goes out through getOutDataMap under
 * JXFSRECEIPTPRINTERPAYLOAD.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * AbstractJXFSReceiptPrinterPayloadGen.java
 */

public abstract class AbstractJXFSReceiptPrinterPayloadGen implements IJXFSReceiptPrinterPayloadGen
{

	public AbstractJXFSReceiptPrinterPayloadGen( BankFusionEnvironment env )
	{
	}

	public AbstractJXFSReceiptPrinterPayloadGen()
	{
	}

	private String f_IN_TEMPLATEID = "";
	private String f_IN_MEDIAID = "";
	/**
	 * Template data and the payload are typed Object but start as empty strings, so both maps hold
	 * non-null values before any setter call.
	 */
	private Object f_IN_TEMPLATEDATA = "";
	private Object f_OUT_JXFSRECEIPTPRINTERPAYLOAD = "";

	public void process( BankFusionEnvironment env ) throws BankFusionException
	{
	}

	public String getF_IN_TEMPLATEID()
	{
		return f_IN_TEMPLATEID;
	}

	public void setF_IN_TEMPLATEID( String templateId )
	{
		this.f_IN_TEMPLATEID = templateId;
	}

	public String getF_IN_MEDIAID()
	{
		return f_IN_MEDIAID;
	}

	public void setF_IN_MEDIAID( String mediaId )
	{
		this.f_IN_MEDIAID = mediaId;
	}

	public Object getF_IN_TEMPLATEDATA()
	{
		return f_IN_TEMPLATEDATA;
	}

	public void setF_IN_TEMPLATEDATA( Object templateData )
	{
		this.f_IN_TEMPLATEDATA = templateData;
	}

	public Map getInDataMap()
	{
		Map dataInMap = new HashMap();
		dataInMap.put( "TEMPLATEID", f_IN_TEMPLATEID );
		dataInMap.put( "MEDIAID", f_IN_MEDIAID );
		dataInMap.put( "TEMPLATEDATA", f_IN_TEMPLATEDATA );
		return dataInMap;
	}

	public Object getF_OUT_JXFSRECEIPTPRINTERPAYLOAD()
	{
		return f_OUT_JXFSRECEIPTPRINTERPAYLOAD;
	}

	public void setF_OUT_JXFSRECEIPTPRINTERPAYLOAD( Object jxfsReceiptPrinterPayload )
	{
		this.f_OUT_JXFSRECEIPTPRINTERPAYLOAD = jxfsReceiptPrinterPayload;
	}

	/**
	 * Each call builds a fresh map holding the current payload reference, so a later setter call
	 * does not change a map that was already returned.
	 */
	public Map getOutDataMap()
	{
		Map dataOutMap = new HashMap();
		dataOutMap.put( "JXFSRECEIPTPRINTERPAYLOAD", f_OUT_JXFSRECEIPTPRINTERPAYLOAD );
		return dataOutMap;
	}
}
