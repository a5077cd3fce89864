package com.oblatro.bankfusion.artifacts;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Base of the faults raised while an artefact is changed through the artifact API (a tag marker
 * that matches nothing, an unknown attribute type, a bad default value, no user logged in).
 */
@Deprecated
public class ArtifactException extends Exception {

    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public ArtifactException() {
        super();
    }

    public ArtifactException(String message) {
        super(message);
    }

    public ArtifactException(String message, Throwable cause) {
        super(message, cause);
    }
}
