/*
 * Looks up the WSDL location of a named web service for a given zone in the configured web service
 * registry and sets it as the step's output. The registry instance comes from the
 * WSRegistryService, whose factory builds it from the configured registry class.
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
import com.fennomex.bankfusion.steps.refimpl.AbstractUDDIInquiryService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UDDIInquiryServiceImpl extends AbstractUDDIInquiryService{

    public UDDIInquiryServiceImpl(BankFusionEnvironment env) {
        super(env);
    }

    private final static transient Log LOG = LogFactory.getLog(UDDIInquiryServiceImpl.class.getName());
        
    @Override
    public void process(BankFusionEnvironment env) {
    	
    	// Raises a technical error event when jUDDI support is switched off.
    	if(!WebServiceUtils.isjUDDIEnabled()){
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
					11600021, new Object[] {"jUDDI is disabled. Hence inquiry is not possible."},
					LOG);

    	}
    	
    	String serviceName = getF_IN_WebServiceName(); 
    	IServiceManager serviceManager;
    	serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
    	IWSRegistryService wsRegisteryService = (IWSRegistryService)serviceManager.getServiceForName("WSRegistryService");
    	IWebServiceRegistry wsRegistery = wsRegisteryService.getWebServiceRegisteryFactory().getWebServiceRegistery(wsRegisteryService.getWebServiceRegistryClass());
		// The service name and zone together make the lookup key.
		BFJAXRValueObject jaxrVO = new BFJAXRValueObject();
		jaxrVO.setServiceName(serviceName);
		jaxrVO.setZone(getF_IN_Zone());
        String wsdlLocation = wsRegistery.findWSDLLocation(jaxrVO);
        // A missing entry raises a technical error event that names the service. The value found,
        // possibly null, is then set as WSDL_Location.
        if(wsdlLocation == null){
        	TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11600010,
        			new Object[] { "The WebService : " + serviceName + " : is not available in UDDI Registry" }, LOG);
        }
        setF_OUT_WSDL_Location(wsdlLocation);
        getOutDataMap();
    }

}
