/*
 * Reports an attribute type ID that could not be resolved, quoting it in the message;
 * Microflow.setTagType throws it when the type lookup returns null.
 */
package com.oblatro.bankfusion.artifacts;

import com.fennomex.bankfusion.utils.Tracer;

@Deprecated
public class AttributeTypeNotFoundException extends ArtifactException {

    private static final long serialVersionUID  = 6643796462958496874L;
    public static final String cvsRevision      = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public AttributeTypeNotFoundException(String attrTypeId) {
        super("Attribute type '" + attrTypeId + "' cannot be found on server");
    }
}
