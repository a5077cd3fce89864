package com.oblatro.bankfusion.subsystem.thread.mbean.impl;

import com.oblatro.bankfusion.subsystem.thread.BFThreadFactory;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.oblatro.bankfusion.subsystem.thread.runtime.impl.ServerThreadFinalizer;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The thread service ("ThreadService" in service.xml). It hands out the threads of the runtime
 * through {@link BFThreadFactory} and counts them. On start it sets the
 * {@link ServerThreadFinalizer} on the factory, so that every thread closes the private
 * persistence factories it opened when its work ends.
 */
public class ThreadService extends AbstractService implements IBFThreadService, ThreadServiceMBean {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(ThreadService.class.getName());

    /**
     * Threads handed out and not yet given back.
     */
    private final AtomicInteger threadCount = new AtomicInteger(0);

    @Override
    protected String getServiceName() {
        return "ThreadService";
    }

    @Override
    public void start() {
        BFThreadFactory.getInstance().setThreadFinalizer(new ServerThreadFinalizer());
        super.start();
    }

    public Thread getNewThread(Runnable runnable) {
        final Thread thread = BFThreadFactory.getInstance().getNewThread(runnable);
        countThread(thread);
        return thread;
    }

    public Thread getNewThread(Runnable runnable, String threadName) {
        final Thread thread = BFThreadFactory.getInstance().getNewThread(runnable, threadName);
        countThread(thread);
        return thread;
    }

    private void countThread(Thread thread) {
        final int count = threadCount.incrementAndGet();
        if (LOG.isDebugEnabled()) {
            LOG.debug("Thread " + thread.getName() + " handed out, threads in use: " + count);
        }
    }

    public void decrementThreadCount() {
        final int count = threadCount.decrementAndGet();
        if (LOG.isDebugEnabled()) {
            LOG.debug("Thread given back, threads in use: " + count);
        }
    }

    public int getThreadCount() {
        return threadCount.get();
    }
}
