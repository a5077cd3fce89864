/*
 * Provides a bare IItem that keeps only the item ID passed to the constructor and a handler ID set
 * later through setItemHanlderID. The BP ID stays the empty string because setBpID ignores its
 * argument. Every other getter returns null or zero, and every other setter discards its input. A
 * subclass that needs real schedule, expiry, status or BP data therefore has to override the
 * matching methods.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.impl;

import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Date;
import java.util.Hashtable;

/**
 * This generic item class is used as parent item for the specialised items return by item handlers.
 */
public class GenericItemImpl implements IItem {

    private static final long serialVersionUID = -1770886124673779440L;

    public static final String cvsRevision = "$Revision: 1.3 $";

    private String itemID;

    /**
     * Unset until setItemHanlderID is called, so getItemHanlderID returns null on a fresh
     * instance.
     */
    private String itemHanlderID;

    /**
     * Initialised to the empty string and never reassigned, since setBpID leaves it untouched.
     */
    private String bpID = "";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Constructor.
     * @param itemId the id of the item to create.
     */
    public GenericItemImpl(final String itemId) {
        // The ID is stored as given; null is accepted and later returned by getItemID.
        this.itemID = itemId;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem#getBpID()
     */
    public String getBpID() {
        return bpID;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem#getBpProperties()
     */
    public Hashtable getBpProperties() {
        // SchedulerBPContentionContextProvider calls get on this result, so an item that reaches
        // it must override this method.
        return null;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem#getExpiryDate()
     */
    public Date getExpiryDate() {
        return null;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem#getItemHanlderID()
     */
    public String getItemHanlderID() {
        return this.itemHanlderID;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem#getItemID()
     */
    public String getItemID() {
        return this.itemID;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem#getItemStatus()
     */
    public byte getItemStatus() {
        // Status 0 is described as SCHEDULED by ItemStatusCodes, and setItemStatus cannot change
        // it here.
        return 0;
    }

    public long getMaxDelayPeriod() {
        return 0;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem#getPeriodCode()
     */
    public String getPeriodCode() {
        return null;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem#getPeriodUnits()
     */
    public short getPeriodUnits() {
        return 0;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem#getScheduleTime()
     */
    public long getScheduleTime() {
        return 0;
    }

    public void setBpID( String bpID ) {
        // empty
    }

    public void setBpProperties( Hashtable ht ) {
        // empty
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem#setItemHanlderID(java.lang.String)
     */
    public void setItemHanlderID( String itemHanlderID ) {
        // The only setter in this class that stores its value.
        this.itemHanlderID = itemHanlderID;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem#setItemStatus(byte)
     */
    public void setItemStatus( byte newItemStatus ) {
        // empty
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem#setNextProcessingDateTime(java.util.Date)
     */
    public void setNextProcessingDateTime( Date nextDateTime ) {
        // empty
    }

    public Object getBPReturnObject() {
        return null;
    }
    
    public void setBPReturnObject(Object returnObject) {
        // empty
    }
}
