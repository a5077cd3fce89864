package com.oblatro.bankfusion.common;

import java.util.Map;

/**
 * Converts objects of complex attribute types to XML and back.
 */
public interface IComplexTypeConvertor {

	/**
	 * @param rootElementName
	 *            name of the root element of the XML
	 * @param object
	 *            the object
	 * @return the object as XML
	 */
	String getXmlFromJava(String rootElementName, Object object);

	/**
	 * @param className
	 *            class of the object
	 * @param xml
	 *            the object as XML
	 * @return the object
	 */
	Object getJavaFromXml(String className, String xml);

	/**
	 * @param xml
	 *            the object as XML
	 * @param mappingInfo
	 *            the mapping of the root element: "class" the class of the object
	 * @param namespaceToPackage
	 *            the Java package of the classes of each namespace of the XML
	 * @return the object
	 */
	Object getJavaFromXml(String xml, Map<String, String> mappingInfo, Map<String, String> namespaceToPackage);
}
