package com.oblatro.bankfusion.subsystem.postingengine;

import EDU.oswego.cs.dl.util.concurrent.QueuedExecutor;

/**
 * Routes postings one after another per primary ID (account): every primary ID has its own
 * queued executor, so the postings of one account run in the order they were queued.
 */
public interface ISequentialPostingRouter {

    public final static String cvsRevision = "$Revision: 1.1 $";

    /**
     * @param primaryID the primary ID (account) of the postings
     * @return the executor whose queue runs the postings of that primary ID, created on first use
     */
    public abstract QueuedExecutor getQueuedExecutor(String primaryID);

    /**
     * Drops the executors whose queue is empty once there are more executors than the configured
     * buffer.
     */
    public abstract void cleanup();
}
