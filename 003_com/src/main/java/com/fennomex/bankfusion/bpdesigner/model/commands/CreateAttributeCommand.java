/*
 * Builds BankFusion `Attribute` objects for a process step from tag descriptions, including whole
 * trees of child attributes for complex, XSD-defined types. Callers first configure an instance
 * through its setters, at least the step wrapper, and then call `execute`. A wrapper-based
 * `execute` flows through `createAttribute`, which asks `AttributeTypeFactory` for the attribute
 * and stamps step-level properties on it. For `COMPLEX` types, `createComplexChildAttribute`,
 * `addComplexChildAttr`, `addAnonymousChildAttr` and `addDerivedChildAttributes` recurse through
 * the `ComplexDataAttributes` descriptors to build the children. Fields such as `tagName`,
 * `collectionParentName`, `hasExtension`, `isComplexCurrencyAttr` and the extension-schema maps
 * carry state between these recursive calls and across calls to `execute`.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.activitystepeditor.utils.AttributeWrapper;
import com.fennomex.bankfusion.core.BFUndefined;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.core.attributes.ComplexDataAttributes;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * An instance is stateful and is not reset between `execute` calls. `collectionParentName` keeps
 * the first name it receives, and the extension-schema maps keep growing, so the results of one
 * call can affect the next.
 */
public class CreateAttributeCommand {

    /**
     * The step wrapper. Its name prefixes property "018" of every attribute created here, and its
     * property "027" is copied onto them. It must be set before any `execute`, because
     * `createAttribute` dereferences it unconditionally.
     */
    private Wrapper bpStep;

    /**
     * Receives the `_CurrCode` companion attributes that `createAttribute` generates for
     * `CURRENCY` attributes on the wrapper and complex-child paths, keyed by companion name.
     */
    private Map<String, Attribute> container;

    /**
     * When true, every created attribute and currency companion also gets property "024" set to
     * TRUE.
     */
    private boolean createUserTags;

    /**
     * When true, `execute(AttributeWrapper)` marks its result as a custom addition.
     */
    private boolean customaziable;

    public static final String INPUT_TAG_TYPE = "I";

    public static final String OUTPUT_TAG_TYPE = "O";

    public static final String ATTRIBUTE_TAG_TYPE = "A";

    /**
     * Defaults to true. It decides whether `execute(AttributeWrapper)` initialises properties
     * "011"/"010", and it chooses "019" rather than "020" for property "080".
     */
    private boolean isInputTags = true;

    /**
     * When true, created attributes get property "372" and a label-textbox display type,
     * overriding any display type chosen earlier in `createAttribute`.
     */
    private boolean isNonInput;

    /**
     * Column attributes for a `VECTOR` attribute, keyed by column id. `createAttribute` reads only
     * this field, not its `container` parameter, when it fills a table.
     */
    private Hashtable vectorColumns;

    /**
     * Suffix for a currency companion's name and description. For example, a tag "Amount" gets a
     * companion string attribute "Amount_CurrCode".
     */
    private static final String CURRENCY_CODE = "_CurrCode";

    /** constant for Complex Data Type - Currency */
    private static final String COMPLEX_CURRENCY_CODE = "currencyCode";
    
    /** boolean for Complex Data Type - Currency */
    private boolean isComplexCurrencyAttr = false;
    
    /**
     * Schema attributes keyed by lookup key. When a complex child's lookup key is found here, its
     * definition is rebuilt from the schema entry instead of the descriptor.
     */
    private HashMap<String, Attribute> extensionSchemaMap = new HashMap<String, Attribute>();
    
    /**
     * Holds the name of the first `ComplexDataAttributes` met while the field is empty, and it is
     * never cleared afterwards. Together with `tagName`, it forms the prefix that is cut off child
     * full names in extension mode.
     */
    private String collectionParentName = "";
    
    /**
     * Child path to the value of property "004" for one extension element.
     * `createComplexChildAttribute` replaces it with a fresh map before each extension element is
     * expanded.
     */
    private HashMap<String, String> headerToElementMap = new HashMap<String, String>();
    
    /**
     * Extension lookup key mapped to the class name from property "416". Once this map is
     * non-empty, `execute` attaches it to every result.
     */
    private final Map<String, String> extensionSchemaAnyTypeMap = new HashMap();
    
    /**
     * Class name from property "416" mapped to the `headerToElementMap` collected while that
     * extension type was expanded.
     */
    private final Map<String, HashMap> extensionSchemaElementMap = new HashMap();
    
    /**
     * A null map is accepted, because `createComplexChildAttribute` checks for null before each
     * lookup.
     */
    public void setExtensionSchemaMap(HashMap schemaMap){
    	this.extensionSchemaMap = schemaMap;
    }
    
    /** tag name of the wrapper currently being converted */
    private String tagName;

    public CreateAttributeCommand() {
        super();
    }

    /**
     * Builds the attribute and, for input tags, gives it a starting value by data type.
     * Collection-like types take the type's initial value, `QUERY` keeps any existing "111" or
     * gets an empty `Query`, and other types parse the wrapper's default string.
     */
    public Attribute execute(AttributeWrapper attrWpr) {
        Attribute newAttr = createAttribute(attrWpr);
       
        if (isInputTags) {
            DataType dtp = newAttr.getDataType();
            if (dtp.equals(DataType.ARRAYLIST) || dtp.equals(DataType.BYTES) || dtp.equals(DataType.OBJECT)
                    || dtp.equals(DataType.OBJECT_ARRAY) || dtp.equals(DataType.VECTOR) || dtp.equals(DataType.IMAGE)) {
                newAttr.setProperty("011", dtp.getInitialValue());
            } else if (dtp.equals(DataType.QUERY)) {
                if (newAttr.getProperty("111") == null) {
                    newAttr.setProperty("111", new Query());
                }
            } else {
                // The tag's default text is converted by the attribute itself, so the stored value
                // has the attribute's own type rather than a raw string.
                newAttr.setProperty("011", newAttr.getObjectFromString(attrWpr.getTagDefaultValue()));
            }
           
            // Copies the value just stored in "011" into "010", so that both hold the same
            // starting value.
            newAttr.setProperty("010", newAttr.getProperty("011"));
        }
        if (customaziable) {
            newAttr.setCustomAddition(true);
        }
        // Prepare the extension schema data and set it to the root tag
        if(!extensionSchemaAnyTypeMap.isEmpty()){
        	newAttr.setProperty("502", extensionSchemaAnyTypeMap);
        	newAttr.setProperty("499", extensionSchemaElementMap);
        }
        return newAttr;
    }

    /**
     * Passes the `Hashtable` argument as the `container` parameter, so a `CURRENCY` attribute
     * created on this path puts its companion into that table. It also sets property "017" because
     * `addFatomWrapper` is true.
     */
    public Attribute execute(String name, DataType dataType, Hashtable vectorColumns) {
        return createAttribute(name, null, dataType, vectorColumns, true, name);
    }

    /**
     * This method is for creating an Attribute from the AttributeWrapper @param AttributeWrapper @return Attribute
     */

    private Attribute createAttribute(AttributeWrapper attribWrapper) {
        Attribute attr = null;
        // Recorded before any child is built, because `addComplexChildAttr` uses it to strip
        // prefixes in extension mode.
        tagName = attribWrapper.getTagName();
        String udfEnabledAnyType = "";
        // Metadata "516" is optional. Without it, the any-type marker passed down stays an empty
        // string.
        if (attribWrapper.getBaseAttribute().getMetaData().get("516") != null) {
            udfEnabledAnyType = attribWrapper.getBaseAttribute().getMetaData().get("516").toString();
        }
        // Passes false for `addFatomWrapper`, so a wrapper-created attribute does not get property
        // "017" here.
        attr = createAttribute(attribWrapper.getTagName(), attribWrapper.getTagDesc(), attribWrapper.getFldName(), container, false,
                udfEnabledAnyType);

        attr.getMetaData().put("516", udfEnabledAnyType);
        // A complex tag is expanded into its child tree. Every descendant then gets "064" set to
        // FALSE, and the first child receives the extension metadata.
        if (DataType.COMPLEX.equals(attr.getDataType())) {
            attr.setProperty("402", false);
            attr.setProperty("477", false);
            Attribute complxAttr = createComplexChildAttribute(attr, udfEnabledAnyType);
            complxAttr.setProperty("064", Boolean.FALSE);
            updateChildren(complxAttr.getProperty("006"));
            updateExtensionMetaData(complxAttr.getProperty("006"));
            return complxAttr;
        }
        return attr;
    }

    /**
     * This method would update the extension schema info only on top level attribute. and not on sub attributes
     * @param attrs
     */
    private void updateExtensionMetaData(Object attrs) {
      	Attribute childAttr = null;
    	if (attrs instanceof Hashtable) {
            Hashtable childAttrs = (Hashtable) attrs;
     	    Enumeration childEnum = childAttrs.elements();
    	    if(childEnum.hasMoreElements()) {
    	    	childAttr = (Attribute)childEnum.nextElement();
    	    	if(!extensionSchemaAnyTypeMap.isEmpty()){
    	    		childAttr.setProperty("500", true);
    	    		childAttr.setProperty("502", extensionSchemaAnyTypeMap);
    	    		childAttr.setProperty("499", extensionSchemaElementMap);
    	        }
    	    	
    	    }
    	}
    }
	/**
	 * Walks the child tree depth-first and sets "064" to FALSE on every node. Recursion stops
	 * where "006" is null or is not a `Hashtable`.
	 */
	private void updateChildren(Object attrs) {
        if (attrs instanceof Hashtable) {
            Hashtable childAttrs = (Hashtable) attrs;
            Attribute childAttr = null;
            Object childAttributes = null;
            Enumeration childEnum = childAttrs.elements();
            while (childEnum.hasMoreElements()) {
                childAttr = (Attribute) childEnum.nextElement();
                childAttr.setProperty("064", Boolean.FALSE);
                childAttributes = childAttr.getProperty("006");
                if (childAttributes != null) {
                    updateChildren(childAttributes);
                } 
            }
        }
    }

    /**
     * This method is for creating the Complex child Attributes of the given complex attribute @param attribute,
     * udfEnabledanyType @return Attribute
     */

    private Attribute createComplexChildAttribute(Attribute attribute, String udfEnabledanyType) {
        Hashtable<String, Attribute> complexChildElements = new Hashtable<String, Attribute>();
        Attribute childAttribute = null;
        ComplexDataAttributes complexAttribute = null;
        ArrayList complexAttributes = new ArrayList();
        ArrayList attributes = null;
        attributes = (ArrayList) attribute.getProperty("431");
        if (null != attributes) {
            for (int count = 0; count < attributes.size(); count++) {
                if (attributes.get(count) instanceof ComplexDataAttributes) {
                    complexAttribute = (ComplexDataAttributes) attributes.get(count);
                    // Only the first complex member ever processed by this instance sets the name,
                    // because the field is never reset.
                    if(collectionParentName.isEmpty()) {
                    	collectionParentName = complexAttribute.getName();
                    }
                    if (isDerived(complexAttribute)) {
                        addDerivedChildAttributes(complexAttribute, complexChildElements, attribute);
                    } else {
                    	// If the current elements schema definition is part of XSD then get the element type.
                    	if(extensionSchemaMap != null && extensionSchemaMap.containsKey(complexAttribute.getLookupKey().toString())){
                    		hasExtension = true;
                    		headerToElementMap = new HashMap<String, String>();
                    		Attribute complexType = extensionSchemaMap.get(complexAttribute.getLookupKey());
                    		// Metadata "018" is split on ':' only to test for a prefix. For
                    		// example, "ns:Header" sets "004" to "Header", while a value without a
                    		// colon leaves "004" as it was.
                    		String[] contents = complexType.getMetaData().get("018").toString().split(":");
                    		if (contents.length > 1) {
                    			 complexType.setProperty("004",complexType.getMetaData().get("018").toString().substring(complexType.getMetaData().get("018").toString().indexOf(":")+1));
                            }
                    		String complexTypeFQCL = complexType.getProperty("416").toString();
                    		extensionSchemaAnyTypeMap.put(complexAttribute.getLookupKey().toString(), complexTypeFQCL);
                    		// The schema entry replaces the descriptor, so its type, lookup key
                    		// and members come from property "416" and "431" of the schema
                    		// attribute.
                    		complexAttribute = createComplexDataAttribute(complexType);
                    		childAttribute = addComplexChildAttributes(attribute, complexAttribute, udfEnabledanyType);
                    		// Stores the paths collected for this class name. A later element with
                    		// the same class name overwrites the earlier map.
                    		extensionSchemaElementMap.put(complexTypeFQCL, headerToElementMap);
                    		hasExtension = false;
                    	} else{
                    		childAttribute = addComplexChildAttributes(attribute, complexAttribute, udfEnabledanyType);
                    	}
                        if (childAttribute != null) {
                            complexChildElements.put(childAttribute.getName(), childAttribute);
                        }
                        // In extension mode, the rebuilt descriptor is stored here rather than the
                        // original one.
                        complexAttributes.add(complexAttribute);
                    }
                }
            }
            attribute.setProperty("006", complexChildElements);
            attribute.setProperty("431", complexAttributes);
        }
        return attribute;
    }
    
    /**
     * Builds a one-occurrence descriptor from a schema attribute. Property "416" supplies both the
     * lookup key and the type, "419" the descriptor class name, "004" the name and description,
     * and "431" the member list.
     */
    private ComplexDataAttributes createComplexDataAttribute(Attribute complexType) {
   	 	ComplexDataAttributes complexAttribute = new ComplexDataAttributes();
        complexAttribute.setName(complexType.getProperty("004").toString());
        complexAttribute.setDefaultValue(complexType.getProperty("011"));
        complexAttribute.setDefaultValueSource("BPD");
        complexAttribute.setDescription(complexType.getProperty("004").toString());
        complexAttribute.setDescriptorClassName(complexType.getProperty("419").toString());
        complexAttribute.setLookupKey(complexType.getProperty("416").toString());
        complexAttribute.setMaxOccurs(1);
        complexAttribute.setMinOccurs(1);
        complexAttribute.setType(complexType.getProperty("416").toString());
        complexAttribute.setComplexDataAttributes((ArrayList) complexType.getProperty("431"));
        return complexAttribute;
    }

    /**
     * handling derived type child attributes (a.k.a base class attributes)
     * 
     * @param complexAttribute complex attribute that has a base type
     * @param complexChildElements child attributes to add to
     * @param attribute parent attribute
     */
    private void addDerivedChildAttributes(ComplexDataAttributes complexAttribute,
            Hashtable<String, Attribute> complexChildElements, Attribute attribute) {
        Attribute attr = AttributeTypeFactory.getAttribute(complexAttribute.getType());
        Attribute childAttribute = null;
        if (attr.getMetaData().get("009").equals(DataType.COMPLEX)) {
            ArrayList attrList = (ArrayList) attr.getProperty("431");
            if (null != attrList) {
                ComplexDataAttributes complexAttr = null;
                for (int count = 0; count < attrList.size(); count++) {
                    complexAttr = (ComplexDataAttributes) attrList.get(count);
                    if (isDerived(complexAttr)) {
                        addDerivedChildAttributes(complexAttr, complexChildElements, attribute);
                    } else {
                        childAttribute = addComplexChildAttributes(attribute, complexAttr, null);
                        if (childAttribute != null) {
                            complexChildElements.put(childAttribute.getName(), childAttribute);
                        }

                    }
                }
            }
        } else {
            // Renames the caller's descriptor in place, so that descriptor reads "Content" from
            // then on.
            complexAttribute.setName("Content");
            childAttribute = addComplexChildAttributes(attribute, complexAttribute, null);
            if (childAttribute != null) {
                complexChildElements.put(childAttribute.getName(), childAttribute);
            }
        }
    }

    /**
     * A simple-content restriction is always derived. An extension counts as derived only when it
     * is not named "Content". For example, an extension named "Base" returns true, an extension
     * named "Content" returns false, and a plain element returns false.
     */
    private boolean isDerived(ComplexDataAttributes complexAttribute) {
        final boolean isExtension = complexAttribute.getIsExtension();
        final boolean isXSDTypeExtension = isExtension && complexAttribute.getName().equals("Content");
        final boolean isSimpleContentRestriction = complexAttribute.getIsSimpleContentRestriction();
        if (isSimpleContentRestriction) {
            return true;
        }
        if (!isXSDTypeExtension) {
            if (isExtension) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * This method is for creating a Complex child Attribute from the complexAttribute @param attribute,
     * complexAttribute, udfEnabledanyType @return Attribute
     */
    private Attribute addComplexChildAttributes(Attribute attribute, ComplexDataAttributes complexAttribute, String udfEnabledanyType) {
        Attribute childAttribute = null;
        if (complexAttribute.getIsComplexAnonymous()) {
            childAttribute = addAnonymousChildAttr(attribute, complexAttribute);
        } else {
            childAttribute = addComplexChildAttr(attribute, complexAttribute, udfEnabledanyType);
        }

        // Set the custom validations
        HashMap<String, HashMap<String, ArrayList<String>>> customValidationsDataMap = complexAttribute.getCustomValidationMap();
        if (null != customValidationsDataMap && !customValidationsDataMap.isEmpty()) {

            HashMap<String, ArrayList<String>> customValidationMap = null;
            Iterator<Map.Entry<String, HashMap<String, ArrayList<String>>>> dataItr = customValidationsDataMap.entrySet().iterator();
            Map.Entry<String, HashMap<String, ArrayList<String>>> entry;
            // Each entry overwrites metadata "414", so only the map from the last entry in
            // `HashMap` iteration order remains.
            while (dataItr.hasNext()) {
                entry = dataItr.next();
                customValidationMap = entry.getValue();
                childAttribute.getMetaData().put("414", customValidationMap);
            }
        }
        return childAttribute;
    }

    private Attribute addComplexChildAttr(Attribute parentAttribute, ComplexDataAttributes complexAttribute,
            String udfEnabledanyType) {

        String complexAttributeType = null;
        Attribute complexChildAttribute = null;
        DataType type = null;

        // Drops everything up to and including the first ':' of the type. For example, "xs:string"
        // becomes "string", and a type without a colon is kept whole because `indexOf` returns -1.
        complexAttributeType = complexAttribute.getType().substring(complexAttribute.getType().indexOf(":") + 1);

        // The flag stops `createAttribute` from making a `_CurrCode` companion and makes
        // `setComplexChildAttributeProp` set a currency-code path instead. It is cleared straight
        // after, so the flag applies only to this child's own creation.
        if (complexAttributeType.equals("bf.com.oblatro.bankfusion.attributes.BFAmount")) {
        	isComplexCurrencyAttr = true;
        }
       
        // set Complex Currency Code Path
        complexChildAttribute = setComplexChildAttributeProp(parentAttribute, complexAttribute, complexAttributeType, udfEnabledanyType);

        isComplexCurrencyAttr = false;

        type = (DataType) complexChildAttribute.getProperty("009");

        // Complex children are emptied in "011"/"010" and then expanded recursively with the same
        // any-type marker.
        if (DataType.COMPLEX.equals(type)) {
            complexChildAttribute.setProperty("402", complexAttribute.getIsComplexAnonymous());
            complexChildAttribute.setProperty("011", "");
            complexChildAttribute.setProperty("010", "");

            complexChildAttribute = createComplexChildAttribute(complexChildAttribute, udfEnabledanyType);
        } else {
        	// If the current elements schema definition is part of XSD then set it in headerToElementMap.
        	if(hasExtension) {
        		// Cuts the full name after the `tagName:collectionParentName` prefix and one
        		// separator, then turns colons into underscores and upper-cases the rest. For
        		// example, "Req:Body:hdr:userId" with the prefix "Req:Body" yields the key
        		// "HDR_USERID".
        		String tmp = tagName+":"+collectionParentName;
            	String childFullName =  complexChildAttribute.getProperty("422").toString();
            	childFullName = childFullName.substring(childFullName.indexOf(tmp)+tmp.length()+1);
            	headerToElementMap.put(childFullName.replace(":", "_").toUpperCase(),
                        complexChildAttribute.getProperty("004").toString());
        	}
        	complexChildAttribute.setProperty("402", complexAttribute.getIsSimpleAnonymous());
            // A "Content" child with an empty default keeps its own "011" and copies it into
            // "010".
            if (complexAttribute.getName().equals("Content")
                    && complexAttribute.getDefaultValue().equals("")) {
                complexChildAttribute.setProperty("011", complexChildAttribute
                        .getProperty("011"));
                complexChildAttribute.setProperty("010", complexChildAttribute
                        .getProperty("011"));
            } else if (!"".equals(complexAttribute.getDefaultValue())) {
                // A non-empty default value is always cached. A mandatory child also takes it as its
                // current value; an optional child only when it differs from the type's initial value,
                // in which case it is also kept under "467"
                complexChildAttribute.setProperty("010", complexAttribute.getDefaultValue());
                if (!complexChildAttribute.isOptional()) {
                    complexChildAttribute.setProperty("011", complexAttribute.getDefaultValue());
                } else if (complexChildAttribute.isOptional()
                        && !complexChildAttribute.getDataType().getInitialValue().equals(complexAttribute.getDefaultValue())) {
                    complexChildAttribute.setProperty("011", complexAttribute.getDefaultValue());
                    complexChildAttribute.setProperty("467", complexAttribute.getDefaultValue());
                }
            }
        }
        return complexChildAttribute;
    }

    /**
     * Creates the child through `createAttribute` and links it to its parent, storing the parent's
     * ID in "051" and the parent object in "394". It then sets the naming properties, lookup key,
     * UI metadata, validators, occurrence bounds and optional-field markers.
     */
    private Attribute setComplexChildAttributeProp(Attribute parentAttribute, ComplexDataAttributes complexAttribute,
            String complexAttributeType, String udfEnabledanyType) {

        Attribute childAttribute = null;
        String fullName = null;
        String lookupKey = null;
        String path = null;

        childAttribute = createAttribute(complexAttribute.getName(), complexAttributeType, DataType
                .parseString(complexAttributeType), container, false, udfEnabledanyType);
        childAttribute.setProperty("051", parentAttribute.getID());
        childAttribute.setProperty("394", parentAttribute);

        path = AttributeTypeFactory.getComplexAttributeName(childAttribute, "");

        // Builds the path by walking the "394" links upward from the parent and prepending each
        // name. For example, a parent "Pay" whose parent "Req" has no "394" link gives
        // "Req:Pay:currencyCode".
        if (isComplexCurrencyAttr) {
        	
        	Attribute parentAttr = (Attribute)childAttribute.getProperty("394");
        	StringBuffer qualifiedName = new StringBuffer(); 
        	while (null != parentAttr) {
        		qualifiedName.insert(0,parentAttr.getName() + ":");
        		parentAttr = (Attribute)parentAttr.getProperty("394");
        	}
        	
            childAttribute.setProperty("117", qualifiedName.toString() + COMPLEX_CURRENCY_CODE);
        }

        fullName = path + childAttribute.getName();
        // Recomputes the parent's "018" from `path` without its last character. This happens for
        // each child, so the parent's value is rewritten every time.
        parentAttribute.setProperty("018", bpStep.getName() + "_"
                + path.substring(0, path.length() - 1));
        childAttribute.setProperty("018", bpStep.getName() + "_" + fullName);
        childAttribute.setProperty("422", fullName);

        lookupKey = complexAttribute.getLookupKey();
        if (lookupKey != null) {
            childAttribute.setProperty("416", lookupKey);
        }

        // Set the UI property map
        HashMap<String, Object> uiProperties = complexAttribute.getUIPropertiesMap();
        if (null != uiProperties) {
            Iterator<Map.Entry<String, Object>> uiItr = uiProperties.entrySet().iterator();
            Map.Entry<String, Object> uiEntry;
            while (uiItr.hasNext()) {
                uiEntry = uiItr.next();
                childAttribute.getMetaData().put(uiEntry.getKey(), uiEntry.getValue());
            }
        }

        // set Complex Validator List
        ArrayList<ValidatorHelper> validators = complexAttribute.getValidatorList();
        if (validators != null && !validators.isEmpty()) {
            childAttribute.setProperty("110", validators);
        }

        // "464" defaults to FALSE and becomes TRUE below only for optional children.
        childAttribute.setMinOccurs(complexAttribute.getMinOccurs());
        childAttribute.setMaxOccurs(complexAttribute.getMaxOccurs());
        childAttribute.setProperty("464", Boolean.FALSE);

        // set for Parameter Complex Type
        childAttribute.setProperty("477", complexAttribute.getIsAttribute());
        if (childAttribute.isOptional()) {
            childAttribute.setProperty("464", Boolean.TRUE);
            // Marks the child with "358" and an undefined "011" unless its name is exactly
            // "SELECT" in any case. A name that also ends with "_SELECT" is marked either way.
            if (!"SELECT".equalsIgnoreCase(childAttribute.getName())
                    || childAttribute.getName().endsWith("_SELECT")) {

                childAttribute.setProperty("358", Boolean.TRUE);
                childAttribute.setProperty("011", BFUndefined.getInstance());

            }
            // Optional booleans other than "SELECT" get a combo box in place of the checkbox that
            // `createAttribute` assigned.
            if (childAttribute.getDataType().equals(DataType.BOOLEAN)
                    && !"SELECT".equalsIgnoreCase(childAttribute.getName())) {
                childAttribute.setProperty("047", UIDisplayType.COMBOBOX);
            }
        }
        childAttribute.setRootDataType(DataType.COMPLEX);
        return childAttribute;
    }

    /**
     * Creates a complex child for an anonymous type, then builds its members. Nested anonymous
     * types recurse and get empty "011"/"010", derived members are flattened into the same table,
     * and the rest are built by `addComplexChildAttr` with their lookup key, UI map and
     * validations applied.
     */
    private Attribute addAnonymousChildAttr(Attribute parentAttribute, ComplexDataAttributes complexAttribute) {
        Attribute childAttribute = null;
        Attribute anonymousChildAttr = null;
        ComplexDataAttributes complexAttr = null;
        ArrayList anonymousChildAttributes = null;
        Hashtable<String, Attribute> childElements = new Hashtable<String, Attribute>();
        Hashtable<String, Attribute> tempChildElements = new Hashtable<String, Attribute>();

        childAttribute = setComplexChildAttributeProp(parentAttribute, complexAttribute, AttributeTypeFactory.ATTR_COMPLEX, null);
        childAttribute.setProperty("402", complexAttribute.getIsComplexAnonymous());
        childAttribute.setProperty("393", complexAttribute.getType());

        anonymousChildAttributes = complexAttribute.getComplexDataAttributes();
        if (null != anonymousChildAttributes) {
            for (int count = 0; count < anonymousChildAttributes.size(); count++) {
                if (anonymousChildAttributes.get(count) instanceof ComplexDataAttributes) {
                    complexAttr = (ComplexDataAttributes) anonymousChildAttributes.get(count);
                    if (complexAttr.getIsComplexAnonymous()) {
                        // The recursive call builds its own table, and the same reference is saved
                        // and restored here, so this level's `childElements` keeps its contents.
                        tempChildElements = childElements;
                        anonymousChildAttr = addAnonymousChildAttr(childAttribute, complexAttr);
                        anonymousChildAttr.setProperty("011", "");
                        anonymousChildAttr.setProperty("010", "");
                        childElements = tempChildElements;
                        childElements.put(anonymousChildAttr.getName(), anonymousChildAttr);
                    } else if (isDerived(complexAttr)) {
                        addDerivedChildAttributes(complexAttr, childElements, childAttribute);
                    } else {
                        // No any-type marker is passed for members of an anonymous type.
                        anonymousChildAttr = addComplexChildAttr(childAttribute, complexAttr, null);
                        // set Lookup Key
                        String lookupKey = complexAttr.getLookupKey();
                        if (lookupKey != null) {
                            anonymousChildAttr.setProperty("416", lookupKey);
                        }
                        // Set the UI property map
                        HashMap<String, Object> uiProperties = complexAttr.getUIPropertiesMap();
                        if (null != uiProperties) {
                            Iterator<Map.Entry<String, Object>> uiItr = uiProperties.entrySet().iterator();
                            Map.Entry<String, Object> uiEntry;
                            while (uiItr.hasNext()) {
                                uiEntry = uiItr.next();
                                anonymousChildAttr.getMetaData().put(uiEntry.getKey(), uiEntry.getValue());
                            }
                        }

                        // Set the custom validations
                        HashMap<String, HashMap<String, ArrayList<String>>> customValidationsDataMap = complexAttr
                                .getCustomValidationMap();
                        if (null != customValidationsDataMap && !customValidationsDataMap.isEmpty()) {

                            HashMap<String, ArrayList<String>> customValidationMap = null;
                            Iterator<Map.Entry<String, HashMap<String, ArrayList<String>>>> dataItr = customValidationsDataMap
                                    .entrySet().iterator();
                            Map.Entry<String, HashMap<String, ArrayList<String>>> entry;
                            while (dataItr.hasNext()) {
                                entry = dataItr.next();
                                customValidationMap = entry.getValue();
                                // Each entry overwrites metadata "414", so only the last map in
                                // iteration order is kept.
                                anonymousChildAttr.getMetaData().put("414", customValidationMap);
                            }
                        }
                        childElements.put(anonymousChildAttr.getName(), anonymousChildAttr);
                    }
                }
            }
            // Keeps the original descriptor list, including entries that are not
            // `ComplexDataAttributes`, unlike `createComplexChildAttribute`, which rebuilds "431".
            childAttribute.setProperty("431", anonymousChildAttributes);
            childAttribute.setProperty("006", childElements);
        }

        return childAttribute;
    }

    /**
     * True only while one extension element is being expanded in `createComplexChildAttribute`.
     */
    private boolean hasExtension = false;
    /**
     * Enables the any-type panel handling for `JAVA_OBJECT` attributes in `createAttribute`.
     */
    private boolean udfEnabledFlag = false;
    /**
     * Together with `udfEnabledFlag`, this turns every `JAVA_OBJECT` attribute into a panel,
     * whatever its name.
     */
    private boolean isUDFAnyTypeFlag = false;
    
    /**
     * This method will take Name,Description,attribute type id,container and creates the attribute depending on the
     * flag addFatomWrapper and adds to the FATOMWrapper and returns the attribute.
     * 
     * @param name
     * @param desc
     * @param attributeTypeID
     * @param container
     * @param addFatomWrapper
     * @param udfEnabledAnyType
     * @return
     */
    private Attribute createAttribute(String name, String desc, String attributeTypeID, Map container, boolean addFatomWrapper,
            String udfEnabledAnyType) {
        Attribute attr = null;
        attr = AttributeTypeFactory.getAttribute(attributeTypeID, name, desc);
        DataType dataType = attr.getDataType();
        if (DataType.BOOLEAN.equals(dataType)) {
            attr.setProperty("047", UIDisplayType.CHECKBOX);
        } else if (DataType.IMAGE.equals(dataType)) {
            attr.setProperty("047", UIDisplayType.IMAGE_JPG);
        } else if (DataType.CURRENCY.equals(dataType) && !isComplexCurrencyAttr) {
            Attribute currattr = null;
            if (desc != null && desc.length() > 0) {
            	currattr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING, name + CURRENCY_CODE, desc + CURRENCY_CODE);

            } else {
                currattr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING, name + CURRENCY_CODE, name
                        + CURRENCY_CODE);
            }
            currattr.setProperty("017", bpStep);
            currattr.setProperty("065", Boolean.TRUE);
            if (createUserTags) {
                currattr.setProperty("024", Boolean.TRUE);
            }
            currattr.setProperty("018", bpStep.getName() + "_" + currattr.getName());
            currattr.setProperty("027", bpStep.getProperty("027"));
            currattr.setProperty("080", isInputTags ? "019" : "020");
            if (isNonInput) {
                currattr.setProperty("047", UIDisplayType.LABELTEXTBOX);
            }
            container.put(currattr.getName(), currattr);
            attr.setProperty("117", currattr.getName());
        } else if (DataType.VECTOR.equals(dataType)) {
        	attr.setProperty("047", UIDisplayType.TABLE);
            // Columns come from the `vectorColumns` field. An empty or unset table leaves the
            // vector without columns.
            if (vectorColumns != null && !vectorColumns.isEmpty()) {
                setColumnProps(attr, vectorColumns);
                attr.setProperty("006", vectorColumns);
            }
            if (isNonInput) {
                attr.setProperty("372", isNonInput);
            }
        } else if (DataType.JAVA_OBJECT.equals(dataType)) {
        	String attrName = "";
        	if(udfEnabledFlag && udfEnabledAnyType != null){
            	// Keeps the text after the last ':' of the marker. For example, "ns:Extra" makes
            	// an attribute named "Extra" a panel, and a marker without a colon is compared
            	// whole.
            	attrName = udfEnabledAnyType.substring(udfEnabledAnyType.lastIndexOf(":") + 1, udfEnabledAnyType.length());
            	if(attrName.equals(attr.getName())) {
                	attr.setProperty("047", UIDisplayType.PANEL);
                    attr.setProperty("517", Boolean.TRUE);
            	}
            } 

    		if(udfEnabledFlag && isUDFAnyTypeFlag) {
    			attr.setProperty("047", UIDisplayType.PANEL);
    			attr.setProperty("517", Boolean.TRUE);
    			
            }
           
        	attr.setProperty("011", "");
            attr.setProperty("010", "");
        }

        // Complex attributes start with empty "011"/"010", and their children are built by the
        // callers.
        if (DataType.COMPLEX.equals(dataType)) {
            attr.setProperty("011", "");
            attr.setProperty("010", "");
        }
        // Only direct creations through `execute(String, DataType, Hashtable)` get the step
        // wrapper in "017".
        if (addFatomWrapper) {
            attr.setProperty("017", bpStep);
        }
        attr.setProperty("065", Boolean.TRUE);

        if (createUserTags) {
            attr.setProperty("024", Boolean.TRUE);
        }
        attr.setProperty("018", bpStep.getName() + "_" + attr.getName());
        attr.setProperty("027", bpStep.getProperty("027"));
        attr.setProperty("080", isInputTags ? "019" : "020");
        // Runs last, so a non-input attribute always shows as a label textbox, replacing any
        // checkbox, table, image or panel display type chosen above.
        if (isNonInput) {
            attr.setProperty("372", isNonInput);
            attr.setProperty("047", UIDisplayType.LABELTEXTBOX);
        }

        return attr;
    }

    /**
     * This method will take tagInfo (name,dataType) and creates the attribute depending on the the flag
     * addFatomWrapper and adds to the FATOMWrapper and returns the attribute.
     * 
     * @param name
     * @param dataType
     * @param type
     * @param container
     * @param addFatomWrapper
     * @param udfEnabledanyType
     * @return
     */
    private Attribute createAttribute(String name, String dataType, DataType type, Map container, boolean addFatomWrapper,
            String udfEnabledanyType) {
        String attributeTypeID = getAttributeTypeID(dataType, type);
        return createAttribute(name, name, attributeTypeID, container, addFatomWrapper, udfEnabledanyType);

    }

    /**
     * The first branch whose `DataType` or type name matches wins. `UNKNOWN` passes the type
     * string through unchanged as the id, and if nothing matches, an empty id is returned to the
     * factory.
     */
    private String getAttributeTypeID(String dataType, DataType type) {
        String integerValue = "Int";
        String attributeTypeID = "";
        if (DataType.STRING.equals(type) || "String".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_STRING;
        } else if (DataType.INTEGER.equals(type) || "Integer".equals(dataType) || integerValue.equals(type)
                || integerValue.equalsIgnoreCase(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_NUMBER;
        } else if (DataType.DATE.equals(type) || "Date".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_DATE;
        } else if (DataType.BOOLEAN.equals(type) || "Boolean".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_BOOLEAN;
        } else if (DataType.BIGDECIMAL.equals(type) || "BigDecimal".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_AMOUNT;
        } else if (DataType.CURRENCY.equals(type) || "Currency".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_CURRENCY;
        } else if (DataType.TIMESTAMP.equals(type) || "TimeStamp".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_DATETIME;
        } else if (DataType.FLOAT.equals(type) || "Float".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_FLOAT;
        } else if (DataType.BYTES.equals(type) || "Byte Array".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_BYTES;
        } else if (DataType.TIME.equals(type) || "Time".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_TIME;
        } else if (DataType.VECTOR.equals(type) || "Vector".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_COLLECTION;
        } else if (DataType.OBJECT.equals(type) || "Object".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_OBJECT;
        } else if (DataType.BYTE.equals(type) || "Byte".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_BYTE;
        } else if (DataType.SHORT.equals(type) || "Short".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_SHORT;
        } else if (DataType.LONG.equals(type) || "Long".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_LONG;
        } else if (DataType.DOUBLE.equals(type) || "Double".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_DOUBLE;
        } else if (DataType.JAVA_OBJECT.equals(type) || "JAVA_OBJECT".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.ATTR_JAVA_OBJECT;
        } else if (DataType.IMAGE.equals(type) || "IMAGE".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.IMAGE;
        } else if (DataType.STATIC_DATE.equals(type) || "STATIC_DATE".equals(dataType)) {
            attributeTypeID = AttributeTypeFactory.STATIC_DATE;
        } else if (DataType.UNKNOWN.equals(type)) {
            attributeTypeID = dataType;
        }
        return attributeTypeID;
    }

    /**
     * This method set the column properties for the table.
     * 
     * @param vector
     * @param vectorColumns
     */
    private void setColumnProps(Attribute vector, Map vectorColumns) {
        String vectorId = vector.getID();

        Object stepId = bpStep.getProperty("027");

        String columnId, propValue;
        Attribute column;

        Iterator columnIds = vectorColumns.keySet().iterator();
        while (columnIds.hasNext()) {
            columnId = (String) columnIds.next();

            column = (Attribute) vectorColumns.get(columnId);

            // A "BOID" column keeps "BOID" in "044", and its own attribute name replaces the map
            // key as its id.
            if ("BOID".equals(columnId)) {
                propValue = columnId;
                column.setProperty("044", propValue);
                columnId = column.getName();
            }

            column.setProperty("004", columnId);
            column.setProperty("046", columnId);
            column.setProperty("051", vectorId);

            column.getMetaData().remove("065");
            column.getMetaData().remove("024");

            column.setProperty("027", stepId);
        }
    }

    /**
     * Must be called before any `execute`, because every created attribute reads the wrapper's
     * name and "027".
     */
    public void setFatomWrapper(Wrapper bpStep) {
        this.bpStep = bpStep;
    }

    /**
     * Must be set before creating attributes through `execute(AttributeWrapper)` that can produce
     * currency companions.
     */
    public void setContainer(Map<String, Attribute> tags) {
        this.container = tags;
    }

    public void setCreateUserDefinedTags(boolean user) {
        this.createUserTags = user;
    }

    public void setCustomizable(boolean customAddition) {
        this.customaziable = customAddition;
    }

    /**
     * Affects value initialisation in `execute` and the "080" code chosen for every attribute
     * created afterwards.
     */
    public void setInputTags(boolean isInputTags) {
        this.isInputTags = isInputTags;
    }

    public void setNonInput(boolean isNonInput) {
        this.isNonInput = isNonInput;
    }
    
    /**
     * Read only when a `VECTOR` attribute is created.
     */
    public void setVectorColumns(Hashtable vectorColumns) {
		this.vectorColumns = vectorColumns;
	}
    public void setUdfEnabledFlag(boolean udfEnabledFlag) {
		this.udfEnabledFlag = udfEnabledFlag;
	}
    
    public void setIsUDFAnyType(boolean isUDFAnyType) {
		this.isUDFAnyTypeFlag = isUDFAnyType;
	}
}
