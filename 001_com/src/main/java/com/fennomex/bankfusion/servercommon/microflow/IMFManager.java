package com.fennomex.bankfusion.servercommon.microflow;

/**
 * Adds nothing; callers can type against this package's name for the subsystem manager.
 */
public interface IMFManager extends com.oblatro.bankfusion.subsystem.microflow.IMFManager {
    // interface does not explicitly redeclare members of the extended interface
}
