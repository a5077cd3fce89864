/*
 * Holds a job that is meant to be stored and run in batch: the names of its processable and
 * callback classes, the requesting user and a zone. Group id and single-node flag are not fields
 * of this class; they live on the job's metadata, so they only take effect once setBFJobMetadata
 * has been called. The id exposed through getBFJobID is the inherited job id.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobMetadata;
import com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob;

/**
 * Offline job which shall be stored in database and processed in batch mode.
 * processableClass represents the job which needs to be processed.
 * callbackClass is optional
 * 
 */
public final class BFPersistableJob extends AbstractBFJob implements IInternalPersistableJob {

    private static final long serialVersionUID = 1L;

    /**
     * Class names are kept only as strings; nothing here loads or checks them.
     */
    private String processableClass;
    private String callbackClass;
    private String userID;
    private String zone;

    /**
     * Default constructor
     */
    public BFPersistableJob() {
        super();
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob#getBFUserID()
     */
    public String getBFUserID() {
        return userID;
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob#setBFUserID(java.lang.String)
     */
    public void setBFUserID(String userID) {
        this.userID = userID;
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob#setProcessableClass(java.lang.String)
     */
    public void setProcessableClass(String className) {
        this.processableClass = className;

    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob#getProcessableClass()
     */
    public String getProcessableClass() {
        return this.processableClass;
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob#setStatusCallbackClass(java.lang.String)
     */
    public void setStatusCallbackClass(String className) {
        callbackClass = className;

    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IInternalPersistableJob#getStatusCallbackClass()
     */
    public String getStatusCallbackClass() {
        return callbackClass;
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IBFJob#getGroupId()
     */
    public String getGroupId() {
        // Returns null when no metadata has been set.
        IBFJobMetadata jobMetadata = getBFJobMetadata();
        if( jobMetadata == null )
            return null;
        return jobMetadata.getGroupId();
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IBFJob#setGroupId(java.lang.String)
     */
    public void setGroupId(String groupId) {
        // Does nothing when there is no metadata, which is why callers set the metadata first.
        IBFJobMetadata jobMetadata = getBFJobMetadata();
        if( jobMetadata == null )
            return;
        jobMetadata.setGroupId(groupId);

    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IBFJob#setSingleNode(boolean)
     */
    public void setSingleNode( boolean isSingleNode ){
        IBFJobMetadata jobMetadata = getBFJobMetadata();
        if( jobMetadata == null )
            return;
        jobMetadata.setSingleNode(isSingleNode);
    }
    
    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IBFJob#isSingleNode()
     */
    public boolean isSingleNode(){
        // Without metadata the job counts as not single-node.
        IBFJobMetadata jobMetadata = getBFJobMetadata();
        if( jobMetadata == null )
            return false;
        return jobMetadata.isSingleNode();
    }

    
    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.job.IBFJob#getBFJobID()
     */
    public String getBFJobID() {
        return getJobID();
    }

    /**
     * Zone is copied from the retrieved record by CCJobOrganiser; this class only stores it.
     */
    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

}
