/*
 * Collects the string constants used in attribute and XSD handling: XSD tag and attribute names, a
 * path separator, error messages, property file names and keys, and data type names. Because this
 * is an interface, every field is implicitly public static final, and implementing classes can use
 * the constants without qualifying them. It contains no logic.
 */
package com.fennomex.bankfusion.utils.attributes;

public interface AttributeConstants {

	// ***************** XSD Tags and Identifiers
	public static final String NODE_SCHEMA = "schema";
	/**
	 * The NODE_ values are bare XSD local names such as "complexType" or "minOccurs", with no
	 * namespace prefix.
	 */
	public static final String NODE_ELEMENT = "element";
	public static final String NODE_COMPLEX_TYPE = "complexType";
	public static final String NODE_NAME = "name";
	public static final String NODE_TYPE = "type";
	public static final String NODE_SEQUENCE = "sequence";
	public static final String NODE_EXTENSION = "extension";
	public static final String NODE_SIMPLE_CONTENT = "simpleContent";
	public static final String NODE_COMPLEX_CONTENT = "complexContent";
	
	public static final String NODE_BASE = "base";
	public static final String NODE_TARGET_NAMESPACE = "targetNamespace";
	public static final String NODE_XMLNS = "xmlns";

	public static final String NODE_MIN_OCCURS = "minOccurs";
	public static final String NODE_MAX_OCCURS = "maxOccurs";
	public static final String NODE_DEFAULT_VALUE = "default";
	public static final String NODE_REF = "ref";
	
	/**
	 * This is the XSD keyword for an unlimited maxOccurs. It is text, not a number, so it has to
	 * be checked for before any numeric parse of maxOccurs.
	 */
	public static final String	VALUE_UNBOUNDED	= "unbounded";

	public static final String  SEPERATOR = "/";

	
	// *********** Error messages
	public static final String ERROR_INVALID_LEVEL = "Invalid elements defined";

	public static final String ERROR_NO_ELEMENTS = "Child elements are not defined";

	public static final String ERROR_NAMESPACE = "Datatype definition should be in the same xsd";

	public static final String ERROR_NO_NAMESPACE = "Datatype definition should have namespace";
	
	/**
	 * The message ends with a space so that an element name can be appended directly; for example,
	 * ERROR_MIN + "amount" gives "...for element amount".
	 */
	public static final String ERROR_MIN = "Min occurs should be less than maxoccurs for element ";
	
	public static final String ERROR_PUBLISH =  "Cannot publish platform attributes";
	
	public static final String ERROR_LIST = "List literal is not supported";
	
	public static final String ERROR_UNION = "Union literal is not supported";
	
	public static final String ERROR_ALL =  "All literal is not supported";
	
	public static final String ERROR_CHOICE =  "Choice literal is not supported";
	
	public static final String ERROR_ELEMENT_DEC =  "Element declaration is not allowed";
	
	public static final String ERROR_MORE_TYPES =  "More than 1 type should not be defined in a single xsd file";
	
	public static final String ERROR_NO_TYPES =  "No types are defined in the xsd";
	
	public static final String ERROR_PLATFORM_TYPES =  "Cannot publish xsd wth platform attributes";
	
	 /**
	  * These are bare file names with no directory, so a caller has to prefix them with a
	  * configuration path.
	  */
	 public static final String BF_DATA_TYPE_PROPERTIES = "BFDataType.properties";
	
	 public static final String PUBLISH_ATTRIBUTE_PROPERTIES = "PublishAttribute.properties";
	 
	 /**
	  * These are keys to look up in a loaded property map, not values.
	  */
	 public static final String PUBLISH_PLATFORM_ATTRIBUTES = "publish_platform_attributes";
	 public static final String PLATFORM_NAMESPACE = "platform_namespace";
	 
	 // Bank Fusion data types which can be present in the XML
	 public static final String TYPE_CURRENCY = "CURRENCY";
	 /**
	  * The type names are upper-case, so matching them against mixed-case input needs a
	  * case-insensitive comparison.
	  */
	 public static final String TYPE_VECTOR = "VECTOR";
	 public static final String TYPE_BIGDECIMAL = "BIGDECIMAL";
	 public static final String TYPE_BYTES = "BYTES";
	 public static final String TYPE_TIMESTAMP = "TIMESTAMP";
	 public static final String TYPE_OBJECT = "OBJECT";
	 public static final String TYPE_EXPRESSION = "EXPRESSION";
	 public static final String TYPE_ARRAYLIST = "ARRAYLIST";
	 public static final String TYPE_QUERY = "QUERY";
	 /**
	  * The bracketed characters are only message text; nothing here checks a namespace against
	  * them.
	  */
	 public static final String ERROR_INVALID_NAMESPACE = "Invalid characters [!\u00a3$%^&*@?<>+_#(){}|~;:] in the target namespace";
	 /**
	  * In Java source "\\" becomes a single backslash, so the message shows "back slash(\)".
	  */
	 public static final String ERROR_INVALID_BACKSLASH = "Invalid character back slash(\\) in the target namespace";
	 /**
	  * COMPLEX_TYPE and COMPLEX_TYPE_HYPEN_ERROR are a prefix and a suffix around a type name; for
	  * example, "Complex type: " + "A-B" + " contains invalid charachter hyphen (-)".
	  */
	 public static final String COMPLEX_TYPE = "Complex type: ";
	 public static final String COMPLEX_TYPE_HYPEN_ERROR = " contains invalid charachter hyphen (-)";
	 /**
	  * This is a fully qualified class name stored as a string, so comparisons against it are
	  * plain string matches.
	  */
	 public final static String        BFCURRENCY_QUALIFIED_NAME           = "bf.com.oblatro.bankfusion.attributes.BFAmount";
	 public static final String ERROR_DUPLICATE_NAME = "Cannot publish with duplicate type names";

}
