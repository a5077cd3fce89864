/*
 * Keeps a static cache of feature Wrapper objects keyed by resource artefact ID and fills it
 * lazily. The first getFeatures call that finds the map empty loads the IDs listed in the
 * non-persistent feature profile, then the resources matched by the type query. Each Wrapper is
 * rebuilt from the resource's stored bytes, taken from the repository service or, if none is
 * available, from the thread's persistence factory. refresh only empties the map, so the reload
 * happens on the next getFeatures call.
 */
package com.oblatro.bankfusion.subsystem.postingengine.feature.runtime.impl;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionObject;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * CLASS FUNCTIONS:
 * This class caches the feature wrappers loaded from the repository
 * 
 * 
 * 
 */
public class FeatureLibrary extends BankFusionObject {

    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }

    public static final long serialVersionUID = 34123L;

    private final static transient Log logger = LogFactory.getLog(FeatureLibrary.class.getName());

    private static IRepositoryService repositoryService = null;
    
    /**
     * Values may be null when a resource has no data; such entries still count toward size(), so
     * they stop a reload. getFeatures hands out this map itself, not a copy.
     */
    private static HashMap features = new HashMap();
    /**
     * Loaded once when the class initialises, from a mapping file and a data file; both the cache
     * fill and isNonPersistenceFeature read the ID list it holds.
     */
    private static NonPersistentFeaturesRegistry nonPersFeaturesReg=(NonPersistentFeaturesRegistry) BankFusionCastorSupport.loadProfile(
            "conf/servercommon/features/nonPersistentFeaturesMapping.xml", "conf/servercommon/features/nonPersistentFeatures.xml");

    /**
     * Synchronized so that only one thread at a time can test and refill the map. If the load adds
     * no entries the map stays empty, and every later call tries to load again.
     */
    private static synchronized void checkIfEmpty() {
        if (features.size() == 0) {
            setFeatureWrappers(); 
        }
    }

    /**
     * The env argument is not used; this returns the same map as the no-argument form.
     */
    public static Map getFeatures(BankFusionEnvironment env) {
        checkIfEmpty();
        return features;
    }

    public static Map getFeatures() {
        checkIfEmpty();
        return features;
    }

   /**
    * Non-persistent IDs go in first, so a repository row with the same ID replaces the earlier
    * entry.
    */
   private static void setFeatureWrappers() {
    	features.clear();
        getNonPersistentFeatures();
        ArrayList params = new ArrayList();
        // Bound to the single ? placeholder in the where clause below.
        params.add(new Integer(4));
        cacheFeatures(" WHERE f_TYPE = ?", params);
    }

    public static synchronized void refresh() {
        features.clear();
    }

    /*
     * Method to get resources using passed whereclause and update Features map
     */
    private static void cacheFeatures(String whereClause, ArrayList params) {
        // The repository service is preferred; the persistence factory is the fallback when the
        // service manager has none.
        Iterator resourceItems = null;
    	if (getRepositoryService() != null) {
    	    resourceItems = repositoryService.getCacheFeatures(whereClause, params);
    	} else {
        	resourceItems = getFactory().findByQuery("Resource", whereClause, params, 10, false);
    	}    	
        IBOResource resourceItem = null;
        String resourceID = null;
        Wrapper ftrWrp = null;
        while (resourceItems.hasNext()) {
            resourceItem = (IBOResource) resourceItems.next();
            resourceID = resourceItem.getF_ARTEFACTID();
            // Each matching row is looked up again by its ID to read its data bytes, which gives
            // two lookups per cached feature.
            ftrWrp = getFeatureWrapper(resourceID);
            features.put(resourceID, ftrWrp);
            if (logger.isDebugEnabled() && ftrWrp != null) {
                logger.debug(new StringBuilder("Feature ID: ").append(ftrWrp.getName()).append(
                        ", Class: ").append(resourceID).append(" has been cached.").toString());
            }
        }
    }

    /*
     * Method to get resource using  passed resourceid
     */    
    private static Wrapper getFeatureWrapper(String resourceID) {
        // getRepositoryService also sets the static field that the next line reads directly.
        IBOResource resourceItem = null;
    	if (getRepositoryService() != null) {
    	    resourceItem = repositoryService.getFeatureWrapper(resourceID);
    	} else {
            resourceItem = (IBOResource) (getFactory()).findByPrimaryKey("Resource", resourceID, false);
    	}
        // A null buffer gives a null result, which the callers store in the map as is.
        byte[] buffer = resourceItem.getF_RESOURCEDATA();
        if (buffer != null) {
            return (Wrapper) BankFusionIOSupport.convertFromBytes(buffer);
        } else {
            return null;
        }
    }

    /*
     * Method to cache non-presistence  feature 
     */    
    private static void getNonPersistentFeatures() {
        // These IDs are listed in the profile rather than found by the query, but their Wrappers
        // are still read through the same resource lookup.
        String resourceID = null;
        Iterator it=nonPersFeaturesReg.getNonPersistentFeatures().iterator();
        while (it.hasNext()) {
            resourceID = (String) it.next();
            Wrapper ftr = getFeatureWrapper(resourceID);
            features.put(resourceID, ftr);
            if (logger.isDebugEnabled() && ftr != null) {
                logger.debug(new StringBuilder("Feature ID: ").append(
                        ftr.getName()).append(", Class: ").append(resourceID)
                        .append(" has been cached.").toString());
            }
        }
    }
    
    /**
     * Exact string match against the profile's ID list; it does not look at the cached map.
     */
    public static boolean isNonPersistenceFeature(String featureClassname){
    	if(nonPersFeaturesReg.getNonPersistentFeatures().contains(featureClassname)){
    		return true;
    	}else{
    		return false;
    }
    }
    
    /**
     * The factory is bound to the calling thread, so the fallback path depends on the caller's
     * thread having one set.
     */
    private static IPersistenceObjectsFactory getFactory() {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        return factory;
    }

    /**
     * The service is looked up once and then kept; if the lookup returns null, the next call looks
     * it up again.
     */
    private static IRepositoryService getRepositoryService() {

        if (repositoryService == null) {
            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            repositoryService = (IRepositoryService) sm.getServiceForName("RepositoryService");
        }
        return repositoryService;
    }

}
