package com.oblatro.bankfusion.common;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.XMLContext;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;

/**
 * Converts objects of complex attribute types (the classes generated for them, in the attribute
 * package prefix, e.g. "bf.") to XML and back with Castor XML, loading the classes through a given
 * class loader. Failures are thrown as {@link BankFusionException} carrying the cause.
 */
public class ComplexTypeConvertor implements IComplexTypeConvertor {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final String CLASS = "class";

	private final ClassLoader classLoader;

	/**
	 * @param classLoader
	 *            loader of the classes of the complex types
	 */
	public ComplexTypeConvertor(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	/**
	 * @param value
	 *            a tag value
	 * @return whether the value is an object of a complex attribute type (its class is in the
	 *         attribute package prefix)
	 */
	public static boolean isComplexType(Object value) {
		return value != null
				&& value.getClass().getName().startsWith(
						BankFusionPropertySupport.getAttributePackagePrefixProperty() + ".");
	}

	/**
	 * @see IComplexTypeConvertor#getXmlFromJava(String, Object)
	 */
	public String getXmlFromJava(String rootElementName, Object object) {
		try {
			Marshaller marshaller = newContext().createMarshaller();
			StringWriter writer = new StringWriter();
			marshaller.setWriter(writer);
			marshaller.setRootElement(rootElementName);
			marshaller.marshal(object);
			return writer.toString();
		}
		catch (Exception e) {
			throw new BankFusionException(e);
		}
	}

	/**
	 * @see IComplexTypeConvertor#getJavaFromXml(String, String)
	 */
	public Object getJavaFromXml(String className, String xml) {
		try {
			Unmarshaller unmarshaller = newContext().createUnmarshaller();
			unmarshaller.setClass(Class.forName(className, true, classLoader));
			return unmarshaller.unmarshal(new StringReader(xml));
		}
		catch (Exception e) {
			throw new BankFusionException(e);
		}
	}

	/**
	 * @see IComplexTypeConvertor#getJavaFromXml(String, Map, Map)
	 */
	public Object getJavaFromXml(String xml, Map<String, String> mappingInfo, Map<String, String> namespaceToPackage) {
		try {
			Unmarshaller unmarshaller = newContext().createUnmarshaller();
			unmarshaller.setClass(Class.forName(mappingInfo.get(CLASS), true, classLoader));
			if (namespaceToPackage != null) {
				for (Map.Entry<String, String> entry : namespaceToPackage.entrySet()) {
					unmarshaller.addNamespaceToPackageMapping(entry.getKey(), entry.getValue());
				}
			}
			return unmarshaller.unmarshal(new StringReader(xml));
		}
		catch (Exception e) {
			throw new BankFusionException(e);
		}
	}

	private XMLContext newContext() {
		XMLContext context = new XMLContext();
		context.setClassLoader(classLoader);
		return context;
	}
}
