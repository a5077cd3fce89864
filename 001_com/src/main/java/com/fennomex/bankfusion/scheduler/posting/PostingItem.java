/*
 * Adds no behaviour to the posting engine PostingItem; it only registers its revision string with
 * Tracer.
 */
package com.fennomex.bankfusion.scheduler.posting;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * 
 * PostingItem
 */
public class PostingItem extends com.oblatro.bankfusion.subsystem.postingengine.runtime.impl.PostingItem {
	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}
}
