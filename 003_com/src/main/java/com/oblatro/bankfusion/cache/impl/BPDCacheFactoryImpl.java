/*
 * Caches objects process-wide under a key built from an id and a type, storing them in the shared
 * map of BPDCacheStore, and runs a daemon thread that periodically evicts entries not read within
 * a timeout. getInstance builds the single instance, which copies any refresh and timeout values
 * set beforehand through the static setters and then starts the thread. Each refresh pass asks the
 * load monitor for a level: level 0 empties the cache, and levels 1 to 3 shorten both the timeout
 * and the next sleep as memory gets scarcer. Puts are refused while caching is disabled or at
 * level 0, and disableCaching also empties the map.
 */
package com.oblatro.bankfusion.cache.impl;

import com.fennomex.bankfusion.factory.DefaultLoadMonitor;
import com.fennomex.bankfusion.factory.ILoadMonitor;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BPDCacheFactoryImpl {
   public static final String cvsRevision = "$Revision: 1.1 $";
   
   protected static final transient Log logger = LogFactory.getLog(BPDCacheFactoryImpl.class.getName());
   
   /**
    * Base refresh interval in ms, 120000 from the static block; construction replaces it with a
    * positive currentRefreshCycle, and each refresh pass derives the next sleep from it.
    */
   private static long refreshCycleSetting = 0;
   /**
    * Base idle time in ms before an entry is evicted, 600000 by default; the thread passes it to
    * every refresh pass, which shrinks only its own copy.
    */
   protected static long timeout = 0;
   
   /**
    * Created and started only by the constructor, which getInstance calls once.
    */
   private static Thread cleaner = null;
   private static BPDCacheStore cacheStore;
   
   private static BPDCacheFactoryImpl instance;
   
   // Current refresh cycle (varies on memory load)
   protected static long currentRefreshCycle;
   /**
    * Read only in the constructor, so setTimeoutPeriod has an effect only if it is called before
    * the first getInstance.
    */
   protected static long currentTimeout;

   /**
    * Level 0 means memory is almost exhausted; a monitor set before getInstance is kept, and
    * otherwise DefaultLoadMonitor is used.
    */
   private static ILoadMonitor loadMonitor;
   
   /**
    * Volatile because the refresher thread reads it in cacheRefresh while other threads toggle it;
    * cacheGet does not consult it.
    */
   private static volatile boolean enabled = true;
   public static final String BO_CACHEKEY = "BOCacheKey";
   public static final String FEATURE_CACHEKEY = "FeatureCacheKey";
   public static final String MICROFLOW_CACHEKEY = "MicroflowCacheKey";
   public static final String STEP_CACHEKEY = "StepCacheKey";
   public static final String GENERIC_ARTEFACT_CACHEKEY = "GenericArtefactCacheKey";
   public static final String UDF_ENABLED_BOS_CACHEKEY = "GetAllUDFEnabledCacheKey";

   /**
    * Joins id and type into the map key, so id "A1" and type "StepCacheKey" give
    * "A1_-_StepCacheKey"; evictItemsByType depends on the type being the key's suffix.
    */
   private static final String IDTYPESEPERATOR = "_-_";
   static {
      Tracer.register(cvsRevision);
      refreshCycleSetting = Long.parseLong("120000");
      timeout = Long.parseLong("600000");
   }

   /**
    * singleton instance
    */
   private BPDCacheFactoryImpl() {
      if (loadMonitor == null)
         loadMonitor = new DefaultLoadMonitor();

      if (cacheStore == null)
         cacheStore = BPDCacheStore.getInstance();
      
      if (cleaner == null) {
         // Use the refresh/timeout cycles set via the setters when positive, else the defaults
         if (currentRefreshCycle > 0)
            refreshCycleSetting = currentRefreshCycle;
         else
        	 logger.warn("Using default refresh cycle of " + refreshCycleSetting + " as currentRefreshCycle is " + currentRefreshCycle);         
         // Both fields now hold the same value: setRefreshCycle(30000) called beforehand gives
         // 30000, and otherwise both stay 120000.
         currentRefreshCycle = refreshCycleSetting;

         if (currentTimeout > 0)
            timeout = currentTimeout;
         else
        	 logger.warn("Using default timeout period of " + timeout + " as currentTimeOut is " + currentTimeout);

         // The loop rereads currentRefreshCycle before each sleep, so a shorter cycle chosen by
         // the previous cacheRefresh applies to the next wait; an interrupt restores the interrupt
         // flag and ends the thread.
         cleaner = new Thread() {
            public void run() {               
               while (true)
                  try {
                     Thread.sleep(currentRefreshCycle);
                     if (logger.isDebugEnabled())
                    	 logger.debug("Refreshing BPD Cache");
                     // Passes the base timeout on every pass, so load-level reductions never build
                     // up across passes.
                     cacheRefresh(timeout);
                  }
                  catch (InterruptedException e) {
                     Thread.currentThread().interrupt();
                     return;
                  }
            }
         };
         // Daemon, so the refresher does not keep the JVM running.
         cleaner.setDaemon(true);
         cleaner.setName("BPDCacheRefresher");
      }

      if (!cleaner.isAlive()) {
    	  if (logger.isDebugEnabled())
    		  logger.debug("Starting BPD Cache Cleaner Thread");
         cleaner.start();
      }
   }
  
   /**
    * Set refresh cycle in ms
    */
   public static void setRefreshCycle(long refreshCycle) {
      // On a running thread this takes effect at the next sleep, but the refresh pass that follows
      // overwrites it from refreshCycleSetting; a negative value makes Thread.sleep throw
      // IllegalArgumentException in the refresher.
      currentRefreshCycle = refreshCycle;
   }

   /**
    * Set timeout period in ms
    */
   public static void setTimeoutPeriod(long timeoutPeriod) {
      // Zero or less makes the constructor keep 600000.
      currentTimeout = timeoutPeriod;
   }

   /**
    * Synchronized so that concurrent first calls create one instance and start one refresher.
    */
   public static synchronized BPDCacheFactoryImpl getInstance() {
      if (instance == null)
         instance = new BPDCacheFactoryImpl();
      return instance;
   }
   
   /**
    * Get cache for given ID
    */
   public synchronized Object cacheGet(String id, String type) {
      // Synchronized on the instance although the map itself is concurrent. A hit returns the
      // wrapped object through getObject, which refreshes its last-access time so that entries
      // being read survive eviction. A blank id or type, a miss and a stored null all return null.
      Object bankFusionObject = null;
      if (id == null || id.trim().length() == 0) {
    	  if (logger.isWarnEnabled())
    		  logger.warn(" Cannot get cache for ID: Null or Empty ID");
         return null;
      }
      if (type == null || type.trim().length() == 0) {
    	  if (logger.isWarnEnabled())
    		  logger.warn(" Cannot get cache ID :" + id + " -- Type cannot be empty String or Null");
         return null;
      }
      BPDCacheObject cobj = cacheStore.getCache().get(id + IDTYPESEPERATOR + type);
      if(cobj!=null){
    	  if (logger.isDebugEnabled())
    		 logger.debug("Found in BPD Cache " + type + ", ID :" + id);
          bankFusionObject = cobj.getObject();
         return bankFusionObject;
      }
      else{
     	  if (logger.isDebugEnabled())
    		 logger.debug("Not Found in BPD Cache " + type + ", ID :" + id);
         // cobj is null here, so the result is null.
         return cobj;
      }
 
   }

   /**
    * Put cache for given ID
    */
   public void cachePut(String id, String type, Object obj) {
	   
	   // While caching is disabled, puts are dropped silently.
	   if (enabled==false) return;
	   
      if (id == null || id.trim().length() == 0) {
    	  if (logger.isWarnEnabled())
    		  logger.warn(" Cannot cache Null or Empty ID");
         return;
      }
      if (type == null || type.trim().length() == 0) {
    	  if (logger.isWarnEnabled())
    		  logger.warn(" Cannot cache ID :" + id + " -- Type cannot be empty String or Null");
         return;
      }

      // load level 0: memory almost exhausted
      if (loadMonitor.getLoadLevel() == 0) {
    	  if (logger.isWarnEnabled())
    		  logger.warn(" Cannot cache ID :" + id + " TYPE " + type + " -- Memory almost full !!");
         return;
      }
      if (logger.isDebugEnabled())
    	  logger.debug("Caching ID :" + id + " TYPE " + type);

      // Replaces any entry with the same id and type, and the new wrapper restarts the idle clock.
      cacheStore.getCache().put(id + IDTYPESEPERATOR + type, new BPDCacheObject(obj));

   }
   
   /**
    * Removes every entry whose key ends with the separator plus the type, so type "StepCacheKey"
    * removes "A1_-_StepCacheKey" but keeps "A1_-_MicroflowCacheKey".
    */
   public void evictItemsByType(String type) {
      if (type == null || type.trim().length() == 0) {
         if (logger.isWarnEnabled())
            logger.warn(" -- Type cannot be empty String or Null");
         return;
      }

      if (logger.isDebugEnabled())
         logger.debug("Removing items of type" + type + " from BPD cache" );
      
      final Map<String, BPDCacheObject> cacheContent = cacheStore.getCache();
      String cacheKey = null;
      if(cacheContent != null){
    	  for(Iterator<String> cacheKeys = cacheContent.keySet().iterator(); cacheKeys.hasNext(); )
    	  {
    		cacheKey = cacheKeys.next();
    		if(cacheKey.endsWith(IDTYPESEPERATOR + type)){
    			 // The map is a ConcurrentHashMap, whose weakly consistent iterator lets entries
    			 // be removed during the loop without a ConcurrentModificationException.
    			 cacheStore.getCache().remove(cacheKey);
    		}    		
    	  }
      }
   }

   /**
    * Remove item from cache
    */
   public void cacheRemove(String ID, String type) {
      if (ID == null || ID.trim().length() == 0) {
    	  if (logger.isWarnEnabled())
    		  logger.warn(" Cannot remove item from BPD cache where ID is Null or Empty");
         return;
      }
      if (type == null || type.trim().length() == 0) {
    	  if (logger.isWarnEnabled())
    		  logger.warn(" Cannot remove cache ID :" + ID + " -- Type cannot be empty String or Null");
         return;
      }

      if (logger.isDebugEnabled())
    	  logger.debug("Removing ID from BPD cache :" + ID + " type :" + type);
      // Removing an absent key does nothing.
      cacheStore.getCache().remove(ID + IDTYPESEPERATOR + type);

   }

   /**
    * Remove all cache items
    */
   private void cacheClean() {
      if (logger.isDebugEnabled())
    	  logger.debug("Clearing BPD Cache ");
      if (!cacheStore.getCache().isEmpty())
         cacheStore.getCache().clear();
   }

   /**
    * Remove all objects whose timeout period > cache timeout period
    * 
    * Also, if memory is low currentRefreshCycle is changed appropriately so
    * that system remains stable.
    */
   protected void cacheRefresh(long timeOutPeriod) {
	   // While caching is disabled, no entries expire and the refresh cycle keeps its last value.
	   if (enabled==false) return;
	   
      Map map = cacheStore.getCache();
      if (logger.isDebugEnabled()){
    	  if(map != null){
    		  logger.debug(" Number of Objects in BPD Cache : " + map.size());
    	  }else{
    		  logger.debug(" Number of Objects in BPD Cache : cacheStore is null ");
    	  }
      }
      // With the defaults (timeout 600000, cycle 120000), level 1 gives 150000 and 30000, level 2
      // gives 200000 and 40000, level 3 gives 300000 and 60000, and any level outside 0 to 3
      // restores 600000 and 120000.
      int loadLevel = loadMonitor.getLoadLevel();
      // lower load level means less free memory
      switch (loadLevel) {
         case 0:
        	 if (logger.isWarnEnabled())
        		 logger.warn("Memory too low! Clearing entire BPD cache !");
            cacheClean();
            // The emptied map needs no timeout scan, so the pass ends here with the base cycle
            // restored.
            currentRefreshCycle = refreshCycleSetting;
            return;
         case 1:
            timeOutPeriod = timeOutPeriod / 4;
            currentRefreshCycle = refreshCycleSetting / 4;
            if (logger.isWarnEnabled())
            	logger.warn("Memory load MEDIUM ! Reducing timeoutperiod to " + timeOutPeriod);
            break;
         case 2:
            timeOutPeriod = timeOutPeriod / 3;
            currentRefreshCycle = refreshCycleSetting / 3;
            if (logger.isWarnEnabled())
            	logger.warn("Memory load MODERATE ! Reducing timeoutperiod to " + timeOutPeriod);
            break;
         case 3:
            timeOutPeriod = timeOutPeriod / 2;
            currentRefreshCycle = refreshCycleSetting / 2;
            if (logger.isWarnEnabled())
            	logger.warn("Memory load LOW ! Reducing timeoutperiod to " + timeOutPeriod);
            break;
         default:
            currentRefreshCycle = refreshCycleSetting;
            break;
      }

      String key = null;
      Timestamp lastAccessTime = null;
      // The cast holds because BPDCacheStore creates a ConcurrentHashMap, and its keys enumeration
      // tolerates removals by other threads during the scan.
      for (Enumeration keys = ((ConcurrentHashMap) cacheStore.getCache()).keys(); keys.hasMoreElements();) {
         key = (String) keys.nextElement();
         BPDCacheObject cobj = cacheStore.getCache().get(key);
         // The key may have been removed since it was enumerated.
         if (cobj == null)
            continue;
         lastAccessTime = cobj.getLastAccessed();
         // For an entry last read at t with timeout 150000, removal happens once the clock passes
         // t + 150000; at exactly that time the entry stays.
         if ((lastAccessTime.getTime() + timeOutPeriod) < System.currentTimeMillis()) {
            cacheStore.getCache().remove(key);
            if (logger.isDebugEnabled()){
            	logger.debug("Removing Key from BPD cache due to timeout KEY : " + key);
            }
         }
      }
   }

   /**
    * Affects all later puts and refresh passes, including those of an instance that already
    * exists.
    */
   public static void setLoadMonitor(ILoadMonitor loadMonitor) {
      BPDCacheFactoryImpl.loadMonitor = loadMonitor;
   }

/**
 * The flag is set before the cache is cleared.
 */
public void disableCaching() {
	enabled = false;
	// After the clear, every cacheGet misses until puts resume after enableCaching.
	this.cacheClean();
	
}

public void enableCaching() {
	// Cleared entries are not restored; the cache refills only through new puts.
	enabled = true;
	
}

}
