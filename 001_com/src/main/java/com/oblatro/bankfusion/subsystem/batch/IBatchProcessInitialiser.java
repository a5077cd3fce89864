package com.oblatro.bankfusion.subsystem.batch;

import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;

/**
 *         <p/>
 *         A secondary task based on a {@link Runnable} that initialises a batch. A parent thread ID is set before the initialiser runs.
 */
public interface IBatchProcessInitialiser extends Runnable {
    /**
     * Run the initialiser
     */
    public void run();

    /**
     * @param threadId
     *            the parentThreadId to set
     */
    public void setParentThreadId(long threadId);

    /**
     * Initialise
     * 
     * @param context
     * @param userid
     * @param terminateOnError
     * @param propertyLoader
     */
    public void initialise(AbstractFatomContext context, String userid, boolean[] terminateOnError,
            com.fennomex.bankfusion.batch.process.properties.IBatchPropertyLoader propertyLoader);

    /**
     * Redeclaring toString adds no obligation, because every class already inherits one from
     * Object.
     */
    public String toString();

}
