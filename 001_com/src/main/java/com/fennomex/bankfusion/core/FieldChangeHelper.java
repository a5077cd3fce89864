package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Arrays;

/**
 * Change tracking for the setters of the persistent business objects. A setter calls
 * {@link #setFieldValue} with the field's current value and the value about to be stored, before
 * storing it; a real change is recorded in the object's dirty fields, which the persistence
 * interceptors read for the audit of an update.
 */
public final class FieldChangeHelper {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private FieldChangeHelper() {
    }

    /**
     * Records the change of a field when the new value differs from the old one (byte arrays are
     * compared by content).
     * 
     * @param object
     *            the business object whose field changes
     * @param fieldName
     *            name of the field, e.g. "f_DESCRIPTION"
     * @param oldValue
     *            the value the field holds now
     * @param newValue
     *            the value about to be stored
     */
    public static void setFieldValue(SimplePersistentObjectImpl object, String fieldName, Object oldValue,
            Object newValue) {
        if (isSame(oldValue, newValue)) {
            return;
        }
        object.addDirtyField(fieldName, oldValue, newValue);
    }

    private static boolean isSame(Object oldValue, Object newValue) {
        if (oldValue == newValue) {
            return true;
        }
        if (oldValue == null || newValue == null) {
            return false;
        }
        if (oldValue instanceof byte[] && newValue instanceof byte[]) {
            return Arrays.equals((byte[]) oldValue, (byte[]) newValue);
        }
        return oldValue.equals(newValue);
    }
}
