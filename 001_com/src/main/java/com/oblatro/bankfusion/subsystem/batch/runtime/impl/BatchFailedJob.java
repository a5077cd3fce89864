/*
 * Holds the details of one failed batch job for IBatchFailedJob: a level, the job output, the
 * submission time and the failed job ID. Each is read and written through a plain getter and
 * setter pair with no checks, so any value, null included, is stored as given, and each getter
 * returns null until its setter is called.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob;
import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchFailedJob implements IBatchFailedJob
{
    
    public static final String cvsRevision = "$Revision: 1.1 $";
    
    /**
     * Loading the class registers the revision string with Tracer.
     */
    static
    {
        Tracer.register(cvsRevision);
        
    }
    
    private final static transient Log logger = LogFactory.getLog(BatchFailedJob.class.getName());
    /**
     * The level of the failed job.
     */
    private String level;

    /**
     * This is the hold place for the Job output.
     */
    private IBFJobOutput bfJobOutput;

    /**
     * The time at which this job was submitted.
     */
    private Timestamp jobSubmisssionTime;

    /**
     * The job ID of the job that has failed.
     */
    private String failedJobId;

    /**
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob#getLevel()
     */
    public String getLevel()
    {        
        // The level is free text here, and no set of allowed values is enforced.
        return level;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob#setLevel(java.lang.String)
     */
    public void setLevel( final String level )
    {        
        this.level = level;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob#getBfJobOutput()
     */
    public IBFJobOutput getBfJobOutput()
    {        
        return bfJobOutput;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob#setBfJobOutput(com.oblatro.bankfusion.subsystem.job.IBFJobOutput)
     */
    public void setBfJobOutput( final IBFJobOutput bfJobOutput )
    { 
        // Keeps a reference to the given output object rather than a copy.
        this.bfJobOutput = bfJobOutput;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob#getJobSubmisssionTime()
     */
    public Timestamp getJobSubmisssionTime()
    {        
        return jobSubmisssionTime;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob#setJobSubmisssionTime(java.sql.Timestamp)
     */
    public void setJobSubmisssionTime( final Timestamp jobSubmisssionTime )
    {        
        // Stores the caller's Timestamp itself, not a copy, and Timestamp is mutable, so later
        // changes the caller makes to it show in this object.
        this.jobSubmisssionTime = jobSubmisssionTime;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob#getFailedJobId()
     */
    public String getFailedJobId()
    {        
        return failedJobId;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.batch.IBatchFailedJob#setFailedJobId(java.lang.String)
     */
    public void setFailedJobId(final String failedJobId )
    {        
        this.failedJobId = failedJobId;
    }
}
