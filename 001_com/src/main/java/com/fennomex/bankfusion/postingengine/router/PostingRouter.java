package com.fennomex.bankfusion.postingengine.router;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides an extension point to the PostingRouter by an Expert.
 */
public class PostingRouter
extends com.oblatro.bankfusion.subsystem.postingengine.runtime.impl.PostingRouter {

    /**
     * CVS Revision information.
     */
    public static final String cvsRevision = "$Revision: 1.8 $";
    private static final transient Log logger = LogFactory.getLog(PostingRouter.class.getName());

    static {
        // Runs once at class load, so the revision is registered before any router instance is
        // used.
        Tracer.register(cvsRevision);
    }

}
