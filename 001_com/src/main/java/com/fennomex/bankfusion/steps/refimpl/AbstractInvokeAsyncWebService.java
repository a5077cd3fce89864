/*
 * Holds one input, a WebService descriptor, for a step whose base process does nothing. Each
 * constructor fills the descriptor with defaults: placeholder objects for the custom header and
 * both payloads, and a header whose zone and correlation ID come from empty strings. It also sets
 * username-token security with the check off, empty service, operation and namespace names, and a
 * timeout parsed from "0".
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
 * AbstractInvokeAsyncWebService.java
 */

public abstract class AbstractInvokeAsyncWebService implements IInvokeAsyncWebService {

	
	/**
	 * env is unused. Both constructors repeat the same defaults, so they must be changed together.
	 */
	public AbstractInvokeAsyncWebService(BankFusionEnvironment env)
	{		
		// The descriptor is non-null here because its field initializer runs before this body,
		// even though it is declared below.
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
	}

	public AbstractInvokeAsyncWebService()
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
	}

	private WebService f_IN_WebService = new WebService();
	
	public void process(BankFusionEnvironment env) throws BankFusionException
	{		
	}

	public WebService getF_IN_WebService()
	{
		return f_IN_WebService;
	}

	/**
	 * This replaces the whole descriptor, so the constructor defaults are lost unless the new
	 * descriptor sets them itself.
	 */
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
}
