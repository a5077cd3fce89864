package com.fennomex.bankfusion.postingengine.services;

/**
 * An interface for a posting engine.
 */
public interface IPostingEngine extends com.oblatro.bankfusion.subsystem.postingengine.IPostingEngine {
    /**
     * CVS Version.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";
}
