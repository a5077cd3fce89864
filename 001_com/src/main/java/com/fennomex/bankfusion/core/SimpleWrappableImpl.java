package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

/**
 * Base of the runtime objects whose whole state is their property table: steps, fatoms, business
 * objects and their methods. The table is what {@link MetaDataWrapper#recursiveWrap(Wrappable)}
 * copies into a {@link Wrapper}.
 */
public class SimpleWrappableImpl implements Wrappable {

    private static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * The properties, keyed by metadata ID. A Hashtable, so neither keys nor values may be null.
     */
    private Hashtable metaData = new Hashtable();

    /**
     * Creates an object with an empty property table.
     */
    public SimpleWrappableImpl() {
    }

    /**
     * @see Wrappable#getMetaData()
     */
    public Hashtable getMetaData() {
        return metaData;
    }

    /**
     * @see Wrappable#getProperty(String)
     */
    public Object getProperty(String propName) {
        return metaData.get(propName);
    }

    /**
     * @see Wrappable#setProperty(String, Object)
     */
    public void setProperty(String propName, Object value) {
        metaData.put(propName, value);
    }

    /**
     * Returns the name, property "004", or null when none is set.
     * 
     * @return the name
     */
    public String getName() {
        return (String) getProperty("004");
    }

    /**
     * Returns the class name, property "001", or null when none is set.
     * 
     * @return the class name
     */
    public String getClassName() {
        return (String) getProperty("001");
    }
}
