package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.common.util.BankFusionConnectorSupport;
import com.oblatro.bankfusion.subsystem.audit.IAuditFactory;
import com.oblatro.bankfusion.subsystem.audit.IAuditService;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.PersistenceAuditEntry;
import com.oblatro.bankfusion.subsystem.security.ISecurityService;
import com.oblatro.bankfusion.subsystem.security.IUserSession;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.bo.refimpl.IBOUserLoginNode;
import com.fennomex.bankfusion.bo.refimpl.IBOUserSessionDetails;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.audit.interfaces.IAuditDetail;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.GUIDGen;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.management.remote.JMXServiceURL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The Class Logout.
 */
public class Logout {

    // The logger for this class
    private static final transient Log LOG = LogFactory.getLog(Logout.class.getName());

    /**
     * Checks if is audit required.
     * 
     * @return Returns the auditRequired.
     */
    public boolean isAuditRequired() {

        return auditRequired;

    }

    /**
     * Sets the audit required.
     * 
     * @param isAuditRequired True/False, to enable/disable audit.
     */
    public void setAuditRequired(boolean isAuditRequired) {

        auditRequired = isAuditRequired;

    }

    /**
     * Whether the logout is audited.
     */
    public boolean auditRequired = true;

    /**
     * This method should be called in the signingoff of the user <pre>
     * 1. The user is logged off from the UserSesstion on the SessionContext.
     * 2. The UserSession is removed from the User Service.
     * 3. Session details of the user are removed.
     * </pre>
     * 
     * @param userLocn The userSession locator which holds the sessionID of the user.
     * @param environment The environment of the request.
     * @param request The Request sent from the presentation layer.
     * @return the validated logout
     */
    public Boolean logout(ObjectLocator userLocn, BankFusionEnvironment environment, Map request) {

        // Services are looked up by name on every call. The session for userLocn is read before
        // the transaction starts, so its runtime ids and user id are taken even when the user row
        // later turns out to be missing.
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();

        IUserService userService = (IUserService) serviceManager.getServiceForName("UserService");

        ISecurityService securityService = (ISecurityService) serviceManager
                .getServiceForName("SecurityService");

        IAuditService auditService = (IAuditService) serviceManager.getServiceForName("AuditService");

        PersistenceAuditEntry pEntry = null;
        IUserSession usm = userService.getUserSession(userLocn);

        // Runtime microflow ids are cleared outside the transaction, so they stay cleared even
        // when this method returns FALSE or the transaction is rolled back.
        usm.clearAllRuntimeMFIds(environment);
        String userName = usm.getUserId();
        // Cleared only after the outer commit succeeds. Every earlier exit, whether a return or an
        // exception, passes through the rollback in the finally block with this still true.
        boolean fail = true;
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        try {

            // Start Of Transaction
            factory.beginTransaction();

            IBOUser userPersist = null;
            userPersist = (IBOUser) factory.findByPrimaryKey("User", userName, true);

            // For an unknown user no session rows are removed and no sign-off happens. FALSE is
            // returned and the finally block rolls back.
            if (userPersist == null) {
                if (LOG.isInfoEnabled()) {
                    LOG.info(this
                            .getFormattedEventMessage(11400002, new Object[] { userName }, null, true));
                }
                String message = this.getFormattedEventMessage(11500095, new Object[] { userName }, null, true);
                LOG.error(message);
                if (LOG.isDebugEnabled()) {
                    LOG.debug("< Response: " + Boolean.FALSE);
                }
                return Boolean.FALSE;
            }

            // Getting the audit operation, if audit required.
            if (!userName.equalsIgnoreCase("system")) {
                if (isAuditRequired()) {
                    pEntry = getAuditEntry(userPersist, usm, request);
                }
            }
            // Removing the session details of the user.
            if (!userName.equals("system")) {

                // With an application ID, only that application's session row is removed. The
                // user-wide logout and sign-off happen only when no other rows remain for the
                // user, or for the user and IP when an IP is given.
                String applicationID = (String) request.get("205");
                if (applicationID != null && !applicationID.equals("")) {
                    ArrayList<String> params = new ArrayList<String>();
                    params.add(applicationID);
                    params.add(userName);
                    String clientIpAddress = (String) request.get("483");
                    if (clientIpAddress != null) {
                        // Only the part before the first colon is compared with f_IPADDRESS, so
                        // "host:8080" becomes "host". A value with no colon is compared whole.
                        params.add(hostOf(clientIpAddress));
                    }
                    
                    // Ends with a space so the IP condition can be appended directly.
                    final String WHERE="WHERE f_APPLICATIONID=? and f_APPLICATIONUSERID=? ";
                  //remove the session object for thisapplication and user ID from the userSessionDetails table
                    try {
                   
                    IBOUserSessionDetails userSessionDetail=null;
                    if (clientIpAddress != null) 
                    {
                    	 userSessionDetail = (IBOUserSessionDetails) factory
                            .findFirstByQuery("UserSessionDetails", WHERE+"and f_IPADDRESS=?",
                                    params, true);
                     } 
                    else 
                    {
                    	userSessionDetail = (IBOUserSessionDetails) factory
                                .findFirstByQuery("UserSessionDetails", WHERE,
                                        params, true);
                                
                     }
                    // Reached when no row matches the application, the user and, if given, the IP.
                    if(userSessionDetail==null){
                    	BusinessEventSupport.getInstance()
                    .raiseBusinessErrorEvent(11400243,new Object[]{"Invalid application ID"},LOG,environment);
                    }    
                                factory.remove("UserSessionDetails", userSessionDetail);
                    // Remaining rows for the user across all applications, narrowed by the same IP
                    // when one was sent.
                    ArrayList params2 = new ArrayList();
                    params2.add(userName);
                    List userSessionDetails = null;

                    if (clientIpAddress != null) {
                        params2.add(hostOf(clientIpAddress));
                        userSessionDetails = factory.findByQuery("UserSessionDetails",
                                "WHERE f_APPLICATIONUSERID=? and f_IPADDRESS=?", params2, null, true);
                    } else {
                        userSessionDetails = factory.findByQuery("UserSessionDetails",
                                "WHERE f_APPLICATIONUSERID=?", params2, null, true);
                    }

                    // The last session for the user is gone, so the user is signed off.
                    if (userSessionDetails == null || userSessionDetails.isEmpty()) {
                        securityService.doLogout();

                        userService.userSignedOff(userLocn, true);
                    }
                    // When other sessions remain, the user stays signed on. Control continues to
                    // the outer commit below.
                    factory.commitTransaction();
                    } finally{
                    	// The private session is closed on every exit from this block.
                    	factory.closePrivateSession();
                    }
                } else {
                    // With no application ID, all of the user's rows are deleted in bulk, or only
                    // those for the IP when one is sent, and the user is always signed off. The IP
                    // here is read from "368", not "483".
                    ArrayList params = new ArrayList<String>();
                    params.add(userName);
                    String clientIpAddress = (String) request.get("368");
                    if (clientIpAddress != null) {
                        params.add(hostOf(clientIpAddress));
                        factory.bulkDelete("UserSessionDetails",
                                "WHERE f_APPLICATIONUSERID=? and f_IPADDRESS=?", params);
                    } else {
                        factory.bulkDelete("UserSessionDetails", "WHERE f_APPLICATIONUSERID=?",
                                params);
                    }

                    securityService.doLogout();

                    userService.userSignedOff(userLocn, true);
                }
            }
            // For "system" nothing is removed and nobody is signed off; only this commit runs.
            factory.commitTransaction();
            fail = false;

            if (!userName.equalsIgnoreCase("system")) {
                if (isAuditRequired()) {
                    // Written after the commit and after fail is cleared, so an exception from the
                    // audit propagates without rolling back the logout.
                    auditService.audit(pEntry);
                }
            }
            // End Of Transaction
            
    
        } finally {
            if (fail) {
                factory.rollbackTransaction();
            }
        }
        if (LOG.isInfoEnabled()) {
            LOG.info(this.getFormattedEventMessage(11400001, new Object[] { userName }, null, true));
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< Response: " + Boolean.TRUE);
        }
        // Runs only on this path, not on the early FALSE return.
        cleanSecurityCache();
        
        return Boolean.TRUE;

    }
    
    /**
     * Gets the audit entry.
     * 
     * @param userPersist The IBOuser object which holds the user info.
     * @param usm The UserSession object.
     * @param request The request from the presentation layer.
     * 
     * @return The auditentry with all the required info.
     */
    private PersistenceAuditEntry getAuditEntry(IBOUser userPersist, IUserSession usm, Map request) {

        // Builds an entry with no details for "system". The caller already excludes that user.
        String userName = userPersist.getBoID();

        PersistenceAuditEntry pEntry = PersistenceAuditEntry.create();

        String clientIpAddress = "";

        // When "050" is TRUE, the address comes from the session's client URL parsed as a
        // JMXServiceURL. A malformed URL is logged and leaves the address empty, so no IP detail
        // is added.
        if (request.get("050") != null && ((Boolean) request.get("050")).booleanValue()) {

            String clientURL = usm.getClientURL();

            JMXServiceURL jmxServiceUrl = null;

            try {
                jmxServiceUrl = new JMXServiceURL(clientURL);
            } catch (MalformedURLException e) {
                LOG.error(e.getMessage());
            }

            if (jmxServiceUrl != null) {
                // For example, host "host" and port 1099 give "host:1099".
                clientIpAddress = jmxServiceUrl.getHost() + ":" + jmxServiceUrl.getPort();
            }
        } else {
            clientIpAddress = (String) request.get("483");
        }

        // The count is read for every user, including "system".
        int loginCount = getLoginCount(userName);

        if (!userName.equalsIgnoreCase("system")) {
            pEntry.setClientId(usm.getChannelID());

            pEntry.setTransactionId(GUIDGen.getNewGUID());

            pEntry.setOperation("UPDATE");

            pEntry.setPrimaryData(userPersist.getBOName());

            pEntry.setSecondaryData(userName);

            IAuditFactory auditFactory = (IAuditFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    107);

            IAuditDetail auditDetail = null;

            // Records the count changing from one below the current total to the total. For
            // example, a total of 5 is audited as 4 to 5, and no login nodes give -1 to 0.
            auditDetail = auditFactory.getAuditDetail("f_LOGINCOUNT", Integer.valueOf(loginCount - 1), Integer
                    .valueOf(loginCount));

            pEntry.addDetail(auditDetail);

            if (clientIpAddress != null && !clientIpAddress.equals("")) {
                auditDetail = auditFactory.getAuditDetail("CLIENT IP ADDRESS", clientIpAddress);

                pEntry.addDetail(auditDetail);
            }

            auditDetail = auditFactory.getAuditDetail("Action", "Logout");

            pEntry.addDetail(auditDetail);

        }

        return pEntry;
    }

    /**
     * Evicts the role caches so the next microflow vote reloads the roles. MicroFlowAccessVoter
     * reads "ResourceRoleCacheKey".
     */
    private void cleanSecurityCache() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();

        ICacheService cache = (ICacheService) serviceManager.getServiceForName("CacheService");
        cache.evictItemsByType("bfNonReplicationCache", "ResourceRoleCacheKey");
        cache.evictItemsByType("bfNonReplicationCache", "FunctionalAreaResourceRoleCacheKey");
    }

    /**
     * Formats an event message. Subclasses can override to provide locale specific formatted event messages.
     * 
     * @param messageNumber The Event number of the event.
     * @param parameters The parameters.
     * @param locale The locale (not used by this implementation).
     * @param runtimeMessage True if runtime message should be returned, false if design time message should be
     *            returned.
     * 
     * @return the formated string.
     */
    public String getFormattedEventMessage(int messageNumber, Object[] parameters, Locale locale, boolean runtimeMessage) {
        // The locale argument is ignored and null is always passed on.
        return BankFusionMessages.getInstance().getFormattedEventMessage(messageNumber, parameters, null,
                runtimeMessage);
    }

    // "host:8080" gives "host"; a value with no colon is returned whole.
    private static String hostOf(String clientIpAddress) {
        int colon = clientIpAddress.indexOf(':');
        return colon < 0 ? clientIpAddress : clientIpAddress.substring(0, colon);
    }

    private int getLoginCount(String userName) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        BankFusionConnectorSupport.getIPAddress();
        int loginCount = 0;
        ArrayList paramList = new ArrayList();
        paramList.add(userName);
        List userNodes = null;
        try {

            userNodes = factory.findByQuery("UserLoginNode", " WHERE f_USERNAME =? ",
                    paramList, null, true);
            if (userNodes != null && !userNodes.isEmpty()) {
                for (Iterator iterator = userNodes.iterator(); iterator.hasNext();) {
                    IBOUserLoginNode userNode = (IBOUserLoginNode) iterator.next();                   
                    // Sums over all of the user's login nodes. For example, nodes with 2 and 3
                    // give 5.
                    loginCount += userNode.getF_LOGINCOUNT();
                }
              return loginCount;
            }
        } catch (BankFusionException bfe) {
            // A query failure is only logged at debug level, and the count stays 0.
            if (LOG.isDebugEnabled()) {
                LOG.debug("Error while getting LoginCount from " + " UserLoginNode for user " + userName
                        + " with exception " + bfe);
            }
        }

        return loginCount;
    }
}
