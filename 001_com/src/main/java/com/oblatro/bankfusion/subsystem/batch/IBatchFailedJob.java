/*
 * Describes one failed batch job through getter and setter pairs: its id, its job level, its
 * submission timestamp and its job output.
 */
package com.oblatro.bankfusion.subsystem.batch;

import com.oblatro.bankfusion.subsystem.job.IBFJobOutput;

import java.sql.Timestamp;

public interface IBatchFailedJob {

    public abstract String getLevel();

    public abstract void setLevel(String level);

    public abstract IBFJobOutput getBfJobOutput();

    public abstract void setBfJobOutput(IBFJobOutput jobOutput);

    public abstract Timestamp getJobSubmisssionTime();

    public abstract void setJobSubmisssionTime(Timestamp jobSubmisssionTime);

    public abstract String getFailedJobId();

    public abstract void setFailedJobId(String failedJobId);

}
