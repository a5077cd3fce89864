package com.fennomex.bankfusion.core;

import java.util.Hashtable;

/**
 * An object described by a table of properties keyed by metadata ID (the numeric strings listed
 * in {@link MetaDataEnum}, e.g. "004" for the name).
 */
public interface MetaData {

    /**
     * Returns the live property table; changes to it change the object.
     * 
     * @return the properties keyed by metadata ID
     */
    public Hashtable getMetaData();

    /**
     * Returns one property, or null when it is not set.
     * 
     * @param propName
     *            the metadata ID
     * @return the property value
     */
    public Object getProperty(String propName);

    /**
     * Returns the name, property "004".
     * 
     * @return the name
     */
    public String getName();
}
