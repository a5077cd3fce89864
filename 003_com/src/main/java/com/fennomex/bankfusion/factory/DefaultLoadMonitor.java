package com.fennomex.bankfusion.factory;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * The load monitor used when none is set: it measures the heap that the JVM can still use, free
 * memory plus the part of the maximum heap not yet taken, against the maximum heap.
 */
public class DefaultLoadMonitor implements ILoadMonitor {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public DefaultLoadMonitor() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.factory.ILoadMonitor#getLoadLevel()
     */
    public int getLoadLevel() {
        Runtime runtime = Runtime.getRuntime();
        long maxMem = runtime.maxMemory();
        long usedMem = runtime.totalMemory() - runtime.freeMemory();
        double available = (double) (maxMem - usedMem) / maxMem;
        if (available < .05) {
            return 0;
        }
        if (available < .1) {
            return 1;
        }
        if (available < .2) {
            return 2;
        }
        if (available < .25) {
            return 3;
        }
        return 4;
    }
}
