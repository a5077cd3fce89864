/*
 * Publishes every service defined in a WSDL document to the web service registry under one zone.
 * Each service gets a value object holding its name, endpoint URL, port type name, the target
 * namespace and the WSDL location. Any entry already registered for it is unpublished first. All
 * value objects are then published in one call, whose result becomes PublishStatus.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.webservice.common.util.WSDLHelper;
import com.oblatro.bankfusion.subsystem.webservice.common.util.WebServiceUtils;
import com.oblatro.bankfusion.subsystem.webservice.registry.IWebServiceRegistry;
import com.oblatro.bankfusion.subsystem.webservice.registry.util.BFJAXRValueObject;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.registry.IWSRegistryService;
import com.fennomex.bankfusion.steps.refimpl.AbstractUDDIPublishService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.wsdl.Service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This fatom is used to publish the web service in UDDI server.
 */
public class UDDIPublishServiceImpl extends AbstractUDDIPublishService {

    private final static transient Log LOG = LogFactory.getLog(UDDIPublishServiceImpl.class.getName());

    public UDDIPublishServiceImpl(BankFusionEnvironment environment) {
        super(environment);
    }

	@Override
	public void process(BankFusionEnvironment env) {
		Service service=null;
		BFJAXRValueObject bfjaxrValueObject=null;
		boolean publishStatus = true;
		String zone = getF_IN_Zone();
		String wsdlLocation = getF_IN_WSDLLocation();

		// Raises a technical error event naming the WSDL location when jUDDI support is switched
		// off.
		if(!WebServiceUtils.isjUDDIEnabled()){
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
					11600021, new Object[] { "Failed to publish Service "  + wsdlLocation + " to UDDI Registry since jUDDI is disabled." },
					LOG);
		}
			
		// Any exception from reading the WSDL, looking up entries or publishing becomes a
		// technical error event naming the WSDL location, and PublishStatus is then not set.
		try {

			IWSRegistryService wsRegisteryService = (IWSRegistryService)ServiceManagerFactory.getInstance().getServiceManager().getServiceForName("WSRegistryService");
			IWebServiceRegistry wsRegistery = wsRegisteryService.getWebServiceRegisteryFactory().getWebServiceRegistery(wsRegisteryService.getWebServiceRegistryClass());
			WSDLHelper wsdlHelper = new WSDLHelper();
			wsdlHelper.readWSDL(wsdlLocation);
			Iterator iterator = wsdlHelper.getAllServices().values().iterator();
			List<BFJAXRValueObject> bfjaxrValueObjects = new ArrayList<BFJAXRValueObject>();
			while(iterator.hasNext()){
				service = (Service) iterator.next();
				bfjaxrValueObject = new BFJAXRValueObject();
				// The service's local name is the key the WSDL helper uses to find its endpoint
				// URL and port type.
				bfjaxrValueObject.setServiceName(service.getQName().getLocalPart());
				bfjaxrValueObject.setWsdlLocation(wsdlLocation);
				bfjaxrValueObject.setEndPoint(wsdlHelper.getEndPointURL(service.getQName().getLocalPart()));
				bfjaxrValueObject.setPortTypeName(wsdlHelper.getPortType(service.getQName().getLocalPart()).getQName().getLocalPart());
				bfjaxrValueObject.setWsdlNameSpace(wsdlHelper.getTargetNameSpace());
				bfjaxrValueObject.setZone(zone);

				//look up any existing entry for this service in the uddi store.
				String wsdlUrl = wsRegistery.findWSDLLocation(bfjaxrValueObject);
				if (wsdlUrl != null) {
					//remove the existing entry so that the service is published afresh.
					wsRegistery.unpublishService(bfjaxrValueObject);
			    }
				bfjaxrValueObjects.add(bfjaxrValueObject);
			}
						
			// Publishing happens once, after the loop, so a WSDL with no services publishes an
			// empty list.
			publishStatus = wsRegistery.publishService(bfjaxrValueObjects);
			setF_OUT_PublishStatus(publishStatus);
		} catch (Exception e) {
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
					11600021, new Object[] { "Failed to publish Service "  + wsdlLocation + " to UDDI Registry"},
					LOG);
		}
	}
}
