/*
 * Holds the state of one scheduled item as plain fields behind IScheduledItem getters and setters:
 * identity, start and not-earlier-than dates, expiry, period code and units, retry and delay
 * limits, status, chaining flags, the schedulables list and the business-process properties table.
 * Identity is the pair of itemID and item handler ID, which equals and hashCode both use, so two
 * instances with the same pair match each other in hash-based collections. setMaxRetryCount is the
 * only setter that changes its input before storing it.
 */
package com.fennomex.bankfusion.scheduler.core;

import com.fennomex.bankfusion.core.BankFusionObject;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.ISchedulable;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem;

import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedList;

/**
 * Basic implementation of {@link IScheduledItem}.
 */
public class ScheduledItem extends BankFusionObject implements IScheduledItem {

    // Matches the serialised form of the items already stored, so parked items stored
    // serialised (ParkedItem) read back.
    private static final long serialVersionUID = 8529937567730424521L;

    /**
     * Half of the item's identity; equals calls equals on it directly, so it must be set before an
     * item is compared.
     */
    protected String itemID;
    protected Date startDateTime;
    protected boolean looped = false;
    /**
     * Defaults to 0 until setPriorityIndex is called; no range is enforced.
     */
    protected int priorityIndex = 0;

    public short getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(short anScheduleType) {

        scheduleType =anScheduleType;
    }

    /**
     * Read and written only through getScheduleType and setScheduleType; no range check is applied
     * to the short value.
     */
    protected short scheduleType;
    private String bpID;

    /**
     * Writes the same itemHanlderID field as setItemHanlderID, so either call changes the identity
     * used by equals and hashCode.
     */
    public void set(String ihID) {

        itemHanlderID = ihID;
    }

    /**
     * Starts as an empty period code with one unit until setPeriodCode and setPeriodUnits
     * overwrite them; neither setter checks the values.
     */
    protected String periodCode = "";
    protected short periodUnits = 1;
    protected Date startNotEarlierThan = null;
    protected byte itemStatus;
    protected Date expiryDate = null;
    protected long estimatedTime = 0L;
    protected boolean chained = false;
    protected long maxDelayPeriod = 0L;
    protected boolean periodic = false;
    /**
     * Holds the item's ISchedulable entries, of which getSchedulable reads only the first. None of
     * these methods assigns it; it is protected, so a subclass or a class in this package must set
     * it before getSchedulable is called.
     */
    protected LinkedList schedulables;
    protected String groupID;
    /**
     * Kept at zero or above by setMaxRetryCount.
     */
    private short maxRetryCount = 0;
    private String itemHanlderID;
    /**
     * Starts as an empty table, so getBpProperties returns a non-null table unless setBpProperties
     * has stored null.
     */
    private Hashtable htBpProperties = new Hashtable();
    private String schedulingNode;
    private String jobId;
    private String zone;
    private String businessKey;
    private String businessKeyOwner;

    public long getEstimatedTime() {

        return estimatedTime;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#getExpiryDate()
     */
    public Date getExpiryDate() {

        return expiryDate;
    }

    public String getGroupID() {

        return this.groupID;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#getItemID()
     */
    public String getItemID() {

        return itemID;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#getItemStatus()
     */
    public byte getItemStatus() {

        return itemStatus;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#getMaxDelayPeriod()
     */
    public long getMaxDelayPeriod() {

        return maxDelayPeriod;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#getMaxRetryCount()
     */
    public short getMaxRetryCount() {

        return maxRetryCount;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#getPeriodCode()
     */
    public String getPeriodCode() {

        return periodCode;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#getPeriodUnits()
     */
    public short getPeriodUnits() {

        return periodUnits;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#getPriorityIndex()
     */
    public int getPriorityIndex() {

        return priorityIndex;
    }

    /**
     * Returns the head of schedulables without removing it; LinkedList.getFirst throws
     * NoSuchElementException when the list is empty, and a null list throws NullPointerException.
     */
    public ISchedulable getSchedulable() {

        return (ISchedulable) getSchedulables().getFirst();
    }

    public LinkedList getSchedulables() {

        return schedulables;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#getStartDateTime()
     */
    public Date getStartDateTime() {

        return startDateTime;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#getStartNotEarlierThan()
     */
    public Date getStartNotEarlierThan() {

        return startNotEarlierThan;
    }

    public boolean isChained() {

        return chained;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#isLooped()
     */
    public boolean isLooped() {

        return looped;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#getBpProperties()
     */
    public Hashtable getBpProperties() {

        // Returns the stored table itself, so entries a caller puts into it change this item's
        // properties.
        return htBpProperties;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#isPeriodic()
     */
    public boolean isPeriodic() {

        return periodic;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#setExpiryDate(java.util.Date)
     */
    public void setExpiryDate(Date newExpiryDate) {

        expiryDate = newExpiryDate;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#setItemID(java.lang.String)
     */
    public void setItemID(String newItemID) {

        itemID = newItemID;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#setItemStatus(byte)
     */
    public void setItemStatus(byte newItemStatus) {

        itemStatus = newItemStatus;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#setMaxDelayPeriod(long)
     */
    public void setMaxDelayPeriod(long newMaxDelayPeriod) {

        maxDelayPeriod = newMaxDelayPeriod;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#setMaxRetryCount(short)
     */
    public void setMaxRetryCount(short newMaxRetryCount) {

        // Clamps negative counts to zero, for example -3 is stored as 0 while 5 is stored as 5.
        if (newMaxRetryCount < 0) {
            newMaxRetryCount = 0;
        }
        maxRetryCount = newMaxRetryCount;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#setNextProcessingDateTime(java.util.Date)
     */
    public void setNextProcessingDateTime(Date aDate) {

        // startDateTime is the one field behind both this setter and setStartDateTime, so either
        // call moves the date read by getStartDateTime and getScheduleTime.
        startDateTime = aDate;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#setPeriodCode(java.lang.String)
     */
    public void setPeriodCode(String newPeriodCode) {

        periodCode = newPeriodCode;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#setPeriodic(boolean)
     */
    public void setPeriodic(boolean newPeriodic) {

        periodic = newPeriodic;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#setPeriodUnits(short)
     */
    public void setPeriodUnits(short newPeriodUnits) {

        periodUnits = newPeriodUnits;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#setPriorityIndex(int)
     */
    public void setPriorityIndex(int newPriorityIndex) {

        priorityIndex = newPriorityIndex;
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#setStartDateTime(java.util.Date)
     */
    public void setStartDateTime(Date aStartDateTime) {

        // Delegates rather than assigning directly, so a subclass that overrides
        // setNextProcessingDateTime also changes how the start date is set.
        setNextProcessingDateTime(aStartDateTime);
    }

    /**
     * @see com.fennomex.bankfusion.gateway.scheduler.interfaces.IScheduledItem#setStartNotEarlierThan(java.util.Date)
     */
    public void setStartNotEarlierThan(Date newStartNotEarlierThan) {

        startNotEarlierThan = newStartNotEarlierThan;
    }

    public void setBpProperties(Hashtable htBpProperties) {

        // Stores the caller's table itself in place of the default one; later changes the caller
        // makes to it show through getBpProperties.
        this.htBpProperties = htBpProperties;
    }

    public void setBpID(String bpID) {

        this.bpID = bpID;
    }

    public String getBpID() {

        return bpID;
    }

    public String getItemHanlderID() {

        return itemHanlderID;
    }

    public void setItemHanlderID(String itemHanlderID) {

        this.itemHanlderID = itemHanlderID;
    }

    public long getScheduleTime() {
        // Milliseconds since the epoch of startDateTime, for example a start one second after the
        // epoch gives 1000; throws NullPointerException if no start date is set.
        return getStartDateTime().getTime();
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {

        // Matches any IItem, not only a ScheduledItem, with equal itemID and item handler ID;
        // dates, status and other fields are ignored, and null or non-IItem arguments give false.
        // If this item's itemID or itemHanlderID is null the call throws NullPointerException.
        if (obj instanceof IItem) {

            IItem anItem = (IItem) obj;
            if (this.itemID.equals(anItem.getItemID())
                    && this.itemHanlderID.equals(anItem.getItemHanlderID())) {

                return true;
            }
        }
        return false;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {

        // Null fields count as 0, so an itemID hash of 7 and a handler hash of 2 give 31 * 7 + 2 =
        // 219. It uses the same two fields that equals compares, so items equal by those fields
        // get equal hash codes.
        int result = (itemID == null) ? 0 : itemID.hashCode();
        return 31 * result + ((itemHanlderID == null) ? 0 : itemHanlderID.hashCode());
    }

    public void setBPReturnObject(Object returnObject) {


    }

    public Object getBPReturnObject() {
        return null;
    }

    public String getSchedulingNode() {
    	return this.schedulingNode;
    }

    public void setSchedulingNode(String schedulingNode) {
    	this.schedulingNode = schedulingNode;
    }

    public String getJobId() {
        return this.jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getZone() {
        return this.zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

	/**
	 * The business key and its owner are stored strings with no validation; equals and hashCode
	 * ignore them.
	 */
	@Override
	public String getBusinessKey() {
		return this.businessKey;
	}

	@Override
	public String getBusinessKeyOwner() {
		return this.businessKeyOwner;
	}

	@Override
	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
		
	}

	@Override
	public void setBusinessKeyOwner(String businessKeyOwner) {
		this.businessKeyOwner=businessKeyOwner;
		
	}
}
