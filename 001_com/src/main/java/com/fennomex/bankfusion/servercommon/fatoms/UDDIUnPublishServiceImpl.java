/*
 * Removes a named web service for a given zone from the configured web service registry and
 * reports the registry's result as UnPublishStatus.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.subsystem.webservice.common.util.WebServiceUtils;
import com.oblatro.bankfusion.subsystem.webservice.registry.IWebServiceRegistry;
import com.oblatro.bankfusion.subsystem.webservice.registry.util.BFJAXRValueObject;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.registry.IWSRegistryService;
import com.fennomex.bankfusion.steps.refimpl.AbstractUDDIUnPublishService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This fatom is used to unpublish the web service from UDDI server.
 */
public class UDDIUnPublishServiceImpl extends AbstractUDDIUnPublishService {
	
	public UDDIUnPublishServiceImpl(BankFusionEnvironment env) {
		super(env);
	}

	private final static transient Log LOG = LogFactory.getLog(UDDIUnPublishServiceImpl.class.getName());
	@Override
	public void process(BankFusionEnvironment env) {
		String webServiceName = getF_IN_WebServiceName();
		// Raises a technical error event naming the service when jUDDI support is switched off.
		if(!WebServiceUtils.isjUDDIEnabled()){
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
					11600021, new Object[] { "Failed to unpublish Service "+ webServiceName +"since jUDDI is disabled." }, LOG);
		}
		IServiceManager serviceManager;
		serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		IWSRegistryService wsRegisteryService = (IWSRegistryService)serviceManager.getServiceForName("WSRegistryService");
		IWebServiceRegistry wsRegistery = wsRegisteryService.getWebServiceRegisteryFactory().getWebServiceRegistery(wsRegisteryService.getWebServiceRegistryClass());
		// The service name and zone identify the entry, the same pair the inquiry and publish
		// steps use.
		BFJAXRValueObject jaxrVO = new BFJAXRValueObject();
		jaxrVO.setServiceName(webServiceName);
		jaxrVO.setZone(getF_IN_Zone());
		
		String wsdlURL = wsRegistery.findWSDLLocation(jaxrVO);
		// A missing entry raises a technical error event naming the service.
		if(wsdlURL == null){
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
					11600010, new Object[] { "The WebService : "+webServiceName+" : is not available in UDDI Registry" }, LOG);
		}
		// The same value object used in the lookup is passed to unpublishService, and the boolean
		// it returns becomes UnPublishStatus.
		boolean unPublishStatus = wsRegistery.unpublishService(jaxrVO);
		setF_OUT_UnPublishStatus(unPublishStatus);
	}

}
