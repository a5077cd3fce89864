/*
 * Runnable group of internal persistable jobs: jobs are added and listed, and the club runs on a
 * given thread or executor service with a listener and object locator.
 */
package com.oblatro.bankfusion.subsystem.job;

import com.fennomex.bankfusion.servercommon.core.ObjectLocator;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public interface IBFJobClub extends Runnable {
    public void add(IInternalPersistableJob job);
    public List<IInternalPersistableJob> getJobs();
    
    public void execute(Thread thread, IBFJobClubListener listener, ObjectLocator objectLocator);
    /**
     * Executor-service form of execute, which returns a Future where the thread form returns
     * nothing.
     */
    public Future execute(ExecutorService executor, IBFJobClubListener listener, ObjectLocator objectLocator);
}
