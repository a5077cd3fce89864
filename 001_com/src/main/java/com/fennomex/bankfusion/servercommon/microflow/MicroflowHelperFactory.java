package com.fennomex.bankfusion.servercommon.microflow;

/**
 * A factory class for creating helper classes providing common functionalities needed to execute a MicroFlow.
 * 
 * 
 */
public class MicroflowHelperFactory extends com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MicroflowHelperFactory {

}
