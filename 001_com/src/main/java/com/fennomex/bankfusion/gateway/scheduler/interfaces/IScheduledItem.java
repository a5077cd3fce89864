package com.fennomex.bankfusion.gateway.scheduler.interfaces;

import java.util.Date;

/**
 * A business process scheduled to run at a given time, once or periodically, optionally tied to a
 * business key and its owner, on a given node and zone.
 */
public interface IScheduledItem extends IItem {

    public static final String cvsRevision = "$Revision: 1.1 $";

    public void setItemID(String itemID);

    public Date getStartDateTime();

    public void setStartDateTime(Date startDateTime);

    /**
     * Returns the time before which the item must not start.
     */
    public Date getStartNotEarlierThan();

    public void setStartNotEarlierThan(Date startNotEarlierThan);

    public void setExpiryDate(Date expiryDate);

    public void setMaxDelayPeriod(long maxDelayPeriod);

    public short getMaxRetryCount();

    public void setMaxRetryCount(short maxRetryCount);

    public void setPeriodCode(String periodCode);

    public void setPeriodUnits(short periodUnits);

    public boolean isPeriodic();

    public void setPeriodic(boolean periodic);

    public boolean isLooped();

    public short getScheduleType();

    public void setScheduleType(short scheduleType);

    public int getPriorityIndex();

    public void setPriorityIndex(int priorityIndex);

    /**
     * Returns the node the item is scheduled on.
     */
    public String getSchedulingNode();

    public void setSchedulingNode(String schedulingNode);

    /**
     * Returns the id of the job running the item.
     */
    public String getJobId();

    public void setJobId(String jobId);

    public String getZone();

    public void setZone(String zone);

    /**
     * Returns the business key the item belongs to.
     */
    public String getBusinessKey();

    public void setBusinessKey(String businessKey);

    /**
     * Returns the owner (kind) of the business key.
     */
    public String getBusinessKeyOwner();

    public void setBusinessKeyOwner(String businessKeyOwner);
}
