package com.fennomex.bankfusion.servercommon.microflow;

/**
 * Interface for MicroflowParker to park an execution of a MicroFlow.
 */
public interface IMicroflowParker extends com.oblatro.bankfusion.subsystem.microflow.IMicroflowParker {
}
