package com.fennomex.bankfusion.servercommon.core;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * Locates an object held by a node of the system (a user session, a running microflow): the host
 * id of the node and the reference of the object on that node. Its string representation,
 * <code>&lt;hostID&gt;:&lt;objectReference&gt;</code> (for example "1:42"), is the key the object
 * is registered and replicated under and the token handed to clients; a locator built from that
 * string is equal to the original one.
 */
public class ObjectLocator implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final char SEPARATOR = ':';

    private final String objectReference;

    private final String stringRepresentation;

    /**
     * Builds a locator from its string representation (or from any token used as one, e.g. a
     * single sign-on ticket). When the text starts with a numeric host id and ':', the rest is the
     * object reference; otherwise the whole text is.
     */
    public ObjectLocator(String stringRepresentation) {
        this.stringRepresentation = stringRepresentation;
        this.objectReference = referenceOf(stringRepresentation);
    }

    /**
     * Builds the locator of the object with the given numeric reference on the given host.
     *
     * @param hostID the host id of the node holding the object
     * @param objectReference the reference of the object on that node
     * @param qualifier an optional qualifier, appended to the representation after a further ':'
     *        when not null
     */
    public ObjectLocator(int hostID, int objectReference, String qualifier) {
        this(hostID, String.valueOf(objectReference), qualifier);
    }

    /**
     * Builds the locator of the object with the given reference on the given host.
     *
     * @param hostID the host id of the node holding the object
     * @param objectReference the reference of the object on that node
     * @param qualifier an optional qualifier, appended to the representation after a further ':'
     *        when not null
     */
    public ObjectLocator(int hostID, String objectReference, String qualifier) {
        this.objectReference = objectReference;
        final StringBuilder text = new StringBuilder().append(hostID).append(SEPARATOR).append(objectReference);
        if (qualifier != null) {
            text.append(SEPARATOR).append(qualifier);
        }
        this.stringRepresentation = text.toString();
    }

    private static String referenceOf(String text) {
        if (text == null) {
            return null;
        }
        final int separatorIndex = text.indexOf(SEPARATOR);
        if (separatorIndex <= 0) {
            return text;
        }
        for (int i = 0; i < separatorIndex; i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return text;
            }
        }
        return text.substring(separatorIndex + 1);
    }

    /**
     * Returns the string form of the locator, the key the located object is held under.
     */
    public String getStringRepresentation() {
        return stringRepresentation;
    }

    /**
     * Returns the reference of the object on its node.
     */
    public String getObjectReference() {
        return objectReference;
    }

    /**
     * Locators are equal when their string representations are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocator)) {
            return false;
        }
        final String other = ((ObjectLocator) obj).stringRepresentation;
        return stringRepresentation == null ? other == null : stringRepresentation.equals(other);
    }

    public int hashCode() {
        return stringRepresentation == null ? 0 : stringRepresentation.hashCode();
    }

    public String toString() {
        return stringRepresentation;
    }
}
