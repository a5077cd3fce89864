package com.fennomex.bankfusion.utils;

import java.util.UUID;

/**
 * Generates globally unique identifiers, used as the ids of business objects, tasks, messages and
 * other records. An identifier is a random (type 4) UUID in its 36-character text form.
 */
public final class GUIDGen {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private GUIDGen() {
    }

    /**
     * @return a new unique identifier
     */
    public static String getNewGUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns a new unique identifier that starts with the given prefix, such as the source id of
     * a message.
     * 
     * @param prefix
     *            the prefix; null is treated as an empty prefix
     * @return the prefix followed by a new unique identifier
     */
    public static String getNewGUID(String prefix) {
        return (prefix == null ? "" : prefix) + getNewGUID();
    }
}
