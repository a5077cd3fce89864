package com.oblatro.bankfusion.common.runtimeworkbench;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeType;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

/**
 * Validators of attribute types and their XML schemas.
 * <p>
 * Some validator parameters are restrictions (facets) of the XML schema of the type, the others
 * are kept in the UI metadata (AMD) file beside the schema:
 * <ul>
 * <li>LengthValidator: MIN_LENGTH = minLength, MAX_LENGTH = maxLength</li>
 * <li>FixedLengthValidator: LENGTH = length</li>
 * <li>RangeValidator: NUMBER_FROM = minInclusive, NUMBER_TO = maxInclusive</li>
 * <li>RegExValidator: REGEX_STRING = pattern</li>
 * <li>DigitsValidator: TOTAL_DIGIT = totalDigits, FRACTION_DIGIT = fractionDigits</li>
 * <li>WhiteSpaceValidator: FORMAT = whiteSpace</li>
 * <li>INValidator: each row (description, value) is an enumeration value</li>
 * </ul>
 * A validator is described by a {@link ValidatorHelper}: property "300" its name, "058" its
 * parameter rows (Object[]: index 1 the value, index 3 the parameter name; for INValidator index 3
 * the description of the value).
 */
public class ValidatorUtil {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Key prefix of the enumeration values in {@link ValidatorHolder#getXsdList()}: "enumeration_"
	 * followed by the row number; each value is "description::value".
	 */
	public static final String ENUM_RESTRICTION_PREFIX = "enumeration_";

	private static final String ENUM_VALIDATOR = "INValidator";

	private static final String ENUM_SEPARATOR = "::";

	private static final String PARAMETER_ROWS = "058";

	private static final String ATTRIBUTE_TYPE = "303";

	private static final String CHILD_ATTRIBUTES = "006";

	/**
	 * Validator name to (parameter name to schema facet).
	 */
	private static final Map<String, Map<String, String>> FACETS = new HashMap<String, Map<String, String>>();

	static {
		facet("LengthValidator", "MIN_LENGTH", "minLength");
		facet("LengthValidator", "MAX_LENGTH", "maxLength");
		facet("FixedLengthValidator", "LENGTH", "length");
		facet("RangeValidator", "NUMBER_FROM", "minInclusive");
		facet("RangeValidator", "NUMBER_TO", "maxInclusive");
		facet("RegExValidator", "REGEX_STRING", "pattern");
		facet("DigitsValidator", "TOTAL_DIGIT", "totalDigits");
		facet("DigitsValidator", "FRACTION_DIGIT", "fractionDigits");
		facet("WhiteSpaceValidator", "FORMAT", "whiteSpace");
	}

	/**
	 * Validators wholly given by the schema.
	 */
	private static final Set<String> XSD_VALIDATORS = Collections.unmodifiableSet(new HashSet<String>(Arrays
			.asList(new String[] { ENUM_VALIDATOR, "DigitsValidator", "WhiteSpaceValidator" })));

	/**
	 * Validators kept in the UI metadata file only.
	 */
	private static final Set<String> AMD_VALIDATORS = Collections.unmodifiableSet(new HashSet<String>(Arrays
			.asList(new String[] { "AccountValidator", "VisibilityValidator", "ReadOnlyValidator", "CaseValidator",
					"MandatoryEntryValidator", "DataTypeValidator", "DateFormatValidator", "DoubleFormatValidator",
					"IntegerFormatValidator", "StringFormatValidator" })));

	private static final Set<String> XSD_VALIDATOR_PROPS;

	static {
		Set<String> props = new HashSet<String>();
		for (Map<String, String> parameters : FACETS.values()) {
			props.addAll(parameters.keySet());
		}
		XSD_VALIDATOR_PROPS = Collections.unmodifiableSet(props);
	}

	private static void facet(String validator, String parameter, String facet) {
		Map<String, String> parameters = FACETS.get(validator);
		if (parameters == null) {
			parameters = new HashMap<String, String>();
			FACETS.put(validator, parameters);
		}
		parameters.put(parameter, facet);
	}

	/**
	 * @return the names of the validators wholly given by the XML schema
	 */
	public static Set<String> getXsdValidators() {
		return XSD_VALIDATORS;
	}

	/**
	 * @return the names of the validators kept in the UI metadata file only
	 */
	public static Set<String> getAmdValidators() {
		return AMD_VALIDATORS;
	}

	/**
	 * @return the names of the validator parameters that are schema restrictions
	 */
	public static Set<String> getXsdValidatorProps() {
		return XSD_VALIDATOR_PROPS;
	}

	/**
	 * Splits validators into their schema restrictions and their UI metadata parameters.
	 * 
	 * @param validators
	 *            the validators ({@link ValidatorHelper}); may be null
	 * @return one holder per validator, in the same order
	 */
	public static ArrayList<ValidatorHolder> getValidatorHolders(List validators) {
		ArrayList<ValidatorHolder> holders = new ArrayList<ValidatorHolder>();
		if (validators == null) {
			return holders;
		}
		for (Object element : validators) {
			ValidatorHelper validator = (ValidatorHelper) element;
			String name = validator.toString();
			ValidatorHolder holder = new ValidatorHolder();
			holder.setValidatorName(name);
			List rows = (List) validator.getProperty(PARAMETER_ROWS);
			Map<String, String> facets = FACETS.get(name);
			if (rows != null) {
				for (int i = 0; i < rows.size(); i++) {
					Object[] row = (Object[]) rows.get(i);
					String value = row[1] == null ? "" : String.valueOf(row[1]);
					String parameter = row[3] == null ? "" : String.valueOf(row[3]);
					if (ENUM_VALIDATOR.equals(name)) {
						holder.getXsdList().put(ENUM_RESTRICTION_PREFIX + i, parameter + ENUM_SEPARATOR + value);
					}
					else if (facets != null && facets.containsKey(parameter)) {
						holder.getXsdList().put(facets.get(parameter), value);
					}
					else {
						holder.getAmdList().put(parameter, value);
					}
				}
			}
			holders.add(holder);
		}
		return holders;
	}

	/**
	 * @param validators
	 *            validators ({@link ValidatorHelper}) of a base type
	 * @param validator
	 *            a validator
	 * @return whether a validator of the same name is among the validators
	 */
	public static boolean containsValidator(List validators, ValidatorHelper validator) {
		String name = validator.toString();
		for (Object element : validators) {
			if (name != null && name.equals(String.valueOf(element))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gives the resource ids of the schemas an attribute's value is validated against: the type of
	 * the attribute and the types it derives from, and the same for each of its complex child
	 * attributes, without repeats.
	 * 
	 * @param attr
	 *            the attribute
	 * @return the resource ids of the attribute types
	 */
	public static ArrayList<String> getBaseAttrList(Attribute attr) {
		ArrayList<String> resourceIds = new ArrayList<String>();
		addAttributeTypes(attr, resourceIds);
		return resourceIds;
	}

	private static void addAttributeTypes(Attribute attr, ArrayList<String> resourceIds) {
		String typeId = (String) attr.getProperty(ATTRIBUTE_TYPE);
		while (typeId != null && !resourceIds.contains(typeId)) {
			resourceIds.add(typeId);
			AttributeType type = AttributeTypeFactory.getAttributeType(typeId);
			typeId = type == null ? null : (String) type.getProperty(ATTRIBUTE_TYPE);
		}
		Object children = attr.getProperty(CHILD_ATTRIBUTES);
		if (children instanceof Hashtable) {
			for (Enumeration e = ((Hashtable) children).elements(); e.hasMoreElements();) {
				Object child = e.nextElement();
				if (child instanceof Attribute) {
					addAttributeTypes((Attribute) child, resourceIds);
				}
			}
		}
	}

	/**
	 * Declares, in the base schema, a global element of the given type, so that a document whose
	 * root element has that name can be validated against the schema. Nothing is added when the
	 * schema already declares a global element of that name.
	 * 
	 * @param xsdContents
	 *            schema contents keyed by schema name
	 * @param baseXSD
	 *            name of the base schema
	 * @param typeName
	 *            the type, with the schema's prefix of its namespace, e.g. "tns:Customer"
	 * @param rootNodeName
	 *            name of the root element of the document, e.g. "tns:customer" or "customer"
	 * @return the schema contents, the base schema replaced by the updated one
	 */
	public static Hashtable<String, byte[]> updateXsdWithElement(Hashtable<String, byte[]> xsdContents, String baseXSD,
			String typeName, String rootNodeName) {
		try {
			Document schemaDocument = newDocumentBuilderFactory().newDocumentBuilder().parse(
					new ByteArrayInputStream(xsdContents.get(baseXSD)));
			Element schema = schemaDocument.getDocumentElement();
			String elementName = rootNodeName.substring(rootNodeName.indexOf(':') + 1);
			NodeList children = schema.getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				if (children.item(i) instanceof Element) {
					Element child = (Element) children.item(i);
					if ("element".equals(child.getLocalName()) && elementName.equals(child.getAttribute("name"))) {
						return xsdContents;
					}
				}
			}
			Element element = schemaDocument.createElementNS(XMLConstants.W3C_XML_SCHEMA_NS_URI,
					schema.getPrefix() == null ? "element" : schema.getPrefix() + ":element");
			element.setAttribute("name", elementName);
			element.setAttribute("type", typeName);
			schema.appendChild(element);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(schemaDocument),
					new StreamResult(bytes));
			xsdContents.put(baseXSD, bytes.toByteArray());
			return xsdContents;
		}
		catch (Exception e) {
			throw new BankFusionException(e);
		}
	}

	/**
	 * Validates a document against the base schema; schemas it imports or includes are taken from
	 * the schema contents by file name.
	 * 
	 * @param xsdContents
	 *            schema contents keyed by schema name
	 * @param baseXSD
	 *            name of the base schema
	 * @param xmlDoc
	 *            the document
	 * @param typeName
	 *            the type the document's root element has
	 * @return Boolean.TRUE and null for a valid document; Boolean.FALSE and a document
	 *         <code>&lt;ValidationErrors type="..."&gt;&lt;Error line=".." column=".."&gt;message&lt;/Error&gt;...</code>
	 *         listing the errors for an invalid one
	 */
	public static Object[] validateXML(final Hashtable<String, byte[]> xsdContents, String baseXSD, Document xmlDoc,
			String typeName) {
		try {
			final Document errors = newDocumentBuilderFactory().newDocumentBuilder().newDocument();
			final Element errorRoot = errors.createElement("ValidationErrors");
			errorRoot.setAttribute("type", typeName);
			errors.appendChild(errorRoot);
			SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			schemaFactory.setResourceResolver(new LSResourceResolver() {

				public LSInput resolveResource(String type, String namespaceURI, String publicId, String systemId,
						String baseURI) {
					if (systemId == null) {
						return null;
					}
					byte[] content = xsdContents.get(systemId.substring(systemId.lastIndexOf('/') + 1));
					return content == null ? null : new SchemaInput(publicId, systemId, content);
				}
			});
			StreamSource baseSource = new StreamSource(new ByteArrayInputStream(xsdContents.get(baseXSD)), baseXSD);
			Schema schema = schemaFactory.newSchema(baseSource);
			Validator validator = schema.newValidator();
			validator.setErrorHandler(new ErrorHandler() {

				public void warning(SAXParseException exception) {
				}

				public void error(SAXParseException exception) {
					addError(errors, errorRoot, exception);
				}

				public void fatalError(SAXParseException exception) {
					addError(errors, errorRoot, exception);
				}
			});
			validator.validate(new DOMSource(xmlDoc));
			if (errorRoot.hasChildNodes()) {
				return new Object[] { Boolean.FALSE, errors };
			}
			return new Object[] { Boolean.TRUE, null };
		}
		catch (Exception e) {
			throw new BankFusionException(e);
		}
	}

	private static void addError(Document errors, Element errorRoot, SAXParseException exception) {
		Element error = errors.createElement("Error");
		error.setAttribute("line", String.valueOf(exception.getLineNumber()));
		error.setAttribute("column", String.valueOf(exception.getColumnNumber()));
		error.setTextContent(exception.getMessage());
		errorRoot.appendChild(error);
	}

	private static DocumentBuilderFactory newDocumentBuilderFactory() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory;
	}

	/**
	 * A schema handed to the schema factory from the schema contents.
	 */
	private static class SchemaInput implements LSInput {

		private String publicId;

		private String systemId;

		private final byte[] content;

		SchemaInput(String publicId, String systemId, byte[] content) {
			this.publicId = publicId;
			this.systemId = systemId;
			this.content = content;
		}

		public Reader getCharacterStream() {
			return null;
		}

		public void setCharacterStream(Reader characterStream) {
		}

		public InputStream getByteStream() {
			return new ByteArrayInputStream(content);
		}

		public void setByteStream(InputStream byteStream) {
		}

		public String getStringData() {
			return null;
		}

		public void setStringData(String stringData) {
		}

		public String getSystemId() {
			return systemId;
		}

		public void setSystemId(String systemId) {
			this.systemId = systemId;
		}

		public String getPublicId() {
			return publicId;
		}

		public void setPublicId(String publicId) {
			this.publicId = publicId;
		}

		public String getBaseURI() {
			return null;
		}

		public void setBaseURI(String baseURI) {
		}

		public String getEncoding() {
			return null;
		}

		public void setEncoding(String encoding) {
		}

		public boolean getCertifiedText() {
			return false;
		}

		public void setCertifiedText(boolean certifiedText) {
		}
	}
}
