/*
 * Builds Hibernate persistence loaders for one global schema and, when Zone rows exist, for each
 * zone, then hands callers persistence factories and exposes the result over JMX. start() loads
 * the loader class through a dynamic class loader, builds a public and a private loader for the
 * global schema, then a pair for each zone keyed by system prefix, registers a Hibernate
 * statistics MBean and finally fetches or records repository artefacts. The factory getters route
 * by the thread's user zone when buildGBSchemaWithZonal is on, caching shared factories in
 * thread-locals and building private ones fresh on every call. The static zone list, MF list and
 * zone info list are shared by all instances, and start() must run before any getter because the
 * loader maps stay empty until then.
 */
package com.oblatro.bankfusion.subsystem.persistence.mbean.impl;

import com.oblatro.bankfusion.common.util.BankFusionMBeanSupport;
import com.oblatro.bankfusion.subsystem.cache.runtime.impl.SimpleCacheFactoryImpl;
import com.oblatro.bankfusion.subsystem.persistence.IHibernateFactory;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceFactoryComposition;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceFactoryData;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceMetricService;
import com.oblatro.bankfusion.subsystem.persistence.runtime.config.MFInfo;
import com.oblatro.bankfusion.subsystem.persistence.runtime.config.MFList;
import com.oblatro.bankfusion.subsystem.persistence.runtime.config.ZoneAttributeInfo;
import com.oblatro.bankfusion.subsystem.persistence.runtime.eventcode.PersistenceEventCodes;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AuditBOColumns;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.HibernatePersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.IDGenerator;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.DynamicClassLoader;
import com.fennomex.bankfusion.bo.refimpl.IBOAuditBO;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.hibernatesupport.IPersistenceLoader;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.services.Service;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.jmx.StatisticsService;
import org.hibernate.mapping.PersistentClass;

public class PersistenceService extends AbstractService implements
        IPersistenceService, DynamicMBean, Service, IPersistenceMetricService, IPersistenceFactoryData {

    private static final String VOID = "void";

    private static final String JAVA_LANG_STRING = "java.lang.String";

    private static final String SESSION_FACTORY_NOT_CONFIGURED_FOR_ZONE = "Session factory not configured for zone : ";

    private static final String PLEASE_SEE_WHETHER_THIS_ZONE_EXISTS_IN_THE_CONFIGURATION_OR_NOT = " , Please see whether this zone exists in the configuration or not.";

    private static final String ZONE_INFO_NOT_SET_FOR_THE_USER = "Zone info not set for the User";

    private static final String TRUE = "true";

    private static final String COLON_WITH_SPACE = " : ";

    /**
     * Key for the global loaders in both loader maps. Zone loaders use their system prefix as key,
     * so a zone prefix equal to this string would replace the global entry.
     */
    private static final String GLOBAL_LOADER = "GLOBAL_LOADER";

    private static final transient Log LOG = LogFactory
            .getLog(PersistenceService.class.getName());

    /**
     * Loaded once by the static initializer and passed to HibernatePersistenceObjectsFactory in
     * start(). Because it is static, every instance shares the same parsed list.
     */
    private static MFList mfList = null;

    /**
     * Loaders whose factories serve shared per-thread sessions, keyed by GLOBAL_LOADER or zone
     * prefix. buildSessionFactory and setLoader fill it, and the factory getters, evictions and
     * reloads read it. It is a plain HashMap with no synchronization.
     */
    private final Map<String, IPersistenceLoader> publicLoaderMap = new HashMap<String, IPersistenceLoader>();

    /**
     * Uses the same keys as publicLoaderMap, but each loader is flagged private, so its factories
     * open their own session through startPrivateSession.
     */
    private final Map<String, IPersistenceLoader> privateLoaderMap = new HashMap<String, IPersistenceLoader>();

    /**
     * Holds a value only while the statistics MBean is registered. stop() and
     * updateStatisticsService read it to unregister the MBean and then set it back to null.
     */
    private ObjectName hibernateJMXObjectName;

    /**
     * Distinct non-paged query descriptions. start() creates it, so the field is null before then.
     * Every access goes through nonPagedQueriesLock.
     */
    private List<String> nonPagedQueries;

    private final Object nonPagedQueriesLock = new Object();

    /**
     * Zone rows read once from the global schema. Because the field is static, later start() calls
     * and other instances reuse the first result.
     */
    private static List<IBOZone> zoneList = null;

    /**
     * Registers and unregisters the Hibernate statistics MBean.
     */
    private final IServiceManager serviceManager;

    // List of Zones along with details
    private static List<ZoneAttributeInfo> zonalBeanCollection;

    /**
     * Thread id to that thread's composition of private factories. It is a ConcurrentHashMap, so
     * threads can reach their own entries without extra locking.
     */
    private final Map<Long, IPersistenceFactoryComposition> privateCompositionFactoryCollection = new ConcurrentHashMap<Long, IPersistenceFactoryComposition>();

    /**
     * The loader class loaded in start(). Every public and private loader is instantiated from it.
     */
    private Class cfgClass;

    /**
     * Read from bankfusion.buildGBSchemaWithZonal, default true. When true, the getters route to
     * the thread's user zone if one is set, and no "Global" zone info entry is recorded. It stays
     * null until start(), and unboxing it earlier throws NullPointerException.
     */
    private Boolean buildGBSchemaWithZonal;

    /**
     * Filled on first use by getRepositoryService.
     */
    private IRepositoryService repositoryService;

    static {
        // Runs once when the class initializes, before any instance exists. An exception thrown by
        // the message registration or the MF list load fails class initialization.
        LOG.info("Initialising Messages for Persistence Subsystem..");
        BankFusionMessages.getInstance().registerEventMessageLookupHandler(
                PersistenceEventCodes.getInstance());
        mfList = getMFList();
        // Starts empty here. buildSessionFactories clears and refills it on each start.
        zonalBeanCollection = new ArrayList<ZoneAttributeInfo>();
    }

    /**
     * Closes every factory in the thread's composition and then drops the entry. An unknown thread
     * id is ignored.
     */
    public void closeAllPrivateFactories(long threadID) {
        if (privateCompositionFactoryCollection.containsKey(threadID)) {

            final IPersistenceFactoryComposition compositionFactory = privateCompositionFactoryCollection
                    .get(threadID);
            compositionFactory.closeAllFactory();
            privateCompositionFactoryCollection.remove(threadID);
        }
    }

    /**
     * Adds numberOfOpenFactories over all compositions and returns 0 for an empty map. The
     * iterator of a ConcurrentHashMap is weakly consistent, so compositions added or removed
     * during the walk may or may not be counted.
     */
    public int getTotalNumberOfOpenedHibernateSessions() {
        int totalNumberOfFactoriesOpen = 0;
        final Iterator<IPersistenceFactoryComposition> iterator = privateCompositionFactoryCollection
                .values().iterator();
        while (iterator.hasNext()) {
            totalNumberOfFactoriesOpen += iterator.next()
                    .numberOfOpenFactories();
        }
        return totalNumberOfFactoriesOpen;
    }

    /**
     * Returns null when the thread has no composition.
     */
    public IPersistenceFactoryComposition getPrivateFactoriesForThread(
            long threadID) {
        return (privateCompositionFactoryCollection.get(threadID));
    }

    /**
     * Returns a header row followed by one row per composition, in the form "id : summary". For
     * example, a single entry for thread 42 gives two rows, and the second starts with "42 : ".
     */
    public String[] getAllPrivateHibernateSessionDetails() {

        final List<String> allFactoryDetails = new ArrayList<String>();
        allFactoryDetails.add("threadId : Hibernate Sessions Used : nn; Sessions Opened : nn");
        final Iterator<Map.Entry<Long, IPersistenceFactoryComposition>> iterator = privateCompositionFactoryCollection
                .entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<Long, IPersistenceFactoryComposition> entry = iterator.next();
            final String str = entry.getKey()
                    + " : "
                    + entry.getValue()
                            .getSummary();
            allFactoryDetails.add(str);
        }
        return allFactoryDetails.toArray(new String[allFactoryDetails.size()]);
    }

    /**
     * Gets the service manager from the global ServiceManagerFactory. The other constructor lets
     * the caller supply one instead.
     */
    public PersistenceService() {
        serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
    }

    public PersistenceService(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    @Override
	public void setStatus(ServiceStatus status) {
        this.status = status;
    }

    /**
     * These three getters read the global loader. Before start() has stored GLOBAL_LOADER, get
     * returns null and the call throws NullPointerException.
     */
    public String getDatabaseURL() {

        return publicLoaderMap.get(GLOBAL_LOADER).getDatabaseURL();
    }

    public String getProviderName() {
        return publicLoaderMap.get(GLOBAL_LOADER).getProviderName();
    }

    public String getDatabaseInUse() {
        return publicLoaderMap.get(GLOBAL_LOADER).getDatabaseInUse();
    }

    /**
     * Listed as JMX operations, but pause and resume change nothing.
     */
    public void pause() {
        // not implemented
    }

    public void resume() {
        // not implemented

    }

    /**
     * Loads the loader class before buildSessionFactories needs it, and builds the global loader
     * before the statistics MBean binds to its session factory. The non-paged query list is reset
     * and the MF list is handed to the factory class once status is RUNNING.
     */
    public void start() {

        // Boolean.valueOf treats any value other than a case-insensitive "true" as false, which
        // turns zonal routing off.
        buildGBSchemaWithZonal = Boolean
                .valueOf(BankFusionPropertySupport.getProperty(
                        "conf/bankfusion.properties",
                        "bankfusion.buildGBSchemaWithZonal", TRUE));
        ClassLoaderFactory.recycleHibernateDynamicClassLoader();
        final DynamicClassLoader classLoader = ClassLoaderFactory
                .getHibernateClassLoader();
        // STARTING makes checkStatus flag factory requests from threads that do not yet hold a
        // factory while the loaders are being built.
        status = ServiceStatus.STARTING;
        cfgClass = classLoader
                .loadClassDynamically(
                        "com.oblatro.bankfusion.subsystem.persistence.runtime.impl.HibernatePersistenceLoader",
                        null);
        final ClassLoader saveCL = Thread.currentThread()
                .getContextClassLoader();
        // Swaps the context class loader so that class lookups during the build go through the
        // dynamic loader. The finally block restores the caller's loader even if the build throws.
        Thread.currentThread().setContextClassLoader(classLoader);
        try {
            buildSessionFactories();
            // The auditable BO list is read through the global loader, so it needs the loaders
            // built on the line above.
            AuditBOColumns.setAuditableBoList(getAuditableBOList());
        } finally {
            Thread.currentThread().setContextClassLoader(saveCL);
        }
        final Hashtable serviceNameParameters = new Hashtable();
        serviceNameParameters.put("Service", "Persistence-Hibernate");
        // Statistics collection stays disabled. The MBean only exposes the global session factory,
        // not the zonal ones.
        final StatisticsService stats = new StatisticsService();
        stats.setStatisticsEnabled(false);
        stats.setSessionFactory(publicLoaderMap.get(GLOBAL_LOADER)
                .getSessionFactory());
        serviceManager.registerMBean(stats, "BankFusion",
                serviceNameParameters);
        hibernateJMXObjectName = BankFusionMBeanSupport
                .getObjectName("BankFusion:Service=Persistence-Hibernate");
        status = ServiceStatus.RUNNING;
        BankFusionMessages.getInstance().resetDefaultMessageLookupClass();
        HibernatePersistenceObjectsFactory.setMFList(mfList);
        // Replaces any list left from an earlier start, so the record of non-paged queries starts
        // empty on every start.
        synchronized (nonPagedQueriesLock) {
            nonPagedQueries = new ArrayList<String>();
        }
        // Wraps the XSD resource scan in a begin and commit on the thread's factory. An exception
        // thrown by the scan skips the commit.
        BankFusionThreadLocal.getPersistanceFactory().beginTransaction();
        final PersistenceServiceXSDClassLoader xsdClassLoaderInstance = new PersistenceServiceXSDClassLoader();
        xsdClassLoaderInstance.getXSDBoResourceIDs(classLoader);
        BankFusionThreadLocal.getPersistanceFactory().commitTransaction();
        // Runs after status is RUNNING, so checkStatus does not flag factory requests made while
        // artefacts load.
        loadAndRecordArtefacts();
    }

    /*
     * To load the recorded artefacts and prepare for repository services as requested.
     */
    private void loadAndRecordArtefacts() {
        // Both flags default to "false" and are compared with "true" ignoring case. Fetching and
        // recording exclude each other: with both set, only an error is logged and neither step
        // runs.
        final String ENABLE_ARTEFACTS_RECORDING = BankFusionPropertySupport.getProperty("conf" +
                "/bankfusion.properties", "enable.artefactsRecording", "false");
        final String ENABLE_RECORDED_ARTEFACTS_FETCHING = BankFusionPropertySupport.getProperty("conf" +
                "/bankfusion.properties", "enable.recordedArtefactsFetching", "false");

        if(ENABLE_RECORDED_ARTEFACTS_FETCHING.equalsIgnoreCase(TRUE) && ENABLE_ARTEFACTS_RECORDING.equalsIgnoreCase(TRUE)){
            LOG.error("Both 'enable.artefactsRecording' and 'enable.recordedArtefactsFetching' properties are true. Please check and correct it.");
        } else {
            if(ENABLE_RECORDED_ARTEFACTS_FETCHING.equalsIgnoreCase(TRUE)){
                // An exception from any of the three fetch steps is logged by its message only,
                // and start continues. A failure in an earlier step skips the steps after it.
                try {
                    getRepositoryService().loadAllRecordedArtefactsOnStartup();
                    getRepositoryService().executeRecordedQueriesOnStartup();
                    IDGenerator.readConfigTablesUseGuidPK();
                } catch (Exception ex) {
                    LOG.error("Exception occured while fetching recorded artefacts: "+ex.getMessage());
                }
            }

            // Recording first removes previously recorded artefacts and then prepares a new
            // recording. Exceptions here are not caught and propagate out of start().
            if(ENABLE_ARTEFACTS_RECORDING.equalsIgnoreCase(TRUE)){
                getRepositoryService().removeExistingRecordedArtefacts();
                getRepositoryService().prepareForRecord();
            }
        }

    }

    /**
     * Looks the service up through the global ServiceManagerFactory, not through the manager
     * passed to the constructor. A non-null result is cached in the field; a null result is not,
     * so the next call looks it up again.
     */
    private IRepositoryService getRepositoryService() {
        final IServiceManager serviceManager = ServiceManagerFactory.getInstance()
                .getServiceManager();
        if (repositoryService == null) {
            repositoryService = (IRepositoryService) serviceManager
                    .getServiceForName("RepositoryService");
        }
        return repositoryService;
    }

    /**
     * Builds the global loaders first because every zone loader receives the global session
     * factory. With zonal routing off, a "Global" entry with an empty prefix is recorded for JMX;
     * with it on, the global schema gets no entry. With no zones the method returns before
     * clearing the thread's factory.
     */
    private void buildSessionFactories() {
        buildGlobalSessionfactory();
        // Cleared so that a restart does not duplicate the JMX attributes.
        zonalBeanCollection.clear();
        if (buildGBSchemaWithZonal.booleanValue() == false) {
            buildZonalInfoCollection("Global", "");
        }
        // Reads the zones through the global loader. Because zoneList is static, a later start
        // reuses the cached list even if the Zone rows have changed.
        getZoneList();
        if ((zoneList == null) || (zoneList.size() < 1)) {
            // Not a zoned solution
            return;
        }
        final Iterator<IBOZone> iterator = zoneList.iterator();
        while (iterator.hasNext()) {
            final IBOZone zone = iterator.next();
            // The system prefix becomes the map key, so the user zone values used by the getters
            // must match it exactly.
            buildSessionFactory(zone.getF_SYSTEMPREFIX());
            buildZonalInfoCollection(zone.getF_DESCRIPTION(),
                    zone.getF_SYSTEMPREFIX());
        }
        // Reached only when at least one zone exists.
        BankFusionThreadLocal.setPersistanceFactory(null);
    }

    private void buildGlobalSessionfactory() {
        buildSessionFactory(null);
    }

    /**
     * Makes a loader from the dynamically loaded class. Public loaders keep the default flag that
     * setPrivate sets to true for private loaders.
     */
    private IPersistenceLoader createPublicLoader(final Class loaderClassObject) {
        final IPersistenceLoader loader = (IPersistenceLoader) BankFusionClassLoader
                .getInstance(loaderClassObject);
        loader.setBuildGBSchemaWithZonal(buildGBSchemaWithZonal);
        return loader;
    }

    private IPersistenceLoader createPrivateLoader(final Class loaderClassObject) {
        final IPersistenceLoader privateLoader = (IPersistenceLoader) BankFusionClassLoader
                .getInstance(loaderClassObject);
        privateLoader.setPrivate(true);
        privateLoader.setBuildGBSchemaWithZonal(buildGBSchemaWithZonal);
        return privateLoader;
    }

    /**
     * A null zone builds the GLOBAL_LOADER pair, and only the public global loader gets
     * isInitialfactoryBuild(false). A zone prefix builds a pair bound to the global public session
     * factory, so it must run after the global build. Building the same key again replaces the
     * earlier loaders.
     */
    private void buildSessionFactory(final String zone) {
        if (zone == null) {
            IPersistenceLoader publicLoader;
            publicLoader = createPublicLoader(cfgClass);
            publicLoader.isInitialfactoryBuild(false);
            // The first init argument is true for public loaders and false for private ones,
            // matching the map each loader goes into.
            publicLoader.init(true, zone);
            publicLoaderMap.put(GLOBAL_LOADER, publicLoader);
            final IPersistenceLoader privateLoader = createPrivateLoader(cfgClass);
            privateLoader.init(false, zone);
            privateLoaderMap.put(GLOBAL_LOADER, privateLoader);
        } else {
            IPersistenceLoader publicLoader;
            publicLoader = createPublicLoader(cfgClass);
            publicLoader.setGlobalSessionfactory(publicLoaderMap.get(
                    GLOBAL_LOADER).getSessionFactory());
            publicLoader.init(true, zone);
            publicLoaderMap.put(zone, publicLoader);
            final IPersistenceLoader privateLoader = createPrivateLoader(cfgClass);
            privateLoader.setGlobalSessionfactory(publicLoaderMap.get(
                    GLOBAL_LOADER).getSessionFactory());
            privateLoader.init(false, zone);
            privateLoaderMap.put(zone, privateLoader);
        }
    }

    /**
     * Method to return a JDBC connection synchronously.
     * 
     * @param datasourceContext the datasourcecontext
     * @param properties the JNDI environment, or null for the default
     * @return the connection or null.
     */
    public Connection getConnection(final String datasourceContext,
            Properties properties) {
        // Compares the requested context with the global loader's own datasource name before any
        // JNDI lookup. A null or empty context raises the datasource error event first.
        String context;
        Connection connection = null;

        if (datasourceContext == null || datasourceContext.equals("")) {
            raiseDatasourceErrorEvent();
        }
        validateDataSource(datasourceContext, publicLoaderMap.get(GLOBAL_LOADER).getDatasourceName());

        context = publicLoaderMap.get(GLOBAL_LOADER).getDatasourceName();

        validateDataSource(datasourceContext, context);
        try {

            // Get a context for calling JNDI
            InitialContext ic = new InitialContext();
            if (properties == null)
                ic = new InitialContext();
            else
                ic = new InitialContext(properties);

            if (ic == null) {
                LOG.error("JNDI problem. Cannot get InitialContext."); //$NON-NLS-1$
                raiseDatasourceErrorEvent();
            }
            // The bound object is cast to DataSource. A binding of another type throws
            // ClassCastException, which is not caught here.
            final DataSource datasource = (DataSource) ic
                    .lookup(datasourceContext);
            if (datasource != null) {
                connection = datasource.getConnection();
            } else {
                LOG.error("Failed to lookup datasource.");
                raiseDatasourceErrorEvent();
            }
        } catch (final NamingException ex) {
            LOG.error("Cannot get connection: " + ex.getMessage(), ex);
            raiseDatasourceErrorEvent();
        } catch (final SQLException ex) {
            LOG.error("Cannot get connection: " + ex.getMessage(), ex);
            raiseDatasourceErrorEvent();
        }

        return connection;
    }

    /**
     * Every failure path of getConnection raises this event, with the service name as its only
     * argument.
     */
    private void raiseDatasourceErrorEvent() {
        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                11100010,
                new Object[] { "PersistenceService" }, LOG);

    }

    /**
     * Checks if the datasource name is valid
     * 
     * @param datasourceContext -
     *            the datasource requested by the caller
     * @param datasourceName -
     *            contains the name of the datasource
     * @return boolean value
     */
    private boolean validateDataSource(final String datasourceContext,
            final String datasourceName) {
        // The subsystem's own datasource may not be requested
        if (datasourceContext.equals(datasourceName)) {
            TechnicalEventSupport
                    .getInstance()
                    .raiseTechnicalErrorEvent(
                            11100009,
                            new Object[] { "PersistenceService" }, LOG);
        }
        return false;
    }

    /**
     * Only unregisters the statistics MBean; loaders, factories and status are left unchanged.
     * Because the name is cleared, a second call does nothing.
     */
    public void stop() {
        if (hibernateJMXObjectName != null) {
            serviceManager.unRegisterMBean(hibernateJMXObjectName);
            hibernateJMXObjectName = null;
        }
    }

    /**
     * @see com.fennomex.bankfusion.persistence.services.IPersistenceService#getPersistenceFactory()
     */
    public IPersistenceObjectsFactory getPersistenceFactory() {
        String zonePrefix = "";
        // checkStatus is true only when the service is not RUNNING and the thread holds no
        // factory, so a thread that already has one may keep using it.
        if (checkStatus()) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11100007,
                    new Object[] { "PersistenceService" }, LOG);
        }
        // With zonal routing on and a user zone set, the thread's zonal factory is returned
        // instead. A null or empty zone falls through to the global factory.
        if (buildGBSchemaWithZonal) {
            zonePrefix = com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal.getUserZone();
            if (zonePrefix == null || zonePrefix.equals("")) {
                LOG.debug("Zone info is null , getPersistenceFactory() will return Global session factory only");
            } else {
                return getZonalFactory();
            }
        }
        // Reuses the thread's stored factory, so repeated calls on one thread share it. A new
        // global factory is created and stored only when the thread has none.
        IPersistenceObjectsFactory factory = BankFusionThreadLocal
                .hasPersistenceFactory();
        if (factory != null) {
            return factory;
        }

        factory = publicLoaderMap.get(GLOBAL_LOADER).newFactoryInstance();
        if (LOG.isDebugEnabled()) {
            LOG.debug("Created new persistence" + factory.getFactoryID());
        }
        BankFusionThreadLocal.setPersistanceFactory(factory);

        return factory;

    }

    /**
     * For example, during start() with status STARTING and no factory in the thread slot, this
     * returns true. Once a thread holds a factory it returns false in any status.
     */
    private boolean checkStatus() {
        return ((status.equals(ServiceStatus.RUNNING) == false) && BankFusionThreadLocal
                .hasPersistenceFactory() == null);
    }

    /**
     * Returns the thread's cached zonal factory, or builds one through getZonalPersistenceFactory.
     */
    private IPersistenceObjectsFactory getZonalFactory() {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal
                .hasZonalPersistenceFactory();
        if (factory != null) {
            return factory;
        }
        return getZonalPersistenceFactory();
    }

    /**
     * Resolves the zone from the runtime's thread-local and keeps one zonal factory per thread.
     * Unlike the String overload, the factory it creates is stored for reuse.
     */
    public IPersistenceObjectsFactory getZonalPersistenceFactory() {
        IPersistenceObjectsFactory factory = null;
        String zonePrefix = "";
        if (checkStatus()) {
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11100007,
                    new Object[] { "PersistenceService" }, LOG);
        }
        zonePrefix = com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal.getUserZone();
        // A missing zone raises the same event used for unconfigured zones, with its own message
        // text.
        if (zonePrefix == null || zonePrefix.equals("")) {
            LOG.error(ZONE_INFO_NOT_SET_FOR_THE_USER);
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10300025,
                    new Object[] { ZONE_INFO_NOT_SET_FOR_THE_USER }, LOG);
        }

        factory = com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal.hasZonalPersistenceFactory();
        if (factory != null) {
            return factory;
        }

        // The user zone must equal a Zone row's system prefix, because prefixes are the keys of
        // publicLoaderMap.
        final IPersistenceLoader publicLoader = publicLoaderMap
                .get(zonePrefix);
        if (publicLoader == null) {
            final String error = SESSION_FACTORY_NOT_CONFIGURED_FOR_ZONE
                    + zonePrefix
                    + PLEASE_SEE_WHETHER_THIS_ZONE_EXISTS_IN_THE_CONFIGURATION_OR_NOT;
            LOG.error(error);
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10300025,
                    new Object[] { error }, LOG);
        }

        // The new factory is stored in the runtime thread-local, so the next call on this thread
        // returns it at the check above.
        factory = publicLoader.newFactoryInstance();
        com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal.setZonalPersistanceFactory(factory);
        return factory;
    }

    /**
     * Each call creates a new factory from the zone's private loader and starts its own session,
     * read-only when requested. Nothing is cached, so the caller owns the factory.
     */
    public IPersistenceObjectsFactory getZonalPrivatePersistenceFactory(
            boolean readOnly) {
        String zonePrefix = "";
        if (checkStatus()) {
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11100007,
                    new Object[] { "PersistenceService" }, LOG);
        }
        zonePrefix = com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal.getUserZone();
        if (zonePrefix == null || zonePrefix.equals("")) {
            LOG.error(ZONE_INFO_NOT_SET_FOR_THE_USER);
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10300025,
                    new Object[] { ZONE_INFO_NOT_SET_FOR_THE_USER }, LOG);
        }
        IHibernateFactory factory = null;
        final IPersistenceLoader privateLoader = privateLoaderMap
                .get(zonePrefix);
        if (privateLoader == null) {
            final String error = SESSION_FACTORY_NOT_CONFIGURED_FOR_ZONE
                    + zonePrefix
                    + PLEASE_SEE_WHETHER_THIS_ZONE_EXISTS_IN_THE_CONFIGURATION_OR_NOT;
            LOG.error(error);
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10300025,
                    new Object[] { error }, LOG);
        }

        factory = privateLoader.newFactoryInstance();
        factory.startPrivateSession(readOnly);
        return factory;
    }

    /**
     * @see com.fennomex.bankfusion.persistence.services.IPersistenceService#getPrivatePersistenceFactory
     */
    public IPersistenceObjectsFactory getPrivatePersistenceFactory(
            final boolean readOnly) {
        if (checkStatus()) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11100007,
                    new Object[] { "PersistenceService" }, LOG);
        }
        // Routes the same way as getPersistenceFactory, but the result is always a fresh private
        // factory that is never stored in the thread-local.
        if (buildGBSchemaWithZonal.booleanValue()) {
            final String zonePrefix = com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal.getUserZone();
            if (zonePrefix == null || zonePrefix.equals("")) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Zone info is null , getPrivatePersistenceFactory() will return Global session factory only");
                }
            } else {
                return getZonalPrivatePersistenceFactory(readOnly);
            }
        }
        IHibernateFactory factory;
        factory = privateLoaderMap.get(GLOBAL_LOADER).newFactoryInstance();
        // The readOnly flag applies to the session of this one factory only.
        factory.startPrivateSession(readOnly);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Created new private persistence " + factory.getFactoryID());
        }
        return factory;

    }

    /**
     * A null prefix gives 0, an empty prefix means the global loader, and an unknown prefix or a
     * missing loader also gives 0. For example, "" before start() returns 0 instead of failing.
     */
    public int getTotalBODescLoaded(final String zoneSchemaPrefix) {
        if (zoneSchemaPrefix == null) {
            return 0;
        }
        if (zoneSchemaPrefix.equalsIgnoreCase("")) {
            if (publicLoaderMap.get(GLOBAL_LOADER) == null) {
                return 0;
            }
            return this.publicLoaderMap.get(GLOBAL_LOADER)
                    .getTotalBODescLoaded();
        }
        if (publicLoaderMap.get(zoneSchemaPrefix) == null) {
            return 0;
        }
        return this.publicLoaderMap.get(zoneSchemaPrefix)
                .getTotalBODescLoaded();
    }

    protected String getServiceName() {
        return "PersistenceService";
    }

    /**
     * Builds one description line per query and keeps each distinct line once. Params are appended
     * with no separator, so [1, 2] appears as "12". Called before start(), nonPagedQueries is null
     * and the lock block throws NullPointerException.
     */
    public void addNonPagedQuery(final Query query, final String mfID,
            final List<Object> params, final String count) {
        final StringBuffer queryBuf = new StringBuffer(200);
        queryBuf.append("Non-paged Query. MFID: ");
        queryBuf.append(mfID);
        queryBuf.append(", Query: ");
        queryBuf.append(query.getQueryString());
        if (!(params == null || params.isEmpty())) {
            queryBuf.append(", Params: ");
            for (int index = 0; index < params.size(); index++) {
                queryBuf.append(params.get(index));
            }
        }
        queryBuf.append(", ResultSet Count: ");
        queryBuf.append(count);

        final String queryString = queryBuf.toString();

        // contains scans the whole list, so each add costs time in proportion to the queries
        // already kept. The list only grows until the next start resets it.
        synchronized (nonPagedQueriesLock) {
            if (!(nonPagedQueries.contains(queryString))) {
                nonPagedQueries.add(queryString);
            }
        }
        LOG.debug(queryString);
    }

    /**
     * Copies under the lock, so callers get a snapshot that later additions do not change. An
     * empty list gives a zero-length array.
     */
    public String[] getQueriesNotPaged() {
        synchronized (nonPagedQueriesLock) {
            if (nonPagedQueries.isEmpty()) {
                return new String[0];
            }

            final String[] queries = new String[nonPagedQueries.size()];
            for (int index = 0; index < nonPagedQueries.size(); index++) {
                queries[index] = nonPagedQueries.get(index);
            }
            return queries;
        }
    }

    /**
     * Reads all Zone rows in its own transaction on a new global factory and keeps the result in
     * the static field. The check is not synchronized, so concurrent first calls may each run the
     * query.
     */
    public List<IBOZone> getZoneList() {
        if (zoneList == null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Populating Zones details");
            }
            final IHibernateFactory factory = publicLoaderMap.get(GLOBAL_LOADER)
                    .newFactoryInstance();
            factory.beginTransaction();
            final IPagingData pagingData = null;
            // A null paging object makes findAll read every row. An empty result is still cached
            // because it is not null.
            zoneList = factory.findAll("Zone", pagingData, true);
            factory.commitTransaction();
        }
        return zoneList;
    }

    /**
     * Reads every AuditBO row in its own transaction. start() calls this once and passes the list
     * to AuditBOColumns.
     */
    private List<IBOAuditBO> getAuditableBOList() {
        List<IBOAuditBO> auditableBOList = null;
        final IHibernateFactory factory = publicLoaderMap.get(GLOBAL_LOADER)
                .newFactoryInstance();
        factory.beginTransaction();
        final IPagingData pagingData = null;
        auditableBOList = factory.findAll("AuditBO",
                pagingData, true);
        factory.commitTransaction();
        return auditableBOList;
    }

    /**
     * Parses MFList.xml with its Castor mapping and turns the don't-parse and don't-flush lists
     * into sets of MF ids, so later checks can test membership. Only the first call loads, and the
     * static block makes that call.
     */
    private static MFList getMFList() {
        if (mfList == null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Populating MFList.xml details");
                LOG.debug("MFList.xml @ : conf/servercommon/MFList.xml");
                LOG.debug("MFListMapping.xml @ : conf/servercommon/MFListMapping.xml");
            }
            mfList = (MFList) BankFusionCastorSupport.loadProfile(
                    "conf/servercommon/", "MFListMapping.xml",
                    "conf/servercommon/", "MFList.xml");
            mfList.setDontParseMFIdsSet(convertMFIdsListToSet(mfList
                    .getDontParseList()));
            mfList.setDontFlushMFIdsSet(convertMFIdsListToSet(mfList
                    .getDontFlushList()));
        }
        return mfList;
    }

    /**
     * Keeps only the names of the entries, dropping duplicates. A null list gives null rather than
     * an empty set, and an element that is not an MFInfo throws ClassCastException.
     */
    private static HashSet<String> convertMFIdsListToSet(final Vector mfIDsList) {
        if (mfIDsList == null) {
            return null;
        }
        final HashSet<String> mfIdsSet = new HashSet<String>();
        for (final Iterator iterator = mfIDsList.iterator(); iterator.hasNext();) {
            final MFInfo mfInfo = (MFInfo) iterator.next();
            mfIdsSet.add(mfInfo.getName());
        }
        return mfIdsSet;
    }

    /**
     * Installs a loader pair directly under the given key, replacing any existing pair and
     * skipping buildSessionFactory. It is package-private, so only classes in this package can
     * call it.
     */
    void setLoader(final IPersistenceLoader publicLoader,
            final IPersistenceLoader privateLoader, final String zone) {
        publicLoaderMap.put(zone, publicLoader);
        privateLoaderMap.put(zone, privateLoader);
    }

    public boolean isZonalBO(final String artefactId) {
        return publicLoaderMap.get(GLOBAL_LOADER).isZonalBO(artefactId);

    }

    /**
     * Records one JMX attribute entry per schema. Every entry uses the global loader's database
     * URL, zones included. The BO count is looked up by prefix, so the empty prefix counts the
     * global loader.
     */
    private void buildZonalInfoCollection(final String zonalName,
            final String schemaPrefix) {
        final ZoneAttributeInfo beaninfo = new ZoneAttributeInfo();
        beaninfo.setZoneName(zonalName);
        beaninfo.setDatabaseUrl(publicLoaderMap.get(GLOBAL_LOADER)
                .getDatabaseURL());
        beaninfo.setSchemaPrefix(schemaPrefix);
        beaninfo.setTotalBoDescLoaded(getTotalBODescLoaded(schemaPrefix));
        zonalBeanCollection.add(beaninfo);

    }

    /** JMX ATTRIBUTES * */
    public Object getAttribute(final String attribute) {
        // Zone names are matched first, so a zone named "Status" or "ProviderName" hides those
        // attributes. A matched zone yields five strings, the last joining every non-paged query
        // as "1. q1;   2. q2". An unknown name yields an empty array.
        String zoneProp[] = new String[5];
        for (final ZoneAttributeInfo zone : zonalBeanCollection) {
            if (zone.getZoneName().equals(attribute)) {
                zoneProp[0] = "DatabaseInUse : " + getDatabaseInUse();
                zoneProp[1] = "DatabaseURL : " + zone.getDatabaseUrl();
                zoneProp[2] = "Zone Prefix : " + zone.getSchemaPrefix();
                zoneProp[3] = "TotalBODescLoaded : "
                        + zone.getTotalBoDescLoaded();
                final String[] queriesNotPaged = getQueriesNotPaged();
                final StringBuilder queryNotPagedAppender = new StringBuilder();
                for (int i = 0; i < queriesNotPaged.length; i++) {
                    if (i != 0) {
                        queryNotPagedAppender.append(";   ");
                    }
                    queryNotPagedAppender.append((i + 1) + ". "
                            + queriesNotPaged[i]);
                }
                zoneProp[4] = "QueriesNotPaged : "
                        + queryNotPagedAppender.toString();
                if (LOG.isDebugEnabled()) {
                    LOG.debug("populated zone information into String array  for Zone "
                            + attribute);
                }
                return zoneProp;
            }
        }
        if ("Status".equals(attribute)) {
            return getStatus();
        } else if ("ProviderName".equals(attribute)) {
            return getProviderName();
        } else {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Zone not found with name ." + attribute);
            }
            zoneProp = new String[0];
        }

        return zoneProp;
    }

    public AttributeList getAttributes(final String[] attributes) {
        return null;
    }

    /**
     * Advertises one read-only String[] attribute per zone entry plus Status and ProviderName, so
     * the array has entries + 2 slots. For example, three zones give five attributes, with the
     * last one at index 4.
     */
    public MBeanInfo getMBeanInfo() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Populating Global and Zone details into MbeanInfo.");
        }
        int counter = 0;
        final MBeanAttributeInfo[] beanAttrs = new MBeanAttributeInfo[zonalBeanCollection
                .size() + 2];
        for (final ZoneAttributeInfo zone : zonalBeanCollection) {
            beanAttrs[counter++] = new MBeanAttributeInfo(zone.getZoneName(),
                    "[Ljava.lang.String;", "MBean Attribute", true, false,
                    false);
        }

        beanAttrs[counter++] = new MBeanAttributeInfo("Status",
                JAVA_LANG_STRING, "MBean Attribute", true, false, false);
        beanAttrs[counter] = new MBeanAttributeInfo("ProviderName",
                JAVA_LANG_STRING, "MBean Attribute", true, false, false);

        final MBeanParameterInfo evictRegionName = new MBeanParameterInfo(
                "entityName", JAVA_LANG_STRING, "entityName");
        final MBeanParameterInfo zoneName = new MBeanParameterInfo("zone",
                JAVA_LANG_STRING, "zone");
        final MBeanParameterInfo[] evictEntityParams = new MBeanParameterInfo[2];
        evictEntityParams[0] = evictRegionName;
        evictEntityParams[1] = zoneName;

        final MBeanParameterInfo[] evictAllEntitisParams = new MBeanParameterInfo[1];
        evictAllEntitisParams[0] = zoneName;
        // Impact 1 is MBeanOperationInfo.ACTION. The two eviction operations declare the
        // parameters that invoke reads back by position.
        final MBeanOperationInfo[] operations = new MBeanOperationInfo[] {
                new MBeanOperationInfo("pause", "pause", null, VOID, 1),
                new MBeanOperationInfo("resume", "resume", null, VOID, 1),
                new MBeanOperationInfo("start", "start", null, VOID, 1),
                new MBeanOperationInfo("reStart", "reStart", null, VOID, 1),
                new MBeanOperationInfo("stop", "stop", null, VOID, 1),
                new MBeanOperationInfo("evictAllSecondLevelCacheEntities",
                        null, evictAllEntitisParams, VOID, 1),
                new MBeanOperationInfo("evictSecondLevelCacheEntity", null,
                        evictEntityParams, VOID, 1), };

        return new MBeanInfo(getClass().getName(), "Management Bean",
                beanAttrs, null, operations, null);

    }

    /**
     * @see javax.management.DynamicMBean#invoke(java.lang.String,
     *      java.lang.Object[], java.lang.String[])
     */
    public Object invoke(final String actionName, final Object[] params,
            final String[] signature) {
        // Calls with no params and no signature are lifecycle operations, and all of them return
        // null. Only "pause" is matched ignoring case; the other names must match case exactly.
        // Unknown names return null.
        if ((params == null || params.length == 0)
                && (signature == null || signature.length == 0)) {
            if ("pause".equalsIgnoreCase(actionName)) {
                pause();
            } else if ("resume".equals(actionName)) {
                resume();
            } else if ("start".equals(actionName)) {
                start();
            } else if ("reStart".equals(actionName)) {
                reStart();
            } else if ("stop".equals(actionName)) {
                stop();
            }
        } else if (params != null && params.length >= 1) {
            if ("evictSecondLevelCacheEntity".equals(actionName)) {
                return evictCacheRegion((String) params[0], (String) params[1]);
            } else if ("evictAllSecondLevelCacheEntities".equals(actionName)) {
                return evictAllCacheRegions((String) params[0]);
            }
        }
        return null;
    }

    /**
     * A non-null zone evicts from that zone's session factory, and null uses the global one. For
     * an unknown zone, get returns null and the call throws NullPointerException.
     */
    public String evictCacheRegion(final String regionName, final String zone) {
        if (LOG.isDebugEnabled()) {
            LOG.info("Evicting hibernate second level cache region:"
                    + regionName);
        }
        if (zone != null) {
            publicLoaderMap.get(zone).getSessionFactory()
                    .evictEntity(regionName);
            return "Entity named: " + regionName
                    + " evicted from the second level cache of " + zone
                    + " zone";
        }
        publicLoaderMap.get(GLOBAL_LOADER).getSessionFactory()
                .evictEntity(regionName);
        return "Entity named: " + regionName
                + " evicted from the second level cache of Global zone";
    }

    /**
     * Evicts only names found both in the chosen session factory's second-level region names and
     * in SimpleCacheFactoryImpl's cache names. For example, regions [A, B] with cache names [B, C]
     * evict only B. Each match is passed to evictEntity as an entity name.
     */
    public String evictAllCacheRegions(final String zone) {
        if (LOG.isDebugEnabled()) {
            LOG.info("Evicting all hibernate second level cache regions from zone:"
                    + zone);
        }
        List<String> zoneCacheRegionsList = null;
        List<String> globalCacheRegionsList = null;
        String cacheRegionNames[] = null;
        if (zone != null) {
            cacheRegionNames = publicLoaderMap.get(zone).getSessionFactory()
                    .getStatistics().getSecondLevelCacheRegionNames();
            zoneCacheRegionsList = Arrays.asList(cacheRegionNames);
        } else {
            cacheRegionNames = publicLoaderMap.get(GLOBAL_LOADER)
                    .getSessionFactory().getStatistics()
                    .getSecondLevelCacheRegionNames();
            globalCacheRegionsList = Arrays.asList(cacheRegionNames);
        }

        final List<String> allCacheRegionsList = SimpleCacheFactoryImpl
                .getInstance().getAllCacheNames();

        for (final String regionName : allCacheRegionsList) {
            if (zone != null && zoneCacheRegionsList.contains(regionName)) {
                publicLoaderMap.get(zone).getSessionFactory()
                        .evictEntity(regionName);
            } else if (zone == null && globalCacheRegionsList.contains(regionName)) {
                publicLoaderMap.get(GLOBAL_LOADER).getSessionFactory()
                .evictEntity(regionName);
            }
        }
        return ("All cached entities evicted from the second level cache of " + (zone != null ? zone
                : "Global") + " zone");
    }

    public void setAttribute(final Attribute attribute) {
        // not implemented
    }

    public AttributeList setAttributes(final AttributeList attributes) {
        // not implemented
        return null;
    }

    /**
     * Builds a new public factory for the given zone prefix on every call and does not store it in
     * the thread-local. Repeated calls therefore return distinct factories.
     */
    public IPersistenceObjectsFactory getZonalPersistenceFactory(
            final String zone) {
        IPersistenceObjectsFactory factory = null;
        if (checkStatus()) {
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11100007,
                    new Object[] { "PersistenceService" }, LOG);
        }
        if (zone == null || zone.equals("")) {
            LOG.error("Zone info not passed");
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10300025,
                    new Object[] { "Zone info not passed" }, LOG);
        }

        final IPersistenceLoader publicLoader = publicLoaderMap.get(zone);
        if (publicLoader == null) {
            final String error = SESSION_FACTORY_NOT_CONFIGURED_FOR_ZONE
                    + zone
                    + PLEASE_SEE_WHETHER_THIS_ZONE_EXISTS_IN_THE_CONFIGURATION_OR_NOT;
            LOG.error(error);
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10300025,
                    new Object[] { error }, LOG);
        }

        factory = publicLoader.newFactoryInstance();

        return factory;

    }

    /**
     * Takes an explicit zone prefix and starts a new private session on each call, read-only when
     * asked. The result is not cached.
     */
    public IPersistenceObjectsFactory getZonalPrivatePersistenceFactory(
            final String zone, final boolean readOnly) {
        IHibernateFactory factory = null;
        if (checkStatus() == true) {
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11100007,
                    new Object[] { "PersistenceService" }, LOG);
        }
        if (zone == null || zone.equals("")) {
            LOG.error("Zone info not passed");
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10300025,
                    new Object[] { ZONE_INFO_NOT_SET_FOR_THE_USER }, LOG);
        }

        final IPersistenceLoader privateLoader = privateLoaderMap.get(zone);
        if (privateLoader == null) {
            final String error = SESSION_FACTORY_NOT_CONFIGURED_FOR_ZONE
                    + zone
                    + PLEASE_SEE_WHETHER_THIS_ZONE_EXISTS_IN_THE_CONFIGURATION_OR_NOT;
            LOG.error(error);
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    10300025,
                    new Object[] { error }, LOG);
        }

        factory = privateLoader.newFactoryInstance();
        factory.startPrivateSession(readOnly);
        return factory;
    }

    /**
     * Picks the loader for the thread's user zone when zonal routing is on, and the global loader
     * otherwise. An unknown zone prefix returns null, which every caller below checks for.
     */
    private IPersistenceLoader getPersistenceLoader() {
        String zonePrefix = "";
        if (checkStatus()) {
            com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11100007,
                    new Object[] { "PersistenceService" }, LOG);
        }
        if (buildGBSchemaWithZonal) {
            zonePrefix = com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal.getUserZone();
            if (zonePrefix == null || zonePrefix.equals("")) {
                LOG.error(ZONE_INFO_NOT_SET_FOR_THE_USER);
                com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                        10300025,
                        new Object[] { ZONE_INFO_NOT_SET_FOR_THE_USER }, LOG);
            } else {
                return publicLoaderMap.get(zonePrefix);
            }
        }
        return publicLoaderMap.get(GLOBAL_LOADER);
    }

    /**
     * Reloads the public loaders first and then the private ones. The private pass rebinds zone
     * loaders to the global public session factory, so it must see the already reloaded global
     * public loader.
     */
    public void reloadBO(final String boName,
            final byte[] documentByteArray, final boolean isZonalBO) {

        reloadBOsInPersistanceLoaders(boName, documentByteArray, isZonalBO, publicLoaderMap);

        reloadBOsInPersistanceLoaders(boName, documentByteArray, isZonalBO, privateLoaderMap);

        updateStatisticsService(isZonalBO);

    }

    /**
     * For non-zonal reloads, unregisters the statistics MBean and registers a new one against
     * whatever session factory the global loader holds now. Zonal reloads leave the MBean
     * unchanged.
     */
    private void updateStatisticsService(final boolean isZonalBO) {
        if (!isZonalBO) {
            // Re-register the Hibernate statistics MBean
            if (hibernateJMXObjectName != null) {
                serviceManager.unRegisterMBean(hibernateJMXObjectName);
                hibernateJMXObjectName = null;
            }
            final Hashtable serviceNameParameters = new Hashtable();
            serviceNameParameters.put("Service", "Persistence-Hibernate");
            final StatisticsService stats = new StatisticsService();
            stats.setStatisticsEnabled(false);
            stats.setSessionFactory(publicLoaderMap.get(GLOBAL_LOADER)
                    .getSessionFactory());
            serviceManager.registerMBean(stats, "BankFusion",
                    serviceNameParameters);
            hibernateJMXObjectName = BankFusionMBeanSupport
                    .getObjectName("BankFusion:Service=Persistence-Hibernate");
        }
    }

    /**
     * For a global BO, the global loader reloads first. Every zone loader is then rebound to the
     * global public session factory and reloads too if zonal routing is on. For a zonal BO, the
     * global loader is skipped and every zone loader reloads. For example, a global BO with
     * routing off updates only the global loader.
     */
    private void reloadBOsInPersistanceLoaders(final String boName,
            final byte[] documentByteArray, final boolean isZonalBO,
            final Map<String, IPersistenceLoader> loaderMap) {
        if (!isZonalBO) {
            loaderMap.get(GLOBAL_LOADER).reloadBO(boName, documentByteArray);
        }
        IPersistenceLoader persistenceLoader;
        final Set<String> loaderNames = loaderMap.keySet();
        final Iterator<String> it = loaderNames.iterator();
        while (it.hasNext()) {
            final String loaderName = it.next();
            if (loaderName.equals(GLOBAL_LOADER)) {
                continue;
            }
            persistenceLoader = loaderMap.get(loaderName);
            if (!isZonalBO) {
                persistenceLoader.setGlobalSessionfactory(publicLoaderMap.get(
                        GLOBAL_LOADER).getSessionFactory());
            }
            if (isZonalBO || buildGBSchemaWithZonal) {
                persistenceLoader.reloadBO(boName, documentByteArray);
            }

        }

    }

    /** JMX ATTRIBUTES * */
    public List<ZoneAttributeInfo> getZonalBeanCollection() {
        return zonalBeanCollection;
    }

    /**
     * Uses Hibernate's current-session mechanism on the loader chosen by getPersistenceLoader.
     * Returns null when no loader matches the thread's zone.
     */
    public Session getCurrentSession() {
        Session session = null;
        final IPersistenceLoader persistenceLoader = getPersistenceLoader();
        if (persistenceLoader != null) {
            session = persistenceLoader.getSessionFactory()
                    .getCurrentSession();
        }
        return session;
    }

    /**
     * Looks up the mapping on the routed loader and returns null when no loader matches.
     */
    public PersistentClass getPersistentClass(final String boName) {
        PersistentClass persistentClass = null;
        final IPersistenceLoader persistenceLoader = getPersistenceLoader();
        if (persistenceLoader != null) {
            persistentClass = persistenceLoader.getClassMapping(boName);
        }
        return persistentClass;
    }

    /**
     * Returns an empty string when no loader matches the thread's zone.
     */
    public String getZonalDatabaseInUse() {
        String dbVendor = "";
        final IPersistenceLoader persistenceLoader = getPersistenceLoader();
        if (persistenceLoader != null) {
            dbVendor = persistenceLoader.getDatabaseInUse();
        }
        return dbVendor;
    }
}
