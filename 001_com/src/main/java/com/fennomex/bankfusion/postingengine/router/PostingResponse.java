package com.fennomex.bankfusion.postingengine.router;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * This class describes the output from the posting engine. It describes
 * whether or not the event posted or it failed. It then returns the details
 * of any locations included in the postings that has a particular type of status.
 */
public class PostingResponse
extends com.oblatro.bankfusion.subsystem.postingengine.runtime.impl.PostingResponse {

    /**
     * CVS revision of class.
     */
    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        // Runs once at class load, so the revision is registered before any response instance is
        // used.
        Tracer.register(cvsRevision);
    }

}
