package com.fennomex.bankfusion.servercommon.microflow;

/**
 * Adds nothing; lets callers type against this package's name for the subsystem interface.
 */
public interface IMFAutoContinueExecuter extends
        com.oblatro.bankfusion.subsystem.microflow.IMFAutoContinueExecuter {
    // interface does not explicitly redeclare members of the extended interface
}
