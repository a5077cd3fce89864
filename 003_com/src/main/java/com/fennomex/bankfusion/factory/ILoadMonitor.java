package com.fennomex.bankfusion.factory;

/**
 * Tells how loaded the JVM is, so that caches can shrink before memory runs out.
 */
public interface ILoadMonitor {

    /**
     * @return the load level, from 0 (memory almost exhausted) to 4 (no pressure); a lower level
     *         means less free memory
     */
    int getLoadLevel();
}
