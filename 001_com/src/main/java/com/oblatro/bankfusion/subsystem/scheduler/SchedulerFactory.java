package com.oblatro.bankfusion.subsystem.scheduler;

import com.fennomex.bankfusion.gateway.scheduler.ISchedulerFactory;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItemStatusCodes;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IPeriodCodes;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IPostingItem;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem;
import com.fennomex.bankfusion.scheduler.core.GenericItemImpl;
import com.fennomex.bankfusion.scheduler.core.PeriodCodes;
import com.fennomex.bankfusion.scheduler.core.ScheduledItem;
import com.fennomex.bankfusion.scheduler.item.ItemStatusCodes;
import com.fennomex.bankfusion.scheduler.posting.PostingItem;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * SchedulerFactory Factory class to get different data objects
 */
public final class SchedulerFactory implements ISchedulerFactory {

    /**
     * Every getter below builds a new object on each call, so callers never share an instance and
     * only ever see the gateway interfaces.
     */
    public static final String cvsRevision = "$Revision: 1.2 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Constructs PostingItem.
     *          
     * @return IPostingItem returns an implementation of IPostingItem
     */
    public IPostingItem getPostingItem() {
        // A new PostingItem is returned on every call, and its contents are whatever its own
        // constructor sets.
        return new PostingItem();
    }

    /**
     * Constructs PeriodCodes.
     *     
     * @return IPeriodCodes returns an implementation of IPeriodCodes
     */
    public IPeriodCodes getPeriodCodes() {
        return new PeriodCodes();
    }

    /**
     * Constructs ItemStatusCodes.
     *          
     * @return returns an implementation of IItemStatusCodes
     */
    public IItemStatusCodes getItemStatusCodes() {
        return new ItemStatusCodes();
    }

    /**
     * Constructs ScheduledItem.
     *           
     * @return returns an implementation of IScheduledItem
     */
    public IScheduledItem getScheduledItem() {
        return new ScheduledItem();
    }

    /**
     * Constructs GenericItemImpl.
     * 
     * @param p_itemId
     *            ID of the item
     *            
     * @return returns an implementation of IItem
     */
    public IItem getGenericItem(String p_itemId) {
        // The id is passed unchanged into a new item. No existing item is looked up.
        return new GenericItemImpl(p_itemId);
    }

}
