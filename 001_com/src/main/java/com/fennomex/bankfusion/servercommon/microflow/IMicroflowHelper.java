package com.fennomex.bankfusion.servercommon.microflow;

/**
 * Interface for a helper class providing common functionality needed to execute a MicroFlow.
 */
public interface IMicroflowHelper extends com.oblatro.bankfusion.subsystem.microflow.IMicroflowHelper {
    // interface does not explicitly redeclare members of the extended interface
}
