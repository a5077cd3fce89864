/*
 * Maps a logical artefact id to a physical id to use in its place, looking for ids that carry
 * re-implementation or modification markers before the logical id. getPhysicalId is the entry
 * point: it gates on configuration and artefact type, memoises each answer in a shared cache map,
 * and on a miss resolves either from a preloaded substitution map (retrieveMappingFromCache) or
 * from a LIKE query on Resource (retrieveMappingFromDB). Both paths rank candidates by counting
 * markers with getNoOfOccerencesOfRM and use the zone prefixes from getListofZonesFromDB to set
 * aside global ids that start with a zone prefix. The separator and prefix settings are static,
 * read once from conf/bankfusion.properties and overwritable by setters for every instance.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.DefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.cache.mbean.impl.CacheService;
import com.oblatro.bankfusion.subsystem.repository.IRulesEngine;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.audit.IAuditService;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ArtefactSubstitutionRule implements IRulesEngine {

	/**
	 * Used as the group name for both entries this class keeps in bfNonReplicationCache.
	 */
	private static String className = ArtefactSubstitutionRule.class.getName();
	
	private static final transient Log LOG = LogFactory.getLog(ArtefactSubstitutionRule.class);

	/**
	 * Joins the parts of memo keys and of zone-qualified keys in the preloaded substitution map.
	 */
	protected static final String ARTEFACT_TYPE_SEPARATOR = "_¤_";
	private static final String ARTEFACT_ID_ALIAS = "ARTEFACTID";

	private static String artefactReImplPrefix;
	private static String artefactModificationPrefix;
	private static String artefactSubstitutionSeparator;
	private static String rulesEngineImplRequired;
	/**
	 * Stays true unless the property reads true or false in some letter case; any other value is
	 * ignored.
	 */
	private static boolean enableRulesEngineImplementation = true;
	private ICacheService cache;
	private IPersistenceObjectsFactory factory;
	/**
	 * Set by retrieveMappingFromCache before findBestMatchingArtefactID reads it; outer keys are
	 * artefact types as decimal strings, inner maps go from logical or zone-qualified id to
	 * substituted id.
	 */
	private Map<String, Map<String, String>> substituteArtefactMappingCache;
	private transient IAuditService auditService;
	public static IRepositoryService repositoryService;
	
	protected List<IBOZone> zoneData = new ArrayList();
	/**
	 * Zone system prefixes, loaded lazily by getListofZonesFromDB and kept per instance.
	 */
	protected ArrayList<String> zoneList = new ArrayList<String>();

	/**
	 * Same statement that retrieveMappingFromDB builds: the type, then two LIKE patterns using /
	 * as the escape character.
	 */
	public static final String ARETEFACT_SUSTITUTION_QUERY = "SELECT DISTINCT f_ARTEFACTID AS ARTEFACTID FROM  Resource   WHERE f_TYPE  =?  AND ( f_ARTEFACTID LIKE ? ESCAPE '/' OR f_ARTEFACTID LIKE ? ESCAPE '/' )";
	
	static {

		// Missing properties default to empty, which makes getPhysicalId return the logical id
		// unchanged.
		artefactReImplPrefix = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
				"ARTEFACT_RE_IMPL_PREFIX", "");
		artefactModificationPrefix = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
				"ARTEFACT_MODIFICATION_PREFIX", "");
		artefactSubstitutionSeparator = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
				"ARTEFACT_SUBSTITUTION_SEPARATOR", "");
		rulesEngineImplRequired = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
				"EnableRulesEngineImplementation", "true");
		if(rulesEngineImplRequired.equalsIgnoreCase("TRUE") || rulesEngineImplRequired.equalsIgnoreCase("FALSE")) {
			enableRulesEngineImplementation = Boolean.parseBoolean(rulesEngineImplRequired);
		}
	}
	
	/**
	 * Reverse lookup is not supported here; null is returned for any input.
	 */
	@Override
	public String getLogicalId(String physicalId) {
		return null;
	}
	
	public String getKeyForArefactMappingCache(String logicalId, int artefactType, String zone)
	{
		String artefactIdKey = null;
		// A null or empty zone drops the zone part: Pay with type 1 gives Pay_¤_1, and with zone
		// ZA gives Pay_¤_ZA_¤_1.
		if (zone == null || zone.equalsIgnoreCase(""))
		  artefactIdKey = logicalId + ARTEFACT_TYPE_SEPARATOR + artefactType;
		else
		
		  artefactIdKey = logicalId + ARTEFACT_TYPE_SEPARATOR + zone + ARTEFACT_TYPE_SEPARATOR + artefactType;
		
		return artefactIdKey;
		
	}

	@Override
	public String getPhysicalId(String logicalId, int artefactType, String zone) {
						
		//check if the rulesengine implementation is required or not
		if(!enableRulesEngineImplementation){
			return  logicalId;
		}
				
		// check if all the properties for implementation of the rules engine are defined or not
		if((artefactSubstitutionSeparator == null || artefactSubstitutionSeparator.equals(""))
				|| (artefactReImplPrefix == null || artefactReImplPrefix.equals(""))
				|| (artefactModificationPrefix == null || artefactModificationPrefix.equals(""))){
			if(LOG.isDebugEnabled()) {
				LOG.debug("Either of the property ARTEFACT_RE_IMPL_PREFIX , ARTEFACT_MODIFICATION_PREFIX , ARTEFACT_SUBSTITUTION_SEPARATOR is not defined in the bankfusion.properties file");
			}
			return logicalId;
		}
		
		// The key is built before the type check; only types 13, 9, 1, 2, 3 and 28 go on to a
		// lookup, and every other type maps to itself.
		String artefactIdKey = getKeyForArefactMappingCache(logicalId, artefactType, zone);
		//Substitution only applies to a few artefact types
		if((artefactType != 13) &&
				(artefactType != 9) &&
				(artefactType != 1) && 
				(artefactType != 2) &&
				(artefactType != 3) &&
				(artefactType != 28)){
			return logicalId;
		}

		//get the Map from the cache
		Map<String,String> artefactMappingCache = (Map)getCacheServiceInstance().getCacheObject("bfNonReplicationCache", className, "RulesCacheKey");
		if(artefactMappingCache == null){
			artefactMappingCache = new ConcurrentHashMap<String, String>();
			getCacheServiceInstance().putCacheObject("bfNonReplicationCache", className, "RulesCacheKey", artefactMappingCache);
		}
		String substitutedArtefactId = null;
		//Check if the mapping exists in the cache or not
		substitutedArtefactId = artefactMappingCache.get(artefactIdKey);
		if(substitutedArtefactId != null){
			if (LOG.isDebugEnabled()) LOG.debug("Original Artefact ID = "+ logicalId
					+ "for ArtefactType =  " + artefactType + "   is being substituted by Artefact ID : "
					+ substitutedArtefactId);
			return substitutedArtefactId;
		}
		
		
		// The feature flag chooses the source: the preloaded substitution map when it reads true,
		// otherwise a query on the Resource table.
		if (CacheService.getBFResourceCacheFeature().equalsIgnoreCase("true") )
		{
			substitutedArtefactId = retrieveMappingFromCache(logicalId, artefactType, zone);
		}
		else
		{
			substitutedArtefactId = retrieveMappingFromDB(logicalId, artefactType, zone);
		}
		
		// Results equal to the logical id are memoised too, so an artefact with no substitute is
		// not looked up again until clearArtefactMappingCache runs.
		artefactMappingCache.put(artefactIdKey, substitutedArtefactId);
		
		if(!logicalId.equals(substitutedArtefactId)) {
			// Substitutions of type 3 are memoised and returned but not audited.
			if (artefactType != 3) {
				auditArtefactSubstituted(logicalId, substitutedArtefactId, artefactType);
			}
		}

		//return substituted ID
		return substitutedArtefactId;
	}

	private void auditArtefactSubstituted(String logicalId, String substitutedArtefactId, int artefactType) {
		IAuditService auditService = getAuditService();
		
		IDefaultAuditEntry entry = DefaultAuditEntry.create(null);
		String arteType = "";
		// Type 28 matches no case, so its entry gets no category and the message has no type
		// label.
		switch (artefactType) {
			case 1: 
				arteType = "MF ";
				entry.setCategoryName("MicroFlow Substitution");
				break;
			case 2: 
				arteType = "ASD ";
				entry.setCategoryName("ActivityStep Substitution");
				break;
			case 9:
			    arteType = "EXP ";
			    entry.setCategoryName("EXP Substitution");
				break;
			case 13:
			    arteType = "BFTC ";
			    entry.setCategoryName("BFTC Substitution");
				break;
		}
		// For example MF Pay substituted by X_RI_Pay; the message is cut to its first 256
		// characters before being stored as the entry's MF id.
		String auditLog = arteType + logicalId + " substituted by " + substitutedArtefactId;
		if(auditLog.length() > 256) {
			auditLog = auditLog.substring(0, 256);
		}
		entry.setMfId(auditLog);
		auditService.audit(entry);
	}

	private IAuditService getAuditService() {
		// Looked up once by name and kept, unless setAuditService already supplied one.
		if(this.auditService == null) {
			auditService = (IAuditService)ServiceManager.getService("AuditService");	
		}
		return auditService;
	}

	
	protected String retrieveMappingFromDB(String logicalId, int artefactType, String zone) {
		String substitutedArtefactId = null;
		ArrayList modParams = new ArrayList();
		// Parameters bind in order: the type, then one pattern per marker kind. With separator _,
		// re-implementation prefix RI and logical id Pay the first pattern is %/_RI/_Pay; each /
		// escapes the character after it, so the pattern matches ids ending in _RI_Pay such as
		// ZA_RI_Pay. Only the first character of a longer separator is escaped.
		modParams.add(artefactType);
		modParams.add("%/"+ artefactSubstitutionSeparator + artefactReImplPrefix
				+ "/" + artefactSubstitutionSeparator + logicalId);
		modParams.add("%/"+ artefactSubstitutionSeparator + artefactModificationPrefix
				+ "/" + artefactSubstitutionSeparator + logicalId);
		StringBuilder substituedArtefactIdQuery = new StringBuilder("SELECT DISTINCT f_ARTEFACTID AS ");
		substituedArtefactIdQuery.append(ARTEFACT_ID_ALIAS);
		substituedArtefactIdQuery.append(" FROM  Resource  ");
		substituedArtefactIdQuery.append(" WHERE f_TYPE  =?  AND ( f_ARTEFACTID LIKE ? ESCAPE '/' OR" +
				" f_ARTEFACTID LIKE ? ESCAPE '/' )");
		List queryResult = getFactory().executeGenericQuery(
				substituedArtefactIdQuery.toString(), modParams, null, true);
 
		// A null list means the query failed; that is reported through technical error event
		// 11500069 with the logical id.
		if (queryResult == null) {
			if(LOG.isDebugEnabled()) {
				LOG.debug(" Hibernate Error occurred :");
			}
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500069, new Object[] { logicalId }, LOG);	
		} 
		substitutedArtefactId=getBestMatchingArtefactID(logicalId,artefactType,queryResult,zone);
		return substitutedArtefactId;
	}
	
	private String getBestMatchingArtefactID(String logicalId, int artefacType, List queryResult, String zone) {
		
		String substitutedArtefactId = null;
		ArrayList<String> zonalArtefactList = new ArrayList<String>();
		ArrayList<String> globalArtefactList = new ArrayList<String>();
		ArrayList<String> artefactList = new ArrayList<String>();
		ArrayList<String> zonesList = new ArrayList<String>();
		HashSet<String> filteredglobalArtefactSet = new HashSet<String>();
		Boolean IsartefactIdstartswithzoneprefix = false;
		
		// The logical id is the answer whenever the query finds no rows.
		substitutedArtefactId = logicalId;
		if (!queryResult.isEmpty()) { 
			Iterator artefactIdList = queryResult.iterator();
			SimplePersistentObject mappingResource = null;
				while (artefactIdList.hasNext()) {
					mappingResource	= (SimplePersistentObject) artefactIdList.next();
					// Rows are SimplePersistentObjects whose data map holds the id under the
					// ARTEFACTID alias from the query.
					substitutedArtefactId = (String) mappingResource.getDataMap().get(ARTEFACT_ID_ALIAS);
	
					// With a zone given, ids that start with it become zonal candidates and the
					// rest global; without a zone every id is global.
					if (zone != null && !zone.equalsIgnoreCase("")) {
						if(substitutedArtefactId.startsWith(zone)) {
							zonalArtefactList.add(substitutedArtefactId);
						} else {
							globalArtefactList.add(substitutedArtefactId);
						}
					} else {
						globalArtefactList.add(substitutedArtefactId);
					}
				}
				zonesList  = (ArrayList<String>) getListofZonesFromDB();

				// Global ids that start with any known zone prefix are dropped; the HashSet
				// removes duplicates but gives no fixed order.
				if (!zonesList.isEmpty()) {
					     for (int globalartefactlistindex = 0; globalartefactlistindex < globalArtefactList.size(); globalartefactlistindex++) {
					        IsartefactIdstartswithzoneprefix = false;
		                    for ( int zonallistindex = 0; zonallistindex < zonesList.size(); zonallistindex++) {
			                    if (globalArtefactList.get(globalartefactlistindex).startsWith(zonesList.get(zonallistindex))) {
				                         IsartefactIdstartswithzoneprefix = true;
			                     }

		                   }
	                        if (!IsartefactIdstartswithzoneprefix) {
	                               filteredglobalArtefactSet.add(globalArtefactList.get(globalartefactlistindex));
	                          }
                        }
				}
				if (!filteredglobalArtefactSet.isEmpty()) {
					Iterator iterator = filteredglobalArtefactSet.iterator();
					while (iterator.hasNext()) {
						String globalArtefactId = (String) iterator.next();
						artefactList.add(globalArtefactId);
					}
				}
				if (!zonalArtefactList.isEmpty()) {
					for (int zonalartefactlistindex = 0; zonalartefactlistindex < zonalArtefactList.size(); zonalartefactlistindex++) {
						artefactList.add(zonalArtefactList.get(zonalartefactlistindex));
					}
				}
				// Without any zones in the database no filtering happens and every global id is a
				// candidate.
				if (zonesList.isEmpty()) {
					for (int artefactlistindex = 0; artefactlistindex < globalArtefactList.size(); artefactlistindex++) {

						artefactList.add(globalArtefactList.get(artefactlistindex));
					}
				}
				
				if (artefactList.size() >= 0) {
					// Starting the maximum at 1 means candidates whose text before the logical id
					// holds no marker never rank.
					Integer maxOccurrences = 1;
					ArrayList<String> bestMatchList = new ArrayList<String>();
					for (int artefactlistindex = 0; artefactlistindex < artefactList.size(); artefactlistindex++) {
						substitutedArtefactId = artefactList.get(artefactlistindex);
						// Only the text before the last occurrence of the logical id is counted.
						// With separator _, prefixes RI and MD and logical id Pay, X_RI_Pay scores
						// 1 from X_RI_ and X_MD_Y_RI_Pay scores 2 from X_MD_Y_RI_, so the second
						// replaces the first as the sole best match.
						int lastIndexOfLogicalID = substitutedArtefactId.lastIndexOf(logicalId); // get the string which contains replacement pattern
                        if( lastIndexOfLogicalID != -1) {
						   String stringWithOutLogicalID = substitutedArtefactId.substring(0, lastIndexOfLogicalID);
						   if(stringWithOutLogicalID.length() != 0)
						   {
						     int totalNoOfOccerence = getNoOfOccerencesOfRM(stringWithOutLogicalID);
						      if(totalNoOfOccerence >= maxOccurrences){
								// Equal scores collect into bestMatchList; a higher score clears
								// it first.
								if(totalNoOfOccerence == maxOccurrences) {
									bestMatchList.add(substitutedArtefactId);
								}else {
									maxOccurrences = totalNoOfOccerence;
									bestMatchList.clear();
			    	             	bestMatchList.add(substitutedArtefactId);
								}
							}
					      }
                       }
						
						
					}
					
					// A tie at the top score is logged with all tied ids and raised as technical
					// error event 10500008.
					if(bestMatchList.size() > 1)
					{
						if (LOG.isDebugEnabled()) {
							LOG.debug(" Error occurred , more than one mapping present for the Artefact ID = "+ logicalId
									+ " and artefactType = " + artefacType);
						}
						StringBuffer listOfMappings = new StringBuffer("");
						for (String string : bestMatchList) {
							listOfMappings = listOfMappings.append(string).append(",");
						}
						if (LOG.isDebugEnabled()) {
							LOG.debug(" List of mappings present for Logical ID  = "+ logicalId
									+ " are " + listOfMappings.toString());
						}
						TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10500008, new Object[] { logicalId }, LOG);
					}
					if(bestMatchList.size() == 1)
					{
					substitutedArtefactId = bestMatchList.get(0);
					if (LOG.isDebugEnabled()) {
					LOG.debug("Original Artefact ID = "+ logicalId
							+ " for artefactType =  " + artefacType + "  is being substituted by Artefact ID : "
							+ substitutedArtefactId);
				        }
			         }
					// With no ranked candidate the loop's last value is discarded and the logical
					// id returned.
					if(bestMatchList.isEmpty()) {
						if (LOG.isDebugEnabled()) {
							LOG.debug("No matching found for logical ID =  "+ logicalId + " for artefactType =  " + artefacType );
						}
						substitutedArtefactId = logicalId;
					}
				}
			
		
		} 
	return substitutedArtefactId;
 }
	
	    
	
	
	protected String retrieveMappingFromCache(String logicalId, int artefactType, String zone) {
		
		String substitutedArtefactId = null;
		String bestMatchId = null;
		
		// The logical id is returned when the substitution map is absent or holds no usable entry.
		substitutedArtefactId = logicalId;
		String  mfType = String.valueOf(artefactType);
			
		
		// get the map of all the substitutions from the cache for the essential types
		substituteArtefactMappingCache = (Map)  getCacheServiceInstance().
			getCacheObject("bfNonReplicationCache", className, "SubstituionRulesCacheKey");
		
		// The map must be stored in the field first because findBestMatchingArtefactID reads it
		// from there.
		if(substituteArtefactMappingCache != null){
		
			bestMatchId = findBestMatchingArtefactID(logicalId, mfType, zone);

			if(bestMatchId!=null)
				substitutedArtefactId = bestMatchId;
		}	
			
		return substitutedArtefactId;
	}

	private String findBestMatchingArtefactID(String logicalId, String mfType, String zone) {
		
		Map<String,String> substitutedMicroflows = null;
		String bestMatchId = null;
		String globalSubstitionId = null;
		String zoneSubstitutionId = null;
		String logicalIdWithZone = null;
		
		// With a zone, the zonal entry is keyed zone + _¤_ + logical id, for example ZA_¤_Pay; the
		// plain logical id keys the global entry.
		if (zone != null && !zone.equalsIgnoreCase("")) {
			logicalIdWithZone = zone +
					ARTEFACT_TYPE_SEPARATOR + logicalId;
		}

		
		// Returns null when this type has no substitutions, which the caller turns into the
		// logical id.
		substitutedMicroflows = substituteArtefactMappingCache.get(mfType);
		
		if (substitutedMicroflows == null || substitutedMicroflows.isEmpty()) {
			return bestMatchId ;
		}else{
			
			if(logicalIdWithZone != null) { // a zone was given
				
				zoneSubstitutionId = substitutedMicroflows.get(logicalIdWithZone); // key = zone-prefixed ID
				globalSubstitionId = substitutedMicroflows.get(logicalId);         // key = global ID
				
				// The zonal entry wins by default; a different global entry replaces it only when
				// it is not itself zone-prefixed and carries more markers than the zonal one,
				// counted over the whole id.
				bestMatchId=zoneSubstitutionId;
				if(zoneSubstitutionId !=null && !zoneSubstitutionId.equals(globalSubstitionId) && globalSubstitionId != null 
						&& !checkIfZonePrefixed(globalSubstitionId))
				{
				
				if(getNoOfOccerencesOfRM(zoneSubstitutionId) < 
						getNoOfOccerencesOfRM(globalSubstitionId)) {
					bestMatchId = globalSubstitionId;
				}			
			} 
			else if(zoneSubstitutionId == null && globalSubstitionId !=null 
					&& !checkIfZonePrefixed(globalSubstitionId)){
					// Without a zonal entry the global one is used only if it does not start with
					// a known zone prefix.
					bestMatchId = globalSubstitionId;
			}
				
			} else{ // no zone given
			    
				// Without a zone the global entry is taken as is, with no zone-prefix check.
				globalSubstitionId = substitutedMicroflows.get(logicalId);
				bestMatchId = globalSubstitionId;
			}
		}
		return bestMatchId;
	}

	
	protected int getNoOfOccerencesOfRM(String artefactid) {
		
		String artfId =artefactid;
		// replaceAll treats separator and prefixes as regular expressions, so characters such as .
		// or | in them act as regex syntax. Each full marker becomes one ¤ and every other
		// character is then stripped, so the length is the marker count: X_MD_Y_RI_ becomes X¤Y¤
		// and scores 2. A ¤ already in the id also counts.
		artfId = artfId.replaceAll(artefactSubstitutionSeparator + artefactReImplPrefix +
				artefactSubstitutionSeparator, "¤" );
		artfId = artfId.replaceAll(artefactSubstitutionSeparator + artefactModificationPrefix +
				artefactSubstitutionSeparator, "¤" );

		return artfId.replaceAll( "[^¤]" , "").length();
	}

	
	
	public List<String> getListofZonesFromDB() {
		// Queries only while the list is empty, so when the Zone table has no rows it is queried
		// again on every call.
		if (zoneList.isEmpty()) {
			
		List<IBOZone> zoneData = getFactory().findAll("Zone", null, true);
		
		if (zoneData!= null && !zoneData.isEmpty()) {
			 Iterator<IBOZone> iterator= zoneData.iterator();
			 while ( iterator.hasNext()) {
				 IBOZone iboZone = iterator.next();
				  // Only each zone's system prefix is kept; ids are compared with these by
				  // startsWith or equality.
				  zoneList.add(iboZone.getF_SYSTEMPREFIX());
			} 
		}
	
		}
		return zoneList;
	}
	
	public ICacheService getCacheServiceInstance(){
		// Looked up from the service manager on first use unless setCache supplied one.
		if(cache==null){
			IServiceManager smFactory = ServiceManagerFactory.getInstance().getServiceManager();
			cache = (ICacheService) smFactory.getServiceForName("CacheService");
		}
		return cache;
	}

	private IPersistenceObjectsFactory getFactory() {
	    // Without an injected factory the thread's current persistence factory is fetched on every
	    // call and not stored.
	    if(this.factory == null){
	        return BankFusionThreadLocal.getPersistanceFactory();
	    }
	    return this.factory;
	}

	public void setFactory(IPersistenceObjectsFactory factory) {
		this.factory = factory;
	}
	
	public void setCache(ICacheService cache) {
		this.cache = cache;
	}

	public void setReImplPrefix(String prefix) {
		// These setters write static fields, so a change applies to every instance and outlasts
		// this object.
		this.artefactReImplPrefix = prefix;
	}
	
	public void setModificationPrefix(String prefix) {
		this.artefactModificationPrefix = prefix;
	}
	
	public void setSeparator(String separator) {
		this.artefactSubstitutionSeparator = separator;
	}
	
	public void setRulesRequired(boolean rulesRequired) {
		this.enableRulesEngineImplementation = rulesRequired;

	}
	
	public void setAuditService(IAuditService ias) {
		this.auditService = ias;
	}
	
	protected void clearArtefactMappingCache() {
		// Removing the memo map makes the next getPhysicalId create an empty one, so every id is
		// resolved again; the preloaded substitution map is untouched.
		getCacheServiceInstance().removeCacheObject(
				"bfNonReplicationCache", className,
				"RulesCacheKey");

	}
	
	protected static IRepositoryService getRepositoryService() {
		// Looked up once and kept in a public static field shared by all instances.
		if (null == repositoryService) {
			IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
			repositoryService = (IRepositoryService)serviceManager.getServiceForName("RepositoryService");
		}
		return repositoryService;
	}

	/**
	 * Checks whether the artefactId starts with any known Zone Prefix
	 * 
	 * @param substitutedArtefactId
	 * @return true if the prefix is a known zone
	 */
	protected boolean checkIfZonePrefixed(String substitutedArtefactId) {
		boolean flag = false;
		String zonePrefix = null;
		// The text before the first separator is taken as the prefix; the id must contain the
		// separator, since indexOf returning -1 makes substring throw
		// StringIndexOutOfBoundsException.
		zonePrefix = substitutedArtefactId.substring(0, substitutedArtefactId
				.indexOf(artefactSubstitutionSeparator));
		if (zonePrefix != null && getListofZonesFromDB().contains(zonePrefix)) {
			flag = true;
		}
		return flag;
	}
	
	/**
	 * Gives the pattern for replacement
	 * 
	 * @return Replacement Pattern
	 */
	public String getArtefactReplacementPattern() {
		String pattern = null;
		// A pattern is built when either part is non-empty, so separator _ and prefix RI give
		// _RI_; with both empty null is returned.
		if (!artefactSubstitutionSeparator.equals("")
				|| !artefactReImplPrefix.equals("")) {
			pattern = artefactSubstitutionSeparator + artefactReImplPrefix
					+ artefactSubstitutionSeparator;
		}
		return pattern;
	}

	/**
	 * Gives the pattern for Modification
	 * 
	 * @return Modification Pattern
	 */
	public String getArtefactModificationPattern() {
		String pattern = null;
		// Same rule with the modification prefix: separator _ and prefix MD give _MD_.
		if (!artefactSubstitutionSeparator.equals("")
				|| !artefactModificationPrefix.equals("")) {
			pattern = artefactSubstitutionSeparator
					+ artefactModificationPrefix
					+ artefactSubstitutionSeparator;
		}
		return pattern;
	}
}
