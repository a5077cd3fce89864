package com.oblatro.bankfusion.subsystem.security.user.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.microflow.IMicroFlowService;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.AS400Token;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerInformation;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import javax.security.auth.login.LoginContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *  
 *   This class implements the IUserSession interface.
 */
public class UserSession implements IUserSession {

    /**
     * the cvs revision
     */
    public static final String cvsRevision = "$Revision: 1.4 $"; //$NON-NLS-1$

    private static final transient Log LOG = LogFactory.getLog(UserSession.class.getName());

    static {
        Tracer.register(UserSession.cvsRevision);
    }

    private String userId; // the logged on User Id

    private boolean reAuthenticate;

    private String branchSortCode; // the branchSortCode of the logged on User

    private String branchName; // the name of the branch that the logged on User is associated with
    // (i.e. drawer branch)

    private String userType = "N"; // the type of the logged on User

    /**
     * This is the drawer until setDrawerNumber is called.
     */
    private String drawerNumber = "SUSPENSE"; // the drawer associate with the logged on User

    /**
     * Transient, so it is null after deserialisation; initAfterDeserialisation does not restore
     * it.
     */
    private transient LoginContext loginCtx; // the JAAS login context (only available post login)

    private Object securityContext; // the JAAS context (only available post login)

    private Locale userLocale = Locale.getDefault(); // the Local of the user

    private String clientURL;

    private String channelID; // the channel through which the user has been authenticated

    private Map deviceList = new HashMap();

    /**
     * Atomic so concurrent sharers do not lose updates.
     */
    private final AtomicInteger shareCount = new AtomicInteger(0); // the count of the number of
    // times the session is shared

    private final Hashtable runtimeMFIdsHash = new Hashtable();

    private static final long serialVersionUID = 3204924481393340320L;

    private AS400Token as400token;

    private String zone;

    private boolean isPermissionAllow;

    private long lastAccessedTime;

    private String userLoggedInNode;

    /**
     * Bounded FIFO of recent correlation ids. LinkedList is not synchronized, so concurrent record
     * and check calls on one session need ordering from outside.
     */
    private final Queue<String> correlationIDs = new LinkedList<String>();

    /**
     * Read once when the class loads, with a default of 50. A non-numeric value fails class
     * initialisation. Any value below 1 behaves as 1, because the oldest entry is dropped before
     * every add.
     */
    private static final int IDEMPOTENCY_QUEUE_SIZE = Integer.parseInt(BankFusionPropertySupport
            .getProperty("conf/bankfusion.properties", "IDEMPOTENCY_QUEUE_SIZE", "50"));

    private List zoneDetailsList;

    private String casRestletUrl;

    private String casValidateUrl;

    /**
     * Gets the logged on User Id
     * 
     * @return User Id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets the logged on User Id
     * 
     * @param userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getReauthenticateFlag() {
        return reAuthenticate;
    }

    public void setReauthenticateFlag(int reauth) {
        // Only 1 sets the flag; every other value, such as 2 or -1, clears it.
        this.reAuthenticate = (reauth == 1);
    }

    /**
     * Returns the Branch Sort Code the logged on User
     * 
     * @return
     */
    public String getBranchSortCode() {
        return branchSortCode;
    }

    /**
     * Sets the Branch Sort Code the logged on User
     * 
     * @param branchSortCode
     */
    public void setBranchSortCode(String branchSortCode) {
        this.branchSortCode = branchSortCode;
    }

    /**
     * When the service has no manager for the locator, technical event 11400020 is raised with the
     * locator string and user id. If that call returns, null goes back to the caller.
     */
    private IMFManager locateMF(ObjectLocator objectLocator) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("> ol: ").append(objectLocator).toString()); //$NON-NLS-1$
        }
        IMFManager mfManager = null;
        // locate the microflow instance corresponding to the objectlocator
        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        final IMicroFlowService mfService = (IMicroFlowService) serviceManager.getServiceForName("MicroFlowService");
        mfManager = mfService.getMF(objectLocator);

        if (mfManager == null) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11400020,
                    new Object[] {objectLocator.getStringRepresentation(), getUserId()}, LOG);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("< mfManager: ").append(mfManager).toString()); //$NON-NLS-1$
        }
        return mfManager;
    }

    /**
     * The id is trimmed before lookup, so a null id throws. An unknown id does not fail. It
     * creates a new instance stored under the composite "id%locator" key, so asking again with the
     * same plain id creates yet another instance. Use the runtime id set on the returned manager
     * to reach it again.
     */
    public IMFManager getMFInstance(String rtMFId) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("> rtMFId in getMFInstance: ").append(rtMFId).toString()); //$NON-NLS-1$
        }
        rtMFId = rtMFId.trim();
        IMFManager mfManager = null;
        final ObjectLocator objectLocator = (ObjectLocator) runtimeMFIdsHash.get(rtMFId);
        if (objectLocator != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder("ol: ").append(objectLocator).toString()); //$NON-NLS-1$
            }
            mfManager = locateMF(objectLocator);
        }
        else {
            if (LOG.isDebugEnabled()) {
                LOG.debug("ol is null "); //$NON-NLS-1$
            }
            mfManager = getNewMFInstance(rtMFId);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("< mfManager: ").append(mfManager).toString()); //$NON-NLS-1$
        }
        return mfManager;
    }

    /**
     * The id is stored exactly as given, untrimmed, so an id with surrounding spaces is never
     * found by getMFInstance or existMFInstance. Hashtable rejects a null id or locator.
     */
    public void addMFInstanceToUserSession(String rtMFId, ObjectLocator objectLocator) {
        runtimeMFIdsHash.put(rtMFId, objectLocator);
    }

    public boolean existMFInstance(String rtMFId) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("> rtMFId in existMFInstance: ").append(rtMFId).toString()); //$NON-NLS-1$
        }
        rtMFId = rtMFId.trim();
        final ObjectLocator objectLocator = (ObjectLocator) runtimeMFIdsHash.get(rtMFId);
        if (objectLocator != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("< true "); //$NON-NLS-1$
            }
            return true;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< false "); //$NON-NLS-1$
        }
        return false;
    }

    /**
     * Removes the specified micro flow instance
     * 
     * @param runtimeMFId the runtime microflow identifier
     * @param env
     */
    public void removeRuntimeMFId(String runtimeMFId, BankFusionEnvironment env) {
        if (LOG.isDebugEnabled()) {
            final StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> runtimeMFId: "); //$NON-NLS-1$
            logBuffer.append(runtimeMFId);
            logBuffer.append(" env: "); //$NON-NLS-1$
            logBuffer.append(env);
            LOG.debug(logBuffer);
        }
        final ObjectLocator objectLocator = (ObjectLocator) runtimeMFIdsHash.get(runtimeMFId);
        if (objectLocator != null) {
            runtimeMFIdsHash.remove(runtimeMFId);
            // Remove the associated date info values for that particular MF
            final IServerInformation serverInformation = (IServerInformation) SystemInformationManager.getInstance();
            serverInformation.removeBPDateInfo(runtimeMFId, env);

            // let the microflow manager know that this microflow has been completed and not called
            final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            final IMicroFlowService microflowService = (IMicroFlowService) serviceManager
                    .getServiceForName("MicroFlowService");
            microflowService.microFlowCompleted(objectLocator, env);
            if (serviceManager.isReplicate()) {
                serviceManager.replicate(objectLocator, this);
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder(" removed the microflow ").append(BankFusionMessages.getFormattedMessage(
                        11400022, new Object[] {getUserId(), runtimeMFId})).toString());
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< ");
        }
    }

    /**
     * Clear down all the runtime MF Ids. Use after logout has been executed
     */
    public void clearAllRuntimeMFIds(BankFusionEnvironment env) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("> env: ").append(env).toString()); //$NON-NLS-1$
        }
        // Hashtable enumerations are not fail-fast, so removing each key inside this loop does not
        // throw.
        for (Enumeration enumeration = runtimeMFIdsHash.keys(); enumeration.hasMoreElements();) {
            final String mfId = (String) enumeration.nextElement();
            removeRuntimeMFId(mfId, env);
            if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder("removed micoflow env: ").append(mfId).toString()); //$NON-NLS-1$
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< "); //$NON-NLS-1$
        }
    }

    /**
     * Takes a fresh manager from the microflow service and registers it through the public
     * overload. The map is not checked for the id first.
     */
    private IMFManager getNewMFInstance(String rtMFId) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("> rtMFId in getNewMFInstance: ").append(rtMFId).toString()); //$NON-NLS-1$
        }
        IMFManager mfManager = null;
        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        final IMicroFlowService mfService = (IMicroFlowService) serviceManager.getServiceForName("MicroFlowService");
        mfManager = (IMFManager) mfService.getNewInstance();
        getNewMFInstance(rtMFId, mfManager);
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("< mf: ").append(mfManager).toString()); //$NON-NLS-1$
        }
        return mfManager;
    }

    /**
     * Registers the given manager under a composite key: the caller's id, a percent sign, then the
     * new locator's string form. That key is also set on the manager. For id "Pay" and locator
     * string "L" the key is "Pay%L", and a null id gives "null%L".
     */
    public IMFManager getNewMFInstance(String rtMFId, IMFManager mfManager) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("> rtMFId in getNewMFInstance: ").append(rtMFId).append(" mf: ").append(
                    mfManager).toString());
        }
        final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        final IMicroFlowService mfService = (IMicroFlowService) serviceManager.getServiceForName("MicroFlowService");
        final ObjectLocator mfLocn = new ObjectLocator(serviceManager.getHostID(), mfService
                .getMFRegistration(mfManager), null);
        // The manager is replicated before its key is built and stored, so a failure here leaves
        // no entry in this session.
        mfService.replicateMF(mfManager, mfLocn);
        rtMFId = new StringBuilder(String.valueOf(rtMFId)).append("%").append(mfLocn.getStringRepresentation())
                .toString();
        mfManager.setRunTimeMFID(rtMFId);
        runtimeMFIdsHash.put(rtMFId, mfLocn);
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("< mf: ").append(mfManager).toString()); //$NON-NLS-1$
        }
        return mfManager;
    }

    /**
     * Returns the Branch Name associated with the logged on User
     * 
     * @return
     */
    public String getBranchName() {
        return branchName;
    }

    /**
     * Sets the Branch Name associated with the logged on User
     * 
     * @param branchName
     */
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * Gets the User Type for the logged on User
     * 
     * @return
     */
    public String getUserType() {
        return userType;
    }

    /**
     * Sets the User Type for the logged on User
     * 
     * @param userType
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Gets the Drawer Number for the logged on User
     * 
     * @return
     */
    public String getDrawerNumber() {
        return drawerNumber;
    }

    /**
     * Sets the Drawer Number for the logged on User
     * 
     * @param drawerNumber
     */
    public void setDrawerNumber(String drawerNumber) {
        this.drawerNumber = drawerNumber;
    }

    /**
     * Set the Login Context
     */
    public void setLoginContext(final LoginContext loginCtx) {
        this.loginCtx = loginCtx;
    }

    /**
     * Get the JAAS login context (only available post login)
     * 
     * @return
     */
    public LoginContext getLoginContext() {
        return loginCtx;
    }

    /**
     * Init the session after deserialisation
     */
    public void initAfterDeserialisation() {
        // nothing to do in this case
    }

    public ObjectLocator getObjectLocator(String rtmfID) {
        return (ObjectLocator) runtimeMFIdsHash.get(rtmfID);
    }

    /**
     * A null locale falls back to the JVM default as it stands when this is called.
     */
    public void setUserLocale(Locale userLocale) {
        if (userLocale == null) {
            this.userLocale = Locale.getDefault();
        }
        else {
            this.userLocale = userLocale;
        }
    }

    public Locale getUserLocale() {
        return userLocale;
    }

    public Object getSecurityContext() {
        return securityContext;
    }

    public void setSecurityContext(Object securityContext) {
        this.securityContext = securityContext;
    }

    /**
     * @return the clientURL
     */
    public String getClientURL() {
        return clientURL;
    }

    /**
     * @param clientURL the clientURL to set
     */
    public void setClientURL(String clientURL) {
        this.clientURL = clientURL;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    /**
     * Drawer number, channel, zone and the later fields are left out. The login and security
     * contexts print through their own toString.
     */
    public String toString() {
        final StringBuffer objectAsString = new StringBuffer(150);
        objectAsString.append(getClass().getName());
        objectAsString.append("( userId: ").append(userId);
        objectAsString.append(", reAuthenticate: ").append(reAuthenticate);
        objectAsString.append(", branchSortCode: ").append(branchSortCode);
        objectAsString.append(", branchName: ").append(branchName);
        objectAsString.append(", userType: ").append(userType);
        objectAsString.append(", loginCtx: ").append(loginCtx);
        objectAsString.append(", securityContext: ").append(securityContext);
        objectAsString.append(", userLocale: ").append(userLocale);
        objectAsString.append(", clientURL: ").append(clientURL);
        objectAsString.append(" )");
        return objectAsString.toString();
    }

    /**
     * @return the deviceList
     */
    public Map getDeviceList() {
        return deviceList;
    }

    /**
     * @param deviceList the deviceList to set
     */
    public void setDeviceList(Map deviceList) {
        // The map is kept by reference and may be null. getDeviceList returns that same map, so
        // changes made through either side are shared.
        this.deviceList = deviceList;
    }

    public int getShareCount() {
        return shareCount.get();
    }

    public void incShareCount() {
        shareCount.incrementAndGet();
    }

    /**
     * There is no floor, so calling this more often than incShareCount makes the count negative.
     */
    public void decShareCount() {
        shareCount.decrementAndGet();
    }

    /**
     * @return the as400token
     */
    public AS400Token getAS400Token() {
        return as400token;
    }

    /**
     * @param tokenLocator the as400token to set
     */
    public void setAS400Token(AS400Token tokenLocator) {
        as400token = tokenLocator;

    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    /**
     * Method to check if the user has default permissions allowed or denied
     * 
     * @return boolean
     */
    public boolean isPermissionAllowed() {
        return isPermissionAllow;
    }

    /**
     * Method to set whether user is allowed default permission allow or deny
     * 
     * @param isPermissionAllowed
     */
    public void setPermissionAllowed(boolean isPermissionAllowed) {
        this.isPermissionAllow = isPermissionAllowed;
    }

    public long getLastAccessedTime() {
        return lastAccessedTime;
    }

    public void setLastAccessedTime(long lastAccessedTime) {
        this.lastAccessedTime = lastAccessedTime;
    }

    public String getUserLoggedInNode() {
        return userLoggedInNode;
    }

    public void setUserLoggedInNode(String userLoggedInNode) {
        this.userLoggedInNode = userLoggedInNode;
    }

    /**
     * Remove all correlation IDs of the already processed requests.
     * 
     * @see com.fennomex.bankfusion.security.gateway.interfaces.IUserSession#removeAllProcessedRequests()
     */
    public void removeAllProcessedRequests() {
        correlationIDs.clear();

    }

    /**
     * Records the correlation ID of a processed request, dropping the oldest one when the queue is full.
     * 
     * @param correlationID the correlationId to be used for uniquely identifying the request.
     * @see com.fennomex.bankfusion.security.gateway.interfaces.IUserSession#recordProcessedRequest(java.lang.String)
     */
    public void recordProcessedRequest(String correlationID) {
        // Null, empty or blank ids are ignored, but an accepted id is stored untrimmed. Duplicates
        // are not merged, so one id can hold several slots. With the default 50, recording the
        // 51st id evicts the first, and after that isRequestAlreadyProcessed reports the first one
        // as new.
        if (correlationID != null && correlationID.trim().length() > 0) {
            if (correlationIDs.size() >= IDEMPOTENCY_QUEUE_SIZE) {
                correlationIDs.poll();
            }
            correlationIDs.offer(correlationID);
        }

    }

    /**
     * 
     * @param correlationID the correlation ID of the request that is used for uniquely identifying the request.
     * @return boolean the status of request identified. 'true' would represent the request is already been processed.
     * @see com.fennomex.bankfusion.security.gateway.interfaces.IUserSession#isRequestAlreadyProcessed(java.lang.String)
     */
    public boolean isRequestAlreadyProcessed(String correlationID) {
        // Matching is exact and untrimmed, so " A1" and "A1" differ. A null or blank id always
        // gives false.
        if (correlationID != null && correlationID.trim().length() != 0) {
            return correlationIDs.contains(correlationID);
        }
        return false;

    }

    public void setZoneList(List zoneList) {
        zoneDetailsList = zoneList;

    }

    public List getZoneList() {
        return zoneDetailsList;
    }

    public String getCASRestletUrl() {
        return casRestletUrl;
    }

    public void setCASRestletUrl(String casRestletUrl) {
        this.casRestletUrl = casRestletUrl;
    }

    public void setCASValidateUrl(String casValidateUrl) {
        this.casValidateUrl = casValidateUrl;

    }

    public String getCASValidateUrl() {
        return casValidateUrl;
    }

}
