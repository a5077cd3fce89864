package com.fennomex.bankfusion.servercommon.microflow;

/**
 * Interface for a factory class for creating helper classes providing common functionalities needed to execute a MicroFlow.
 */
public interface IMicroflowHelperFactory extends com.oblatro.bankfusion.subsystem.microflow.IMicroflowHelperFactory {
    // interface does not explicitly redeclare members of the extended interface
}
