package com.fennomex.bankfusion.servercommon.core;

/**
* Thread-local holder of the per-thread persistence state,
* inherited from the subsystem implementation.
*/
public class BankFusionThreadLocal extends com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal{

}
