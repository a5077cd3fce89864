package com.oblatro.bankfusion.subsystem.webservice.registry.util;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;

import javax.xml.registry.JAXRException;
import javax.xml.registry.infomodel.Concept;
import javax.xml.registry.infomodel.ExternalLink;
import javax.xml.registry.infomodel.Service;
import javax.xml.registry.infomodel.ServiceBinding;
import javax.xml.registry.infomodel.SpecificationLink;

/**
 * Reads the name, the end point and the WSDL location of a registry service (as published by the
 * JAXR registry adapter: one binding whose access URI is the end point, and whose specification
 * link points at a tModel with the WSDL as external link).
 */
public class WSArtefactSubstitutionUtility {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public String getServiceName(Service service) throws JAXRException {
        return service.getName().getValue();
    }

    /**
     * @return the access URI of the last binding of the service, or null when it has none
     */
    public String getServiceEndpoint(Service service) throws JAXRException {
        String endPoint = null;
        for (Iterator iter = service.getServiceBindings().iterator(); iter.hasNext();) {
            endPoint = ((ServiceBinding) iter.next()).getAccessURI();
        }
        return endPoint;
    }

    /**
     * @return the first external link of the tModel of the last specification link, or null
     */
    public String getWSDLLocation(Service service) throws JAXRException {
        String wsdlLocation = null;
        for (Iterator bindings = service.getServiceBindings().iterator(); bindings.hasNext();) {
            ServiceBinding binding = (ServiceBinding) bindings.next();
            for (Iterator links = binding.getSpecificationLinks().iterator(); links.hasNext();) {
                Concept tModel = (Concept) ((SpecificationLink) links.next()).getSpecificationObject();
                Iterator externalLinks = tModel.getExternalLinks().iterator();
                if (externalLinks.hasNext()) {
                    wsdlLocation = ((ExternalLink) externalLinks.next()).getExternalURI();
                }
            }
        }
        return wsdlLocation;
    }
}
