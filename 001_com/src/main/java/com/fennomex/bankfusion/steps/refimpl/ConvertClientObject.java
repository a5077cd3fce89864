/*
 * When the input is a UserDataType that wraps XML, it is turned into a typed Java object; any
 * other input is passed to the output unchanged. The wrapped XML text is parsed into an Axiom
 * tree, and the wrapper's first child element becomes the payload. Namespaces declared on the
 * wrapper are declared again on the payload. The payload's local name and the configured mapping
 * class name form the mapping info. The payload's namespaces are mapped to packages, and then a
 * convertor taken for the dynamic class loader builds the object.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.UserDataType;

import com.oblatro.bankfusion.common.ComplexTypeConvertorFactory;
import com.oblatro.bankfusion.common.IComplexTypeConvertor;
import com.oblatro.bankfusion.common.util.XSDHelper;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMNamespace;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConvertClientObject extends AbstractConvertClientObject {

	private static final Log LOG = LogFactory
	.getLog(ConvertClientObject.class.getName());
	
	public ConvertClientObject(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		Object clientObject = getF_IN_ClientObject();
		
		// Only UserDataType values are converted; null fails the instanceof test and goes to the
		// output as is.
		if (clientObject instanceof UserDataType) {
			UserDataType udt = (UserDataType) clientObject;
			Object clientObjectXML = udt.getAnyObject();
			// The wrapped object's toString text is what gets parsed, so it must render as
			// well-formed XML.
			OMElement element = getComplexTypeXmlData(clientObjectXML.toString());
			OMElement finalXML = element.getFirstElement();
			// Copying the wrapper's namespace declarations onto the payload keeps its prefixes
			// resolvable when the payload is serialized on its own later.
			Iterator<OMNamespace> nsIterator = element.getAllDeclaredNamespaces();
			while (nsIterator.hasNext()) {
				OMNamespace nameSpace = nsIterator.next();
				finalXML.declareNamespace(nameSpace.getNamespaceURI(),nameSpace.getPrefix());
			}
			clientObject = getComplexTypeFromXml(finalXML,getMappingInfo(finalXML.getLocalName(),getF_IN_MappingClassName()));
		}

		setF_OUT_ConvertedObject(clientObject);

	}

	/**
	 * For example, a payload named "Customer" and a class name C give {"map-to"="Customer",
	 * "class"=C}.
	 */
	private Map<String, String> getMappingInfo(String mapTo, String className) {
		Map<String, String> mappingInfo = null;
		mappingInfo = new HashMap<String, String>();
		mappingInfo.put("map-to", mapTo);
		mappingInfo.put("class", className);
		return mappingInfo;
	}

	private OMElement getComplexTypeXmlData(String xmlData) {

		StAXOMBuilder builder = null;

		try {
			builder = new StAXOMBuilder(XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(xmlData)));
		} catch (XMLStreamException exception) {
			if (LOG.isErrorEnabled()) {
				LOG.error(new StringBuilder("Exception occured while getting complex type from xml")
						.append(exception.getMessage()).toString());
			}
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300223, null,
                    LOG);
		}

		return builder.getDocumentElement();
	}

	private Object getComplexTypeFromXml(OMElement element,
			Map<String, String> mappingInfo) {

		ClassLoader cLoader = ClassLoaderFactory.getDynamicClassLoader();

		IComplexTypeConvertor conv = ComplexTypeConvertorFactory
				.getComplexTypeConvertor(cLoader);

		// element.toString() serializes the payload, including the namespaces declared on it in
		// process, and the convertor rebuilds the object from that text.
		Object clientObject = conv.getJavaFromXml(element.toString(),
				mappingInfo, getNamespaceToPackageMappingInfo(element));

		return clientObject;
	}

	/**
	 * Each namespace declared directly on the element is keyed by its URI. Its value is the
	 * qualified name XSDHelper derives under the fixed base package. A repeated URI overwrites the
	 * earlier entry.
	 */
	private Map<String, String> getNamespaceToPackageMappingInfo(
			OMElement element) {

		Iterator<OMNamespace> nsIterator = element.getAllDeclaredNamespaces();
		String qnamespace = "";
		Map<String, String> namespaceToPackageMappingData = new HashMap<String, String>();
		OMNamespace nameSpace = null;
		for (; nsIterator.hasNext();) {
			nameSpace = nsIterator.next();
			qnamespace = XSDHelper.getQualifiedName(nameSpace.getNamespaceURI(), "","com.oblatro.bankfusion.proprietary.attributes");
			namespaceToPackageMappingData.put(nameSpace.getNamespaceURI(),qnamespace);

		}

		return namespaceToPackageMappingData;
	}
}
