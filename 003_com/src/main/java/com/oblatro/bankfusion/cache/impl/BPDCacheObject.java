/*
 * Wraps a cached value together with the time it was last stored or read; getObject refreshes that
 * time, and the refresh pass in BPDCacheFactoryImpl compares it with the timeout to decide
 * eviction.
 */
package com.oblatro.bankfusion.cache.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;

public class BPDCacheObject {
   public static final String cvsRevision = "$Revision: 1.1 $";
   private Timestamp lastAccessed;
   private Object object;
   static {
      Tracer.register(cvsRevision);
   }
  
   public BPDCacheObject(Object obj) {
      object = obj;
      lastAccessed = new Timestamp(System.currentTimeMillis());
   }

   public Object getObject() {
      lastAccessed = new Timestamp(System.currentTimeMillis());
      return object;
   }

   public Timestamp getLastAccessed() {
      return lastAccessed;
   }

}
