/*
 * Runs one posting request: the caller first supplies a list of posting messages through
 * setPostingRequestMessage, then calls post. Post builds a PostingLegProcessor from the list, the
 * current result and the environment, runs it on the calling thread, and keeps its result.
 * Afterwards getResult returns that same result.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.oblatro.bankfusion.subsystem.postingengine.IPostingLegProcessor;
import com.oblatro.bankfusion.subsystem.postingengine.IPostingProcessor;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Posts a list of posting messages through a PostingLegProcessor.
 *  
 */
public class PostingRequestProcessor implements IPostingProcessor {
	/** For identifying code version */
	public static final String cvsRevision = "$Revision: 1.9 $";

	static {
		Tracer.register(cvsRevision);
	}
	
	private final static transient Log logger = LogFactory.getLog(PostingRequestProcessor.class.getName()); 
	
	
	
	/** The list of messages to be posted */
	private ArrayList postMessage;
	
	/** Holds the result returned by the leg processor */
	private ArrayList result;
	
	/**
	 * @see com.fennomex.bankfusion.subsystem.postingengine.IPostingProcessor#post(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 * the method calls PostingLegProcessor for further processing
	 */
	public ArrayList post(BankFusionEnvironment env) {
		// The primary ID of the first message is used only in the log lines. The list must be
		// non-empty and its first element must be an IPostingMessage, or this line throws.
		final String pId = ((IPostingMessage)postMessage.get(0)).getPrimaryID();
		if (logger.isInfoEnabled()) 
			logger.info(Thread.currentThread().getName() + ": Request Processor posting for primary ID "	+ pId);
			
			// The current result is passed in along with the messages. It is null until a previous
			// post has stored one.
			IPostingLegProcessor plp = new PostingLegProcessor(postMessage, result, env);
			// run is called directly, so all leg processing finishes on this thread before post
			// continues.
			plp.run();
			// Replaces the stored result with the leg processor's output, and that output is what
			// post returns.
			result = plp.getResult();

        if (logger.isInfoEnabled())
            logger.info(Thread.currentThread().getName() + ": Returned from Posting for primary ID " + pId);
        return result;

	}
	/**
	 * @see com.fennomex.bankfusion.subsystem.postingengine.IPostingProcessor#getPostingRequestMessage()
	 */
	public ArrayList getPostingRequestMessage(){
		// Returns the same list object that setPostingRequestMessage stored.
		return postMessage;
	}

	/**
	 * @see com.fennomex.bankfusion.subsystem.postingengine.IPostingProcessor#setPostingRequestMessage(ArrayList)
	 */
	public void setPostingRequestMessage(ArrayList requestMessages) {
		this.postMessage = requestMessages;
		}

	/**
	 * @see com.fennomex.bankfusion.subsystem.postingengine.IPostingProcessor#getResult()
	 */
	public ArrayList getResult() {
		return result;
	}
	
}
