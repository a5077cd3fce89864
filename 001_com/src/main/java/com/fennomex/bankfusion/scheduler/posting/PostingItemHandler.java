/*
 * Extends the posting engine's PostingItemHandler without overriding anything, and adds an ID plus
 * the message type codes "C" and "D". ScheduledPostingProcessor compares its message type against
 * the clearing code to decide whether forward-valued entries post into value.
 */
package com.fennomex.bankfusion.scheduler.posting;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * PostingItemHandler
 * 
 */
public class PostingItemHandler extends com.oblatro.bankfusion.subsystem.postingengine.runtime.impl.PostingItemHandler {
	private static final long serialVersionUID = 668992890533186656L;

	public static final String cvsRevision = "$Revision: 1.5 $";

	private static final transient Log logger = LogFactory.getLog(PostingItemHandler.class.getName());

	public static final String ID = "POIH";

	/** The type of clearing message */
	public static final String MSGTYPECLEARING = "C";

	/** The type of deferred message */
	public static final String MSGTYPEDEFERRED = "D";

	static {
		Tracer.register(cvsRevision);
	}

}
