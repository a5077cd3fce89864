package com.oblatro.bankfusion.subsystem.cache.runtime.impl;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.IOException;
import java.io.InputStream;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheException;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class has all methods to access the EHCache caches configured in
 * conf/cache/BFCacheConfig.xml.
 * 
 */

public class CacheStore {

    public static final String cvsRevision = "$Revision: 1.4 $";
    static {
        Tracer.register(cvsRevision);
    }

    protected static final transient Log logger = LogFactory.getLog(CacheStore.class.getName());

    private static CacheStore cacheStore = null;
    private CacheManager bfCacheManager = null;
    private Cache bfCacheInstance = null;
    private String cacheBucketName = null;

    private CacheStore() {
        startCache();
    }

    /**
     * Lazily creates the one shared CacheStore; synchronized so concurrent first calls cannot
     * build two instances or start the cache twice.
     */
    protected synchronized static CacheStore getInstance() {
        if (cacheStore == null) {
            cacheStore = new CacheStore();
        }
        return cacheStore;
    }

    /**
     * Cache Manager and Cache objects are singleton
     */
    protected void startCache() {
        // Runs only while no manager is held, so calling it again after stopCache reopens the
        // cache from the configuration file.
        if (bfCacheManager == null) {
            try {
                InputStream bfCacheInputStream = BankFusionResourceSupport
                        .getResourceLoader().getInputStreamResource(
                                "conf/cache/BFCacheConfig.xml");
                // Any failure in this block leaves bfCacheManager null, so every later cache
                // lookup yields null or the last cache fetched.
                try {
                    bfCacheManager = CacheManager.create(bfCacheInputStream);
                } finally {
                    bfCacheInputStream.close();
                }
            } catch (CacheException cacheException) {
                logger
                        .error("Cache Exception occurred while creating cache : "
                                + cacheException.getMessage());
            } catch (IOException ioException) {
                logger.error("Error occurred while closing the caching stream :"
                        + ioException.getMessage());
            } catch (Exception exception) {
                logger
                        .error("Exception occured during cache creation : "
                                + exception.getMessage());
                exception.printStackTrace();
            }
        }
    }

    /**
     * This method returns the instance of Cache object.
     * 
     * @return Cache object
     */
    protected Cache getCache() {
        Cache cache = bfCacheInstance;
        try {
            if (bfCacheManager != null) {
                // A lookup stores its result in the shared field, so when the manager is null this
                // returns the cache last fetched by either getCache variant, or null after
                // stopCache.
                cache = bfCacheManager.getCache(getCacheBucketName());
                bfCacheInstance = cache;
            }
        } catch (IllegalStateException e) {
            logger.error("Error occurred while accessing the Cache object.");
        }
        return cache;
    }

    /**
     * This method is used to get the number of cached instances
     * 
     * @return Integer The number of cached instances
     */
    protected int getCacheSize() {
        // Counts only keys whose elements have not expired, so the size can be lower than the
        // number of puts.
        return getCache().getKeysWithExpiryCheck().size();
    }

    /**
     * This method returns the cached object
     * 
     * @return The cached object
     */
    protected CacheObject getCacheObject(String key) {
        Cache cache = getCache();
        CacheObject value = null;
        if (cache != null) {
            Element cacheElement = cache.get(key);
            if (cacheElement != null) {
                // Values in these buckets must be CacheObject instances; anything else put
                // directly into the cache fails on this cast.
                value = (CacheObject) cacheElement.getValue();
            }
        }
        return value;
    }

    /**
     * This method inserts the object into the Cache.
     */
    protected void putCacheObject(String key, CacheObject value) {
        Cache cache = getCache();
        if (cache != null) {
            Element cacheElement = new Element(key, value);
            cache.put(cacheElement);
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("Cache object is not present.");
            }
        }
    }

    /**
     * When the caching service is stopped, the Singleton object of Cache is
     * nullified. At any point of time, if the caching needs to be stopped,
     * calling this method is recommended.
     * 
     */
    protected void stopCache() {
        // Clearing both fields lets startCache build a new manager on the next start.
        bfCacheManager.shutdown();
        bfCacheManager = null;
        bfCacheInstance = null;

    }

    /**
     * This method removes the object from the cache.
     * 
     * @param key -
     *            The key of the element
     */
    public void removeCacheObject(String key) {
        getCache().remove(key);
    }

    /**
     * This method removes all elements in the cache
     */
    public void cacheClean() {
        getCache().removeAll();
    }

    /**
     * This method is used to set the bucket name.
     * 
     * @param cacheBucketName
     */
    public void setCacheBucketName(String cacheBucketName) {
        // The bucket name is held on the singleton, so setting it changes the bucket used by every
        // caller of the methods that take no bucket name.
        this.cacheBucketName = cacheBucketName;
    }

    /**
     * This method is used to get the bucket name, falling back to the
     * non-replicated cache when none is set.
     * 
     * @return
     */
    public String getCacheBucketName() {
        // Null and the empty string both fall back to "bfNonReplicationCache".
        if (cacheBucketName == null || "".equals(cacheBucketName)) {
            return "bfNonReplicationCache";
        }
        return cacheBucketName;
    }

    /**
     * This method returns the instance of Cache object.
     * 
     * @return Cache object
     */
    public Cache getCache(String cacheBucketName) {
        Cache cache = bfCacheInstance;
        try {
            if (bfCacheManager != null) {
                // Overwrites the same field the no-argument getCache uses.
                cache = bfCacheManager.getCache(cacheBucketName);
                bfCacheInstance = cache;
            }
        } catch (IllegalStateException e) {
            logger.error("Error occurred while accessing the Cache object.");
        }
        return cache;
    }

    /**
     * This method is used to get the number of cached instances
     * 
     * @return Integer The number of cached instances
     */
    public int getCacheSize(String cacheBucketName) {
        return getCache(cacheBucketName).getKeysWithExpiryCheck().size();
    }

    /**
     * This method returns the cached object
     * 
     * @return The cached object
     */
    public CacheObject getCacheObject(String cacheBucketName, String key) {
        Cache cache = getCache(cacheBucketName);
        CacheObject value = null;
        if (cache != null) {
            Element cacheElement = cache.get(key);
            if (cacheElement != null) {
                value = (CacheObject) cacheElement.getValue();
            }
        }
        return value;
    }

    /**
     * This method inserts the object into the Cache.
     */
    public void putCacheObject(String cacheBucketName, String key,
            CacheObject value) {
        Cache cache = getCache(cacheBucketName);
        if (cache != null) {
            Element cacheElement = new Element(key, value);
            cache.put(cacheElement);
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("Cache object is not present.");
            }
        }
    }

    /**
     * This method removes the object from the cache.
     * 
     * @param key -
     *            The key of the element
     */
    public void removeCacheObject(String cacheBucketName, String key) {
        getCache(cacheBucketName).remove(key);
    }

    /**
     * This method removes all elements in the cache
     */
    public void cacheClean(String cacheBucketName) {
        getCache(cacheBucketName).removeAll();
    }

    /**
     * This Method returns the cache Names.
     * 
     * @return s[] - the string array of cache Names
     */
    public String[] getAllCacheNames() {
        try {
            return bfCacheManager.getCacheNames();
        } catch (IllegalStateException e) {
            logger.error("Error occurred while accessing the Cache object.");
        }
        // Null is returned when the manager reports an illegal state.
        return null;

    }

}
