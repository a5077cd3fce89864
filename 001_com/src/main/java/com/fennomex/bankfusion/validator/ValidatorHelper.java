package com.fennomex.bankfusion.validator;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The design-time description of one validator of a tag or attribute type, kept in a table of
 * meta-data properties: "300" the validator name (for example "RangeValidator"), "001" the fully
 * qualified class that implements it, "058" its parameter rows (an ArrayList of Object[]). It is
 * saved with the artefact it belongs to.
 */
public class ValidatorHelper implements Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private Hashtable metaData = new Hashtable();

    /**
     * Creates a helper with no properties.
     */
    public ValidatorHelper() {
    }

    /**
     * @return the value stored under the key, or null if there is none
     */
    public Object getProperty(String key) {
        return metaData.get(key);
    }

    /**
     * Stores the value under the key, replacing any previous value. The value must not be null.
     */
    public void setProperty(String key, Object value) {
        metaData.put(key, value);
    }

    /**
     * @return the property table itself, not a copy
     */
    public Hashtable getMetaData() {
        return metaData;
    }

    /**
     * Replaces the whole property table with the given one (not a copy).
     */
    public void setMetaData(Hashtable metaData) {
        this.metaData = metaData;
    }

    /**
     * @return the validator name, property "300"
     */
    public String toString() {
        return (String) getProperty("300"); //$NON-NLS-1$
    }
}
