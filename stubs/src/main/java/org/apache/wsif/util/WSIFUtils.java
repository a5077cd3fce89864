// Stand-in for the outside WSIF library (no registry serves it).
// WSDL reading is handed to wsdl4j (javax.wsdl.factory.WSDLFactory).
package org.apache.wsif.util;

import java.io.StringReader;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import org.apache.wsif.WSIFException;
import org.xml.sax.InputSource;

/** WSDL helpers. */
public final class WSIFUtils {

    private WSIFUtils() {
    }

    /**
     * Reads a WSDL definition from its text.
     *
     * @param documentBase base URI for relative imports, or null
     * @param content the WSDL document text
     */
    public static Definition getDefinitionFromContent(String documentBase, String content) throws WSIFException {
        if (content == null) {
            throw new WSIFException("No WSDL content given");
        }
        try {
            WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
            reader.setFeature("javax.wsdl.verbose", false);
            return reader.readWSDL(documentBase, new InputSource(new StringReader(content)));
        } catch (WSDLException e) {
            throw new WSIFException("Cannot read WSDL: " + e.getMessage(), e);
        }
    }
}
