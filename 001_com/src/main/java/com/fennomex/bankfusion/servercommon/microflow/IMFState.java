package com.fennomex.bankfusion.servercommon.microflow;

/**
 * Adds nothing; callers can type against this package's name for the subsystem state.
 */
public interface IMFState extends com.oblatro.bankfusion.subsystem.microflow.IMFState {
    // interface does not explicitly redeclare members of the extended interface
}
