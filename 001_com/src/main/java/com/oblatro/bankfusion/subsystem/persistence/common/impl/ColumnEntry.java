package com.oblatro.bankfusion.subsystem.persistence.common.impl;

import com.fennomex.bankfusion.core.attributes.AttributeType;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * One attribute (column) of a BO definition: its ID, attribute type and description, the key,
 * version-number, nullability and read-only flags, the currency attribute that goes with an
 * amount, its default value, and how it maps onto the BO's root complex type.
 * <p>
 * The currency attribute ID and the any-type names are never null; they are empty when unset.
 */
public class ColumnEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String attributeID;

    private String attributeType;

    private String attributeDesc;

    private boolean allowNull;

    private boolean primaryKey;

    private boolean versionNum;

    private boolean readOnly;

    private String currencyAttributeID = "";

    private String defaultValue;

    private boolean inherited;

    private boolean customisable;

    private String complextypeElementName;

    private String complextypeElementType;

    private String anyTypeElementName = "";

    private String anyTypeComplexType = "";

    public String getAttributeID() {
        return attributeID;
    }

    public void setAttributeID(String attributeID) {
        this.attributeID = attributeID;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public String getAttributeDesc() {
        return attributeDesc;
    }

    public void setAttributeDesc(String attributeDesc) {
        this.attributeDesc = attributeDesc;
    }

    public boolean isAllowNull() {
        return allowNull;
    }

    public void setAllowNull(boolean allowNull) {
        this.allowNull = allowNull;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(boolean primaryKey) {
        this.primaryKey = primaryKey;
    }

    public boolean isVersionNum() {
        return versionNum;
    }

    public void setVersionNum(boolean versionNum) {
        this.versionNum = versionNum;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public String getCurrencyAttributeID() {
        return currencyAttributeID;
    }

    public void setCurrencyAttributeID(String currencyAttributeID) {
        this.currencyAttributeID = currencyAttributeID;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isInherited() {
        return inherited;
    }

    public void setInherited(boolean inherited) {
        this.inherited = inherited;
    }

    public boolean isCustomisable() {
        return customisable;
    }

    public void setCustomisable(boolean customisable) {
        this.customisable = customisable;
    }

    public String getComplextypeElementName() {
        return complextypeElementName;
    }

    public void setComplextypeElementName(String complextypeElementName) {
        this.complextypeElementName = complextypeElementName;
    }

    public String getComplextypeElementType() {
        return complextypeElementType;
    }

    public void setComplextypeElementType(String complextypeElementType) {
        this.complextypeElementType = complextypeElementType;
    }

    public String getAnyTypeElementName() {
        return anyTypeElementName;
    }

    public void setAnyTypeElementName(String anyTypeElementName) {
        this.anyTypeElementName = anyTypeElementName;
    }

    public String getAnyTypeComplexType() {
        return anyTypeComplexType;
    }

    public void setAnyTypeComplexType(String anyTypeComplexType) {
        this.anyTypeComplexType = anyTypeComplexType;
    }

    /**
     * @param attributeTypeID
     *            an attribute type, e.g. this column's {@link #getAttributeType()}
     * @return the attribute type of that id, which gives its data type, its properties and (by
     *         getAttribute) its base attribute; null when there is no type of that id
     */
    public AttributeType getBaseAttribute(String attributeTypeID) {
        return AttributeTypeFactory.getAttributeType(attributeTypeID);
    }
}
