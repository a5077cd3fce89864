// Stand-in for jUDDI 3.0's local inquiry service (org.apache.juddi.registry.local.InquiryService), which
// Apache Scout's LocalTransport calls by the address "org.apache.juddi.registry.local.InquiryService#inquire";
// no registry serves a jUDDI version with it. It answers the UDDI v3 inquiry API (find_ and get_ messages: find_business, find_service, find_tModel, get_businessDetail, get_serviceDetail, get_tModelDetail)
// from the in-memory registry of this JVM (LocalRegistry).
package org.apache.juddi.registry.local;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The UDDI v3 inquiry API of the local registry. */
public class InquiryService {

    /**
     * @param request a UDDI v3 inquiry API message
     * @return a document whose element is the reply (a SOAP Fault with a dispositionReport on error)
     */
    public Node inquire(Element request) {
        return LocalRegistry.getInstance().answer(LocalRegistry.Api.INQUIRY, request);
    }
}
