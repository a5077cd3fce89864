package com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.impl;

import com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport;
import com.oblatro.bankfusion.common.util.XSDHelper;
import com.oblatro.bankfusion.subsystem.messaging.webservice.GetTypeSchemaHelper;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Helper class to use XSD of the SAT types for creating the WSDL.
 *
 */
public class GetTypeSchemaHelperImpl implements GetTypeSchemaHelper {

	/**
	 * Transient and static, so it is never serialized and is shared by all instances.
	 */
	private final transient static Log LOG = LogFactory.getLog(GetTypeSchemaHelperImpl.class.getName());
	
	/** Query to retrieve the XSD of a type artefact */
	public static final String GET_XSD_QUERY =
		" WHERE f_TYPE = ? AND f_ARTEFACTID =?  ";

	
	/** Query to retrieve the Simple Schema content */	
	public static final String GET_SIMPLE_XSD_QUERY =
		" WHERE f_TYPE = ? AND f_SCHEMANAME = ?";
	//Attributes to obtain the provided xsd type imported namespace
	private static final String INCLUDE_TAG = "include";
	/**
	 * Node names are matched by substring, so prefixed names such as "xs:import" also match.
	 */
	private static final String IMPORT_TAG = "import";

	private static final String SCHEMALOCATION_ATTR = "schemaLocation";
	private static final String TARGETNAMESPACE_ATTR = "targetNamespace";
	private static final String NAMESPACE_ATTR = "namespace";
	private static final String SCHEMA_NODE = "schema";
	private static final String XSD_EXTENSION = ".xsd";
	private static final String SEPARATOR = ".";
	/**
	 * Set as a side effect of every getSchemaContent call and read back by getSchemaName(), so
	 * each read must follow its own fetch.
	 */
	private String schemaName = null;
	/** End point URI of the two-argument call running on the current thread. */
	private static final ThreadLocal<String> CURRENT_END_POINT_URI = new ThreadLocal<String>();
	private IRepositoryService repositoryService;

	/**
	 * Return Schema name set as a result of the getSchemaContent call
	 * @return schemaName 
	 **/
	public String getSchemaName(){
		return schemaName;
	}
	
	/**
	 * Method to obtain Schema content for a particular schema.
	 * This method will be typically used to obtain the SAT type schemas
	 * 
	 * @param resourcename resourceName of the schema
	 * @return byte[] Schema content.
	 */
	public byte[] getSchemaContent(String resourcename){	
		ICacheService cache = null;
		
		//Remove the Type name and obtain the lowest possible Schema name
		int lastIndex = resourcename.lastIndexOf(SEPARATOR);
		// Keeps only the text after the last dot. For example, "a.b.Customer" gives
		// "Customer.xsd", and a name with no dot gives the whole name plus ".xsd".
		String schemaNames =  resourcename.substring(lastIndex + 1) + XSD_EXTENSION;
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		cache = (ICacheService) sm.getServiceForName("CacheService");
		// check whether schema is on cache, if not fetch from repository
		HashMap hashForXSDKey = 
		       (HashMap)cache.getCacheObject("bfNonReplicationCache",
				"SchemaKey",
				"SchemaKeyCacheKey");
		
		HashMap xsdRuntimeDataMap =  (HashMap)cache.getCacheObject("bfNonReplicationCache",
		 "LoadedRuntimeDataCacheKey",
		 "XsdRuntimeDataCacheKey");	
		
		//values are read from the cache
		if (xsdRuntimeDataMap != null) {
			// first check for the cache key mapped to the resourceName, then for schemaNames
			String key= (String)hashForXSDKey.get(resourcename);
			// First lookup: the resource name maps to a cache key, and that key maps to the XSD
			// bytes.
			byte[] xsdData =(byte[]) xsdRuntimeDataMap.get(key); 
			
			if(xsdData != null && xsdData.length != 0) {
				// The schema name is the part of the key before its first '#'. For example,
				// "Customer.xsd#v2" gives "Customer.xsd".
				schemaName = key.substring(0, key.indexOf('#'));
				 return xsdData;
			}
			// else check what is schemaNames 
			else {
				// Fallback: the derived file name is used directly as the cache key.
				xsdData = (byte[]) xsdRuntimeDataMap.get(schemaNames);
				if(xsdData != null && xsdData.length != 0) {
					schemaName = schemaNames;
					return xsdData;
				}//else code to return the XSD from schemaresources below.
			}
		}
		
		//A Type may be used whose XSD is not available in the Artefacts table.
		IBOResource resourceTypeSchemaContentBO = null;
		ArrayList params = new ArrayList();
		params.add(Integer.valueOf(6));
		params.add(resourcename);

		// Reached when the cache has no usable entry. The first repository row matching the type
		// and artefact ID decides both the bytes and the schema name.
		Iterator itr = getRepositoryService().getResource(GET_XSD_QUERY, params, false);
		
		if (itr != null && itr.hasNext()){
			resourceTypeSchemaContentBO = (IBOResource) itr.next();
			//Ensure that the first matching schema is used.
			this.schemaName = resourceTypeSchemaContentBO.getF_SCHEMANAME();
			
			 return resourceTypeSchemaContentBO.getF_RESOURCEDATARUNTIME();
		}
		
		//If no filename could be found add xsd compulsorily
		this.schemaName = schemaNames;
		
		// Last resort: look the content up by the derived file name.
		return getSimpleSchemaContent(schemaName," ");
	}

	/**
	 * @param schemaName String representing name of the Schema
	 * @param targetnamespace 
	 * @return Returns the Artefact containing the XSD.
	 */
	
	public byte[] getSimpleSchemaContent(String schemaName,String targetnamespace){
		ArrayList params = new ArrayList();
		params.add(Integer.valueOf(6));
		params.add(schemaName);
		
		// Expects at least one matching artefact. The targetnamespace argument is not used in the
		// query.
		Iterator itr =  getRepositoryService().getArtefactsFromResourceTable(params ,null,GET_SIMPLE_XSD_QUERY, null,null,false);
		IBOResource typeSchemaBO = null;
		if (itr == null || !itr.hasNext()) {
			return null;
		}
			typeSchemaBO=(IBOResource) itr.next();
		
		return typeSchemaBO.getF_RESOURCEDATARUNTIME();
	}
	
	
	
	/**
	 * Returns an object array containing in the first element the name of the
	 * base XSD and in the second the XSDs of all the given types. The XSDs are
	 * contained in a java.util.Hashtable which contains 
	 * the schemaName as key mapping to the XSD as the value
	 * 
	 * @return Object array with the base XSD name and all underlying XSDs
	 */
	public Object[] getTypeSchemaContent(ArrayList<String>resourceIds, String baseAttr){
		String baseXSD = null;
		// A Hashtable rejects null keys and values, so entries are added only when both name and
		// content are present.
		Hashtable<String, byte[]> xsdContents = new Hashtable<String, byte[]>();
		for (String resourceId: resourceIds){
			
			byte[] f_schemacontent = null;
			
			String schemaName = null;
			//store the schema Name together with its content
			 f_schemacontent = getSchemaContent(resourceId);
			 schemaName = getSchemaName();
			 
			 if (schemaName != null && f_schemacontent != null){
				 // Resource IDs that resolve to the same schema name overwrite the earlier entry.
				 xsdContents.put(schemaName, f_schemacontent);
			 }
			 
			//Determine If this is the base XSD
			if (resourceId.equals(baseAttr)){
				// If baseAttr appears more than once, the last match wins. If the base entry
				// resolved to no name, the base stays null.
				baseXSD	= schemaName;
			}
		}
		
		return new Object[]{baseXSD, xsdContents};
	}

	private IRepositoryService getRepositoryService() {
			// Lazy lookup on first use, unless a repository service was injected through the
			// setter.
			if (repositoryService == null){
				IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
				repositoryService = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");
			}
		return repositoryService;
	}

	public void setRepositoryService(IRepositoryService repositoryService) {
		this.repositoryService = repositoryService;
	}
	
	/**
	 * This would generate the SAT type schema 
	 * 
	 * @param resourceId resource id of the type
	 * @return SAT Type Schema content
	 */
	public byte[] getTypeSchemaContent(String resourceId) {
		StringWriter writer = new StringWriter();
		try {
			// Steps must run in this order: parse, find the schema root, rewrite the import and
			// include locations, then serialize the changed document.
			Document document = getDocument(resourceId, getSchemaContent(resourceId));
			
			Node schema = getSchema(document);
			
			updateSchemaLocation(schema);
			
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			DOMSource source = new DOMSource(document);
			StreamResult result = new StreamResult(writer);
			transformer.transform(source, result);

		} catch (Exception e) {
			// The error is reported as a technical event. If that call returns, the result is
			// whatever the writer holds, which is empty when the transform never ran.
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300025, new Object[]{"Failed to parse XSD contents."}, LOG);
		}
		
		// Encoded as UTF-8, matching the XML declaration.
		return writer.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** Mutates values for all imports and includes  as required
	 * 
	 * @param schema
	 */
	private void updateSchemaLocation(Node schema) {
		NodeList nodes = schema.getChildNodes();
		Node childNode  = null;
		for (int count = 0; count < nodes.getLength(); count++){
			childNode = nodes.item(count);
			// Includes take the enclosing schema's targetNamespace. Imports take their own
			// namespace attribute.
			if(-1 != childNode.getNodeName().indexOf(INCLUDE_TAG)){
				setSchemaLocation(childNode, schema.getAttributes().getNamedItem(TARGETNAMESPACE_ATTR).getNodeValue());
			}
			if(-1 != childNode.getNodeName().indexOf(IMPORT_TAG)){
				setSchemaLocation(childNode, childNode.getAttributes().getNamedItem(NAMESPACE_ATTR).getNodeValue());
			}
			
			
		}	
	}

	private void setSchemaLocation(Node childNode, String namespace){
		String schemaLocation = getTypeURL();
		
		// Without both an endpoint URI and the configured path, the location is left unchanged.
		if ("".equals(schemaLocation)){
			return;
		}
		
		String packageName = XSDHelper.getQualifiedName(namespace, null, namespace);
		// For example, a qualified name "com.x.types" becomes the path "com/x/types".
		packageName = packageName.replace(SEPARATOR, "/");
		StringBuffer typeName = new StringBuffer(schemaLocation);
		typeName.append(packageName);
		typeName.append("/");
		Node node = childNode.getAttributes().getNamedItem(SCHEMALOCATION_ATTR); 
		// Drops ".xsd" and anything after it. For example, "Customer.xsd" gives the location
		// "<type URL>com/x/types/Customer".
		typeName.append(node.getNodeValue().substring(0, node.getNodeValue().indexOf(XSD_EXTENSION)));
		node.setNodeValue(typeName.toString());
	}
	
	/**
	 * Returns the first top-level node whose name contains "schema", or null when none does.
	 */
	private Node getSchema(Document document){
		
		NodeList nodes = document.getChildNodes();
		Node node = null;
		for (int count = 0; count < nodes.getLength(); count++){
			
			node = nodes.item(count);
			if(-1 != node.getNodeName().indexOf(SCHEMA_NODE)){
				return node;
			}
			
		}
		return null;
	}
	
	private Document getDocument(String resourceId, byte[] schemacontent) throws ParserConfigurationException, SAXException, IOException{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities or DTDs
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		InputSource source = new InputSource(new ByteArrayInputStream(schemacontent));
		// The resource ID serves as the system ID for relative references and parser messages.
		source.setSystemId(resourceId);
		
		return builder.parse(source);
	}
	
	private String getTypeURL() {
		String typeName = "";
		String xsdTypePath = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "XSD_TYPE_PATH", null);
		String endPointURI = CURRENT_END_POINT_URI.get();
		if(endPointURI != null && xsdTypePath != null){
			// The result is the endpoint URI, then the configured path, then "=". The type's
			// package path and name are appended after it.
			typeName = new StringBuilder(endPointURI).append(xsdTypePath).append("=").toString();
		}
		return typeName;
	}

	/**
	 * This method is used to generate schema for Get Type request
	 * 
	 * @param resourceId resource id of the type
	 * @param endPointURI end point URI of the service
	 * @return Type Schema content
	 */
	public byte[] getTypeSchemaContent(String resourceId, String endPointURI) {
		// Stored for the current thread before delegating, because getTypeURL() reads it from there.
		CURRENT_END_POINT_URI.set(endPointURI);
		try {
			return getTypeSchemaContent(resourceId);
		} finally {
			CURRENT_END_POINT_URI.remove();
		}
	}
}
