/*
 * Holds a WebService descriptor as input and one Response object as output, for a step whose base
 * process does nothing. The constructors fill the descriptor with placeholder header and payload
 * objects and a header whose zone and correlation ID come from empty strings. They also set
 * username-token security with the check disabled, empty names, and a timeout parsed from "0", and
 * start the response as an empty string. The descriptor is exposed under WebService and the
 * response under Response.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BFHeader;
import bf.com.oblatro.bankfusion.attributes.WebService;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * AbstractInvokeSyncWebService.java
 */

public abstract class AbstractInvokeSyncWebService implements IInvokeSyncWebService {

	
	/**
	 * env is ignored. This body and the no-argument one must stay identical so that both
	 * construction paths give the same defaults.
	 */
	public AbstractInvokeSyncWebService(BankFusionEnvironment env)
	{		
		f_IN_WebService.setCustomHeader(new Object());
		f_IN_WebService.setRequestPayload(new Object());
		BFHeader bfHeader = new BFHeader();
		bfHeader.setZone(Utils.getSTRINGValue(""));
		bfHeader.setCorrelationID(Utils.getSTRINGValue(""));
		f_IN_WebService.setBfHeader(bfHeader);
		f_IN_WebService.setWSSecurityType(Utils.getSTRINGValue("UserNameToken"));
		f_IN_WebService.setSecurityCheckRequired(Utils.getBOOLEANValue("false"));
		f_IN_WebService.setServiceName("");
		f_IN_WebService.setResponsePayload(new Object());
		f_IN_WebService.setTimeOut(Utils.getINTEGERValue("0"));
		f_IN_WebService.setOperationName("");
		f_IN_WebService.setCustomHeaderNS("");
		// This gives the Object-typed response a non-null empty string, so getOutDataMap has a
		// value before any setter runs.
		this.f_OUT_Response = new String();
	}

	public AbstractInvokeSyncWebService()
	{
		f_IN_WebService.setCustomHeader(new Object());
		f_IN_WebService.setRequestPayload(new Object());
		BFHeader bfHeader = new BFHeader();
		bfHeader.setZone(Utils.getSTRINGValue(""));
		bfHeader.setCorrelationID(Utils.getSTRINGValue(""));
		f_IN_WebService.setBfHeader(bfHeader);
		f_IN_WebService.setWSSecurityType(Utils.getSTRINGValue("UserNameToken"));
		f_IN_WebService.setSecurityCheckRequired(Utils.getBOOLEANValue("false"));
		f_IN_WebService.setServiceName("");
		f_IN_WebService.setResponsePayload(new Object());
		f_IN_WebService.setTimeOut(Utils.getINTEGERValue("0"));
		f_IN_WebService.setOperationName("");
		f_IN_WebService.setCustomHeaderNS("");
		this.f_OUT_Response = new String();
	}

	private WebService f_IN_WebService = new WebService();
	/**
	 * The field is declared Object, so any response type can be stored and readers must cast it.
	 */
	private Object f_OUT_Response;
	
	public void process(BankFusionEnvironment env) throws BankFusionException
	{		
	}

	public WebService getF_IN_WebService()
	{
		return f_IN_WebService;
	}

	public void setF_IN_WebService(WebService webService)
	{
		this.f_IN_WebService = webService;
	}

	public Map getInDataMap()
	{
		Map dataInMap = new HashMap();
		dataInMap.put("WebService",f_IN_WebService);
		return dataInMap;
	}

	public Object getF_OUT_Response()
	{
		return f_OUT_Response;
	}

	public void setF_OUT_Response(Object response)
	{
		this.f_OUT_Response = response;
	}

	public Map getOutDataMap()
	{
		Map dataOutMap = new HashMap();
		dataOutMap.put("Response",f_OUT_Response);
		return dataOutMap;
	}
}
