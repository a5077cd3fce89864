/*
 * Shared cache constants: a config file path, an ID/type separator and three cache names, one of
 * which matches the bfNonReplicationCache literal.
 */
package com.oblatro.bankfusion.subsystem.cache.runtime.constant;

public class CacheConstants 
{
    public static final String BFCACHE_CONFIG_LOCATION = "conf/cache/BFCacheConfig.xml";
    public static final String IDTYPESEPERATOR = "_-_";
    public static final String BFNONREPLICATION_CACHE_NAME = "bfNonReplicationCache";
    public static final String BF_CACHE_NAME = "BFcache";
    public static final String UK_CACHE_NAME = "UKcache";
}
