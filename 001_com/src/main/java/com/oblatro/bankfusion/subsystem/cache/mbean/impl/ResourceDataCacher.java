/*
 * Builds lookup data from two repository tables. One pass reads Resource rows of type 1 or 99 into
 * a static map from "artefactId_type" to "data:displayName". A second pass reads ImplementationMap
 * rows into a static map from "artefactId_type" to an implementation class name. A third pass
 * copies type-4 implementation rows into the shared cache service. Both maps are static, so every
 * instance fills and reads the same two maps. The cache service is looked up when an instance is
 * created, while the repository service is looked up on first use and then kept in a static field.
 */
package com.oblatro.bankfusion.subsystem.cache.mbean.impl;

import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ResourceDataCacher 
{
	
	
	private static final String AS_CONST = " AS ";
	private static final String ARTIFACTID = "ARTIFACTID";
	private static final String DISPLAYNAME = "DISPLAYNAME";
	private static final String FQCNIMPLEMENTATION = "FQCNIMPLEMENTATION";
    /**
     * Resolved by name in the constructor; only cacheImplFeatureData writes through it.
     */
    protected ICacheService cache = null;
    private IPersistenceObjectsFactory factory;
	/**
	 * Raw map of String key to String value, shared by all instances and rebuilt by
	 * cacheResourceData.
	 */
	private static Map resourceDataMap = new HashMap();
	/**
	 * Raw map of "artefactId_type" to implementation class name, shared by all instances and
	 * rebuilt by cacheImplementationMapData.
	 */
	private static Map implMapDataMap = new HashMap();
	private static IRepositoryService repositoryService;
	
	 public ResourceDataCacher() {
		IServiceManager serviceManager = null;
        serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        cache = (ICacheService)serviceManager.getServiceForName("CacheService");

        
    }
	/**
	 * The aliases fix the keys that rows expose through getDataMap: ARTIFACTID, DISPLAYNAME, DATA
	 * and TYPE.
	 */
	private final String resourceQuery = "SELECT  f_ARTEFACTID"
        + AS_CONST
        + ARTIFACTID
        + ",f_DISPLAYNAME"
        + AS_CONST
        + DISPLAYNAME
        + ",f_DATA"
        + AS_CONST
        + "DATA"
        + " ,f_TYPE"
        + AS_CONST
        + "TYPE"
        + "  FROM  Resource "
        + " WHERE f_TYPE IN (1,99)";

	 
	
	private static final String IMPL_FQCN_QUERY = "SELECT  f_FQCNIMPLEMENTATION"
		+ AS_CONST
		+ FQCNIMPLEMENTATION
		+ ",f_RESOURCEID"
		+ AS_CONST
		+ ARTIFACTID
		+ ",f_ARTEFACTTYPE"
		+ AS_CONST
		+ "TYPE"	        
        + "  FROM  ImplementationMap ";
	
    private static final String IMPL_FEATURE_FQCN_QUERY = "SELECT  f_FQCNIMPLEMENTATION"
			+ AS_CONST
			+ FQCNIMPLEMENTATION
			+ ",f_RESOURCEID"
			+ AS_CONST
			+ ARTIFACTID     
			+ " FROM  ImplementationMap "
			+ " WHERE f_ARTEFACTTYPE =4";
	
    /**
     * Empties the map before reading, so a row gone from the table is also gone from the map after
     * a rerun.
     */
    public void cacheResourceData()
	{
    	
		resourceDataMap.clear();
		getRepositoryService(). getPersistenceFactory(). beginTransaction();
		Iterator resourceBOIterator = getRepositoryService().executeGenericQuery(resourceQuery, null, 500, true);
		while (resourceBOIterator.hasNext())
		{
			SimplePersistentObject mappingResource = (SimplePersistentObject) resourceBOIterator.next();
            // Rows whose DATA or DISPLAYNAME is null or only whitespace are skipped and never
            // reach the map.
            if((String) mappingResource.getDataMap().get("DATA") != null  && !((String) mappingResource.getDataMap().get("DATA")).trim().equals("") &&
                (String) mappingResource.getDataMap().get(DISPLAYNAME) != null  && !((String) mappingResource.getDataMap().get(DISPLAYNAME)).trim().equals("")){
                String description = (String) mappingResource.getDataMap().get("DATA") + ":" + (String) mappingResource.getDataMap().get(DISPLAYNAME);
                // For example, artefact "A1" of type 99 with DATA "x" and name "Y" gives key
                // "A1_99" and value "x:Y". TYPE must be a non-null Integer, or the cast or the
                // intValue call fails.
                resourceDataMap.put((String) mappingResource.getDataMap().get(ARTIFACTID) + "_" + ((Integer) mappingResource.getDataMap().get("TYPE")).intValue(), description);
            }
		}
	}
	
	public void cacheImplementationMapData()
	{
    	
		implMapDataMap.clear();
		// This query has no WHERE clause, so rows of every artefact type are read, and the key
		// keeps them apart by type.
		Iterator implMapBOIterator = getRepositoryService().getImplementationMapIterator(IMPL_FQCN_QUERY, 500);
		while (implMapBOIterator.hasNext())
		{
		    SimplePersistentObject mappingFQCNResource = (SimplePersistentObject) implMapBOIterator.next();
            // Only a null class name is skipped here; an empty name is still mapped.
            if((String) mappingFQCNResource.getDataMap().get(FQCNIMPLEMENTATION) != null){
            	// a key met again removes the entry already in the map
            	if(!implMapDataMap.containsKey((String) mappingFQCNResource.getDataMap().get(ARTIFACTID) + "_" + ((Integer) mappingFQCNResource.getDataMap().get("TYPE")).intValue()))
            	{
            		implMapDataMap.put((String) mappingFQCNResource.getDataMap().get(ARTIFACTID) + "_" + ((Integer) mappingFQCNResource.getDataMap().get("TYPE")).intValue(), (String) mappingFQCNResource.getDataMap().get(FQCNIMPLEMENTATION));
            	}
            	else
            	{
            		// Tracing one key: the first row adds it, the second removes it, and a third
            		// adds it back with that third row's class name. A key therefore ends up
            		// present only when it was seen an odd number of times.
            		implMapDataMap.remove((String) mappingFQCNResource.getDataMap().get(ARTIFACTID) + "_" + ((Integer) mappingFQCNResource.getDataMap().get("TYPE")).intValue());
            	}
            }
		}
	}
	
    /**
     * Unlike the other two passes, nothing is cleared first, so entries written by earlier runs
     * stay in the cache. Each qualifying row is stored in bfNonReplicationCache under its artefact
     * id with the type "FeatureCacheKey". Rows with a null or empty class name are skipped.
     */
    public void cacheImplFeatureData()
	{
    	
		Iterator implMapBOIterator = getRepositoryService().getImplementationMapIterator(IMPL_FEATURE_FQCN_QUERY, 500);
		while (implMapBOIterator.hasNext())
		{
		    SimplePersistentObject mappingFQCNResource = (SimplePersistentObject) implMapBOIterator.next();
            if((String) mappingFQCNResource.getDataMap().get(FQCNIMPLEMENTATION) != null && !((String) mappingFQCNResource.getDataMap().get(FQCNIMPLEMENTATION)).equals("")){
            	cache.putCacheObject("bfNonReplicationCache", (String) mappingFQCNResource.getDataMap().get(ARTIFACTID) , "FeatureCacheKey", (String) mappingFQCNResource.getDataMap().get(FQCNIMPLEMENTATION));
            }
		}
	}


	/**
	 * Hands out the live static map, so callers see each later clear and refill.
	 */
	public static Map getResourceDataMap() {
		return resourceDataMap;
	}

	public static Map getImplMapDataMap() {
		return implMapDataMap;
	}


	/**
	 * Resolved by name on the first call, then reused by every instance.
	 */
	private static IRepositoryService getRepositoryService() {
		if(repositoryService==null){
			IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
			repositoryService = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");
		}
		return repositoryService;
	}
}
