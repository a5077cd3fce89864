package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;

import java.io.Serializable;
import java.util.Map;

/**
 * A persistent business object. Every IBO interface extends this one and every BO implementation
 * extends {@link SimplePersistentObjectImpl}.
 * <p>
 * The identity is held in the field "boID" (a composite identity object for BOs with a composite
 * key), the Hibernate version in "versionNum" and every other column in a field named "f_" plus
 * the column's tag name. The data map is keyed by these field names.
 */
public interface SimplePersistentObject extends com.oblatro.bankfusion.subsystem.persistence.SimplePersistentObject {

    /**
     * @return the name of the business object, e.g. "Zone"
     */
    public String getBOName();

    /**
     * @return the identity of this object
     */
    public String getBoID();

    public void setBoID(String boID);

    /**
     * @return the identity object of a BO with a composite key, or null
     */
    public Serializable getCompositeBOID();

    public void setCompositeBOID(Serializable compositeBOID);

    /**
     * @return the Hibernate version number of this object
     */
    public int getVersionNum();

    public void setVersionNum(int versionNum);

    /**
     * @return a new map of the field values keyed by field name
     */
    public Map getDataMap();

    /**
     * Sets the fields whose names are keys of the map; absent keys leave the fields unchanged.
     * 
     * @param dataMap
     *            field values keyed by field name
     */
    public void updateFromMap(Map dataMap);

    /**
     * @param methodName
     *            name of a finder method of this BO
     * @return the finder method, or null when the BO has none of that name
     */
    public RuntimeBOMethod getFinderMethod(String methodName);

    /**
     * @return the extension point class names of this BO, keyed by extension point id
     */
    public Map getExtensionPoints();

    /**
     * @return the user defined field values of this object keyed by field name, or null when it has
     *         none
     */
    public Map getCustomProperties();

    public void setCustomProperties(Map customProperties);

    /**
     * @param fieldName
     *            name of a user defined field
     * @return its value, or null when this object has no such value
     */
    public Object getValueOfCustomField(String fieldName);
}
