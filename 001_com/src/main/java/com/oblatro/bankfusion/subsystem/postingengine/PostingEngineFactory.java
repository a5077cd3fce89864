/*
 * Concrete IPostingEngineFactory that returns the shared sequential router and builds a new leg
 * processor on each call.
 */
package com.oblatro.bankfusion.subsystem.postingengine;

import com.oblatro.bankfusion.subsystem.postingengine.runtime.impl.PostingLegProcessor;
import com.oblatro.bankfusion.subsystem.postingengine.runtime.impl.SequentialPostingRouter;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

/**
 * Posting Engine Factory
 */
public final class PostingEngineFactory implements IPostingEngineFactory {

    public final static String cvsRevision = "$Revision: 1.2 $";
    
    static{
        // Registers the revision with the tracer at class load.
        Tracer.register( cvsRevision );
    }
    // *******************************************
    //   Public methods
    // *******************************************

    @Override
    public ISequentialPostingRouter getSequentialPostingRouter() {
        // Each call returns whatever SequentialPostingRouter.getInstance yields rather than
        // building a router.
        return SequentialPostingRouter.getInstance();
    }
    
    @Override
    public IPostingLegProcessor getPostingLegProcessor(ArrayList postMessages, ArrayList results, BankFusionEnvironment env){
	    // There is no caching: each request gets a fresh processor over the given message and
	    // result lists.
	    return new PostingLegProcessor(postMessages,results,env);
    } 
}
