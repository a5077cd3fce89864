package com.fennomex.bankfusion.gateway.scheduler.interfaces;

import java.util.Date;

/**
 * A deferred posting handled by the scheduler: the posting message (business object name and id)
 * and the posting type.
 */
public interface IPostingItem extends IItem {

    public static final String cvsRevision = "$Revision: 1.1 $";

    public void setItemID(String itemID);

    public Date getStartDateTime();

    public void setStartDateTime(Date startDateTime);

    public void setMaxDelayPeriod(int maxDelayPeriod);

    public short getMaxRetryCount();

    public void setMaxRetryCount(short maxRetryCount);

    /**
     * Returns the name of the business object holding the posting message.
     */
    public String getPostingMsgBOName();

    public void setPostingMsgBOName(String postingMsgBOName);

    /**
     * Returns the id of the posting message.
     */
    public String getPostingMsgID();

    public void setPostingMsgID(String postingMsgID);

    public String getPostingType();

    public void setPostingType(String postingType);

    public String getSchedulingNode();

    public void setSchedulingNode(String schedulingNode);

    public String getJobId();

    public void setJobId(String jobId);
}
