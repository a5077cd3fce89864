/*
 * Has no message of its own; Microflow.setTagType throws it when isUserLoggedIn reports no
 * connection.
 */
package com.oblatro.bankfusion.artifacts;

import com.fennomex.bankfusion.utils.Tracer;

@Deprecated
public class UserLoginException extends ArtifactException {

    private static final long serialVersionUID  = -8612760730139341257L;
    public static final String cvsRevision      = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }
}
