/*
 * Per-node batch statistics record that extends BatchItemStatistics with the identifier of the
 * node that produced it and a process accumulator, both exposed through the IBatchItemDetail
 * accessors.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.IBatchItemDetail;
import com.oblatro.bankfusion.subsystem.batch.runtime.util.BatchItemStatistics;
import com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator;

public class BatchItemDetail extends BatchItemStatistics implements IBatchItemDetail {

    /**
     * Volatile, so a node id written on one thread is visible to readers on other threads without
     * locking; the accumulator has no such guarantee.
     */
    private volatile String nodeid;
    private AbstractProcessAccumulator accumulator;

    /**
     * Default constructor.
     */
    public BatchItemDetail() {
        super();
    }

    /**
     * @see IBatchItemDetail#getAccumulator()
     */
    public AbstractProcessAccumulator getAccumulator() {
        return accumulator;
    }

    /**
     * @see IBatchItemDetail#setAccumulator(AbstractProcessAccumulator)
     */
    public void setAccumulator(AbstractProcessAccumulator value) {
        this.accumulator = value;
    }

    /**
     * @see IBatchItemDetail#getNodeID()
     */
    public String getNodeID() {
        return nodeid;
    }

    /**
     * @see IBatchItemDetail#setNodeID(String)
     */
    public void setNodeID(String value) {
        this.nodeid = value;
    }
}
