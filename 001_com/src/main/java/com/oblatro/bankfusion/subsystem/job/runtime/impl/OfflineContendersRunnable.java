/*
 * Runs on the contender thread started by OfflineContenders.add and loops while that contender's
 * club queue has entries, stopping early once stopExecuting has been called. Each pass picks an
 * executor from a static map shared by all runnables. Contexts whose name starts with "S:" share
 * one secondary-level pool, and every other context gets its own pool. It then blocks until a
 * processor and a pool thread are free, and hands the executor to OfflineContenders.execute, which
 * submits the queued clubs.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.concurrent.api.IBFContentionContext;
import com.oblatro.bankfusion.subsystem.job.IBFJobClub;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Drains the job club queue of an OfflineContenders, using one executor per contention context
 * and a shared executor for secondary level jobs.
 */

public class OfflineContendersRunnable implements Runnable{
    
    /**
     * Read and written only inside synchronized methods, so a stop requested from the thread
     * calling add becomes visible to the running thread.
     */
    private boolean latch = false;
    
    private final OfflineContenders offlineContenders;
    
    /**
     * Created lazily under its own lock in execute; every executor put here is a
     * ThreadPoolExecutor.
     */
    private static Map<IBFContentionContext, ExecutorService> execMap = new HashMap<IBFContentionContext, ExecutorService>();

    private static BFContentionContext secConCtx = null;
    
    static {
        // Built once at class load; it serves only as the map key and the thread limit (50) for
        // all secondary-level jobs.
        secConCtx = new BFContentionContext();
        secConCtx.setContext("SecondaryLevelJobContentionContext");
        secConCtx.setId("SecondaryLevelJobContentionContext");
        secConCtx.setMaximumNumberOfThreads(50);
    }

    
    public OfflineContendersRunnable(OfflineContenders contender) {
        offlineContenders = contender;
    }
    
    public synchronized void stopExecuting(){
        latch = true;
    }
    
    public synchronized boolean shouldStopExecuting(){
        return latch;
    }
    
    public void run() {
        this.execute(offlineContenders.getJobClubQueue());
    }    
    
    private void execute(Queue<IBFJobClub> jobClubQueue){
        while(!jobClubQueue.isEmpty()){
            // The stop flag is checked only between passes; a pass already inside
            // OfflineContenders.execute keeps going until that call returns.
            if(this.shouldStopExecuting()){
                return;
            }                
            IBFContentionContext contentionCtx = this.offlineContenders.getBfContentionContext();
            String conCtx = contentionCtx.getContext();
            ExecutorService exec = null;
            boolean isSecondLevelJob = false;
            
            synchronized(execMap){
                //Set the secondLevelJobContentionContext object accordingly.
                if(conCtx.startsWith("S:")){
                    isSecondLevelJob = true;
                    exec = execMap.get(secConCtx);
                }
                else
                {
                	exec = execMap.get(contentionCtx);               	                                    
                }
                
                //Since we are already inside the synchronized block, lets create the executor.
                if(exec == null){                    
                    if(isSecondLevelJob){
                        // Core size 1, maximum taken from the context, and a SynchronousQueue that
                        // hands tasks straight to threads. Once the maximum number of threads is
                        // busy, a submit is rejected, and OfflineContenders re-queues the club.
                        // Extra idle threads end after 60 ms.
                        exec = new ThreadPoolExecutor(1, secConCtx.getMaximumNumberOfThreads(), 60L, TimeUnit.MILLISECONDS,
                                new SynchronousQueue<Runnable>());
                        execMap.put(secConCtx, exec);
                    }
                    else{
                        exec = new ThreadPoolExecutor(1, contentionCtx.getMaximumNumberOfThreads(),
                                        60L, TimeUnit.MILLISECONDS,
                                        new SynchronousQueue<Runnable>());
                        execMap.put(contentionCtx, exec); 
                    }
                }
            }

            // The cast holds because every executor in execMap is created above as a
            // ThreadPoolExecutor.
            this.offlineContenders.waitTillProcessorAvailable((ThreadPoolExecutor)exec);
            
            //we are here which means there is enough processor and thread
            this.offlineContenders.execute(exec);
        }
    }
}
