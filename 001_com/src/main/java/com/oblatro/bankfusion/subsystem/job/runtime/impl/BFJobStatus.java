package com.oblatro.bankfusion.subsystem.job.runtime.impl;

/**
 * 
 * BFJobStatus is used to represent the status of a job
 * 
 */
public enum BFJobStatus {
    /**
     * SUCCESS pairs with a process result as output, FAIL with the Throwable.
     */
    SUCCESS,
    FAIL;
}
