/*
 * Three priority levels a job can carry, listed from highest to lowest.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

/**
 * Job priority
 * 
 */
public enum BFJobPriority {
    HIGH,
    MEDIUM,
    LOW;
}
