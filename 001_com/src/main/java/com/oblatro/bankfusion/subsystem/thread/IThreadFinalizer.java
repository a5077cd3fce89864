package com.oblatro.bankfusion.subsystem.thread;

/**
 * Cleans up what a thread of the runtime leaves behind (for instance the persistence sessions it
 * opened) once its work has ended. {@link BFThreadFactory} calls it at the end of every thread it
 * creates.
 */
public interface IThreadFinalizer {

    /**
     * Releases the resources held for the thread.
     * 
     * @param threadID
     *            the id ({@link Thread#getId()}) of the thread whose work has ended
     */
    public void performThreadCleanup(long threadID);
}
