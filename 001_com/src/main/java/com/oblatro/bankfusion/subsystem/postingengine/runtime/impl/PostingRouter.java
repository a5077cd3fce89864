package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingRouter;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
    Top level for the Posting Engine.
    Initiates the processing of posting request 
 *  
 */
public class PostingRouter implements IPostingRouter{
    /** For identifying code version */
    public static final String cvsRevision = "$Revision: 1.8 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(PostingRouter.class.getName()); 

    /**
     * 
     * @param requestMessage, env
     * @return ArrayList of messages
     */
    public ArrayList post(ArrayList requestMessage, BankFusionEnvironment env) {        //receives the posting message
        if (logger.isDebugEnabled()) {
            logger.debug("Received message by PE Router ");
        }
        // A new sequencer is created on each call, so no state is carried between posts. Its
        // result is returned unchanged.
        PostingSequencer sequencer = new PostingSequencer();
        return sequencer.post(requestMessage, env);                                //sequencer handles the routing 

    }
}
