/*
 * Keeps one QueuedExecutor per primary ID inside a single shared instance, created on first use.
 * Each executor drains its own bounded queue, whose capacity comes from the router configuration,
 * or 30 if reading it fails. getQueuedExecutor creates a holder on demand. cleanup removes holders
 * with empty queues, but only once their count exceeds the configured executor buffer. Both lock
 * the same table, so creating and removing never interleave.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import EDU.oswego.cs.dl.util.concurrent.BoundedLinkedQueue;
import EDU.oswego.cs.dl.util.concurrent.QueuedExecutor;

import com.oblatro.bankfusion.subsystem.postingengine.ISequentialPostingRouter;
import com.oblatro.bankfusion.subsystem.postingengine.runtime.config.RouterConfigurationManager;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class implements account level queue support
 */
public class SequentialPostingRouter implements ISequentialPostingRouter {
    
    public static final String cvsRevision  = "$Revision: 1.11 $";
    static {
        Tracer.register(cvsRevision);
    }

    private static SequentialPostingRouter seqPostingRouter = null;
    /**
     * Maps primary ID to QueueHolder; Hashtable rejects null keys, so a null primary ID throws
     * NullPointerException.
     */
    private Hashtable queuedExecutors = null;
    
    /**
     * Constructor for SequentialPostingRouter.
     */
    private SequentialPostingRouter() {
        super();
        this.queuedExecutors = new Hashtable(); //We need to make one more level of configuration
        																			//to specify the size of this hashtable
    }
    
    /**
     * @return the shared instance, created on first use
     */
    public synchronized static SequentialPostingRouter getInstance(){
        // The static lock ensures only one instance is ever created, even with concurrent first
        // calls.
        if(seqPostingRouter == null)
        	seqPostingRouter = new SequentialPostingRouter();
        return seqPostingRouter;
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.postingengine.ISequentialPostingRouter#getQueuedExecutor(java.lang.String)
     */
    public QueuedExecutor getQueuedExecutor(String primaryID) {
        QueuedExecutor qe = null;
        // Holding the table lock across the get and the put means two threads asking for the same
        // ID receive the same executor.
        synchronized(queuedExecutors){
        QueueHolder qh = (QueueHolder)queuedExecutors.get(primaryID);
        if(qh == null){
            qh = new QueueHolder();
            queuedExecutors.put(primaryID,qh);
        }
        qe =  qh.queuedExecutor;
        }
        return qe;
           
    }

    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.postingengine.ISequentialPostingRouter#cleanup()
     */
    public void cleanup() {
        synchronized(queuedExecutors){
        try {
            // With a buffer of 100, nothing happens at 100 holders; at 101 every holder with an
            // empty queue is removed.
            if(queuedExecutors.size() > (RouterConfigurationManager.getInstance().getRc().getSeqRouterCongfig().getExecutorBuffer())){
               // Keys are collected first and removed afterwards, so the table is not changed
               // while it is being enumerated.
               ArrayList removeableKeys = new ArrayList(queuedExecutors.size());
               Enumeration en = queuedExecutors.keys();
               Object key = null;
               while(en.hasMoreElements()){
                   key = en.nextElement();
                   if(((QueueHolder)queuedExecutors.get(key)).queue.isEmpty()){
                       removeableKeys.add(key);   
                   } 
               }
               Iterator itr =  removeableKeys.iterator();
               QueuedExecutor qe = null;
               while(itr.hasNext()){
                   key = itr.next();
                   qe = ((QueueHolder)queuedExecutors.remove(key)).queuedExecutor;
                   // Tasks already queued still run; a later request for the same ID builds a new
                   // holder and executor.
                   qe.shutdownAfterProcessingCurrentlyQueuedTasks();
               }
            }
        } catch (BankFusionException e1) {
            // If the configuration cannot be read, the trace is printed and no holders are
            // removed.
            e1.printStackTrace();
        }
        }
    }

    /**
     * Pairs the executor with its queue so cleanup can test the queue for emptiness.
     */
    private class QueueHolder{
        QueuedExecutor queuedExecutor = null;
        BoundedLinkedQueue queue = null;
    	QueueHolder(){
    	    try {
                queue = new BoundedLinkedQueue(RouterConfigurationManager.getInstance().getRc().getSeqRouterCongfig().getMaxQueueSize());
            } catch (BankFusionException e) {
                e.printStackTrace();
            }
            // The queue is still null only when reading the configured size threw.
            if(queue == null){
              queue = new BoundedLinkedQueue(30);
            }
            
            // Tasks for this primary ID run one at a time in queue order; with a bounded queue,
            // adding a task waits while the queue is full.
            queuedExecutor = new QueuedExecutor(queue);
    	}
    }
}
