package com.oblatro.bankfusion.subsystem.thread;

/**
 * The service that hands out the threads the runtime runs its background work on (scheduler,
 * batch, job and notification threads). It is registered with the service manager under the name
 * "ThreadService". Every thread it gives runs the thread finalizer of the runtime when its work
 * ends, and is counted by the service until {@link #decrementThreadCount()} is called.
 */
public interface IBFThreadService {

    /**
     * Returns a new, not yet started thread that runs the given work.
     * 
     * @param runnable
     *            the work of the thread
     * @return the thread; the caller starts it
     */
    public Thread getNewThread(Runnable runnable);

    /**
     * Returns a new, not yet started thread with the given name that runs the given work.
     * 
     * @param runnable
     *            the work of the thread
     * @param threadName
     *            the name of the thread
     * @return the thread; the caller starts it
     */
    public Thread getNewThread(Runnable runnable, String threadName);

    /**
     * Takes one thread off the count of the threads in use, when one of them has ended its work.
     */
    public void decrementThreadCount();
}
