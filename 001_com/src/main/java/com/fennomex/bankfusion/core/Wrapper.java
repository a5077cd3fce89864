package com.fennomex.bankfusion.core;

/**
 * The design-time copy of a {@link Wrappable}: its property table with every nested Wrappable
 * replaced by a Wrapper. Wrappers are what the server hands to the designer and the client.
 */
public interface Wrapper extends MetaData, java.io.Serializable {

    /**
     * Returns the class name of the wrapped object, property "001".
     * 
     * @return the class name
     */
    public String getClassName();

    /**
     * Returns the description, property "003".
     * 
     * @return the description
     */
    public String getDescription();

    /**
     * Returns the resource ID, property "300".
     * 
     * @return the resource ID
     */
    public String getResourceID();

    /**
     * Returns whether property "016" holds Boolean.TRUE.
     * 
     * @return true when mandatory
     */
    public boolean isMandatory();
}
