/*
 * Publishes web services to a UDDI registry and looks up their endpoint and WSDL location through
 * the JAXR API, using Apache Scout and jUDDI. initRegistry builds a shared JAXR connection factory
 * and makes sure a default business entity exists. Each public operation then calls login, which
 * fills the query and life-cycle manager fields, and uses them to search, save or delete registry
 * objects. Lookups and publishes share a non-replicated cache keyed by service name plus "_20", so
 * a publish or unpublish evicts or replaces the entries that the finders read. Registry errors are
 * logged or raised as events, not thrown.
 */
package com.oblatro.bankfusion.subsystem.webservice.registry.impl;

import com.oblatro.bankfusion.common.util.BankFusionSystem;
import com.oblatro.bankfusion.subsystem.webservice.registry.IWebServiceRegistry;
import com.oblatro.bankfusion.subsystem.webservice.registry.util.BFJAXRValueObject;
import com.oblatro.bankfusion.subsystem.webservice.runtime.exception.WebServiceExceptionHandler;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.net.PasswordAuthentication;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.xml.registry.BulkResponse;
import javax.xml.registry.BusinessLifeCycleManager;
import javax.xml.registry.BusinessQueryManager;
import javax.xml.registry.Connection;
import javax.xml.registry.ConnectionFactory;
import javax.xml.registry.JAXRException;
import javax.xml.registry.JAXRResponse;
import javax.xml.registry.RegistryService;
import javax.xml.registry.infomodel.Classification;
import javax.xml.registry.infomodel.ClassificationScheme;
import javax.xml.registry.infomodel.Concept;
import javax.xml.registry.infomodel.ExternalLink;
import javax.xml.registry.infomodel.InternationalString;
import javax.xml.registry.infomodel.Key;
import javax.xml.registry.infomodel.Organization;
import javax.xml.registry.infomodel.Service;
import javax.xml.registry.infomodel.ServiceBinding;
import javax.xml.registry.infomodel.SpecificationLink;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ws.scout.registry.ConnectionFactoryImpl;
import org.apache.ws.scout.registry.infomodel.KeyImpl;

/**
* Registry Class to Publish and Lookup Services from JUDDI.
*/
public class JAXRegistryAdapter implements IWebServiceRegistry {

    /**
     * Prefix of the message passed when a registry failure is raised as an event; the service name
     * and the exception text are appended to it.
     */
    private static final String ERROR_WHILE_FINDING_THE_SERVICE = "Error while finding the Service :"; //$NON-NLS-1$

    private static final transient Log LOG = LogFactory.getLog(JAXRegistryAdapter.class.getName());

    /**
     * Constant compared against "3.0" in initUDDIConnection and findDefaultBusinessEntity, and
     * sent to Scout as the UDDI version, so with this value both 3.0 branches are always taken.
     */
    private static final String UDDI_VERSION = "3.0"; //$NON-NLS-1$

    private static final String UDDI_NAMESPACE = "urn:uddi-org:api_v3"; //$NON-NLS-1$

    /**
     * Each registry setting is read once, when the class loads, from conf/bankfusion.properties,
     * and falls back to the third argument when the key is absent; changing the file needs a
     * reload of the class to take effect.
     */
    private static final String DEFAULT_BUSINESS_ENTITY_NAME = BankFusionPropertySupport.getProperty(
            "conf/bankfusion.properties", "uddi.BFBusiness.entity.name", "ExampleCorp");
        
    private static final String DEFAULT_BUSINESS_ENTITY_DESC = BankFusionPropertySupport.getProperty(
            "conf/bankfusion.properties", "uddi.BFBusiness.entity.desc", "ExampleCorp UDDI");
        
    /**
     * Key given to the default organization when it is created, and used as the organization key
     * for service searches when the caller supplies no business entity ID.
     */
    private static final String DEFAULT_BUSINESS_ENTITY_ID = BankFusionPropertySupport.getProperty(
            "conf/bankfusion.properties", "uddi.BFBusiness.entity.id", "uddi:uddi.org:examplecorp");
        
    /**
     * Passed to Scout as scout.proxy.transportClass and chooses how Scout reaches the registry.
     */
    private static final String TRANSPORT_CLASS = BankFusionPropertySupport.getProperty(
            "conf/bankfusion.properties", "uddi.transport", "org.apache.ws.scout.transport.LocalTransport");
        
    /**
     * User ID and password are wrapped into a PasswordAuthentication in login and set as the
     * connection credentials.
     */
    private static final String USER_ID = BankFusionPropertySupport.getProperty(
            "conf/bankfusion.properties", "uddi.uid", "uddi");
        
    private static final String PASSWD = BankFusionPropertySupport.getProperty(
            "conf/bankfusion.properties", "uddi.pass", "uddi");
        
    /**
     * Inquiry, publish and security manager URLs are copied into the connection properties under
     * the standard javax.xml.registry keys.
     */
    private static final String INQUERY_URI = BankFusionPropertySupport.getProperty(
            "conf/bankfusion.properties", "javax.xml.registry.queryManagerURL",
            "org.apache.juddi.registry.local.InquiryService#inquire");
        
    private static final String PUBLISH_URI = BankFusionPropertySupport.getProperty(
            "conf/bankfusion.properties", "javax.xml.registry.lifeCycleManagerURL",
            "org.apache.juddi.registry.local.PublishService#publish");
        
    private static final String SECURITY_URI = BankFusionPropertySupport.getProperty(
            "conf/bankfusion.properties", "javax.xml.registry.securityManagerURL",
            "org.apache.juddi.registry.local.SecurityService#secure");
        

    // Search Qualifiers
    private static final String APPROX_MATCH = "approximateMatch";

    /**
     * Sent as javax.xml.registry.uddi.maxRows, so a registry query returns at most 100 rows.
     */
    private static final int MAXROWS = 100;

    /**
     * Static, so every adapter instance shares the factory that the latest initRegistry call
     * built; login needs it set, so initRegistry must run before any other public method.
     */
    private static ConnectionFactory factory;

    /**
     * Filled by each login call and used by the finders to run searches; it stays null if login
     * has never succeeded.
     */
    private BusinessQueryManager uddiQueryManager = null;

    /**
     * Also filled by login; used to create, save and delete concepts, services, bindings and
     * organizations.
     */
    private BusinessLifeCycleManager lifeCycleManager = null;

    /**
     * Set only by findDefaultBusinessEntity, to the first organization that matches the default
     * name; publishService uses it as the providing organization of each new service.
     */
    private Organization orgDefault = null;

    /**
     * Overwritten by every search method with the caller's business entity ID, or the default ID
     * when none is given, just before the service search runs.
     */
    private Key orgKey = null;

    /**
     * Fetched lazily by getCacheServiceInstance and kept for the rest of the instance's life.
     */
    private ICacheService cache = null;

    public JAXRegistryAdapter() {
        super();
    }

    /**
     * Control to Start the Apache juddi connection.
     * 
     * @throws JAXRException
     */
    @Override
    public void initRegistry() throws JAXRException {

        // The factory must exist before createDefaultOrganization calls login, so these two calls
        // must stay in this order; a JAXRException from either is logged and rethrown to the
        // caller.
        try {
            initUDDIConnection();
            createDefaultOrganization();
        } catch (JAXRException jrexp) {
            LOG.error("JAXRExceptions occurred during  JUDDI initialisation");
            throw jrexp;
        }
    }

    /**
     *  It gets the juddi connection and initialise it.
     * @throws JAXRException
     */
    private void initUDDIConnection() throws JAXRException {
        // define JAXR connection properties for JUDDI
        Properties props = new Properties();

        // Connection properties go to the factory, not to the system, so they only affect
        // connections made from this factory.
        props.setProperty("javax.xml.registry.queryManagerURL", INQUERY_URI);
        props.setProperty("javax.xml.registry.lifeCycleManagerURL", PUBLISH_URI);
        // Always true while UDDI_VERSION is "3.0", so the security manager URL is always set.
        if (UDDI_VERSION.equals("3.0")) {
            props.setProperty("javax.xml.registry.securityManagerURL", SECURITY_URI);
        }
        props.setProperty("javax.xml.registry.factoryFactoryClass", "org.apache.ws.scout.registry.ConnectionFactoryImpl");
        props.setProperty("scout.proxy.transportClass", TRANSPORT_CLASS);

        // maximum number of rows returned by registry queries
        props.setProperty("javax.xml.registry.uddi.maxRows", String.valueOf(MAXROWS));
        // set up the UDDI_VERSION
        props.setProperty("scout.proxy.uddiVersion", UDDI_VERSION);
        props.setProperty("scout.proxy.uddiNamespace", UDDI_NAMESPACE);

        // Get the connection factory
        System.setProperty("javax.xml.registry.ConnectionFactoryClass", "org.apache.ws.scout.registry.ConnectionFactoryImpl");

        // set the default for the config file
        System.setProperty("juddi.propertiesFile", BankFusionSystem.configLocation + "conf/webservices/uddi/juddiv3.properties");

        // The juddi.propertiesFile system property set above points jUDDI at juddiv3.properties
        // under the configured location; the result is cast to Scout's implementation, which
        // matches the class named in the system property.
        factory = (ConnectionFactoryImpl) ConnectionFactory.newInstance();
        factory.setProperties(props);
    }

    /**
     * Opens a connection, takes the query manager, sets the credentials, then takes the life-cycle
     * manager, and closes the connection in finally; the two managers are kept in fields for the
     * calling method to use.
     */
    private void login() {

        // Create password authentication
        PasswordAuthentication passwdAuth = new PasswordAuthentication(USER_ID, PASSWD.toCharArray());

        // add authentication to credentials set
        Set<PasswordAuthentication> creds = new HashSet<PasswordAuthentication>();
        creds.add(passwdAuth);

        Connection conn = null;
        // Credentials are set before the life-cycle manager is fetched, so publish and delete
        // calls go through the manager obtained after authentication.
        try {
            // Get a public connection (unauthenticated connection)
            conn = factory.createConnection();

            // retrieve the registry service
            RegistryService uddiRegService = conn.getRegistryService();

            // and query/lifecycler manager
            uddiQueryManager = uddiRegService.getBusinessQueryManager();

            // Pass authentication credentials to server - get authentication
            // token
            conn.setCredentials(creds);

            // Get life cycle manager to manage life cycle.
            lifeCycleManager = uddiRegService.getBusinessLifeCycleManager();

        } catch (JAXRException exp) {
            // Failures are logged and not rethrown, so callers carry on with whatever manager
            // values were there before, or null on the first call.
            LOG.error("Error while logging to jUDDI" + exp.getMessage()); //$NON-NLS-1$
        } finally {
            // Closing runs whether or not the setup succeeded; a close failure is only logged.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (JAXRException jAXRException) {
                LOG.error("Error while closing connection " + jAXRException.getMessage()); //$NON-NLS-1$
            }
        }
    }

    /**
     * Logs in, looks up the default organization by name and creates and saves it only when the
     * search finds nothing, so repeated calls do not add duplicates; any JAXRException is logged
     * and swallowed.
     */
    @Override
    public void createDefaultOrganization() {

        try {

            login();
            // When the organization is found, findDefaultBusinessEntity has already stored it in
            // orgDefault; when it is created here, orgDefault is left unchanged.
            if (!findDefaultBusinessEntity()) {
                Collection<Organization> orgs = new ArrayList<Organization>();
                // create an orga
                InternationalString name = lifeCycleManager.createInternationalString(DEFAULT_BUSINESS_ENTITY_NAME);
                InternationalString desc = lifeCycleManager.createInternationalString(DEFAULT_BUSINESS_ENTITY_DESC);
                Organization orgDefaultNew = lifeCycleManager.createOrganization(name);
                orgDefaultNew.setDescription(desc);
                // The organization gets the configured fixed key, not a registry-generated one, so
                // searches by DEFAULT_BUSINESS_ENTITY_ID find it.
                KeyImpl key = new KeyImpl(DEFAULT_BUSINESS_ENTITY_ID);
                orgDefaultNew.setKey(key);
                // Add this org to a collection of orgs to save
                orgs.add(orgDefaultNew);

                // The organization is saved as a one-element collection; a non-success status is
                // logged as an error and does not throw.
                BulkResponse bulkResponse = lifeCycleManager.saveOrganizations(orgs);
                if (bulkResponse.getStatus() == JAXRResponse.STATUS_SUCCESS) {
                    if (LOG.isInfoEnabled()) {
                        LOG.info("Successfully Created Default ExampleCorp Organization");
                    }
                } else {
                    LOG.error("JAXRExceptions occurred during save of Default Org"); //$NON-NLS-1$
                }

            }

        } catch (JAXRException jrexp) {
            LOG.error("JAXRExceptions occurred during  Default Org Creation" + jrexp.getMessage()); //$NON-NLS-1$
        }
    }

    /**
     * Returns the access URI of a matching service binding, serving it from the cache when
     * present, otherwise searching the registry under the chosen organization and caching what it
     * finds.
     */
    @Override
    public String findServiceEndPoint(Object juddiVo) {

        login();
        BFJAXRValueObject jaxrVO = (BFJAXRValueObject) juddiVo;
        String serviceName = jaxrVO.getServiceName();
        String businessEntityID = jaxrVO.getBusinessEntityID();
        BulkResponse bulkResponse = null;
        String endPointURL = null;
        String zone = jaxrVO.getZone();
        // An empty or null zone becomes "BF"; the value is not used further in this method.
        if (zone == null || zone.equalsIgnoreCase("")) {
            zone = "BF";
        }

        // end point is cached per service name and version
        endPointURL = (String) getCacheServiceInstance().getCacheObject(
                "bfNonReplicationCache", serviceName + "_" + 20, //$NON-NLS-1$
                "WebServiceWSDLEndPointKey");
        // Cache key is the service name plus "_20", e.g. "Payments" gives "Payments_20", under the
        // entry WebServiceWSDLEndPointKey; a cached null counts as a miss and leads to a new
        // registry search.
        if (endPointURL != null) {
            return endPointURL;
        }

        try {
            // A non-empty business entity ID from the value object restricts the search to that
            // organization; null or "" falls back to the default ID.
            if (businessEntityID != null && !businessEntityID.equals("")) {//$NON-NLS-1$//
                orgKey = new KeyImpl(businessEntityID);
            } else {
                orgKey = new KeyImpl(DEFAULT_BUSINESS_ENTITY_ID);
            }

            // Define FindQualifiers

            Collection<String> findQualifiers = new ArrayList<String>();
            // approximateMatch lets the % characters in the name pattern act as wildcards.
            findQualifiers.add(APPROX_MATCH);

            // Define NamePatterns
            Collection<String> namePatterns = new ArrayList<String>();
            // Wildcards on both sides, so "Pay" matches any service whose name contains "Pay",
            // such as "PayIn" or "BillPay".
            namePatterns.add("%" + serviceName + "%"); //$NON-NLS-1$//$NON-NLS-2$
            // finding the matching services
            bulkResponse = uddiQueryManager.findServices(orgKey, findQualifiers, namePatterns, null, null);

            // getting the collection
            Collection services = bulkResponse.getCollection();
            // A null collection skips straight to the empty-result check below, so endPointURL
            // stays null.
            if (services != null) {

                LOG.info("\n-- Matched " + services.size() //$NON-NLS-1$
                        + " services --\n"); //$NON-NLS-1$

                Iterator serviceIT = services.iterator();
                Service service = null;
                while (serviceIT.hasNext()) {

                    // getting the services form the collection
                    service = (Service) serviceIT.next();
                    LOG.info("Service ID : " + service.getKey().getId() + " Service Name: " + service.getName().getValue());//$NON-NLS-1$//$NON-NLS-2$
                    Collection serviceBindings = service.getServiceBindings();
                    Iterator serviceBindingIT = serviceBindings.iterator();
                    ServiceBinding serviceBinding = null;

                    // Every binding of every matched service overwrites endPointURL, so the result
                    // is the access URI of the last binding visited; with "PayIn" and "BillPay"
                    // both matching, the one iterated last wins.
                    while (serviceBindingIT.hasNext()) {

                        // getting the services binding
                        serviceBinding = (ServiceBinding) serviceBindingIT.next();

                        // getting the end point URL
                        endPointURL = serviceBinding.getAccessURI();
                        LOG.info("   Access URI: " + serviceBinding.getAccessURI()); //$NON-NLS-1$
                        Collection serviceSpecs = serviceBinding.getSpecificationLinks();

                        Iterator serviceSpecIT = serviceSpecs.iterator();
                        SpecificationLink specLink;
                        Concept tModel;
                        while (serviceSpecIT.hasNext()) {

                            // The inner loop only logs the WSDL URL of each specification link;
                            // every linked tModel must have at least one external link, because
                            // the first one is read without a hasNext check.
                            specLink = (SpecificationLink) serviceSpecIT.next();
                            tModel = (Concept) specLink.getSpecificationObject();
                            ExternalLink link;
                            Iterator externalLinksIT = tModel.getExternalLinks().iterator();
                            link = (ExternalLink) externalLinksIT.next();
                            LOG.info("WSDL URL : " + link.getExternalURI());//$NON-NLS-1$
                        }
                    }
                    LOG.info("\n ============================== \n"); //$NON-NLS-1$
                }
            } else {
                if (LOG.isInfoEnabled()) {
                    LOG.info("\n-- No Services Found");//$NON-NLS-1$
                }
            }

            // A missing or empty endpoint is only logged as a warning; the method still returns it
            // and caches it.
            if (endPointURL == null || endPointURL.equals("")) {//$NON-NLS-1$
                LOG.warn("WSDL dosen't exists for the service : " + serviceName); //$NON-NLS-1$
            }
        } catch (JAXRException jaxrExp) {
            LOG.error("Error while getting the WSDL location" + jaxrExp.getMessage()); //$NON-NLS-1$
            // The failure is raised as a platform event with the service name and exception
            // message; if that call returns, the method goes on to cache and return the current
            // value.
            WebServiceExceptionHandler.raiseBankFusionEvents(11600021,
                    new Object[] { ERROR_WHILE_FINDING_THE_SERVICE + serviceName + ": " + jaxrExp.getMessage() }, jaxrExp
                            .getMessage());
        }

        // The result is stored even when it is null, which the next call treats as a miss.
        getCacheServiceInstance().putCacheObject("bfNonReplicationCache",
                serviceName + "_" + 20, "WebServiceWSDLEndPointKey",//$NON-NLS-1$
                endPointURL);

        return endPointURL;
    }

    /**
     * Runs a registry search like findServiceEndPoint but returns the raw collection of matched
     * services, without caching or inspecting bindings.
     */
    @Override
    public Collection findMatchingServices(Object juddiVo) {

        login();
        BFJAXRValueObject jaxrVO = (BFJAXRValueObject) juddiVo;
        String serviceName = jaxrVO.getServiceName();
        String businessEntityID = jaxrVO.getBusinessEntityID();

        BulkResponse bulkResponse = null;
        Collection services = null;

        try {
            if (businessEntityID != null && !businessEntityID.equals("")) {//$NON-NLS-1$ //$NON-NLS-2$
                orgKey = new KeyImpl(businessEntityID);
            } else {
                orgKey = new KeyImpl(DEFAULT_BUSINESS_ENTITY_ID);
            }

            // Define FindQualifiers

            Collection<String> findQualifiers = new ArrayList<String>();
            findQualifiers.add(APPROX_MATCH);

            // Define NamePatterns
            Collection<String> namePatterns = new ArrayList<String>();

            // Only a leading wildcard here, so "Pay" matches names ending in "Pay", such as
            // "BillPay", but not "PayIn".
            namePatterns.add("%" + serviceName); //$NON-NLS-1$
            // finding the matching services

            bulkResponse = uddiQueryManager.findServices(orgKey, findQualifiers, namePatterns, null, null);
            // getting the collection
            services = bulkResponse.getCollection();

        } catch (JAXRException jaxrExp) {
            LOG.error("Error while getting the Matching Services " + jaxrExp.getMessage()); //$NON-NLS-1$
            WebServiceExceptionHandler.raiseBankFusionEvents(11600021,
                    new Object[] { ERROR_WHILE_FINDING_THE_SERVICE + serviceName + ": " + jaxrExp.getMessage() }, jaxrExp
                            .getMessage());
        }
        // Null when the search threw a JAXRException, or when the registry response carried no
        // collection.
        return services;
    }

    /**
     * Returns the WSDL URL of a matching service, read from the external link of the tModel behind
     * each specification link, with the same cache-first and cache-after pattern as
     * findServiceEndPoint under WebServiceWSDLLocationKey.
     */
    @Override
    public String findWSDLLocation(Object juddiVo) {

        login();
        BFJAXRValueObject jaxrVO = (BFJAXRValueObject) juddiVo;
        String serviceName = jaxrVO.getServiceName();
        String businessEntityID = jaxrVO.getBusinessEntityID();
        BulkResponse bulkResponser = null;
        String wsdlLocation = null;
        String zone = jaxrVO.getZone();
        if (zone == null || zone.equalsIgnoreCase("")) {
            zone = "BF";
        }

        // WSDL location is cached per service name and version
        wsdlLocation = (String) getCacheServiceInstance().getCacheObject(
                "bfNonReplicationCache", serviceName + "_" + 20, //$NON-NLS-1$
                "WebServiceWSDLLocationKey");
        // Same key shape as the endpoint cache, e.g. "Payments_20", but a separate entry, so the
        // two values are cached and evicted independently.
        if (wsdlLocation != null) {
            return wsdlLocation;
        }
        try {
            if (businessEntityID != null && !businessEntityID.equals("")) {//$NON-NLS-1$
                orgKey = new KeyImpl(businessEntityID);
            } else {
                orgKey = new KeyImpl(DEFAULT_BUSINESS_ENTITY_ID);
            }

            // Define FindQualifiers
            Collection<String> findQualifiers = new ArrayList<String>();
            findQualifiers.add(APPROX_MATCH);

            // Define NamePatterns
            Collection<String> namePatterns = new ArrayList<String>();

            // Same two-sided wildcard as findServiceEndPoint, so both finders match the same
            // services for a given name.
            namePatterns.add("%" + serviceName + "%"); //$NON-NLS-1$ //$NON-NLS-2$

            // finding the matching services
            bulkResponser = uddiQueryManager.findServices(orgKey, findQualifiers, namePatterns, null, null);

            // getting the collection
            Collection services = bulkResponser.getCollection();
            if (services != null) {

                LOG.info("\n-- Matched " + services.size() + " services --\n");//$NON-NLS-1$ //$NON-NLS-2$

                Iterator serviceIT = services.iterator();
                Service service = null;
                while (serviceIT.hasNext()) {

                    // getting the services form the collection
                    service = (Service) serviceIT.next();
                    LOG.info("Service ID : " + service.getKey().getId() + " Service Name: " + service.getName().getValue()); //$NON-NLS-1$ //$NON-NLS-2$
                    Collection serviceBindings = service.getServiceBindings();
                    Iterator serviceBindingIT = serviceBindings.iterator();
                    ServiceBinding serviceBinding = null;

                    while (serviceBindingIT.hasNext()) {

                        // getting the services binding
                        serviceBinding = (ServiceBinding) serviceBindingIT.next();

                        // getting the end point URL
                        LOG.info("   Access URI: " + serviceBinding.getAccessURI());//$NON-NLS-1$

                        Collection serviceSpecs = serviceBinding.getSpecificationLinks();

                        Iterator serviceSpecIT = serviceSpecs.iterator();
                        SpecificationLink specLink;
                        Concept tModel;
                        while (serviceSpecIT.hasNext()) {

                            specLink = (SpecificationLink) serviceSpecIT.next();
                            tModel = (Concept) specLink.getSpecificationObject();
                            ExternalLink link;
                            Iterator externalLinksIT = tModel.getExternalLinks().iterator();
                            link = (ExternalLink) externalLinksIT.next();

                            // Overwritten for every specification link of every binding of every
                            // matched service, so the last one visited determines the returned
                            // location.
                            wsdlLocation = link.getExternalURI();

                            LOG.info("WSDL URL : " + link.getExternalURI());//$NON-NLS-1$

                        }
                    }

                    LOG.info("\n ============================== \n"); //$NON-NLS-1$

                }
            } else {

                if (LOG.isInfoEnabled()) {
                    LOG.info("\n-- No Services Found");//$NON-NLS-1$
                }
            }

            // An empty result is logged only as a warning and is still cached below.
            if ((wsdlLocation == null || wsdlLocation.equals(""))) {//$NON-NLS-1$
                LOG.warn("WSDL dosen't exists for the service : " + serviceName);//$NON-NLS-1$
            }

        } catch (JAXRException jaxrExp) {
            LOG.error("Error while getting the WSDL location" + jaxrExp.getMessage());//$NON-NLS-1$
            WebServiceExceptionHandler.raiseBankFusionEvents(11600021,
                    new Object[] { ERROR_WHILE_FINDING_THE_SERVICE + serviceName + ": " + jaxrExp.getMessage() }, jaxrExp
                            .getMessage());

        }

        // Stores the location, even a null one; publishService and unpublishService are the only
        // places in the class that evict or replace this entry.
        getCacheServiceInstance().putCacheObject("bfNonReplicationCache",
                serviceName + "_" + 20, "WebServiceWSDLLocationKey", wsdlLocation); //$NON-NLS-1$

        return wsdlLocation;
    }

    /**
     * Builds one tModel concept and one service per value object, saves each concept at once and
     * all services in a single batch, then refreshes the cached WSDL location of each published
     * name; returns true only if the batch save succeeded and the list had at least one element.
     */
    @Override
    public boolean publishService(List juddiVoList) {

        // Stays false for an empty list even when the empty batch save succeeds, because it is set
        // only inside the success loop.
        boolean status = false;
        Iterator iteration = juddiVoList.iterator();
        BulkResponse bulkResponse = null;
        Collection<Service> services = new ArrayList<Service>();
        try {
            // Login sits inside the try, but its own failures are logged within login, so the loop
            // then runs with the previous managers.
            login();
            while (iteration.hasNext()) {
                // For each entry, findDefaultBusinessEntity is called to refresh orgDefault; its
                // boolean result is ignored, so when no default organization exists orgDefault
                // keeps its earlier value, possibly null.
                BFJAXRValueObject jaxrVO = (BFJAXRValueObject) iteration.next();
                String serviceName = jaxrVO.getServiceName();
                String wsdlLocation = jaxrVO.getWsdlLocation();
                String endPoint = jaxrVO.getEndPoint();
                String portTypeName = jaxrVO.getPortTypeName();
                // Added zone info
                String zone = jaxrVO.getZone();
                if (zone == null || zone.equalsIgnoreCase("")) {
                    zone = "BF";
                }
                // Ensure that there is a default organization
                findDefaultBusinessEntity();

                // Create TModel

                // Create a Concept
                // (a concept represents a unique identifier that is used to
                // group an item in a taxonomy classfication-scheme)

                Concept concept = lifeCycleManager.createConcept(null, portTypeName, null);

                // Description of Concept
                InternationalString desc = lifeCycleManager.createInternationalString(portTypeName);
                // The port type name serves as both the name and the description of the tModel
                // concept.
                concept.setDescription(desc);
                concept.setName(desc);

                // Add WSDL ExternalLink
                // ExternalLinks provide links to external objects defined by a
                // URL
                ExternalLink wslink = lifeCycleManager.createExternalLink(wsdlLocation, "wsdlInterface");
                // The WSDL URL is attached as an external link; the finders later read this link
                // back to get the WSDL location.
                concept.addExternalLink(wslink);

                // Add a classification for this tModel
                Collection<Classification> classification = new ArrayList<Classification>();

                // find the uddi-org:types ClassificationScheme
                ClassificationScheme uddiOrgTypes = uddiQueryManager.findClassificationSchemeByName(null, "uddi-org:types");
                // Classifies the concept as wsdlSpec within the uddi-org:types scheme found by
                // name, marking the tModel as a WSDL interface description.
                Classification portTypeClassification = lifeCycleManager.createClassification(uddiOrgTypes, "wsdlSpec",
                        "wsdlSpec");

                classification.add(portTypeClassification);

                // Save the classification
                concept.setClassifications(classification);

                // collection of Concepts to save
                Collection<Concept> concepts = new ArrayList<Concept>();
                concepts.add(concept);

                // save the TModel to the registry
                BulkResponse brc = lifeCycleManager.saveConcepts(concepts);
                    // assign the key returned by the registry
                    Iterator conceptIterator = brc.getCollection().iterator();
                // The concept is saved on its own before the service, and the key the registry
                // returns is copied back onto it so the specification link below refers to the
                // saved tModel; with no key returned the concept keeps none.
                if (conceptIterator.hasNext()) {
                        // set key
                        Key cKey = (Key) conceptIterator.next();
                        concept.setKey(cKey);
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("Concept/TModel Key : " + cKey.getId());
                        }
                    }

                // Now create service to be published

                Service service = lifeCycleManager.createService(serviceName);

                // set its description
                InternationalString serviceDescIS = lifeCycleManager.createInternationalString(serviceName);
                service.setDescription(serviceDescIS);

                // Publish ServiceBinding object
                Collection<ServiceBinding> serviceBindings = new ArrayList<ServiceBinding>();
                // The binding reuses the service-name string as its name and description and
                // carries the endpoint as its access URI, which findServiceEndPoint later returns.
                ServiceBinding serviceBinding = lifeCycleManager.createServiceBinding();
                serviceBinding.setName(serviceDescIS);
                serviceBinding.setDescription(serviceDescIS);
                serviceBinding.setAccessURI(endPoint);

                // The specification link ties the binding to the saved tModel, which is how the
                // finders and unpublishService reach the WSDL link and concept key from a service.
                SpecificationLink specLink = lifeCycleManager.createSpecificationLink();
                // add created tModel to specificationlink
                specLink.setSpecificationObject(concept);

                // add the wsdl as external link
                Collection<ExternalLink> link = new ArrayList<ExternalLink>();
                // The same WSDL link object is attached both to the concept and to the
                // specification link.
                link.add(wslink);
                specLink.setExternalLinks(link);

                // then add speclink to servicebingding
                serviceBinding.addSpecificationLink(specLink);

                // orgDefault is set as providing organization just after this, so all services in
                // one call go under the default organization, whatever business entity ID the
                // value objects carry.
                serviceBindings.add(serviceBinding);

                // now add service to org (org is member of this service)
                service.setProvidingOrganization(orgDefault);
                // Add ServiceBinding to Service
                service.addServiceBindings(serviceBindings);

                // adding the service to the service collection
                services.add(service);
            }

            // Save Service in UDDI
            bulkResponse = lifeCycleManager.saveServices(services);

            // Check for success
            if (bulkResponse.getStatus() == JAXRResponse.STATUS_SUCCESS) {
                // On success every input entry is walked again, since the saved services do not
                // carry the value-object WSDL locations needed for the cache.
                Iterator iteratr = juddiVoList.iterator();
                String serviceName;
                String wsdlLocation;

                while (iteratr.hasNext()) {
                    BFJAXRValueObject bfjaxr = (BFJAXRValueObject) iteratr.next();
                    serviceName = bfjaxr.getServiceName();
                    wsdlLocation = bfjaxr.getWsdlLocation();

                    if (LOG.isInfoEnabled()) {
                        LOG.info("Service :" + serviceName + " published successfully to jUDDI.");
                    }
                    // Any published entry sets the result to true.
                    status = true;
                    String wsdllocation = (String) getCacheServiceInstance().getCacheObject(
                            "bfNonReplicationCache",
                            serviceName + "_" + 20, "WebServiceWSDLLocationKey"); //$NON-NLS-1$

                    // Both cached entries for the name are evicted only when a location was
                    // cached; an endpoint cached without a location stays in the cache.
                    if (wsdllocation != null) {
                        getCacheServiceInstance().removeCacheObject("bfNonReplicationCache",
                                serviceName + "_" + 20, "WebServiceWSDLLocationKey");
                        getCacheServiceInstance().removeCacheObject("bfNonReplicationCache",
                                serviceName + "_" + 20, "WebServiceWSDLEndPointKey");
                    }
                    // The new WSDL location is cached directly, so findWSDLLocation returns it
                    // without a registry search.
                    getCacheServiceInstance().putCacheObject("bfNonReplicationCache",
                        serviceName + "_" + 20, "WebServiceWSDLLocationKey", wsdlLocation); //$NON-NLS-1$

                }
			}
            // Check for Error
            if (bulkResponse.getExceptions() != null) {
                // Checked whatever the status, so partial failures in the batch are logged per
                // exception even after a success branch.
                LOG.error("JAXRExceptions occurred during save:");
                Collection exceptions = bulkResponse.getExceptions();
                Iterator iter = exceptions.iterator();
                Exception exp;
                while (iter.hasNext()) {
                    exp = (Exception) iter.next();
                    LOG.error("Error while publishing service :" + exp.toString());
                }
            }

        } catch (JAXRException exp) {
            // Any JAXRException ends the whole publish with false; concepts saved before the
            // failure are not removed here.
            LOG.error("Error while getting the WSDL location" + exp.getLocalizedMessage() + exp.getMessage());
        }

        return status;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.oblatro.bankfusion.subsystem.webservice.registry.IWebServiceRegistry#
     * unpublishService(java.lang.Object)
     */
    @Override
    public boolean unpublishService(Object juddiVo) {

        // Searches services whose names contain the given name and deletes only those whose name
        // equals it ignoring case, together with their tModels; returns true if at least one
        // service was deleted.
        BFJAXRValueObject jaxrVO = (BFJAXRValueObject) juddiVo;

        boolean status = false;
        String serviceName = jaxrVO.getServiceName();
        String businessEntityID = jaxrVO.getBusinessEntityID();
        BulkResponse bulkResponse = null;
        String zone = jaxrVO.getZone();
        if (zone == null || zone.equalsIgnoreCase("")) {
            zone = "BF";
        }
        try {
            login();
            // Chooses the search organization the same way as the finders: the caller's business
            // entity ID if non-empty, otherwise the default ID.
            if (businessEntityID != null && !businessEntityID.equals("")) {//$NON-NLS-1$
                orgKey = new KeyImpl(businessEntityID);
            } else {
                orgKey = new KeyImpl(DEFAULT_BUSINESS_ENTITY_ID);
            }
            // define findqualifiers

            Collection<String> findQualifiers = new ArrayList<String>();
            findQualifiers.add(APPROX_MATCH);

            // define namepatterns
            Collection<String> namePatterns = new ArrayList<String>();

            // The wildcard search can return near matches, such as "PayIn" for "Pay", which the
            // exact-name check below filters out.
            namePatterns.add("%" + serviceName + "%");//$NON-NLS-1$ //$NON-NLS-2$

            // finding the matching services
            bulkResponse = uddiQueryManager.findServices(orgKey, findQualifiers, namePatterns, null, null);

            // getting the collection
            Collection services = bulkResponse.getCollection();

            // A null collection is logged as no services found, and the result stays false.
            if (services != null) {
                if (LOG.isInfoEnabled()) {
                    LOG.info("\n-- Matched " + services.size() + " services --\n");//$NON-NLS-1$ //$NON-NLS-2$
                }
                Iterator conceptIter = services.iterator();
                Service service = null;

                while (conceptIter.hasNext()) {

                    // getting the services form the collection
                    service = (Service) conceptIter.next();
                    if (LOG.isInfoEnabled()) {
                        LOG.info("Service ID : " + service.getKey().getId()); //$NON-NLS-1$
                        LOG.info("Service Name: " + service.getName().getValue()); //$NON-NLS-1$
                    }
                    Collection serviceBindings = service.getServiceBindings();
                    Iterator serviceBindingIT = serviceBindings.iterator();
                    ServiceBinding servicdBinding = null;
                    // Only case-insensitive exact matches are deleted; with "Pay" searched, "PAY"
                    // is deleted but "PayIn" is kept.
                    if (serviceName.equalsIgnoreCase(service.getName().getValue())) {
                        Collection arrayList = new ArrayList();

                        while (serviceBindingIT.hasNext()) {

                            // getting the services binding
                            servicdBinding = (ServiceBinding) serviceBindingIT.next();
                            if (LOG.isInfoEnabled()) {
                                LOG.info("   Access URI: " + servicdBinding.getAccessURI());//$NON-NLS-1$
                            }

                            Collection serviceSpecs = servicdBinding.getSpecificationLinks();

                            Iterator serviceSpecIT = serviceSpecs.iterator();
                            SpecificationLink specLink;
                            Concept tModel;

                            while (serviceSpecIT.hasNext()) {

                                specLink = (SpecificationLink) serviceSpecIT.next();
                                tModel = (Concept) specLink.getSpecificationObject();
                                Collection conceptList = new ArrayList();
                                // Each tModel behind each specification link is deleted by a
                                // freshly built key, one call per tModel, before the service
                                // itself is deleted; the response of these calls is not checked.
                                Key tmodelKey = lifeCycleManager.createKey(tModel.getKey().getId());
                                conceptList.add(tmodelKey);
                                lifeCycleManager.deleteConcepts(conceptList);
                            }

                        }

                        // The service key goes into a one-element list used for the service delete
                        // and the binding delete.
                        Key serviceKey = lifeCycleManager.createKey(service.getKey().getId());
                        arrayList.add(serviceKey);
                        BulkResponse deleteResponse = lifeCycleManager.deleteServices(arrayList);
                        // Called with the service key list, not binding keys, and its response is
                        // not checked; only the service delete response decides success.
                        lifeCycleManager.deleteServiceBindings(arrayList);
                        // A null or non-success response logs the failure and moves on to the next
                        // matched service without setting the result or touching the cache.
                        if (deleteResponse == null || deleteResponse.getStatus() != JAXRResponse.STATUS_SUCCESS) {
                            LOG.error("Service  :" + serviceName + ":" + "could not be deleted");//$NON-NLS-1$//$NON-NLS-2$
                            continue;
                        }
                        // Any successful deletion makes the result true, even if other matched
                        // services fail.
                        status = true;
                		String wsdllocation = (String) getCacheServiceInstance().getCacheObject(
                				"bfNonReplicationCache",
                				serviceName + "_" + 20, "WebServiceWSDLLocationKey"); //$NON-NLS-1$

                		// As in publishService, both entries are evicted only when a location is
                		// cached, so later finder calls search the registry again.
                		if (wsdllocation != null) {
                			getCacheServiceInstance().removeCacheObject("bfNonReplicationCache",
                					serviceName + "_" + 20, "WebServiceWSDLLocationKey");
                			getCacheServiceInstance().removeCacheObject("bfNonReplicationCache",
                					serviceName + "_" + 20, "WebServiceWSDLEndPointKey");
                		}

                        if (LOG.isInfoEnabled()) {
                            LOG.info("Service  :" + serviceName + ":" + "deleted successfully");//$NON-NLS-1$//$NON-NLS-2$
                        }
                    }

                }

            } else {
                if (LOG.isInfoEnabled()) {
                    LOG.info("\n-- No Services Found");//$NON-NLS-1$
                }
            }
        } catch (JAXRException jaxrExp) {

            LOG.error("Erroe while unpublishing service : " + serviceName + " : " + jaxrExp.getMessage());
            // Unlike the finders, failures here raise a technical error event through
            // TechnicalEventSupport, passing the logger, and the method returns the status reached
            // so far.
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11600021,
                    new Object[] { ERROR_WHILE_FINDING_THE_SERVICE + serviceName + ": " + jaxrExp.getMessage() }, LOG);
        }
        return status;
    }

    /**
     * Searches organizations by the default name and, on a hit, stores the first result in
     * orgDefault and returns true; returns false on an empty result and lets JAXRException
     * propagate to the caller.
     */
    private boolean findDefaultBusinessEntity() throws JAXRException {

        // Define find qualifiers and name pattern
        Collection<String> findQualifiers = new ArrayList<String>();
        findQualifiers.add(APPROX_MATCH);

        // setting the name pattern
        Collection<String> namePatterns = new ArrayList<String>();

        // Note jUDDI 3.0 wildcarding is not working the same as 2.0 here
        // Since if sorted by name % wildcarding does not work
        if (UDDI_VERSION.equals("3.0")) {//$NON-NLS-1$
            // With UDDI_VERSION fixed at "3.0" the name is searched without % wildcards, so the
            // organization name must match the configured default name.
            namePatterns.add(DEFAULT_BUSINESS_ENTITY_NAME);
        } else {
            namePatterns.add("%" + DEFAULT_BUSINESS_ENTITY_NAME + "%");//$NON-NLS-1$ //$NON-NLS-2$
        }

        // Only the name pattern and find qualifiers are given; the other criteria are null, so the
        // search is not narrowed further.
        BulkResponse response = uddiQueryManager.findOrganizations(findQualifiers, namePatterns, null, null, null, null);

        // getting the collections
        Collection coll = response.getCollection();

        // The collection is expected to be non-null; an empty one means the default organization
        // does not exist yet.
        if (coll.isEmpty()) {
            if (LOG.isInfoEnabled()) {
                LOG.info("\n-- Default ExampleCorp ORG Not found --\n");//$NON-NLS-1$//$NON-NLS-2$
            }
            return false;
        }

        Iterator orgIter = coll.iterator();
        // When several organizations match, only the first one returned is kept.
        orgDefault = (Organization) orgIter.next();

        return true;
    }

    /**
     * Looks up the service named "CacheService" from the service manager on first use and memoises
     * it in the cache field, so later calls skip the lookup.
     */
    private ICacheService getCacheServiceInstance() {
        if (cache == null) {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            cache = (ICacheService) serviceManager.getServiceForName("CacheService");
        }
        return this.cache;
    }

}
