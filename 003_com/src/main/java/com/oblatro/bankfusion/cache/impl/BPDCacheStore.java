/*
 * Holds the single ConcurrentHashMap behind BPDCacheFactoryImpl, created lazily under the class
 * lock; getCache returns the live map field itself, so every put or removal by callers changes the
 * shared cache.
 */
package com.oblatro.bankfusion.cache.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BPDCacheStore {
   public static final String cvsRevision = "$Revision: 1.1 $";
   private ConcurrentHashMap<String,BPDCacheObject> cache;
   private static BPDCacheStore cacheStore;

   static {
      Tracer.register(cvsRevision);
   }
   private BPDCacheStore() {
      cache = new ConcurrentHashMap<String,BPDCacheObject>();
   }

   protected synchronized static BPDCacheStore getInstance() {
      if (cacheStore == null) {
         cacheStore = new BPDCacheStore();
      }
      return cacheStore;
   }

   protected Map<String,BPDCacheObject> getCache() {
      return cache;
   }
}
