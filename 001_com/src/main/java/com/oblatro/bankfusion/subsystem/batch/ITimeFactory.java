package com.oblatro.bankfusion.subsystem.batch;

/**
 * Source of the current time, so the clock used by callers can be replaced.
 */
public interface ITimeFactory {
    /**
     * Gets the current time in milliseconds.
     *
     * @return the current time in milliseconds.
     */
    long getTimeInMillis();
}
