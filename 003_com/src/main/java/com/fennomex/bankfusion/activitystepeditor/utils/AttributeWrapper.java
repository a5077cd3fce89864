package com.fennomex.bankfusion.activitystepeditor.utils;

import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class wraps an attribute together with the tag details held for it.
 * 
 */
public class AttributeWrapper implements Cloneable {

    public static final String cvsRevision = "$Revision: 1.5 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String fldName;

    private Attribute baseAttribute;

    private String mapKey;

    private String tagName;

    private String tagDesc;

    private String tagDefaultValue;

    private boolean tagPrimaryKey;

    private String tagCurrencyCode;

    private final static transient Log logger = LogFactory.getLog(AttributeWrapper.class.getName());

    /**
     * The tag strings and the field name start empty rather than null; the currency code and map
     * key stay null until set.
     */
    public AttributeWrapper(Attribute attr) {
        baseAttribute = attr;
        tagName = "";
        tagDesc = "";
        fldName = "";
        tagDefaultValue = "";
        tagPrimaryKey = false;
    }

    /**
     * @return Returns the fldName.
     */
    public String getFldName() {
        return fldName;
    }

    /**
     * @param newFldName The fldName to set.
     */
    public void setFldName(String newFldName) {
        fldName = newFldName;
    }

    /**
     * @return Returns the baseAttribute.
     */
    public Attribute getBaseAttribute() {
        return baseAttribute;
    }

    /**
     * Returns the tagDesc.
     * 
     * @return String
     */
    public String getTagDesc() {
        return tagDesc;
    }

    /**
     * Sets the tagDesc.
     * 
     * @param tagDesc The tagDesc to set
     */
    public void setTagDesc(String tagDesc) {
        this.tagDesc = tagDesc;
    }

    public String getMapKey() {
        // While the map key is null it falls back to the tag name, so it follows later tag name
        // changes; setMapKey(null) restores this fallback.
        if (mapKey == null) {
            return getTagName();
        }
        else {
            return mapKey;
        }

    }

    public void setMapKey(String mapKey) {
        this.mapKey = mapKey;
    }

    /**
     * Returns the tagName.
     * 
     * @return String
     */
    public String getTagName() {
        return tagName;
    }

    /**
     * Sets the tagName.
     * 
     * @param tagName The tagName to set
     */
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * The tag name is also the default label text and the basis of equality.
     */
    public String toString() {
        return tagName;
    }

    /**
     * Returns the tagDefaultValue.
     * 
     * @return String
     */
    public String getTagDefaultValue() {
        return tagDefaultValue;
    }

    /**
     * Sets the tagDefaultValue.
     * 
     * @param tagDefaultValue The tagDefaultValue to set
     */
    public void setTagDefaultValue(String tagDefaultValue) {
        this.tagDefaultValue = tagDefaultValue;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // Any object whose toString equals this tag name counts as equal, whatever its type or
        // base attribute.
        if (obj.toString().equals(this.toString())) {
            return true;
        }
        else {
            return false;
        }
    }

    public Object clone() {
        try {
            // Object.clone copies field references, so the copy shares its base attribute with the
            // original.
            return super.clone();
        }
        catch (Exception ex) {
            logger.error("", ex);
        }
        // Callers get null if the copy fails.
        return null;
    }

    /**
     * @return Returns the tagPrimaryKey.
     */
    public boolean isTagPrimaryKey() {
        return tagPrimaryKey;
    }

    /**
     * @param tagPrimaryKey The tagPrimaryKey to set.
     */
    public void setTagPrimaryKey(boolean tagPrimaryKey) {
        this.tagPrimaryKey = tagPrimaryKey;
    }

    /**
     * @return Returns the tagCurrencyCode.
     */
    public String getTagCurrencyCode() {
        return tagCurrencyCode;
    }

    /**
     * @param tagCurrencyCode The tagCurrencyCode to set.
     */
    public void setTagCurrencyCode(String tagCurrencyCode) {
        this.tagCurrencyCode = tagCurrencyCode;
    }

}
