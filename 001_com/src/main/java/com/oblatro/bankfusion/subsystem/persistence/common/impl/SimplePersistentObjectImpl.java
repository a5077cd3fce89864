package com.oblatro.bankfusion.subsystem.persistence.common.impl;

import com.oblatro.bankfusion.subsystem.persistence.SimplePersistentObject;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Common part of the persistent (BO) implementations: the naming of the persistent fields.
 * <p>
 * A BO attribute is persisted in the field "f_&lt;attribute ID&gt;", except the BO ID, which is
 * persisted in the field "boID".
 */
public abstract class SimplePersistentObjectImpl implements SimplePersistentObject {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private static final String BOID = "BOID";

    private static final String BOID_FIELD = "boID";

    private static final String FIELD_PREFIX = "f_";

    /**
     * @param attributeID
     *            the attribute ID, e.g. "NAME" or "BOID"
     * @return the name of the persistent field, e.g. "f_NAME" or "boID"
     */
    public static String getFieldName(String attributeID) {
        if (BOID.equals(attributeID)) {
            return BOID_FIELD;
        }
        return FIELD_PREFIX + attributeID;
    }
}
