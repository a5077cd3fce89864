/*
 * Holds the system-wide tags handed to each started process, together with a business clock kept
 * per zone. initialise loads each zone's pause flag, date offset, paused date, freeze state and
 * base currency from the PersistentTags records into concurrent maps keyed by zone id. When a
 * cache service exists, it shares the offset map with other callers. Business time is system time
 * plus the zone's offset, held at the end of the paused day while a zone is paused. The setters
 * change the in-memory maps, then storeDateFields writes them back and appends a BusinessDateLog
 * row. Processes registered through getEnvAndSetBizDateTime get their own tag copy and a start
 * timestamp, which keeps their business date on the start day until removeBPDateInfo.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.runtime.impl;

import bf.com.oblatro.bankfusion.attributes.Zone;
import bf.com.oblatro.bf.attributes.DateTimeString;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOBranch;
import com.fennomex.bankfusion.bo.refimpl.IBOBusinessDateLog;
import com.fennomex.bankfusion.bo.refimpl.IBOCurrency;
import com.fennomex.bankfusion.bo.refimpl.IBOPersistentTags;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.bo.refimpl.IBOZonePermission;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerFrameworkInfo;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.DateUtils;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * All state lives in instance fields, so callers sharing an instance share the zone maps and tags.
 * Most overloads that take a BankFusionEnvironment ignore it. Only setWebServicesAvailable,
 * setWebServicesAuthenticated and freezeShadowBalance use it: they take the caller's factory from
 * it and leave the commit to the caller.
 */
public class FrameworkInformation implements IServerFrameworkInfo {

    /**
     * Zone id used when the calling thread has no user zone, and the key of the record read at
     * start-up. It is read once at class load from conf/bankfusion.properties, with "BF" when the
     * property is absent.
     */
    private static final String applicationDefaultZone = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", //$NON-NLS-1$
            "ApplicationDefaultZone", "BF");// $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    public static final String CVSREVISION = "$Revision: 1.7 $";//$NON-NLS-1$

    private static final transient Log LOG = LogFactory.getLog(FrameworkInformation.class.getName());

    public static final String ISOCURRENCYCODE = "ISOCURRENCYCODE";//$NON-NLS-1$

    public static final String DATE = "DATE";//$NON-NLS-1$
    
    public static final String TIME = "TIME";//$NON-NLS-1$
    
    public static final String DATETIME = "DATETIME";//$NON-NLS-1$

    public static final String NUMBEROFROWSFORPAGING = "NUMBEROFROWSFORPAGING";//$NON-NLS-1$

    public static final String BALANCEFROZEN = "BALANCEFROZEN";//$NON-NLS-1$

    public static final String LASTFREEZETIMESTAMP = "LASTFREEZETIMESTAMP";//$NON-NLS-1$

    public static final String CURRENTFREEZETIMESTAMP = "CURRENTFREEZETIMESTAMP";//$NON-NLS-1$

    public static final String ACTIVEAUDITFATOMCOUNT = "ACTIVEAUDITFATOMCOUNT";//$NON-NLS-1$

    public static final String INPUTMASK = "INPUTMASK";//$NON-NLS-1$

    public static final String OUTPUTMASK = "OUTPUTMASK";//$NON-NLS-1$

    public static final String WEBSERVICE_AVAILABILITY = "WEBSERVICE_AVAILABILITY";//$NON-NLS-1$

    public static final String SYSTEMDATE = "SYSTEMDATE";//$NON-NLS-1$

    public static final String SYSTEMTIME = "SYSTEMTIME";//$NON-NLS-1$
    
    public static final String SYSTEMDATETIME = "SYSTEMDATETIME";//$NON-NLS-1$

    public static final String CHANNELID = "CHANNELID";//$NON-NLS-1$

    public static final String LOCALE_LANGUAGE = "LOCALE_LANGUAGE ";//$NON-NLS-1$

    public static final String LOCALE_COUNTRY = "LOCALE_COUNTRY";//$NON-NLS-1$

    public static final String LOCALE_VARIANT = "LOCALE_VARIANT ";//$NON-NLS-1$
    
    public static final String ZONE = "ZONE";//$NON-NLS-1$

    /**
     * Initial capacity for the shared tag maps and for each per-process copy made in
     * getEnvAndSetBizDateTime.
     */
    private static final int GLOBALTAGSCAPACITY = 25;

    /**
     * Maps tag name to plain value and is the base copied for every process. A ConcurrentHashMap
     * rejects null values, so every put here needs a non-null value; that is why optional
     * timestamps are stored only when present.
     */
    private Map hRuntimeGlobalTags = new ConcurrentHashMap(GLOBALTAGSCAPACITY);

    /**
     * Maps tag name to the Attribute describing that tag. The setters keep each attribute's value
     * in step with the runtime map. This Hashtable is also the monitor taken by
     * updateActiveFatomCount.
     */
    private Hashtable hDesignTimeGlobalTags = new Hashtable(GLOBALTAGSCAPACITY);

    /**
     * Maps process id to the business timestamp taken when the process registered. An entry here
     * is what marks a process as registered for the per-process date methods.
     */
    private Map bpBizTimestamps = new ConcurrentHashMap();

    /**
     * Maps process id to that process's private copy of the runtime tags.
     * getRuntimeStartFatomInputTags returns this map itself, so whatever a caller writes into it
     * stays until removeBPDateInfo.
     */
    private Map bpGlobalTagsHash = new ConcurrentHashMap();

    /**
     * Stays false until retrievePersistentTags reads the record, which means it stays false in
     * upgrade runs.
     */
    private boolean webServicesAvailable = false;

    /**
     * Starts true and is replaced from the default zone record in retrievePersistentTags, or by
     * setWebServicesAuthenticated.
     */
    private boolean webServicesAuthenticated = true;

    /**
     * Most recently resolved base currency. At start it holds the default zone's currency;
     * getRuntimeStartFatomInputTags overwrites it with the currency of the calling thread's zone.
     */
    private String baseCurrencyCode = ""; //$NON-NLS-1$

    private String baseCurrencyInputMask = ""; //$NON-NLS-1$

    private String baseCurrencyOutputMask = ""; //$NON-NLS-1$

    private String bankName = ""; //$NON-NLS-1$

    /**
     * getNumberOfRowsForPaging returns this constant directly, not the NUMBEROFROWSFORPAGING tag
     * value.
     */
    private static final int NUMBEROFROWSTOBEFETCHED = 10;

    /**
     * Holds the last computed count. updateActiveFatomCount recomputes it from the runtime tag
     * rather than from this field.
     */
    private int activeAuditFatomCount = 0;

    /*
     * Map data structure used for holding the conversion between numeric and ISO curency codes It is
     * typically a bi map, that can be used for conversions in both directions.
     */
    private HashMap numericToISOMap = null;

    /**
     * Reverse direction of numericToISOMap. loadISOCurrencies builds both maps in one pass.
     */
    private HashMap isoToNumbericMap = null;

    /**
     * Null when the CacheService lookup fails. In that case every business-time call reads its
     * offset from the database, and isZoneCOBRunning always answers false.
     */
    private ICacheService cache = null;

    /**
     * Once set through setFactory, getFactory, getPrivateFactory and getPrivateZonalFactory all
     * return it instead of looking one up. Callers still call closePrivateSession on it in their
     * finally blocks.
     */
    private IPersistenceObjectsFactory factory = null;
    
    /**
     * Maps zone id to its paused flag. Readers unbox the value, so a zone must have an entry;
     * initializeZoneIsPausedMap adds one for every PersistentTags record.
     */
    private Map<String,Boolean> zoneIsPausedMap = new ConcurrentHashMap<String, Boolean>();
	
	/**
	 * Maps zone id to the business time captured when the zone was paused or its clock last
	 * changed. The pause clamp in getBFBusinessDateTimeForZone uses the calendar day of this
	 * value.
	 */
	private Map<String, Timestamp> zonePausedDateTimeMap = new ConcurrentHashMap<String, Timestamp>();
	
	/**
	 * Maps zone id to the milliseconds added to system time. Values here already include the JVM
	 * zone and DST offsets added when the stored offset was read.
	 */
	private Map<String, Long> zoneBusinessDateTimeOffsetMap = new ConcurrentHashMap<String, Long>();
	
	/**
	 * Maps PersistentTags boID, which is the zone id, to that zone's base currency code.
	 */
	private Map<String, String> baseCurrencyCodeMap = new ConcurrentHashMap<String, String>();
	
	/**
	 * Holds a freeze time only for zones that have one, so a lookup for any other zone returns
	 * null.
	 */
	private Map<String, Timestamp> currentFreezeDateTime = new ConcurrentHashMap<String, Timestamp>();
	
	/**
	 * Maps zone id to true when the record's f_BALANCEFROZEN equals 1; it is updated by
	 * freezeShadowBalance.
	 */
	private Map<String, Boolean> isBalanceFrozen = new ConcurrentHashMap<String, Boolean>();

	static {
        // Runs once when the class loads, passing CVSREVISION to Tracer.register.
        Tracer.register(FrameworkInformation.CVSREVISION);
    }


    /**
     * The order of steps matters. initGlobalTags creates the ISOCURRENCYCODE attribute that
     * retrievePersistentTags later sets. The cache is looked up before the offset map is loaded,
     * so the map can be published to it. Freeze times are loaded before retrievePersistentTags
     * reads the default zone's value.
     */
    public void initialise() {
        initGlobalTags();
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		try {
			cache = (ICacheService) serviceManager.getServiceForName("CacheService");//$NON-NLS-1$
		} catch (BankFusionException e) {
			// A failed lookup only disables sharing through the cache; offsets are then read from
			// the database and the local maps.
			cache = null;
		}
		// A non-empty upgrade value skips retrievePersistentTags. The web-service flags then keep
		// their defaults, no base currency is set, and the four freeze and web-service design tags
		// are never added.
		String upgradeRun = BankFusionSystem.upgrade;
		initializeZoneIsPausedMap();
		initializezoneBusinessDateTimeOffsetMap();
		initializeFreezeTime();
        if (upgradeRun == null || upgradeRun.equals("")) //$NON-NLS-1$ 
            retrievePersistentTags();
    }
    
    /**
     * Initialise the global system tags with their default values.
     */
    private void initGlobalTags() {
        // Builds one Attribute per system tag, each carrying a type, a tag name and a label, and
        // publishes every tag to both maps.
        Attribute aBankName = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_NAME,
                "BANKNAME", "Bank Name");//$NON-NLS-1$ //$NON-NLS-2$
        Attribute aBankLogo = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_URL,
                "BANKLOGO", "Bank Logo");//$NON-NLS-1$ //$NON-NLS-2$
        Attribute aISOCurrencyCode = AttributeTypeFactory.getAttribute(
                AttributeTypeFactory.ATTR_CODE, ISOCURRENCYCODE, "ISO Currency Code");//$NON-NLS-1$ //$NON-NLS-2$
        Attribute aDate = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_DATE,
                SYSTEMDATE, "System Date");///$NON-NLS-1$ //$NON-NLS-2$
        Attribute aTime = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_TIME,
                SYSTEMTIME, "System Time");///$NON-NLS-1$ //$NON-NLS-2$
        Attribute aDateTime = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_DATETIME,
                SYSTEMDATETIME, "System Date and time");///$NON-NLS-1$ //$NON-NLS-2$
        Attribute aNumberOfRowsForPaging = AttributeTypeFactory.getAttribute(
                AttributeTypeFactory.ATTR_NUMBER, NUMBEROFROWSFORPAGING, "Number of rows for paging");//$NON-NLS-1$ //$NON-NLS-2$
        Attribute aInputMask = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING,
                INPUTMASK, "Input Mask");//$NON-NLS-1$ //$NON-NLS-2$
        Attribute aOutputMask = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING,
                OUTPUTMASK, "Output Mask");//$NON-NLS-1$ //$NON-NLS-2$
        Attribute activeAuditFatomCount = AttributeTypeFactory.getAttribute(
                AttributeTypeFactory.ATTR_NUMBER, ACTIVEAUDITFATOMCOUNT, ACTIVEAUDITFATOMCOUNT);
        Attribute businessDateAttr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_DATE,
                DATE, "BankFusion Business Date");///$NON-NLS-1$ //$NON-NLS-2$
        Attribute businessTimeAttr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_TIME,
                TIME, "BankFusion Business Time");///$NON-NLS-1$ //$NON-NLS-2$
        Attribute businessDateTimeAttr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_DATETIME,
                DATETIME, "BankFusion Business Date and Time");///$NON-NLS-1$ //$NON-NLS-2$
        Attribute channelIDAttr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING,
                CHANNELID, "Channel ID");//$NON-NLS-1$ //$NON-NLS-2$
        Attribute langauageAttr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING,
                LOCALE_LANGUAGE, "Locale Langauage");///$NON-NLS-1$ //$NON-NLS-2$
        Attribute countryAttr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING,
                LOCALE_COUNTRY, "Locale Country");///$NON-NLS-1$ //$NON-NLS-2$
        Attribute variantAttr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING,
                LOCALE_VARIANT, "Locale Varient");///$NON-NLS-1$ //$NON-NLS-2$
        Attribute zoneAttr = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING,
                ZONE, "Zone");///$NON-NLS-1$ //$NON-NLS-2$
        
        // The logo gets a single space as its value; getRuntimeStartFatomInputTags sets the same
        // value again on every call.
        aBankLogo.setValue(" ");//$NON-NLS-1$
        // Default page size, so NUMBEROFROWSFORPAGING starts at 10.
        aNumberOfRowsForPaging.setValue(Integer.valueOf(NUMBEROFROWSTOBEFETCHED));

        // Every tag gets the same display property value, UIDisplayType.LABELTEXTBOX.
        aBankName.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        aBankLogo.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        aISOCurrencyCode.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        aDate.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        aTime.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        aDateTime.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        aNumberOfRowsForPaging.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        aInputMask.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        aOutputMask.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        activeAuditFatomCount.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        businessDateAttr.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        businessTimeAttr.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        businessDateTimeAttr.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        channelIDAttr.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        langauageAttr.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        countryAttr.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        variantAttr.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
        zoneAttr.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$

        // The design-time map stores the Attribute objects themselves, so later setValue calls on
        // them are seen by anyone holding this Hashtable.
        hDesignTimeGlobalTags.put("BANKNAME", aBankName); //$NON-NLS-1$
        hDesignTimeGlobalTags.put("BANKLOGO", aBankLogo); //$NON-NLS-1$
        hDesignTimeGlobalTags.put(ISOCURRENCYCODE, aISOCurrencyCode);
        hDesignTimeGlobalTags.put(NUMBEROFROWSFORPAGING, aNumberOfRowsForPaging);
        hDesignTimeGlobalTags.put(INPUTMASK, aInputMask);
        hDesignTimeGlobalTags.put(OUTPUTMASK, aOutputMask);
        hDesignTimeGlobalTags.put(ACTIVEAUDITFATOMCOUNT, activeAuditFatomCount);
        hDesignTimeGlobalTags.put(SYSTEMDATE, aDate);
        hDesignTimeGlobalTags.put(SYSTEMTIME, aTime);
        hDesignTimeGlobalTags.put(SYSTEMDATETIME, aDateTime);
        hDesignTimeGlobalTags.put(DATE, businessDateAttr);
        hDesignTimeGlobalTags.put(TIME, businessTimeAttr);
        hDesignTimeGlobalTags.put(DATETIME, businessDateTimeAttr);
        hDesignTimeGlobalTags.put(CHANNELID, channelIDAttr);
        hDesignTimeGlobalTags.put(LOCALE_LANGUAGE, langauageAttr);
        hDesignTimeGlobalTags.put(LOCALE_COUNTRY, countryAttr);
        hDesignTimeGlobalTags.put(LOCALE_VARIANT, variantAttr);
        hDesignTimeGlobalTags.put(ZONE, zoneAttr);

        // The runtime map stores plain values. The date and time tags use their data type's
        // initial value as a placeholder until getRuntimeStartFatomInputTags replaces them.
        hRuntimeGlobalTags.put("BANKNAME", aBankName.getValue()); //$NON-NLS-1$
        hRuntimeGlobalTags.put("BANKLOGO", aBankLogo.getValue()); //$NON-NLS-1$
        hRuntimeGlobalTags.put(ISOCURRENCYCODE, aISOCurrencyCode.getValue());
        hRuntimeGlobalTags.put(NUMBEROFROWSFORPAGING, aNumberOfRowsForPaging.getValue());
        hRuntimeGlobalTags.put(INPUTMASK, aInputMask.getValue());
        hRuntimeGlobalTags.put(OUTPUTMASK, aOutputMask.getValue());
        hRuntimeGlobalTags.put(ACTIVEAUDITFATOMCOUNT, activeAuditFatomCount.getValue());
        hRuntimeGlobalTags.put(SYSTEMDATE, aDate.getDataType().getInitialValue());
        hRuntimeGlobalTags.put(SYSTEMTIME, aTime.getDataType().getInitialValue());
        hRuntimeGlobalTags.put(SYSTEMDATETIME, aDateTime.getDataType().getInitialValue());
        hRuntimeGlobalTags.put(DATE, businessDateAttr.getDataType().getInitialValue());
        hRuntimeGlobalTags.put(TIME, businessTimeAttr.getDataType().getInitialValue());
        hRuntimeGlobalTags.put(DATETIME, businessDateTimeAttr.getDataType().getInitialValue());
        hRuntimeGlobalTags.put(CHANNELID, channelIDAttr.getValue());
        hRuntimeGlobalTags.put(LOCALE_LANGUAGE, langauageAttr.getValue());
        hRuntimeGlobalTags.put(LOCALE_COUNTRY, countryAttr.getValue());
        hRuntimeGlobalTags.put(LOCALE_VARIANT, variantAttr.getValue());
        hRuntimeGlobalTags.put(ZONE, zoneAttr.getValue());
    }
    /**
     * Converts a stored offset into this JVM's offset for the default zone only. Example: at UTC+2
     * with no DST, a stored value of -3,600,000 becomes -3,600,000 + 7,200,000 = 3,600,000, so
     * business time runs one hour ahead of system time.
     */
    public void retrieveBusinessDateTimeOffset(IBOPersistentTags persistTags){
        /*
         * Get the stored offset and convert to current machine's time. We want Business Time == DB
         * Time.
         */
        Calendar calendar = Calendar.getInstance();
        zoneBusinessDateTimeOffsetMap.put(applicationDefaultZone, Long.valueOf(persistTags.getF_DATEOFFSET().getTime()
                + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)));
    }
    /**
     * Retrieve the persistent tags for the system. It creates appropriate attributes i.e. business
     * date/time, web service indicator, balance frozen indicator etc. Also store in hashtable.
     */
    private void retrievePersistentTags() {
        IBOPersistentTags persistTags;
        // Read-only factory. The transaction opened below is committed on success, and the private
        // session is closed in every case.
        IPersistenceObjectsFactory factory = getFactory(null, true);

        try {
            factory.beginTransaction();
            // Reads the default zone's record; the per-zone maps were already filled from every
            // record during initialise.
            persistTags = (IBOPersistentTags) factory.findByPrimaryKey(
                    "PersistentTags", applicationDefaultZone, false);//$NON-NLS-1$
            // A stored value of 1 means on; any other value means off.
            webServicesAvailable = persistTags.getF_WEBSERVICEAVAILABILITY() == 1;
            webServicesAuthenticated = persistTags.getF_AUTHENTICATEWEBSERVICES() == 1;

            Attribute balanceFrozenAttr = AttributeTypeFactory.getAttribute(
                    AttributeTypeFactory.ATTR_FLAG, BALANCEFROZEN, "Balance Frozen Flag");//$NON-NLS-1$ //$NON-NLS-2$
            Attribute lastBalanceFrozenDateTimeAttr = AttributeTypeFactory.getAttribute(
                    AttributeTypeFactory.ATTR_DATETIME, LASTFREEZETIMESTAMP, "Last Freeze Stamp");//$NON-NLS-1$ //$NON-NLS-2$
            Attribute currentBalanceFrozenDateTimeAttr = AttributeTypeFactory.getAttribute(
                    AttributeTypeFactory.ATTR_DATETIME, CURRENTFREEZETIMESTAMP, "Current Freeze Stamp");//$NON-NLS-1$ //$NON-NLS-2$
            Attribute wsAvailability = AttributeTypeFactory.getAttribute(
                    AttributeTypeFactory.ATTR_FLAG, WEBSERVICE_AVAILABILITY, "Webservice Availability Indicator");//$NON-NLS-1$ //$NON-NLS-2$

            /*
             * setting display type.
             */
            balanceFrozenAttr.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
            lastBalanceFrozenDateTimeAttr.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
            currentBalanceFrozenDateTimeAttr.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$
            wsAvailability.setProperty("047", UIDisplayType.LABELTEXTBOX);//$NON-NLS-1$

            balanceFrozenAttr.setValue(persistTags.getF_BALANCEFROZEN());
            lastBalanceFrozenDateTimeAttr.setValue(persistTags.getF_LASTFREEZETIME());
            // The value is null when the default zone has never been frozen; the design attribute
            // then holds null.
            currentBalanceFrozenDateTimeAttr.setValue(currentFreezeDateTime.get(applicationDefaultZone));
            wsAvailability.setValue(persistTags.getF_WEBSERVICEAVAILABILITY());
            // Loads the base currency of every zone, then picks the default zone's by the record's
            // key.
            setBaseCurrencyCodeForAllZone();
            // baseCurrencyCodeMap is keyed by record boID, so this yields the default zone's
            // currency.
            baseCurrencyCode = baseCurrencyCodeMap.get(persistTags.getBoID());
            hDesignTimeGlobalTags.put(BALANCEFROZEN, balanceFrozenAttr);
            hDesignTimeGlobalTags.put(LASTFREEZETIMESTAMP, lastBalanceFrozenDateTimeAttr);
            hDesignTimeGlobalTags.put(CURRENTFREEZETIMESTAMP, currentBalanceFrozenDateTimeAttr);
            hDesignTimeGlobalTags.put(WEBSERVICE_AVAILABILITY, wsAvailability);
            ((Attribute) hDesignTimeGlobalTags.get(ISOCURRENCYCODE)).setValue(baseCurrencyCode);
            // The frozen flag is copied as stored.
            hRuntimeGlobalTags.put(BALANCEFROZEN, persistTags.getF_BALANCEFROZEN());
            // Guarded because the ConcurrentHashMap would throw on a null value; without a stored
            // time the tag stays absent.
            if (persistTags.getF_LASTFREEZETIME() != null) {
                hRuntimeGlobalTags.put(LASTFREEZETIMESTAMP, persistTags.getF_LASTFREEZETIME());
            }
            if (currentFreezeDateTime.get(applicationDefaultZone) != null) {
                hRuntimeGlobalTags.put(CURRENTFREEZETIMESTAMP, currentFreezeDateTime.get(applicationDefaultZone));
            }
            hRuntimeGlobalTags.put(WEBSERVICE_AVAILABILITY, persistTags.getF_WEBSERVICEAVAILABILITY());
            hRuntimeGlobalTags.put(ISOCURRENCYCODE, baseCurrencyCode);
            factory.commitTransaction();
        } finally {
            if(factory != null){
                factory.closePrivateSession();
            }
        }
    }

    /**
     * Returns the live Hashtable, not a copy, so a caller that changes it changes what every later
     * caller sees.
     */
    public Hashtable getDesignTimeStartFatomInputTags() {
        return hDesignTimeGlobalTags;
    }

    /**
     * The environment is ignored; this delegates to the one-argument overload.
     */
    public Map getRuntimeStartFatomInputTags(String runTimeMFID, BankFusionEnvironment env) {
        return getRuntimeStartFatomInputTags(runTimeMFID);
    }

    public Map getRuntimeStartFatomInputTags(String runTimeMFID) {
        // System date and time are refreshed in the shared map on each call, so the next
        // per-process copy starts with a current clock.
        hRuntimeGlobalTags.put(SYSTEMDATETIME, getBFSystemDateTime());
        hRuntimeGlobalTags.put(SYSTEMDATE, getBFSystemDate());
        hRuntimeGlobalTags.put(SYSTEMTIME, getBFSystemTime());
        hRuntimeGlobalTags.put("BANKLOGO", " ");//$NON-NLS-1$
        String aISOCurrencyCode = (String) hRuntimeGlobalTags.get(ISOCURRENCYCODE);
        // The zone comes from the calling thread, so two threads can get different currencies and
        // ZONE values from the same call.
        String zone = BankFusionThreadLocal.getUserZone();
        // With a user zone, that zone's base currency replaces ISOCURRENCYCODE in the returned
        // map and in the shared baseCurrencyCode field. "EUR" is used only
        // when there is no user zone and no currency has been set.
        String zoneCurrency = null;
        if (zone!=null && !zone.equalsIgnoreCase("")){//$NON-NLS-1$
        	zoneCurrency = baseCurrencyCodeMap.get(zone);
        	baseCurrencyCode = zoneCurrency;
        } else if (aISOCurrencyCode == null || aISOCurrencyCode.equals("")) {//$NON-NLS-1$
            hRuntimeGlobalTags.put(ISOCURRENCYCODE, "EUR");//$NON-NLS-1$
        }

        Timestamp runTimeBPDateTime = null;
        Date runTimeBPDate = null;
        Time runTimeBPTime = null;
        Map runTimeGlobalTags = null;

        // With a registered process, the business date comes from its start snapshot and is
        // written into its own copy. Otherwise the live business time is written into a copy of
        // the shared map, and that copy is returned.
        if (runTimeMFID != null && bpBizTimestamps.get(runTimeMFID) != null) {
            // Registered process: the three business values follow the process's start day, and
            // the map returned is its stored copy, not a new one.
            runTimeBPDateTime = getBFBusinessDateTime(runTimeMFID);
            runTimeBPDate = getBFBusinessDate(runTimeMFID);
            runTimeBPTime = getBFBusinessTime(runTimeMFID);
            runTimeGlobalTags = (Map) bpGlobalTagsHash.get(runTimeMFID);
        } else {
            runTimeBPDateTime = getBFBusinessDateTime();
            runTimeBPDate = getBFBusinessDate();
            runTimeBPTime = getBFBusinessTime();
            // Unregistered process: a fresh copy is made, so the business values written next
            // never reach the shared map.
            runTimeGlobalTags = new HashMap(hRuntimeGlobalTags);
        }

        // The business date and time go only into the returned map, never into hRuntimeGlobalTags.
        runTimeGlobalTags.put(DATETIME, runTimeBPDateTime);
        runTimeGlobalTags.put(DATE, runTimeBPDate);
        runTimeGlobalTags.put(TIME, runTimeBPTime);
        // Without a thread zone, ZONE and ISOCURRENCYCODE keep whatever values the copied or
        // stored map already had.
        if (zone!=null && !zone.equalsIgnoreCase("")){//$NON-NLS-1$
            runTimeGlobalTags.put(ISOCURRENCYCODE, zoneCurrency);
            runTimeGlobalTags.put(ZONE, zone);
        }
        return runTimeGlobalTags;
    }

    /**
     * Offset for the thread's zone. Unboxing needs the zone to have an entry, which initialise
     * provides for every PersistentTags record.
     */
    public long getDateOffset(BankFusionEnvironment env) {
        return zoneBusinessDateTimeOffsetMap.get(getCurrentZone()).longValue();
    }

    public long getDateOffset() {
        return zoneBusinessDateTimeOffsetMap.get(getCurrentZone()).longValue();
    }

    /**
     * Reads only the in-memory flag. The no-argument overload rereads the record and refreshes
     * this flag.
     */
    public boolean isDatePaused(BankFusionEnvironment env) {
        return zoneIsPausedMap.get(getCurrentZone()).booleanValue();
    }

    public boolean isDatePaused() {
        return isDatePausedForZone(getCurrentZone());
    }
    
    /**
     * Reads the zone's record without opening a transaction. The flag is true when F_ISPAUSED
     * equals "Y", ignoring case. The result is also stored in zoneIsPausedMap, so the environment
     * overload sees it afterwards.
     */
    public boolean isDatePausedForZone(String zone) {
    	boolean isPausedForZone = false;
        IBOPersistentTags persistTags;
        IPersistenceObjectsFactory factory = getFactory(null, true);
        try{
        	persistTags = (IBOPersistentTags) factory.findByPrimaryKey(
                    "PersistentTags", zone, false);//$NON-NLS-1$
        	isPausedForZone = persistTags.getF_ISPAUSED().compareToIgnoreCase("Y") == 0;//$NON-NLS-1$
        	zoneIsPausedMap.put(zone, isPausedForZone);
        }finally{
        	if(factory!=null){
        		factory.closePrivateSession();
        	}
        }
        return zoneIsPausedMap.get(zone).booleanValue();
	}

    /**
     * Plain JVM clock with no zone offset; the SYSTEM* tags are taken from these three methods.
     */
    public Timestamp getBFSystemDateTime() {
        return new Timestamp(System.currentTimeMillis());
    }

    public java.sql.Date getBFSystemDate() {
        return new java.sql.Date(System.currentTimeMillis());
    }

    /**
     * The returned Time wraps the full current instant, not just the time of day.
     */
    public Time getBFSystemTime() {
        Timestamp timeNow = new Timestamp(System.currentTimeMillis());
        return new Time(timeNow.getTime());
    }

    public Timestamp getBFBusinessDateTime() {
    	return getBFBusinessDateTimeForZone(getCurrentZone());
    }
    
    /**
     * Looks for the offset in the shared cache map first. Failing that, it reads the record and
     * converts it as at start-up, then writes the result into the local map and republishes that
     * map to the cache. zoneIsPausedMap must hold an entry for the zone, or the unboxing throws.
     */
    public Timestamp getBFBusinessDateTimeForZone(String zone) {
        // Business Time = Current System Time + Date Offset
        Long businessDateTimeOffsetStamp = null;
        Map<String, Long> zoneBDateTimeOffsetMap = null;
        // The paused flag is read once, before the offset lookup, and decides whether the clamp
        // below applies.
        boolean isPausedZone = zoneIsPausedMap.get(zone).booleanValue();
        
        if(cache != null){
        	// The cache region and keys must match those used by storeDateFields and
        	// initializezoneBusinessDateTimeOffsetMap, which publish this same map.
        	zoneBDateTimeOffsetMap  = (ConcurrentHashMap<String, Long>) cache.getCacheObject("bfNonReplicationCache", "ZoneBusinessDateOffsetKey", "ZonePersistentTags");//$NON-NLS-1$//$NON-NLS-2$
        	if(zoneBDateTimeOffsetMap !=null){
        		businessDateTimeOffsetStamp = zoneBDateTimeOffsetMap.get(zone);
        	}
        }
        
        if(businessDateTimeOffsetStamp == null){
        	IPersistenceObjectsFactory factory = getFactory(null, true);
		    try {
		        IBOPersistentTags persistTags = (IBOPersistentTags) factory.findByPrimaryKey(
		                "PersistentTags", zone, false);//$NON-NLS-1$
		        GregorianCalendar calendar = new GregorianCalendar();
		        // Same conversion as retrieveBusinessDateTimeOffset: the stored value plus the
		        // JVM's current zone and DST offsets.
		        businessDateTimeOffsetStamp = Long.valueOf(persistTags.getF_DATEOFFSET().getTime()
		                + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET));
		        zoneBusinessDateTimeOffsetMap.put(zone, businessDateTimeOffsetStamp);
		        if(cache != null){
		        	cache.putCacheObject("bfNonReplicationCache", "ZoneBusinessDateOffsetKey", "ZonePersistentTags",zoneBusinessDateTimeOffsetMap);//$NON-NLS-1$//$NON-NLS-2$
		        }
		    }finally{
		    	factory.closePrivateSession();
		    }
        }
        // While paused, business time may keep running within the paused day but never past its
        // end.
        if (isPausedZone) {
        	Timestamp pausedDateTimeForZone = zonePausedDateTimeMap.get(zone);
            // determine the end of this pause date
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(pausedDateTimeForZone);
            // HOUR 11 combined with AM_PM PM gives 23:59:59.999 of the paused date.
            cal.set(Calendar.HOUR, 11);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 999);
            cal.set(Calendar.AM_PM, Calendar.PM);

            Timestamp now = new Timestamp(cal.getTime().getTime());
            Timestamp bussinessDateTime = new Timestamp(System.currentTimeMillis() + businessDateTimeOffsetStamp.longValue());
            // Example: paused on day 100 at 10:00. If offset time reaches day 101 at 09:00, this
            // branch returns day 100 at 23:59:59.999; at day 100 16:00 it falls through to the
            // unclamped time.
            if (bussinessDateTime.after(now))
                return new Timestamp(now.getTime());
        }
        // Not paused, or still inside the paused day: system time plus the zone offset.
        return new Timestamp(System.currentTimeMillis() + businessDateTimeOffsetStamp.longValue());

    }

    public java.sql.Date getBFBusinessDate() {
    	return getBFBusinessDateForZone(getCurrentZone());
    }
    
    /**
     * java.sql.Date built from the full business instant; the time-of-day part stays in its
     * milliseconds.
     */
    public java.sql.Date getBFBusinessDateForZone(String zone){
        return new java.sql.Date(getBFBusinessDateTimeForZone(zone).getTime());
    }

    public Time getBFBusinessTime() {
    	return getBFBusinessTimeForZone(getCurrentZone());
    }
    
    
    /**
     * The calendar round trip keeps the same milliseconds, so the Time carries the whole business
     * instant.
     */
    public Time getBFBusinessTimeForZone(String zone) {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTime(getBFBusinessDateTimeForZone(zone));
        return new Time(cal.getTimeInMillis());
    }

    public Timestamp getBFBusinessDateTime(String runtimeMFID) {
    	return getBFBusinessDateTimeForZone(runtimeMFID, getCurrentZone());
    }
    
    
    /**
     * For a registered process, keeps the date on the process's start day and uses the live
     * business time of day. Unregistered or null ids get the zone's live business time.
     */
    public Timestamp getBFBusinessDateTimeForZone(String runtimeMFID, String zone) {
        if (runtimeMFID != null && bpBizTimestamps.get(runtimeMFID) != null) {
            GregorianCalendar bpCal = new GregorianCalendar();
            bpCal.setTime((Timestamp) bpBizTimestamps.get(runtimeMFID)); // start date-time of
                                                                            // business process

            int bpYear = bpCal.get(Calendar.YEAR);
            int bpMonth = bpCal.get(Calendar.MONTH);
            int bpDay = bpCal.get(Calendar.DAY_OF_MONTH);

            // The zone's live business time, including any pause clamp.
            GregorianCalendar nowCal = new GregorianCalendar();
            nowCal.setTime(getBFBusinessDateTimeForZone(zone)); // current business date-time
            // verify if the current date of businessProcess is same as current business day

            if (nowCal.get(Calendar.DAY_OF_YEAR) <= bpCal.get(Calendar.DAY_OF_YEAR)
                    && (nowCal.get(Calendar.YEAR) <= bpCal.get(Calendar.YEAR))) {

                // Current business day is not after the start day, checked as day-of-year and
                // year. Example: started day 100 at 14:00, now day 100 at 16:30, the result is day
                // 100 at 16:30.
                bpCal.clear();

                // set value of date of start of business process
                bpCal.set(bpYear, bpMonth, bpDay, nowCal.get(Calendar.HOUR_OF_DAY), nowCal
                        .get(Calendar.MINUTE), nowCal.get(Calendar.SECOND));
                bpCal.set(Calendar.MILLISECOND, nowCal.get(Calendar.MILLISECOND));
            } else {
                // The business day has moved on, so the result is pinned to the last millisecond
                // of the start day. Example: started day 100, now day 101 at 09:00, the result is
                // day 100 at 23:59:59.999; a start on day 365 and now on day 1 of the next year
                // also lands here.
                bpCal.clear();
                bpCal.set(bpYear, bpMonth, bpDay, 23, 59, 59);
                bpCal.set(Calendar.MILLISECOND, 999);
            }

            return new Timestamp(bpCal.getTime().getTime());
        } else
            return getBFBusinessDateTimeForZone(zone); // bp has either ended or runtimeID
                                                        // is null
    }

    public java.sql.Date getBFBusinessDate(String runtimeMFID) {
    	return getBFBusinessDateForZone(runtimeMFID, getCurrentZone());
    }
    
    /**
     * A registered process takes its date from its own business time; otherwise the zone's live
     * date is used.
     */
    public java.sql.Date getBFBusinessDateForZone(String runtimeMFID, String zone) {
        if (runtimeMFID != null && bpBizTimestamps.get(runtimeMFID) != null) {
            return new java.sql.Date(getBFBusinessDateTimeForZone(runtimeMFID, zone).getTime());
        } else {
            return getBFBusinessDateForZone(zone);
        }
    }

    public java.sql.Time getBFBusinessTime(String runtimeMFID) {
    	return getBFBusinessTimeForZone(runtimeMFID, getCurrentZone());
    }
    
    /**
     * Same choice as the date variant, wrapped as java.sql.Time over the full instant.
     */
    public java.sql.Time getBFBusinessTimeForZone(String runtimeMFID, String zone) {
        if (runtimeMFID != null && bpBizTimestamps.get(runtimeMFID) != null) {
            return new java.sql.Time(getBFBusinessDateTimeForZone(runtimeMFID, zone).getTime()); 
        } else {
            return getBFBusinessTimeForZone(zone);
        }
    }

    public String getBaseCurrencyCode() {
    	return getBaseCurrencyCodeForZone(getCurrentZone());
    }
    
    /**
     * Returns "" only while no currencies are loaded. Otherwise it returns the map value, which is
     * null for a zone with no record.
     */
    public String getBaseCurrencyCodeForZone(String zone){
    	String zoneBaseCurrency = "";
    	if(baseCurrencyCodeMap!=null && !baseCurrencyCodeMap.isEmpty()){
    		zoneBaseCurrency = baseCurrencyCodeMap.get(zone);
    	}
    	return zoneBaseCurrency;
    }

       public String getInputMask() {
        return baseCurrencyInputMask;
    }

       /**
        * Updates the field, the runtime tag and the design attribute. A null mask makes the
        * ConcurrentHashMap put throw, after the field has already changed.
        */
       public void setInputMask(String inputMask) {
        baseCurrencyInputMask = inputMask;
        hRuntimeGlobalTags.put(INPUTMASK, inputMask);
        ((Attribute) hDesignTimeGlobalTags.get(INPUTMASK)).setValue(inputMask);
    }

       public String getOutputMask() {
        return baseCurrencyOutputMask;
    }

       /**
        * Same three-way update as setInputMask, with the same null rule.
        */
       public void setOutputMask(String outputMask) {
        baseCurrencyOutputMask = outputMask;
        hRuntimeGlobalTags.put(OUTPUTMASK, outputMask);
        ((Attribute) hDesignTimeGlobalTags.get(OUTPUTMASK)).setValue(outputMask);
    }

       public String getBankName() {
        return bankName;
    }

       /**
        * The BANKNAME tag, attribute and field change together; bankName must be non-null for the
        * runtime map put.
        */
       public void setBankName(String bankName) {
        this.bankName = bankName;
        hRuntimeGlobalTags.put("BANKNAME", bankName); //$NON-NLS-1$
        ((Attribute) hDesignTimeGlobalTags.get("BANKNAME")).setValue(bankName);//$NON-NLS-1$
    }

       /**
        * Always 10; neither overload reads the NUMBEROFROWSFORPAGING tag.
        */
       public Integer getNumberOfRowsForPaging(BankFusionEnvironment env) {
        return Integer.valueOf(NUMBEROFROWSTOBEFETCHED);
    }

	public Integer getNumberOfRowsForPaging() {
		return Integer.valueOf(NUMBEROFROWSTOBEFETCHED);
	}

       /**
        * Null for a zone that has never been frozen.
        */
       public Timestamp getCurrentFreezeDateTime(BankFusionEnvironment env) {
        return currentFreezeDateTime.get(getCurrentZone());
    }

       public Timestamp getCurrentFreezeDateTime() {
               return currentFreezeDateTime.get(getCurrentZone());
    }

       /**
        * Both overloads return the in-memory flag, which is set at start-up and by
        * setWebServicesAvailable.
        */
       public boolean areWebServicesAvailable(BankFusionEnvironment env) {
        return webServicesAvailable;
    }

       public boolean areWebServicesAvailable() {
        return webServicesAvailable;
    }

       public boolean areWebServicesAuthenticated(BankFusionEnvironment env) {
        return webServicesAuthenticated;
    }

       public boolean areWebServicesAuthenticated() {
        return webServicesAuthenticated;
    }

		/**
		 * Updates the default zone's record whatever the thread's zone. With a null environment it
		 * uses a private factory and commits itself; with one, the caller's transaction decides.
		 * The WEBSERVICE_AVAILABILITY design tag exists only after retrievePersistentTags has run.
		 */
		public void setWebServicesAvailable(boolean available,
				BankFusionEnvironment env) {

			IPersistenceObjectsFactory factory = getFactory(env, false);
			try {
				factory.beginTransaction();
				IBOPersistentTags persistTags = (IBOPersistentTags) factory
				.findByPrimaryKey("PersistentTags", applicationDefaultZone,//$NON-NLS-1$
				false);
				// Stored as 1 or 0, the same encoding that retrievePersistentTags reads back.
				persistTags.setF_WEBSERVICEAVAILABILITY(available ? 1 : 0);
				hRuntimeGlobalTags.put(WEBSERVICE_AVAILABILITY, available ? Integer
				.valueOf(1) : Integer.valueOf(0));
				((Attribute) hDesignTimeGlobalTags.get(WEBSERVICE_AVAILABILITY))
				.setValue(available ? Integer.valueOf(1) : Integer.valueOf(0));
				webServicesAvailable = available;
				if (env == null) {
				factory.commitTransaction();
				}
			}finally {
			factory.closePrivateSession();
			}

    }

    /**
     * Unlike the availability setter, this one writes only the record and the field; no tag is
     * involved. It too commits itself only when no environment is given.
     */
    public void setWebServicesAuthenticated(boolean authenticate, BankFusionEnvironment env) {
        IPersistenceObjectsFactory factory = getFactory(env, false);
        try {
            factory.beginTransaction();
            IBOPersistentTags persistTags = (IBOPersistentTags) factory.findByPrimaryKey(
                    "PersistentTags", applicationDefaultZone, false);//$NON-NLS-1$
            persistTags.setF_AUTHENTICATEWEBSERVICES(authenticate ? 1 : 0);
            webServicesAuthenticated = authenticate;
            if (env == null) {
            	factory.commitTransaction();
            }
        } finally {
            if(factory != null){
                factory.closePrivateSession();
            }
        }

    }

    public int getActiveAuditFatomCount(BankFusionEnvironment env) {
        return activeAuditFatomCount;
    }

    public int getActiveAuditFatomCount() {
        return activeAuditFatomCount;
    }

    /**
     * The environment is ignored.
     */
    public void updateActiveFatomCount(char updateSign, BankFusionEnvironment env) {
        updateActiveFatomCount(updateSign);

    }

    /**
     * Locks on the design Hashtable so concurrent updates cannot lose a count. '+' increments and
     * any other character decrements. Example: with the tag at 3, '-' writes 2 to the runtime tag,
     * the design attribute and the field.
     */
    public void updateActiveFatomCount(char updateSign) {
        synchronized (hDesignTimeGlobalTags) {
            Integer activeAuditFatomCountAttr = (Integer) hRuntimeGlobalTags
                    .get(ACTIVEAUDITFATOMCOUNT);
            // The runtime tag is the source of the count, not the field.
            activeAuditFatomCount = activeAuditFatomCountAttr.intValue();
            if (updateSign == '+') {
                activeAuditFatomCount++;
            } else
                activeAuditFatomCount--;

            hRuntimeGlobalTags.put(ACTIVEAUDITFATOMCOUNT, Integer.valueOf(activeAuditFatomCount));
            ((Attribute) hDesignTimeGlobalTags.get(ACTIVEAUDITFATOMCOUNT)).setValue(Integer
                    .valueOf(activeAuditFatomCount));
        }

    }

    public Map getEnvAndSetBizDateTime(String runTimeBPID, BankFusionEnvironment env) {
        return getEnvAndSetBizDateTime(runTimeBPID);
    }

    /**
     * Registers a process: stores a private copy of the shared tags and snapshots the thread's
     * business time as the process start. It then returns the tag map built by the registered
     * branch of getRuntimeStartFatomInputTags.
     */
    public Map getEnvAndSetBizDateTime(String runTimeBPID) {
        // copying the global tags hashtable
        Map bpGlobalTags = new HashMap(GLOBALTAGSCAPACITY);
        bpGlobalTags.putAll(hRuntimeGlobalTags);
        bpGlobalTagsHash.put(runTimeBPID, bpGlobalTags);
        String zone = BankFusionThreadLocal.getUserZone();
        if (zone!=null && !zone.equals("")){//$NON-NLS-1$
	        bpBizTimestamps.put(runTimeBPID, getBFBusinessDateTimeForZone(zone));
        }else{
        	bpBizTimestamps.put(runTimeBPID, getBFBusinessDateTime());
        }
        // Called after both entries exist, so it takes the registered path and returns the stored
        // copy with its business tags filled in.
        return getRuntimeStartFatomInputTags(runTimeBPID);
    }

    /**
     * Unregisters the process. Later calls with this id fall back to live business time, and the
     * entries otherwise stay in both maps indefinitely.
     */
    public void removeBPDateInfo(String runTimeMFID, BankFusionEnvironment env) {
        bpGlobalTagsHash.remove(runTimeMFID);
        bpBizTimestamps.remove(runTimeMFID);

    }

    public void removeBPDateInfo(String runTimeMFID) {
        bpGlobalTagsHash.remove(runTimeMFID);
        bpBizTimestamps.remove(runTimeMFID);

    }

    /**
     * The environment is ignored; the zone comes from the calling thread.
     */
    public synchronized void syncBFBusinessDateTime(String userID, BankFusionEnvironment env) {
        syncBFBusinessDateTimeForZone(userID, getCurrentZone());
    }
    
    /**
     * An offset of 0 makes business time equal system time. The pause is cleared, the current
     * business time becomes the paused date, and everything is persisted.
     */
    public synchronized void syncBFBusinessDateTimeForZone(String userID, String zone){
    	zoneBusinessDateTimeOffsetMap.put(zone, Long.valueOf(0L));
        zoneIsPausedMap.put(zone, false);
        // Reads through getBFBusinessDateTimeForZone, which takes its offset from the cache when
        // one is present.
        zonePausedDateTimeMap.put(zone, getBFBusinessDateTimeForZone(zone));
        storeDateFields(userID, zone);
    }

    public synchronized void setBFBusinessDateTime(Timestamp newDateTime, String userID,
            BankFusionEnvironment env) {
        setBFBusinessDateTimeForZone(newDateTime, userID, getCurrentZone());
    }
    
    /**
     * Captures the business time before the change as the paused date, clears the pause and sets
     * offset = target - now. Example: a target one day ahead gives an offset of about 86,400,000
     * ms.
     */
    public void setBFBusinessDateTimeForZone(Timestamp newDateTime, String userID, String zone){
    	zoneIsPausedMap.put(zone, false);
    	
        Timestamp pausedDateTimeTemp = getBFBusinessDateTimeForZone(zone);
        zonePausedDateTimeMap.put(zone, pausedDateTimeTemp);
        long businessDateTimeOffsetTemp = newDateTime.getTime() - System.currentTimeMillis();
        zoneBusinessDateTimeOffsetMap.put(zone, businessDateTimeOffsetTemp);

        storeDateFields(userID, zone);
    }

    public synchronized void setDatePaused(boolean toPause, String userID, BankFusionEnvironment env) {
        setDatePausedForZone(toPause, userID, getCurrentZone());
    }
    
    /**
     * Pausing records the current business time first and sets the flag afterwards, so that
     * snapshot is taken unclamped. Unpausing goes through syncBFBusinessDateTimeForZone, which
     * also resets the offset to zero.
     */
    public synchronized void setDatePausedForZone(boolean toPause, String userID, String zone) {
    	if (toPause) {
    		Timestamp pausedDateTimeTemp = getBFBusinessDateTimeForZone(zone);
            zonePausedDateTimeMap.put(zone, pausedDateTimeTemp);
            zoneIsPausedMap.put(zone, toPause);
            storeDateFields(userID, zone);
    	}else {
    		syncBFBusinessDateTimeForZone(userID, zone);
        }
    }

    /**
     * Unboxing needs a frozen flag for the zone, which initializeFreezeTime loads from every
     * record.
     */
    public boolean areBalancesFrozen(BankFusionEnvironment env) {
        return  isBalanceFrozen.get(getCurrentZone()).booleanValue();
    }

    public boolean areBalancesFrozen() {
        return  isBalanceFrozen.get(getCurrentZone()).booleanValue();
    }

    /**
     * Works on the thread's zone. Freezing moves the previous current freeze time into last freeze
     * time and stamps business time as the new current. Unfreezing only clears the flag and keeps
     * both timestamps. It commits itself only when no environment is given.
     */
    public synchronized void freezeShadowBalance(boolean freeze, BankFusionEnvironment env) {
        IPersistenceObjectsFactory factory = getFactory(env, false);
        try {
            IBOPersistentTags persistTags;

            factory.beginTransaction();
            persistTags = (IBOPersistentTags) factory.findByPrimaryKey(
                    "PersistentTags", getCurrentZone(), false);//$NON-NLS-1$
            persistTags.setF_BALANCEFROZEN(freeze ? 1 : 0);
            if (freeze) {
                // The previous current freeze time, when the zone has one, becomes the last freeze
                // time before the new one replaces it below.
                Timestamp previousFreeze = currentFreezeDateTime.get(getCurrentZone());
                if (previousFreeze != null) {
                    persistTags.setF_LASTFREEZETIME(new Timestamp(previousFreeze.getTime()));
                }
                // The freeze stamp is business time, so a paused zone freezes at its clamped time.
                Timestamp timeAtFreeze = getBFBusinessDateTime();
                persistTags.setF_CURRENTFREEZETIME(new Timestamp(timeAtFreeze.getTime()));
                if (previousFreeze != null) {
                    hRuntimeGlobalTags.put(LASTFREEZETIMESTAMP, previousFreeze);
                }
                hRuntimeGlobalTags.put(CURRENTFREEZETIMESTAMP, timeAtFreeze);
                currentFreezeDateTime.put(getCurrentZone(), timeAtFreeze);
            }
            // Runtime tag and per-zone flag are set on freeze and on unfreeze alike.
            hRuntimeGlobalTags.put(BALANCEFROZEN, freeze ? Integer.valueOf(1) : Integer.valueOf(0));
            isBalanceFrozen.put(getCurrentZone(), freeze);
            if (env == null) {
            	factory.commitTransaction();
            }
        } finally {
            factory.closePrivateSession();
        }

    }

    /*
     * Utility methods
     */

    private IPersistenceObjectsFactory getFactory(BankFusionEnvironment env, boolean isReadOnly) {
    	// Resolution order: injected factory, then the environment's factory, then a private
    	// factory from PersistenceService with the requested read-only mode.
    	if(factory != null){
    		return factory;
    	}
        if (env != null)
            return env.getFactory();
        else {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            return ((IPersistenceService) serviceManager
                    .getServiceForName("PersistenceService")).getPrivatePersistenceFactory(isReadOnly);//$NON-NLS-1$
        }
    }

    /**
     * Formats the thread zone's live business date-time with the shared formatter in DateUtils.
     */
    public String getBFBusinessDateTimeAsString() {
		return DateUtils.dateTimeFormatter.format(getBFBusinessDateTime()); 
	}

	public String getBFBusinessDateTimeMilliAsString() {
		return DateUtils.dateTimeMilliFormatter.format(getBFBusinessDateTime()); 
	}

	public String getBFBusinessTimeAsString() {
		return DateUtils.timeFormatter.format(getBFBusinessTime());
	}

	/**
	 * Per-process variants: the same formats, applied to the registered process's start-day-bound
	 * value.
	 */
	public String getBFBusinessDateTimeAsString(String runtimeMFID) {
		return DateUtils.dateTimeFormatter.format(getBFBusinessDateTime(runtimeMFID)); 
	}

	public String getBFBusinessDateTimeMilliAsString(String runtimeMFID) {
		return DateUtils.dateTimeMilliFormatter.format(getBFBusinessDateTime(runtimeMFID)); 
	}

	public String getBFBusinessTimeAsString(String runtimeMFID) {
		return DateUtils.timeFormatter.format(getBFBusinessTime(runtimeMFID));
	}

	public String getBFBusinessDateAsString() {
		return DateUtils.dateFormatter.format(getBFBusinessDate());
	}

	public String getBFBusinessDateAsString(String runtimeMFID) {
		return DateUtils.dateFormatter.format(getBFBusinessDate(runtimeMFID));
	}

	/**
	 * System-clock variants: no business offset and no pause clamp.
	 */
	public String getBFSystemDateAsString() {
		return DateUtils.dateFormatter.format(getBFSystemDate());
	}

	public String getBFSystemTimeAsString() {
		return DateUtils.timeFormatter.format(getBFSystemTime());
	}

	public String getBFSystemDateTimeAsString() {
		return DateUtils.dateTimeFormatter.format(getBFSystemDateTime());
	}

	public String getBFSystemDateTimeMilliAsString() {
		return DateUtils.dateTimeMilliFormatter.format(getBFSystemDateTime()); 
	}



	/**
	 * Uses a read-only zonal factory to read every Currency row. Both maps are filled before
	 * either field is assigned, so readers see the old maps or the complete new ones. Duplicate
	 * numeric codes keep the last row read.
	 */
	private void loadISOCurrencies() {
		IPersistenceObjectsFactory pof = null;
		IBOCurrency currencyBO = null;

		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		IPersistenceService service = (IPersistenceService) serviceManager
				.getServiceForName("PersistenceService");//$NON-NLS-1$
		
		pof = service.getZonalPrivatePersistenceFactory(true); 
		
		try{
			pof.beginTransaction();
			List currencyList = pof.findAll("Currency", null, false);//$NON-NLS-1$
			HashMap currencyCodeMap = new HashMap();
			HashMap currencyCodeMap2 = new HashMap();
			Iterator currencyIter = currencyList.iterator();
			while (currencyIter.hasNext()) {
				currencyBO = (IBOCurrency) currencyIter.next();
				currencyCodeMap.put(currencyBO.getF_NumericISOCurrencyCode(), currencyBO
						.getBoID());
				currencyCodeMap2.put(currencyBO.getBoID(),currencyBO.getF_NumericISOCurrencyCode());
			}
			numericToISOMap = currencyCodeMap;
			isoToNumbericMap = currencyCodeMap2;
			pof.commitTransaction();
		} finally{
			pof.closePrivateSession();
		}
	}




     /**
      * Loads the currency maps lazily. An empty currency table makes every call reload them. With
      * isNumeric set, a numeric code is converted to its ISO code.
      */
     public String transformCurrencyCode(String currencyCode, boolean isNumeric) {
        if (numericToISOMap == null || numericToISOMap.size() < 1) {
            loadISOCurrencies();
        }
        if (isNumeric) {
            String code = (String) numericToISOMap.get(currencyCode);
            if (code != null) {
                return code;
            } else {
                TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                        10900002, new Object[] { currencyCode }, LOG);
            }
        }
        // Converts an ISO code to its numeric code. An unknown code raises an error event and null
        // is returned.
        String code = (String) isoToNumbericMap.get(currencyCode);
        if (code != null) {
            return code;
        } else {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10900003, new Object[] { currencyCode },
                    LOG);
        }
        return null;
    }

    /**
     * @param factory the factory to set
     */
    public void setFactory(IPersistenceObjectsFactory factory) {
        // After this call every factory lookup in this class returns the given factory.
        this.factory = factory;
    }

    /**
     * Returns null for a null or empty sort code and for a branch that is not found.
     * TimeZone.getTimeZone maps an unknown id to GMT.
     */
    public TimeZone getBFBranchTimeZone(String branchSortCode) {
        TimeZone branchTimeZone = null;
        String branchTimeZoneId = null;
        IPersistenceObjectsFactory persFactory = null;
        IBOBranch branch = null;
        try {
            if (branchSortCode != null && !branchSortCode.equals("")) {//$NON-NLS-1$
                // Branch records are read through the zonal factory; user records in
                // getBFUserBranchTimeZone use the non-zonal one.
                persFactory = getPrivateZonalFactory(true);
                branch = (IBOBranch) persFactory.findByPrimaryKey("Branch",//$NON-NLS-1$
                        branchSortCode, true);
                if (branch != null) {
                    branchTimeZoneId = branch.getF_BRANCHTIMEZONE();
                    branchTimeZone = TimeZone.getTimeZone(branchTimeZoneId);
                }
            }
        } finally {
            if (persFactory != null) {
                persFactory.closePrivateSession();
            }
        }
        return branchTimeZone;
    }

    /**
     * Shifts the thread zone's business time from the JVM default zone to the branch's zone and
     * returns it as a DateTimeString.
     */
    public DateTimeString getBranchDateTime(String branchSortCode) {
        TimeZone timezone = getBFBranchTimeZone(branchSortCode);
        if (timezone == null) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11500093, null, LOG);
        }
        Timestamp branchDate = getBFBusinessDateTime();

        return getTimeStampForTimeZone(branchDate, timezone.getID());

    }

    /**
     * Looks up the User record, then its branch sort code, then that branch's time zone. Each
     * lookup closes its own private session.
     */
    public TimeZone getBFUserBranchTimeZone(String userId) {
        TimeZone branchTimeZone = null;
        String branchSortCode = null;
        IPersistenceObjectsFactory persFactory = null;
        IBOUser user = null;
        try {
            persFactory = getPrivateFactory(true);
            user = (IBOUser) persFactory.findByPrimaryKey("User", userId, true);//$NON-NLS-1$

            if (user != null) {
                branchSortCode = user.getF_BRANCHSORTCODE();
                if (branchSortCode != null) {
                    branchTimeZone = getBFBranchTimeZone(branchSortCode);
                }
            }
        } finally {
            if (persFactory != null) {
                persFactory.closePrivateSession();
            }
        }
        return branchTimeZone;
    }

    public DateTimeString getUserDateTime(String userId) {
        // A null or blank user id gives null before any database access.
        if (userId == null) {
            return null;
        }
        if (userId != null && userId.trim().equals("")) {//$NON-NLS-1$ 
            return null;
        }

        TimeZone timezone = getBFUserBranchTimeZone(userId);
        if (timezone == null) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11000013, null, LOG);
        }
        Timestamp branchDate = getBFBusinessDateTime();

        return getTimeStampForTimeZone(branchDate, timezone.getID());
    }

    /**
     * Unknown users or users without a branch zone get system time in the JVM default zone.
     * Resolved users get business time shifted to their branch's zone.
     */
    public DateTimeString getDateTimeForValidOrInvalidUser(String userId) {
        TimeZone timezone = getBFUserBranchTimeZone(userId);
        Timestamp branchDate = null;
        if (timezone == null) {
            timezone = TimeZone.getDefault();
            branchDate = getBFSystemDateTime();
        } else {
            branchDate = getBFBusinessDateTime();
        }
        return getTimeStampForTimeZone(branchDate, timezone.getID());
    }

    /**
     * Returns null when any argument is null or either zone id is blank. Otherwise it applies two
     * shifts: JVM default to branch zone, which is zero without a branch code, then from-zone to
     * to-zone.
     */
    public DateTimeString getTimeStampForTimeZone(Timestamp timeStamp, String fromTimeZone,
            String toTimeZone, String branchCode) {
        if (fromTimeZone == null || toTimeZone == null || timeStamp == null) {
            return null;
        }
        if (toTimeZone != null && toTimeZone.trim().equals("")) {//$NON-NLS-1$ 
            return null;
        }
        if (fromTimeZone != null && fromTimeZone.trim().equals("")) {//$NON-NLS-1$
            return null;
        }
        /*
         * Without a branch code the time is converted to the JVM default time zone, otherwise to
         * the time zone of the given branch.
         */
        TimeZone clientJVMTimeZone = TimeZone.getDefault();
        if (branchCode != null && !branchCode.equals("")) {//$NON-NLS-1$
            clientJVMTimeZone = getBFBranchTimeZone(branchCode);
        }
        /*
         * Asing timestamp time zone to the vm time zone of the server where it was created.
         */
        TimeZone serverJVMTimeZone = TimeZone.getDefault();
        // Example: with no branch code both zones are the JVM default, so this shift adds 0.
        timeStamp = new Timestamp(timeStamp.getTime()
                + calculateOffset(timeStamp, serverJVMTimeZone.getID(), clientJVMTimeZone.getID()));

        // Example: from "UTC" to "GMT+05:30" adds 19,800,000 ms, so 12:00 reads as 17:30.
        timeStamp = new Timestamp(timeStamp.getTime()
                + calculateOffset(timeStamp, fromTimeZone, toTimeZone));

        return convertTimeStamptoDateTimeString(timeStamp, toTimeZone);
    }

    /**
     * Assumes the timestamp is in the JVM default zone and shifts its wall-clock reading to
     * toTimeZone.
     */
    private DateTimeString getTimeStampForTimeZone(Timestamp timeStamp, String toTimeZone) {
        if (toTimeZone == null || timeStamp == null) {
            return null;
        }
        if (toTimeZone != null && toTimeZone.trim().equals("")) {//$NON-NLS-1$ 
            return null;
        }
        String fromTimeZone = TimeZone.getDefault().getID();
        /*
         * For valid user BusinessDate will be used , so we need to adjust date according to server
         * jvm time zone.
         */
        timeStamp = new Timestamp(timeStamp.getTime()
                + calculateOffset(timeStamp, fromTimeZone, toTimeZone));
        return convertTimeStamptoDateTimeString(timeStamp, toTimeZone);
    }

    /**
     * Calculates offset between toTimeZone and fromTimeZone at given time.
     * 
     * @param timeStamp
     *            time
     * @param fromTimeZone
     *            from time zone
     * @param toTimeZone
     *            to time zone
     * @return offset value in milliseconds
     */
    private long calculateOffset(Timestamp timeStamp, String fromTimeZone, String toTimeZone) {

        // Both offsets are taken at the same instant, so DST is handled per zone. Example: from
        // "UTC" (0) to "GMT+02:00" (7,200,000) returns 7,200,000.
        TimeZone outTimezone = TimeZone.getTimeZone(toTimeZone);
        long outTzOffset = outTimezone.getOffset(timeStamp.getTime());
        TimeZone inTimezone = TimeZone.getTimeZone(fromTimeZone);
        long inTzOffset = inTimezone.getOffset(timeStamp.getTime());

        return outTzOffset - inTzOffset;
    }

    /**
     * Converts timestamp value into a @link DateTimeString Object with time in the timezone
     * represented by toTimeZone.
     * 
     * @param timeStamp
     *            time.
     * @param toTimeZone
     *            timezone of the destination.
     * @return @link DateTimeString representation of the time.
     */

    private DateTimeString convertTimeStamptoDateTimeString(Timestamp timeStamp, String toTimeZone) {
        // Timestamp.toString formats in the JVM default zone, which is why callers shift the
        // instant first: the printed wall clock then reads as toTimeZone time.
        DateTimeString calendar = new DateTimeString();
        calendar.setTimeZone(toTimeZone);
        calendar.setDateTime(timeStamp.toString());
        return calendar;
    }

    /**
     * Non-zonal private factory unless one was injected.
     */
    private IPersistenceObjectsFactory getPrivateFactory(boolean isReadOnly) {
    	if(factory != null){
    		return factory;
    	}
        IServiceManager smserviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        return ((IPersistenceService) smserviceManager
                .getServiceForName("PersistenceService")).getPrivatePersistenceFactory(isReadOnly);//$NON-NLS-1$
    }
    
	/**
	 * Zonal private factory unless one was injected.
	 */
	private IPersistenceObjectsFactory getPrivateZonalFactory(boolean isReadOnly) {
    	if(factory != null){
    		return factory;
    	}
		IServiceManager smserviceManager = ServiceManagerFactory.getInstance()
				.getServiceManager();
		return ((IPersistenceService) smserviceManager
				.getServiceForName("PersistenceService"))//$NON-NLS-1$
				.getZonalPrivatePersistenceFactory(isReadOnly);

	}

	/**
	 * Copies each zone's description, data source, library prefix, separator and system prefix
	 * into Zone objects. A null or empty zone list gives an empty list.
	 */
	@Override
    public List<Zone> getZoneDataList() {
        List<IBOZone> zoneData = null;
        List<Zone> zones = new ArrayList<Zone>();
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService service = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");//$NON-NLS-1$
        zoneData = service.getZoneList();

        if(zoneData != null && !zoneData.isEmpty()){
            Iterator<IBOZone> iterator = zoneData.iterator();
            while (iterator.hasNext()) {
                Zone zone = new Zone();
                IBOZone iboZone = iterator.next();
                zone.setDescription(iboZone.getF_DESCRIPTION());
                zone.setDataSourceName(iboZone.getF_DATASOURCENAME());
                zone.setLibraryPrefix(iboZone.getF_LIBRARYPREFIX());
                zone.setSeperator(iboZone.getF_SEPARATOR());
                zone.setVersionNumber("versionNum");
                zone.setSystemPrefix(iboZone.getF_SYSTEMPREFIX());
                zones.add(zone);
            }
        }else{
            return zones;
        }
        return zones;
    }

	/**
	 * Sets f_COBISRUNNING (1 or 0) on the zone whose system prefix matches, commits, then updates
	 * the zone's entry in the shared COB map. A null or empty name does nothing.
	 */
	public void setZoneCOB(String zoneName,boolean cobisRunning){
		IPersistenceObjectsFactory persFactory = null;
		IBOZone zone = null;
        List ZoneList = null;
        try{
			persFactory = getPrivateFactory(false);
			if(zoneName != null && !zoneName.equalsIgnoreCase("")){//$NON-NLS-1$
				persFactory.beginTransaction();
				// The name is placed inside a quoted literal, so escapeQuotes doubles any quote in
				// it.
				String sqlFetchZones = " WHERE f_SYSTEMPREFIX ='" + escapeQuotes(zoneName) + "'";//$NON-NLS-1$ //$NON-NLS-2$
				ZoneList = persFactory.findByQuery("Zone", sqlFetchZones, null, false);//$NON-NLS-1$
				if(ZoneList != null){
					// Only the first matching row is updated.
					zone = (IBOZone)ZoneList.get(0);
					short cob = 0;
	                if (cobisRunning) {
						cob = 1;
					}
	
	                if (zone != null) {
						zone.setF_COBISRUNNING(cob);
					}
				}
				// The commit comes before the cache work, so a map rebuilt by getZoneCOBMap
				// already reads the new value.
				persFactory.commitTransaction();
				Map<String, Boolean> zoneCOBMappingCache = null;
				if(cache != null){
					zoneCOBMappingCache = (Map<String, Boolean>)cache.getCacheObject("bfNonReplicationCache","ZoneCOBCacheKey","ZoneCacheKey");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				
				if(zoneCOBMappingCache == null){
					zoneCOBMappingCache = getZoneCOBMap();
				}
				// Applied even to a freshly rebuilt map, so this zone's entry always matches the
				// argument.
				zoneCOBMappingCache.put(zoneName,Boolean.valueOf(cobisRunning));
				if(cache != null){
					cache.putCacheObject("bfNonReplicationCache","ZoneCOBCacheKey","ZoneCacheKey",zoneCOBMappingCache);//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
        }finally {
			if(persFactory != null){
				persFactory.closePrivateSession();
			}
        }
	}

	/**
	 * Answers from the cached COB map and rebuilds it when the cache holds none. Without a cache
	 * service, and for null, empty or unknown names, it returns false.
	 */
	public boolean isZoneCOBRunning(String zoneName){
		boolean isCOBRunning = false;
		if(zoneName != null && !zoneName.equalsIgnoreCase("")){//$NON-NLS-1$
			Map<String, Boolean> zoneCOBMappingCache = null;
			if(cache != null){
				zoneCOBMappingCache = (Map<String, Boolean>)cache.getCacheObject("bfNonReplicationCache","ZoneCOBCacheKey","ZoneCacheKey");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				if(zoneCOBMappingCache == null){
					zoneCOBMappingCache = getZoneCOBMap();
					cache.putCacheObject("bfNonReplicationCache","ZoneCOBCacheKey","ZoneCacheKey",zoneCOBMappingCache);//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			if(zoneCOBMappingCache != null && zoneCOBMappingCache.get(zoneName) != null){
				return (zoneCOBMappingCache.get(zoneName)).booleanValue();
			}
		}
		
		return isCOBRunning;
	}
	
	/**
	 * Returns 1 as soon as any permission maps to "1" for the zone. Otherwise the last mapped "0"
	 * gives 0, and 2 remains only when the first permission is unmapped and no later one maps to
	 * "0". An empty list gives 0.
	 */
	public int isUserRestricted(List permList, String zone) {
		int returnValue = 0;
		Map<String, String> zonePermissionCobMap = null;
		if(cache != null){
			zonePermissionCobMap = (Map<String, String>)cache.getCacheObject("bfNonReplicationCache","UserPerMissionInCOBCacheKey","ZoneCacheKey");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		if(zonePermissionCobMap == null){
			zonePermissionCobMap = getPermissionZoneCOBMap();
		}
		for(int i = 0; i < permList.size(); i++){
			String permission = permList.get(i).toString();
			// Keys have the form permission + "_" + zone, matching getPermissionZoneCOBMap.
			// Example: "A" in zone "Z" looks up "A_Z".
			permission += "_" + zone;//$NON-NLS-1$
			String valueFromMap = zonePermissionCobMap.get(permission);
			if(valueFromMap == null){
				// Example: with only "B_Z" mapped to "0", [A, B] gives 2 at A, then 0 at B.
				if( i == 0)
					returnValue = 2;
			}else{
				if(valueFromMap.equalsIgnoreCase("1")){//$NON-NLS-1$
					returnValue = 1;
					break;
				}else if(valueFromMap.equalsIgnoreCase("0")){//$NON-NLS-1$
					returnValue = 0;
				}
			}
		}
		return returnValue;
	}
	
	/**
	 * Uses the thread's factory; the quoted values are escaped first. Any matching row in
	 * UserPermissionView means true.
	 */
	public  boolean isUserHavePermission(String userID, String permName) {

		IPersistenceObjectsFactory persFactory = BankFusionThreadLocal.getPersistanceFactory();
		
		String  whereClause = " WHERE " + "UserPermissionViewID" +//$NON-NLS-1$ //$NON-NLS-2$
        "." + "f_USERID" +  //$NON-NLS-1$ //$NON-NLS-2$
        "="            //$NON-NLS-1$
        + "'" //$NON-NLS-1$
        + escapeQuotes(userID) 
        + "'" //$NON-NLS-1$
        + " and " //$NON-NLS-1$
        + "UserPermissionViewID.f_PERMISSIONNAME" //$NON-NLS-1$
        + "="            //$NON-NLS-1$
        + "'" //$NON-NLS-1$
        + escapeQuotes(permName)
        + "'";//$NON-NLS-1$
		
        List userPermList = persFactory.findAll("UserPermissionView", whereClause,  null, null, null, true);//$NON-NLS-1$
		
		if(userPermList != null && userPermList.size() > 0){
			return true;
		}
		return false;
	}	
	
	/**
	 * Doubles single quotes so a value can be placed inside a quoted literal of a where clause.
	 */
	private static String escapeQuotes(String value) {
		// Null passes through unchanged; "it's" becomes "it''s".
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");//$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Maps permission ids to names from the Permission table, then keys each ZonePermission row as
	 * name + "_" + zone with its allow-in-COB value as text. The result is published to the cache.
	 */
	private HashMap<String, String> getPermissionZoneCOBMap(){
		HashMap<String, String> permNameIDMap = new HashMap<String, String>();
		HashMap<String, String> zonePermissionCobMap = new HashMap<String, String>();
		IPersistenceObjectsFactory persFactory = null;
		persFactory = BankFusionThreadLocal.getPersistanceFactory();
		List zonePermissionList = persFactory.findAll("ZonePermission", null , false);//$NON-NLS-1$
		ArrayList<String> permissionColumnNames = new ArrayList<String>(2);
	    permissionColumnNames.add("boID");//$NON-NLS-1$
	    permissionColumnNames.add("f_PERMISSIONNAME");//$NON-NLS-1$
	    List permNameIDList = persFactory.findAll("Permission", null, permissionColumnNames,false);//$NON-NLS-1$
	    Object[] permNameID = null;
	    if(permNameIDList != null){
		    for(int j=0;j<permNameIDList.size();j++){
		    	permNameID = (Object[])permNameIDList.get(j);
		    	permNameIDMap.put(permNameID[0].toString(),permNameID[1].toString());
		    }
	    }
	    IBOZonePermission iboZonePermission = null;
	    if(zonePermissionList != null){
		    for(int j=0;j<zonePermissionList.size();j++){
		    	iboZonePermission = (IBOZonePermission)zonePermissionList.get(j);
		    	String permissionName = permNameIDMap.get(iboZonePermission.getF_PERMISSIONID());
		    	// The value is stored as text; isUserRestricted compares it with "1" and "0",
		    	// ignoring case.
		    	zonePermissionCobMap.put(permissionName + "_" + iboZonePermission.getF_ZONE(),iboZonePermission.getF_ALLOWINCOB().toString());//$NON-NLS-1$
		    }
	    }
	    if(cache != null){
	    	cache.putCacheObject("bfNonReplicationCache", "UserPerMissionInCOBCacheKey", "ZoneCacheKey",zonePermissionCobMap);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
	    }
	    return zonePermissionCobMap;
	}
	
    /**
     * Reads every zone's system prefix and COB column. "1", ignoring case, means running; anything
     * else means not running.
     */
    private HashMap<String, Boolean> getZoneCOBMap(){
        HashMap<String, Boolean> zoneCobMap = new HashMap<String,Boolean>();
        IPersistenceObjectsFactory persFactory = null;
        try {
            persFactory = getPrivateFactory(true);
            persFactory.beginTransaction();
            ArrayList<String> zoneColumnNames = new ArrayList<String>(2);
            zoneColumnNames.add("f_SYSTEMPREFIX");//$NON-NLS-1$
            zoneColumnNames.add("f_COBISRUNNING");//$NON-NLS-1$
            List zoneCOBList = persFactory.findAll("Zone", null,zoneColumnNames,false);//$NON-NLS-1$
            Object[] zoneCOB = null;
            if(zoneCOBList != null){
                for(int j=0;j<zoneCOBList.size();j++){
                    zoneCOB = (Object[])zoneCOBList.get(j);
                    boolean isCOBRunning = false;
                    if( zoneCOB[1].toString().equalsIgnoreCase("1")){//$NON-NLS-1$
                        isCOBRunning = true;
                    }
                    zoneCobMap.put(zoneCOB[0].toString(), Boolean.valueOf(isCOBRunning));
                }
                return zoneCobMap;
            }
        } finally {
            // The read-only transaction is committed and the session closed in the finally block,
            // on both success and failure.
            if(persFactory != null){
                persFactory.commitTransaction();
                persFactory.closePrivateSession();
            }
        }
        return zoneCobMap;
    }
    
    /**
     * Writes the zone's in-memory offset, paused flag and paused date to its record and adds a
     * BusinessDateLog row in one transaction. After commit it republishes the offset map, so cache
     * readers pick up the new offset. Both zoneBusinessDateTimeOffsetMap and zoneIsPausedMap must
     * have an entry for the zone.
     */
    public void storeDateFields(String userID, String zone){
    	IPersistenceObjectsFactory factory = getFactory(null, false);
    	try{
    		factory.beginTransaction();
			Calendar calendar = Calendar.getInstance();
			long businessDateTimeOffsetTemp = zoneBusinessDateTimeOffsetMap.get(zone).longValue();
			// Inverse of the load conversion. Example: an offset of 3,600,000 at UTC+2 with no DST
			// is stored as -3,600,000.
			long offset = businessDateTimeOffsetTemp - calendar.get(Calendar.ZONE_OFFSET) - calendar.get(Calendar.DST_OFFSET);
			
			IBOPersistentTags persistTags = (IBOPersistentTags) factory.findByPrimaryKey(
			                "PersistentTags", zone, false);//$NON-NLS-1$
			persistTags.setF_DATEOFFSET(new Timestamp(offset));
			
			boolean isPausedTemp = zoneIsPausedMap.get(zone).booleanValue();
			persistTags.setF_ISPAUSED(isPausedTemp ? "Y" : "N");//$NON-NLS-1$ //$NON-NLS-2$
			
			Timestamp pausedDateTimeTemp = zonePausedDateTimeMap.get(zone);
			persistTags.setF_PAUSEDDATE(pausedDateTimeTemp);
			
			IBOBusinessDateLog bizDateLog = (IBOBusinessDateLog) factory
			        .getStatelessNewInstance("BusinessDateLog");//$NON-NLS-1$
			bizDateLog.setF_TIMEOCCURRED(new Timestamp(calendar.getTime().getTime()));
			bizDateLog.setF_DATEOFFSET(new Timestamp(offset));
			bizDateLog.setF_PAUSEDSTATUS(isPausedTemp ? "Y" : "N");//$NON-NLS-1$ //$NON-NLS-2$
			bizDateLog.setF_PAUSEDDATE(pausedDateTimeTemp);
			bizDateLog.setF_USERID(userID);
			bizDateLog.setF_ZONE(zone);
			
			// One log row per change records who changed the clock, the zone, the offset and the
			// pause state.
			factory.create("BusinessDateLog", bizDateLog);//$NON-NLS-1$
			
			if (LOG.isDebugEnabled()) {
			    LOG.debug("Created Business Date Log Row at time : " + calendar.toString());//$NON-NLS-1$
			}
			factory.commitTransaction();
			if(cache != null){
				cache.putCacheObject("bfNonReplicationCache", "ZoneBusinessDateOffsetKey", "ZonePersistentTags",zoneBusinessDateTimeOffsetMap);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
			}
    	}finally{
    		factory.closePrivateSession();
    	}
	}
    
    /**
     * Fills the paused flag of every zone; a zone is paused when f_ISPAUSED equals "Y", ignoring
     * case.
     */
    private void initializeZoneIsPausedMap() {
    	
    	IPersistenceObjectsFactory persFactory = null;
    	try{
    	    persFactory = getPrivateFactory(true);
	        ArrayList<String> persisTagsColumnNames = new ArrayList<String>(2);
	        persisTagsColumnNames.add("boID");//$NON-NLS-1$
	        persisTagsColumnNames.add("f_ISPAUSED");//$NON-NLS-1$
	        List persisTagsList = persFactory.findAll("PersistentTags", null,persisTagsColumnNames,false);//$NON-NLS-1$
	        Object[] zoneIsPaused = null;
	        if(persisTagsList != null){
		        for(int j=0;j<persisTagsList.size();j++){
		        	zoneIsPaused = (Object[])persisTagsList.get(j);
		        	zoneIsPausedMap.put(zoneIsPaused[0].toString(),
			                        Boolean.valueOf(zoneIsPaused[1].toString().compareToIgnoreCase("Y") == 0));//$NON-NLS-1$
		        }
	        }
    	}finally{
    		if(persFactory!=null){
    			persFactory.closePrivateSession();
    		}
    	}
    }
    
    /**
     * Reads the frozen flag and current freeze time for every zone. The time is stored only when
     * non-null, since the ConcurrentHashMap rejects null values.
     */
    private void initializeFreezeTime() {
    	
    	IPersistenceObjectsFactory persFactory = null;
    	try{
    		persFactory = getPrivateFactory(true);
            ArrayList<String> persisTagsColumnNames = new ArrayList<String>();
            persisTagsColumnNames.add("boID");//$NON-NLS-1$
            persisTagsColumnNames.add("f_BALANCEFROZEN");//$NON-NLS-1$
            persisTagsColumnNames.add("f_CURRENTFREEZETIME");//$NON-NLS-1$
            List persisTagsList = persFactory.findAll("PersistentTags", null,persisTagsColumnNames,false);//$NON-NLS-1$
            Object[] freezeTime = null;
            if(persisTagsList != null){
            	for(int j=0;j<persisTagsList.size();j++){
            		freezeTime = (Object[])persisTagsList.get(j);
            		// The column is cast to Integer, and only the value 1 counts as frozen.
            		isBalanceFrozen.put(freezeTime[0].toString(), ((Integer)freezeTime[1]).intValue() == 1);
            		if(freezeTime[2]!=null)
				currentFreezeDateTime.put(freezeTime[0].toString(),(Timestamp)freezeTime[2]);
            	}
            }
        } finally {
    		if(persFactory!=null){
    			persFactory.closePrivateSession();
    		}
        }
    }
    
    /**
     * Loads every zone's stored offset and paused date, then publishes the offset map to the cache
     * once the loop finishes.
     */
    private void initializezoneBusinessDateTimeOffsetMap() {
	long zoneBusinessDateTimeOffset = 0;
        IPersistenceObjectsFactory persFactory = null;
        try {
            persFactory = getPrivateFactory(true);
            ArrayList<String> persisTagsColumnNames = new ArrayList<String>(2);
            persisTagsColumnNames.add("boID");//$NON-NLS-1$
            persisTagsColumnNames.add("f_DATEOFFSET");//$NON-NLS-1$
            persisTagsColumnNames.add("f_PAUSEDDATE");//$NON-NLS-1$
            List persisTagsList = persFactory.findAll("PersistentTags", null,//$NON-NLS-1$
                    persisTagsColumnNames, false);
            Object[] zoneDateOffset = null;
            if (persisTagsList != null) {
                for (int j = 0; j < persisTagsList.size(); j++) {
                        zoneDateOffset = (Object[]) persisTagsList.get(j);
                        Calendar calendar = Calendar.getInstance();
                        // The JVM zone and DST offsets at load time are added, matching the
                        // subtraction in storeDateFields.
                        zoneBusinessDateTimeOffset = ((Timestamp) zoneDateOffset[1]).getTime()
                                + calendar.get(Calendar.ZONE_OFFSET)
                                + calendar.get(Calendar.DST_OFFSET);
                        zoneBusinessDateTimeOffsetMap.put(zoneDateOffset[0].toString(),Long.valueOf(zoneBusinessDateTimeOffset));
                        zonePausedDateTimeMap.put(zoneDateOffset[0].toString(),(Timestamp) zoneDateOffset[2]);
                         
                }
                if(cache != null){
                    cache.putCacheObject("bfNonReplicationCache", "ZoneBusinessDateOffsetKey", "ZonePersistentTags",zoneBusinessDateTimeOffsetMap);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
                }
            }
            
        } finally {
            if (persFactory != null) {
                persFactory.closePrivateSession();
            }
        }
    }
    
    /**
     * Fills the base currency of every zone, keyed by record boID. It runs on a read-only factory
     * and opens no transaction.
     */
    private void setBaseCurrencyCodeForAllZone() {
    	IPersistenceObjectsFactory factory = getFactory(null, true);
        try {
        	List<IBOPersistentTags> persistTags = factory.findAll("PersistentTags", null, false);//$NON-NLS-1$
            if(persistTags != null && !persistTags.isEmpty() ){
            	Iterator<IBOPersistentTags> iterator = persistTags.iterator();
            	while (iterator.hasNext()) {
					IBOPersistentTags tagPersist = iterator.next();
					baseCurrencyCodeMap.put(tagPersist.getBoID(), tagPersist.getF_BASECURRENCYCODE());
				}
            }
        	
        } finally {
        	if(factory != null){
                factory.closePrivateSession();
            }
        }
    }
    
    /**
     * Falls back to the configured default zone only for null; an empty zone string is returned
     * unchanged.
     */
    private String getCurrentZone(){
    	String zone = BankFusionThreadLocal.getUserZone();
    	if(zone==null){
    		zone = applicationDefaultZone;
    	}
    	return zone;
    }

}
