package com.oblatro.bankfusion.subsystem.persistence;

import java.io.Serializable;
import java.util.Map;

/**
 * A persistent object: a business object or a row of a generic query. Every business object
 * implements it through {@link com.fennomex.bankfusion.core.SimplePersistentObject}, which holds
 * the full contract of a business object.
 */
public interface SimplePersistentObject extends Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return a new map of the values of the object keyed by field name (or by return alias for
     *         a row of a generic query)
     */
    public Map getDataMap();
}
