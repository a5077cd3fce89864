package com.oblatro.bankfusion.subsystem.postingengine;

import com.fennomex.bankfusion.services.IServiceImplementation;

/**
 * The top-level shape of the Posting Engine has considerable potential for variation. Therefore the IPostingEngine 
 * interface is kept minimal, but allows us to write code in an abstract way in the router.  
 */
public interface IPostingEngine extends IServiceImplementation {

    /**
     * Interface fields are implicitly public, static and final, so every implementer inherits this
     * constant.
     */
    public final static String cvsRevision = "$Revision: 1.3 $";


    /**
     * Called when posting has completed.
     */
    public void postingComplete();

}
