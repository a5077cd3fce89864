/*
 * Acts as a batch DAO command that copies the stored accumulators of one batch group into a list
 * the caller supplies. executeCommand fetches them from the given DAO by group ID and appends each
 * non-null one, so the caller reads the outcome from its own list.
 */
package com.oblatro.bankfusion.subsystem.batch.runtime.impl;

import com.oblatro.bankfusion.subsystem.batch.BatchDaoStrategyFactory;
import com.oblatro.bankfusion.subsystem.batch.IBatchDaoCommand;
import com.oblatro.bankfusion.subsystem.batch.IBatchInformation;
import com.oblatro.bankfusion.subsystem.batch.IBatchJobDataDao;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AccumulationCommand implements IBatchDaoCommand
{
    private final static transient Log logger = LogFactory.getLog(AccumulationCommand.class.getName());
    final IBatchInformation batchInfo;
    final static BatchDaoStrategyFactory STRATEGY_FACTORY =  new BatchDaoStrategyFactory();
    List<com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator> results;
    
   /**
    * Constructor 
    */
    public AccumulationCommand(final IBatchInformation batchInfo,
            final List<com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator> accumulators)
    {
        this.batchInfo = batchInfo;
        // Holds the caller's list itself, not a copy, so the additions made in executeCommand
        // reach the caller.
        results = accumulators;
    }
    /**
     * Executes the command: collects the non-null accumulators of the batch into the result list
     */
    public boolean executeCommand(final IBatchJobDataDao batchProcessDao)
    {
        final Iterator<com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator> iter = batchProcessDao.getAccumulators(batchInfo.getGroupId());
        for(; iter.hasNext();)
            {
                final com.fennomex.bankfusion.batch.process.AbstractProcessAccumulator accumulator = iter.next();
                // Null entries from the iterator are skipped.
                if(accumulator != null)
                {
                    results.add(accumulator);
                }
            }

        // Returns true whatever was found, even when the group has no accumulators.
        return true;
    } 
}
