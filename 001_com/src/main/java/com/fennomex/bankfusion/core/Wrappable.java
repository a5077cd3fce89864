package com.fennomex.bankfusion.core;

import java.util.Hashtable;

/**
 * A runtime object whose state is held in a property table, so that it can be copied into a
 * {@link Wrapper} by {@link MetaDataWrapper#recursiveWrap(Wrappable)} and rebuilt from one by
 * {@link MetaDataWrapper#recursiveUnwrap(Wrapper)}.
 */
public interface Wrappable extends java.io.Serializable {

    /**
     * Returns the live property table.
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
     * Sets one property. The value must not be null, as the table is a Hashtable.
     * 
     * @param propName
     *            the metadata ID
     * @param value
     *            the property value
     */
    public void setProperty(String propName, Object value);
}
