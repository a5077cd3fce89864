/*
 * Abstract subclass of the runtime PostingMessagePrep that adds no methods of its own; its static
 * initialiser passes the revision string to Tracer.register when the class is initialised.
 */
package com.fennomex.bankfusion.postingengine.extensionpoints;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides an extension point to the
 * {@link com.oblatro.bankfusion.subsystem.postingengine.runtime.impl.PostingMessagePrep} by an
 * Expert.
 */
public abstract class PostingMessagePrep
    extends com.oblatro.bankfusion.subsystem.postingengine.runtime.impl.PostingMessagePrep {
    public static final String CVSREVISION = "$Revision: 1.19 $";

    private static final transient Log LOG = LogFactory.getLog(PostingMessagePrep.class.getName());
    
    static {
        // Runs once, when the JVM first initialises this class or any subclass of it.
        Tracer.register(CVSREVISION);
    }

}
