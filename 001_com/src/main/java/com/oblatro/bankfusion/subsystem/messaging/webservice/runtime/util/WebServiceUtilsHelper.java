package com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.util;

import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.common.util.XSDHelper;
import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMNamespace;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.xml.ClassMapping;
import org.exolab.castor.mapping.xml.MapTo;
import org.xml.sax.InputSource;

import com.sun.xml.xsom.XSElementDecl;

/**
 * Helpers shared by the web service calls and the microflows that take XML payloads: parsing XML
 * into Axiom elements and building the Castor mapping information ("map-to", "class", "ns-uri")
 * that turns the XML of a complex type into its generated Java class and back.
 */
public final class WebServiceUtilsHelper {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(WebServiceUtilsHelper.class.getName());

    /** Key of the mapping information: the XML element name the class maps to. */
    public static final String MAP_TO = "map-to";

    /** Key of the mapping information: the fully qualified name of the class. */
    public static final String CLASS = "class";

    /** Key of the mapping information: the namespace of the XML element. */
    public static final String NS_URI = "ns-uri";

    private WebServiceUtilsHelper() {
    }

    /**
     * Parses an XML document.
     * 
     * @param xml
     *            the XML text
     * @return its document element
     */
    public static OMElement getOMElementFromString(String xml) {
        try {
            StAXOMBuilder builder = new StAXOMBuilder(new ByteArrayInputStream(xml.getBytes("UTF-8")));
            return builder.getDocumentElement();
        } catch (XMLStreamException exception) {
            LOG.error("Exception occured while parsing the XML " + exception.getMessage());
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300223, null, LOG);
        } catch (UnsupportedEncodingException exception) {
            LOG.error("Exception occured while parsing the XML " + exception.getMessage());
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300223, null, LOG);
        }
        return null;
    }

    /**
     * Maps every namespace declared on the element or on any element inside it to the Java
     * package of the classes generated for that namespace.
     * 
     * @param element
     *            the root of the XML
     * @param nameSpaceMapping
     *            filled with namespace URI to package name
     */
    public static void getNameSpaceMappingForCompleteXML(OMElement element, Map<String, String> nameSpaceMapping) {
        Iterator namespaces = element.getAllDeclaredNamespaces();
        while (namespaces.hasNext()) {
            OMNamespace nameSpace = (OMNamespace) namespaces.next();
            String uri = nameSpace.getNamespaceURI();
            if (uri != null && uri.length() > 0 && !nameSpaceMapping.containsKey(uri)) {
                nameSpaceMapping.put(uri, getPackageName(uri));
            }
        }
        Iterator children = element.getChildElements();
        while (children.hasNext()) {
            getNameSpaceMappingForCompleteXML((OMElement) children.next(), nameSpaceMapping);
        }
    }

    /**
     * Records that the XML element of the given name and namespace maps to the class generated
     * for the given type name.
     * 
     * @param nameSpace
     *            namespace of the element and its type
     * @param elementName
     *            local name of the element
     * @param className
     *            name of the XML type, e.g. "Account"
     * @param mappingInfo
     *            filled with "map-to", "class" and "ns-uri"
     */
    public static void createMappingInfo(String nameSpace, String elementName, String className,
            Map<String, String> mappingInfo) {
        String simpleName = Character.toUpperCase(className.charAt(0)) + className.substring(1);
        mappingInfo.put(MAP_TO, elementName);
        mappingInfo.put(CLASS, getPackageName(nameSpace) + '.' + simpleName);
        if (nameSpace != null) {
            mappingInfo.put(NS_URI, nameSpace);
        }
    }

    /**
     * Records that the XML element of the given name maps to the given class.
     * 
     * @param elementName
     *            local name of the element
     * @param className
     *            fully qualified name of the class
     * @param mappingInfo
     *            filled with "map-to" and "class"
     * @return mappingInfo
     */
    public static Map<String, String> getMappingInfo(String elementName, String className,
            Map<String, String> mappingInfo) {
        mappingInfo.put(MAP_TO, elementName);
        mappingInfo.put(CLASS, className);
        return mappingInfo;
    }

    /**
     * Records the mapping of a schema element declaration: the element maps to the class of its
     * type (of the element itself when its type is anonymous).
     */
    public static void createMappingInfo(XSElementDecl elementDeclaration, Map<String, String> mappingInfo) {
        String typeName = elementDeclaration.getType().getName();
        if (typeName == null || elementDeclaration.getType().isLocal()) {
            typeName = elementDeclaration.getName();
        }
        createMappingInfo(elementDeclaration.getTargetNamespace(), elementDeclaration.getName(), typeName, mappingInfo);
    }

    /**
     * Opens a Castor mapping file of the settings tree.
     * 
     * @param mappingFile
     *            e.g. "conf/webservices/BFWebServiceMapping.xml"
     * @return the mapping file's content
     */
    public static InputSource loadWebServiceMappingInfo(String mappingFile) {
        InputStream stream = BankFusionResourceSupport.getResourceLoader().getInputStreamResource(mappingFile);
        if (stream == null) {
            LOG.error("Web service mapping " + mappingFile + " not found");
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300057,
                    new Object[] { mappingFile + " not found" }, LOG);
        }
        return new InputSource(stream);
    }

    /**
     * Adds to the mapping a class mapping built from the mapping information ("class" mapped to
     * the element "map-to" of namespace "ns-uri"), its fields found by introspection.
     */
    public static void createDynamicMapping(Map<String, String> mappingInfo, Mapping mapping) {
        if (mappingInfo == null || mappingInfo.get(CLASS) == null) {
            return;
        }
        ClassMapping classMapping = new ClassMapping();
        classMapping.setName(mappingInfo.get(CLASS));
        classMapping.setAutoComplete(true);
        MapTo mapTo = new MapTo();
        mapTo.setXml(mappingInfo.get(MAP_TO));
        if (mappingInfo.get(NS_URI) != null) {
            mapTo.setNsUri(mappingInfo.get(NS_URI));
        }
        classMapping.setMapTo(mapTo);
        mapping.getRoot().addClassMapping(classMapping);
    }

    private static String getPackageName(String nameSpace) {
        return XSDHelper.getQualifiedName(nameSpace, "", BankFusionPropertySupport.getAttributePackagePrefixProperty());
    }
}
