/*
 * Routes cache reads, writes, removals and evictions to the SimpleCacheFactoryImpl singleton,
 * choosing the bucket from the caller's user zone held by BankFusionThreadLocal unless a bucket
 * name is passed in. start enables caching, preloads artefact, resource and router data when the
 * enable.BFResourceCaching property is true, then rebuilds the static list of zone name and schema
 * prefix pairs from PersistenceService. getMBeanInfo and getAttribute read that list, guarded by
 * synchronizing on the list itself, to expose one string-array attribute per zone next to the
 * global statistics. JMX operations reach the lifecycle and eviction methods through invoke.
 */
package com.oblatro.bankfusion.subsystem.cache.mbean.impl;

import com.oblatro.bankfusion.common.service.AbstractService;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.cache.runtime.impl.SimpleCacheFactoryImpl;
import com.oblatro.bankfusion.subsystem.persistence.mbean.impl.PersistenceService;
import com.oblatro.bankfusion.subsystem.persistence.runtime.config.ZoneAttributeInfo;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.postingengine.runtime.config.RouterConfigurationManager;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.ReflectionException;

/**
 * Cache service backed by SimpleCacheFactoryImpl, with one cache bucket per zone.
 * Also exposes the cache statistics as a dynamic MBean, globally and per zone.
 */
public class CacheService extends AbstractService implements ICacheService,  
																		CacheServiceMBean,DynamicMBean{

	/**
	 * Read once when the class loads, with "true" as the default; start compares it ignoring case,
	 * so any other value skips the preload step.
	 */
	private static final String CACHE_PROD_FEATURE = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "enable.BFResourceCaching", "true");
	/**
	 * Static, so every instance shares one zone list; each access synchronizes on the list itself
	 * because start clears and refills it while JMX reads may be iterating it.
	 */
	private static List<ZoneAttributeInfo> zonalBeanCollection = new ArrayList<ZoneAttributeInfo>();
	private PersistenceService persistenceService = new PersistenceService();
	/**
	 * Holds the raw zone list from the last start; its elements are cast to IBOZone when iterated.
	 */
	private static List zoneList = new ArrayList();


	public CacheService(){
	}
	
	
		/**
		 * Puts whose type is "PublishedMessageDescriptorCacheKey" store nothing; every other type
		 * goes into the bucket named by the current thread's user zone.
		 */
		public void cachePut(String key, String type, Object obj) {
		if(!"PublishedMessageDescriptorCacheKey".equals(type)){
			String cacheBucketName = BankFusionThreadLocal.getUserZone();
			SimpleCacheFactoryImpl.getInstance().putCacheObject(cacheBucketName, key, type, obj);
		}
	}

	/**
	 * Reads from the current thread's user zone bucket through getCacheObject, so a value put
	 * while another zone was current is looked up in a different bucket.
	 */
	public Object cacheGet(String key, String type) {
		String cacheBucketName = BankFusionThreadLocal.getUserZone();
		return getCacheObject(cacheBucketName, key,type);
	}


	public void cacheClean() {
		SimpleCacheFactoryImpl.getInstance().cacheClean();
	}


	public void cacheRemove(String key, String type) {
		String cacheBucketName = BankFusionThreadLocal.getUserZone();
		SimpleCacheFactoryImpl.getInstance().removeCacheObject(cacheBucketName, key,type);
	}
	public int getNumberOfCachedItems() {
		return SimpleCacheFactoryImpl.getInstance().getNumberOfItemsInCache();
	}
	/**
	 * The global summary formats message 11500045 through getFormattedMessage; the per-bucket
	 * overload below builds the same message through getFormattedEventMessage and passes the
	 * bucket name to the factory.
	 */
	public String getItemsInCache() {
		String message = BankFusionMessages.getFormattedMessage(11500045, null);
		return SimpleCacheFactoryImpl.getInstance().getCacheSummary(message);
	}
	public String getItemsInCache(String cacheBucketName) {
		String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500045,null,null);
		return SimpleCacheFactoryImpl.getInstance().getZoneCacheSummary(message,cacheBucketName);
	}



	/**
	 * Caching is enabled and the status set to RUNNING before the loaders below run, so their
	 * cache writes happen with caching already on.
	 */
	public void start() {
		super.start();
		SimpleCacheFactoryImpl.getInstance().enableCaching();
		setStatus(ServiceStatus.RUNNING);
		
		
		// The preload runs only when the property read at class load equals "true" in any letter
		// case; otherwise start goes straight to rebuilding the zone list.
		if (CACHE_PROD_FEATURE.equalsIgnoreCase("true"))
		{
			//Load all substituted Artefacts into the cache
			ArtefactSubstitutionLoader subloader= new ArtefactSubstitutionLoader();
			subloader.loadSubstitutedArtefacts();
			
			//Cache all resource related data
			ResourceDataCacher resourceLoader = new ResourceDataCacher();
			resourceLoader.cacheResourceData();
			
			//Cache all implementation feature values
			resourceLoader.cacheImplFeatureData();
			
			//Cache all implementation map values
			resourceLoader.cacheImplementationMapData();
			
			//Load the posting engine routers
			RouterConfigurationManager.loadPeRouter();
		}
		zoneList = null;
		// Clearing and refilling happen under one lock, so a concurrent getMBeanInfo or
		// getAttribute sees the list before or after the rebuild, never half-built; with zones A
		// and B, a second start still leaves exactly two entries.
		synchronized (zonalBeanCollection) {
		zonalBeanCollection.clear();
		// Each element is read as an IBOZone; its description becomes the MBean attribute name and
		// its system prefix the bucket name used for that zone's statistics.
		zoneList = persistenceService.getZoneList();
		Iterator<IBOZone> zoneIter = zoneList.iterator();
		while(zoneIter.hasNext()){
		IBOZone zone = zoneIter.next();
		buildZonalInfoCollection(zone.getF_DESCRIPTION(),zone.getF_SYSTEMPREFIX());
		}
		}
		// Runs last, after caching is enabled and the zone list is rebuilt, and outside the lock.
		AttributeTypeFactory.refreshData();
	}

	/**
	 * Caching is disabled before the base class stop runs.
	 */
	public void stop() {
		SimpleCacheFactoryImpl.getInstance().disableCaching();
		super.stop();
	}

	public void pause() {
	}

	public void resume() {
	}

	protected String getServiceName() {
		return "CacheService";
	}

	public void setStatus(ServiceStatus status) {
		this.status = status;
	}

	/**
	 * Uses the thread's user zone as the bucket; the two-argument overload below lets a caller
	 * target any named bucket.
	 */
	public void evictItemsByType(String type) {
		String cacheBucketName = BankFusionThreadLocal.getUserZone();
		SimpleCacheFactoryImpl.getInstance().evictItemsByType(cacheBucketName, type);
		
	}

	public void evictItemsByType(String cacheBucketName, String type) {
		SimpleCacheFactoryImpl.getInstance().evictItemsByType(cacheBucketName, type);
	}
	
	public Hashtable getCacheSubSet(String type) {
		return SimpleCacheFactoryImpl.getInstance().getCacheSubSet(type);
	}
	
	public Hashtable getCacheSubSet(String cacheBucketName, String type) {
		return SimpleCacheFactoryImpl.getInstance().getCacheSubSet(cacheBucketName, type);
	}
	
	public int getMaxElementsInMemory() {
		return SimpleCacheFactoryImpl.getInstance().getMaxElementsInMemory();
	}
	public String getMemoryStoreEvictionPolicy() {
		return SimpleCacheFactoryImpl.getInstance().getMemoryStoreEvictionPolicy();
	}
	
	public long getTimeToIdleSeconds() {
		return SimpleCacheFactoryImpl.getInstance().getTimeToIdleSeconds();
	}
	public long getTimeToLiveSeconds() {
		return SimpleCacheFactoryImpl.getInstance().getTimeToLiveSeconds();
	}
	
	public void clearStatistics() {
		SimpleCacheFactoryImpl.getInstance().clearStatistics();
		
	}
	
	public long getCacheHits() {
		return SimpleCacheFactoryImpl.getInstance().getCacheHits();
	}
	public long getCacheMisses() {
		return SimpleCacheFactoryImpl.getInstance().getCacheMisses();
	}
	
	public long getInMemoryHits() {
		return SimpleCacheFactoryImpl.getInstance().getInMemoryHits();
		
	}
	
	
	public long getObjectCount() {
		return SimpleCacheFactoryImpl.getInstance().getObjectCount();
	}
	
	public String getName() {
		return SimpleCacheFactoryImpl.getInstance().getName();
	}
	
	public String getEternal() {
		return SimpleCacheFactoryImpl.getInstance().getEternal();
	}
	
	/**
	 * The char-typed overloads go to the factory's cachePut, cacheGet and cacheRemove family
	 * rather than the String-typed putCacheObject family, and unlike cachePut with a String type
	 * they store every type.
	 */
	public void cachePut(String key, char TYPE, Object obj) {
		String cacheBucketName = BankFusionThreadLocal.getUserZone();
		SimpleCacheFactoryImpl.getInstance().cachePut(cacheBucketName, key, TYPE, obj);
		
	}

	
	public Object cacheGet(String key, char TYPE) {
		
		String cacheBucketName = BankFusionThreadLocal.getUserZone();
		return SimpleCacheFactoryImpl.getInstance().cacheGet(cacheBucketName, key, TYPE);
	}

	public void evictItemsByType(char type) {
		String cacheBucketName = BankFusionThreadLocal.getUserZone();
		SimpleCacheFactoryImpl.getInstance().evictItemsByType(cacheBucketName, type);
		
	}

	public void cacheRemove(String key, char TYPE) {
		String cacheBucketName = BankFusionThreadLocal.getUserZone();
		SimpleCacheFactoryImpl.getInstance().cacheRemove(cacheBucketName, key, TYPE);
		
	}

	public Hashtable getCacheSubSet(char TYPE) {
		
		return SimpleCacheFactoryImpl.getInstance().getCacheSubSet(TYPE);
		
	}

	/**
	 * Evicts the "EventCodesType" entries only from the calling thread's zone bucket, not from
	 * every zone.
	 */
	public void evictEventCodeEntries() {
		String cacheBucketName = BankFusionThreadLocal.getUserZone();
		evictItemsByType(cacheBucketName, "EventCodesType");
		
	}

	/**
	 * Per-bucket statistics; getAttribute calls these with a zone's schema prefix as the bucket
	 * name.
	 */
	public int getMaxElementsInMemory(String cacheBucketName) {
		
		return SimpleCacheFactoryImpl.getInstance().getMaxElementsInMemory(cacheBucketName);
	}

	public String getMemoryStoreEvictionPolicy(String cacheBucketName) {
		return SimpleCacheFactoryImpl.getInstance().getMemoryStoreEvictionPolicy(cacheBucketName);
	}

	public long getTimeToIdleSeconds(String cacheBucketName) {
		return SimpleCacheFactoryImpl.getInstance().getTimeToIdleSeconds(cacheBucketName);
		
	}

	public long getTimeToLiveSeconds(String cacheBucketName) {
		return SimpleCacheFactoryImpl.getInstance().getTimeToLiveSeconds(cacheBucketName);
		
	}

	public void clearStatistics(String cacheBucketName) {
		SimpleCacheFactoryImpl.getInstance().clearStatistics(cacheBucketName);
		
	}

	public long getCacheHits(String cacheBucketName) {
		return SimpleCacheFactoryImpl.getInstance().getCacheHits(cacheBucketName);
	}

	public long getCacheMisses(String cacheBucketName) {
		return SimpleCacheFactoryImpl.getInstance().getCacheMisses(cacheBucketName);
	}

	public long getInMemoryHits(String cacheBucketName) {
		return SimpleCacheFactoryImpl.getInstance().getInMemoryHits(cacheBucketName);
		
	}

	public long getObjectCount(String cacheBucketName) {
		return SimpleCacheFactoryImpl.getInstance().getObjectCount(cacheBucketName);
	}

	public String getEternal(String cacheBucketName) {
		return SimpleCacheFactoryImpl.getInstance().getEternal(cacheBucketName);
	}

	public void cacheClean(String cacheBucketName) {
		SimpleCacheFactoryImpl.getInstance().cacheClean(cacheBucketName);
		
	}

	public int getNumberOfCachedItems(String cacheBucketName) {
		return SimpleCacheFactoryImpl.getInstance().getNumberOfItemsInCache(cacheBucketName);
	}

	public Object getCacheObject(String cacheBucketName, String key, String type) {
		return SimpleCacheFactoryImpl.getInstance().getCacheObject(cacheBucketName, key, type);
		
	}

	public void putCacheObject(String cacheBucketName, String key, String type,
			Object obj) {
		SimpleCacheFactoryImpl.getInstance().putCacheObject(cacheBucketName, key, type, obj);
		
	}

	public void removeCacheObject(String cacheBucketName, String key, String type) {
		SimpleCacheFactoryImpl.getInstance().removeCacheObject(cacheBucketName, key, type);
		
	}

	/**
	 * Returns false when the factory reports a null or empty list of cache names, otherwise
	 * whether the exact bucket name is in that list.
	 */
	public boolean isCacheExists(String cacheBucketName) {
		List<String> allCachesList = SimpleCacheFactoryImpl.getInstance().getAllCacheNames();
		if (allCachesList != null && !allCachesList.isEmpty()) {
			return allCachesList.contains(cacheBucketName);
		} else {
			return false;
		}
	}

	
	/**
	 * Returns the statistics of a zone when the attribute is a zone name,
	 * otherwise the matching global statistic, or an empty array if nothing matches.
	 */
	public Object getAttribute(String attribute) throws AttributeNotFoundException,
	MBeanException, ReflectionException {
		// One slot per per-zone statistic filled below, each as "Label : value" text, for example
		// "CacheHits : 42".
		String zoneProp[] = new String[11];
		boolean isZoneName = false;
		synchronized (zonalBeanCollection) {
		Iterator iterator = zonalBeanCollection.iterator();

		while(iterator.hasNext()) {
			ZoneAttributeInfo zone = (ZoneAttributeInfo)iterator.next();
			// Matching is on zone name with case-sensitive equals, but the statistics are fetched
			// by schema prefix; the first matching zone ends the loop.
			if (zone.getZoneName().equals(attribute)) {
				isZoneName = true;
				zoneProp[0] = new StringBuilder("CacheHits : ").append(getCacheHits(zone.getSchemaPrefix())).toString();
				zoneProp[1] = new StringBuilder("CacheMisses : ").append(getCacheMisses(zone.getSchemaPrefix())).toString();
				zoneProp[2] = new StringBuilder("Eternal : ").append(getEternal(zone.getSchemaPrefix())).toString();
				zoneProp[3] = new StringBuilder("InMemoryHits : ").append(getInMemoryHits(zone.getSchemaPrefix())).toString();
				zoneProp[4] = new StringBuilder("MaxElementsInMemory : ").append(getMaxElementsInMemory(zone.getSchemaPrefix())).toString();
				zoneProp[5] = new StringBuilder("MemoryStoreEvictionPolicy : ").append(getMemoryStoreEvictionPolicy(zone.getSchemaPrefix())).toString();
				zoneProp[6] = new StringBuilder("ItemsInCache : ").append(getItemsInCache(zone.getSchemaPrefix())).toString();
				zoneProp[7] = new StringBuilder("NumberOfCachedItems : ").append(getNumberOfCachedItems(zone.getSchemaPrefix())).toString();
				zoneProp[8] = new StringBuilder("ObjectCount : ").append(getObjectCount(zone.getSchemaPrefix())).toString();
				zoneProp[9] = new StringBuilder("TimeToIdleSeconds : ").append(getTimeToIdleSeconds(zone.getSchemaPrefix())).toString();
				zoneProp[10] = new StringBuilder("TimeToLiveSeconds : ").append(getTimeToLiveSeconds(zone.getSchemaPrefix())).toString();
				break;
			}
		}
		}

		// A zone name takes precedence over a global statistic name, so a zone named "CacheHits"
		// would return that zone's array instead of the global count.
		if (isZoneName == false) {
			if ("CacheHits".equals(attribute)) {

				return getCacheHits();
			}


			else if ("CacheMisses".equals(attribute)) {
				return getCacheMisses();
			}

			else if ("Eternal".equals(attribute)) {
				return getEternal();
			}

			else if ("InMemoryHits".equals(attribute)) {
				return getInMemoryHits();
			}
			else if ("ItemsInCache".equals(attribute)) {
				return getItemsInCache();
			}
			else if ("MaxElementsInMemory".equals(attribute)) {
				return getMaxElementsInMemory();
			}
			else if ("MemoryStoreEvictionPolicy".equals(attribute)) {
				return getMemoryStoreEvictionPolicy();
			}
			else if ("NumberOfCachedItems".equals(attribute)) {
				return getNumberOfCachedItems();
			}
			else if ("ObjectCount".equals(attribute)) {
				return getObjectCount();
			}
			else if ("Status".equals(attribute)) {
				// Status comes from the inherited service status, not from the factory.
				return getStatus();
			}
			else if ("TimeToIdleSeconds".equals(attribute)) {
				return getTimeToIdleSeconds();
			}
			else if ("TimeToLiveSeconds".equals(attribute)) {
				return getTimeToLiveSeconds();
			}
			else if ("Name".equals(attribute)) {
				return getName();
			}
			else if ("ItemsInCache".equals(attribute)) {
				return getItemsInCache(attribute);
			}
			else {
				// Unknown names return an empty String array rather than throwing
				// AttributeNotFoundException.
				zoneProp = new String[0];
				return zoneProp;
			}
		}
		return zoneProp;
	}


	public AttributeList getAttributes(String[] attributes) {
		return null;
	}


	public MBeanInfo getMBeanInfo() {
		MBeanAttributeInfo[] beanAttrs;
		int counter = 0;
		synchronized (zonalBeanCollection) {
		// Thirteen fixed attributes follow the zone entries; with two zones the array has 15 slots
		// and the last one, TimeToLiveSeconds, lands at index 14.
		beanAttrs = new MBeanAttributeInfo[zonalBeanCollection.size() + 13];
		for (ZoneAttributeInfo zone : zonalBeanCollection) {
			// Zone attributes are declared as readable, non-writable String arrays, matching the
			// array getAttribute returns for a zone name.
			beanAttrs[counter++] = new MBeanAttributeInfo(zone.getZoneName(),"[Ljava.lang.String;","MBean Attribute",true,false,false);
		}
		}

		beanAttrs[counter++] = new MBeanAttributeInfo("CacheHits","java.lang.String","MBean Attribute", true ,false ,false);
		beanAttrs[counter++] = new MBeanAttributeInfo("CacheMisses","java.lang.String","MBean Attribute", true ,false ,false);
		beanAttrs[counter++] = new MBeanAttributeInfo("Eternal","java.lang.String","MBean Attribute", true ,false ,false);
		beanAttrs[counter++] = new MBeanAttributeInfo("InMemoryHits","java.lang.String","MBean Attribute", true ,false ,false);
		beanAttrs[counter++] = new MBeanAttributeInfo("ItemsInCache","java.lang.String","MBean Attribute", true ,false ,false);
		beanAttrs[counter++] = new MBeanAttributeInfo("MaxElementsInMemory","java.lang.String","MBean Attribute", true ,false ,false);
		beanAttrs[counter++] = new MBeanAttributeInfo("MemoryStoreEvictionPolicy","java.lang.String","MBean Attribute", true ,false ,false);
		beanAttrs[counter++] = new MBeanAttributeInfo("Name","java.lang.String","MBean Attribute", true ,false ,false);
		beanAttrs[counter++] = new MBeanAttributeInfo("NumberOfCachedItems","java.lang.String","MBean Attribute", true ,false ,false);
		beanAttrs[counter++] = new MBeanAttributeInfo("ObjectCount","java.lang.String","MBean Attribute", true ,false ,false);
		beanAttrs[counter++] = new MBeanAttributeInfo("Status","java.lang.String","MBean Attribute", true ,false ,false);
		beanAttrs[counter++] = new MBeanAttributeInfo("TimeToIdleSeconds","java.lang.String","MBean Attribute", true ,false ,false);
		// No increment here because this is the final slot of the array.
		beanAttrs[counter] = new MBeanAttributeInfo("TimeToLiveSeconds","java.lang.String","MBean Attribute", true ,false ,false);

		// The impact value 1 is MBeanOperationInfo.ACTION; all seven operations take no
		// parameters, matching invoke, which only dispatches when params and signature are both
		// null or empty.
		MBeanOperationInfo[] opers = { 
				new MBeanOperationInfo("pause", "pause", null, "void", 1),
				new MBeanOperationInfo("resume", "resume", null, "void", 1),
				new MBeanOperationInfo("start", "start", null, "void", 1),
				new MBeanOperationInfo("reStart", "reStart", null, "void", 1),
				new MBeanOperationInfo("stop", "stop", null, "void", 1),
				new MBeanOperationInfo("evictEventCodeEntries", "evictEventCodeEntries", null, "void", 1),
				new MBeanOperationInfo("clearStatistics", "clearStatistics", null, "void", 1)			
		};

		// No constructors or notifications are declared.
		return new MBeanInfo(getClass().getName(),"Management Bean",beanAttrs, null, opers, null);
	}


	/**
	 * @param zoneName
	 * @param schemaPrefix
	 * This method builds a collection of Zonal information and stores it in a static ArrayList
	 */
	private void buildZonalInfoCollection(String zoneName, String schemaPrefix) {
		// Called from start while the lock on zonalBeanCollection is held, so the add needs no
		// lock of its own.
		ZoneAttributeInfo beaninfo = new ZoneAttributeInfo();
		beaninfo.setZoneName(zoneName);
		beaninfo.setSchemaPrefix(schemaPrefix);
		zonalBeanCollection.add(beaninfo);

	}

	/**
	 * Calls that carry parameters, or whose name matches none of the branches, do nothing; the
	 * result is always null, and only "pause" is matched ignoring case.
	 */
	public Object invoke(String actionName, Object[] params, String[] signature)
	throws MBeanException, ReflectionException {

		if (((params == null) || (params.length == 0)) && ((signature == null) || (signature.length == 0)))
		{
			if ("pause".equalsIgnoreCase(actionName)) {
				pause();
			}
			else if ("resume".equals(actionName)) {
				resume();
			}
			else if ("start".equals(actionName)) {
				start();
			}
			else if ("reStart".equals(actionName)) {
				reStart();
			}
			else if ("stop".equals(actionName)) {
				stop();
			}
			else if ("evictEventCodeEntries".equals(actionName)) {
				evictEventCodeEntries();
			}
			else if ("clearStatistics".equals(actionName)) {
				clearStatistics();
			}
		}
		return null;
	}



	public void setAttribute(Attribute attribute)
	throws AttributeNotFoundException, InvalidAttributeValueException,
	MBeanException, ReflectionException {
		// Not used as of now 

	}


	public AttributeList setAttributes(AttributeList attributes) {
		return null;
	}


	/**
	 * Returns the value captured when the class loaded, not a fresh read of the properties file.
	 */
	public static String getBFResourceCacheFeature() {
	       return CACHE_PROD_FEATURE;
		
	}


}
