package com.oblatro.bankfusion.subsystem.scheduler;

import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;

/**
 * This is the unit of work run for one item. The meaning of the returned object is left to each
 * implementation.
 */
public interface Processor {

    public static final String cvsRevision = "$Revision: 1.3 $";

    /**
     * Method to process the work.
     * 
     * @param p_item
     *            Reference of an object that is already populated with posting reference number,
     *            Business date and facility id.
     * @return Object Post object returned after execution of the work.
     */

    public Object process(IItem p_item);

}
