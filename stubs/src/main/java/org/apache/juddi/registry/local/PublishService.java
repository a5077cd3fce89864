// Stand-in for jUDDI 3.0's local publish service (org.apache.juddi.registry.local.PublishService), which
// Apache Scout's LocalTransport calls by the address "org.apache.juddi.registry.local.PublishService#publish";
// no registry serves a jUDDI version with it. It answers the UDDI v3 publish API (save_ and delete_ messages for businesses, services, binding templates and tModels)
// from the in-memory registry of this JVM (LocalRegistry).
package org.apache.juddi.registry.local;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The UDDI v3 publish API of the local registry. */
public class PublishService {

    /**
     * @param request a UDDI v3 publish API message
     * @return a document whose element is the reply (a SOAP Fault with a dispositionReport on error)
     */
    public Node publish(Element request) {
        return LocalRegistry.getInstance().answer(LocalRegistry.Api.PUBLICATION, request);
    }
}
