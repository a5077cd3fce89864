package com.oblatro.bankfusion.subsystem.thread;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Creates the threads of the runtime. A thread created here runs its work and then, whether the
 * work ended normally or with an exception, calls the thread finalizer set on the factory with
 * the id of the thread, so that the resources bound to the thread are released.
 */
public final class BFThreadFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(BFThreadFactory.class.getName());

    private static final BFThreadFactory INSTANCE = new BFThreadFactory();

    /**
     * Called at the end of every thread; none until the thread service sets it.
     */
    private volatile IThreadFinalizer threadFinalizer = null;

    private BFThreadFactory() {
    }

    /**
     * @return the factory of the runtime
     */
    public static BFThreadFactory getInstance() {
        return INSTANCE;
    }

    /**
     * @return the finalizer called at the end of each thread, or null
     */
    public IThreadFinalizer getThreadFinalizer() {
        return threadFinalizer;
    }

    /**
     * Sets the finalizer called at the end of each thread created from now on and of the threads
     * already created that have not yet ended.
     */
    public void setThreadFinalizer(IThreadFinalizer threadFinalizer) {
        this.threadFinalizer = threadFinalizer;
    }

    /**
     * Returns a new, not yet started thread, named by the JVM, that runs the given work.
     */
    public Thread getNewThread(Runnable runnable) {
        return new Thread(new FinalizingRunnable(runnable));
    }

    /**
     * Returns a new, not yet started thread with the given name that runs the given work.
     */
    public Thread getNewThread(Runnable runnable, String threadName) {
        return new Thread(new FinalizingRunnable(runnable), threadName);
    }

    /**
     * Runs the work of a thread and then the finalizer of the factory.
     */
    private final class FinalizingRunnable implements Runnable {

        private final Runnable work;

        private FinalizingRunnable(Runnable work) {
            this.work = work;
        }

        public void run() {
            try {
                work.run();
            } finally {
                final IThreadFinalizer finalizer = threadFinalizer;
                if (finalizer != null) {
                    try {
                        finalizer.performThreadCleanup(Thread.currentThread().getId());
                    } catch (RuntimeException e) {
                        LOG.error("Cleanup of thread " + Thread.currentThread().getName() + " failed", e);
                    }
                }
            }
        }
    }
}
