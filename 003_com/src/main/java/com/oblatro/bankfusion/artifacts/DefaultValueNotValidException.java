/*
 * Reports a rejected default value; the message names the attribute's data type and the tag marker
 * that selected the attribute.
 */
package com.oblatro.bankfusion.artifacts;

@Deprecated
public class DefaultValueNotValidException extends ArtifactException {
    private static final long serialVersionUID = 1L;

    public DefaultValueNotValidException(String dataType, String tagMarker) {
        super("Default value for attribute with data type '" + dataType + "' matching tag marker '" + tagMarker + "' is not valid");
    }
}
