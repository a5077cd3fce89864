/*
 * Builds the Hibernate configuration and session factories for business objects (BOs), either for
 * the global schema (null or empty zone) or for one zone's schema. init reads a JTA or non-JTA
 * properties file and, for global loaders or when buildGBSchemaWithZonal is set, builds a first
 * factory holding only the four basic BOs. A non-private first loader installs a persistence
 * factory on the thread. loadBOMetaModel then adds every repository BO resource to the same
 * Configuration and rebuilds the factory. The resource list is fetched once into static global and
 * zonal lists that all loader instances share. Afterwards the loaded, primary and composite BO
 * maps answer lookups, getNewInstance creates persistent objects, and reloadBO swaps one mapping
 * and rebuilds the factory.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.common.Application;
import com.oblatro.bankfusion.common.SchemaConfigFactory;
import com.oblatro.bankfusion.common.artefacttypes.config.ArtefactTypeConfig;
import com.oblatro.bankfusion.common.artefacttypes.config.ArtefactTypesConfigLoader;
import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.cache.mbean.impl.ArtefactSubstitutionLoader;
import com.oblatro.bankfusion.subsystem.persistence.IClassDataProvider;
import com.oblatro.bankfusion.subsystem.persistence.IHibernateFactory;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.repository.IDynamicClassLoader;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.DynamicClassLoader;
import com.oblatro.bankfusion.subsystem.security.mbean.impl.EncryptionService;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.EncryptedDataPropertyFileDao;
import com.fennomex.bankfusion.bo.refimpl.BOCodeResourceHBM;
import com.fennomex.bankfusion.bo.refimpl.BOImplementationMapHBM;
import com.fennomex.bankfusion.bo.refimpl.BOResourceHBM;
import com.fennomex.bankfusion.bo.refimpl.BOZoneHBM;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.hibernatesupport.IPersistenceLoader;
import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.features.FeatureLibrary;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.Vector;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.UserTransaction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Mappings;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Table;

/**
 * This is the main class responsible for loading business objects at startup
 */
public class HibernatePersistenceLoader implements IClassDataProvider, IPersistenceLoader {

    /**
     * Prefixes and header for the debug log written as each basic BO is added to loadedBO.
     */
    private static final String VALUE = "Value: ";
    private static final String KEY = "Key: ";
    private static final String LOADING_THE_FOLLOWING_TO_LOADED_BO_HASH_TABLE = "Loading the following to loadedBO hash table.";

    /**
     * Hibernate property keys read from, or written into, the connection properties.
     */
    private static final String HIBERNATE_DIALECT = "hibernate.dialect";
    private static final String HIBERNATE_CONNECTION_URL = "hibernate.connection.url";
    private static final String HIBERNATE_CONNECTION_USERNAME_PROPERTY = "hibernate.connection.username";
    private static final String HIBERNATE_CONNECTION_PASSWORD_PROPERTY = "hibernate.connection.password";

    /**
     * The JTA file also supplies the JNDI settings for the static UserTransaction lookup, and it
     * is the credential store when JTA is enabled.
     */
    private static final String HIBERNATE_JTA_PROPERTIES_FILE = "conf/persistence/hibernate_jta.properties";
    private static final String HIBERNATE_NONJTA_PROPERTIES_FILE = "conf/persistence/hibernate_nonjta.properties";
    /**
     * Key in the JTA properties that names the fallback UserTransaction JNDI name, used when the
     * standard name fails.
     */
    private static final String HIBERNATE_USERTX_JNDI_NAME = "jta.UserTransaction";
    private static final String HIBERNATE_CONNECTION_DATASOURCE = "hibernate.connection.datasource";
    private static final String HIBERNATE_USER_TRANSACTION = "java:comp/UserTransaction";
    /**
     * Zonal files are named location + zone + "_" + file name, e.g. zone "Z1" gives
     * conf/persistence/Z1_hibernate_nonjta.properties.
     */
    private static final String HIBERNATE_PROPERTIES_FILE_LOCATION = "conf/persistence/";
    private static final String HIBERNATE_NONJTA_GSF_FILE = "hibernate_nonjta.properties";
    private static final String HIBERNATE_JTA_GSF_FILE = "hibernate_jta.properties";
    private static final String HIBERNATE_DEFAULT_SCHEMA = "hibernate.default_schema";
    
    private static final transient Log LOG = LogFactory.getLog(HibernatePersistenceLoader.class
            .getName());
    // maps BO and Implementation class
    private final Map loadedBO = new HashMap();

    // maps BO and either primary BO or persistent object class
    private final Map primaryBOMap = new HashMap();
    /**
     * Maps an artefact id to the composite attribute table read from its BO descriptor; filled
     * only for HBM-based BOs in loadBOMetaModel.
     */
    private final Map<String, Map> compositeBOMap = new HashMap<String, Map>();
    /**
     * Set once, at the end of loadBOMetaModel, to that pass's counter.
     */
    private int totalBODescLoaded = 0;

    /**
     * dbUsed is derived from the dialect in init; dbURL and dbDriverName come from JDBC metadata,
     * and only when a datasource is configured.
     */
    private String dbUsed, dbURL, dbDriverName;
    private IRepositoryService repositoryService;
    /**
     * Static: filled by getJNDIPropsForInitialContext during class initialisation and read by the
     * static block's fallback lookup.
     */
    private static Properties hibernateXAProperties;
    /**
     * Null until the first loadBOMetaModel fetches it; populateGlobalAndZonalBOs then empties it,
     * so a non-null empty list shows the static lists are already filled.
     */
    private static List<IBOResource> resourceBOs = null;
    private static List<IBOResource> globalBOs = new ArrayList<IBOResource>();
    private static List<IBOResource> zonalBOs = new ArrayList<IBOResource>();
    /**
     * Artefact ids of the zonal BOs; isZonalBO reads it for every instance.
     */
    private static Set<String> zonalBOCollection = new HashSet<String>();
    /**
     * When true (the default), every loader builds the initial factory, and zonal loaders map
     * global BOs as well as zonal ones.
     */
    private boolean buildGBSchemaWithZonal = true;  
    private String zone = null;
    /**
     * Static, so once any non-private loader has installed the thread's persistence factory, later
     * loaders in the same class loader skip that step.
     */
    private static boolean initialfactoryBuild = false;

    /**
     * Sets the shared static flag; passing false lets the next non-private init install a fresh
     * factory.
     */
    public void isInitialfactoryBuild(boolean pisInitialfactoryBuild) {
    	initialfactoryBuild = pisInitialfactoryBuild;
    }
    
    private void setZone(String zone) {
        this.zone = zone;
    }
    
	/**
	 * Takes effect only when called before init, because init and loadBOMetaModel read it.
	 */
	public void setBuildGBSchemaWithZonal(boolean pZonalSupportInXA){  
		this.buildGBSchemaWithZonal=pZonalSupportInXA;
	}
	
    /**
     * Used only by zonal loaders (see getGlobalSessionFactory); it must be set through
     * setGlobalSessionfactory before init.
     */
    private SessionFactory globalSessionFactory = null;
    /**
     * Replaced over the loader's life: first the basic-BO factory, then the full factory from
     * loadBOMetaModel, then a new one on each reloadBO.
     */
    private SessionFactory sessionFactory = null;
    private String datasourceName;
    private static boolean jtaEnabled;
    /**
     * A private loader does not install the thread's persistence factory, and it does not hand the
     * JTA transaction to the factories it creates.
     */
    private boolean isPrivateTransaction = false;
	private static UserTransaction jtaTransaction;
	/**
	 * Created in init and kept for later rebuilds, mapping lookups and schema changes; null before
	 * init.
	 */
	private Configuration cfg;

    static {
        // Runs once when the class loads: the timeout is read in seconds with a default of 5 and
        // stored globally; a non-numeric value makes parseInt throw during class initialisation.
        String transTimeOut = BankFusionPropertySupport.getProperty(
                "conf/bankfusion.properties", "HBPersistenceProvider.TxnTimeoutInSec", "5");

        BankFusionSystem.transactionTimeOut = Integer.parseInt(transTimeOut);

        // Flag to check whether JTA is enabled in platform or not.
        jtaEnabled = false;

        // Any value other than "true" (case ignored) leaves JTA off, and the whole lookup below is
        // skipped.
        jtaEnabled = Boolean.valueOf(
                BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
                        "bankfusion.JTAEnabled", "false")).booleanValue();

        if (jtaEnabled && LOG.isDebugEnabled())
            LOG.debug("Platform configured for JTA");

        jtaTransaction = null;

        // Looks up the UserTransaction only if JTA is enabled in platform.
        if (jtaEnabled) {
            if (LOG.isDebugEnabled())
                LOG.debug("JTA Enabled platform ");

            InitialContext context = null;
            try {
                
                // Loading the JNDI properties also fills hibernateXAProperties, which the fallback
                // lookup in the catch below reads.
                Properties contextFactoryProps  = getJNDIPropsForInitialContext();
                if(contextFactoryProps == null)
                	context = new InitialContext();
                else {
                	context = new InitialContext(contextFactoryProps);
                }

                try {
                    if (LOG.isDebugEnabled())
                        LOG.debug("Initializes Default UserTransaction \""
                                + HIBERNATE_USER_TRANSACTION + "\"");

                    // The standard Java EE name is tried first; only a NamingException leads to
                    // the fallback name from the JTA file.
                    jtaTransaction = (UserTransaction) context.lookup(HIBERNATE_USER_TRANSACTION);
                    if (LOG.isDebugEnabled())
                        LOG.debug("Got Default UserTransaction \""
                                + HIBERNATE_USER_TRANSACTION + "\"");
                } catch (NamingException e) {
                    String lookUpName = hibernateXAProperties.getProperty(HIBERNATE_USERTX_JNDI_NAME);

                    try {
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("Look Up for Default UserTransaction Failed.");
                            LOG.debug("Look Up for UserTransaction specified in Hibernate Properties File \""
                                    + lookUpName + "\"");
                        }

                        jtaTransaction = (UserTransaction) context.lookup(lookUpName);

                        if (LOG.isDebugEnabled())
                            LOG.debug("Got UserTransaction from Hibernate Properties File \""
                                    + lookUpName + "\"");
                    } catch (Exception e1) {
                        if (LOG.isDebugEnabled())
                            LOG
                                    .debug("Look Up for UserTransaction specified in Hibernate Properties File failed \""
                                            + lookUpName + "\"");
                        // Rethrown to the outer catch, which logs it as fatal; jtaTransaction
                        // stays null and class initialisation still completes.
                        throw e1;
                    }
                }
                // Reached only after a successful lookup, so the shared transaction gets the
                // configured timeout.
                jtaTransaction.setTransactionTimeout(BankFusionSystem.transactionTimeOut);

            } catch (Exception e) {
                LOG.fatal("User Transaction Lookup Failed : Static Block - ",e);
            } finally {
                // The context is closed whether or not the lookup worked; a failure to close is
                // only logged.
                try {
                    if (context != null)
                        context.close();
                } catch (NamingException e) {
                    LOG.fatal("User Transaction Lookup Failed : Static Block - ",e);
                }
            }
        }
    }
    
    /**
     * Returns factory and provider URL settings only when hibernate.jndi.class is present; a null
     * result makes the caller use the default InitialContext environment.
     */
    private static Properties getJNDIPropsForInitialContext() {
    	hibernateXAProperties = BankFusionResourceSupport.getResourceLoader().load(
                HIBERNATE_JTA_PROPERTIES_FILE);
    	String initialFactoryClass = hibernateXAProperties.getProperty("hibernate.jndi.class");
    	String jndiURL = hibernateXAProperties.getProperty("hibernate.jndi.url");
    	
    	if(initialFactoryClass != null) {
    		Properties props = new Properties();
    		props.put("java.naming.factory.initial", initialFactoryClass);
    		props.put("java.naming.provider.url", jndiURL);
    		return props;
    	}
    	return null;
    }

    public String getDatabaseURL() {
        return dbURL;
    }

    public String getDatabaseInUse() {
        return dbUsed;
    }

    public String getProviderName() {
        return "Hibernate ";
    }

    /**
     * Order matters: the zone is set first because every property, schema and list choice below
     * depends on it. loadBOMetaModel runs last because it needs cfg, the thread's persistence
     * factory and, for zonal loaders, the global session factory. For example, init(false, null)
     * loads conf/persistence/hibernate_nonjta.properties.
     */
    public void init(boolean isXA,String zonePrefix) {
		setZone(zonePrefix);
		if (LOG.isDebugEnabled())
			LOG.debug(">");

		if (LOG.isDebugEnabled())
			LOG.debug("Loading hibernate properties.");
		
		Properties props = null;
		// XA properties are used only when the caller asks for XA and the platform also has JTA
		// enabled.
		if (isXA && jtaEnabled)
			props = getXAHibernateProperties();
		else
			props = getNONXAHibernateProperties();
		
		 // A missing zonal file raises a technical error event; a missing global file is not
		 // checked here.
		 if (isGlobalSchema(zone) == false && props == null) {
			LOG.error("Hibernate configuration file for Zone = "+zone+"  not configured");
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300025,
					new Object[] { "Hibernate configuration file for Zone = "+zone+"  not configured" },
					LOG);
        }
        
		// Test-mode overrides, encrypted credentials and the datasource name apply only to the
		// global schema.
		if (isGlobalSchema(zone)) {
			loadHibernateProperties(props);
        }

		cfg = new Configuration();

        if (LOG.isDebugEnabled())
            LOG.debug("Loading hibernate properties.");
        
		// The interceptor is skipped when the skipOraclePorting system property is set to anything but false
        String skipOraclePorting = System.getProperty("skipOraclePorting");
		// With the property absent or "false", the first BFInterceptor found by ServiceLoader is
		// set, or a default one if none is registered.
		if(skipOraclePorting==null ||  skipOraclePorting.equalsIgnoreCase("false")){
        // A module on the classpath may name its own BFInterceptor (META-INF/services).
        Iterator<BFInterceptor> configuredInterceptors = ServiceLoader.load(BFInterceptor.class).iterator();
        cfg.setInterceptor(configuredInterceptors.hasNext() ? configuredInterceptors.next() : new BFInterceptor());
		}
		if (LOG.isDebugEnabled())
			LOG.debug("Configured BFInterceptor in SessionFactory");

		String dialectprop = props.getProperty(HIBERNATE_DIALECT);
        if (dialectprop == null || dialectprop.length() == 0) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11100011,
                    new Object[] { HIBERNATE_DIALECT }, LOG);
        }

        // The first 22 and last 7 characters of the dialect are dropped; for
        // "org.hibernate.dialect.OracleDialect" this gives "Oracle", the value
        // getDBSpecificHBMForProcedure compares against.
        int fullLength = dialectprop.trim().length();
        dbUsed = dialectprop.substring(22, fullLength - 7);

        if (LOG.isDebugEnabled())
            LOG.debug("dbUsed is: " + dbUsed);
        // setProperties replaces cfg's properties with the loaded set, so the ehcache property has
        // to be added after it.
        cfg = cfg.setProperties(props);

		// Point ehcache at the BankFusion cache configuration
		cfg.setProperty("net.sf.ehcache.configurationResourceName",
				"conf/cache/BFCacheConfig.xml");

        if (LOG.isDebugEnabled())
            LOG.debug("Creating mappings");

        // add transactions business object
		primaryBOMap.put("TransactionBO", "Transaction");
		
        if (LOG.isDebugEnabled())
            LOG.debug("<");

		// Build SessionFactory with the basic BODs i.e Resource, CodeResource, ImplementationMap and Zone
		if (buildGBSchemaWithZonal || isGlobalSchema(zone)) {
            buildInitialSessionFactory();
            // Private loaders, and all loaders after the first, leave the thread's persistence
            // factory unchanged.
            if (!isPrivate() && !initialfactoryBuild) {
                BankFusionThreadLocal.setPersistanceFactory(newFactoryInstance());
                // The initial factory is only set once
                initialfactoryBuild = true;
            }
		}

		// Runs whether or not this call built an initial factory.
		loadBOMetaModel();
    }

	/**
	 * Reads the zones from the database, then loads the artefact substitutions; this happens only
	 * on the first resource fetch in loadBOMetaModel.
	 */
	private void loadBOsSubstitutedArtefacts()
	{
		ArtefactSubstitutionLoader loader = new ArtefactSubstitutionLoader();
		loader.getListofZonesFromDB();
		loader.loadSubstitutedArtefacts(Integer.valueOf(3));
	}
    
	/**
	 * Both null and "" count as global here, but the list choice and the starting counter in
	 * loadBOMetaModel test only for null.
	 */
	private boolean isGlobalSchema(String zonePrefix) {
        if (zonePrefix == null || zonePrefix.equals("")) {
            return true;
        } else {
            return false;
        }
    }
    
	/**
	 * Function to get Hibernate connection details for Non XA resource
	 */
	private Properties getNONXAHibernateProperties() {
		if (isGlobalSchema(zone)) {
			return BankFusionResourceSupport.getResourceLoader().load(
					HIBERNATE_NONJTA_PROPERTIES_FILE);
		} else {
			return BankFusionResourceSupport.getResourceLoader().load(
					HIBERNATE_PROPERTIES_FILE_LOCATION + zone + "_"
							+ HIBERNATE_NONJTA_GSF_FILE);
		}
	}

	/**
	 * Function to get Hibernate Connection details for XA resource
	 */
	private Properties getXAHibernateProperties() {
		if (isGlobalSchema(zone)) {
			return BankFusionResourceSupport.getResourceLoader().load(
					HIBERNATE_JTA_PROPERTIES_FILE);
		} else {
			return BankFusionResourceSupport.getResourceLoader().load(
					HIBERNATE_PROPERTIES_FILE_LOCATION + zone + "_"
							+ HIBERNATE_JTA_GSF_FILE);
		}
	}
		
    /**
	 * Builds the initial session factory with the basic BOs (Resource, CodeResource, ImplementationMap and Zone).
	 */
    private void buildInitialSessionFactory() {
        // Create mapping object for mapping business objects
		Mappings mappings = cfg.createMappings();
        // The basic mappings go into the same cfg that the full load later extends, so later
        // factories still map them.
        loadBasicBODs(mappings);
        sessionFactory = cfg.buildSessionFactory();
    }

    /**
     * Maps Resource, CodeResource, ImplementationMap and Zone with an empty schema argument and
     * records each name against its implementation class in loadedBO. loadBOMetaModel skips these
     * four by artefact id so they are not mapped twice.
     */
    public void loadBasicBODs(Mappings mappings) {
        // Always load resource, implementationMap, zone
        // and codeResource

        BOResourceHBM resHBM = new BOResourceHBM();

        if (LOG.isDebugEnabled())
            LOG.debug("Configuring meta model.");

        resHBM.configureMetaModel(mappings, "");

        if (LOG.isDebugEnabled()) {
            LOG.debug(LOADING_THE_FOLLOWING_TO_LOADED_BO_HASH_TABLE);
            LOG.debug(KEY + "Resource");
            LOG.debug(VALUE + resHBM.getClassName());
        }
        loadedBO.put("Resource", resHBM.getClassName());

		BOCodeResourceHBM cresHBM = new BOCodeResourceHBM();
        cresHBM.configureMetaModel(mappings, "");

        if (LOG.isDebugEnabled()) {
            LOG.debug(LOADING_THE_FOLLOWING_TO_LOADED_BO_HASH_TABLE);
            LOG.debug(KEY + "CodeResource");
            LOG.debug(VALUE + cresHBM.getClassName());
        }
        loadedBO.put("CodeResource", cresHBM.getClassName());

		BOImplementationMapHBM implHBM = new BOImplementationMapHBM();
		implHBM.configureMetaModel(mappings, "");

		if (LOG.isDebugEnabled()) {
			LOG.debug(LOADING_THE_FOLLOWING_TO_LOADED_BO_HASH_TABLE);
			LOG.debug(KEY + "ImplementationMap");
			LOG.debug(VALUE + implHBM.getClassName());
		}
		loadedBO.put("ImplementationMap", implHBM.getClassName());
		
		BOZoneHBM zoneHBM = new BOZoneHBM();
		zoneHBM.configureMetaModel(mappings, "");

		if (LOG.isDebugEnabled()) {
			LOG.debug(LOADING_THE_FOLLOWING_TO_LOADED_BO_HASH_TABLE);
			LOG.debug(KEY + "Zone");
			LOG.debug(VALUE + zoneHBM.getClassName());
		}
		loadedBO.put("Zone", zoneHBM.getClassName());
     }

    public boolean isPrivate() {
		return isPrivateTransaction;
	}

	public void setPrivate(boolean isPrivate) {
		this.isPrivateTransaction = isPrivate;
	}

    /**
     * In test mode (ServerInTestMode is "true") the connection settings come from system
     * properties of the same names and the default schema is fixed to "bankfusion". Otherwise the
     * username property holds a credential id that is resolved through the encryption service.
     */
    private void loadHibernateProperties(Properties props) {

        if (System.getProperty("ServerInTestMode") != null
                && System.getProperty("ServerInTestMode").equalsIgnoreCase("true")) {

            props.put(HIBERNATE_DIALECT, System.getProperty(HIBERNATE_DIALECT));
            props.put(HIBERNATE_CONNECTION_URL, System.getProperty(HIBERNATE_CONNECTION_URL));
            props.put(HIBERNATE_CONNECTION_USERNAME_PROPERTY, System
                    .getProperty(HIBERNATE_CONNECTION_USERNAME_PROPERTY));
            props.put(HIBERNATE_CONNECTION_PASSWORD_PROPERTY, System
                    .getProperty(HIBERNATE_CONNECTION_PASSWORD_PROPERTY));
            props.put(HIBERNATE_CONNECTION_DATASOURCE, System
                    .getProperty(HIBERNATE_CONNECTION_DATASOURCE));
            props.put(HIBERNATE_DEFAULT_SCHEMA, "bankfusion");

            if (LOG.isDebugEnabled()) {
                // the password is left out of the log
                Properties loggedProps = (Properties) props.clone();
                loggedProps.remove(HIBERNATE_CONNECTION_PASSWORD_PROPERTY);
                LOG.debug("Hibernate properties loaded, value is: " + loggedProps);
            }

        } else if (props.containsKey(HIBERNATE_CONNECTION_USERNAME_PROPERTY)) {
            String credentialsIdentifer = props
                    .getProperty(HIBERNATE_CONNECTION_USERNAME_PROPERTY);
            setHibernateCredential(props, credentialsIdentifer);
        }
        // Read after any override, so in test mode the system property value is used.
        datasourceName = props.getProperty(HIBERNATE_CONNECTION_DATASOURCE);
    }

    /**
     * Each call makes a new factory bound to this loader; it gets the shared JTA transaction only
     * when JTA is enabled and the loader is not private.
     */
    public IHibernateFactory newFactoryInstance() {
        HibernatePersistenceObjectsFactory factory = new HibernatePersistenceObjectsFactory();
        // Sets user transaction in Factory.

        if (jtaEnabled && !isPrivate()) {
            factory.setJTATransaction(jtaTransaction);
        }
        factory.setLoader(this);
        return factory;
    }

    private void loadBOMetaModel() {
        if (LOG.isDebugEnabled())
            LOG.debug(new StringBuffer().append("> cfg: ").append(cfg));

        // The DB URL and driver name are read only when a datasource JNDI name is configured. They
        // come from a stateless session on the global factory, which is closed in all cases; an
        // SQLException is only logged.
        String dataSourceJNDIName = cfg.getProperties().getProperty(
                HIBERNATE_CONNECTION_DATASOURCE);
        if (dataSourceJNDIName != null && !"".equals(dataSourceJNDIName)) {
            // get dbURL
            StatelessSession stateLessSession = null;
            try {
                stateLessSession = getGlobalSessionFactory()
                        .openStatelessSession();
                dbURL = stateLessSession.connection().getMetaData().getURL();
                dbDriverName = stateLessSession.connection().getMetaData().getDriverName();
            } catch (SQLException sqe) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Exception occured while getting the connection object.."
                            + sqe.getLocalizedMessage());
                    dbURL = "";
                }
            } finally {
                if (stateLessSession != null)
                    stateLessSession.close();
            }
        }
        
        if (LOG.isDebugEnabled())
            LOG.debug("Retrieving current session and initialsing transaction.");

		// Needs a persistence factory already on the thread (installed by init or by an earlier
		// loader); the repository reads and class loading below run in this transaction, which is
		// committed after the loop.
		BankFusionThreadLocal.getPersistanceFactory().beginTransaction();

        int counter = 0;
		// For a null zone the count starts at 3 rather than 0.
		if (zone == null) {
			counter=3;
		}
        // Only the first loader to get here queries the repository; later loaders reuse the static
        // lists built from that result.
        if (resourceBOs == null) {
			resourceBOs = getRepositoryService().loadAllBOsOnStartup(
					getGlobalSessionFactory().getCurrentSession());
			populateGlobalAndZonalBOs(resourceBOs);
            // Load Substitution XML for substitutions
            loadBOsSubstitutedArtefacts();
        }

			// Global loaders get globalBOs; zonal loaders get zonalBOs alone, or global plus zonal
			// BOs when buildGBSchemaWithZonal is true.
			List<IBOResource> boList = getGlobalORZonalBOsList(zone);

        Iterator<IBOResource> itr = boList.iterator();
        // One Mappings object serves every MetaConfigurator-based BO in this pass.
        Mappings mappings = cfg.createMappings();

        // Assumes this class was loaded by an IDynamicClassLoader; the cast fails otherwise. The
        // loader passes itself, an IClassDataProvider, in each dynamic load.
        IDynamicClassLoader currentHibernateClassLoader = (IDynamicClassLoader) getClass()
                .getClassLoader();
        // Load the business object descriptors one by one
        
        while (itr.hasNext()) {
            IBOResource resBO = itr.next();

            // Type 25 resources first need the class named by package F_DATA plus the artefact id,
            // e.g. "pkg.MyProc". Only when that loads is the HBM read and, for non-Oracle
            // databases, rewritten.
            if (resBO.getF_TYPE() == 25) {
                // Load POJO class
                if (resBO.getF_DATA() != null
                        && loadDynamicallyLoadedHBMPojoClass(currentHibernateClassLoader, resBO
                                .getF_ARTEFACTID(), resBO.getF_DATA())) {
                    InputStream is = getDBSpecificHBMForProcedure(resBO.getF_ARTEFACTID(),
                            resBO.getF_TYPE());
            
                    if (is != null) {
                        cfg.addInputStream(is);
                    }
                }
            
            } else if (resBO.getF_ARTEFACTID().equals("Resource")
                    || resBO.getF_ARTEFACTID().equals("CodeResource")
                    || resBO.getF_ARTEFACTID().equals("ImplementationMap")
                    || resBO.getF_ARTEFACTID().equals("Zone")) {
                continue; // basic business objects are already loaded
            } else if (resBO.getF_DESCRIPTION() != null && resBO.getF_DESCRIPTION().trim().length() > 0) {

                // A BO with a non-blank description is only recorded as mapping to that
                // description; it gets no mapping of its own.
                primaryBOMap.put(resBO.getF_ARTEFACTID(), resBO.getF_DESCRIPTION());

			} else if ((resBO.getF_TYPE() == 4)
					&& (FeatureLibrary.isNonPersistenceFeature(resBO
							.getF_ARTEFACTID())))
				// skip the non-persistent features since these features might
				// not have any hbm files
				continue;

			else if (resBO.getF_TYPE() == 3
					&& (resBO.getF_RESOURCEDATARUNTIME() != null && resBO
							.getF_RESOURCEDATARUNTIME().length > 0)) {
				LOG.info("resBO.getBOName()");

                if (resBO.getF_DATA() == null) {
                   
                    LOG.error("BO F_DATA is null: " + resBO.getF_DATA());
                    continue;
                }

                InputStream inputStrm = null;
                Hashtable compositeAttributes = null;
				// The descriptor in F_RESOURCEDATA is parsed before the HBM is read, so
				// compositeBOMap gets an entry even when the HBM turns out to be missing.
				String xmlDescriptorAsString = (String) BankFusionIOSupport
                        .convertFromBytes(resBO.getF_RESOURCEDATA());
                BOConfig boConfig = BOConfig.getBOConfig(new StringReader(xmlDescriptorAsString));
                compositeAttributes = boConfig.getCompositeAttributes();
                compositeBOMap.put(resBO.getF_ARTEFACTID(), compositeAttributes);
                
			// This substitution lookup uses no zone prefix. The HBM is read under the original
			// artefact id either way; the result only decides whether the BO is recorded in
			// primaryBOMap under the substitute or in loadedBO under its impl class.
			String substitutedArteID = getSubstitutedArtefact(resBO
					.getF_ARTEFACTID());
				boolean hasSubtitutedArtefactID = false;
				
				if (substitutedArteID !=null && !(substitutedArteID.equals(resBO.getF_ARTEFACTID())))
				{
					inputStrm = getHbmFilesFromDB(resBO.getF_ARTEFACTID(), resBO
                    .getF_TYPE());
					hasSubtitutedArtefactID =true;
				}
				else
				{
					inputStrm = getHbmFilesFromDB(resBO.getF_ARTEFACTID(), resBO
                            .getF_TYPE());
					hasSubtitutedArtefactID =false;
				}

				if (inputStrm != null) {
                    // Load composite persistent class
					if(compositeAttributes != null && !compositeAttributes.isEmpty()){
						// The composite key class is package + "." + artefact id + "ID", e.g.
						// "pkg" and "Account" give "pkg.AccountID". It is loaded before the HBM is
						// added, and a load failure is only logged.
						String compositeClassName = new StringBuilder(String.valueOf(resBO.getF_DATA()))
								.append(".").append(resBO.getF_ARTEFACTID())
								.append("ID").toString();
                        try {
                            currentHibernateClassLoader.loadClassDynamically(
                                compositeClassName, this);
                        } catch (Exception e) {
							LOG.error(new StringBuilder(
									"Error in loading Pojo : ")
									.append(compositeClassName)
									.append(" as ").append(e.toString())
									.toString());
                        }
                    }
                    
                    cfg.addInputStream(inputStrm);
                    // For example, F_DATA "pkg" and artefact "Account" give "pkg.BOAccountImpl".
                    String implClassName = new StringBuilder(String.valueOf(resBO.getF_DATA())).append(".").append("BO")
                            .append(resBO.getF_ARTEFACTID()).append("Impl").toString();

					// Runs after addInputStream so that the new mapping can be found by entity
					// name; zonal BOs get the zone prefix on their schema.
					if (isZonalBO(resBO.getF_ARTEFACTID())) {
						changeBOSchema(resBO, zone);
					} else {
						changeBOSchema(resBO, null);
                    }
					if (hasSubtitutedArtefactID) {
                        primaryBOMap.put(resBO.getF_ARTEFACTID(), substitutedArteID);
                    } else {
                    loadedBO.put(resBO.getF_ARTEFACTID(), implClassName);
                    }
                    // Counted even if changeBOSchema could not find the mapping.
                    counter++;
                } else {
                    LOG.error("HBM file is null in database for " + resBO.getF_ARTEFACTID());
                }
            } else {
                // BOs that reach this branch are mapped through a loaded MetaConfigurator class;
                // when it, or its persistent class, cannot be loaded, the BO is skipped.
                MetaConfigurator metaConfig = null;
                String substitutedArtefactId = null;
                metaConfig = loadMetaConfiguratorClass(currentHibernateClassLoader, resBO
                        .getF_ARTEFACTID(), resBO.getF_DATA());
                if (metaConfig == null) {
                    continue;
                }

				if (isZonalBO(resBO.getF_ARTEFACTID())) {
					metaConfig.setZone(zone);
				}

				// Unlike the HBM branch, this substitution lookup passes the zone prefix for zonal
				// BOs, and a multiple-substitution error skips the BO.
				if (resBO.getF_TYPE() == 3) {
					String orginalBOName = metaConfig.getBOName();

                    try {
                        substitutedArtefactId = getRepositoryService().getSubstitutedArtefactId(
								resBO.getF_ARTEFACTID(), 3,
								getZonePrefix(zone,resBO));
                    } catch (BankFusionException e) {
                        LOG.error("Multiple substitution found for business object :  "
                                + resBO.getF_ARTEFACTID());
                        LOG.error(e.getLocalisedMessage());
                        continue;
                    }
						// The substitute's configurator is mapped under the original's schema and
						// keeps the original BO name. The original then appears only in
						// primaryBOMap, not in loadedBO, and its persistent class is not loaded
						// here.
						if (substitutedArtefactId != null
							&& !substitutedArtefactId.equals(resBO
									.getF_ARTEFACTID())) {
                        // load config for substituted artefact id.
                        metaConfig = loadMetaConfiguratorClass(
                                currentHibernateClassLoader, substitutedArtefactId, resBO
                                        .getF_DATA());
                        if (metaConfig == null)
                            continue;
                        // set the original BO name from descriptor
								// in metadata
                        metaConfig.setOriginalBOName(orginalBOName);
                        primaryBOMap.put(resBO.getF_ARTEFACTID(), substitutedArtefactId);
                        metaConfig.configureMetaModel(mappings, resBO.getF_SCHEMANAME());
						counter++;
							continue;
                    }
                }

				if (metaConfig != null) {
                    // loadedBO gets the configurator's class name, which getNewInstance later
                    // loads.
                    loadedBO.put(resBO.getF_ARTEFACTID(), metaConfig.getClassName());
                    // schema name is taken from resBO
                    metaConfig.configureMetaModel(mappings, resBO.getF_SCHEMANAME());

                    // Load the persistent class of this business object
                    ((IDynamicClassLoader) getClass().getClassLoader()).loadClassDynamically(
                            metaConfig.getClassName(), this);
                    counter++;
                }
            }
        }
		BankFusionThreadLocal.getPersistanceFactory().commitTransaction();

		// The basic-BO factory is kept so it can be closed once the full factory, built from cfg
		// with all mappings, replaces it.
		SessionFactory initialSessionFactory = sessionFactory;
		
		// The new session factory is built inside its own transaction
		BankFusionThreadLocal.getPersistanceFactory().beginTransaction();
		sessionFactory = cfg.buildSessionFactory();

		if (initialSessionFactory != null) {
			// clean up loaded entity from ORM
			initialSessionFactory.close();
		}		
			
		BankFusionThreadLocal.getPersistanceFactory().commitTransaction();
        // counter counts the BOs mapped in this pass, plus the starting 3 for a null zone; it is
        // not the number of class mappings in cfg.
        LOG.info("Loaded " + counter + " BO Metamodels");
        totalBODescLoaded = counter;

        if (LOG.isDebugEnabled()) {
            // cfg.getClassMappings lists every mapped entity, including the four basic ones.
            itr = cfg.getClassMappings();
            
            PersistentClass persistentClass = null;

            while (itr.hasNext()) {
                persistentClass = (PersistentClass) itr.next();
                LOG.debug("Loaded " + persistentClass.getEntityName());
            }
        }

        if (LOG.isDebugEnabled())
            LOG.debug("< ");

    }

	private List<IBOResource> getGlobalORZonalBOsList(String zonePrefix) {
		if (!buildGBSchemaWithZonal) {
			return getGlobalORZonalBOs(zonePrefix);
		}
		else {
			return getGlobalAndZonalBOs(zonePrefix);
		}
	}
    
	private List<IBOResource> getGlobalORZonalBOs(String zonePrefix) {
		// Chooses by null alone, so an empty zone takes the zonal list here.
		if (zonePrefix == null) {
			return globalBOs;
		} else {
			return zonalBOs;
	}
	}

	/**
	 * Zonal loaders get a new list on each call, so changes to it leave the static lists
	 * untouched.
	 */
	private List<IBOResource> getGlobalAndZonalBOs(String zonePrefix) {
		if (zonePrefix == null) {
			return globalBOs;
		} else {
			List<IBOResource> globalAndZonalBosList = new ArrayList<IBOResource>();
			globalAndZonalBosList.addAll(globalBOs);
			globalAndZonalBosList.addAll(zonalBOs);
			return globalAndZonalBosList;
		}
	}

	/**
	 * Resources whose F_BOGLOBAL equals 1 go to the zonal lists and all others to globalBOs. Each
	 * resource is removed from the passed list, which ends up empty.
	 */
	private void populateGlobalAndZonalBOs(List<IBOResource> resourceBOs) {
		Iterator<IBOResource> iterator = resourceBOs.iterator();
		while (iterator.hasNext()) {
			IBOResource iboResource = iterator.next();
				if (iboResource.getF_BOGLOBAL() == 1) {
					zonalBOs.add(iboResource);
					zonalBOCollection.add(iboResource.getF_ARTEFACTID());
			} else {
				globalBOs.add(iboResource);
		}
			iterator.remove();
	}
	}

    /**
     * This method will load existing implementation class of MetaConfigurator from classloader for a business object If class
     * exists will return the implementation class else returns null.
     */
	private MetaConfigurator loadMetaConfiguratorClass(IDynamicClassLoader classLoader,
			String resourceId, String packageName) {
		MetaConfigurator metaConfigurator = null;
		try {
			// The configurator class name is package + ".BO" + id + "HBM", e.g.
			// "pkg.BOAccountHBM". It is instantiated, and its persistent class must load too, or
			// null is returned; any exception is logged and also gives null.
			Class metaConfiguratorClazz = classLoader.loadClassDynamically(
					new StringBuilder(String.valueOf(packageName)).append(
							".BO").append(resourceId).append("HBM").toString(),
					this);
			// If impl class exist then load MetaConfigurator class.
			if (metaConfiguratorClazz != null) {
				metaConfigurator = (MetaConfigurator) BankFusionClassLoader
						.getInstance(metaConfiguratorClazz);
				// Now try loading pojo and make sure it exists.
				Class implClazz = classLoader.loadClassDynamically(
						metaConfigurator.getClassName(), this);
				if (implClazz == null) {
					metaConfigurator = null;
				}
			}
		} catch (Exception e) {
			String message = new StringBuilder(
					"Error in loading BO : ").append(resourceId).append(
					" as ").append(e.toString()).toString();
			LOG.error(message);
			metaConfigurator = null;
		}
		return metaConfigurator;
	}
    
	/**
	 * This method will load existing implementation class from classloader for a business object If class exists will return
	 * true else false.
	 */
	private boolean loadDynamicallyLoadedHBMPojoClass(IDynamicClassLoader classLoader,
			String resourceId, String packageName) {
		// Only an exception gives false; a call that returns without throwing counts as loaded.
		try {
			classLoader.loadClassDynamically(new StringBuilder(String
					.valueOf(packageName)).append(".").append(resourceId)
					.toString(), this);
			return true;
		} catch (Exception e) {
			LOG.debug(new StringBuilder("Error in loading Pojo : ").append(
					resourceId).append(" as ").append(e.toString()).toString());
			return false;
		}

    }

    /**
     * Reads the class bytes through the repository in a session opened on the global factory; the
     * session is closed even when the call throws.
     */
    public byte[] getClassData(String className) {
        Session session = null;
        session = getGlobalSessionFactory().openSession();
        try {
            return getRepositoryService().getBOClassDataOnStartup(session, className);
        } finally {
            session.close();
        }
    }

    /**
     * Returns false for substituted BOs recorded only in primaryBOMap and for BOs known only by
     * description.
     */
    public boolean isBODescLoaded(String boName) {
        if (loadedBO.containsKey(boName))
            return true;
        else
            return false;
    }

    public SimplePersistentObject getNewInstance(String boName) {
        if (LOG.isDebugEnabled())
            LOG.debug(new StringBuffer().append("> boName: ").append(boName));

        // Load implementation while creating new Object
        Class clazz = null;
			// An already loaded class is preferred, and only a miss triggers a dynamic load; the
			// instance is flagged as new before it is returned.
			clazz = ((IDynamicClassLoader) getClass().getClassLoader())
					.getLoadedClass((String) loadedBO.get(boName));
        if (clazz == null) {
            // Class was not loaded, so try loading it
            clazz = ((IDynamicClassLoader) getClass().getClassLoader()).loadClassDynamically(
                    (String) loadedBO.get(boName), this);
        }

		SimplePersistentObjectImpl newSimplePersistenceObject = (SimplePersistentObjectImpl) BankFusionClassLoader
				.getInstance(clazz);
        newSimplePersistenceObject.setNewInstance(true);

        if (LOG.isDebugEnabled())
            LOG.debug(new StringBuilder("< ").append(newSimplePersistenceObject).toString());

        return newSimplePersistenceObject;
    }

    public Class getLoadedBOClass(String className) {

        try {
            // Uses the standard loadClass of this class's own loader; an unknown name returns null
            // rather than throwing.
            return getClass().getClassLoader().loadClass(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public int getTotalBODescLoaded() {
        return totalBODescLoaded;
    }

    public String getPrimaryBO(String boName) {
        // Holds TransactionBO, the description-based entries and the substitutions; any other name
        // gives null.
        return (String) primaryBOMap.get(boName);
    }

    public SessionFactory getSessionFactory() {
        return sessionFactory;
    }

    public String toString() {
        // Always returns an empty string.
        StringBuffer objectAsString = new StringBuffer(150);

        return objectAsString.toString();
    }

    private void setHibernateCredential(Properties properties, String credentialIdentifer) {
        // The username property's value is the key looked up in the encryption service. The
        // service's DAO is replaced with one that reads the JTA or non-JTA global file, chosen by
        // jtaEnabled and not by init's XA choice. A non-null username or password overwrites the
        // file value; on any failure the file values stay.
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        EncryptionService encryptionService = (EncryptionService) serviceManager
                .getServiceForName("EncryptionService");
        EncryptedDataPropertyFileDao encryptedDataPropertyFileDao = new EncryptedDataPropertyFileDao();
        if (jtaEnabled) {
            encryptedDataPropertyFileDao.setPropertyStorageFileName(HIBERNATE_JTA_PROPERTIES_FILE);
        } else {
            encryptedDataPropertyFileDao
                    .setPropertyStorageFileName(HIBERNATE_NONJTA_PROPERTIES_FILE);
        }
        encryptionService.setEncryptedDataDao(encryptedDataPropertyFileDao);
        try {
            EncryptedData data = encryptionService.retrieve(credentialIdentifer);

            if (data.getUserName() != null) {
                properties.setProperty(HIBERNATE_CONNECTION_USERNAME_PROPERTY, data.getUserName());
            }

            if (data.getDecryptedPassword() != null) {
                properties.setProperty(HIBERNATE_CONNECTION_PASSWORD_PROPERTY, data
                        .getDecryptedPassword());
            }

        } catch (Exception e) {
            LOG.warn("Cannot retrieve Hibernate username/password from encryption service");
            LOG.warn("Using username/password from properties file");
        }
    }

    public String getDBDriverName() {
        return dbDriverName;
    }

    private IRepositoryService getRepositoryService() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        // Fetched from the service manager on first use and cached in this instance.
        if (repositoryService == null) {
            repositoryService = (IRepositoryService) serviceManager
                    .getServiceForName("RepositoryService");

        }
        return repositoryService;
    }

    public String getDatasourceName() {
        return datasourceName;
    }

    public boolean isZonalBO(String artefactID) {
        return (zonalBOCollection.contains(artefactID));
    }

	private InputStream getHbmFilesFromDB(String artefactName, int artefactType) {
		InputStream inStream = null;

		// Gives null when no runtime data is stored or retrieval fails.
		byte[] hbmFileData = (byte[]) retrieveResourceData(artefactName,
				artefactType);

		if (hbmFileData != null) {
			inStream = new ByteArrayInputStream(hbmFileData);
		}
		return inStream;
	}

    /**
     * This function will return the HBM file associated with a store procedure readed from the resource table.
     * @param artefactName
     * @param artefactType
     */

	private InputStream getDBSpecificHBMForProcedure(String artefactName,
			int artefactType) {
		// A stream is returned only for type 25 resources that have data; the rewrite applies
		// unless dbUsed equals "Oracle", case ignored.
		byte[] hbmFileData = (byte[]) retrieveResourceData(artefactName,
				artefactType);

		if (hbmFileData != null && artefactType == 25) {
			InputStream inStream = null;
			//Check if the DB is Oracle, otherwise change HBM to remove the "?" sign
			if(!dbUsed.equalsIgnoreCase("Oracle")){
				//Change HBM for DB2.
				byte[] db2HbmData = changeHbmForDB2(hbmFileData);
				inStream = new ByteArrayInputStream(db2HbmData);
			}
			else{
				inStream = new ByteArrayInputStream(hbmFileData);
			}
			return inStream;
		}
		return null;
	}
    
	/**
	 * This method is used to format the oracle hbm file to DB2 format.
	 * The "?" parameter placeholders after "{ call" are removed from the stored procedure call.
	 * @param hbmdata
	 */
	private byte[] changeHbmForDB2(byte[] hbmdata)
	{
		String data = new String(hbmdata);
	
		// The text is split just after the "{" of the first "{ call". If that marker is absent,
		// indexOf gives -1 and the split point is 0, so the whole text is searched.
		String firstPart = data.substring(0,data.indexOf("{ call")+1);
	
		String tmpDataStr = data.substring(data.indexOf("{ call")+1);
		int charInd;
		// If "?," occurs past the first character, every "?," is removed, e.g. " call P(?,?,?) }"
		// becomes " call P(?) }". Only when it does not occur is every "?" removed, e.g. " call
		// P(?) }" becomes " call P() }".
		charInd = tmpDataStr.lastIndexOf("?,");
		if(charInd>0)
			tmpDataStr = tmpDataStr.replace("?,","");
		else
		{
			charInd = tmpDataStr.lastIndexOf('?');
			if(charInd>0)
			tmpDataStr = tmpDataStr.replace("?","");
		}
		
		data = firstPart+tmpDataStr;
		return data.getBytes();
	}

	/**
	 * To retrieve resources from the resource table in the repository.
	 * 
	 * @param artefactName -
	 *                    name of the resource to be retrieved
	 * @param artefactType -
	 *                    type of the resource to be retrieved
	 * @return Object
	 */
	private Object retrieveResourceData(String artefactName, int artefactType) {
		Object resourceData = null;
		// An artefact type missing from the configured artefact types throws instead of returning
		// null.
		if (!validateResourceType(artefactType)) {				   
			throw new BankFusionException(
				11500041,
					"Retrieval failed: Artefact type is invalid");
		}
		try {
			final IBOResource resource = (IBOResource) getRepositoryService()
					.getResource(artefactName, Integer.valueOf(artefactType), false);
			LOG.info(new StringBuilder("HBM resources: ").append(
					resource.getF_ARTEFACTID()).toString());

            // Returns the runtime data column, not the F_RESOURCEDATA that loadBOMetaModel parses
            // for descriptors.
            resourceData = resource.getF_RESOURCEDATARUNTIME();

		} catch (BankFusionException bfe) {
			LOG.error("Error while retrieving artefact from resource table");
			resourceData = null;
		}
		return resourceData;
	}
    
	private boolean validateResourceType(int type) {
		boolean value = false;
		Vector<ArtefactTypeConfig> artefactsType = null;
		if (artefactsType == null) {
			artefactsType = ArtefactTypesConfigLoader.getInstance()
					.getArtefactTypes();
		}
		// Linear scan of the configured types; it stops at the first match.
		Iterator<ArtefactTypeConfig> itr = artefactsType.iterator();
        while (itr.hasNext()) {
        	ArtefactTypeConfig artefactTypeConfig = itr.next();
            if (artefactTypeConfig.getArtefactType() == type) {
                value = true;
                break;
            }
        }
        return value;
    }
    
	/**
     * This function will change the schema name for persistent mapping and returns true, if it success
     * 
     * @param resBO
     *            the IBOResource from which we extract the entity name (its artefact id) and the schema name
     * @param zonePrefix
     *            the zone prefix added to the schema, if any
     * 
     * @return if it success, return true, otherwise, return false
     */
    private boolean changeBOSchema(IBOResource resBO, String zonePrefix) {
        String entityName = resBO.getF_ARTEFACTID();

        if (cfg == null) {
            LOG.error("HibernatePersistenceLoader class: changeBOSchema method: Configuration is null.");
            return false;
        }
        // The mapping is found by artefact id, so it must already be in cfg; when cfg or the
        // mapping is missing, false is returned and nothing changes.
        PersistentClass pcls = cfg.getClassMapping(entityName);
        if (pcls == null) {
            LOG
                    .error("HibernatePersistenceLoader class: changeBOSchema method: entityName is wrong, so can not be able to change the schema.");
            return false;
        }
        
        pcls.setEntityName(entityName);
        pcls.setOptimisticLockMode(0);
        Table table = pcls.getRootTable();

        // The root table's current schema, taken from the HBM, serves as the application id for
        // the lookups that follow.
        String appId = table.getSchema();
		changeBOSchema(table, resBO.getF_SCHEMANAME(), appId, zonePrefix);

        return true;
    }

    /**
     * Precedence: the resource's schema name, then a system property named by the application id,
     * then the application's configured DB schema. If none applies, the table keeps its schema and
     * an error is logged. A zone prefix is then prepended directly, e.g. "Z1_" and "CORE" give
     * "Z1_CORE".
     */
    private void changeBOSchema(Table table, String schema, String appId, String zonePrefix) {
        // An explicitly configured system property for the application overrides the HBM file setting
        String overriddenSchema = BankFusionSystem.getProperty(appId);
        if (schema != null && !schema.trim().equals("")) {
            table.setSchema(schema);
        } else if (overriddenSchema != null && !overriddenSchema.equals("")) {
            table.setSchema(overriddenSchema);
        } else {
            Application app = SchemaConfigFactory.getAppDBSchemaDetails(appId);

            if (app != null) {

                if (app.getDbSchema() != null && !app.getDbSchema().isEmpty()) {

                	table.setSchema(app.getDbSchema());
                } else {
                	
                    LOG.error("Schema entry is missing under '" + appId + "' application");                                
                }
            } else {
                
                LOG.error(appId
                        + ": application entry is missing in Application.xml file - Cannot load the BO(s) from unknown application");
            }

        }
        
        if (zonePrefix != null && !zonePrefix.equals("")) {
            table.setSchema(zonePrefix + table.getSchema());
    }
    }
    
    /**
     * Following method will get the subtitued artefact id for given artefactid.
     * 
     * @param artefactID
     */
	private String getSubstitutedArtefact(String artefactID) {

        // Looked up with no zone prefix; a multiple-substitution error leaves null, which the
        // caller treats as no substitution.
        String substitutedArtefactId = null;
        try {
            substitutedArtefactId = this.getRepositoryService().getSubstitutedArtefactId(
                    artefactID, 3, null);

        } catch (BankFusionException e) {
            LOG.error("Multiple substitution found for business object :  "
                    + artefactID);
            LOG.error(e.getLocalisedMessage());
        }
        return substitutedArtefactId;

    }

    public void setGlobalSessionfactory(SessionFactory sessionFactory){
    	this.globalSessionFactory = sessionFactory;
    }

	private SessionFactory getGlobalSessionFactory() {
		// Global loaders read through their own factory; zonal loaders need the one set via
		// setGlobalSessionfactory and get null until it is set.
		if (isGlobalSchema(zone)) {
			return this.sessionFactory;
    } else {
			return this.globalSessionFactory;
    }
    }

	public String getZonePrefix(String zone, IBOResource iboResource) {
		// Returns the zone only for artefacts in zonalBOCollection, and null for global ones.
		if (isZonalBO(iboResource.getF_ARTEFACTID())) {
			return zone;
		} else {
			return null;
		}
    }
    
    public Map<String, Map> getCompositeBOMap() {
        return compositeBOMap;
    }
    
	/**
	 * Retrieve the class mapping for the supplied Business Object.
	 * 
	 * @param boName -
	 *            the name of the business object
	 * @return the class mapping for the business object
	 */
	public PersistentClass getClassMapping(String boName) {
		// Reads from the live configuration, which reloadBO changes; cfg is null before init.
		return cfg.getClassMapping(boName);
	}

    private void cleanupSessionFactory(SessionFactory sessionFactory) {
        /*
         * Outside JTA, when this loader owns the thread's persistence factory, a still active transaction
         * is committed and the current session closed before the old session factory is closed.
         */
		if (jtaEnabled) {
            // do nothing
        } else if (this.equals(((HibernatePersistenceObjectsFactory) BankFusionThreadLocal.getPersistanceFactory())
                .getLoader())) {
            Transaction transaction = sessionFactory.getCurrentSession().getTransaction();
            if (transaction.isActive()) {
                sessionFactory.getCurrentSession().getTransaction().commit();
            }
            sessionFactory.getCurrentSession().close();
        }

        // The old factory is closed in every case, including under JTA.
        sessionFactory.close();
    }

    /**
     * A null byte array does nothing. Otherwise the thread's context class loader is set to the
     * Hibernate class loader, the first mapping named boName is removed, the new HBM is added and
     * a new factory is built before the old one is cleaned up, all in one thread transaction.
     */
    public void reloadBO(String boName, byte[] documentByteArray) {
        InputStream stream = null;
        PersistentClass removedClass = null;
        try {
            if (documentByteArray != null) {
                DynamicClassLoader classLoader = ClassLoaderFactory.getHibernateClassLoader();
                Thread.currentThread().setContextClassLoader(classLoader);
                stream = new ByteArrayInputStream(documentByteArray);
                BankFusionThreadLocal.getPersistanceFactory().beginTransaction();
                Iterator itrClasses = cfg.getClassMappings();
				
                while (itrClasses.hasNext()) {
                    PersistentClass persistentClass = (PersistentClass) itrClasses.next();
                    // Only the first match is removed; if no mapping matches, the new HBM is
                    // simply added.
                    if (persistentClass == null ||  !persistentClass.getEntityName().equals(boName)) {
                        continue;
                    } else {
                        // found class - we remove mapping for this class
                        itrClasses.remove();
                        removedClass = persistentClass;
                        break;
                    }
						
                }
                SessionFactory oldSessionFactory = sessionFactory;
                cfg.addInputStream(stream);
                    // The new factory is assigned before the old one is closed, so after success
                    // sessionFactory never refers to a closed factory.
                    sessionFactory = cfg.buildSessionFactory();
                cleanupSessionFactory(oldSessionFactory);	
                BankFusionThreadLocal.getPersistanceFactory().commitTransaction();
				}
            }catch (Exception e) {
                // The begun transaction is rolled back, the removed mapping is put back unless the
                // new one already took its place, and the error goes on to the caller.
                LOG.error(new StringBuilder("Exception occurred while reloading BO:- ").append(
                    boName).toString(), e);
                BankFusionThreadLocal.getPersistanceFactory().rollbackTransaction();
                if (removedClass != null && cfg.getClassMapping(boName) == null) {
                    cfg.createMappings().addClass(removedClass);
                }
                throw e;

			} finally {
            try {
                // The stream is closed on both success and failure; a close error is only logged.
                if (stream != null)
                    stream.close();
			} catch (IOException e) {
                LOG.error("Couldn't close input stream containing HBM information for reloading BO");
            }
        }
    }
    
}
