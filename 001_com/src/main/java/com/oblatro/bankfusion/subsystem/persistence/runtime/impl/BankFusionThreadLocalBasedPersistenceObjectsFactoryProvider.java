package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactoryProvider;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

/**
 * Provides access to Persistence factory that is put into BankFusionThreadLocal.
 * Anyone using this will need to check that the factory returned is not null.
 *
 */
public class BankFusionThreadLocalBasedPersistenceObjectsFactoryProvider
implements IPersistenceObjectsFactoryProvider{

/**
 * Looks the factory up on every call instead of caching it, so the result follows the calling
 * thread's current state and may be null.
 */
public IPersistenceObjectsFactory getPersistenceFactory()
{
	IPersistenceObjectsFactory factory = com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal.getPersistanceFactory();
	
	return factory;
}


}
