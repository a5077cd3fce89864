package com.fennomex.bankfusion.gateway.scheduler.interfaces;

import java.util.Date;
import java.util.Hashtable;

/**
 * An item handled by the scheduler: its id, the id of the item handler that processes it, its
 * status, the business process (microflow) it runs with the properties passed to it, and its
 * timing (schedule time, expiry, period).
 */
public interface IItem {

    public static final String cvsRevision = "$Revision: 1.1 $";

    public String getItemID();

    /**
     * Returns the id of the item handler that processes this item.
     */
    public String getItemHanlderID();

    public void setItemHanlderID(String itemHanlderID);

    /**
     * Returns the status code of the item (see {@link IItemStatusCodes}).
     */
    public byte getItemStatus();

    public void setItemStatus(byte itemStatus);

    /**
     * Returns the id of the business process (microflow) the item runs.
     */
    public String getBpID();

    public void setBpID(String bpID);

    /**
     * Returns the properties passed to the business process.
     */
    public Hashtable getBpProperties();

    public void setBpProperties(Hashtable bpProperties);

    /**
     * Returns the time the item is due, in milliseconds.
     */
    public long getScheduleTime();

    public Date getExpiryDate();

    public long getMaxDelayPeriod();

    /**
     * Returns the period code of a periodic item (see {@link IPeriodCodes}).
     */
    public String getPeriodCode();

    public short getPeriodUnits();

    /**
     * Sets when a periodic item is next processed.
     */
    public void setNextProcessingDateTime(Date nextProcessingDateTime);

    /**
     * Returns what the business process returned when the item ran.
     */
    public Object getBPReturnObject();

    public void setBPReturnObject(Object bpReturnObject);
}
