/*
 * Loads a WSDL definition through a per-URL shared cache and answers questions about it: the
 * endpoint address, the target namespace, a service's port type and operation, and the element
 * names of an operation's messages. isComplexType turns the WSDL's schemas into an XSOM schema
 * set. It gathers schema locations once into schemaInfo, rewrites the chosen schema as a
 * standalone document, and parses the other locations into the same parser first. The resulting
 * set is cached by WSDL base URI and element name. Inspecting it fills parameterNames and
 * mappingInfo, which callers read afterwards and which are never cleared here.
 */
package com.oblatro.bankfusion.subsystem.webservice.common.util;

import com.ibm.wsdl.xml.WSDLReaderImpl;
import com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport;
import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.util.WebServiceUtilsHelper;
import com.sun.xml.xsom.XSComplexType;
import com.sun.xml.xsom.XSElementDecl;
import com.sun.xml.xsom.XSParticle;
import com.sun.xml.xsom.XSSchema;
import com.sun.xml.xsom.XSSchemaSet;
import com.sun.xml.xsom.impl.ElementDecl;
import com.sun.xml.xsom.parser.XSOMParser;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.Definition;
import javax.wsdl.Import;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Part;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.Types;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.http.HTTPAddress;
import javax.wsdl.extensions.schema.Schema;
import javax.wsdl.extensions.schema.SchemaImport;
import javax.wsdl.extensions.schema.SchemaReference;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Reads a WSDL, caches parsed definitions per URL and parsed schema sets per WSDL and element
 * name, and inspects request and response elements. readWSDL must be called before any method that
 * uses the definition.
 */
public class WSDLHelper {
    private static final Log LOG = LogFactory.getLog(WSDLHelper.class.getName());
    /**
     * The definition every lookup reads; readWSDL replaces it, taking it from the shared cache
     * when the URL was read before.
     */
    private Definition definition = null;
    /**
     * XSOM schema set that checkIfElementExists and checkIfComplexType search; isComplexType sets
     * it from the cache or by parsing.
     */
    private XSSchemaSet data = null;
    /**
     * Schema locations keyed by document base URI; getSchemaInfo picks the schema to parse from
     * it, and parseImportedSchema parses each non-WSDL key by URI.
     */
    private final Map<String, Schema> schemaInfo = new HashMap<String, Schema>();
    /**
     * Names of direct child elements collected by checkIfComplexType; entries are appended on
     * every call and never removed here.
     */
    private final List<String> parameterNames = new ArrayList<String>();
    /**
     * Filled by WebServiceUtilsHelper.createMappingInfo when an element has a single complex
     * child; callers read it through getMappingInfo.
     */
    private final Map<String, String> mappingInfo = new HashMap<String, String>();
	/**
	 * Optional reader; getDefinition creates a WSDLReaderImpl when none was set.
	 */
	private WSDLReader reader = null;
	
	
	
	/**
	 * The supplied reader is used by getDefinition only for URLs not yet in the shared cache.
	 */
	public void setReader(WSDLReader reader) {
		this.reader = reader;
	}

	public WSDLHelper() {		
	}

	/**
	 * A URL already in the shared cache returns the same Definition object another helper stored,
	 * without reading again.
	 */
	public Definition readWSDL(String wsdlUrl) throws WSDLException {
        definition = getDefinition(wsdlUrl);
        return definition;
    }

    /**
     * Prefix bound in the definition to the namespace getTargetNameSpace returns, which for an
     * importing WSDL is the imported namespace.
     */
    public String getPrefix() {
        return definition.getPrefix(getTargetNameSpace());
    }

    /**
     * Walks the service's ports in map order and returns the location of the first SOAP or HTTP
     * address found; an empty string means no port had either.
     */
    public String getEndPointURL(String serviceName) {
        Port port = null;
        for (final Iterator iterator = getServicePorts(serviceName).values().iterator(); iterator.hasNext();) {
            port = (Port) iterator.next();
            for (final Iterator itr = port.getExtensibilityElements().iterator(); itr.hasNext();) {
                final Object extensibilityElement = itr.next();
                if (extensibilityElement instanceof SOAPAddress) {
                    final SOAPAddress address = (SOAPAddress) extensibilityElement;
                    return address.getLocationURI();
                } else if (extensibilityElement instanceof HTTPAddress) {
                    final HTTPAddress address = (HTTPAddress) extensibilityElement;
                    return address.getLocationURI();
                }
            }
        }
        return "";
    }

     /**
      * When the WSDL imports others, the namespace of the first Import in the first import list,
      * in map iteration order, wins; a WSDL importing namespace urn:a returns urn:a rather than
      * its own target namespace.
      */
     public String getTargetNameSpace() {
    	Map imports = definition.getImports();
    	if(!imports.isEmpty()){
        	Import wsdlImport = null;
        	Vector<Import> wsdlImports = null;        	        	
	        for (final Iterator itr = imports.values().iterator(); itr.hasNext();) {
	            wsdlImports = (Vector) itr.next();
	            for (final Iterator childItr = wsdlImports.iterator(); childItr.hasNext();) {
	            	final Object childObj = childItr.next();
	            	wsdlImport = (Import)childObj;	                
	                return wsdlImport.getNamespaceURI();
	            }
	            // An empty first list ends the search, so later lists are not examined and the
	            // definition's own target namespace is returned.
	            break;
	        }
    	}        	 
        return definition.getTargetNamespace();
    }

    /**
     * Local name of the element of the first part of the operation's input message; a message with
     * no parts gives null.
     */
    public String getRequestElementName(String serviceName, String opName) throws BankFusionException {
        Operation operation = getWSDLOperation(serviceName, opName);
        return getElementName(operation.getInput().getMessage());
    }

    public String getResponseElementName(String serviceName, String opName) throws BankFusionException
             {
        Operation operation = getWSDLOperation(serviceName, opName);
        return getElementName(operation.getOutput().getMessage());
    }

    /**
     * Returns the field itself, so callers see entries added by later calls.
     */
    public List<String> getParameterNames() {
        return parameterNames;
    }

    public Map<String, String> getMappingInfo() {
        return mappingInfo;
    }

    /**
     * Returns whether the element's content is a single complex child element, recording child
     * names and mapping info as a side effect; see checkIfComplexType for the rules.
     */
    public Boolean isComplexType(String elementName, boolean isRequest) throws WSDLException {
    	IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
    	ICacheService cache = (ICacheService)serviceManager.getServiceForName( "CacheService" );    	
    	// Cached schema sets live in one HashMap under the IsComplexType key of the
    	// non-replicating cache region, shared by every instance.
    	HashMap xsSchemaSet =  (HashMap)cache.getCacheObject("bfNonReplicationCache", "IsComplexType", "IsComplexTypeKey");
    	
    	// A missing or empty map is replaced by a new one registered in the cache, so later calls
    	// add to that map.
    	if(xsSchemaSet == null || xsSchemaSet.isEmpty()){
    		xsSchemaSet = new HashMap();
    		cache.putCacheObject("bfNonReplicationCache", "IsComplexType", "IsComplexTypeKey",xsSchemaSet);
    	}
    	
    	// For base URI a.wsdl and element GetRq the key is a.wsdl#GetRq.
    	final String cacheKey = definition.getDocumentBaseURI() + "#" + elementName;
    	Object xsSchemaSetData = xsSchemaSet.get(cacheKey);
    	if(xsSchemaSetData != null){
    		data = (XSSchemaSet)xsSchemaSetData;
    	}    	
        // Parsing happens only while data is still null; a set found in the cache skips it, and a
        // freshly parsed set is stored under the key.
        if(data == null){     	
        	data = parseWSDLSchema();
        	xsSchemaSet.put(cacheKey, data);
        }        
        return checkIfComplexType(elementName, isRequest);
    }

    
    /**
     * Raises technical error event 11600019 through TechnicalEventSupport when no operation
     * matches, then returns the lookup's result.
     */
    public Operation getWSDLOperation(String serviceName, String opName) {
        Operation operation = getOperation(serviceName, opName);
        if (operation == null) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11600019, null,
                    LOG);
        }
        return operation;
    }
    /**
     * Definitions are kept per WSDL URL in a HashMap under the ReaderElement key of the
     * non-replicating cache, so each URL is read once for as long as that map stays cached.
     */
    private Definition getDefinition(String wsdlUrl) throws WSDLException{    	
    	if (reader == null){
    		reader = new WSDLReaderImpl();
    	}
    	Definition readerDefinition = null;
    	IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
    	ICacheService cache = (ICacheService)serviceManager.getServiceForName( "CacheService" );
    	HashMap readerElement =  (HashMap)cache.getCacheObject("bfNonReplicationCache", "ReaderElement", "ReaderElementKey");
    	
    	// An empty map is replaced and registered, as in isComplexType.
    	if(readerElement == null || readerElement.isEmpty()){
    		readerElement = new HashMap();
    		cache.putCacheObject("bfNonReplicationCache", "ReaderElement", "ReaderElementKey", readerElement);
    	}
    	Object readerElementData = readerElement.get(wsdlUrl);
    	if(readerElementData != null){
    		readerDefinition = (Definition) readerElementData;
    	} else {
    		// Only a successful read is stored; a WSDLException from the reader propagates and
    		// nothing is cached.
    		readerDefinition = reader.readWSDL(wsdlUrl);
    		readerElement.put(wsdlUrl, readerDefinition);
    	}
    	
    	return readerDefinition;
    }
    
    public Map<String, Service> getAllServices() {
        return definition.getServices();
    }

    /**
     * Raises event 11600020 when getService finds nothing, then returns the service's ports keyed
     * by port name.
     */
    public Map<String, Port> getServicePorts(String serviceName) {
        Service service = getService(serviceName);
        if (service == null) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
            		11600020,
                    null, LOG);
        }
        return service.getPorts();
    }

    private Service getService(String serviceName) {
        for (final Iterator itr = definition.getServices().values().iterator(); itr.hasNext();) {
            final Service service = (Service) itr.next();
            if(serviceName == null || !WebServiceUtils.isjUDDIEnabled() || serviceName.startsWith("http://")){
                return service;
            }
			else if (serviceName.equals(service.getQName().getLocalPart())) {
                return service;
            }
        }
        return null;
    }

    /**
     * Passing null input and output names makes WSDL4J match the operation by its name alone.
     */
    private Operation getOperation(String serviceName, String opName) throws BankFusionException {
        PortType portType = getPortType(serviceName);
        if (portType == null) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
            		11600020,
                    null, LOG);
        }
        return portType.getOperation(opName, null, null);
    }

    /**
     * Only the first port in map order is examined and its binding's port type returned; null
     * means the service has no ports.
     */
    public PortType getPortType(String serviceName) throws BankFusionException {
        for (final Iterator serItr = getServicePorts(serviceName).values().iterator(); serItr.hasNext();) {
            return ((Port) serItr.next()).getBinding().getPortType();
        }
        return null;
    }

    /**
     * Only the first part counts; a message with no parts yields null.
     */
    private String getElementName(Message input) {
        for (final Iterator msgIt = input.getParts().values().iterator(); msgIt.hasNext();) {
            return ((Part) msgIt.next()).getElementName().getLocalPart();
        }
        return null;
    }

    /**
     * Wraps the two strings as fault code and message of a WSDLException and always throws.
     */
    private void throwException(String exceptionMsg, String localizedMessage)
            throws WSDLException {
        throw new WSDLException(exceptionMsg, localizedMessage);
    }

    /**
     * schemaInfo is filled only on the first call for this instance; later calls reuse the
     * gathered locations.
     */
    private XSSchemaSet parseWSDLSchema() throws WSDLException {

        if (schemaInfo.isEmpty()) {
            getSchemaLocations();
        }
        final XSSchemaSet xsSchemaSet = getSchemaInfo();
        // Reached when the WSDL and its first import have no types, or the types hold no schema.
        if (xsSchemaSet == null) {
            throw new WSDLException("Error occurred while reading generated WSDL", "Error occurred while reading generated WSDL");
        }
        return xsSchemaSet;
    }

    /**
     * Collects each xsd:schema element of the types section keyed by its base URI, then follows
     * its includes and imports through processSchema; schemas sharing a base URI replace one
     * another in the map.
     */
    private Map<String, Schema> getSchemaLocations() {
        Schema schema = null;
        final Types types = getTypes();
        if (types == null) {
            return schemaInfo;
        }
        final List<ExtensibilityElement> extElements = types.getExtensibilityElements();
        for (final ExtensibilityElement extensibilityElement : extElements) {
            if (extensibilityElement != null) {
                if (isSchema(extensibilityElement)) {
                    schema = (Schema) extensibilityElement;
                    schemaInfo.put(schema.getDocumentBaseURI(), schema);
                    processSchema(schema, schemaInfo);
                }
            }
        }

        return schemaInfo;
    }

    /**
     * A key ending in wsdl, such as a.wsdl or s?wsdl, marks the schema embedded in the WSDL, and
     * that one is parsed; otherwise the first value in hash order is used.
     */
    private XSSchemaSet getSchemaInfo() throws WSDLException {
        if (schemaInfo.isEmpty()) {
            return null;
        }
        String key;
        for (final Iterator Itr = schemaInfo.keySet().iterator(); Itr.hasNext();) {
            key = (String) Itr.next();
            if (key.endsWith("wsdl")) {
                return parseSchema(schemaInfo.get(key));
            }
        }
        return parseSchema(schemaInfo.values().iterator().next());
    }

    /**
     * Serialises the schema element into a standalone document and parses it with XSOM after
     * feeding the parser every other collected location.
     */
    private XSSchemaSet parseSchema(Schema schema) throws WSDLException{
        XSSchemaSet xsSchemaSet=null;
        final Element element = schema.getElement();
        try {
            final Transformer transformer = getTransformer();
            // Namespaces must be read before createSchemaDocument, because adoptNode detaches the
            // element from the WSDL tree and getRoot would then stop at the schema element.
            final Map<String, String> allNS = getAllNamespaces(element);
            final Document schemaDocument = createSchemaDocument(element, allNS);
            final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(schemaDocument), new StreamResult(outStream));
            // The transformer writes UTF-8 by default, matching the decoding here.
            final InputSource inputSource = new InputSource(new StringReader(outStream.toString("UTF-8")));
            setId(schema, inputSource);
            final XSOMParser parser = new XSOMParser();
            // Errors and fatal errors are only logged and not rethrown, so XSOM goes on parsing;
            // warnings are dropped.
            parser.setErrorHandler(new ErrorHandler() {

                public void warning(SAXParseException exception) throws SAXException {
                    // ignore warnings
                }

                public void fatalError(SAXParseException exception) throws SAXException {
                    if (LOG.isErrorEnabled()) {
                    	LOG.error("Exception occured while parsing: " + exception.getMessage());
                    }
                }

				public void error(SAXParseException exception)
						throws SAXException {
					if (LOG.isErrorEnabled()) {
                    	LOG.error("Exception occured while parsing: " + exception.getMessage());
                    }
					
				}
            });
            // Other locations go in first, so the main schema's references to types declared there
            // can resolve within one schema set.
            parseImportedSchema(parser);
            parser.parse(inputSource);
            xsSchemaSet = parser.getResult();
        } catch (final Exception exception) {
           // Any DOM, transformer or XSOM failure becomes a WSDLException with fault code WSDL
           // Format Error, so the return below is reached only on success.
           throwException("WSDL Format Error", exception.getLocalizedMessage());
        }
        return xsSchemaSet;
    }

    /**
     * Identity transformer: copies the DOM as is, indented and without an XML declaration.
     */
    private Transformer getTransformer() throws TransformerConfigurationException {
        final Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        return transformer;
    }

    private void setId(Schema schema, InputSource inputSource) {
        // Public ID is the namespace of the schema element itself; the system ID, the base URI
        // of the schema, anchors relative references.
        inputSource.setPublicId(schema.getElement().getNamespaceURI());
        inputSource.setSystemId(schema.getDocumentBaseURI());
    }

    /**
     * Reads namespace declarations from the topmost element; xmlns:tns becomes key tns, while a
     * default xmlns declaration leaves an empty prefix and is skipped.
     */
    private Map<String, String> getAllNamespaces(Node element) {
        final Map<String, String> allNamespacesInfo = new HashMap<String, String>();
        String elementName;
        String attributePrefix = null;
        Node attributeCopy = null;
        final Node root = getRoot(element);
        final NamedNodeMap nodeMap = root.getAttributes();
        for (int index = 0; index < nodeMap.getLength(); index++) {
            attributeCopy = nodeMap.item(index);
            elementName = attributeCopy.getNodeName();           
            if (elementName.startsWith("xmlns")) {
                attributePrefix = attributeCopy.getNodeName().replaceFirst("xmlns", "");
                if(!"".equals(attributePrefix)){                	
                	if(attributePrefix.charAt(0)==':'){
                		attributePrefix = attributePrefix.replaceFirst(":","");
                	}
                	allNamespacesInfo.put(attributePrefix, attributeCopy.getNodeValue());
                }
            }
        }
        return allNamespacesInfo;
    }

    /**
     * Recurses upward while the parent is an element; returns the first ancestor whose parent is a
     * Document or absent, or the node itself.
     */
    private Node getRoot(Node element) {
        Node parent;
        Node attributeNode = null;
        if (element.getParentNode() != null) {
            parent = element.getParentNode();
            if (parent.getNodeType() == Node.ELEMENT_NODE) {
                attributeNode = getRoot(element.getParentNode());
            } else {
                attributeNode = element;
            }
        } else {
            attributeNode = element;
        }
        return attributeNode;
    }

    /**
     * Each key not ending in wsdl is an external schema location, parsed by system ID so XSOM
     * loads it from that URI.
     */
    private void parseImportedSchema(XSOMParser xsParser) throws SAXException {
        String sysId = null;
        for (final Iterator Itr = schemaInfo.keySet().iterator(); Itr.hasNext();) {
            sysId = (String) Itr.next();
            if (!sysId.endsWith("wsdl")) {
                xsParser.parse(sysId);
            }
        }
    }

    private Document createSchemaDocument(Element inputElement, Map<String, String> allNS)
            throws ParserConfigurationException {

        final DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
        documentFactory.setNamespaceAware(true);
        documentFactory.setValidating(false);

        final DocumentBuilder builder = documentFactory.newDocumentBuilder();
        final Document document = builder.newDocument();
        // adoptNode moves the schema element out of the WSDL DOM; when the implementation returns
        // null, a deep copy is imported instead.
        Node node = document.adoptNode(inputElement);
        if (node == null) {
            node = document.importNode(inputElement, true);
        }
        if (node != null) {
            document.appendChild(node);
            document.normalizeDocument();
        }

        String key;
        String nodeValue;
        for (final Iterator itr = allNS.keySet().iterator(); itr.hasNext();) {
            key = (String) itr.next();
            nodeValue = allNS.get(key);
            // setAttribute matches by node name, so a prefix the schema element also declares
            // itself takes the WSDL root's value.
            document.getDocumentElement().setAttribute("xmlns:" + key, nodeValue);
        }

        final String namespaceURI = "http://www.w3.org/2001/XMLSchema";
        final String localName = "import";
        // xs:import elements are dropped; the schemas they name reach the parser separately
        // through parseImportedSchema.
        final NodeList list = document.getDocumentElement().getElementsByTagNameNS(namespaceURI,
                localName);
        Node importNode = null;
        // The NodeList is live, so removal runs from the end; iterating forward would shift later
        // items down and skip some.
        for (int index = list.getLength() - 1; index >= 0; index--) {
            importNode = list.item(index);
            importNode.getParentNode().removeChild(importNode);
        }
        return document;
    }

    /**
     * True when any schema in data declares a global element with this local name.
     */
    private Boolean checkIfElementExists(String element) {
        XSSchema xsSchema = null;
        for (final Iterator Itr = data.getSchemas().iterator(); Itr.hasNext();) {
            xsSchema = (XSSchema) Itr.next();
            if (xsSchema.getElementDecls().containsKey(element)) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Throws when the element is not declared at all. Otherwise, for each schema declaring it with
     * particle content, every direct child element's name goes to parameterNames. For GetRq
     * containing only Request of complex type RequestType, Request is recorded, its mapping is
     * built and TRUE is returned.
     */
    private Boolean checkIfComplexType(String element, boolean isRequest) throws WSDLException {
        if (!checkIfElementExists(element)) {
        	throwException("WSDL Format Exception", "Element does not exist.");
        }
        XSSchema schema = null;
        ElementDecl elementDecl = null;
        XSComplexType complexType = null;
        XSParticle[] particles = null;
        XSElementDecl elementDeclaration = null;
        for (final Iterator Itr = data.getSchemas().iterator(); Itr.hasNext();) {
            schema = (XSSchema) Itr.next();
            elementDecl = (ElementDecl) schema.getElementDecls().get(element);
            // Schemas lacking the element, simple-typed declarations and complex types without
            // particle content are skipped.
            if (elementDecl==null) {
                continue;
            }
            complexType = elementDecl.getType().asComplexType();
            if (complexType == null || complexType.getContentType().asParticle() == null) {
                continue;
            }
            // Assumes the particle content is a model group; each direct child
            // element name is recorded.
            particles = complexType.getContentType().asParticle().getTerm().asModelGroup()
                    .getChildren();
            for (int index = 0; index < particles.length; index++) {
                elementDeclaration = particles[index].getTerm().asElementDecl();
                if (elementDeclaration != null) {
                    parameterNames.add(elementDeclaration.getName());
                    // Only a complex child that is the group's sole child yields TRUE; with two
                    // children both names are recorded and the search continues, ending in FALSE
                    // if no other schema matches.
                    if (elementDeclaration.getType().isComplexType()
                            && 1 == particles.length) {
                        mappingForRqOrRsWithoutAnytype(isRequest, elementDeclaration);
                        return Boolean.TRUE;
                    }
                }
            }

        }
        return Boolean.FALSE;
    }

	/**
	 * Requests are always mapped; a response is mapped only when its child's type name is not
	 * anyType, compared ignoring case.
	 */
	private void mappingForRqOrRsWithoutAnytype(boolean isRequest, XSElementDecl eleDeclaration) {
		if (isRequest
				|| (!isRequest && !"anyType".equalsIgnoreCase(eleDeclaration.getType().getName()))) {
			WebServiceUtilsHelper.createMappingInfo(eleDeclaration, mappingInfo);
		}
	}

    /**
     * Registers a schema's includes and imports as keys of schemaInfo, recursing into imports seen
     * for the first time.
     */
    private void processSchema(Schema wsdlSchema, Map<String, Schema> schemaInfo) {
    	List includes = wsdlSchema.getIncludes();
    	Iterator iterator = includes.iterator();      
        while(iterator.hasNext()){
        	SchemaReference ref = (SchemaReference)iterator.next();
            // Each included schema's URI is recorded with the including schema as its value;
            // includes are not followed further.
            schemaInfo.put(ref.getReferencedSchema().getDocumentBaseURI(), wsdlSchema);
        }          
        
        final Map schemaImports = wsdlSchema.getImports();
        if (schemaImports.isEmpty()) {
            return;
        }
        SchemaImport schemaImport = null;
        Vector values=null;
        Iterator entries = null;
        final Iterator itr = wsdlSchema.getImports().values().iterator();
        while (itr.hasNext()) {
        	 values = (Vector) itr.next();
        	 entries = values.iterator(); 
        	 while(entries.hasNext()){
        		 schemaImport = (SchemaImport) entries.next();
        		 // An unresolved import is skipped.
        		 if (schemaImport.getReferencedSchema() == null) {
                     continue;
                 }
        		 // put returns null only for a new URI, so each imported schema is entered once,
        		 // which stops cycles such as A importing B importing A.
        		 if (schemaInfo.put(schemaImport.getReferencedSchema().getDocumentBaseURI(), wsdlSchema) == null) {
        			 processSchema(schemaImport.getReferencedSchema(), schemaInfo);
        		 }
        	 }
        }   
    }
       
    /**
     * True only for extensibility elements whose QName is schema in the XML Schema namespace.
     */
    private boolean isSchema(ExtensibilityElement referencedObject) {
        final QName schemaElement = new QName("http://www.w3.org/2001/XMLSchema",
                "schema");
        return schemaElement.equals(referencedObject.getElementType());
    }

    /**
     * When the WSDL itself has no types section, the first imported WSDL's types are used.
     */
    private Types getTypes() {
        Types types = definition.getTypes();
        if (types == null) {
            types = getImportedTypes(types);
        } 
        return types;
    }

    /**
     * Only the first Import in iteration order is consulted, even when its definition has no
     * types; with no imports the null passed in comes back.
     */
    private Types getImportedTypes(Types types) {
        if (definition.getImports().isEmpty()) {
            return types;
        }
        Vector<Import> wsdlImports = null;
        Import wsdlImport = null;
        for (final Iterator itr = definition.getImports().values().iterator(); itr.hasNext();) {
            wsdlImports = (Vector) itr.next();
            for (final Iterator wsdlItr = wsdlImports.iterator(); wsdlItr.hasNext();) {
                final Object object = wsdlItr.next();
                wsdlImport = (Import) object;
                types = wsdlImport.getDefinition().getTypes();
                return types;
            }
        }
        return types;
    }
}
