package com.oblatro.bankfusion.subsystem.cache;

import java.util.Hashtable;

/**
 * @Catagory : BankFusion Foundation Interface.
 * @See : BankFusionEnvironment
 * 
 * <p>
 * This interface provides set of methods which can be used by the client application to interact with BankFusionCache
 * component of Local Cache Service. <br>
 * <br>
 * The design principle used in the interface methods are similar to Hashtable methods like get/ set etc. Wherever necessary<br>
 * Hashtable is also used in the interface to avoid the additional design ocmplexity. <br>
 * </p>
 * 
 * 
 * <p>
 * <em> $discussion </em> <br>
 * <tt>
 * <pre>
 *  <u> Cache Details </u>
 *  <table border='1'>
 *  <tr> <td> CacheName         </td> <td> Cache Description    </td>   <td>                <em> Key            </em> </td> </tr>
 *  <tr> <td> BOConfigCache     </td>   <td> Stores AdaptorConfig configuration  </td>  <td>          Business Ojects Name </td> </tr>
 *  <tr> <td> PackageCache      </td>
 * 	<td> Stores MicroflowPackages, Package pre/posttransformation in helperClassname as key and in ClassMethodInfo as value
 * for existing clients</td> <td> Pacakage Id of the package </td> </tr> <tr> <td> MessageCache      </td> <td> Stores
 * Various type of Message data as HashMap (Refere MessageCache Usage Guide)</td> <td>
 * <em> messageCacheKey                                           </em> </td> </tr> <tr> <td> EventCache        </td> <td>
 * Stores EventCode </td>   <td>                <em> event Code      </em> </td> </tr> <tr> <td> FeatureCache      </td> <td>
 * Stores Server UI </td>                    <td>                <em> feature Id             </em> </td> </tr> <tr> <td>
 * BoCache           </td> <td>  Stores Business Object as MetaBusinessObject                          </td>     <td>
 * <em> business Object Implementation Class name                 </em> </td> </tr> <tr> <td> FecCache          </td> <td>
 * Stores Feature Execution Context   </td>    <td>                <em> Process Id                </em> </td> </tr> <tr> <td>
 * MicroFlowStepCache</td> <td>  Stores Microflow step information like mask, desc and rules.       </td>  <td> <em> MicroflowMethodID+
 * stepId   </em> </td> </tr> <tr> <td> StepTagCache</td>
 * 
 * <td>Stores step tag information</td> <td><em>step Id</em></td> </tr>
 * 
 * </table>
 * 
 * <br>
 * Current Cache Key Definitions <br>
 * <table border='1'>
 * <tr>
 * <td>PACKAGE_CACHEKEY</td>
 * <td>Stores MicroflowPackages, Package pre/posttransformation in helperClassname as key and in ClassMethodInfo as value for
 * existing clients</td>
 * </tr>
 * <tr>
 * <td>MESSAGE_CACHEKEY</td>
 * <td>Stores various type of messages as HashMap.The keys are given at the end in this table</td>
 * </tr>
 * <tr>
 * <td>BO_CACHEKEY</td>
 * <td>Stores Business Object as MetaBusinessObject</td>
 * </tr>
 * <tr>
 * <td>FEATURE_CACHEKEY</td>
 * <td>Stores Feature Execution Context</td>
 * </tr>
 * <tr>
 * <td>EVENT_CODE_CACHEKEY</td>
 * <td>Stores EventCode </td>
 * </tr>
 * <tr>
 * <td>USER_PERM_CACHEKEY</td>
 * <td>Stores user permissio information</td>
 * </tr>
 * <tr>
 * <td>GENERICARTEFACT_CACHEKEY</td>
 * <td>Stores generic artifact details</td>
 * </tr>
 * <tr>
 * <td>FILTER_CACHEKEY</td>
 * <td>Stores filter definitions</td>
 * </tr>
 * <tr>
 * <td>MICROFLOW_STEP_CACHEKEY</td>
 * <td>Stores microflow step details</td>
 * </tr>
 * <tr>
 * <td>PRODUCT_STEP_CACHEKEY</td>
 * <td>Stores product step details</td>
 * </tr>
 * <tr>
 * <td>ACTIVITY_STEP_CACHEKEY</td>
 * <td>Stores activitystep details</td>
 * </tr>
 * <tr>
 * <td>STEP_TAGPROP_CACHEKEY</td>
 * <td>Stores step tag properties information</td>
 * </tr>
 * <tr>
 * <td>BYTESTREAM_MESSAGE_CACHEKEY</td>
 * <td>Stores byte stream message</td>
 * </tr>
 * <tr>
 * <td>BFTC_MESSAGE_CACHEKEY</td>
 * <td>Stores BFTC message</td>
 * </tr>
 * <tr>
 * <td>XML_MESSAGE_CACHEKEY</td>
 * <td>Stores xml message</td>
 * </tr>
 * <tr>
 * <td>ATTRIBUTE_CACHEKEY</td>
 * <td>Stores attribute information</td>
 * </tr>
 * <tr>
 * <td>CACHED_RESOURCE_RETRIVELKEY</td>
 * <td>Stores cached resource information</td>
 * </tr>
 * <tr>
 * <td>CACHED_CLASSDATA_RETRIVELKEY</td>
 * <td>Stores cached ClassData information</td>
 * </tr>
 * <tr>
 * <td>CACHED_TASK_RETRIVELKEY</td>
 * <td>Stores cached Task information</td>
 * </tr>
 * <tr>
 * <td>CACHED_CODERESOURCE_RETRIVELKEY</td>
 * <td>Stores cached code resources</td>
 * </tr>
 * <tr>
 * <td>XSDRUNTIMEDATA_CACHEKEY</td>
 * <td>Stores STTRuntimeData information</td>
 * </tr>
 * <tr>
 * <td>LOADED_XSDRUNTIMEDATA_CACHEKEY</td>
 * <td>Stores last loaded STTRuntimeData information in cache</td>
 * </tr>
 * <tr>
 * <td>LOADED_ATTRIBUTE_CACHEKEY</td>
 * <td>Stores last loaded attribute in cache</td>
 * </tr>
 * <tr>
 * <td>EXPRESSION_CACHEKEY</td>
 * <td>Stores expression details</td>
 * </tr>
 * <tr>
 * <td>OPTIMIZE_FLAGKEY</td>
 * <td>Stores optimize flag value</td>
 * </tr>
 * </table>
 * 
 * <br>
 * <br>
 * Current XSD Cache Key Definitions <br>
 * <table border='1'>
 * <tr>
 * <td>SCHEMA_KEY</td>
 * <td>Stores the schema list </td>
 * </tr>
 * <tr>
 * <td>SCHEMA_KEY_CACHEKEY</td>
 * <td>Stores the schema details</td>
 * </tr>
 * <tr>
 * <td>READER_ELEMENT</td>
 * <td>Stores SchemaReaderElement Object as MetaBusinessObject</td>
 * </tr>
 * <tr>
 * <td>READER_ELEMENT_KEY</td>
 * <td>Stores SchemaReaderElement Object as MetaBusinessObject</td>
 * </tr>
 * <tr>
 * <td>IS_COMPLEX_TYPE</td>
 * <td>Stores complex type information</td>
 * </tr>
 * <tr>
 * <td>IS_COMPLEX_TYPE_KEY</td>
 * <td>Stores complex type information</td>
 * </tr>
 * </table>
 * </pre>
 * </tt>
 */
public interface ICacheService {

	/* Generic Cache keys - Applicable for few type of objects.Clients can make use of this as per the given Desc. */
	/**
     * BOConfigCache cache key for CacheMap
     */
    public static final String BOCONFIG_CACHEKEY = "BOConfigCacheKey";
    /**
     * PackageCache cache key for CacheMap
     */
    public static final String PACKAGE_CACHEKEY = "PackageCacheKey";
    /**
     * MessageCache cache key for CacheMap
     */
    public static final String MESSAGE_CACHEKEY = "MessageCacheKey";
    /**
     * ProductCache cache key for CacheMap
     */
    public static final String PRODUCT_CACHEKEY = "ProductCacheKey";
    /**
     * FilterCache cache key for CacheMap
     */
    public static final String FILTER_CACHEKEY = "FilterCacheKey";
    /**
     * ResourceRoleCache cache key for CacheMap
     */
    public static final String RESOURCE_ROLE_CACHEKEY = "ResourceRoleCacheKey";
    /**
     * FunctionalAreaResourceRoleCache cache key for CacheMap
     */
    public static final String FUNCTIONAL_AREA_RESOURCE_ROLE_CACHEKEY = "FunctionalAreaResourceRoleCacheKey";
    
    /**
     * MessageEmailCache cache key for CacheMap
     */
    public static final String MESSAGE_EMAIL_CACHEKEY = "MessageEmailCacheKey";
    /**
     * MessageXMLCacheKey cache key for CacheMap
     */
    public static final String MESSAGE_XML_CACHEKEY = "MessageXMLCacheKey";
    /**
     * MessageWSDLCacheKey cache key for CacheMap
     */
    public static final String MESSAGE_WSDL_CACHEKEY = "MessageWSDLCacheKey";
    /**
     * ProductPackageNameCacheKey cache key for CacheMap
     */
    public static final String PRODUCT_PACKAGENAME_CACHEKEY = "ProductPackageNameCacheKey";
    /**
     * ActivityGroupPackageNameCacheKey cache key for CacheMap
     */
    public static final String ACTIVITY_GROUP_PACKAGENAME_CACHEKEY = "ActivityGroupPackageNameCacheKey";
    /**
     * ProductStepCacheKey cache key for CacheMap
     */
    public static final String PRODUCT_STEP_CACHEKEY = "ProductStepCacheKey";
    /**
     * MicroflowStepCacheKey cache key for CacheMap
     */
    public static final String MICROFLOW_STEP_CACHEKEY = "MicroflowStepCacheKey";
    /**
     * ByteStreamMessageCacheKey cache key for CacheMap
     */
    public static final String BYTESTREAM_MESSAGE_CACHEKEY = "ByteStreamMessageCacheKey";
    /**
     * BFTCMessageCacheKey cache key for CacheMap
     */
    public static final String BFTC_MESSAGE_CACHEKEY = "BFTCMessageCacheKey";
    /**
     * XMLMessageCacheKey cache key for CacheMap
     */
    public static final String XML_MESSAGE_CACHEKEY = "XMLMessageCacheKey";
    /**
     * DeviceMessageCacheKey cache key for CacheMap
     */
    public static final String DEVICE_MESSAGE_CACHEKEY = "DeviceMessageCacheKey";
    /**
     * ExpressionCacheKey cache key for CacheMap
     */
    public static final String EXPRESSION_CACHEKEY = "ExpressionCacheKey";
    /**
     * BOCacheKey cache key for CacheMap
     */
    public static final String BO_CACHEKEY = "BOCacheKey";
    /**
     * FeatureCacheKey cache key for CacheMap
     */
    public static final String FEATURE_CACHEKEY = "FeatureCacheKey";
    /**
     * ActivityStepCacheKey cache key for CacheMap
     */
    public static final String ACTIVITY_STEP_CACHEKEY = "ActivityStepCacheKey";
    /**
     * MenuListCacheKey cache key for CacheMap
     */
    public static final String MENULIST_CACHEKEY = "MenuListCacheKey";
    /**
     * WebServiceKey cache key for CacheMap
     */
    public static final String WEBSERVICE_CACHEKEY = "WebServiceKey";

    /**
     * The cache matches on this string value, not on the constant name. It differs from
     * WEBSERVICE_CACHEKEY's value, so location entries and web service entries are stored under
     * separate keys.
     */
    public static final String WEBSERVICE_WSDL_LOCATION_CACHEKEY = "WebServiceWSDLLocationKey";

    /**
     * This needs its own string, distinct from the location key above, so endpoint entries are not
     * mixed with location entries.
     */
    public static final String WEBSERVICE_WSDL_ENDPOINT_CACHEKEY = "WebServiceWSDLEndPointKey";

    
    /**
     * Listed in the interface documentation as the key for generic artefact details.
     */
    public static final String GENERICARTEFACT_CACHEKEY = "GenericArtefactKey";
    /**
     * ExpressionImplNameCacheKey cache key for CacheMap
     */
    public static final String EXPRESSION_IMPL_NAME_CACHEKEY = "ExpressionImplNameCacheKey";
    /**
     * StepCacheKey cache key for CacheMap
     */
    public static final String STEP_CACHEKEY = "StepCacheKey";
    /**
     * Currency cache key for CacheMap
     */
    public static final String CURRENCY_CACHEKEY = "CurrencyCacheKey";

    /**
     * LoadedAttributeCacheKey cache key for CacheMap
     */
    public static final String LOADED_ATTRIBUTE_CACHEKEY = "LoadedAttributeCacheKey";
    /**
     * The string value does not follow the constant name, so search for uses by the constant and
     * not by the literal. Changing the literal leaves entries put under the old value unreachable.
     */
    public static final String LOADED_XSDRUNTIMEDATA_CACHEKEY = "LoadedRuntimeDataCacheKey";
    /**
     * This must stay distinct from the loaded-data value above, since the documentation gives the
     * two keys different contents.
     */
    public static final String XSDRUNTIMEDATA_CACHEKEY = "XsdRuntimeDataCacheKey";

    /**
     * The interface documentation lists this as the schema list. Its pair on the next line holds
     * the schema details, so the two strings must not be equal.
     */
    public static final String SCHEMA_KEY = "SchemaKey";
    public static final String SCHEMA_KEY_CACHEKEY = "SchemaKeyCacheKey";

    /**
     * The documentation describes both this key and READER_ELEMENT_KEY as holding
     * SchemaReaderElement objects. Keeping the strings different keeps their entries apart.
     */
    public static final String READER_ELEMENT = "ReaderElement";
    public static final String READER_ELEMENT_KEY = "ReaderElementKey";

    /**
     * This works as a pair with IS_COMPLEX_TYPE_KEY below, the same way as the reader element pair
     * above.
     */
    public static final String IS_COMPLEX_TYPE = "IsComplexType";

    public static final String IS_COMPLEX_TYPE_KEY = "IsComplexTypeKey";
    /**
     * AttributeCacheKey cache key for CacheMap
     */
    public static final String ATTRIBUTE_CACHEKEY = "AttributeCacheKey";
    /**
     * CacheResourceRetrivalKey cache key for CacheMap
     */
    public static final String CACHED_RESOURCE_RETRIVELKEY = "CachedResourceRetrivalKey";
    /**
     * CachedCodeResourceRetrivalKey cache key for CacheMap
     */
    public static final String CACHED_CODERESOURCE_RETRIVELKEY = "CachedCodeResourceRetrivalKey";

    /**
     * OptimizeFlagKey cache key for CacheMap
     */
    public static final String OPTIMIZE_FLAGKEY = "OptimizeFlagKey";
    /**
     * OffSetKey cache key for CacheMap
     */
    public static final String BUSINESSDATE_OFFSET_KEY = "BusinessDateOffsetKey";

    /**
     * The zone-specific version is ZONE_PERSISTENT_TAGS_KEY. Both values are plain strings and are
     * compared case-sensitively.
     */
    public static final String PERSISTENT_TAGS_KEY = "PersistentTags";
    /**
     * RulesCacheKey cache key for CacheMap
     */
    public static final String RULES_CACHEKEY = "RulesCacheKey";
    /**
     * DBProductKey cache key for CacheMap
     */
    public static final String DB_PRODUCT_KEY = "DBProductKey";
    
    /**
     * ContentionContextID cache key for CacheMap
     */
    public static final String CONTENTION_CONTEXT_ID = "ContentionContextID";
    
    /**
     * BOJobRequester cache key for CacheMap
     */
    public static final String CJE_BO_JOB_REQUESTER = "BOJobRequester";
    /*
     * Cache key for EventCodes Details
     */
    public static final String EVENT_CODE_TYPE = "EventCodesType";
    /**
     * CachedTaskRetrivalKey cache key for CacheMap
     */
    public static final String CACHED_TASK_RETRIVELKEY = "CachedTaskRetrivalKey";
    /**
     * Workflow status cache key for CacheMap
     */
    public static final String WORKFLOW_STAUTUS_KEY = "WorkFlowStatusKey";
    /**
     * UserPerMissionCacheKey cache key for CacheMap
     */
    public static final String USER_PERM_CACHEKEY = "UserPerMissionInCOBCacheKey";
    /**
     * Zone Cob cache key for CacheMap
     */
    public static final String ZONE_COB_CACHEKEY = "ZoneCOBCacheKey";
    /**
     * Zone information cache key for CacheMap
     */
    public static final String ZONE_CACHEKEY = "ZoneCacheKey";
    /**
     * Zone BusinessDateOffset key for CacheMap
     */
    public static final String ZONE_BUSINESSDATE_OFFSET_KEY = "ZoneBusinessDateOffsetKey";

    /**
     * This parallels PERSISTENT_TAGS_KEY in the same way ZONE_BUSINESSDATE_OFFSET_KEY parallels
     * BUSINESSDATE_OFFSET_KEY.
     */
    public static final String ZONE_PERSISTENT_TAGS_KEY = "ZonePersistentTags";
    /**
     * PropertyCacheKey cache key for CacheMap
     */
    public static final String PROPERTY_CACHE_KEY = "PropertyCacheKey";
    /**
     * CachedClassDataRetrivalKey cache key for CacheMap
     */
    public static final String CACHED_CLASSDATA_RETRIVELKEY = "CachedClassDataRetrivalKey";
    /**
     * PublishedMessageDescriptorCacheKey cache key for CacheMap
     */
    public static final String PUBLISHED_MESSAGEDESCRIPTOR_CACHEKEY = "PublishedMessageDescriptorCacheKey";

    /**
     * StepTagCacheKey cache key for CacheMap
     */
    public static final String STEP_TAGPROP_CACHEKEY = "StepTagCacheKey";

    /**
     * EventCodeKey cache key for CacheMap
     */
    public static final String EVENT_CODE_CACHEKEY= "EventCodeKey";
    
    /**
     * BOAssociatedXSDList cache key for CacheMap
     */
    public static final String BO_ASSOCIATED_XSD_CACHEKEY= "BOAssociatedXSDList";

    /**
     * SubstituionRulesCacheKey cache key for CacheMap
     */
    public static final String SUBSTITUTION_RULES_CACHEKEY= "SubstituionRulesCacheKey";
    
    /**
     * OfflineMFResultStatusCacheKey cache key for CacheMap
     */
    public static final String OFFLINE_MF_RESULT_STATUS_CACHEKEY= "offlineMFResultStatusCacheKey";
    /**
     * This pairs with OFFLINE_MF_RESULT_STATUS_CACHEKEY above. Both values start with a lower-case
     * letter, unlike most keys here, and string keys match only with the exact case.
     */
    public static final String OFFLINE_MF_RESULT_STATUS_CACHETYPE= "offlineMFResultStatusCacheType";
    /**
     * CachedMarshallerKey cache key for CacheMap
     */
    public static final String CACHED_MARSHALLER_RETRIVELKEY= "CachedMarshallerKey";
    
    /**
     * BFTCMessageUDFCacheKey cache key for CacheMap
     */
    public static final String BFTC_MESSAGE_UDF_CACHEKEY= "BFTCMessageUDFCacheKey";

    /**
     * XSDSChemaCacheKey cache key for CacheMap
     */
    public static final String XSD_SCHEMA_CACHEKEY= "XSDSchemaCacheKey";
    
    /*
     * Interest Base codes Cache key defintions
     */
    public static final char LIM_DESC_CACHEKEY='D';
    
    /**
     * These one-character keys are used with the char overloads of cachePut, cacheGet,
     * cacheRemove, getCacheSubSet and evictItemsByType. A new key must not reuse a character
     * already taken here, or the two would share entries.
     */
    public static final char EXCH_RATE_CACHEKEY='E';
    
    /**
     * Characters are case-sensitive, so 'I' and a lower-case 'i' would be different keys.
     */
    public static final char INT_BASE_CODE_CACHEKEY='I';
    
    /**
     * 'L' is distinct from LIM_CATEGORY_CACHEKEY's 'X', even though both keys relate to limits.
     */
    public static final char LIM_PROD_CACHEKEY='L';
    
    /**
     * MODULE_CONFIG_CACHEKEY uses lower-case 'm' and TRANS_PROD_MATRIX uses 'z', so the upper-case
     * forms of those letters are still free.
     */
    public static final char TIER_BASE_CODE_CACHEKEY='T';
    /*
     * Limits Category Key Prefix
     */
    public static final char LIM_CATEGORY_CACHEKEY='X';
    /*
     * Module Config cache key
     */
    public static final char MODULE_CONFIG_CACHEKEY='m';

    /*
     * Transaction_product matrix cache Prefix 
     */
    public static final char TRANS_PROD_MATRIX     = 'z';
    
    /*
     * MoneyGram Inquiry cache key 
     */
    public static final char MONEYGRAM_INQUIRY_CACHEKEY='$';
    
    
    /*
     * MoneyGram Agent Inquiry cache key 
     */
    public static final char MONEYGRAM_AGENT_INQUIRY_CACHEKEY='#';

    /**
     * Obtains Cached object for specified Cache Name and Key from the Global Cache , else return null.
     * 
     * @param String cacheName
     * @param String keyString
     * @return Object
     */

    public Object cacheGet(String cacheName, String keyString);

    /**
     * Stores Cache object to Cache storage. It replaces existing item with same key with the new one and discards the old one.
     * Use cachePut method if item has to be stored if it is not already existing else use cachePut to update value.
     * 
     * @param String
     *            cacheName
     * @param String
     *            keyString
     * @param Object
     *            cacheObject - This is the data associated with keyString
     * 
     */

    public void cachePut(String cacheName, String keyString, Object objectCacheObject);

    /**
     * Clears all the items in Cache.
     */

    public void cacheClean();

    /**
     * Removes Cache object from cache storage for given cacheName and key.
     * 
     * @param String
     *            cacheName
     * @param String
     *            keyString
     */

    public void cacheRemove(String cacheName, String paramString);

    /**
     * Obtains the sub set of cache name for specified type
     * 
     * @param String
     *            cacheName
     * @return Hashtable - It contains objects associated with given type.
     * 
     */
    public Hashtable getCacheSubSet(String cacheName);

    /**
     * Obtains the sub set of cache name with specified type for specified sub type.
     * 
     * @param String
     *            cacheName
     * @param String
     *            cacheSubType
     * @return Hashtable - It contains objects associated with given type and sub type.
     * 
     */
    public Hashtable getCacheSubSet(String cacheType, String cacheSubType);

    /**
     * Clears the items in Global Cache for given type.
     * 
     * @param String
     *            cacheName
     * 
     */

    public void evictItemsByType(String cacheName);

    /**
     * Clears the items in Global Cache with given type and sub type.
     * 
     * @param String
     *            cacheName
     * @param String
     *            cacheSubType
     * 
     */

    public void evictItemsByType(String cacheName, String cacheSubType);

    /**
     * Stores Cache object to cache storage. It replaces existing item with same key with the new one and discards the old one for
     * Global cache. Use localCachePut method if item has to be stored if it is not already existing else use cachePut to update
     * value.
     * 
     * @param String
     *            cacheName
     * @param char
     *            keyString
     * @param Object
     *            cacheObject
     * 
     */
    public void cachePut(String cacheName, char keyString, Object ObjectcacheObject);

    /**
     * Obtains Cached object for specified Cache Name and Key from the Global Cache. else from Local Cache - Priority is Global
     * Cache Storage.
     * 
     * @param String
     *            cacheName
     * @param char
     *            keyString
     * @return Object
     */
    public Object cacheGet(String cacheName, char keyString);

    /**
     * Removes Cache object from Local cache storage for given cacheName and key.
     * 
     * @param String
     *            cacheName
     * @param char
     *            keyString
     */
    public void cacheRemove(String cacheName, char localkeyString);

    /**
     * Obtains the sub set of cache name for specified type. Objects are taken from Local Cache Storage - Priority is Global Cache
     * Storage.
     * 
     * @param char
     *            cacheName
     * @return Hashtable
     * 
     */
    public Hashtable getCacheSubSet(char cacheName);

    /**
     * Clears the items in Local Cache for given type.
     * 
     * @param char
     *            cacheName
     * 
     */

    public void evictItemsByType(char cacheName);

    /*
     * Cache Methods for BOCache which is using MixCacheImplementation for ehcache.
     */

    /**
     * Obtains Cached object for specified Cache Name, regionName and Key from the Global Cache , else return null. This method
     * may used by ADaptor level methods while populating cache first time.
     * 
     * @param String cacheName
     * @param String regionName
     * @param String keyString
     * @return Object
     */

    public Object getCacheObject(String cacheName, String regionName, String keyString);

    /**
     * Stores Cache object to Cache storage. It replaces existing item with same key with the new one and discards the old one.
     * Use putCacheObject method if item has to be stored in Global Cache Storage for caches using MixCacheImplemenatation EhCache
     * .
     * 
     * @param String
     *            cacheName
     * @param String
     *            regionName
     * @param String
     *            keyString
     * @param Object
     *            cacheObject
     * 
     */

    public void putCacheObject(String cacheName, String regionName, String keyString, Object cacheObject);

    /**
     * Clears the items in Cache for given cacheName. Use for EhCache
     * 
     * @param String
     *            cacheName
     * 
     */

    public void cacheClean(String cacheName);

    /**
     * Removes Cache object from cache storage for given cacheName, regionName and key.
     * 
     * @param String
     *            cacheName
     * @param String
     *            regionName
     * @param String
     *            keyString
     */

    public void removeCacheObject(String cacheName, String regionName, String keyString);

    
	/**
	 * Method to fetch the number of items currently in cache. Cache Type
	 * indicates the type of cache
	 * 
	 * @param cacheType
	 *            String
	 * 
	 * @return int
	 * 
	 */
	public int getNumberOfCachedItems(String cacheType);

	/**
	 * Method to fetch the maximum number allowed to have in memory. Cache Type
	 * indicates the type of cache
	 * 
	 * @param cacheType
	 *            String
	 * 
	 * @return int
	 * 
	 */
	public int getMaxElementsInMemory(String cacheType);

	/**
	 * Method to fetch cache policy for the specified type. Cache Type indicates
	 * the type of cache
	 * 
	 * @param cacheType
	 *            String
	 * 
	 * @return String
	 * 
	 */
	public String getMemoryStoreEvictionPolicy(String cacheType);

	/**
	 * Method to fetch the idle time in seconds for the specified type. Cache
	 * Type indicates the type of cache
	 * 
	 * @param cacheType
	 *            String
	 * 
	 * @return long
	 * 
	 */
	public long getTimeToIdleSeconds(String cacheType);

	/**
	 * Method to fetch the time to live in seconds for the specified type. Cache
	 * Type indicates the type of cache
	 * 
	 * @param cacheType
	 *            String
	 * 
	 * @return long
	 * 
	 */
	public long getTimeToLiveSeconds(String cacheType);

	/**
	 * Method that clears cache satistics. Cache type indicates the type of
	 * cache
	 * 
	 * @param cacheType
	 *            String
	 * 
	 */
	public void clearStatistics(String cacheType);

	/**
	 * Method that fetches number of hits in cache. Cache type indicates the
	 * type of cache
	 * 
	 * @param cacheType
	 *            String
	 * 
	 * @return long
	 * 
	 */
	public long getCacheHits(String cacheType);

	/**
	 * Method that fetches cache miss details. Cache type indicates the type of
	 * cache
	 * 
	 * @param cacheType
	 *            String
	 * 
	 * @return long
	 * 
	 */
	public long getCacheMisses(String cacheType);

	/**
	 * Method to get in memory hits. Cache type indicates the type of cache
	 * 
	 * @param cacheType
	 *            String
	 * 
	 * @return long
	 * 
	 */
	public long getInMemoryHits(String cacheType);

	/**
	 * Method that fetches the cache size. Cache type indicates the type of
	 * cache
	 * 
	 * @param cacheType
	 *            String
	 * 
	 * @return long
	 * 
	 */
	public long getObjectCount(String cacheType);

	/**
	 * Method that returns if cache is eternal or not. Cache type indicates the
	 * type of cache
	 * 
	 * @param cacheType
	 *            String
	 * 
	 * @return String such as true/false
	 * 
	 */
	public String getEternal(String cacheType);

    /**
     * Method that verifies if cache exists or not. Cache type indicates the
     * type of cache
     * 
     * @param cacheType
     *            String
     * 
     */
	public boolean isCacheExists(String cacheType);
}
