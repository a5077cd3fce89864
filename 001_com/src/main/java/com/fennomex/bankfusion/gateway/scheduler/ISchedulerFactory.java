package com.fennomex.bankfusion.gateway.scheduler;

import com.fennomex.bankfusion.gateway.ISubsystemFactory;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItemStatusCodes;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IPeriodCodes;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IPostingItem;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem;

/**
 * Factory of the scheduler subsystem (subsystem id 113).
 */
public interface ISchedulerFactory extends ISubsystemFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns a new posting item.
     */
    public IPostingItem getPostingItem();

    /**
     * Returns the descriptions of the period codes.
     */
    public IPeriodCodes getPeriodCodes();

    /**
     * Returns the descriptions of the item status codes.
     */
    public IItemStatusCodes getItemStatusCodes();

    /**
     * Returns a new scheduled item.
     */
    public IScheduledItem getScheduledItem();

    /**
     * Returns a new generic item with the given id.
     */
    public IItem getGenericItem(String itemId);
}
