/*
 * Contract for a cache helper: getStaticInstance yields a helper of this type, and cacheGet looks
 * up an object by key type and key for a given environment.
 */
package com.oblatro.bankfusion.subsystem.cache;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public interface ICacheFactoryHelper {

    public ICacheFactoryHelper getStaticInstance();

    public Object cacheGet(String keyType, String cachedKey, BankFusionEnvironment env);

}
