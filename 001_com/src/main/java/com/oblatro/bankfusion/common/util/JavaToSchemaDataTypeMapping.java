package com.oblatro.bankfusion.common.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Turns the Java type names that Castor writes into marshalled XML (attributes
 * <code>xsi:type="java:java.lang.String"</code> with the prefix declaration
 * <code>xmlns:java="http://java.sun.com"</code>) into the matching XML Schema types
 * (<code>xsi:type="xsd:string"</code>, <code>xmlns:xsd="http://www.w3.org/2001/XMLSchema"</code>).
 */
public class JavaToSchemaDataTypeMapping {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final Map<String, String> dataTypeMapping;

	static {
		Map<String, String> mapping = new HashMap<String, String>();
		mapping.put("xmlns:java=\"http://java.sun.com\"", "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
		mapping.put("\"java:java.lang.String\"", "\"xsd:string\"");
		mapping.put("\"java:java.lang.Integer\"", "\"xsd:int\"");
		mapping.put("\"java:java.lang.Long\"", "\"xsd:long\"");
		mapping.put("\"java:java.lang.Short\"", "\"xsd:short\"");
		mapping.put("\"java:java.lang.Byte\"", "\"xsd:byte\"");
		mapping.put("\"java:java.lang.Boolean\"", "\"xsd:boolean\"");
		mapping.put("\"java:java.lang.Double\"", "\"xsd:double\"");
		mapping.put("\"java:java.lang.Float\"", "\"xsd:float\"");
		mapping.put("\"java:java.math.BigDecimal\"", "\"xsd:decimal\"");
		mapping.put("\"java:java.math.BigInteger\"", "\"xsd:integer\"");
		mapping.put("\"java:java.util.Date\"", "\"xsd:dateTime\"");
		mapping.put("\"java:java.sql.Timestamp\"", "\"xsd:dateTime\"");
		mapping.put("\"java:java.sql.Date\"", "\"xsd:date\"");
		mapping.put("\"java:java.sql.Time\"", "\"xsd:time\"");
		dataTypeMapping = Collections.unmodifiableMap(mapping);
	}

	/**
	 * @return each text Castor writes for a Java type, with the text for the XML Schema type
	 */
	public static Map<String, String> getDataTypeMapping() {
		return dataTypeMapping;
	}
}
