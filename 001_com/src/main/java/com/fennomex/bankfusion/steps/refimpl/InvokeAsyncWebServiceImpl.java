/*
 * Calls a web service asynchronously, using the description held in the step's WebService input.
 * process copies the service name, operation, security settings, payload, timeout and headers into
 * a WebServiceData. It fills in authentication details when a generic SOAP header is given and
 * adds mapping info for any non-empty custom header. It then hands the data to a new invocation
 * object and returns without a response.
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
 * StepImpl for processable InvokeAsyncWebService.
 */
	  
public class InvokeAsyncWebServiceImpl extends AbstractInvokeAsyncWebService {

	private static final Log LOG = LogFactory.getLog(InvokeAsyncWebServiceImpl.class.getName());
	
	public InvokeAsyncWebServiceImpl(){
		super();
	}

	public InvokeAsyncWebServiceImpl(BankFusionEnvironment env) {
		super(env);
	}

	/**
	 * @see com.fennomex.bankfusion.servercommon.steps.refimpl.Processable#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		WebServiceData data;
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
		// An empty String header is flagged so that no mapping info is added for it;
		// equalsIgnoreCase against an empty string matches only the empty string.
		if(webServiceData.getCustomHeader() instanceof String){
			StringCustomHeader = (String)webServiceData.getCustomHeader();
			if(StringCustomHeader.equalsIgnoreCase("")){
				emptyStingHeader= true;
			}
		}
		// For a generic SOAP header, the current user's locator and session are looked up through
		// the UserService, and a new Authentication is attached if the header has none.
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
			// The header gets the user locator string and the session's CAS restlet and validate
			// URLs only when no user name is set; a header that already names a user is left as it
			// is.
			if (header.getAuthentication().getUserName() == null || header.getAuthentication().getUserName().isEmpty()) {
				header.getAuthentication().setUserLocator(locator.getStringRepresentation());
				header.getAuthentication().setCasRestletUrl(session.getCASRestletUrl());
				header.getAuthentication().setCasValidateUrl(session.getCASValidateUrl());
			}
		}
		// Any other non-null header, including a non-empty String, gets mapping info. map-to is
		// the text after the last dot, so a.b.Bfgenericsoapheader gives Bfgenericsoapheader, and a
		// name with no dot is kept whole because lastIndexOf returns -1.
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
		webServiceInvocation.executeAsynchronousCall(data);

		// Logged only once the call has returned without throwing; no response is read back.
		if (LOG.isInfoEnabled() == true) {
			LOG.info("Asynchronous call to web service : " + webServiceData.getServiceName() + " invoked successfully." );
		}
	}
}
