package com.fennomex.bankfusion.core.attributes;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Describes one child (element, XML attribute or simple content) of a complex attribute type, as
 * read from its XSD. A complex type keeps the list of these under its "431" property;
 * {@link AttributeTypeFactory#createComplexChildAttribute(Attribute, String)} turns them into the
 * child attributes of a tag.
 */
public class ComplexDataAttributes implements Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String name;

    private String description;

    /**
     * Attribute type of the child: a simple type's data type name or a complex type's name.
     */
    private String type;

    private Object defaultValue;

    /**
     * Where the default value came from ("XSD" or "BPD").
     */
    private String defaultValueSource;

    private String descriptorClassName;

    private String lookupKey;

    private int minOccurs = 1;

    /**
     * -1 for unbounded.
     */
    private int maxOccurs = 1;

    private boolean isAttribute;

    private boolean isAbstract;

    private boolean isComplexAnonymous;

    private boolean isSimpleAnonymous;

    private boolean extension;

    private boolean simpleContentRestriction;

    private String restrictionBase;

    /**
     * Children of an anonymous complex type.
     */
    private ArrayList complexDataAttributes;

    private ArrayList validatorList = new ArrayList();

    /**
     * UI properties to give the child attribute, keyed by metadata ID.
     */
    private HashMap<String, Object> uiPropertiesMap = new HashMap<String, Object>();

    /**
     * Custom validations, keyed by metadata ID.
     */
    private HashMap<String, HashMap<String, ArrayList<String>>> customValidationMap = new HashMap<String, HashMap<String, ArrayList<String>>>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDefaultValueSource() {
        return defaultValueSource;
    }

    public void setDefaultValueSource(String defaultValueSource) {
        this.defaultValueSource = defaultValueSource;
    }

    public String getDescriptorClassName() {
        return descriptorClassName;
    }

    public void setDescriptorClassName(String descriptorClassName) {
        this.descriptorClassName = descriptorClassName;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public int getMinOccurs() {
        return minOccurs;
    }

    public void setMinOccurs(int minOccurs) {
        this.minOccurs = minOccurs;
    }

    public int getMaxOccurs() {
        return maxOccurs;
    }

    public void setMaxOccurs(int maxOccurs) {
        this.maxOccurs = maxOccurs;
    }

    public boolean getIsAttribute() {
        return isAttribute;
    }

    public void setIsAttribute(boolean isAttribute) {
        this.isAttribute = isAttribute;
    }

    public boolean getIsAbstract() {
        return isAbstract;
    }

    public void setIsAbstract(boolean isAbstract) {
        this.isAbstract = isAbstract;
    }

    public boolean getIsComplexAnonymous() {
        return isComplexAnonymous;
    }

    public void setIsComplexAnonymous(boolean isComplexAnonymous) {
        this.isComplexAnonymous = isComplexAnonymous;
    }

    public boolean getIsSimpleAnonymous() {
        return isSimpleAnonymous;
    }

    public void setIsSimpleAnonymous(boolean isSimpleAnonymous) {
        this.isSimpleAnonymous = isSimpleAnonymous;
    }

    /**
     * @return whether the child is the content of a type derived by extension
     */
    public boolean getIsExtension() {
        return extension;
    }

    public void setExtension(boolean extension) {
        this.extension = extension;
    }

    /**
     * @return whether the child is the content of a simple-content type derived by restriction
     */
    public boolean getIsSimpleContentRestriction() {
        return simpleContentRestriction;
    }

    public void setSimpleContentRestriction(boolean simpleContentRestriction) {
        this.simpleContentRestriction = simpleContentRestriction;
    }

    public String getRestrictionBase() {
        return restrictionBase;
    }

    public void setRestrictionBase(String restrictionBase) {
        this.restrictionBase = restrictionBase;
    }

    public ArrayList getComplexDataAttributes() {
        return complexDataAttributes;
    }

    public void setComplexDataAttributes(ArrayList complexDataAttributes) {
        this.complexDataAttributes = complexDataAttributes;
    }

    public ArrayList getValidatorList() {
        return validatorList;
    }

    public void setValidatorList(ArrayList validatorList) {
        this.validatorList = validatorList;
    }

    public HashMap<String, Object> getUIPropertiesMap() {
        return uiPropertiesMap;
    }

    public void setUIProperty(String key, Object value) {
        uiPropertiesMap.put(key, value);
    }

    public HashMap<String, HashMap<String, ArrayList<String>>> getCustomValidationMap() {
        return customValidationMap;
    }

    public void setCustomValidationMap(String key, HashMap<String, ArrayList<String>> validations) {
        customValidationMap.put(key, validations);
    }
}
