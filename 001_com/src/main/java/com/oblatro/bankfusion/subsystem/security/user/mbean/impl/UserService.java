/*
 * Keeps this node's register of signed-on user sessions and exposes it as a JMX dynamic MBean with
 * per-zone attributes and log-off operations. The shared state is two synchronized maps: one from
 * locator string to session, and one from user name to that user's locators. replicateUser fills
 * both, and getUserSession reads them, falling back to the service manager's replicated copy. The
 * log-off paths change UserLoginNode counts and UserSessionDetails rows inside a persistence
 * transaction, drop the session from the maps and send USER_LOGOFF so other nodes drop it too.
 * start must run first: it loads the timeout, clears this host's login rows and builds the zone
 * list.
 */
package com.oblatro.bankfusion.subsystem.security.user.mbean.impl;

import com.oblatro.bankfusion.common.util.BankFusionClassLoader;
import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.audit.IAuditFactory;
import com.oblatro.bankfusion.subsystem.audit.IDefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.audit.mbean.impl.AuditService;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.DefaultAuditEntry;
import com.oblatro.bankfusion.subsystem.cluster.mbean.impl.ClusterService;
import com.oblatro.bankfusion.subsystem.persistence.SimplePersistentObject;
import com.oblatro.bankfusion.subsystem.persistence.runtime.config.ZoneAttributeInfo;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.IAppAuthenticationHelper;
import com.oblatro.bankfusion.subsystem.security.ISecurityService;
import com.oblatro.bankfusion.subsystem.security.mbean.impl.EncryptionService;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.UserSession;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.UserZoneDetails;
import com.oblatro.bankfusion.subsystem.security.user.util.UserTimeRestrictionManagerImpl;
import com.oblatro.bankfusion.subsystem.task.runtime.impl.NotificationSupport;
import com.oblatro.bankfusion.subsystem.thread.IBFThreadService;
import com.fennomex.bankfusion.bo.refimpl.IBOEncryptedData;
import com.fennomex.bankfusion.bo.refimpl.IBOProperty;
import com.fennomex.bankfusion.bo.refimpl.IBOUserLoginNode;
import com.fennomex.bankfusion.bo.refimpl.IBOUserTokenHolder;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.audit.interfaces.IAuditDetail;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.ejb.SessionContext;
import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.Notification;
import javax.management.ReflectionException;
import javax.management.remote.JMXServiceURL;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserService extends NotificationSupport implements DynamicMBean, IUserService {

    /**
     * Operation name written to the audit entry and audit detail that auditLogOff records after
     * logOffUser succeeds.
     */
    private static final String        LOG_OFF_USER_SESSIONS         = "LOG OFF USER SESSIONS";

    /**
     * Client id put on the audit entry when the calling thread has no user session, as when a
     * log-off is invoked through the MBean.
     */
    private static final String        JMX                           = "JMX";

    /**
     * The strings here and below are the results returned by the log-off operations, so MBean
     * callers see them as operation results, not exceptions.
     */
    private static final String        CANNOT_LOG_OFF_SYSTEM         = "Cannot log off system";

    private static final String        USER_NAME_IS_EMPTY            = "User Name is Empty";

    private static final String        LOGOFF_SUCESSFULL             = "LOGOFF SUCESSFULL";

    private static final String        ERROR_LOGOFF_SUCESSFULL       = "LOGOFF UNSUCESSFULL";

    /**
     * Returned by logOffAllUsers when the register holds no session at all; in that case no
     * persistence work is done.
     */
    private static final String        NO_LOGGED_IN_USER             = "NO USER IS LOGGED IN";

    private static final String        USER_NOT_LOGGED_IN            = "USER NOT LOGGED IN";

    /**
     * Notification type sent by replicateUser with the locator string as message;
     * handleNotification on a receiving node reloads that session from the service manager.
     */
    private static final String        SRV_TYPE_USER_REPL            = "USER_REPL";

    /**
     * Notification type sent when a session is logged off; receivers only remove the session from
     * their two maps and do no persistence work.
     */
    private static final String        SRV_TYPE_USER_LOGOFF          = "USER_LOGOFF";

    /**
     * Maps the string form of an ObjectLocator to its IUserSession. Request threads and the
     * session-timeout thread share both maps, so they are synchronized, and they are iterated
     * while holding their lock.
     */
    private Map                        userRegister                  = Collections.synchronizedMap(new HashMap());

    // A user might be logged in from multiple machines
    private Map                        userLocatorMap                = Collections.synchronizedMap(new HashMap());

    public static final String         CVSREVISION                   = "$Revision: 1.8 $";

    /** The log for this class. */
    private static final transient Log LOG                           = LogFactory
        .getLog(UserService.class.getName());

    /**
     * Shared persistence factory, looked up lazily by getPersistenceFactory and set back to null
     * by stop, so the next use after a stop looks it up again.
     */
    private IPersistenceObjectsFactory iFactory;

    /**
     * Set only when start finds session timeout enabled; stopSessionTimeoutThread stops it and
     * lowers the thread service's count.
     */
    private UserLogOffThread           userlogOffThread              = null;

    /**
     * Looked up by name on first use through getBfThreadService and kept from then on.
     */
    private transient IBFThreadService bfThreadService               = null;

    /**
     * Milliseconds; 60000 is 60 seconds. Exposed as the HealthCheckInterval MBean attribute and
     * changeable only through setAttributes, which parses the new value as an int.
     */
    private int                        healthCheckInterval           = 60000;     // in
                                                                                   // milli
                                                                                   // seconds
                                                                                   // -
                                                                                   // 60
                                                                                   // secs

    // Cache holding the user session timeout
    ICacheService                      cache                         = null;

    /**
     * Raw PERSIST_TOKEN property read at start; when it equals TRUE ignoring case, the log-off
     * paths also delete persisted user tokens.
     */
    private String                     persistTokenProperty          = null;

    /**
     * When true, switchZone also checks the given branch against the user's branch assignments
     * before storing it on the session.
     */
    private boolean                    multiBranchEnabled            = false;

    /**
     * Raw property string compared with TRUE ignoring case in both start and stop, so stop only
     * stops the timeout thread when start could have created it.
     */
    private String                     enableUsersessionTimeout;

    /**
     * The ZoneAttributeInfo list which is used to hold the Zone and Schema values for
     * MBeanInfo
     */
    private static List<ZoneAttributeInfo> zonalBeanCollection       = new ArrayList<ZoneAttributeInfo>();

    private String                     providerType                  = BankFusionPropertySupport
                                                                         .getProperty(
                                                                             "conf/bankfusion.properties",
                                                                             "AuthenticationProvider",
                                                                             "LDAP");

    static {
        Tracer.register(CVSREVISION);
    }

    /**
     * Not synchronized; two threads arriving together may both look the service up, and the later
     * assignment wins.
     */
    private IBFThreadService getBfThreadService() {
        if (bfThreadService == null) {
            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            bfThreadService = (IBFThreadService) sm.getServiceForName("ThreadService");
        }
        return bfThreadService;
    }

    @Override
    public void start() {
        super.start();

        // Defaults to FALSE, so session timeout is off unless the property is set.
        enableUsersessionTimeout = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "bankfusion.enableUserSessionTimeout", "FALSE");
        if ("TRUE".equalsIgnoreCase(enableUsersessionTimeout)){
            // Loads the timeout from the Property table and caches it before the log-off thread is
            // obtained; the timeout check reads it from that cache.
            setSessionTimeOutInterval();
            userlogOffThread = UserLogOffThread.getInstance();
        }
        // Deletes this host's UserLoginNode rows only when there is no cluster service or at most
        // one connected node.
        clearLoginStatusForAllUsers();
        persistTokenProperty = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
                "PERSIST_TOKEN", "");
        multiBranchEnabled = Boolean.parseBoolean(BankFusionPropertySupport.getProperty(
                "conf/bankfusion.properties", "MultiBranchEnable", "false"));
        // The list is static and shared by every instance, so it is replaced before
        // prepareZoneAttributeInfo fills it; without this a restart would append a second copy of
        // every zone.
        zonalBeanCollection = new ArrayList<ZoneAttributeInfo>();
        prepareZoneAttributeInfo();
    }

    /**
     * Builds the zone list with a Global entry first, whose name and schema prefix are both
     * Global, then one entry per persisted zone named by its id with its system prefix. Example:
     * zones Z1 with prefix A and Z2 with prefix B give Global, Z1, Z2, and getMBeanInfo then
     * exposes 3 + 3 = 6 attributes.
     */
    private void prepareZoneAttributeInfo() {

        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService persistenceService = (IPersistenceService) serviceManager
            .getServiceForName("PersistenceService");

        List<IBOZone> zoneList = persistenceService.getZoneList();

        ZoneAttributeInfo zoneAttrInfo = new ZoneAttributeInfo();
        zoneAttrInfo.setZoneName("Global");
        zoneAttrInfo.setSchemaPrefix("Global");
        zonalBeanCollection.add(zoneAttrInfo);

        for (IBOZone zone : zoneList) {
            zoneAttrInfo = new ZoneAttributeInfo();
            zoneAttrInfo.setZoneName(zone.getBoID());
            zoneAttrInfo.setSchemaPrefix(zone.getF_SYSTEMPREFIX());
            zonalBeanCollection.add(zoneAttrInfo);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.management.DynamicMBean#getMBeanInfo()
     */
    public MBeanInfo getMBeanInfo() {
        // Attributes are rebuilt from the zone list on every call, so zones added by a later start
        // appear without re-registering the MBean.
        if (LOG.isDebugEnabled()) {
            LOG.debug("Populating Global and Zone details into MbeanInfo.");
        }

        // -----------------------------------------------------------------------------
        // General Attributes

        MBeanAttributeInfo beanAttrs[] = new MBeanAttributeInfo[zonalBeanCollection.size() + 3];

        // The array has one slot per zone plus three fixed attributes; with Global and two zones,
        // slots 0 to 2 hold the zones and 3 to 5 hold Status, HealthCheckInterval and
        // UsersSignedOn.
        int counter = 0;
        for (ZoneAttributeInfo zone : zonalBeanCollection) {

            // Each zone attribute is typed as a String array by its JVM name and is read-only;
            // getAttribute answers it with getClientDetails for that zone's schema prefix.
            beanAttrs[counter++] = new MBeanAttributeInfo(zone.getZoneName(),
                    "[Ljava.lang.String;", "MBean Attribute", true, false, false);

        }

        beanAttrs[counter++] = new MBeanAttributeInfo("Status", "java.lang.String",
                "MBean Attribute", true, false, false);

        // The only attribute flagged writable; setAttributes handles it and setAttribute ignores
        // it.
        beanAttrs[counter++] = new MBeanAttributeInfo("HealthCheckInterval", "java.lang.String",
            "MBean Attribute", true, true, false);
        // counter is not advanced here because this fills the last slot of the array.
        beanAttrs[counter] = new MBeanAttributeInfo("UsersSignedOn", "java.lang.String",
            "MBean Attribute", true, false, false);

        // ----------------------------------------------------------------------------
        // Operations
        // ----------------------------------------------------------------------------
        MBeanParameterInfo logOffUserParam = new MBeanParameterInfo("p1", "java.lang.String", "");
        // The two parameter descriptions match handleNotification's signature, a Notification and
        // a handback Object.
        MBeanParameterInfo hanldeNotificationParam1 = new MBeanParameterInfo("p1",
            "javax.management.Notification", "");
        MBeanParameterInfo hanldeNotificationParam2 = new MBeanParameterInfo("p2",
            "java.lang.Object", "");
        MBeanParameterInfo[] paramInfoForNotification = new MBeanParameterInfo[2];
        paramInfoForNotification[0] = hanldeNotificationParam1;
        paramInfoForNotification[1] = hanldeNotificationParam2;

        MBeanParameterInfo[] paramInfos = new MBeanParameterInfo[1];
        paramInfos[0] = logOffUserParam;
        // Every operation named here is dispatched by name in invoke; logOffUser takes the user
        // name as its single String parameter.
        MBeanOperationInfo[] opers = {
            new MBeanOperationInfo("pause", "pause", null, "void", MBeanOperationInfo.ACTION),
            new MBeanOperationInfo("resume", "resume", null, "void", MBeanOperationInfo.ACTION),
            new MBeanOperationInfo("start", "start", null, "void", MBeanOperationInfo.ACTION),
            new MBeanOperationInfo("reStart", "reStart", null, "void", MBeanOperationInfo.ACTION),
            new MBeanOperationInfo("stop", "stop", null, "void", MBeanOperationInfo.ACTION),
            new MBeanOperationInfo("logOffUser", "logOffUser", paramInfos, "java.lang.String",
                MBeanOperationInfo.ACTION),
            new MBeanOperationInfo("logOffAllUsers", "logOffAllUsers", null, "java.lang.String",
                MBeanOperationInfo.ACTION),
            new MBeanOperationInfo("handleNotification", "handleNotification",
                paramInfoForNotification, "void", MBeanOperationInfo.INFO) };

        // No constructors or notifications are declared; only attributes and operations are
        // described.
        return new MBeanInfo(this.getClass().getName(), "Management Bean", beanAttrs, null, opers,
            null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.management.DynamicMBean#getAttribute(java.lang.String)
     */
    public Object getAttribute(String attribute) {
        // Zone names are checked before the fixed names, so a zone named Status or UsersSignedOn
        // would hide that fixed attribute.
        String[] zoneProp = new String[5];
        // Only turns each %20 into a space, so a request for Zone%201 matches a zone named Zone 1.
        String zonePrefix = escapeHtmlCharacters(attribute);

        for (ZoneAttributeInfo zone : zonalBeanCollection) {
            if (zone.getZoneName().equals(zonePrefix)) {
                zoneProp = getClientDetails(zone.getSchemaPrefix());
                return zoneProp;
            }
        }

        if ("UsersSignedOn".equals(zonePrefix)) {
            return getUsersSignedOn();
        }

        else if ("Status".equals(zonePrefix)) {
            return getStatus();
        }

        else if ("HealthCheckInterval".equals(zonePrefix)) {
            return getHealthCheckInterval();
        }

        else {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Zone not found with name ." + attribute);
            }
            // An unknown attribute name yields an empty array instead of
            // AttributeNotFoundException.
            zoneProp = new String[0];
            return zoneProp;
        }

    }

    private String escapeHtmlCharacters(String zonePrefix) {
        if (zonePrefix != null) {
            zonePrefix = zonePrefix.replace("%20", " ");
        }
        return zonePrefix;

    }
    
    /**
     * Acts only when a thread exists and reports running, so a second stop does not decrement the
     * thread count twice.
     */
    private void stopSessionTimeoutThread() {
        if (userlogOffThread != null && userlogOffThread.isRunning()) {
            userlogOffThread.Stop();
            getBfThreadService().decrementThreadCount();
        }
    }
    
    /**
     * Stops the timeout thread before the sessions are cleared, then logs everyone but the system
     * user off, and only then stops the base service.
     */
    @Override
    public void stop() {
        if ("TRUE".equalsIgnoreCase(enableUsersessionTimeout)){
            stopSessionTimeoutThread();
        }
        // Clearing the cached factory here makes the getPersistenceFactory call inside
        // logOffAllUsers look the factory up again.
        iFactory = null;
        logOffAllUsers();
        super.stop();
    }

    /**
     * Counts distinct users with a locator list on this node, not sessions; a user signed on from
     * two machines counts once.
     */
    public int getUsersSignedOn() {
        return userLocatorMap.size();
    }

    /**
     * Uses the shared factory with isLogOutCommand false, so the three-argument version begins,
     * commits and closes its own transaction on it.
     */
    public void userSignedOff(ObjectLocator userLocn) {

        IPersistenceObjectsFactory factory = getPersistenceFactory();

        userSignedOff(userLocn, false, factory);
    }

    /**
     * Uses the thread's factory; with isLogOutCommand true the callee neither begins, commits nor
     * closes a transaction and skips deleting UserSessionDetails, leaving that to the caller's
     * transaction.
     */
    public void userSignedOff(ObjectLocator userLocn,boolean isLogOutCommand) {

        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        
        userSignedOff(userLocn, isLogOutCommand, factory);
        
    }

    /**
     * For a registered session this clears runtime ids and the user's time-restriction timers and
     * calls the application logout hook. It lowers this user's login count on the session's node
     * by one and deletes session-detail rows for the client's host. Only after the transaction
     * succeeds does it drop the session from both maps and notify other nodes.
     */
    public void userSignedOff(ObjectLocator userLocn,boolean isLogOutCommand, IPersistenceObjectsFactory factory) {

        if (LOG.isDebugEnabled()) {
            LOG.debug("> userLocn: " + userLocn);
        }

        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        // Runs before the register lookup, so the replicated copy is removed even when this node
        // has no session for the locator.
        sm.remove("UserService", userLocn);

        IUserSession userSession = (IUserSession) userRegister.get(userLocn.getStringRepresentation());
        if (userSession != null) {
            userSession.clearAllRuntimeMFIds(BankFusionThreadLocal.getBankFusionEnvironment());
            String userName = userSession.getUserId();
            //clear the timers for the user
            UserTimeRestrictionManagerImpl userTimeRestrictionManagerImpl = UserTimeRestrictionManagerImpl.getInstance();
            userTimeRestrictionManagerImpl.removeEvent(userName);
            userTimeRestrictionManagerImpl.removeTimeMap(userName);

            try {
                if (!isLogOutCommand) {
                    factory.beginTransaction();
                }
                // The application logout hook is skipped for the user system in any letter case
                // and for sessions on the INTERNAL_SESSION channel.
                if (!(userName.equalsIgnoreCase("system") || userSession.getChannelID().equals("INTERNAL_SESSION"))) {
                    signOffFromApplication(userName, userLocn.getStringRepresentation());
                }
                // decrement internal login count
                updateLogInCountForUserNode(userName, userSession.getUserLoggedInNode(), factory, -1);
                
                String clientURL=userSession.getClientURL();
                if (!isLogOutCommand) {
                    // Passes the client URL as the host argument; deleteFromUserSessionDetails
                    // reduces it to a bare host before matching f_IPADDRESS.
                    deleteFromUserSessionDetails(userName, clientURL, factory);

                }
                if (!isLogOutCommand) {
                    factory.commitTransaction();
                }
            } catch (BankFusionException bfe) {
                LOG.error("log off for user" + userName + " failed: " + bfe.getMessage());
                if (!isLogOutCommand) {
                    factory.rollbackTransaction();
                }
                // Returning here skips the map removal and notification, so after a failed log-off
                // the session stays registered on this node.
                return;
            } finally {
                if (!isLogOutCommand) {
                    // Closes the private session only when this method opened the transaction.
                    factory.closePrivateSession();
                }
            }

            // Reached only after a successful commit, or after the caller-owned steps when
            // isLogOutCommand is true.
            removeuserSessionAndNofityService(userLocn, userName);

            if (LOG.isDebugEnabled()) {
                LOG.debug("<");
            }
        } else {
            if (LOG.isFatalEnabled()) {
                LOG.fatal("User Session is null for userlocator : "
                        + userLocn.getStringRepresentation());
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.oblatro.bankfusion.subsystem.security.user.IUserService#getNewInstance()
     */
    public Object getNewInstance() {
        // The returned session is not registered here; replicateUser adds it to the maps and
        // replicates it.
        if (LOG.isDebugEnabled()) {
            LOG.debug(">");
        }

        // Raises technical error 11400021 when the inherited service status is not RUNNING.
        if (!status.equals(ServiceStatus.RUNNING)) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                11400021,
                new Object[] { "UserService" }, LOG);
        }

        UserSession userSession = new UserSession();

        if (LOG.isDebugEnabled()) {
            LOG.debug("< userSession:" + userSession);
        }
        return userSession;
    }

    /**
     * The first request for a user stores a new indicator in the Creating state; later requests
     * return that same object, so a status set through it is seen by every caller. userName must
     * not be null.
     */
    public StatusIndicator getStatusFromIndicatorMap(String userName) {
        StatusIndicator indicator = statusIndicatorMap.get(userName.intern());
        if (indicator == null) {
            indicator = new StatusIndicator(StatusIndicator.CREATING);
            statusIndicatorMap.put(userName.intern(), indicator);
        }
        return indicator;
    }

    /**
     * A mutable status holder per user; its equals compares the held string with the argument, so
     * indicator.equals(StatusIndicator.COMPLETED) is true when the status is Completed.
     */
    public class StatusIndicator {

        private String       indicator;

        public static final String COMPLETED = "Completed";

        public static final String CREATING = "Creating";

        public static final String EVICTED = "Evicted";

        StatusIndicator(String status) {
            indicator = status;
        }

        public void setStatus(String status) {
            indicator = status;
        }

        @Override
        public boolean equals(Object status) {
            return indicator.equals(status);
        }

        @Override
        public String toString() {
            return indicator;
        }

    }

    /**
     * Concurrent map from user name to that user's indicator; no method in this class removes
     * entries.
     */
    private Map<String, StatusIndicator> statusIndicatorMap = new ConcurrentHashMap<String, StatusIndicator>();

    /**
     * Ignores the session argument and returns a new GUID on each call.
     */
    public String getUserRegistration(IUserSession usm) {

        return GUIDGen.getNewGUID();
    }

    public String getCASUserRegistration(Boolean persistToken) {
        // The token is the string form of the calling thread's user locator; persistToken is
        // unboxed, so it must not be null.
        String token = BankFusionThreadLocal.getUserLocator().getStringRepresentation();
        if (token != null && persistToken) {
            persistUserToken(BankFusionThreadLocal.getUserId(), token);
        }
        return token;
    }

    public void replicateUser(IUserSession usm, ObjectLocator userLocn) {

        if (LOG.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> usm");
            logBuffer.append(usm);
            logBuffer.append("userLocn: ");
            logBuffer.append(userLocn);

            LOG.debug(logBuffer);
        }

        // Adds the locator to the user's list only if absent, then registers the session under the
        // locator string, so local lookups work before replication is done.
        addUserLocator(usm.getUserId(), userLocn);
        userRegister.put(userLocn.getStringRepresentation(), usm);

        // This call will prompt the Cache service to replicate
        // the usm
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        // Hands the session to the service manager for replication; other nodes then fetch it
        // through reloadUserSession when the USER_REPL notification arrives.
        sm.replicate(userLocn, usm);

        // Notify the replication media
        notify(SRV_TYPE_USER_REPL, userLocn.getStringRepresentation(), "BankFusion:Service=UserService");

        if (LOG.isDebugEnabled()) {
            LOG.debug("<");
        }
    }

    public IUserSession getUserSession(ObjectLocator userLocn, BankFusionEnvironment env) {

        // The environment argument is not used.
        return getUserSession(userLocn);
    }

    /**
     * Looks the session up locally and, when it is absent, reloads the replicated copy. A found
     * session gets its last-access time set to now, which is the value checkForUserSessionTimeOut
     * measures. Every caller that goes through here, such as getClientURL and getClientURLs,
     * therefore resets the idle clock.
     */
    public IUserSession getUserSession(ObjectLocator userLocn) {

        if (LOG.isDebugEnabled()) {
            LOG.debug("userLocn: " + userLocn);
        }

        IUserSession userSession = (IUserSession) userRegister.get(userLocn.getStringRepresentation());

        if (userSession == null) {
            // user session could not be found
            // try and reload the session using the replication media
            userSession = reloadUserSession(userLocn);
        }

        // Update the user session last access time if the session is available.
        if (userSession != null) {
            userSession.setLastAccessedTime(getCalendarDate().getTime());
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("< userSession: " + userSession);
        }

        return userSession;
    }

    public IUserSession getUserSession(String userName) {
        ObjectLocator userLocn = null;
        ArrayList<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userLocatorMap
            .get(userName);
        // Only the first locator in the user's list is used; a user with several sessions gets the
        // oldest one still listed.
        if (userLocatorList != null && userLocatorList.size() >= 1) {
            userLocn = userLocatorList.get(0);
        }
        if (userLocn != null) {
            return getUserSession(userLocn);
        }
        return null;

    }

    /**
     * Checks the service manager for a replicated copy of the user session.
     * 
     * @param objectLocator The object locator.
     * @return The replicated user session if it is found, else null.
     */
    private IUserSession reloadUserSession(ObjectLocator objectLocator) {
        // Returns the replicated session or null; a local entry with no replicated copy is removed
        // from both maps, so the service manager's store decides what survives here.
        if (LOG.isDebugEnabled()) {
            LOG.debug("objectLocator: " + objectLocator);
        }

        // The JMX notification replicates the user session to the cache
        // If the user session is not in the cache,
        // then we try and get the replicated copy (if it exists) from the service
        // manager.
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();

        Object replicatedObject = sm.refresh("UserService", objectLocator);

        if (replicatedObject == null) {
            // The user is read from the local copy before the register entry is removed, because
            // removeUserLocator needs the user id.
            IUserSession userSession = (IUserSession) userRegister.get(objectLocator.getStringRepresentation());
            if (userSession != null) {
                removeUserLocator(userSession.getUserId(), objectLocator);
            }
            userRegister.remove(objectLocator.getStringRepresentation());

            if (LOG.isDebugEnabled()) {
                LOG.debug("removed user session" + objectLocator.getStringRepresentation());
            }
        } else {
            // Stores the replicated copy over any local one and adds the locator to the user's
            // list if it is not there yet.
            userRegister.put(objectLocator.getStringRepresentation(), replicatedObject);
            addUserLocator(((IUserSession) replicatedObject).getUserId(), objectLocator);

            if (LOG.isDebugEnabled()) {
                LOG.debug("added user session " + objectLocator.getStringRepresentation());
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("< IUserSession: " + (IUserSession) replicatedObject);
        }
        return (IUserSession) replicatedObject;
    }

    public IUserSession getReplicatedUserSession(ObjectLocator userLocator,
            BankFusionEnvironment environment) {
        IUserSession session = null;

        // Reads only the local register: no reload, no last-access update, and the environment is
        // ignored.
        session = (IUserSession) userRegister.get(userLocator.getStringRepresentation());
        return session;
    }

    public String getUserLocator(String userName) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("userName: " + userName);
        }

        String userLocator = null;

        ObjectLocator userLocn = null;
        ArrayList<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userLocatorMap
            .get(userName);
        // Returns the string form of the user's first listed locator, or null when the user has no
        // locators here.
        if (userLocatorList != null && userLocatorList.size() >= 1) {
            userLocn = userLocatorList.get(0);
        }
        if (userLocn != null) {
            userLocator = userLocn.getStringRepresentation();
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("< userLocn.getStringRepresentation():" + userLocator);
        }
        return userLocator;
    }

    protected String getServiceName() {
        return "UserService";
    }

    /**
     * A null notification is only logged. USER_REPL reloads the session named by the message.
     * USER_LOGOFF drops it from both maps, without persistence work or removal from the service
     * manager. Any other type is ignored.
     */
    public void handleNotification(Notification notification, Object handback) {
        if (LOG.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> Notification: ");
            logBuffer.append(notification);
            logBuffer.append("arg1: ");
            logBuffer.append(handback);

            LOG.debug(logBuffer);
        }

        if (LOG.isDebugEnabled() && notification != null) {
            LOG.debug("JMX Notification received: [" + notification.getType() + "] "
                    + notification.getMessage());
        }

        if (notification == null) {
            LOG.warn("argument is null");
        }

        else if (SRV_TYPE_USER_REPL.equals(notification.getType())) {
            // The notification message carries the locator's string form, as sent by replicateUser
            // or a log-off, and is turned back into an ObjectLocator here.
            ObjectLocator objectLocator = null;
            // Get the object locator as a string and convert it to an object locator
            objectLocator = new ObjectLocator(notification.getMessage());
            reloadUserSession(objectLocator);

            if (LOG.isDebugEnabled()) {
                LOG.debug("Reloading user session from replication media" + objectLocator);
            }
        }

        else if (SRV_TYPE_USER_LOGOFF.equals(notification.getType())) {
            ObjectLocator objectLocator = null;
            // Forcefully remove the user session from the cache
            objectLocator = new ObjectLocator(notification.getMessage());

            // The session is read before removal so its user id can be passed to
            // removeUserLocator.
            IUserSession userSession = (IUserSession) userRegister.get(objectLocator.getStringRepresentation());
            if (userSession != null) {
                removeUserLocator(userSession.getUserId(), objectLocator);
            }
            userRegister.remove(objectLocator.getStringRepresentation());

            if (LOG.isDebugEnabled()) {
                LOG.debug("Removing from cache: " + objectLocator.getStringRepresentation());
            }
        }
    }

    /**
     * A user's sessions count toward a zone when their zone equals it, or, for Global, also when
     * their zone is null or empty. Example: alice with sessions in ZA, in ZA and with an empty
     * zone gives alice-> Number of Logins = 2 for ZA and alice-> Number of Logins = 1 for Global.
     * Users with no counted session are left out.
     */
    public String[] getClientDetails(String zone) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(">");
        }

        String[] clientDetails = new String[0];
        // Iterates over a copy of the keys, taken under the map's lock, so sign-ons and sign-offs
        // can go on meanwhile.
        Iterator it = new ArrayList(userLocatorMap.keySet()).iterator();
        ArrayList<String> clientDetailsList = new ArrayList<String>();
        while (it.hasNext()) {
            Object key = it.next();
            int loginCount = 0;
            StringBuffer details = new StringBuffer();
            boolean addToDetail = true;

            ArrayList<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userLocatorMap.get(key);

            if (userLocatorList != null) {
                for (ObjectLocator userLocn : userLocatorList) {
                    // Each listed locator must have a register entry, since the session is
                    // dereferenced right away.
                    IUserSession userSession = (IUserSession) userRegister.get(userLocn.getStringRepresentation());

                    if (zone.equals(userSession.getZone())) {
                        if (addToDetail) {
                            details.append(key);
                        }
                        addToDetail = false;
                        loginCount = loginCount + 1;
                        continue;
                    }
                    if (userSession.getZone() != null && !"".equals(userSession.getZone())) {
                        continue;
                    } else if (zone.equals("Global")) {
                        if (addToDetail) {
                            details.append(key);
                        }
                        addToDetail = false;
                        loginCount = loginCount + 1;
                        continue;
                    }
                }
                // The suffix is appended once after all the user's sessions are counted, so each
                // user gives one line.
                if (loginCount > 0) {
                    details.append("-> Number of Logins = " + loginCount);
                }
            }
            if (details != null && !"".equals(details.toString())) {
                clientDetailsList.add(details.toString());
            }
        }
        // Passing the zero-length array makes toArray return a new array sized to the list.
        clientDetails = clientDetailsList.toArray(clientDetails);

        if (LOG.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("< clientDetails:");
            for (int i = 0; i < clientDetails.length; i++) {
                logBuffer.append(clientDetails[i]);
            }
            LOG.debug(logBuffer);
        }

        return clientDetails;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints both maps in full, so the output grows with the number of signed-on sessions.
        StringBuffer objectAsString = new StringBuffer();

        objectAsString.append(this.getClass().getName());
        objectAsString.append("( userRegister: ").append(userRegister);
        objectAsString.append(", userLocatorMap: ").append(userLocatorMap);

        objectAsString.append(" )");

        return super.toString() + objectAsString.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.oblatro.bankfusion.subsystem.security.user.IUserService#logOffUser(java.lang.
     * String)
     */
    public String logOffUser(String userName) {
        // A private factory is taken first; this method commits or rolls back and always closes it
        // in the finally block once the transaction has begun.
        IPersistenceObjectsFactory factory = getPrivatePersistenceFactory();

        if (LOG.isDebugEnabled()) {
            LOG.debug("log off  for user " + userName + " starting...");
        }

        // Only the exact name system is refused here, unlike userSignedOff, which compares
        // ignoring case.
        if (userName == null || userName.equals("")) {
            return USER_NAME_IS_EMPTY;
        }

        if (userName.equals("system")) {
            return CANNOT_LOG_OFF_SYSTEM;
        }

        ArrayList<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userLocatorMap
            .get(userName);

        try {

            factory.beginTransaction();
            // Sums the user's login counts over all nodes from UserLoginNode inside the
            // transaction; a query failure counts as zero.
            int loginCount = getLoginCountForUser(userName, factory);

            //Return if a user is not logged on any node
            if (loginCount == 0 && (userLocatorList == null || userLocatorList.size() == 0)) {
                // Returning here, the finally block still closes the private session, but the
                // transaction is never committed.
                return USER_NOT_LOGGED_IN;
            }

            if (userLocatorList == null) {
                userLocatorList = new ArrayList<ObjectLocator>();
            }

            int userLocatorListLength = userLocatorList.size();
            // With no cluster service or at most one node, the decrement is the total stored count
            // rather than the local session count. Example: stored rows total 3 and two local
            // sessions give a decrement of 3, so this host's row is deleted. With three connected
            // nodes the decrement is 2.
            if (getBfClusterService() == null || getBfClusterService().getConnectedNodes().length <= 1) {
                userLocatorListLength = loginCount;
            }
            updateLogInCountForUserNode(userName, String.valueOf(ServiceManagerFactory.getInstance().getServiceManager().getHostID()), factory, userLocatorListLength);

            // Unlike userSignedOff, this loop calls no application logout hook, clears no
            // time-restriction timers and leaves the locator list intact until after the commit.
            for (ObjectLocator objLocator : userLocatorList) {
                String userLocator = objLocator.getStringRepresentation();
                IUserSession userSession = (IUserSession) userRegister.get(userLocator);

                // clearing all runtime owner object id's before removing session
                userSession.clearAllRuntimeMFIds(BankFusionThreadLocal.getBankFusionEnvironment());
                // Deletes all of the user's session-detail rows on every pass, whatever the client
                // address.
                deleteFromUserSessionDetails(userName, factory);
                // Register entries removed here stay removed even if a later step fails and the
                // transaction rolls back.
                userRegister.remove(userLocator);
                // Only sessions of this node are removed from the replication store and announced,
                // matching the fact that only this host's login row was decremented.
                if (isLoggedInOnThisNode(userSession)) {
                    ServiceManagerFactory.getInstance().getServiceManager().remove("UserService", objLocator);
                    notify(SRV_TYPE_USER_LOGOFF, userLocator, "BankFusion:Service=UserService");
                }

                if (persistTokenProperty != null && persistTokenProperty.equalsIgnoreCase("TRUE")) {
                    removeUserTokenFromDB(null, userLocator, factory);
                }
            }

            factory.commitTransaction();
        } catch (BankFusionException bfe) {
            LOG.error("log off for user" + userName + " failed: " + bfe.getMessage());
            factory.rollbackTransaction();
            return ERROR_LOGOFF_SUCESSFULL;
        } finally {
            factory.closePrivateSession();
        }
        // The user's whole locator list is dropped only after a successful commit, and the audit
        // entry follows.
        userLocatorMap.remove(userName);
        auditLogOff(userName);
        if (LOG.isDebugEnabled()) {
            LOG.debug("All the UserSessions of the user : " + userName
                    + "is removed from the User Register");
        }

        LOG.debug("log off user finished...");

        return LOGOFF_SUCESSFULL;
    }

    /**
     * Only this node's login counts are cleared by a log-off here, so only the sessions logged in on
     * this node (or with no node) are removed from the replication store and from the other nodes.
     */
    private boolean isLoggedInOnThisNode(IUserSession userSession) {
        String node = userSession.getUserLoggedInNode();
        // Compares against the string form of the service manager host id, the same form used for
        // f_NODEID elsewhere in this class.
        return node == null || node.equals(String.valueOf(ServiceManagerFactory.getInstance().getServiceManager().getHostID()));
    }

    private void auditLogOff(final String userName) {
        // The audit entry is created without an environment; the client id comes from the calling
        // thread's session channel when there is one.
        IDefaultAuditEntry auditEntry = DefaultAuditEntry.create(null);

        if (BankFusionThreadLocal.getUserSession() != null) {
            auditEntry.setClientId(BankFusionThreadLocal.getUserSession().getChannelID());
        } else {
            auditEntry.setClientId(JMX);
        }

        auditEntry.setOperation(LOG_OFF_USER_SESSIONS);
        // The audit factory is fetched from the subsystem factory by its numeric id and builds the
        // single detail attached to the entry.
        IAuditFactory factory = (IAuditFactory) SubsystemFactory.getInstance().getSubsystemFactory(107);
        IAuditDetail auditDetail = null;
        auditDetail = factory.getAuditDetail(LOG_OFF_USER_SESSIONS, "All the UserSessions of the user : "
                + userName + "is removed from the User Register");

        auditEntry.addDetail(auditDetail);

        ((AuditService) ServiceManager.getService("AuditService")).audit(auditEntry);
    }
   
    /**
     * Returns the factory cached in iFactory, looking it up through the persistence service only
     * when the field is null.
     */
    private IPersistenceObjectsFactory getPersistenceFactory() {
        if (iFactory == null) {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance()
                .getServiceManager();
            IPersistenceService persistenceService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
            iFactory = persistenceService.getPersistenceFactory();
        }
        return iFactory;
    }

    /**
     * Asks the persistence service for a new private factory on every call; the caller must close
     * its private session.
     */
    private IPersistenceObjectsFactory getPrivatePersistenceFactory() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService persistenceService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
        IPersistenceObjectsFactory iFactory = persistenceService.getPrivatePersistenceFactory(false);
        return iFactory;
    }

    public ObjectLocator getUserLocatorAsObject(String userID) {
        ObjectLocator userLocn = null;

        ArrayList<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userLocatorMap
            .get(userID);

        // Returns the user's first listed locator, or null when the user has none on this node.
        if (userLocatorList != null && userLocatorList.size() >= 1) {
            userLocn = userLocatorList.get(0);
        }
        return userLocn;
    }
    
    public List<ObjectLocator> getUserLocatorAsList(String userID) {
        // Returns the list stored in the map itself, not a copy, so later sign-ons and sign-offs
        // change what the caller holds; null when the user is unknown.
        List<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userLocatorMap.get(userID);
        return userLocatorList;
    }

    public String logOffAllUsers() {
        IPersistenceObjectsFactory factory = getPersistenceFactory();
        // Stays NO USER IS LOGGED IN when the register is empty, in which case no persistence work
        // is done.
        String result = NO_LOGGED_IN_USER;

        if (LOG.isDebugEnabled()) {
            LOG.debug("log off all users starting...");
        }

        if (userRegister.size() > 0) {
            /*
             * Extract system user sessions to a separate register so that they are kept
             * while everyone else is logged off
             */
            ArrayList<ObjectLocator> sytemUserLocators = (ArrayList<ObjectLocator>) userLocatorMap
                .get("system");
            // The system user's sessions are saved before anything is cleared and put back at the
            // end, so only other users are logged off.
            HashMap systemUsersRegister = new HashMap();
            if (sytemUserLocators != null) {
                for (int i = 0; i < sytemUserLocators.size(); i++) {
                    ObjectLocator userLocn = sytemUserLocators.get(i);
                    IUserSession userSession = getUserSession(userLocn);
                    systemUsersRegister.put(userLocn.getStringRepresentation(), userSession);
                }

            }
            // The map is copied while holding its lock, so the loops below iterate a stable key
            // set while other threads keep signing on and off.
            ConcurrentHashMap userLocatorConCurrentMap = new ConcurrentHashMap();
            synchronized (userLocatorMap) {
                userLocatorConCurrentMap.putAll(userLocatorMap);
            }
            Iterator iterate = userLocatorConCurrentMap.keySet().iterator();

            try {
                // Three passes share one transaction: per-user count updates and runtime-id
                // clearing, then token deletion, then one table-wide delete of session details.
                factory.beginTransaction();
                /*
                 * Clear the runtime ids of all non-system sessions and update the node
                 * login counts
                 */
                while (iterate.hasNext()) {
                    String userName = (String) iterate.next();

                    //If the user is system user
                    if ("system".equals(userName)) {
                        continue;
                    }

                    // The locator list is copied for each user, so the loop is not affected if
                    // sessions change meanwhile.
                    CopyOnWriteArrayList<ObjectLocator> userLocatorList = new CopyOnWriteArrayList<ObjectLocator>(
                        (ArrayList<ObjectLocator>) userLocatorMap.get(userName));

                    // An empty list for any non-system user ends the whole call with USER NOT
                    // LOGGED IN before commit; the finally block still closes the session and the
                    // maps are left as they were.
                    if (userLocatorList == null || userLocatorList.size() == 0) {
                        return USER_NOT_LOGGED_IN;
                    }

                    for (int i = 0; i < userLocatorList.size(); i++) {
                        ObjectLocator objLocator = userLocatorList.get(i);
                        String userLocator = objLocator.getStringRepresentation();

                        IUserSession userSession = (IUserSession) userRegister.get(userLocator);

                        // clearing all runtime owner object id's before removing
                        // session
                        userSession.clearAllRuntimeMFIds(BankFusionThreadLocal.getBankFusionEnvironment());
                    }
                    int userNodeTableRecordCount = userLocatorList.size();
                    if (getBfClusterService() != null && getBfClusterService().getConnectedNodes().length <= 1) {
                        userNodeTableRecordCount = 1;
                    }
                    // Decrements this host's login row by the number of the user's locators here.
                    // Example: three sessions and a stored count of 5 leave 2.
                    updateLogInCountForUserNode(userName, String.valueOf(ServiceManagerFactory.getInstance().getServiceManager().getHostID()), factory,userLocatorList.size());
                    
                }
                iterate = userLocatorConCurrentMap.keySet().iterator();
                while (iterate.hasNext()) {
                    String userName = (String) iterate.next();

                    // The second pass covers every user, system included; the user-id check below
                    // keeps system tokens.
                    CopyOnWriteArrayList<ObjectLocator> userLocatorList = new CopyOnWriteArrayList<ObjectLocator>(
                        (ArrayList<ObjectLocator>) userLocatorMap.get(userName));
                    if (persistTokenProperty != null && persistTokenProperty.equalsIgnoreCase("TRUE")) {
                        for (int i = 0; i < userLocatorList.size(); i++) {
                            ObjectLocator objLocator = userLocatorList.get(i);
                            IUserSession userSession = (IUserSession) userRegister.get(objLocator.getStringRepresentation());

                            if (userSession != null && !"system".equals(userSession.getUserId())) {
                                // clearing all runtime owner object id's before removing
                                // session
                                userSession.clearAllRuntimeMFIds(BankFusionThreadLocal.getBankFusionEnvironment());
                                removeUserTokenFromDB(null, objLocator.getStringRepresentation(), factory);
                            }
                        }
                    }
                }

                // Deletes every UserSessionDetails row, including those of system users and of
                // sessions on other nodes.
                factory.bulkDeleteAll("UserSessionDetails");

                factory.commitTransaction();
            } catch (BankFusionException bfe) {
                LOG.error("log off all users failed: " + bfe.getMessage());
                factory.rollbackTransaction();

                return ERROR_LOGOFF_SUCESSFULL;
            } finally {
                factory.closePrivateSession();
            }

            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            // The register is iterated while holding its lock, as iteration over a synchronized
            // map requires.
            synchronized (userRegister) {
                for (Object key : userRegister.keySet()) {
                    // Sessions from other nodes are dropped from this node's maps below but are
                    // neither removed from the replication store nor announced.
                    if (!systemUsersRegister.containsKey(key) && isLoggedInOnThisNode((IUserSession) userRegister.get(key))) {
                        sm.remove("UserService", new ObjectLocator((String) key));
                        notify(SRV_TYPE_USER_LOGOFF, (String) key, "BankFusion:Service=UserService");
                    }
                }
            }
            // Both maps are emptied and then given back the saved system entries, so system
            // sessions remain registered.
            userLocatorMap.clear();
            userRegister.clear();

            if (sytemUserLocators != null) {
                userLocatorMap.put("system", sytemUserLocators);
            }
            userRegister.putAll(systemUsersRegister);

            result = LOGOFF_SUCESSFULL;
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("log off all users finished...");
        }

        return result;
    }

    /**
     * Updates the user session register with a new user locator.
     * 
     * @param userName The user name.
     * @param userLocator The user locator.
     */

    private synchronized void addUserLocator(String userName, ObjectLocator userLocator) {
        // A locator is stored only once per user, so replaying a replication does not inflate the
        // session count. Synchronized with removeUserLocator, so a locator added while another is
        // removed is not lost with the user's entry.
        ArrayList<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userLocatorMap.get(userName);

        // The first locator for a user creates the list that the map then holds, and other methods
        // read that same list object.
        if (userLocatorList == null) {
            userLocatorList = new ArrayList<ObjectLocator>();
            userLocatorList.add(userLocator);
            userLocatorMap.put(userName, userLocatorList);
        } else if (!userLocatorList.contains(userLocator)) {
            userLocatorList.add(userLocator);
        }
    }

    /**
     * Removes a user locator from the user locator map for the given user.
     * 
     * @param userName The user name to whom the user locator belongs to.
     * @param userLocator The user locator belonging to the user.
     */
    private synchronized void removeUserLocator(String userName, ObjectLocator userLocator) {
        IPersistenceObjectsFactory factory = getPersistenceFactory();

        ArrayList<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userLocatorMap.get(userName);

        // With two or more locators, only the given one is removed, and its token is deleted when
        // tokens persist. With one or none the user's entry is dropped whole, whatever locator was
        // passed. Example: a list holding only L1, called with L2, still removes the user.
        if (userLocatorList != null && userLocatorList.size() > 1) {
            // remove the user locator
            userLocatorList.remove(userLocator);
            if (persistTokenProperty != null && persistTokenProperty.equalsIgnoreCase("TRUE")) {
                removeUserTokenFromDB(null, userLocator.getStringRepresentation(), factory);
            }
        }

        else {
            // user has at most one user locator, remove the user from the user locator map
            userLocatorMap.remove(userName);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.oblatro.bankfusion.subsystem.security.user.IUserService#isLoggedInMaxTimes(java
     * .lang.String, int)
     */
    public boolean isLoggedInMaxTimes(String userName, int maxUserLogins) {
        // True when the user's local locator count has reached the limit. Example: with a limit of
        // 2, two sessions give true and one gives false; no sessions give false even with a limit
        // of 0.
        boolean loggedInMaxTimes = true;

        ArrayList<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userLocatorMap.get(userName);

        if (userLocatorList == null || userLocatorList.isEmpty()
                || userLocatorList.size() < maxUserLogins) {
            loggedInMaxTimes = false;
        }

        return loggedInMaxTimes;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.oblatro.bankfusion.subsystem.security.user.IUserService#getClientURLs(java
     * .lang.String)
     */
    public ArrayList getClientURLs(String recipient) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("> recipient: " + recipient);
        }

        // Only this node's locator list is used; null means the user has no sessions here, as
        // distinct from an empty result.
        ArrayList<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userLocatorMap.get(recipient);

        if (userLocatorList == null || userLocatorList.isEmpty()) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("User is not logged in : " + recipient);
            }
            return null;
        }

        ArrayList<String> clientURLs = new ArrayList<String>();
        for (int i = 0; i < userLocatorList.size(); i++) {
            ObjectLocator userLocn = userLocatorList.get(i);

            // Goes through getUserSession, so each session may be reloaded and gets its
            // last-access time updated; blank client URLs are skipped.
            IUserSession userSession = getUserSession(userLocn);
            String clientURL = userSession.getClientURL();
            if (clientURL != null && !clientURL.equals("")) {
                clientURLs.add(clientURL);
            }
        }

        return clientURLs;
    }

    public ArrayList getClientIPAddresList(String userName) {
        ArrayList clientIPAddressList = new ArrayList();
        // A null URL list means not logged in, and an empty list is returned so callers can always
        // iterate.
        ArrayList clientURLList = getClientURLs(userName);
        if (clientURLList == null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("User is not logged in : " + userName);
            }
            return new ArrayList();
        }
        for (int i = 0; i < clientURLList.size(); i++) {
            String clientIPAddressAndPort = getClientIPAddressAndPort((String) clientURLList.get(i));
            // Needs a session on the calling thread; its own host and port are excluded from the
            // result. Example: current hostA:9000 with sessions at hostA:9000 and hostB:9001 gives
            // [hostB:9001].
            String currentIpAddressAndPort = getClientIPAddressAndPort(BankFusionThreadLocal.getUserSession().getClientURL());
            // Addresses that reduce to blank on either side are skipped, not compared.
            if (clientIPAddressAndPort == null || clientIPAddressAndPort.equals("")
                    || currentIpAddressAndPort == null || currentIpAddressAndPort.equals("")) {
                continue;
            }
            
            if (!currentIpAddressAndPort.equals(clientIPAddressAndPort)) {
                clientIPAddressList.add(clientIPAddressAndPort);
            }

        }
        return clientIPAddressList;
    }

    private String getClientIPAddressAndPort(String clientURL) {
        String clientIPAddressAndPort = null;
        if (clientURL == null || clientURL.equals("")) {
            return "";
        }
        JMXServiceURL jmxServiceUrl = null;
        try {

            jmxServiceUrl = new JMXServiceURL(clientURL);
        } catch (MalformedURLException e) {
            return clientURL;
        }
        if (jmxServiceUrl != null) {
            clientIPAddressAndPort = jmxServiceUrl.getHost() + ":" + jmxServiceUrl.getPort();
        }
        return clientIPAddressAndPort;
    }

    public String logOffUserBasedOnIP(String userName, String clientIPAddress, int port) {
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        ISecurityService serviceForName = (ISecurityService) sm.getServiceForName("SecurityService");
        ArrayList<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userLocatorMap.get(userName);

        // A negative port is refused, but port 0 is accepted and matches URLs given without a
        // port.
        if (userLocatorList == null || userLocatorList.isEmpty() || clientIPAddress == null
                || clientIPAddress.isEmpty() || port < 0) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("User is not logged in : " + userName);
            }
            return "User is not logged in : " + userName;
        }

        // Builds host:port so it compares directly with getClientIPAddressAndPort's output.
        clientIPAddress += ":" + port;
        boolean isSuccessful = false;
        // Iterates a copy because userSignedOff removes locators from the live list stored in the
        // map.
        userLocatorList = new ArrayList<ObjectLocator>(userLocatorList);

        for (int i = 0; i < userLocatorList.size(); i++) {

            ObjectLocator userLocn = userLocatorList.get(i);
            String sessClientIpAddress = getClientIPAddressAndPort(getClientURL(userLocn));
            if (sessClientIpAddress != null && sessClientIpAddress.equals(clientIPAddress)) {
                // Signs off through the shared factory; every session with a matching address is
                // logged off, not just the first.
                userSignedOff(userLocn);
                isSuccessful = true;

            }

        }
        if (isSuccessful) {
            return LOGOFF_SUCESSFULL;
        }
        return "No user session with the given IP and port.";
    }

    public String logOffUserBasedOnClientIP(String userName, String clientIPAddress) {

        // The first matching session uses this factory. The three-argument userSignedOff closes
        // its private session in its finally block, which is why each later match needs a new one.
        IPersistenceObjectsFactory factory = getPrivatePersistenceFactory();

        ArrayList<ObjectLocator> userLocatorList = (ArrayList<ObjectLocator>) userLocatorMap.get(userName);

        if (userLocatorList == null || userLocatorList.isEmpty() || clientIPAddress == null || clientIPAddress.isEmpty()) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("User is not logged in : " + userName);
            }
            return "User is not logged in : " + userName;
        }

        boolean isSuccessful = false;

        // Here the whole stored client URL must equal clientIPAddress exactly, with no parsing.
        // Each further matching session gets a fresh private factory.
        userLocatorList = new ArrayList<ObjectLocator>(userLocatorList);
        for (int i = 0; i < userLocatorList.size(); i++) {

            ObjectLocator userLocn = userLocatorList.get(i);
            String clientIp = getClientURL(userLocn);
            if (clientIp != null && clientIPAddress.equals(clientIp)) {
                if (isSuccessful) {
                    factory = getPrivatePersistenceFactory();
                }
                userSignedOff(userLocn, false, factory);
                isSuccessful = true;

            }

        }
        if (isSuccessful) {
            return LOGOFF_SUCESSFULL;
        }
        return "No user session with the given IP";
    }

    public String getClientURL(ObjectLocator userLocn) {
        IUserSession userSession = getUserSession(userLocn);
        // The session must be resolvable locally or through replication, since getClientURL is
        // called on the result directly.
        String clientURL = userSession.getClientURL();

        if ((clientURL == null || clientURL.length() == 0) && LOG.isDebugEnabled()) {
            LOG.debug("No Client URL for user : " + userSession.getUserId());
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("< clientURL: " + clientURL);
        }

        return clientURL;
    }

    public boolean switchZone(ObjectLocator userLocn, String zone) {
        return switchZone(userLocn, zone, null, null);
    }

    public boolean switchZone(ObjectLocator userLocn, String zone, String branchSortCode,
            String branchName) {

        boolean zoneChanged = false;

        // A null locator or empty zone fails with 11500024 before any lookup.
        if (userLocn == null || zone.equals("")) {
            if (LOG.isDebugEnabled()) {
                LOG.warn("User Locator or Zone has not been specified on the header message.");
            }

            throw new BankFusionException(11500024,
                    "User Locator or Zone has not been specified on the header message.");
        }

        IUserSession userSession = getUserSession(userLocn);
        if (userSession == null) {
            if (LOG.isDebugEnabled()) {
                LOG.warn("The User Session cannot be located for the selected zone: " + zone);
            }

            throw new BankFusionException(11500025, "The User Session cannot be located.");
        }
        UserZoneDetails userZoneDetails = new UserZoneDetails();
        // The zone is validated for the user before anything on the session changes.
        userZoneDetails.validateZoneForUser(zone, userSession);

        // The zone and thread-local values are set before the branch check, so a branch denial
        // with 11500140 leaves the session already in the new zone.
        userSession.setZone(zone);
        BankFusionThreadLocal.setUserSession(userSession);
        BankFusionThreadLocal.setUserZone(userSession.getZone());

        zoneChanged = true;

        // set branch code and branch address in userSession
        if (multiBranchEnabled) {
            // Branch details are checked and stored only when multi-branch is on and both the sort
            // code and the name are given; otherwise the branch on the session is left unchanged.
            if (branchSortCode != null && branchName != null) {
                boolean hasAccess = validateBranchOfZoneForUser(zone, branchSortCode, userSession);
                if (!hasAccess) {
                    String eMessage = BankFusionMessages.getFormattedMessage(11500140, null);
                    LOG.error("Access Denied for the user: " + userSession.getUserId() + " in the branch code: " + branchSortCode);
                    throw new BankFusionException(11500140, eMessage);

                } else if (hasAccess) {
                    userSession.setBranchSortCode(branchSortCode);
                    userSession.setBranchName(branchName);
                    BankFusionThreadLocal.setUserSession(userSession);
                    BankFusionThreadLocal.setUserZone(userSession.getZone());
                }
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.info("The User Session set with the selected zone: " + zone);
        }

        // Every normal return is true; failures are signalled only by exceptions.
        return zoneChanged;
    }

    /**
     * Validates whether user has access to the selected branch code.
     * 
     * @param zone
     * @param branchSortCode
     * @param userSession
     * @return
     */

    private boolean validateBranchOfZoneForUser(String zone, String branchSortCode,
            IUserSession userSession) {

        boolean hasBranchAccess = false;
        /*
         * check whether the given branch has been assigned to the user.
         */

        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService pService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
        IPersistenceObjectsFactory factory = pService.getPrivatePersistenceFactory(true);

        // The same three parameters, user id, sort code and zone, bind both queries: explicit
        // assignments in USERMULTIBRANCH first, then the user's own branch in User, and a match in
        // either grants access.
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(userSession.getUserId());
        params.add(branchSortCode);
        params.add(zone);
        factory.beginTransaction();
        try {
        
        // Validate Access of the selected branch for the user.
        java.util.Iterator<?> multiBranchIterator = factory.findByQuery("USERMULTIBRANCH",
            " WHERE f_USERNAME = ? AND f_BRANCHSORTCODE = ? AND f_ZONE = ?", params, null, true).iterator();
        if (multiBranchIterator != null && multiBranchIterator.hasNext()) {
            hasBranchAccess = true;
        }

        /*
         * if the selected branch does not have access for the user,then validate against user table whether branch has been assigned to the user.
         */

        if (!hasBranchAccess) {
            java.util.Iterator<?> userIterator = factory.findByQuery("User",
                " WHERE boID =?  AND f_BRANCHSORTCODE =?  AND f_ZONE =? ", params, null, true).iterator();
            if (userIterator != null && userIterator.hasNext()) {
                hasBranchAccess = true;
            }
        }
        factory.commitTransaction();
        } catch (BankFusionException e) {
            factory.rollbackTransaction();
            // The exception is rethrown after rollback, and the finally block still closes the
            // private session.
            throw e;
        } finally {
            factory.closePrivateSession();
        }
        return hasBranchAccess;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.oblatro.bankfusion.subsystem.security.user.IUserService#checkForUserSessionTimeOut
     * ()
     */
    public void checkForUserSessionTimeOut() {

        // The map is copied while holding its lock so sign-offs made during the scan do not
        // disturb the key iteration.
        ConcurrentHashMap userLocatorConcurrentMap = new ConcurrentHashMap();
        synchronized (userLocatorMap) {
            userLocatorConcurrentMap.putAll(userLocatorMap);
        }
        Iterator iterator = userLocatorConcurrentMap.keySet().iterator();

        while (iterator.hasNext()) {
            String userName = (String) iterator.next();

            // The system user's sessions never time out.
            if ("system".equals(userName)) {
                continue;
            }
            // The snapshot shares the stored list objects, so the list is copied again before
            // userSignedOff removes locators from it.
            CopyOnWriteArrayList<ObjectLocator> objectLocators = new CopyOnWriteArrayList<ObjectLocator>(
                (ArrayList<ObjectLocator>) userLocatorConcurrentMap.get(userName));

            for (ObjectLocator userLocn : objectLocators) {
                IUserSession userSession = (IUserSession) userRegister.get(userLocn.getStringRepresentation());

                // A locator whose session was already removed by another thread is skipped.
                if (userSession == null) {
                    continue;
                }
                // Check if the session timed out.

                boolean isSessionTimeout = isValidSession(userSession.getLastAccessedTime());

                // isValidSession returns true when the session has been idle longer than the
                // timeout; such sessions are signed off with the shared factory.
                if (isSessionTimeout) {

                    userSignedOff(userLocn);
                }
            }
        }

    }

    /**
     * Runs after userSignedOff has already removed the replicated copy, so only the local maps and
     * other nodes are updated here.
     */
    private void removeuserSessionAndNofityService(ObjectLocator userLocn, String userName) {

        // remove user locator from the user
        removeUserLocator(userName, userLocn);
        userRegister.remove(userLocn.getStringRepresentation());
        // Clients must remove the user session from the cache -
        notify(SRV_TYPE_USER_LOGOFF, userLocn.getStringRepresentation(), "BankFusion:Service=UserService");
        
    }

    /**
     * Decrements the login count of the user on the given node and removes the node entry
     * when the count reaches zero.
     * 
     * @param userName
     * @param hostId
     * @param factory
     * @param decrementLoginCountForNode
     *            amount to decrement by; 1 is used when it is not positive
     */
    private void updateLogInCountForUserNode(String userName, String hostId,
            IPersistenceObjectsFactory factory, int decrementLoginCountForNode) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Updating Login Count for User " + userName);
        }
        // A null or empty node id changes nothing, so sessions with no node recorded never lower a
        // count.
        if (hostId == null || "".equals(hostId))
            return;
        ArrayList paramList = new ArrayList();
        paramList.add(userName);
        paramList.add(hostId);
        try {
            List<IBOUserLoginNode> userNodes = factory.findByQuery("UserLoginNode",
                " WHERE f_USERNAME =?  AND f_NODEID =? ", paramList, null, true);

            // Only the first matching row is read; with no row for this user and node nothing is
            // written.
            if (userNodes != null && userNodes.size() > 0) {
                IBOUserLoginNode userNode = userNodes.get(0);
                int loginCount = userNode.getF_LOGINCOUNT();
                if (decrementLoginCountForNode > 0)
                    loginCount = loginCount - decrementLoginCountForNode;
                else
                    loginCount = loginCount - 1;

                // Example: a stored count of 3 with a decrement of 2 leaves 1 and the row is
                // updated; a decrement of 5 gives -2, clamped to 0, and the row is deleted.
                loginCount = checkForNegativeLoginCount(loginCount);
                List columnList = new ArrayList();
                columnList.add("f_LOGINCOUNT");
                List valueList = new ArrayList();
                valueList.add(loginCount);
                // if login count > 0
                if (loginCount > 0)
                    factory.bulkUpdate("UserLoginNode",
                        " WHERE f_USERNAME =?  AND f_NODEID =? ", paramList, columnList, valueList);
                else
                    factory.bulkDelete("UserLoginNode",
                        " WHERE f_USERNAME =?  AND f_NODEID =? ", paramList);
            }
        } catch (BankFusionException ex) {
            LOG.error("Error while updating to UserNode " + hostId);
            // The failure is wrapped and rethrown so the caller's transaction rolls back.
            throw new BankFusionException(ex);
        }

    }

    private void deleteFromUserSessionDetails(String userName, String hostId,
            IPersistenceObjectsFactory factory) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Updating Login Count for User " + userName);
        }
        if (hostId == null || "".equals(hostId)) {
            ArrayList paramList = new ArrayList();
            paramList.add(userName);
            factory.bulkDelete("UserSessionDetails",
                "WHERE f_APPLICATIONUSERID=?", paramList);
            return;
        }
        ArrayList paramList = new ArrayList();
        // Only the host of the client URL, reduced by getClientIPAddressAndPort, is matched against f_IPADDRESS. For
        // example, "host:port" becomes "host". A null or empty value deletes every row for the
        // user.
        paramList.add(userName);
        hostId = getClientIPAddressAndPort(hostId);
        if (hostId.contains(":"))
            hostId = hostId.substring(0, hostId.indexOf(':'));
        paramList.add(hostId);
        try {

            factory.bulkDelete("UserSessionDetails",
                "WHERE f_APPLICATIONUSERID=? and f_IPADDRESS=?", paramList);

        } catch (BankFusionException ex) {
            LOG.error("Error while updating to UserNode " + hostId);
            throw new BankFusionException(ex);
        }

    }

    private void deleteFromUserSessionDetails(String userName,
            IPersistenceObjectsFactory factory) {


        // Deletes every session-detail row for the user, whatever the address.
        ArrayList paramList = new ArrayList();
        paramList.add(userName);
        factory.bulkDelete("UserSessionDetails", "WHERE f_APPLICATIONUSERID=?",
            paramList);



    }

    private void updateUserLogInCount(String userName,
            int decrementLogInCountFromUserNode,
            IPersistenceObjectsFactory factory,Integer userLoginCount) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Updating Login Count for User: " + userName);
        }
        try {
            if (decrementLogInCountFromUserNode > 0)
                userLoginCount = userLoginCount - decrementLogInCountFromUserNode;
            else
                userLoginCount = userLoginCount - 1;
            
            userLoginCount = checkForNegativeLoginCount(userLoginCount);
            // inform users table of the change in the number of times this user
            // has logged in
            List columnList = new ArrayList();
            List valueList = new ArrayList();
            valueList.add(userLoginCount);
            ArrayList paramList = new ArrayList();
            paramList.add(userName);
            factory.bulkUpdate("User", " WHERE boID =? ", paramList, columnList,
                valueList);
        } catch (BankFusionException ex) {
            LOG.error("Error while updating LogIncount for User " + userName);
            throw new BankFusionException(ex);
        }
    }

    /**
     * The elapsed value is in milliseconds. With a 30-minute timeout the limit is 1,800,000, so
     * 1,800,001 gives true and exactly 1,800,000 gives false.
     */
    private boolean isValidSession(long lastAccessedTime) {

        Date currentDate = getCalendarDate();
        long elapsedTimeSec = currentDate.getTime() - lastAccessedTime;

        Integer sessionTimeOutInterval = getSessionTimeOutFromCache();

        // The product is computed as an int before widening to long, so it is exact only up to
        // 35791 minutes.
        long timeoutInMilliSeconds = sessionTimeOutInterval.intValue() * (60 * 1000);

        if (elapsedTimeSec > timeoutInMilliSeconds) {
            return true;
        }

        return false;
    }

    /**
     * Returns the current time from a default-zone Calendar.
     */
    private Date getCalendarDate() {
        Calendar c = Calendar.getInstance();
        Date d = c.getTime();

        return d;
    }

    /**
     * Clamps a negative count to zero so the stored count never goes below zero.
     */
    private int checkForNegativeLoginCount(int loginCount) {

        if (loginCount < 0) {
            loginCount = 0;
        }

        return loginCount;
    }

    /**
     * Reads the UserSessionTimeOut property through the shared factory. A missing, zero or
     * negative value becomes 30 minutes, and a non-numeric value throws NumberFormatException. The
     * result is cached in the non-replicated cache.
     */
    private Integer setSessionTimeOutInterval() {
        IPersistenceObjectsFactory factory = getPersistenceFactory();
        ArrayList<String> params = new ArrayList<String>();
        params.add("UserSessionTimeOut");
        List<IBOProperty> propertyList = null;
        // No catch block: a query failure propagates after the finally block closes the session,
        // without a rollback call.
        try {
            factory.beginTransaction();
            propertyList = (java.util.List<IBOProperty>) factory.findByQuery("Property",
                    " WHERE f_KEY =? ", params, null, true);
            factory.commitTransaction();
        } finally {
            factory.closePrivateSession();
        }
        int userSessionTimeout = 0;
        if (propertyList != null && propertyList.size() > 0) {
            IBOProperty property = propertyList.get(0);
            userSessionTimeout = Integer.parseInt(property.getF_VALUE());
        }
        if (userSessionTimeout <= 0) {
            userSessionTimeout = 30;
        }
        getCacheService().putCacheObject("bfNonReplicationCache", "UserSessionTimeOut", "PropertyCacheKey", userSessionTimeout);
        return userSessionTimeout;
    }

    private Integer getSessionTimeOutFromCache() {
        Integer userSessionTimeOut = (Integer) getCacheService().getCacheObject(
            "bfNonReplicationCache", "UserSessionTimeOut", "PropertyCacheKey");
        // A cache miss reloads the value from the Property table and caches it again, so an
        // evicted entry is rebuilt on the next check.
        if (userSessionTimeOut == null) {
            userSessionTimeOut = setSessionTimeOutInterval();
        }
        return userSessionTimeOut;
    }

    private ICacheService getCacheService() {

        // The cache service is looked up on first use and kept in the field.
        if (cache == null) {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance()
                .getServiceManager();
            cache = (ICacheService) serviceManager.getServiceForName("CacheService");
        }
        return cache;
    }

    public void updateSessionTimeOut(int sessionTimeOut) {
        IPersistenceObjectsFactory factory = getPersistenceFactory();
        List columnList = new ArrayList();
        columnList.add("f_VALUE");
        List valueList = new ArrayList();
        valueList.add(sessionTimeOut);
        ArrayList paramList = new ArrayList();
        paramList.add("UserSessionTimeOut");

        // A failed update is logged and rolled back, not rethrown.
        try {
            factory.beginTransaction();
            factory.bulkUpdate("Property", " WHERE f_KEY =? ", paramList, columnList,
                valueList);
            factory.commitTransaction();
        } catch (BankFusionException bfe) {
            LOG.error("Error while updating userSessionTimeOut property " + bfe.getMessage());
            factory.rollbackTransaction();
        } finally {
            factory.closePrivateSession();
        }

        // The cache is set after the finally block whether or not the update committed, so this
        // node uses the new value even after a rollback.
        getCacheService().putCacheObject("bfNonReplicationCache", "UserSessionTimeOut", "PropertyCacheKey", sessionTimeOut);
    }

    public int getHealthCheckInterval() {
        return healthCheckInterval;
    }

    /**
     * No range check; setAttributes reaches this with whatever integer it parsed.
     */
    public void setHealthCheckInterval(int healthCheckInterval) {
        this.healthCheckInterval = healthCheckInterval;
    }

    /***************************************************************************
     * Persists the user locator token for the given user.
     * 
     * @param username
     * @param token
     */
    private void persistUserToken(String username, String token) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Persist the User Locator token for the user: " + username);
        }
        // Uses the thread's factory and opens no transaction, so both rows are written in the
        // caller's transaction.
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOUserTokenHolder userToken;
        ObjectLocator userLocator = null;
        userLocator = new ObjectLocator(token);
        // The token is rebuilt as an ObjectLocator and its string form is stored.
        userToken = (IBOUserTokenHolder) factory.getStatelessNewInstance("UserTokenHolder"); 
        // Persist the string representation of the user locator
        // in token column
        userToken.setF_TOKEN(userLocator.getStringRepresentation());
        // The encrypted user name goes into UserTokenHolder.f_USERID and into
        // EncryptedData.f_CIPHERTEXT; getUserToken joins the two tables on these columns and finds
        // the rows by the plain name kept in f_USERNAME.
        EncryptedData encryptedData = getBFEncryptionService().encryptString(username);

        userToken.setF_USERID(encryptedData.getCipherText());

        factory.create("UserTokenHolder", userToken);
        IBOEncryptedData encryptedDataToStore;
        encryptedDataToStore = (IBOEncryptedData) factory.getStatelessNewInstance("EncryptedData"); 
        encryptedDataToStore.setF_CIPHERPARAMETERS(encryptedData.getEncodedCipherParameters());
        encryptedDataToStore.setF_CIPHERTEXT(encryptedData.getCipherText());
        encryptedDataToStore.setF_USERNAME(username);
        factory.create("EncryptedData", encryptedDataToStore);
    }

    /**
     * This method retrieves user token from token holder repository
     * 
     * @param userName
     * @param reallocate
     */
    private synchronized String getUserToken(String userName, boolean reallocate) {

        if (LOG.isDebugEnabled()) {
            LOG.debug("get usertoken for userName: " + userName);
        }
        String userLocator = null;
        ArrayList paramList = new ArrayList();
        String decryptedUserName = null;

        IPersistenceObjectsFactory factory = getPersistenceFactory();
        List<SimplePersistentObject> userTokenHolderList = null;
        try {
            factory.beginTransaction();
            paramList.add(userName);
            paramList.add(0);
            // Selects tokens not marked for reallocation for the plain user name; the value read
            // as DECRPTEDUSERNAME is userToken.f_USERID, the encrypted user id.
            userTokenHolderList = factory.executeGenericQuery(
                    "SELECT userToken.f_TOKEN AS USERTOKEN, userToken.f_USERID AS DECRPTEDUSERNAME FROM EncryptedData encdata,"
                            + "UserTokenHolder userToken WHERE encdata.f_USERNAME =?  AND "
                            + " userToken.f_REALLOCATE =?  AND " + " encdata.f_CIPHERTEXT=userToken.f_USERID "
                            + "ORDER BY encdata.f_CIPHERTEXT", paramList, null, false);

            if (userTokenHolderList != null && userTokenHolderList.size() > 0) {
                for (Iterator iterator = userTokenHolderList.iterator(); iterator.hasNext();) {
                    SimplePersistentObject userToken = (SimplePersistentObject) iterator.next();
                    String tempUserLocator = (String) userToken.getDataMap().get("USERTOKEN");
                    decryptedUserName = (String) userToken.getDataMap().get("DECRPTEDUSERNAME");
                    // The first token still in the register is chosen, tokens no longer registered
                    // are deleted, and the loop stops after choosing. Example: rows T1
                    // unregistered, T2 registered, T3 delete T1, choose T2 and leave T3 untouched.
                    if (userLocator == null && tempUserLocator != null
                            && userRegister.containsKey(tempUserLocator)) {
                        userLocator = tempUserLocator;
                        // Remove this token
                        paramList.clear();
                        paramList.add(decryptedUserName);
                        if (!reallocate) {
                            factory.bulkDelete("EncryptedData", " WHERE f_CIPHERTEXT =? ",
                                    paramList);
                        }
                    } else if (tempUserLocator != null
                            && !userRegister.containsKey(tempUserLocator)) {
                        removeUserTokenFromDB(decryptedUserName, tempUserLocator, factory);
                    }
                    paramList.clear();
                    paramList.add(decryptedUserName);
                    paramList.add(tempUserLocator);

                    // Without reallocate a processed token row is deleted; with reallocate it is
                    // marked 1 so later calls skip it until deallocateUserToken sets it back to 0.
                    if (!reallocate) {
                        factory.bulkDelete("UserTokenHolder",
                                " WHERE f_USERID =?  AND f_TOKEN =? ", paramList);
                    } else {
                        // We reallocate token and since reallocate value is set
                        // to 1, the token will not be reused by other sessions
                        List columnList = new ArrayList();
                        columnList.add("f_REALLOCATE");
                        List valueList = new ArrayList();
                        valueList.add(1);
                        factory.bulkUpdate("UserTokenHolder",
                                " WHERE f_USERID =?  AND f_TOKEN =? ", paramList, columnList,
                                valueList);
                    }
                    if (userLocator != null) {
                        break;
                    }
                }
            }
            factory.commitTransaction();

        } catch (BankFusionException e) {
            // Failures roll back and are not rethrown; the result is then whatever locator was
            // chosen before the failure, if still registered.
            factory.rollbackTransaction();
        } finally {
            factory.closePrivateSession();
        }
        // The locator is checked again after the transaction, so one that left the register
        // meanwhile gives null; a null key is never contained, so null stays null.
        if (!userRegister.containsKey(userLocator)) {
            userLocator = null;
        }
        return userLocator;
    }

    /**
     * Method to mark the reallocate column as 0 allowing the locator for
     * further reallocation by some other session. If the user session expires
     * or in case of sign of application the session needs to be de-allocated
     * 
     * @param userLocator
     *            User Locator
     */
    public synchronized void deallocateUserToken(String userLocator) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("deallocate the userLocator: " + userLocator);
        }
        ArrayList paramList = new ArrayList();
        paramList.add(userLocator);
        IPersistenceObjectsFactory factory = getPersistenceFactory();
        try {
            factory.beginTransaction();

            List columnList = new ArrayList();
            columnList.add("f_REALLOCATE");
            List valueList = new ArrayList();
            // Sets the reallocate flag to 0 on every row holding this token; failures are rolled
            // back and not rethrown.
            valueList.add(0);
            factory.bulkUpdate("UserTokenHolder", " WHERE f_TOKEN =? ", paramList, columnList,
                valueList);
            factory.commitTransaction(); 
        } catch (BankFusionException e) {
            factory.rollbackTransaction();
        } finally {
            factory.closePrivateSession();
        }
    }

    /**
     * Use to remove the persisted user token from the repository
     * 
     * @return
     */
    private boolean removeUserTokenFromDB(String userName, String userLocator,
            IPersistenceObjectsFactory factory) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("remove token from database for userName: " + userName);
        }
        // With a user name, the token row is matched on both columns, then the list shrinks to the
        // name alone, so EncryptedData is deleted where f_CIPHERTEXT equals that name;
        // getUserToken passes the encrypted id for it. Without a name, the locator is the only
        // parameter for both deletes.
        boolean tokenDeleted = false;
        ArrayList<String> paramList = new ArrayList<String>();
        if (userName != null) {
            paramList.add(userName);
        }
        paramList.add(userLocator);
        try {
            if (userName != null) {
                factory.bulkDelete("UserTokenHolder", " WHERE f_USERID =?  AND f_TOKEN =? ",
                        paramList);
                paramList.remove(1);
            } else {
                factory.bulkDelete("UserTokenHolder", " WHERE f_TOKEN =? ", paramList);
            }

            factory.bulkDelete("EncryptedData", " WHERE f_CIPHERTEXT =? ", paramList);

            tokenDeleted = true;
        } catch (BankFusionException e) {
            // Any failure is rethrown as a new BankFusionException that does not carry the
            // original as its cause.
            throw new BankFusionException();
        }

        return tokenDeleted;
    }

    /**
     * Retrieves the token of the user whose name is held in the encrypted data.
     * 
     * @param encryptedString
     *            containing encrypted userName
     * @param reallocate
     *            
     * @return userLocator
     */
    public String getUserToken(EncryptedData encryptedString, boolean reallocate) {

        // Decrypts the user name with the encryption service and then runs the synchronized
        // lookup.
        String userName = getBFEncryptionService().decryptString(encryptedString);

        return getUserToken(userName, reallocate);
    }

    public String getUserToken(HttpServletRequest request, boolean reallocate) {
        // The request must have an authenticated principal, since its name is read directly; the
        // same holds for the EJB caller principal below.
        return getUserToken(request.getUserPrincipal().getName(), reallocate);
    }

    public String getUserToken(SessionContext sessionContext, boolean reallocate) {
        return getUserToken(sessionContext.getCallerPrincipal().getName(), reallocate);
    }

    /**
     * The encryption service is looked up by name on each call.
     */
    private EncryptionService getBFEncryptionService() {
        return (EncryptionService) ServiceManagerFactory.getInstance().getServiceManager()
            .getServiceForName("EncryptionService");
    }

    /**
     * Returns null when no ClusterService profile is registered or the lookup throws; callers
     * treat null like a single-node setup.
     */
    private ClusterService getBfClusterService() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        ClusterService clusterService = null;
        try {
            if (ServiceManagerFactory.getInstance().getServiceManager().getAllServices().contains(
                new com.oblatro.bankfusion.common.service.ServiceProfile("ClusterService"))) {
                clusterService = (ClusterService) serviceManager
                    .getServiceForName("ClusterService");
            }
        } catch (BankFusionException e) {
            if (LOG.isDebugEnabled()) {
                LOG.info("ClusterService not enabled.");
            }
        }
        return clusterService;
    }

    private int getLoginCountForUser(String userName, IPersistenceObjectsFactory factory) {
        ArrayList paramList = new ArrayList();

        paramList.add(userName);
        List<IBOUserLoginNode> userNodes = null;
        int loginCount = 0;
        try {
            // Adds up this user's login counts over every node row. Example: rows of 2 and 1 give
            // 3; no rows or a query failure give 0.
            userNodes = factory.findByQuery("UserLoginNode", " WHERE f_USERNAME =? ",
                paramList, null, true);
            if (userNodes != null && !userNodes.isEmpty()) {

                for (Iterator iterator = userNodes.iterator(); iterator.hasNext();) {
                    IBOUserLoginNode userNode = (IBOUserLoginNode) iterator.next();
                    loginCount = loginCount + userNode.getF_LOGINCOUNT();
                }
                return loginCount;
            }

        } catch (BankFusionException bfe) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Error while getting LoginCount from  UserLoginNode for user " + userName
                        + " with exception " + bfe);
            }

        }
        return loginCount;
    }

    /**
     * Bulk attribute reads are not supported and return null.
     */
    public AttributeList getAttributes(String[] attributes) {
        return null;
    }

    public Object invoke(String actionName, Object[] params, String[] signature)
            throws MBeanException, ReflectionException {
        // Only pause is matched ignoring case; the other actions need the exact name, and unknown
        // actions return null.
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
        } else if ("logOffUser".equals(actionName)) {
            // logOffUser with no parameters returns null instead of a result string.
            if (params.length > 0) {
                return logOffUser((String) params[0]);
            }
        } else if ("logOffAllUsers".equals(actionName)) {
            return logOffAllUsers();
        } else if ("handleNotification".equals(actionName)) {
            // handleNotification expects exactly two parameters, the notification and the
            // handback.
            handleNotification((Notification) params[0], params[1]);
        }
        return null;
    }

    /**
     * Single-attribute writes are ignored; HealthCheckInterval can be changed only through
     * setAttributes.
     */
    public void setAttribute(Attribute attribute) throws AttributeNotFoundException,
            InvalidAttributeValueException, MBeanException, ReflectionException {
    }

    public AttributeList setAttributes(AttributeList attributes) {
        for (Object obj : attributes) {
            Attribute attribute = (Attribute) obj;
            if ("HealthCheckInterval".equals(attribute.getName())) {
                // The value's string form is parsed as an int, so a non-numeric value throws
                // NumberFormatException; other attribute names are ignored and the input list is
                // returned as given.
                String timeInterval = attribute.getValue().toString();
                setHealthCheckInterval(Integer.parseInt(timeInterval));
            }
        }
        return attributes;
    }

    private void clearLoginStatusForAllUsers() {
        // Runs only with no cluster service or at most one connected node.
        if (getBfClusterService() == null || getBfClusterService().getConnectedNodes().length <= 1) {
            IPersistenceObjectsFactory factory = getPersistenceFactory();

            ArrayList params = new ArrayList();
            params.add(0);
            List columnList = new ArrayList();
            List values = new ArrayList();
            values.add(0);

            try {
                factory.beginTransaction();
                params = new ArrayList();
                params.add(String.valueOf(ServiceManagerFactory.getInstance().getServiceManager().getHostID()));
                // Deletes every UserLoginNode row for this host; failures are logged and rolled
                // back, and start continues.
                factory.bulkDelete("UserLoginNode", " WHERE f_NODEID =? ", params);

                factory.commitTransaction();
            } catch (BankFusionException bfe) {
                LOG.error("Error while updating logincount for users " + bfe.getMessage());
                factory.rollbackTransaction();
            } finally {
                factory.closePrivateSession();
            }
        }
    }
    

    public void signOnToApplication(String userName, String userLocator) {
        // The login hook is chosen by the appLogoutClassName property, the same one
        // signOffFromApplication reads. It is instantiated on every call, and nothing happens when
        // the property is unset or no instance is created.
        String applicationLogoutClass = BankFusionPropertySupport
                .getProperty("conf/application.properties", "appLogoutClassName", null);

        if (applicationLogoutClass != null) {
            IAppAuthenticationHelper appAuthenticationHelper = (IAppAuthenticationHelper) BankFusionClassLoader
                    .getInstance(applicationLogoutClass);
            if (appAuthenticationHelper != null) {
                appAuthenticationHelper.login(userName, userLocator);
            }

        }

    }

    /**
     * Mirrors signOnToApplication, calling logout on the configured helper; userSignedOff skips it
     * for system and internal sessions.
     */
    private void signOffFromApplication(String userName, String userLocator) {
        String applicationLogoutClass = BankFusionPropertySupport
                .getProperty("conf/application.properties", "appLogoutClassName", null);
        if (applicationLogoutClass != null) {
            IAppAuthenticationHelper appAuthenticationHelper = (IAppAuthenticationHelper) BankFusionClassLoader
                    .getInstance(applicationLogoutClass);
            if (appAuthenticationHelper != null) {
                appAuthenticationHelper.logout(userName, userLocator);
            }
        }
    }
	
	// -------------------------------------------------------------------------------
    // Used for test suites
    // -------------------------------------------------------------------------------

    public ClusterService getClusterServiceForTestCases() {
        // Returns the same value as getBfClusterService, null when the cluster service is not
        // registered.
        return getBfClusterService();
    }
}
