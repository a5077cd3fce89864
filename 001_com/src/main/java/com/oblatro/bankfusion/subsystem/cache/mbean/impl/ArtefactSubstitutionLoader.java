/*
 * Builds, for each artefact type, a map from an original artefact id to the substituted id that
 * should replace it. It gets these from Resource rows whose ids carry the configured
 * re-implementation or modification markers, and it also warms the resolution cache for every
 * resource of selected types. loadSubstitutedArtefacts() does the full refresh: it clears the
 * inherited mapping cache, fills the inherited zone list, rebuilds the substitution maps for types
 * 1, 9, 13 and 2, then resolves physical ids for types 1, 9 and 13. Ids are normalised by
 * collapsing each marker to ¤, and when two candidates share a key the one with more markers wins.
 * replaceSubstituedArtefactIdInCache later updates one entry after evicting its stale resolved
 * entries.
 */
package com.oblatro.bankfusion.subsystem.cache.mbean.impl;

import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ArtefactSubstitutionRule;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reuses the inherited zone list, repository service, zone-prefix check, cache-key builder and
 * physical-id resolution, and adds the loading of substitution maps on top of them.
 */
public class ArtefactSubstitutionLoader extends ArtefactSubstitutionRule {

    /**
     * Holds the parent class name, not this class's, so every cache object this loader reads or
     * writes sits under the parent's namespace in the cache.
     */
    private static String                          className              = ArtefactSubstitutionRule.class.getName();;
    
    private ICacheService                              cache;

    /**
     * Maps the artefact type, as a decimal string such as "13", to that type's substitution map.
     * It is reassigned from the cache on each per-type load, so it points at whatever map the
     * cache currently holds.
     */
    private static Map<String, Map<String, String>>    substituteArtefactMappingCache;

    private static final transient Log                LOG                    =
                                                                                     LogFactory
                                                                                             .getLog(ArtefactSubstitutionLoader.class
                                                                                                     .getName());

    /**
     * Must match the column alias used in both SELECT statements, because rows are read back by
     * this key from their data map.
     */
    private static final String                         ARTEFACT_ID_ALIAS = "ARTEFACTID";

    /**
     * The three marker properties are read once when the class loads and default to empty. They
     * are later used inside regular expressions and LIKE patterns, so any characters with a
     * special meaning there keep that meaning.
     */
    private static String                          artefactReImplPrefix        =
                                                                                     BankFusionPropertySupport
                                                                                             .getProperty("conf/bankfusion.properties",
                                                                                                     "ARTEFACT_RE_IMPL_PREFIX",
                                                                                                     /* default */"");
    private static String                          artefactModificationPrefix  =
                                                                                     BankFusionPropertySupport
                                                                                             .getProperty("conf/bankfusion.properties",
                                                                                                     "ARTEFACT_MODIFICATION_PREFIX",
                                                                                                     /* default */"");

    private static String                          artefactSubstitutionSeparator      =
                                                                                             BankFusionPropertySupport
                                                                                                     .getProperty("conf/bankfusion.properties",
                                                                                                             "ARTEFACT_SUBSTITUTION_SEPARATOR",
                                                                                                             /* default */"");
    
    protected List substitutedQueryResult = null;
    
    private static IPersistenceService persistenceService;

    

    /**
     * The two LIKE parameters select ids containing the re-implementation marker or the
     * modification marker. '/' is declared as the escape character, so the character after each
     * '/' is matched literally.
     */
    public static final String                          ARETEFACT_SUSTITUTION_QUERY =
                                                                "SELECT f_ARTEFACTID AS ARTEFACTID "
                                                                        + "FROM  Resource   "
                                                                        + "WHERE f_TYPE  =? "
                                                                        + " AND  (f_ARTEFACTID LIKE ? ESCAPE '/' "
                                                                        + "OR "
                                                                        + "f_ARTEFACTID LIKE ? ESCAPE '/' )";
    public void loadSubstitutedArtefacts() {

        // Clearing first means physical ids resolved before this refresh cannot survive it,
        // whatever the new substitution maps contain.
        clearArtefactMappingCache();
        // The zone list must be filled before loadArtefactID runs, since that method resolves each
        // artefact once per zone prefix.
        getZoneListPopulated();
        loadAllSubstitutedArtefacts();
        loadArtefactID(1);
        loadArtefactID(9);
        loadArtefactID(13);

    }
    /**
     * Appends the system prefix of each zone returned by the persistence service to the inherited
     * zoneList and returns that same list. If no zones are returned, the list is left as it was.
     */
    private List<String> getZoneListPopulated() {
        zoneData = getPersistenceService().getZoneList();
        if (zoneData != null && !zoneData.isEmpty()) {
            Iterator<IBOZone> iterator = zoneData.iterator();
            while (iterator.hasNext()) {
                IBOZone iboZone = iterator.next();
                zoneList.add(iboZone.getF_SYSTEMPREFIX());
            }
        }
        return zoneList;
    }

    /**
     * Rebuilds the substitution map for each type in the fixed list. Each type is queried and
     * stored on its own, so a failed query for one type does not stop the others.
     */
    private void loadAllSubstitutedArtefacts() {
        List<Integer> substitutionTypes = getSubstitutionTypes();
        for (Integer artefactType : substitutionTypes) {
            loadSubstitutedArtefacts(artefactType);
        }

    }

    private List<Integer> getSubstitutionTypes() {
        List<Integer> substitutionTypes = new ArrayList<Integer>();
        substitutionTypes.add(1);
        substitutionTypes.add(9);
        substitutionTypes.add(13);
        substitutionTypes.add(2);
        return substitutionTypes;
    }

    /**
     * If the query fails and returns null, the method returns early and the cache keeps whatever
     * map it already held for this type. Otherwise a newly built map replaces the old one
     * entirely.
     */
    public void loadSubstitutedArtefacts(Integer artefactType) {
        Map<String, String> substitutedArtefacts = new HashMap<String , String>();
        List substitutedQueryResult = null;
        // Makes sure the shared per-type map exists in the cache before anything is stored into
        // it.
        getSubstituionArtefactsCache();
        substitutedQueryResult = getSubstitutedArtefactList(artefactType);
        if (substitutedQueryResult == null) {
            return;
        }
        populateSubstitutionMap(substitutedQueryResult, substitutedArtefacts);
        storeInSubstitutedCachingMap(artefactType, substitutedArtefacts);
    }

    /**
     * Keys by String.valueOf, so callers must look maps up with the same string form of the type.
     */
    private void storeInSubstitutedCachingMap(int artefactType, Map<String, String> substitutedArtefactsMap) {
        String type = String.valueOf(artefactType);
        substituteArtefactMappingCache.put(type, substitutedArtefactsMap);
    }
    
    /**
     * For each row, the marker-collapsed id decides the original id, and the presence of a zone
     * prefix decides which key shape is used. Rows with an empty id are skipped.
     */
    private void populateSubstitutionMap(List substitutedQueryResult, Map<String, String> substitutionMap) {
        SimplePersistentObject mappingResource = null;
        String substitutedArtefactId = null;
        String orginalArtefactID = null;
        String replacedSubstitutionArtefactId = null;
        for (Object persistentObj : substitutedQueryResult) {
            mappingResource = (SimplePersistentObject) persistentObj;
            if (mappingResource != null) {
                substitutedArtefactId = (String) (mappingResource.getDataMap().get(ARTEFACT_ID_ALIAS));
            }

            // Example with separator "_", re-implementation prefix "RI" and an unprefixed id
            // "_RI_Acct": the collapsed form is "¤Acct" and the original id is "Acct".
            if (StringUtils.isNotEmpty(substitutedArtefactId)) {
                replacedSubstitutionArtefactId = getReplacedSubstitutionIdString(substitutedArtefactId);
                orginalArtefactID = getOriginalArtefactId(replacedSubstitutionArtefactId);
                if (checkIfZonePrefixed(substitutedArtefactId)) {
                    populateSubstitionWithZone(orginalArtefactID, replacedSubstitutionArtefactId,
                            substitutedArtefactId, substitutionMap);
                } else {
                    populateSubstitionWithOutZone(orginalArtefactID, replacedSubstitutionArtefactId,
                            substitutedArtefactId, substitutionMap);
                }
            }
        }
    }

    /**
     * The zone prefix is the text before the first separator. With separator "_", the id
     * "Z1_RI_Acct" gives prefix "Z1" and the key "Z1_¤_Acct".
     */
    private void populateSubstitionWithZone(String orginalArtefactID, String replacedSubstitutionArtefactId,
            String substitutedArtefactId, Map<String, String> substitutionMap) {
        String zonePrefixedArtefactId = null;
        String zonePrefix = null;
        zonePrefix = substitutedArtefactId
                .substring(0, substitutedArtefactId.indexOf(artefactSubstitutionSeparator));
        zonePrefixedArtefactId = new StringBuilder(zonePrefix).append("_\u00a4_")
                .append(orginalArtefactID).toString();

        // An existing entry is replaced only when the new id has strictly more markers. On a tie
        // the entry stored first stays, so the order of the query results decides.
        if (substitutionMap.containsKey(zonePrefixedArtefactId)) {
            String replacedStoredArtefactId = getReplacedSubstitutionIdString(substitutionMap
                    .get(zonePrefixedArtefactId));
            if (getLengthOfSubstitutionPattern(replacedStoredArtefactId) < getLengthOfSubstitutionPattern(replacedSubstitutionArtefactId)) {
                substitutionMap.put(zonePrefixedArtefactId, substitutedArtefactId);
            }
        } else {
            substitutionMap.put(zonePrefixedArtefactId, substitutedArtefactId);
        }
    }

    /**
     * Uses the bare original id as the key and applies the same rule: more markers wins, and ties
     * keep the earlier entry.
     */
    private void populateSubstitionWithOutZone(String orginalArtefactID, String replacedSubstitutionArtefactId,
            String substitutedArtefactId, Map<String, String> substitutionMap) {

        if (substitutionMap.containsKey(orginalArtefactID)) {
            String replacedStoredArtefactId = getReplacedSubstitutionIdString(substitutionMap.get(orginalArtefactID));
            if (getLengthOfSubstitutionPattern(replacedStoredArtefactId) < getLengthOfSubstitutionPattern(replacedSubstitutionArtefactId)) {
                substitutionMap.put(orginalArtefactID, substitutedArtefactId);
            }
        } else {
            substitutionMap.put(orginalArtefactID, substitutedArtefactId);
        }
    }

    // Collapses each re-implementation or modification marker into a single \u00a4 character
    private String getReplacedSubstitutionIdString(String substitutedArtefactId) {
        // replaceAll treats the separator-prefix-separator sequence as a regular expression.
        // Example with separator "_" and prefixes "RI" and "MD": "Z1_RI_X_MD_Acct" becomes
        // "Z1¤X¤Acct".
        String s = substitutedArtefactId;
        s = s.replaceAll(artefactSubstitutionSeparator + artefactReImplPrefix + artefactSubstitutionSeparator,
                "\u00a4");
        s = s.replaceAll(artefactSubstitutionSeparator + artefactModificationPrefix + artefactSubstitutionSeparator,
                "\u00a4");
        return s;
    }

    /**
     * Returns the text after the last ¤, or the whole string unchanged when no marker was found.
     * For example, "Z1¤X¤Acct" gives "Acct".
     */
    private String getOriginalArtefactId(String substitutedArtefactId) {
        int lastReplacementIndex = substitutedArtefactId.lastIndexOf("\u00a4");
        if (lastReplacementIndex == -1) {
            return substitutedArtefactId;
        }
        return substitutedArtefactId.substring(lastReplacementIndex + 1);
    }

    /**
     * Counts the ¤ characters by deleting every other character. For example, "Z1¤X¤Acct" has
     * length 2.
     */
    private int getLengthOfSubstitutionPattern(String replacedSubstitutedArtefactId) {
        return replacedSubstitutedArtefactId.replaceAll("[^\u00a4]", StringUtils.EMPTY).length();
    }

    /**
     * Expects this type's map to be in the cache already, since it is looked up rather than
     * created here. The new id is merged under the more-markers rule, so it replaces a stored
     * entry only when it has more markers.
     */
    public void replaceSubstituedArtefactIdInCache(String substitutedArtefactId, int artefactType) {
        String replacedSubstitutionArtefactId = null;
        String orginalArtefactID = null;
        Map<String, String> substitutedArtefactsMap = substituteArtefactMappingCache.get(String.valueOf(artefactType));
        replacedSubstitutionArtefactId = getReplacedSubstitutionIdString(substitutedArtefactId);
        orginalArtefactID = getOriginalArtefactId(replacedSubstitutionArtefactId);
        // Eviction happens before the merge, so cached resolutions of the original id are dropped
        // even when the merge keeps the existing substitution.
        evictCacheFromAretefactsMappingCache(orginalArtefactID, artefactType);

        if (checkIfZonePrefixed(substitutedArtefactId)) {
            populateSubstitionWithZone(orginalArtefactID, replacedSubstitutionArtefactId, substitutedArtefactId,
                    substitutedArtefactsMap);
        } else {
            populateSubstitionWithOutZone(orginalArtefactID, replacedSubstitutionArtefactId, substitutedArtefactId,
                    substitutedArtefactsMap);
        }

    }

    /**
     * Removes the key for every zone prefix and then the key built with a null zone. This covers
     * both zonal and global resolutions of the same artefact.
     */
    private void evictCacheFromAretefactsMappingCache(String artefactId, int artefactType) {
        String zonalArtefactIdKey = null;
        String globalArtefactIdKey = null;
        // Refills the zone list first so the eviction covers the zones currently returned by the
        // persistence service.
        getZoneListPopulated();
        for (String zonePrefix : zoneList) {
            zonalArtefactIdKey = getKeyForArefactMappingCache(artefactId, artefactType, zonePrefix);

            removeFromMappingCache(zonalArtefactIdKey);
        }
        globalArtefactIdKey = getKeyForArefactMappingCache(artefactId, artefactType, null);
            removeFromMappingCache(globalArtefactIdKey);
    }

    private void removeFromMappingCache(String key) {
        Map<String, String> artefactMappingCache = null;
        // The resolved-id map is stored under "RulesCacheKey", which is separate from
        // "SubstituionRulesCacheKey" where the substitution maps live.
        artefactMappingCache = (Map) getCacheServiceInstance().getCacheObject(
                "bfNonReplicationCache", className, "RulesCacheKey");
       if (artefactMappingCache.containsKey(key)) {
            artefactMappingCache.remove(key);
        }
    }

    /**
     * Loads the per-type map from the non-replicated cache. The first time, it creates a
     * ConcurrentHashMap and registers it, so later lookups return that same instance.
     */
    private void getSubstituionArtefactsCache() {
        substituteArtefactMappingCache = (Map) getCacheServiceInstance().getCacheObject(
                "bfNonReplicationCache", className, "SubstituionRulesCacheKey" );
        if (null == substituteArtefactMappingCache) {
            substituteArtefactMappingCache = new ConcurrentHashMap<String, Map<String, String>>();            
            getCacheServiceInstance().putCacheObject("bfNonReplicationCache", className,
                    "SubstituionRulesCacheKey", substituteArtefactMappingCache);
        }
    }
    
    /**
     * Looks up the persistence service once through the service manager and keeps it in a static
     * field for later calls.
     */
    private IPersistenceService getPersistenceService() {
        if (persistenceService == null) {
	        final IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		persistenceService = (IPersistenceService) sm.getServiceForName("PersistenceService");
		}
	return persistenceService;
	}
    
    /**
     * Resolves the physical id of every resource of the given type, once per known zone prefix, or
     * once with a null zone when no zones are known.
     */
    private void loadArtefactID(int artefactType) {

        final String ARETEFACT_QUERY = "SELECT f_ARTEFACTID AS ARTEFACTID "
            + "FROM  Resource   "
            + "WHERE f_TYPE  =?  ";

            String artefactId = null;
        // Starts as an empty list, so an exception thrown by the query leaves no rows to process.
        List queryResult = new ArrayList();
        final ArrayList params = new ArrayList();
        params.add(artefactType);
        try {
    	// A transaction is begun on the persistence factory before the generic query is run.
    	getRepositoryService().getPersistenceFactory().beginTransaction();
        queryResult =
                getRepositoryService().executeGenericQuery(ARETEFACT_QUERY, params, null, true);
        } catch (Exception ex) {
            LOG.error(ex.getMessage());
    }
        if (queryResult == null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(" Hibernate Error occurred :");
            }
            // A null result raises technical error event 11500069.
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500069, new Object[] {},
                    LOG);
        }
        if (!queryResult.isEmpty()) {
            Iterator artefactIdList = queryResult.iterator();
            SimplePersistentObject mappingResource = null;
            while (artefactIdList.hasNext()) {
                mappingResource = (SimplePersistentObject) artefactIdList.next();
                artefactId = (String) (mappingResource.getDataMap().get(ARTEFACT_ID_ALIAS));
                try {
                    // If resolution fails for one zone, the remaining zones for that artefact are
                    // skipped. The loop then moves on to the next artefact.
                    if (zoneList != null && !zoneList.isEmpty()) {
                        for (int zoneindex = 0; zoneindex < zoneList.size(); zoneindex++) {
    			getPhysicalId(artefactId, artefactType, zoneList.get(zoneindex));
                    }
                    } else {
                    	getPhysicalId(artefactId, artefactType, null);
                    }
                } catch (BankFusionException e) {
                	// Any BankFusionException from resolution is logged as a multiple-mapping
                	// error for that artefact id.
                	LOG.error("Multiple resources are mapped to resource : " + artefactId);
                }
            }
        }

    }
    /**
     * Returns null when the query throws, which tells loadSubstitutedArtefacts(Integer) to skip
     * this type.
     */
    private List getSubstitutedArtefactList(int artefactType) {

        List queryResult = new ArrayList();
        final ArrayList params = new ArrayList();
        params.add(artefactType);
        // Builds the LIKE pattern. For example, with separator "_" and prefix "RI" it becomes
        // "%/_RI/__%". Each '/' escapes the separator character that follows it, so the pattern
        // matches ids containing "_RI_" rather than treating "_" as a wildcard.
        params.add("%" + "/" + artefactSubstitutionSeparator + artefactReImplPrefix + "/"
                + artefactSubstitutionSeparator + "%");
        params.add("%" + "/" + artefactSubstitutionSeparator + artefactModificationPrefix + "/"
                + artefactSubstitutionSeparator + "%");

        try {
	    getRepositoryService().getPersistenceFactory().beginTransaction();
            queryResult =
                    getRepositoryService().executeGenericQuery(ARETEFACT_SUSTITUTION_QUERY, params, null, true);
        } catch (Exception ex) {
            LOG.error(ex.getMessage(), ex);
            return null;
        }
        if (queryResult == null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(" Hibernate Error occurred :");
            }
            // A null result raises the same technical error event as loadArtefactID and is
            // returned as null.
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500069, new Object[] {},
                    LOG);
        }
        return queryResult;
    }
    @Override
    public void clearArtefactMappingCache() {
        super.clearArtefactMappingCache();
    }
}
