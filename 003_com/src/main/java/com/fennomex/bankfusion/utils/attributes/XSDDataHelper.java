/*
 * Holds namespace and publish settings that checkPlatformNamespace reads from
 * PublishAttribute.properties, maps XSD simple types to data type names through
 * BFDataType.properties, and capitalises names. setPublishAction must be called before
 * checkPlatformNamespace for the publish refusal to apply. Until checkPlatformNamespace runs, the
 * namespace fields keep their initial values and canPublish stays null.
 */
package com.fennomex.bankfusion.utils.attributes;

import com.oblatro.bankfusion.common.util.XSDHelper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDVariety;

public class XSDDataHelper {
	
	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory.getLog(XSDDataHelper.class.getName());

	private String pnamespace ="";
	private String canPublish = null;
	private String platformNameSpace ="";
	private boolean isPublishAction = false;
	private String targetNamespace = "";
	/**
	 * A substring of a schema location that marks the XML Schema built-in types; getBaseDataType
	 * stops its walk there.
	 */
	public static final CharSequence xsdSchemaLocation = "www.w3.org/2001/XMLSchema.xsd";

	/**
	 * Compares the qualified namespace with platform_namespace. On a match, platformNameSpace is
	 * set and targetNamespace is cleared unless this is a publish action and publishing is not
	 * allowed. canPublish keeps its earlier value when the property is missing, and
	 * parseBoolean(null) gives false. Returns errorMsg, replaced by the refusal when the type may
	 * not be published or has no namespace.
	 */
	public String checkPlatformNamespace(String namespace, String errorMsg,
			PropertiesHelper propertiesHelper) {
		if (namespace != null && !namespace.equals("")) {
			// XSDUtils reads the same property key, so the override below only repeats this value
			// when the property exists.
			pnamespace = XSDUtils.getProprietaryNameSpace(propertiesHelper);
			String qnamespace = XSDHelper.getQualifiedName(namespace, errorMsg,
					pnamespace);
			HashMap propertiesMap = propertiesHelper
					.getPropertyElements("PublishAttribute.properties");
			if (propertiesMap.get("publish_platform_attributes") != null) {
				canPublish = (String) propertiesMap
						.get("publish_platform_attributes");

			}
			if (propertiesMap.get("platform_namespace") != null) {
				pnamespace = (String) propertiesMap.get("platform_namespace");
			}
			// If platform_namespace is missing, pnamespace is null, equals returns false, and
			// nothing is changed.
			if (qnamespace.equals(pnamespace)) {
				if (!Boolean.parseBoolean(canPublish) && isPublishAction) {
					errorMsg = "Cannot publish platform attributes";
				} else {

					targetNamespace = "";

					platformNameSpace = namespace;
				}

			}
		} else {
			errorMsg = "Datatype definition should have namespace";
		}
		return errorMsg;
	}

	/**
	 * Returns null when param is not a key in BFDataType.properties.
	 */
	public String matchBfDatatype(String param,
			PropertiesHelper propertiesHelper) {
		HashMap<String, String> propertiesMap = propertiesHelper.getPropertyElements("BFDataType.properties");
		String dtype = propertiesMap.get(param);
		return dtype;
	}

	/**
	 * "amount" becomes "Amount", a single letter is just upper-cased, "" is returned unchanged,
	 * and null throws NullPointerException.
	 */
	public String getNameWithFirstUpper(String name) {
		String firstLetterUpper = name.length() > 1 ? name.substring(0, 1)
				.toUpperCase()
				+ name.substring(1) : name.toUpperCase();
		return firstLetterUpper;
	}

	/**
	 * Only atomic simple types are mapped; list, union and complex types give null. The immediate
	 * base type name is tried first.
	 */
	public String getBaseDataType(XSDTypeDefinition typeDefinition,
			PropertiesHelper propertiesHelper) {
		String dtype = null;
		if (typeDefinition instanceof XSDSimpleTypeDefinition) {
			XSDSimpleTypeDefinition type = (XSDSimpleTypeDefinition) typeDefinition;
			if (type.getVariety().equals(XSDVariety.ATOMIC_LITERAL)) {
				dtype = matchBfDatatype(type.getBaseType().getName(),
						propertiesHelper);
				// With no mapping, the walk follows base types until it reaches one defined in the
				// XML Schema built-in schema. Example: Amount restricts Money, which restricts
				// decimal. Money has no mapping, so the walk continues to decimal and maps that
				// name.
				if (dtype == null) {
					XSDSimpleTypeDefinition baseType = type;
					do {
						baseType = baseType.getBaseTypeDefinition();
					}while (!baseType.getRootContainer().getSchema().getSchemaLocation().contains(xsdSchemaLocation));
					dtype = matchBfDatatype(baseType.getName(),
							propertiesHelper);
				}
			}
		}

		return dtype;
	}

	public String getCanPublish() {
		return canPublish;
	}

	public String getPlatformNameSpace() {
		return platformNameSpace;
	}

	public boolean isPublishAction() {
		return isPublishAction;
	}

	public void setPublishAction(boolean isPublishAction) {
		this.isPublishAction = isPublishAction;
	}

	public String getTargetNamespace() {
		return targetNamespace;
	}

	public void setTargetNamespace(String targetNamespace) {
		this.targetNamespace = targetNamespace;
	}

	public String getPnamespace() {
		return pnamespace;
	}

}
