/*
 * Calls a web service synchronously, using the step's WebService input, and stores the reply in
 * the Response output. process builds a WebServiceData from the input's service, operation,
 * security, payload, timeout and header fields. It completes authentication on a generic SOAP
 * header and attaches mapping info for a non-empty custom header. It then runs the call on a new
 * invocation object and takes its result.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.WebService;
import bf.com.fennomex.bankfusion.webservices.Authentication;
import bf.com.fennomex.bankfusion.webservices.Bfgenericsoapheader;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.oblatro.bankfusion.subsystem.webservice.common.impl.WebServiceData;
import com.oblatro.bankfusion.subsystem.webservice.runtime.IWebServiceInvocation;
import com.oblatro.bankfusion.subsystem.webservice.runtime.impl.BFWebServiceInvocationImpl;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * StepImpl for processable InvokeSyncWebService.
 */
  
public class InvokeSyncWebServiceImpl extends AbstractInvokeSyncWebService {

	private static final Log LOG = LogFactory.getLog(InvokeSyncWebServiceImpl.class.getName());
	
	public InvokeSyncWebServiceImpl(){
		super();
	}

	public InvokeSyncWebServiceImpl(BankFusionEnvironment env) {
		super(env);
	}

	/**
	 * @see com.fennomex.bankfusion.servercommon.steps.refimpl.Processable#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		WebServiceData data;
		Object response;
		boolean emptyStingHeader=false;
		
		IWebServiceInvocation webServiceInvocation;
		WebService webServiceData = this.getF_IN_WebService();
		data = new WebServiceData();
		data.setServiceName(webServiceData.getServiceName());
		data.setOperationName(webServiceData.getOperationName());
		data.setSecurityCheckRequired(webServiceData.getSecurityCheckRequired());
		data.setWSSecurityType(webServiceData.getWSSecurityType());
		data.setRequestPayLoad(webServiceData.getRequestPayload());
		data.setTimeout(webServiceData.getTimeOut());
		data.setHeader(webServiceData.getBfHeader());
		data.setCustomHeader(webServiceData.getCustomHeader());
		String StringCustomHeader = null;
		// emptyStingHeader is set only for a String header of length zero, and it stops mapping
		// info from being added below.
		if(webServiceData.getCustomHeader() instanceof String){
			StringCustomHeader = (String)webServiceData.getCustomHeader();
			if(StringCustomHeader.equalsIgnoreCase("")){
				emptyStingHeader= true;
			}
		}

		// A generic SOAP header that has no authentication gets a new Authentication. The locator
		// and session come from the thread's current user through the UserService.
		if (webServiceData.getCustomHeader() instanceof Bfgenericsoapheader) {
			Bfgenericsoapheader header = (Bfgenericsoapheader)webServiceData.getCustomHeader();
			ObjectLocator locator = BankFusionThreadLocal.getUserLocator();
			IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
			IUserService userService = (IUserService)serviceManager.getServiceForName("UserService");			
			IUserSession session = userService.getUserSession(locator);
			if (header.getAuthentication() == null) {
				Authentication authentication = new Authentication();
				header.setAuthentication(authentication);
			}
			// The locator string and CAS URLs are filled in only when the user name is null or
			// empty; a header that carries a user name keeps its own values.
			if (header.getAuthentication().getUserName() == null || header.getAuthentication().getUserName().isEmpty()) {
				header.getAuthentication().setUserLocator(locator.getStringRepresentation());
				header.getAuthentication().setCasRestletUrl(session.getCASRestletUrl());
				header.getAuthentication().setCasValidateUrl(session.getCASValidateUrl());
			}
		}
		
		// mappingInfo maps the header to its simple class name (map-to), its full class name
		// (class) and the input's namespace (ns-uri). For a java.lang.String header, map-to is
		// String.
		if(webServiceData.getCustomHeader() != null && !emptyStingHeader){
		String className = webServiceData.getCustomHeader().getClass().getName();
		Map<String,String> mappingInfo = new HashMap<String, String>();
		System.out.println("Class Name is "+className.substring(className.lastIndexOf('.') + 1 ));
		mappingInfo.put("map-to", className.substring(className.lastIndexOf('.') + 1 ));
		mappingInfo.put("class",webServiceData.getCustomHeader().getClass().getName());
		mappingInfo.put("ns-uri", webServiceData.getCustomHeaderNS());
		data.setMappingInfo(mappingInfo);
		}
		data.setSecurityCheckRequired(webServiceData.getSecurityCheckRequired());
		webServiceInvocation = new BFWebServiceInvocationImpl();
		// The reply returned by the call is stored unchanged as the output. If the call throws,
		// the output is not set and nothing is logged.
		response = webServiceInvocation.executeSynchronousCall(data);
		this.setF_OUT_Response(response);                         
		if (LOG.isInfoEnabled() == true) {
			LOG.info("Synchronous call to web service  : " + webServiceData.getServiceName() + " invoked successfully." );
		}
	}
}
