package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.fennomex.bankfusion.gateway.scheduler.interfaces.IPostingItem;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Date;
import java.util.Hashtable;

public class PostingItem implements IPostingItem{

    public static final String cvsRevision = "$Revision: 1.3 $";
    
    static {
        Tracer.register(cvsRevision);
    }

    private String itemID;
    private byte itemStatus;
    private String itemHanlderID;
    private Date startDateTime;
    /**
     * Unlike the other string fields, this starts as "" rather than null, so getBpID never returns
     * null before setBpID is called.
     */
    private String bpID = ""; 
    private short maxRetryCount;
    private int maxDelayPeriod;
    private String  postingMsgBOName;
    private String postingMsgID;
    private String postingType;
    private String schedulingNode;
    private String jobId;
    private String userZone;

    /**
     * @return Returns the startDateTime.
     */
    public Date getStartDateTime() {
        return startDateTime;
    }

    /**
     * @param startDateTime The startDateTime to set.
     */
    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
    }
    /**
     * Business process properties are not kept: the setter discards its argument and this getter
     * always returns null.
     */
    public Hashtable getBpProperties() {
        return null;
    }
    public void setBpProperties(Hashtable bpProperties) {
    }
    public void setBpID(String bpID) { 
        this.bpID = bpID;
    }

    public String getBpID() {
        return bpID;
    }
    public String getItemID() {
        return this.itemID;
    }
    public byte getItemStatus() {
        return this.itemStatus;
    }
    /**
     * Stored as an int and widened on return, so the effective range is int even though the getter
     * returns long.
     */
    public long getMaxDelayPeriod() {
        return this.maxDelayPeriod;
    }
    public short getMaxRetryCount() {
        return this.maxRetryCount;
    }
    public void setItemID(String newItemID) {
        this.itemID = newItemID;
    }
    public void setItemStatus(byte newItemStatus) {
        this.itemStatus =  newItemStatus;
    }
    public void setMaxDelayPeriod(int newMaxDelayPeriod) {
        this.maxDelayPeriod = newMaxDelayPeriod;
    }
    /**
     * For example, -3 is stored as 0; zero and positive values are kept unchanged.
     */
    public void setMaxRetryCount(short newMaxRetryCount) {
        //if user sends -ve retry count, then it sets to zero
        if (newMaxRetryCount < 0) {
            newMaxRetryCount = 0;
        }
        this.maxRetryCount=newMaxRetryCount;
    }
    /**
     * @return Returns the itemHanlderID.
     */
    public String getItemHanlderID() {
        return itemHanlderID;
    }
    /**
     * @param itemHanlderID The itemHanlderID to set.
     */
    public void setItemHanlderID(String itemHanlderID) {
        this.itemHanlderID = itemHanlderID;
    }
    /**
     * Milliseconds since the epoch for startDateTime. Throws NullPointerException if
     * setStartDateTime was never called.
     */
    public long getScheduleTime() {
        return getStartDateTime().getTime();
    }
    /**
     * Posting items have no period: the code is empty, the units are 0, and the expiry date is the
     * epoch, new Date(0).
     */
    public String getPeriodCode() {
        return "";
    }
    public short getPeriodUnits() {
        return 0;
    }
    public Date getExpiryDate(){
        return new Date(0);
    }
    
    /**
     * @param nextProcessingDateTime not used by posting items
     */
    public void setNextProcessingDateTime(Date nextProcessingDateTime) {
        //do nothing
    }

    /**
     * get posting message name
     */
    public String getPostingMsgBOName(){
        return this.postingMsgBOName ;
    }
    
    /**
     * get posting message id
     */
    public String getPostingMsgID(){
        return this.postingMsgID;
    }
    
    /**
     * set PostingMessageBOName
     */
    public void setPostingMsgBOName(String string){
        this.postingMsgBOName = string;
    }
    
    /**
     * set PostingMessageID
     */
    public void setPostingMsgID(String string){
         this.postingMsgID = string;
    }
    
    /**
     * get posting type name
     */
    public String getPostingType(){
        return this.postingType;
    }
    
    /**
     * set posting type name
     */
    public void setPostingType(String postingType){
        this.postingType = postingType;
    }
    
    /**
     * The return object is not kept: the setter ignores its argument and this getter always
     * returns null.
     */
    public Object getBPReturnObject() {
        return null;
    }
    public void setBPReturnObject(Object bpReturnObject) {
    }
    /**
     * @return  The node in the cluster on which the item was scheduled to run 
     */
    public String getSchedulingNode() {
        return schedulingNode;
    }

    /**
     * @param schedulingNode  The node in the cluster on which the item was scheduled to run 
     */
    public void setSchedulingNode(String schedulingNode) {
        this.schedulingNode = schedulingNode;
    }

    /**
     * @return  The JobId for this Item
     */
    public String getJobId() {
        return jobId;
    }

    /**
     * @param jobId  The JobId for this Item
     */
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

}
