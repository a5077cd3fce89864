/*
 * Stores objects in a shared cache store under one string key built from an ID, the separator
 * "_-_" and a type, so a single flat key space holds many kinds of object. Get, put and remove
 * calls build that key from their arguments, while type-wide operations (eviction, subsets,
 * per-type summaries) walk the store's key list and match on the separator and type. Calls without
 * a bucket name act on the store's default cache, and overloads that take one act on that named
 * cache. The char overloads build the same key as a one-character String type. One static enabled
 * flag, shared by every caller of the singleton, gates every public method except getInstance,
 * enableCaching and disableCaching: while it is false, reads return null, zero or empty values and
 * writes do nothing.
 */
package com.oblatro.bankfusion.subsystem.cache.runtime.impl;

import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.utils.Tracer;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Singleton: the private constructor and the eagerly built instance make getInstance the only way
 * in, and the state that matters (the store reference and the enabled flag) is static.
 */
public final class SimpleCacheFactoryImpl {

    /**
     * CVS Revision String
     * 
     */
    public static final String CVS_REVISION = "$Revision: 1.10.12.1 $"; //$NON-NLS-1$

    static {
        // Static initializers run in textual order, so the revision string is registered with
        // Tracer before the instance below is built.
        Tracer.register(CVS_REVISION);
    }

    /**
     * Most log calls below are guarded by an isWarnEnabled or isDebugEnabled check, so their
     * messages are only built when that level is on.
     */
    private static final transient Log LOG = LogFactory.getLog(SimpleCacheFactoryImpl.class.getName());

    /**
     * Taken once at class load, this reference is how every method reaches the underlying caches,
     * so all callers of the singleton share one store.
     */
    private static CacheStore cacheStore = CacheStore.getInstance();

    private static SimpleCacheFactoryImpl instance = new SimpleCacheFactoryImpl();

    /**
     * Volatile, so a change made by enableCaching or disableCaching on one thread is seen by the
     * check at the start of each method on other threads.
     */
    private static volatile boolean enabled = true;

    /**
     * Joins an ID and a type into one store key: ID "ACC1" with type "ACC" becomes "ACC1_-_ACC".
     * Type-wide methods find entries by this suffix, so the type part decides which entries they
     * touch.
     */
    private static final String IDTYPESEPERATOR = "_-_"; //$NON-NLS-1$

    /**
     * Warning text shared by the blank-type checks, and logged on its own when a type-only call
     * gets a blank type.
     */
    private static final String MSG = " -- Type cannot be empty String or Null"; //$NON-NLS-1$

    private static final String ID_STR = ", ID :"; //$NON-NLS-1$

    /**
     * Filled on the first enabled getAllCacheNames call and kept from then on.
     */
    List<String> cacheNamesList = null;

    private SimpleCacheFactoryImpl() {

    }

    public static SimpleCacheFactoryImpl getInstance() {
        return instance;
    }

    /**
     * Both ID and type must be non-blank after trim, or else a warning is logged and null is
     * returned without touching the store. The lookup uses the untrimmed ID, so " A" and "A" are
     * different entries.
     */
    public Object cacheGet(String key, String type) {
        Object bankFusionObject = null;
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return null;
        }
        // if the key is null or blank return null
        if (key == null || key.trim().length() == 0) {
            if (LOG.isWarnEnabled()) {
                LOG.warn(" Cannot get cache for ID: Null or Empty ID"); //$NON-NLS-1$
            }
            return null;
        }
        // if the type is null or blank return null
        else if (type == null || type.trim().length() == 0) {
            if (LOG.isWarnEnabled()) {
                LOG.warn(" Cannot get Cache ID :" + key + MSG); //$NON-NLS-1$
            }
            return null;
        }

        // Example: key "ACC1" with type "ACC" looks up "ACC1_-_ACC" in the default cache.
        CacheObject cobj = cacheStore.getCacheObject(key + IDTYPESEPERATOR + type);
        if (cobj != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder("Found in Cache ").append(type).append(ID_STR).append(key).toString()); //$NON-NLS-1$
            }
            bankFusionObject = cobj.getObject();
            return bankFusionObject;
        }
        else {
            if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder("Not Found in Cache ").append(type).append(ID_STR).append(key).toString()); //$NON-NLS-1$
            }
            // cobj is null on this branch, so a miss returns null, and a stored null object also
            // comes back as null, so callers cannot tell the two apart.
            return cobj;
        }
    }

    /**
     * Applies the same blank checks as cacheGet and skips the write after a warning. The object is
     * wrapped in a new CacheObject under key + "_-_" + type, so a later put with the same ID and
     * type targets the same store key.
     */
    public void cachePut(String key, String type, Object obj) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        // if the key is null or blank return nothing
        if (key == null || key.trim().length() == 0) {
            if (LOG.isWarnEnabled()) {
                LOG.warn(" Cannot cache Null or Empty ID"); //$NON-NLS-1$
            }
            return;
        }
        // if the type is null or blank return nothing
        else if (type == null || type.trim().length() == 0) {
            if (LOG.isWarnEnabled()) {
                LOG.warn(" Cannot cache ID :" + key + MSG); //$NON-NLS-1$
            }
            return;
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("Caching ID :").append(key).append(" TYPE ").append(type).toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }

        cacheStore.putCacheObject(key + IDTYPESEPERATOR + type, new CacheObject(obj));
    }

    /**
     * Walks the default cache's key list and removes each key that ends in "_-_" + type. Because
     * the whole suffix must match, type "C" removes "A_-_C" but leaves "A_-_BC".
     */
    public void evictItemsByType(String type) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        if (type == null || type.trim().length() == 0) {
            if (LOG.isWarnEnabled()) {
                LOG.warn(MSG);
            }
            return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("Removing items of type").append(type).append(" from cache").toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        List<String> cacheKeys = cacheStore.getCache().getKeysWithExpiryCheck();
        // A null list means there is nothing to scan, and null entries inside the list are
        // skipped.
        if (cacheKeys != null) {
            for (String cacheKey : cacheKeys) {
                if (cacheKey != null) {
                    removeIdTypeSeparator(cacheKey, type);
                }
            }
        }
    }

    /**
     * Works like the overload above but reads and removes keys in the named bucket. The bucket
     * name is not checked for blank here.
     */
    public void evictItemsByType(String cacheBucketName, String type) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        if (type == null || type.trim().length() == 0) {
            if (LOG.isWarnEnabled()) {
                LOG.warn(MSG);
            }
            return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("Removing items of type").append(type).append(" from cache").toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        List<String> cacheKeys = cacheStore.getCache(cacheBucketName).getKeysWithExpiryCheck();
        if (cacheKeys != null) {
            for (String cacheKey : cacheKeys) {
                if (cacheKey != null) {
                    removeIdTypeSeparator(cacheKey, type, cacheBucketName);
                }
            }
        }
    }

    /**
     * Removes cacheKey from the named bucket only when it ends with the exact "_-_" + type suffix
     * and leaves other keys alone.
     */
    private void removeIdTypeSeparator(String cacheKey, String type, String cacheBucketName) {
        if (cacheKey.endsWith(IDTYPESEPERATOR + type)) {
            cacheStore.getCache(cacheBucketName).remove(cacheKey);
        }
    }

    /**
     * Default-cache twin of the method above, used by evictItemsByType(String).
     */
    private void removeIdTypeSeparator(String cacheKey, String type) {
        if (cacheKey.endsWith(IDTYPESEPERATOR + type)) {
            cacheStore.getCache().remove(cacheKey);
        }
    }

    /**
     * Removes the single entry that cachePut(key, type, obj) wrote to the default cache, after the
     * same blank-ID and blank-type checks.
     */
    public void cacheRemove(String key, String type) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        if (key == null || key.trim().length() == 0) {
            if (LOG.isWarnEnabled()) {
                LOG.warn(" Cannot remove item from cache where ID is Null or Empty"); //$NON-NLS-1$
            }
            return;
        }
        else if (type == null || type.trim().length() == 0) {
            if (LOG.isWarnEnabled()) {
                LOG.warn(" Cannot remove cache ID :" + key + MSG); //$NON-NLS-1$
            }
            return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("Removing ID from cache :").append(key).append(" type :").append(type).toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        cacheStore.getCache().remove(key + IDTYPESEPERATOR + type);
    }

    /**
     * Empties the default cache only while enabled. The size test skips removeAll when the store
     * reports no items.
     */
    public void cacheClean() {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Clearing Cache "); //$NON-NLS-1$
        }
        if (cacheStore.getCacheSize() != 0) {
            cacheStore.getCache().removeAll();
        }
    }

    /**
     * Order matters here. cacheClean returns at once when the flag is false, so it must run before
     * the flag is cleared. The flag is cleared before stopCache, so later calls return early
     * instead of reaching the stopped store.
     */
    public void disableCaching() {
        cacheClean();
        enabled = false;
        cacheStore.stopCache();
    }

    /**
     * The store is started before the flag is set, so no call can pass the enabled check before
     * startCache has been called.
     */
    public void enableCaching() {
        cacheStore.startCache();
        enabled = true;
    }

    /**
     * Returns 0 both when disabled and when the default cache is empty. The count comes from the
     * store's size, not from the key list.
     */
    public int getNumberOfItemsInCache() {
        int cacheSize = 0;
        if (!enabled) {
            return cacheSize;
        }
        return cacheStore.getCacheSize();
    }

    /**
     * Counts the default cache's entries per type and formats one fragment per type with
     * messageForm, where {0} is the type and {1} the count. Example: keys "A1_-_ACC", "A2_-_ACC"
     * and "B_-_X" with form "{0}={1};" give "ACC=2;" and "X=1;" joined in HashMap order, which is
     * not fixed. Returns "" when disabled or when there are no keys.
     */
    public String getCacheSummary(String messageForm) {
        if (!enabled) {
            return ""; //$NON-NLS-1$
        }
        String typeKey = null;
        int indexValue = 0;
        int startingIndex4Type = 0;
        HashMap map = new HashMap();
        Integer count = null;
        List<String> keys = cacheStore.getCache().getKeysWithExpiryCheck();
        for (String cacheKey : keys) {
            // lastIndexOf takes the text after the final separator as the type, so "A_-_B_-_T" is
            // counted under "T". A key with no separator is counted under its last character, so
            // "ABC" goes under "C".
            indexValue = cacheKey.lastIndexOf(IDTYPESEPERATOR);
            if (indexValue != -1) {
                startingIndex4Type = indexValue + IDTYPESEPERATOR.length();
                typeKey = cacheKey.substring(startingIndex4Type);
            }
            else {
                typeKey = cacheKey.substring(cacheKey.length() - 1);
            }
            // The first key seen for a type stores 1, and each later key of that type adds one to
            // the boxed count.
            count = (Integer) map.get(typeKey);

            if (count != null) {
                map.put(typeKey, count.intValue() + 1);
            }
            else {
                map.put(typeKey, 1);
            }
        }
        // Iterating the map's key set makes each type appear once in the output.
        Iterator itr = map.keySet().iterator();
        StringBuffer stringBf = new StringBuffer(500);
        while (itr.hasNext()) {
            typeKey = (String) itr.next();
            count = (Integer) map.get(typeKey);
            // MessageFormat formats the Integer count with the default locale's number format, so
            // a count of 1234 can appear with grouping, such as "1,234".
            stringBf.append(MessageFormat.format(messageForm, typeKey, count));
        }
        return stringBf.toString();
    }

    /**
     * Builds the same per-type count as getCacheSummary, but over the keys of the named bucket.
     */
    public String getZoneCacheSummary(String messageForm, String cacheBucketName) {
        if (!enabled) {
            return ""; //$NON-NLS-1$
        }
        String typeKey = null;
        int indexValue = 0;
        int startingIndex4Type = 0;
        HashMap map = new HashMap();
        Integer count = null;
        List<String> keys = cacheStore.getCache(cacheBucketName).getKeysWithExpiryCheck();
        for (String cacheKey : keys) {
            indexValue = cacheKey.lastIndexOf(IDTYPESEPERATOR);
            if (indexValue != -1) {
                startingIndex4Type = indexValue + IDTYPESEPERATOR.length();
                typeKey = cacheKey.substring(startingIndex4Type);
            }
            else {
                typeKey = cacheKey.substring(cacheKey.length() - 1);
            }
            count = (Integer) map.get(typeKey);

            if (count != null) {
                map.put(typeKey, count.intValue() + 1);
            }
            else {
                map.put(typeKey, 1);
            }
        }
        Iterator itr = map.keySet().iterator();
        StringBuffer stringBf = new StringBuffer(500);
        while (itr.hasNext()) {
            typeKey = (String) itr.next();
            count = (Integer) map.get(typeKey);
            stringBf.append(MessageFormat.format(messageForm, typeKey, count));
        }
        return stringBf.toString();
    }

    /**
     * Copies the default cache's entries of one type into a new Hashtable keyed by the bare ID. A
     * blank type or a disabled cache gives an empty table after a warning, so an empty result does
     * not by itself mean the type has no entries.
     */
    public Hashtable getCacheSubSet(String type) {
        if ((type == null) || (type.trim().length() == 0) || !enabled) {
            if (LOG.isWarnEnabled()) {
                LOG.warn(" -- Cache is down or type is empty String or Null"); //$NON-NLS-1$
            }
            return new Hashtable();
        }
        Hashtable returnHash = new Hashtable();
        int typePosition = 0;
        List<String> cacheKeys = cacheStore.getCache().getKeysWithExpiryCheck();
        for (String key : cacheKeys) {
            // indexOf splits at the first separator, unlike the summary's lastIndexOf. For
            // "A_-_B_-_T" the ID is "A" and the type part is "B_-_T", which matches only type
            // "B_-_T". typePosition > 0 skips keys with no separator and keys that start with one,
            // which have an empty ID.
            typePosition = key.indexOf(IDTYPESEPERATOR);
            if (typePosition > 0) {
                String objectKey = key.substring(0, typePosition);
                typePosition += IDTYPESEPERATOR.length();
                String typeStr = key.substring(typePosition);
                // The stored type part is trimmed before the comparison but the type argument is
                // not, so type " ACC" passes the blank check yet matches nothing.
                typeStr = typeStr.trim();
                if (typeStr.length() > 0 && typeStr.equals(type)) {
                    // Hashtable accepts no null values, so each matching entry must hold a
                    // non-null object for this put to succeed.
                    returnHash.put(objectKey, cacheStore.getCacheObject(key).getObject());
                }
            }
        }
        return returnHash;
    }

    /**
     * Bucket version of getCacheSubSet: it uses the same split and match rules but reads both the
     * key list and each value from the named bucket.
     */
    public Hashtable getCacheSubSet(String cacheBucketName, String type) {
        if ((type == null) || (type.trim().length() == 0) || !enabled) {
            if (LOG.isWarnEnabled()) {
                LOG.warn(" -- Cache is down or type is empty String or Null"); //$NON-NLS-1$
            }
            return new Hashtable();
        }
        Hashtable returnHash = new Hashtable();
        int typePosition = 0;
        List<String> cacheKeys = cacheStore.getCache(cacheBucketName).getKeysWithExpiryCheck();
        for (String key : cacheKeys) {
            typePosition = key.indexOf(IDTYPESEPERATOR);
            if (typePosition > 0) {
                String objectKey = key.substring(0, typePosition);
                typePosition += IDTYPESEPERATOR.length();
                String typeStr = key.substring(typePosition);
                typeStr = typeStr.trim();
                if (typeStr.length() > 0 && typeStr.equals(type)) {
                    returnHash.put(objectKey, cacheStore.getCacheObject(cacheBucketName, key).getObject());
                }
            }
        }
        return returnHash;
    }

    /**
     * This getter and the configuration and statistics getters after it read the default cache.
     * While disabled they return 0, or "" for text, so a zero result does not show whether caching
     * is on.
     */
    public int getMaxElementsInMemory() {
        if (!enabled) {
            return CommonConstants.INTEGER_ZERO;
        }
        return cacheStore.getCache().getCacheConfiguration().getMaxElementsInMemory();
    }

    public String getMemoryStoreEvictionPolicy() {
        if (!enabled) {
            return ""; //$NON-NLS-1$
        }
        // Returns the policy object's string form, with "" meaning caching is disabled.
        return cacheStore.getCache().getCacheConfiguration().getMemoryStoreEvictionPolicy().toString();
    }

    public long getTimeToIdleSeconds() {
        if (!enabled) {
            return CommonConstants.LONG_ZERO;
        }
        return cacheStore.getCache().getCacheConfiguration().getTimeToIdleSeconds();
    }

    public long getTimeToLiveSeconds() {
        if (!enabled) {
            return CommonConstants.LONG_ZERO;
        }
        return cacheStore.getCache().getCacheConfiguration().getTimeToLiveSeconds();
    }

    /**
     * Acts on the default cache's statistics object and resets nothing while disabled.
     */
    public void clearStatistics() {
        if (!enabled) {
            return;
        }
        cacheStore.getCache().getStatistics().clearStatistics();
    }

    public long getCacheHits() {
        if (!enabled) {
            return CommonConstants.LONG_ZERO;
        }
        return cacheStore.getCache().getStatistics().getCacheHits();
    }

    public long getCacheMisses() {
        if (!enabled) {
            return CommonConstants.LONG_ZERO;
        }
        return cacheStore.getCache().getStatistics().getCacheMisses();
    }

    public long getInMemoryHits() {
        if (!enabled) {
            return CommonConstants.LONG_ZERO;
        }
        return cacheStore.getCache().getStatistics().getInMemoryHits();
    }

    public long getObjectCount() {
        if (!enabled) {
            return CommonConstants.LONG_ZERO;
        }
        return cacheStore.getCache().getStatistics().getObjectCount();
    }

    public String getName() {
        if (!enabled) {
            return ""; //$NON-NLS-1$
        }
        return cacheStore.getCache().getName();
    }

    /**
     * Returns the configuration's eternal flag as the text "true" or "false", or "" when disabled,
     * so callers must handle three values.
     */
    public String getEternal() {
        if (!enabled) {
            return ""; //$NON-NLS-1$
        }
        return Boolean.toString(cacheStore.getCache().getCacheConfiguration().isEternal());
    }

    // **********************************************************
    // Methods with single character as the cache type separator
    // **********************************************************
    public synchronized Object cacheGet(String key, char TYPE) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return null;
        }
        // The char overloads build keys the same way as the String ones: key "ACC1" with TYPE 'X'
        // becomes "ACC1_-_X", the same store key as cacheGet("ACC1", "X"). They make no blank
        // checks, so a null key becomes "null_-_X" through string concatenation.
        CacheObject cobj = cacheStore.getCacheObject(key + IDTYPESEPERATOR + TYPE);
        Object bankFusionObject = null;
        if (cobj != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder("Found in Cache ").append(TYPE).append(ID_STR).append(key).toString()); //$NON-NLS-1$
            }
            bankFusionObject = cobj.getObject();
            return bankFusionObject;

        }
        else {
            if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder("Not Found in Cache ").append(TYPE).append(ID_STR).append(key).toString()); //$NON-NLS-1$
            }
            return cobj;
        }

    }

    /**
     * Bucket form of the char lookup. The key parameter is reassigned to the composed key, so the
     * debug lines log "ACC1_-_X" rather than the bare ID.
     */
    public synchronized Object cacheGet(String cacheBucketName, String key, char TYPE) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return null;
        }
        key = key + IDTYPESEPERATOR + TYPE;
        CacheObject cobj = cacheStore.getCacheObject(cacheBucketName, key);
        Object bankFusionObject = null;
        if (cobj != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder("Found in Cache ").append(TYPE).append(ID_STR).append(key).toString()); //$NON-NLS-1$
            }
            bankFusionObject = cobj.getObject();
            return bankFusionObject;

        }
        else {
            if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder("Not Found in Cache ").append(TYPE).append(ID_STR).append(key).toString()); //$NON-NLS-1$
            }
            return cobj;
        }

    }

    /**
     * Stores under key + "_-_" + TYPE in the default cache without null or blank checks, so a null
     * key is stored as "null_-_" followed by the type.
     */
    public void cachePut(String key, char TYPE, Object obj) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("Caching ID :").append(key).append(" TYPE ").append(TYPE).toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        cacheStore.putCacheObject(key + IDTYPESEPERATOR + TYPE, new CacheObject(obj));
    }

    /**
     * Writes the same key form into the named bucket and passes the bucket name to the store
     * without checking it.
     */
    public void cachePut(String cacheBucketName, String key, char TYPE, Object obj) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("Caching ID :").append(key).append(" TYPE ").append(TYPE).toString());
        }
        cacheStore.putCacheObject(cacheBucketName, key + IDTYPESEPERATOR + TYPE,
                new CacheObject(obj));
    }

    public void evictItemsByType(char type) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("Removing items of type").append(type).append(" from cache").toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        List<String> cacheKeys = cacheStore.getCache().getKeysWithExpiryCheck();
        if (cacheKeys != null) {
            for (String cacheKey : cacheKeys) {
                // Matches on the whole "_-_" + type suffix, so keys stored with a longer type
                // that ends in the same character, or with no type, stay.
                if (cacheKey != null && cacheKey.endsWith(IDTYPESEPERATOR + type)) {
                    cacheStore.getCache().remove(cacheKey);
                }
            }
        }
    }

    /**
     * Bucket twin of evictItemsByType(char). Each matching key is removed from the named bucket,
     * which is fetched from the store again for every removal.
     */
    public void evictItemsByType(String cacheBucketName, char type) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("Removing items of type").append(type).append(" from cache").toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        List<String> cacheKeys = cacheStore.getCache(cacheBucketName).getKeysWithExpiryCheck();
        if (cacheKeys != null) {
            for (String cacheKey : cacheKeys) {
                if (cacheKey != null && cacheKey.endsWith(IDTYPESEPERATOR + type)) {
                    cacheStore.getCache(cacheBucketName).remove(cacheKey);
                }
            }
        }
    }

    /**
     * Checks only the enabled flag, then removes the composed key from the default cache directly.
     * For type 'X' this is the same entry that cacheRemove(key, "X") removes.
     */
    public void cacheRemove(String key, char type) {

        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("Removing ID from cache :").append(key).append(" type :").append(type).toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }

        cacheStore.getCache().remove(key + IDTYPESEPERATOR + type);
    }

    /**
     * Unlike the default-cache form, this removal goes through cacheStore.removeCacheObject with
     * the bucket name.
     */
    public void cacheRemove(String cacheBucketName, String key, char type) {

        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("Removing ID from cache :").append(key).append(" type :").append(type).toString());
        }

        cacheStore.removeCacheObject(cacheBucketName, key + IDTYPESEPERATOR + type);

    }

    /**
     * Returns an empty Hashtable when disabled without logging a warning, unlike the String-type
     * overload.
     */
    public Hashtable getCacheSubSet(char TYPE) {

        Hashtable returnHash = new Hashtable();
        // if disabled return empty hashtable, no error message or exception
        if (!enabled) {
            return returnHash;
        }
        List<String> cacheKeys = cacheStore.getCache().getKeysWithExpiryCheck();

        for (String key : cacheKeys) {
            if (key.endsWith(IDTYPESEPERATOR + TYPE)) {
                // Drops the four-character "_-_" + type suffix. For "ACC1_-_X" (8 characters) the
                // key kept is "ACC1". Keys written by the String overloads with the same
                // one-character type are cut in the same way.
                returnHash.put(key.substring(0, key.length() - 4), cacheStore.getCacheObject(key).getObject());
            }
        }
        return returnHash;
    }

    /**
     * Bucket form that applies the same suffix test and four-character cut, reading keys and
     * values from the named bucket.
     */
    public Hashtable getCacheSubSet(String cacheBucketName, char TYPE) {

        Hashtable returnHash = new Hashtable();
        // if disabled return empty hashtable, no error message or exception
        if (!enabled) {
            return returnHash;
        }
        List<String> cacheKeys = cacheStore.getCache(cacheBucketName).getKeysWithExpiryCheck();

        for (String key : cacheKeys) {
            if (key.endsWith(IDTYPESEPERATOR + TYPE)) {
                returnHash.put(key.substring(0, key.length() - 4), cacheStore.getCacheObject(cacheBucketName, key).getObject());
                // Here key is concatenated with "_-_" and type,
                // so the substring should not print the "_-_" and type.
            }
        }
        return returnHash;
    }

    /**
     * Stores the value under the key exactly as given, with no "_-_" + type suffix. The type-based
     * methods therefore see such a key only when it itself ends in "_-_" and the type.
     */
    public void putCacheObject(String cacheBucketName, String key, Object value) {
        // only do gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        // A blank key or bucket name skips the write without a warning, unlike cachePut.
        if (key == null || key.trim().length() == 0) {
            return;
        }
        if (cacheBucketName == null || cacheBucketName.trim().length() == 0) {
            return;
        }
        if (cacheStore == null) {
            return;
        }
        cacheStore.putCacheObject(cacheBucketName, key, new CacheObject(value));

    }

    /**
     * Builds key + "_-_" + type after rejecting a blank key, type or bucket. An entry stored here
     * can be read back by getCacheObject(bucket, key, type) or found by getCacheSubSet(bucket,
     * type) with the String type.
     */
    public void putCacheObject(String cacheBucketName, String key, String type, Object value) {
        // only do gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        if (key == null || key.trim().length() == 0) {
            return;
        }
        if (type == null || type.trim().length() == 0) {
            return;
        }
        if (cacheBucketName == null || cacheBucketName.trim().length() == 0) {
            return;
        }

        if (cacheStore == null) {
            return;
        }
        if (key != null && type != null) {
            key = key + IDTYPESEPERATOR + type;
        }
        cacheStore.putCacheObject(cacheBucketName, key, new CacheObject(value));

    }

    /**
     * Looks up the key exactly as given with no suffix added, so it finds entries written by
     * putCacheObject(bucket, key, value). An entry stored with a type needs the full "ID_-_type"
     * key here. A blank key or bucket returns null without logging.
     */
    public Object getCacheObject(String cacheBucketName, String key) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return null;
        }
        if (key == null || key.trim().length() == 0) {
            return null;
        }
        if (cacheBucketName == null || cacheBucketName.trim().length() == 0) {
            return null;
        }

        if (cacheStore == null) {
            return null;
        }

        CacheObject cobj = cacheStore.getCacheObject(cacheBucketName, key);
        Object bankFusionObject = null;
        if (cobj != null) {
            bankFusionObject = cobj.getObject();
            return bankFusionObject;
        }
        else {
            return cobj;
        }
    }

    /**
     * Typed read: applies the same checks as the typed putCacheObject, then looks up key + "_-_" +
     * type in the bucket. Returns null on a miss, a blank argument or a disabled cache.
     */
    public Object getCacheObject(String cacheBucketName, String key, String type) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return null;
        }
        if (key == null || key.trim().length() == 0) {
            return null;
        }
        if (type == null || type.trim().length() == 0) {
            return null;
        }
        if (cacheBucketName == null || cacheBucketName.trim().length() == 0) {
            return null;
        }

        if (cacheStore == null) {
            return null;
        }

        key = key + IDTYPESEPERATOR + type;
        CacheObject cobj = cacheStore.getCacheObject(cacheBucketName, key);
        Object bankFusionObject = null;
        if (cobj != null) {
            bankFusionObject = cobj.getObject();
            return bankFusionObject;
        }
        else {
            return cobj;
        }
    }

    /**
     * Hands cleaning of the named bucket to the store and ignores a blank bucket name.
     */
    public void cacheClean(String cacheBucketName) {
        if (!enabled) {
            return;
        }

        if (cacheBucketName == null || cacheBucketName.trim().length() == 0) {
            return;
        }

        if (cacheStore == null) {
            LOG.warn(" Cannot clean cache: Caching System is not configured in BFCacheConfig.xml");
            return;

        }
        else {
            cacheStore.cacheClean(cacheBucketName);
        }
    }

    /**
     * Removes the raw key from the bucket, so it pairs with putCacheObject(bucket, key, value).
     */
    public void removeCacheObject(String cacheBucketName, String key) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        if (key == null || key.trim().length() == 0) {
            return;
        }
        if (cacheBucketName == null || cacheBucketName.trim().length() == 0) {
            return;
        }

        if (cacheStore == null) {
            LOG.warn(" Cannot remove cache: Caching System is not configured in BFCacheContextConfig.xml");
            return;

        }
        else {
            cacheStore.removeCacheObject(cacheBucketName, key);
        }
    }

    /**
     * Typed removal: builds the same key as putCacheObject(bucket, key, type, value) and removes
     * it from the bucket.
     */
    public void removeCacheObject(String cacheBucketName, String key, String type) {
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return;
        }
        if (key == null || key.trim().length() == 0) {
            return;
        }
        if (type == null || type.trim().length() == 0) {
            return;
        }
        if (cacheBucketName == null || cacheBucketName.trim().length() == 0) {
            return;
        }

        if (cacheStore == null) {
            LOG.warn(" Cannot remove cache: Caching System is not configured in BFCacheContextConfig.xml");
            return;
        }
        else {
            key = key + IDTYPESEPERATOR + type;
            cacheStore.removeCacheObject(cacheBucketName, key);

        }
    }

    /**
     * Returns 0 when disabled, when the bucket name is blank or when the store reports 0, so a 0
     * alone does not show which case happened.
     */
    public int getNumberOfItemsInCache(String cacheBucketName) {
        int cacheSize = 0;
        // only perform gets and puts if cache is enabled
        if (!enabled) {
            return cacheSize;
        }
        if (cacheBucketName == null || cacheBucketName.trim().length() == 0) {
            return cacheSize;
        }

        if (cacheStore == null) {
            LOG.warn(" Cannot cache: Caching System is not configured in BFCacheContextConfig.xml");
            return CommonConstants.INTEGER_ZERO;
        }
        else {
            return cacheStore.getCacheSize(cacheBucketName);
        }
    }

    /**
     * The bucket getters from here on have no blank-name check and pass the bucket name straight
     * to cacheStore.getCache.
     */
    public int getMaxElementsInMemory(String cacheBucketName) {
        if (!enabled) {
            return CommonConstants.INTEGER_ZERO;
        }
        return cacheStore.getCache(cacheBucketName).getCacheConfiguration().getMaxElementsInMemory();
    }

    public String getMemoryStoreEvictionPolicy(String cacheBucketName) {
        if (!enabled) {
            return ""; //$NON-NLS-1$
        }
        return cacheStore.getCache(cacheBucketName).getCacheConfiguration().getMemoryStoreEvictionPolicy().toString();
    }

    public long getTimeToIdleSeconds(String cacheBucketName) {
        if (!enabled) {
            return CommonConstants.LONG_ZERO;
        }
        return cacheStore.getCache(cacheBucketName).getCacheConfiguration().getTimeToIdleSeconds();
    }

    public long getTimeToLiveSeconds(String cacheBucketName) {
        if (!enabled) {
            return CommonConstants.LONG_ZERO;
        }
        return cacheStore.getCache(cacheBucketName).getCacheConfiguration().getTimeToLiveSeconds();
    }

    public void clearStatistics(String cacheBucketName) {
        if (!enabled) {
            return;
        }
        cacheStore.getCache(cacheBucketName).getStatistics();
        cacheStore.cacheClean(cacheBucketName);
        cacheStore.getCache(cacheBucketName).clearStatistics();
        cacheStore.getCache(cacheBucketName).getStatistics().clearStatistics();
    }

    public long getCacheHits(String cacheBucketName) {
        if (!enabled) {
            return CommonConstants.LONG_ZERO;
        }

        return cacheStore.getCache(cacheBucketName).getStatistics().getCacheHits();
    }

    public long getCacheMisses(String cacheBucketName) {
        if (!enabled) {
            return CommonConstants.LONG_ZERO;
        }
        return cacheStore.getCache(cacheBucketName).getStatistics().getCacheMisses();

    }

    public long getInMemoryHits(String cacheBucketName) {
        if (!enabled) {
            return CommonConstants.LONG_ZERO;
        }
        return cacheStore.getCache(cacheBucketName).getStatistics().getInMemoryHits();
    }

    public long getObjectCount(String cacheBucketName) {
        if (!enabled) {
            return CommonConstants.LONG_ZERO;
        }
        return cacheStore.getCache(cacheBucketName).getStatistics().getObjectCount();
    }

    public String getEternal(String cacheBucketName) {
        if (!enabled) {
            return ""; //$NON-NLS-1$
        }
        return Boolean.toString(cacheStore.getCache(cacheBucketName).getCacheConfiguration().isEternal());
    }

    /**
     * Returns null while disabled, not an empty list. The first enabled call wraps the store's
     * names with Arrays.asList and keeps the result in cacheNamesList. That list is fixed-size, so
     * add or remove on it throws UnsupportedOperationException, and names the store gains later
     * are not seen because the store is not asked again.
     */
    public List<String> getAllCacheNames() {

        if (!enabled) {
            return null;
        }

        if (cacheNamesList == null) {
            String[] cacheNames = cacheStore.getAllCacheNames();
            cacheNamesList = Arrays.asList(cacheNames);
        }
        return cacheNamesList;
    }
}
