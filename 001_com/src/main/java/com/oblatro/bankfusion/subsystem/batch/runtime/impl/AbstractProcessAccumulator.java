package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Base for totals accumulators. storeState takes a checkpoint before a worker run, then
 * acceptChanges keeps the run's totals or restoreState rolls back to the checkpoint.
 */
public abstract class AbstractProcessAccumulator implements Serializable
{
    public static final String cvsRevision = "$Revision: 1.4 $";

    /**
     * Subclasses read and write this directly. It stays null when the no-argument constructor is
     * used.
     */
    protected Object[] args;

    static
    {
        Tracer.register(cvsRevision);
    }

    /**
     * Default constructor
     */
    public AbstractProcessAccumulator()
    {
    }

    /**
     * Constructor
     * @param args the initial state to set
     */
    public AbstractProcessAccumulator(Object[] args)
    {
        // Shallow copy: later changes to the caller's array do not affect this one, but the
        // elements are shared. A null args throws NullPointerException.
        this.args = args.clone();
    }

    /**
     * Accumulates data from a worker run
     * @param totals
     */
    public abstract void accumulateTotals(Object[] totals);

    /**
     * Add an accumulator for merging (multiple level aggregation)
     * @param processAccumulator An accumulator containing totals
     */
    public abstract void addAccumulatorForMerging(AbstractProcessAccumulator processAccumulator);

    /**
     * Gets the totals for this accumulators current worker run
     * @return Data for this worker run
     */
    public abstract Object[] getProcessWorkerTotals();

    /**
     * Gets the total relevant to all accumulates added for merging (merges child accumulators, must call
     * <code>addAccumulatorForMerging</code> first)
     * @return The accumulated totals
     */
    public abstract Object[] getMergedTotals();

    /**
     * Accumlates all of the data from the added accumulators and also this one
     * @param initialState The initial state to be accumulated before merging all the added accumulators
     */
    public abstract void mergeAccumulatedTotals(Object[] initialState);

    /**
     * Stores a transient (copy) of the state
     */
    public abstract void storeState();

    /**
     * Restores the state back to when it was stored
     */
    public abstract void restoreState();

    /**
     * Accepts any changes that have been made since the state was stored
     */
    public abstract void acceptChanges();

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        final StringBuilder objectAsString = new StringBuilder();

        objectAsString.append("AbstractProcessAccumulator ( ");

        // Arrays.toString prints "null" when args was never set.
        objectAsString.append("args: ").append(Arrays.toString(args)).append(", ");
        objectAsString.append(" )");

        return objectAsString.toString();
    }
}
