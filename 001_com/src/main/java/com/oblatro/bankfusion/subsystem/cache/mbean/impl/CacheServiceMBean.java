/*
 * Declares the statistic getters and the clearStatistics and evictEventCodeEntries operations as a
 * management interface on top of Service; CacheService implements it together with DynamicMBean
 * and answers these names through getAttribute and invoke.
 */
package com.oblatro.bankfusion.subsystem.cache.mbean.impl;

import com.fennomex.bankfusion.services.Service;

public interface CacheServiceMBean extends Service  {
	
	public abstract int getNumberOfCachedItems();
	
	public abstract String getItemsInCache() ; 
	
	public int getMaxElementsInMemory();
	
	public String getMemoryStoreEvictionPolicy() ;

    public long getTimeToIdleSeconds();

    public long getTimeToLiveSeconds() ;
    
    public void clearStatistics();

    public long getCacheHits() ;
	
	public long getCacheMisses();
	
	public long getInMemoryHits();
	
	public long getObjectCount() ;
	
	public String getName();
	
	public String getEternal();
	
	public void evictEventCodeEntries();
	

}
