/*
 * Raised when a tag-marker regex matches no attribute key; the message quotes the marker
 * unchanged.
 */
package com.oblatro.bankfusion.artifacts;

@Deprecated
public class TagMarkerNotFoundException extends ArtifactException {
    private static final long serialVersionUID = 1L;

    public TagMarkerNotFoundException(String tagMarker) {
        super("No attributes were found matching marker '" + tagMarker + "'");
    }
}
