package com.fennomex.bankfusion.postingengine.gateway.interfaces;

/**
 * Interface for the router that passes posting messages on within the posting engine.
 */
public interface IPostingRouter extends com.oblatro.bankfusion.subsystem.postingengine.IPostingRouter {
    
    /**
     * CVS revision of class.
     */
    public static final String cvsRevision = "$Revision: 1.2 $";
}
