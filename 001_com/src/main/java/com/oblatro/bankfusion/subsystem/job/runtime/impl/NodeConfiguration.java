/*
 * Holds per-node job processing settings as plain int and String properties, filled either by a
 * bean container through the no-argument constructor and setters or by the constructor that takes
 * a node ID. Every numeric setting starts at 0 and the node ID at the empty string until set. No
 * setter checks its argument, so ranges and units are whatever the caller supplies.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.INodeConfiguration;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is a pure POJO implementation of the INodeConfiguration spring bean.
 */
public class NodeConfiguration implements INodeConfiguration {
    
    public static final String cvsRevision = "$Revision: 1.1 $";
    
    static {
       // Registered with Tracer once, when the class is first initialised.
       Tracer.register(cvsRevision);
    }
    
    private static final transient Log logger = LogFactory
                            .getLog(NodeConfiguration.class.getName());
    /**
     * Offline limits: the maximum number of offline jobs and the number of offline processors,
     * both 0 until set.
     */
    private int maxOfflineJobs = 0;
    private int numOfflineProcessors = 0;
    private int numOnlineProcessors = 0;
    /**
     * Online pool settings: core pool size, job buffer size, maximum threads, queue polling
     * interval and thread keep-alive time.
     */
    private int onlineCorePoolSize = 0;
    private int onlineJobBufferSize = 0;
    private int onlineJobMaxThreads = 0;
    private int onlineQueuePollingInterval = 0;
    private int onlineThreadKeepAliveTime = 0; 
    private String nodeId = "";

    /**
     * Public NodeConfiguration constructor for instantiating as a spring bean.
     */
    public NodeConfiguration() {
    }
    
    /**
     * Sets only the node ID; every numeric setting stays at 0.
     */
    public NodeConfiguration(String nodeId) {
        this.nodeId = nodeId;
    }

    public int getMaxOfflineJobs() {
        return this.maxOfflineJobs;
    }

    public String getNodeId() {
        return this.nodeId;
    }

    public int getNumOfflineProcessors() {
        return this.numOfflineProcessors;
    }

    public int getOnlineCorePoolSize() {
        return this.onlineCorePoolSize;
    }

    public int getOnlineJobBufferSize() {
        return this.onlineJobBufferSize;
    }

    public int getOnlineJobMaxThreads() {
        return this.onlineJobMaxThreads;
    }

    public int getOnlineQueuePollingInterval() {
        return this.onlineQueuePollingInterval;
    }

    public int getOnlineThreadKeepAliveTime() {
        return this.onlineThreadKeepAliveTime;
    }

    public void setMaxOfflineJobs(int numJobs) {
        this.maxOfflineJobs = numJobs;
    }

    public void setNodeId(String id) {
        this.nodeId = id;
    }

    public void setNumOfflineProcessors(int numProcs) {
        this.numOfflineProcessors = numProcs;
    }

    public void setOnlineCorePoolSize(int poolSize) {
        this.onlineCorePoolSize = poolSize;
    }

    public void setOnlineJobBufferSize(int bufferSize) {
        this.onlineJobBufferSize = bufferSize;
    }

    public void setOnlineJobMaxThreads(int numThreads) {
        this.onlineJobMaxThreads = numThreads;
    }

    /**
     * The argument is named secs, and it is stored as given with no unit conversion; the same
     * holds for the keep-alive setter below.
     */
    public void setOnlineQueuePollingInterval(int secs) {
        this.onlineQueuePollingInterval = secs;
    }


    public void setOnlineThreadKeepAliveTime(int secs) {
        this.onlineThreadKeepAliveTime = secs;
    }

    /**
     * Reports only the node ID, for example "Node Id =node1"; the numeric settings are left out.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Node Id =");
        sb.append(this.nodeId);
        return sb.toString();
    }
    
}
