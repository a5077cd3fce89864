/*
 * Builds the server's service registry from service.xml and any extra configuration directories,
 * then starts the services and answers lookups by name. The constructor runs
 * refreshHostConfiguration, which loads the registry into a static field, labels where each entry
 * came from, merges in the extra entries and configures it. start then runs the security hook, the
 * base start and execute. Lookups, status listings, cluster cleanup and JMX access all read that
 * one registry, and getServiceRegistry also drops the reconfiguration service when it is switched
 * off. When the registry enables replication, replicate, refresh and remove keep serialized
 * objects in the ObjectReplication table, keyed by the locator's string form, each call using its
 * own private persistence session.
 */
package com.oblatro.bankfusion.common.runtime.service;

import com.oblatro.bankfusion.command.impl.CommandRegistryLoader;
import com.oblatro.bankfusion.common.eventcode.SharedServerEventCodes;
import com.oblatro.bankfusion.common.service.AdaptorProfile;
import com.oblatro.bankfusion.common.service.ConnectorProfile;
import com.oblatro.bankfusion.common.service.ServiceProfile;
import com.oblatro.bankfusion.common.service.ServiceRegistry;
import com.oblatro.bankfusion.common.util.BankFusionMBeanSupport;
import com.oblatro.bankfusion.subsystem.device.runtime.eventcode.DeviceEventCodes;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IWebServicesFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.util.BankFusionServiceHelper;
import com.oblatro.bankfusion.subsystem.security.runtime.util.SecurityAspect;
import com.fennomex.bankfusion.bo.refimpl.IBOObjectReplication;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.eventcodes.ServerCommonEventCodes;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.services.AbstractServiceManager;
import com.fennomex.bankfusion.services.Service;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.CommonEventCodes;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Vector;

import javax.management.MBeanServer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This Class is responsible for populating and maintaing the registry of all
 * the services that makes up the BankFusion® system.1. Load the service
 * configuration from the XML file. 2. Get the list of all the registrable
 * services and their profiles and populate the registry. 3. Service lookup
 * operations must happen thru registry. 4. Service registration must happen
 * thru registry 5. Manages all the high level operations of the ServiceSystem
 * 
 */
public class ServiceManager extends AbstractServiceManager implements IServiceManager {

    private static final transient Log LOG = LogFactory.getLog(ServiceManager.class.getName());
    /**
     * Service name constants for passing to getService; RECONFIGURATION_SERVICE holds the same
     * name that checkStatusOfReconfigurationService matches.
     */
    public final static String SCHEDULER_SERVICE = "SchedulerService";
    public final static String SYSTEM_INFORMATION_SERVICE = "SystemInformationService";
    public final static String POSTING_ENGINE_SERVICE = "PostingEngineService";
    public final static String USER_SERVICE = "UserService";
    public final static String MICRO_FLOW_SERVICE = "MicroFlowService";
    public final static String AUTO_NUMBER_SERVICE = "AutoNumberService";
    public final static String MESSAGING_SERVICE = "MessagingService";
    public final static String CACHE_SERVICE = "CacheService";
    public final static String PERSISTENCE_SERVICE = "PersistenceService";
    public final static String SECURITY_SERVICE = "SecurityService";
    public final static String TASK_SERVICE = "TaskService";
    public final static String AUDIT_SERVICE = "AuditService";
    public final static String CONFIGURATION_SERVICE = "ConfigurationService";
    public final static String TCP_SERVICE = "TCPService";
    public final static String BATCH_SERVICE = "BatchService";
    public final static String CLUSTER_SERVICE = "ClusterService";
    public final static String REPOSITORY_SERVICE = "RepositoryService";
    public final static String METRICS_SERVICE = "MetricService";
    public final static String RESOURCE_BUNDLE_SERVICE = "ResourceBundleService";
    public final static String ENCRYPTION_SERVICE = "EncryptionService";
    public final static String WEBSERVICE_SERVICE = "WebServiceService";
    public final static String RECONFIGURATION_SERVICE = "ReConfigurationService";
    public final static String THREAD_SERVICE = "ThreadService";
    public final static String JOB_SERVICE = "JobService";
    public final static String LOGGER_SERVICE = "LoggerService";
    public final static String VERSION_SERVICE = "VersionService";
    public final static String JMS_SERVICE = "JMSService";
    /**
     * Static lock and counter behind getNextObjectReference, shared by every instance of this
     * class.
     */
    private static String objLocatorLock = "OBJ_LOCK";
    private static int objectLocatorCount = 0;
    /**
     * Static, so each refreshHostConfiguration call replaces the registry seen by all instances.
     */
    private static ServerRegistry serviceRegistry;
    /**
     * Copied from the loaded registry at the end of refreshHostConfiguration and changeable
     * through setReplicate. When it is false, replicate and remove do nothing and refresh returns
     * null.
     */
    private boolean isReplicateRqd = false;
    /**
     * Set after super.start returns and before super.execute runs.
     */
    private boolean systemStarted = false;
    public final static String WSREGISTERY_SERVICE = "WSRegistryService";
    public final static String ORGANIZATION_GROUP_SERVICE = "OrganizationGroupService";
    /**
     * Relative path that is appended to a configuration directory to find the service file there.
     */
    private static final String SERVICE_XML = "conf/servercommon/services/service.xml";



    /**
     * Order matters: the security hook runs first, then the base start. systemStarted becomes true
     * before execute, so code reached from execute already sees isSystemStarted as true.
     */
    public void start() {

        final long start = System.currentTimeMillis();

        startServiceManager();
        super.start();
        systemStarted = true;
        super.execute();

        // Elapsed time uses integer division, so 2999 ms is logged as 2 seconds.
        LOG.info("ServiceManager started in "
                + (System.currentTimeMillis() - start) / 1000 + " seconds");
    }
    /**
	 * The default constructor loads the services from the relevant xml files
	 * through the refreshHostConfiguration method.
	 *
	 */
	public ServiceManager() {
		LOG.info("Instantiating ServiceManager");

        // The registry is fully loaded and configured here, in the constructor, before start is
        // ever called.
        refreshHostConfiguration();
        // to load custom type factories
		AttributeTypeFactory.setTypeFactoryLoader(new ServerTypeLoader());

		LOG.info("ServiceManager instantiated");
	}

    /**
     * Registers a message lookup handler for each event code set before anything is loaded. It
     * then loads the default service.xml into the static registry, labels each entry with its
     * source and overlays entries from BankFusionSystem.configLocationList. After that it
     * configures the profiles, builds the MBean support, reads the replication flag and loads the
     * command registry.
     */
    protected void refreshHostConfiguration() {
        ServerRegistry serviceRegistryMerged = null;
        LOG.info("Initializing ServerCommonMessages...");
        BankFusionMessages.getInstance().registerEventMessageLookupHandler(
                ServerCommonEventCodes.getInstance());

        LOG.info("Initializing CommonMessages...");
        BankFusionMessages.getInstance().registerEventMessageLookupHandler(
                CommonEventCodes.getInstance());

        LOG.info("Initializing DeviceMessages...");
        BankFusionMessages.getInstance().registerEventMessageLookupHandler(
                DeviceEventCodes.getInstance());

        LOG.info("Initializing SharedServerMessages...");
        BankFusionMessages.getInstance().registerEventMessageLookupHandler(
                SharedServerEventCodes.getInstance());

        // registering the Messages for WebServices SubSystem
        LOG.info("Initializing Messages for WebServices SubSystem ...");
        // The subsystem factory result is cast to IWebServicesFactory, so any other type returned
        // there throws ClassCastException before the registry is loaded.
        IWebServicesFactory webservice = (IWebServicesFactory) SubsystemFactory
                .getInstance().getSubsystemFactory(116);

        BankFusionMessages.getInstance().registerEventMessageLookupHandler(webservice.getEventCodes());

        StringBuffer serviceFile = new StringBuffer("conf/servercommon/services/service.xml");
        // Loaded through Castor support with the mapping file; the result is the base registry
        // that the extra locations later overlay.
        serviceRegistry = (ServerRegistry) BankFusionCastorSupport
                .loadProfile("conf/servercommon/services/serviceMapping.xml",
                        serviceFile.toString());
        
        // The existence check only chooses the label stored on each profile, because the registry
        // itself is already loaded. A file under the config directory is labelled with its full
        // path; otherwise the label is " loaded from jar " followed by the relative path.
        File file = new File(BankFusionSystem.configLocation + SERVICE_XML );
        if(file.exists()){
        	setConfLocationToService(BankFusionSystem.configLocation + SERVICE_XML, serviceRegistry);
        }
        else{
        	setConfLocationToService(" loaded from jar "+SERVICE_XML, serviceRegistry);
        }
        // Extra locations are used only when the list is non-null and non-empty; otherwise the
        // base registry stands alone.
        if (BankFusionSystem.configLocationList != null && BankFusionSystem.configLocationList.length != 0) {
            serviceRegistryMerged = getMergedServiceRegistry(serviceFile.toString(),
                    "conf/servercommon/services/serviceMapping.xml", BankFusionSystem.configLocationList);
        }
        if (null != serviceRegistryMerged) {
            // retainFirst is true here, so entries from the extra locations overwrite equal
            // entries of the base registry at the same index, and new entries are appended.
            mergeServiceRegstry(serviceRegistry, serviceRegistryMerged, true);
        }
        printBfServices(serviceRegistry);
        // Runs after the merge so that merged profiles are configured too.
        this.serviceRegistry.configureServiceProfile();
        // The MBean support goes into a static field of the common AbstractServiceManager;
        // getMBeanServer reads it back from there.
        com.oblatro.bankfusion.common.service.AbstractServiceManager.bfMBeanSupport = new BankFusionMBeanSupport(this.serviceRegistry
                .getMBeanServiceProvider().getMBeanServer());
        isReplicateRqd = this.serviceRegistry.getReplicate();
        loadStandardPluginComponents();
    }


    /**
     * Loads the service file from each location in order and folds each result into the first
     * non-null registry, with retainFirst false. For equal entries the earliest location therefore
     * wins. Each loaded registry is labelled with its location before it is merged. Returns null
     * if every location loads null.
     */
    private ServerRegistry getMergedServiceRegistry(final String serviceFile, final String mappingFile,
                                                    final String[] locations) {
        ServerRegistry serviceRgstryTmp = null;
        ServerRegistry serviceRegistryMerged = null;

        int count = 0;
        // collect all the services from each config location.
        for (count = 0; count < locations.length; count++) {
            serviceRgstryTmp = (ServerRegistry) BankFusionCastorSupport
                    .loadProfile(mappingFile, serviceFile, locations[count]);
            setConfLocationToService(locations[count] + SERVICE_XML, serviceRgstryTmp);
            // On the first non-null load both references point to the same object, so the merge
            // below only rebuilds its vectors with duplicates dropped.
            if (null != serviceRgstryTmp && null == serviceRegistryMerged) {
                serviceRegistryMerged = serviceRgstryTmp;
            }
            if (null != serviceRegistryMerged && null != serviceRgstryTmp) {
                mergeServiceRegstry(serviceRegistryMerged, serviceRgstryTmp, false);
            }
        }
        return serviceRegistryMerged;
    }

    /**
     * Merges the services, JMX adaptors and JMX connectors the same way and writes each result
     * back into the first registry.
     */
    private void mergeServiceRegstry(final ServerRegistry serviceRegistryMerged,
            final ServerRegistry serviceRgstryTmp, boolean retainFirst) {
        serviceRegistryMerged.setService(addAllElements(serviceRegistryMerged
                .getService(), serviceRgstryTmp.getService(), retainFirst));
        serviceRegistryMerged.setJMXAdaptor(addAllElements(serviceRegistryMerged
                .getJMXAdaptor(), serviceRgstryTmp.getJMXAdaptor(), retainFirst));
        serviceRegistryMerged.setJMXConnector(addAllElements(serviceRegistryMerged
                .getJMXConnector(), serviceRgstryTmp.getJMXConnector(), retainFirst));

    }

    /**
     * Stamps every service, adaptor and connector profile with the given label for printBfServices
     * to report. A null registry or a null list is skipped.
     */
    private void setConfLocationToService(final String configLocation, final ServerRegistry serviceRegisterArg) {
        Iterator<Object> itrService = null;
        if (null != serviceRegisterArg) {
            if (null != serviceRegisterArg.getService()) {
                for (itrService = serviceRegisterArg.getService().iterator(); itrService
                        .hasNext();) {

                    ((ServiceProfile) itrService.next()).setConfLocation(configLocation);
                }
            }
            if (null != serviceRegisterArg.getJMXAdaptor()) {
                for (itrService = serviceRegisterArg.getJMXAdaptor().iterator(); itrService
                        .hasNext();) {

                    ((AdaptorProfile) itrService.next()).setConfLocation(configLocation);
                }
            }
            if (null != serviceRegisterArg.getJMXConnector()) {
                for (itrService = serviceRegisterArg.getJMXConnector().iterator(); itrService
                        .hasNext();) {
                    ((ConnectorProfile) itrService.next()).setConfLocation(configLocation);
                }
            }
        }
    }

    /**
     * To add all elements in Vector1 with Vector2 (maintaining uniquness)
     * @param vectorObject1
     * @param vectorObject2
     * @param retainFirst
     * @return the merged vector
     */
    @SuppressWarnings("unchecked")
    private Vector addAllElements(final Vector vectorObject1, final Vector<Object> vectorObject2,
                                  final boolean retainFirst) {
        // Null lists are handled first: if both are null the result is null; if one is null the
        // other is returned as the same reference.
        if (null == vectorObject1 && null == vectorObject2) {
            return null;
        } else if (null == vectorObject1 && null != vectorObject2) {
            return vectorObject2;
        } else if (null != vectorObject1 && null == vectorObject2) {
            return vectorObject1;
        }
        /**
         * if retain first is set then the elements from vector2 will replace
         * the equal elements in vector1, the others are appended
         */
        if (retainFirst) {
            // With retainFirst true, the first vector is changed in place and returned. For
            // example, [A, B] merged with [B2, C], where B2 equals B, gives [A, B2, C].
            for (final Iterator<Object> iterator = vectorObject2.iterator(); iterator.hasNext();) {
                final Object element = iterator.next();
                if (vectorObject1.contains(element)) {
                    vectorObject1.set(vectorObject1.indexOf(element), element);
                } else {
                    vectorObject1.add(element);
                }
            }
            return vectorObject1;
        }


        // With retainFirst false, a new vector is built that keeps the first vector's order and
        // adds an element of the second only if no equal element is present. So [A, B] and [B2, C]
        // give [A, B, C], keeping the first B. Duplicates within the first vector are dropped as
        // well.
        final LinkedHashSet<Object> tempservice = new LinkedHashSet<Object>(vectorObject1);

        for (final Iterator<Object> iterator = vectorObject2.iterator(); iterator.hasNext();) {
            final Object element = iterator.next();
            tempservice.add(element);
        }

        return new Vector<Object>(tempservice);
    }

    /** Function to print the BankFusion Services Profile
     *
     */
    private void printBfServices(final  ServerRegistry registry) {
        // Logs one line per service, adaptor and connector, using the label set by
        // setConfLocationToService. The registry itself must be non-null.
        Iterator<Object> objSvcIteratior = null;
        if (null != registry.getService()) {
            for (objSvcIteratior = registry.getService().iterator(); objSvcIteratior
                    .hasNext();) {

                final ServiceProfile element = (ServiceProfile) objSvcIteratior
                        .next();
                LOG.info("Service :" + element.getServiceName()
                        + "  loaded from location :"
                        + element.getConfLocation());
            }
        }
        if (null != registry.getJMXAdaptor()) {
            for (objSvcIteratior = registry.getJMXAdaptor().iterator(); objSvcIteratior
                    .hasNext();) {

                final AdaptorProfile adptr = (AdaptorProfile) objSvcIteratior
                        .next();
                LOG.info("Adaptor Class :" + adptr.getAdaptorClassName()
                        + "  loaded from location :" + adptr.getConfLocation());
            }
        }
        if (null != registry.getJMXConnector()) {
            for (objSvcIteratior = registry.getJMXConnector().iterator(); objSvcIteratior
                    .hasNext();) {

                final ConnectorProfile adptr = (ConnectorProfile) objSvcIteratior
                        .next();
                LOG.info("Connector Class :" + adptr.getConnectorClassName()
                        + "  loaded from location :" + adptr.getConfLocation());
            }
        }

    }

    /**
     * Replicate the object to the database table, using a private
     * persistence factory whose transaction is committed here.
     *
     * @param objLocator
     * @param obj
     */
    public void replicate(final ObjectLocator objLocator, final Object obj) {
        // Does nothing at all when replication is off.
        if (!isReplicateRqd) {
            return;
        }
        IPersistenceObjectsFactory persistentFactory = null;
        IBOObjectReplication replicItem = null;
        // java.util.Map to hold the transient values
        final java.util.Map<String, Object> valueMap = new HashMap<String, Object>();
        try {
            // The object is serialized before any session is opened, so a serialization failure
            // leaves no session to close.
            valueMap.put("f_REPLICATIONDATA",
                    BankFusionIOSupport.convertToBytes(obj));
            persistentFactory = BankFusionServiceHelper.getPrivatePersistenceFactory();
            // The row key is the locator's string form. A missing row is created; an existing row
            // has its data overwritten from the same map.
            replicItem = (IBOObjectReplication) persistentFactory
                    .findByPrimaryKey("ObjectReplication", objLocator
                            .getStringRepresentation(), true);
            if (null == replicItem) {
                replicItem = (IBOObjectReplication) persistentFactory
                        .getStatelessNewInstance("ObjectReplication");
                replicItem.setBoID(objLocator.getStringRepresentation());
                // apply the map containing the attribute to be set
                replicItem.updateFromMap(valueMap);
                persistentFactory.create("ObjectReplication", replicItem);
            } else {
                // apply the map containing the attribute to be set
                replicItem.updateFromMap(valueMap);
            }
            // One commit covers both branches. The finally block closes the private session
            // whether or not the commit is reached, and exceptions still propagate to the caller.
            persistentFactory.commitTransaction();
        } finally {
            if (persistentFactory != null) {
                persistentFactory.closePrivateSession();
            }
        }
    }

    /**
     * Returns null when replication is off or when no row exists for the locator. Otherwise the
     * stored bytes are deserialized after the session has been closed.
     */
    public Object refresh(final String name, final ObjectLocator objLocator) {
        if (!isReplicateRqd) {
            LOG.fatal("Should not reach here!");
            return null;
        }
        IPersistenceObjectsFactory persistentFactory = null;
        IBOObjectReplication replicItem = null;
        try {
            persistentFactory = BankFusionServiceHelper.getPrivatePersistenceFactory();
            replicItem = (IBOObjectReplication) persistentFactory
                    .findByPrimaryKey("ObjectReplication", objLocator
                            .getStringRepresentation(), true);
            if (null == replicItem) {
                return null;
            }
            // The commit happens only when a row was found; the early null return above still
            // passes through the finally block.
            persistentFactory.commitTransaction();
        } finally {
            if (persistentFactory != null) {
                persistentFactory.closePrivateSession();
            }
        }
        return BankFusionIOSupport.convertFromBytes(replicItem
                .getF_REPLICATIONDATA());
    }

    /**
     * Returns the ObjectLocatorRefernce.
     *
     */
    public int getNextObjectReference() {
        // The first call returns 1, and the shared static lock gives concurrent callers distinct
        // values. Past Integer.MAX_VALUE the counter wraps to negative numbers.
        synchronized (objLocatorLock) {
            return ++objectLocatorCount;
        }
    }

    /**
     * Returns the running service manager.
     *
     * @deprecated Use getService(serviceName)
     */
    @Deprecated
    public synchronized static ServiceManager getInstance() {
        // Goes through the factory, so the first call creates and starts the manager. The cast
        // throws if the factory holds an IServiceManager of another type.
        return (ServiceManager) com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory
                .getInstance().getServiceManager();
    }

    private void startServiceManager() {
        // The security startup hook runs only when this object is the servercommon ServiceManager
        // type, which is the type the factory creates.
        if (this instanceof com.fennomex.bankfusion.servercommon.services.ServiceManager) {
            SecurityAspect.aspectOf().beforeSystemStartup();
        }
        LOG.info("ServiceManager started");
    }

    /**
     * Resolves the manager through the factory, which creates and starts one if none exists, then
     * asks it for the named service.
     */
    public static Service getService(String serviceName) {
        IServiceManager serviceManager = com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory
                .getInstance().getServiceManager();
        return serviceManager.getServiceForName(serviceName);
    }


    public Service getServiceForName(String name) {
        ServiceProfile tmpProfile = getServiceProfile(name);
        return tmpProfile.getServiceReference();
    }

    /**
     * Looks the profile up by name in the registry's map. If the profile is missing or has no
     * service reference, a technical error event is raised with the name as its argument. If that
     * call returns, the profile, possibly null, is still returned.
     */
    private ServiceProfile getServiceProfile(String name) {
        ServiceProfile tmpProfile = (ServiceProfile) serviceRegistry.getServicesAsHashMap()
                .get(name);
        if (null == tmpProfile || null == tmpProfile.getServiceReference()) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11500027, new Object[] { name }, LOG);
        }
        return tmpProfile;

    }

    public int getHostID() {
        return serviceRegistry.getHostID();
    }

    /**
     * Reads the registry's service list directly, without the reconfiguration filter that
     * getServiceRegistry applies.
     */
    public Vector getAllServices() {
        return serviceRegistry.getService();
    }

    /**
     * Method to load the standard components for the plugin architecture.
     * 
     */
    private void loadStandardPluginComponents() {
        // load the factory
        CommandRegistryLoader commandRegFactoryLoader = CommandRegistryLoader.getInstance();
        // create a registry
        commandRegFactoryLoader.getCommandRegistry();
    }

    /**
     * Reads the static MBean support that refreshHostConfiguration created.
     */
    public MBeanServer getMBeanServer() {
        return com.oblatro.bankfusion.common.service.AbstractServiceManager.bfMBeanSupport.getMBeanServer();
    }

    /**
     * Builds one "name  -  status,  " line per service, each ending in a newline. Every profile
     * must have a service reference. The reconfiguration filter is not applied here.
     */
    public String getServices() {
        StringBuffer response = new StringBuffer(200);
        ServiceProfile temp = null;
        final Iterator iterator = getAllServices().iterator();
        while (iterator.hasNext()) {
            temp = (ServiceProfile) iterator.next();
            response.append(temp.getServiceName()).append("  -  ").append(
                    temp.getServiceReference().getStatus()).append(",  \n");
        }
        return response.toString();
    }

    /**
     * Each call runs the reconfiguration filter first, which may remove an entry from the
     * registry's service list permanently.
     */
    protected ServiceRegistry getServiceRegistry() {
        removeReconfigurationServiceOnCEStatus();
		return serviceRegistry;
    }

    /**
     * If reconfiguration is off then Reconfiguration Service will be removed from list
     */
    private void removeReconfigurationServiceOnCEStatus(){
    	// Removes at most one profile, and only when checkStatusOfReconfigurationService matches
    	// it. The loop stops right after the removal, so the iterator is never advanced after the
    	// vector has changed.
    	final Vector vector =  serviceRegistry.getService();
        final Iterator iterator = vector.iterator();
        while (iterator.hasNext()) {
            ServiceProfile serviceProfile =  (ServiceProfile) iterator.next();
            boolean rslt = checkStatusOfReconfigurationService(serviceProfile);
            if(rslt){
            	vector.remove(serviceProfile);
            	break;
            }
        }
        serviceRegistry.setService(vector);
    }

    private boolean checkStatusOfReconfigurationService(ServiceProfile serviceProfile) {
        boolean status = false;
        // Matches when reconfigStatus is null or "off" (any case) and the service name equals
        // "ReConfigurationService", also ignoring case.
        if ((BankFusionSystem.reconfigStatus == null || BankFusionSystem.reconfigStatus.equalsIgnoreCase("off")) && serviceProfile.getServiceName().equalsIgnoreCase("ReConfigurationService")) {
        	status = true;
        }
		return status;
    }

    /**
     * When replication is on, deletes the row keyed by the locator's string form in a private
     * session and commits. The session is closed in the finally block.
     */
    public void remove(final String name, final ObjectLocator objLocator) {
        if (!isReplicateRqd) {
            return;
        }
        final IPersistenceObjectsFactory persistentFactory =
            BankFusionServiceHelper.getPrivatePersistenceFactory();
        try {
            persistentFactory.remove("ObjectReplication", objLocator
                    .getStringRepresentation(), false);
            persistentFactory.commitTransaction();
        } finally {
            if (persistentFactory != null) {
            persistentFactory.closePrivateSession();
            }
        }
    }

    /**
     * Returns the JMX connectors of the service registry as an array.
     */
    public Object[] getJMXConnectors() {
        // Goes through getServiceRegistry, so the reconfiguration filter also runs as a side
        // effect.
        return getServiceRegistry().getJMXConnector().toArray();
    }

    public boolean isSystemStarted() {
        return systemStarted;
    }

    protected boolean isServer() {
        return true;
    }

    public boolean isReplicate() {
        return isReplicateRqd;
    }
    public void setReplicate(boolean isReplicate) {
        this.isReplicateRqd = isReplicate;
    }

	/**
	 * Uses the thread's persistence factory. With failover, every service's cleanUp runs inside
	 * one transaction, which is then committed. With retainCache, every service's recover runs
	 * afterwards, outside any transaction begun here. Nothing happens for a null or empty list.
	 * Any exception is logged and rollbackTransaction is called, even when it comes from the
	 * recover pass after the commit.
	 */
	public void doCleanUp4ClusterEnv(boolean failover, boolean retainCache) {
		final Vector s = getServiceRegistry().getService();
        if ((s != null) && !s.isEmpty()) {
			final IPersistenceObjectsFactory fact = BankFusionThreadLocal.getPersistanceFactory();
			try {
				if (failover) {
					fact.beginTransaction();
					cleanUp(s, true);
					fact.commitTransaction();
				}
				if (retainCache) {
					cleanUp(s, false);
				}
			} catch (final Exception ex) {
				if (LOG.isErrorEnabled()) {
					LOG.error(ex.getMessage(), ex);
				}
				fact.rollbackTransaction();
			}
        }
    }

	/**
	 * Visits the profiles in order, casting each service reference to AbstractService; when
	 * doCleanUp is true it calls cleanUp, otherwise recover.
	 */
	private void cleanUp(Vector s, boolean doCleanUp) {
        final Iterator sItr = s.iterator();
        final int sSize = s.size();
        ServiceProfile sProfile = null;
        AbstractService abstractService = null;
        for (int i = 0; i < sSize; i++) {
			sProfile = (ServiceProfile) sItr.next();
			abstractService = (AbstractService) sProfile.getServiceReference();
			if (doCleanUp) {
				abstractService.cleanUp();
			} else {
				abstractService.recover();
			}
        }
	}
}
