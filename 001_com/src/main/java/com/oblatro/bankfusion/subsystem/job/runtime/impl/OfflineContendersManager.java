/*
 * Keeps one OfflineContenders per contention context in a static map shared by every instance,
 * creating it on the first add for that context and handing each later batch of job clubs to it.
 * Both add and getNumberOfProcessorsRequired lock on the class object, so a create-and-add cannot
 * interleave with the summing pass. The total number of processors required is the sum of the
 * queued club counts of all contenders.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.concurrent.api.IBFContentionContext;
import com.oblatro.bankfusion.subsystem.job.IBFJobClubs;
import com.oblatro.bankfusion.subsystem.job.IOfflineContenders;
import com.oblatro.bankfusion.subsystem.job.IOfflineContendersManager;
import com.oblatro.bankfusion.subsystem.job.IProcessorsMonitor;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * This is a list of OfflineContenders against each bfContentionContext
 */

public class OfflineContendersManager implements IOfflineContendersManager {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private static final transient Log logger = LogFactory
                        .getLog(OfflineContendersManager.class.getName());

    /**
     * Static, so all managers share it; keys are matched through the contention context's equals
     * and hashCode.
     */
    private static Map<IBFContentionContext, IOfflineContenders> map = new HashMap<IBFContentionContext, IOfflineContenders>();
    
    /*
     * This should only be used for unit testing.
     */
    protected void setMap(Map<IBFContentionContext, IOfflineContenders> map) {
        logger.debug("This should only have been logged in a unit-test!");
        // Replaces the static map for every instance, not just this one.
        OfflineContendersManager.map = map;
    }

    public static Map<IBFContentionContext, IOfflineContenders> getMap() {
        return map;
    }

    /**
     * Adds the contenders to the list. Creates a new OfflineContenders if none exists.
     * 
     * @param bfJobClubs
     * @param bfContentionContext
     * @param offlineProcessorsMonitor
     */
    public void add(IBFJobClubs bfJobClubs, 
                    IBFContentionContext bfContentionContext,
                    IProcessorsMonitor offlineProcessorsMonitor) {
        
        // Locking on the class makes the containsKey check and the put atomic, so two threads
        // adding for the same new context cannot create two contenders. The contender's own add
        // also runs under this lock.
        synchronized (OfflineContendersManager.class) {
        // The monitor argument is used only when the contender is created; for a context already
        // in the map, it is ignored.
        if(!getMap().containsKey(bfContentionContext)){
            //Create a new offlineContendersObject
            getMap().put(bfContentionContext, 
                              new OfflineContenders(bfContentionContext, offlineProcessorsMonitor));
        }
        IOfflineContenders offlineContenders = getMap().get(bfContentionContext);
        //Add the bfJobClubs to the offlineContenders        
        offlineContenders.add(bfJobClubs);
        }
    }
    

    /**
     * {@inheritDoc}
     */
    public int getNumberOfProcessorsRequired() {
        synchronized (OfflineContendersManager.class) {
        Iterator<IOfflineContenders> iterator = getMap().values().iterator();
        IOfflineContenders offlineContenders = null;
        // For example, two contexts with 3 and 2 queued clubs give a total of 5.
        int numberOfJobsInMemory = 0;
        while(iterator.hasNext()){
            offlineContenders = iterator.next();
            numberOfJobsInMemory += offlineContenders.getNumberOfProcessorsRequired();
        }        
        return numberOfJobsInMemory;
        }
    }

}
