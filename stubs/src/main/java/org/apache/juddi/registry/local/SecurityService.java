// Stand-in for jUDDI 3.0's local security service (org.apache.juddi.registry.local.SecurityService), which
// Apache Scout's LocalTransport calls by the address "org.apache.juddi.registry.local.SecurityService#secure";
// no registry serves a jUDDI version with it. It answers the UDDI v3 security API (get_authToken and discard_authToken)
// from the in-memory registry of this JVM (LocalRegistry).
package org.apache.juddi.registry.local;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The UDDI v3 security API of the local registry. */
public class SecurityService {

    /**
     * @param request a UDDI v3 security API message
     * @return a document whose element is the reply (a SOAP Fault with a dispositionReport on error)
     */
    public Node secure(Element request) {
        return LocalRegistry.getInstance().answer(LocalRegistry.Api.SECURITY, request);
    }
}
