package com.fennomex.bankfusion.scheduler.core;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * This class provides an extension point to the
 * {@link com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.GenericItemImpl}
 * by an Expert.
 */
public class GenericItemImpl extends
	com.oblatro.bankfusion.subsystem.scheduler.runtime.impl.GenericItemImpl {

	/**
	 * Keeps the serialized form stable; change it only if stored or sent instances should no
	 * longer deserialize.
	 */
	private static final long serialVersionUID = -1770886124673779440L;
	/**
	 * CVS Revision details.
	 */
	public static final String cvsRevision = "$Revision: 1.3 $";
	/**
	 * Static block to register Revision Information
	 */ 
	static {
	    Tracer.register(cvsRevision);
	}
    /**
     * Constructor.
     * @param itemID item Id.
     */
    public GenericItemImpl(String itemID) {
       // The item ID goes to the superclass unchanged; this class adds no state of its own.
       super(itemID);
    }

   
}
