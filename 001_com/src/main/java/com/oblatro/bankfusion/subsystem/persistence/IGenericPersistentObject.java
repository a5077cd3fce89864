package com.oblatro.bankfusion.subsystem.persistence;

import java.util.Map;

/**
 * A row of a generic query result that is not a business object: the selected values keyed by
 * their return aliases.
 */
public interface IGenericPersistentObject extends SimplePersistentObject {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the values of the row keyed by their return aliases
     */
    public Map getDataMap();
}
