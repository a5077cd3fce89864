package com.fennomex.bankfusion.scheduler.item;

import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItemStatusCodes;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * 
 * Item status codes, delegating to the scheduler subsystem implementation
 */
public final class ItemStatusCodes implements IItemStatusCodes {
	public static final String cvsRevision = "$Revision: 1.3 $";

	/**
	 * Each instance holds its own subsystem status-code object, and every lookup goes through it.
	 */
	com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.ItemStatusCodes itemStatusCodes = new com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.ItemStatusCodes();

	/**
	 * The text description of the status code.
	 * 
	 * @return String
	 */
	public String getStatusDescription(byte code) {
		// The byte code is passed unchanged to the subsystem lookup.
		return itemStatusCodes.getStatusDescription(code);
	}

	static {
		Tracer.register(cvsRevision);
	}
}
