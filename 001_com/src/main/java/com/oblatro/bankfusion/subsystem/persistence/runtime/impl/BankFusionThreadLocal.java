package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.common.runtime.eventcode.CollectedEventsImpl;
import com.oblatro.bankfusion.common.runtime.eventcode.ICollectedEvents;
import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.ReferralAuditData;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.AS400LoginHelper;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.AS400Token;
import com.oblatro.bankfusion.subsystem.task.ITaskResponseHandler;
import com.fennomex.bankfusion.bo.refimpl.IBOBOHistory;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.IEvent;
import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.Transformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Holds per-thread context information for a microflow's execution. The
 * values are stored in a map attached to the current thread and are accessed
 * through the static getters and setters of this class.
 * </p>
 */
public class BankFusionThreadLocal {

    public final static String CVS_REVISION = "$Revision: 1.5 $"; //$NON-NLS-1$

    static {
        Tracer.register(CVS_REVISION);
    }
    
    private static final Log LOG = LogFactory.getLog(BankFusionThreadLocal.class.getName());
    
    private static final String PERSISTANCE_FACTORY = "PersistanceFactory"; //$NON-NLS-1$
    
    private static final String USER_SESSION = "UserSession"; //$NON-NLS-1$
    
    private static final String TEMP_USER_LOCALE = "UserLocale"; //$NON-NLS-1$
    
    private static final String USER_LOCATOR = "UserLocator"; //$NON-NLS-1$
    
    private static final String RUNTIME_MF_ID = "RuntimeMFId"; //$NON-NLS-1$
    
    private static final String MESSAGE_GUID = "MessageGUID"; //$NON-NLS-1$
    
    private static final String BANKFUSION_ENVIRONMENT = "BankFusionEnvironment"; //$NON-NLS-1$
    
    private static final String CURRENT_PAGE_RECORDIDS = "CurrentPageRecordIDs"; //$NON-NLS-1$
    
    private static final String CURRENT_RECORD_ID = "CurrentRecordID"; //$NON-NLS-1$
    
    private static final String TCP_WORKER_THREAD_ID = "TCPWorkerThreadID"; //$NON-NLS-1$
    
    private static final String CHANNEL = "Channel"; //$NON-NLS-1$
    
    private static final String MF_ID = "MFId"; //$NON-NLS-1$
    
    private static final String SUB_MF_ID = "SubMFId"; //$NON-NLS-1$ 
    
    private static final String SOURCE_ID = "SourceID"; //$NON-NLS-1$
    
    private static final String AUDIT_ENTRY_LIST = "AuditEntryListID"; //$NON-NLS-1$
    
    private static final String MF_OPTIMIZED_MODE = "MFOptimizedMode"; //$NON-NLS-1$
    
    private static final String INVOCATION_MODE = "InvocationMode"; //$NON-NLS-1$
    
    private static final String REQUEST_IDENTIFIER = "RequestIdentifier"; //$NON-NLS-1$
    
    private static final String AUTO_CONTINUE = "AutoContinue"; //$NON-NLS-1$
    
    private static final String MF_VALIDATION_EVENTS = "MFValidationEvents"; //$NON-NLS-1$
    
    private static final String MF_EIS_DESCRIPTOR = "EISdescriptor"; //$NON-NLS-1$
    
    private static final String AS400LOGIN_IDENTIFIER = "AS400LOGIN_IDENTIFIER"; //$NON-NLS-1$
    
    private static final String AS400_TOKEN_USED_AS_PASSWORD = "AS400_TOKEN_USED_AS_PASSWORD"; //$NON-NLS-1$
    
    private static final String COLLECTIBLE_EVENTS_RAISED_COUNT = "CollectibleEventsRaisedCount"; //$NON-NLS-1$
    
    private static final String INCOMING_MSG_TYPE = "incomingMsgType"; //$NON-NLS-1$
    
    private static final String COMMANDID = "commandID"; //$NON-NLS-1$
    
    private static final String TRANSPORT_PROFILEID = "transportProfileID";//$NON-NLS-1$
    
    private static final String MESSAGING_HEADER = "messageHeader"; //$NON-NLS-1$
    
    private static final String EXT_SYSTEM_RESPONSE_HANDLER_OBJ = "externalSystemResponseHandler";//$NON-NLS-1$

    private static final String USER_ZONE = "UserZone"; //$NON-NLS-1$
    
    private static final String PERSISTANCE_ZONAL_FACTORY = "ZONALPersistanceFactory"; //$NON-NLS-1$
    
    private static final String CORRELATION_ID="CorrelationID";//$NON-NLS-1$
    
    private static final String ESB_EXCHANGE="Exchange";//$NON-NLS-1$
    
    /**
     * This constant is the map key, not a default value. getEncoding returns null until
     * setEncoding is called.
     */
    private static final String ENCODING="UTF-8";//$NON-NLS-1$
    
    private static final String REMOTEHOST="RemoteHost";//$NON-NLS-1$
	
    private static final String REMOTEPORT="RemotePort";//$NON-NLS-1$
	
    private static final String PRESERVE_SPACE="PreserveSpace";//$NON-NLS-1$
    
    private static String STATUS_CONFIG = "StatusConfig";//$NON-NLS-1$

    // Flush flag; shared by all threads, not stored per thread
    private static boolean useFlush = false;
    
    private static final String UNPARKING = "UnParking"; //$NON-NLS-1$
    
    /**
     * One collection for the whole JVM, not one per thread. Every thread reads and changes the
     * same instance, under the class lock.
     */
    private static Collection<ITaskMessageRecipient> recipientList = new ArrayList<ITaskMessageRecipient>();
    
	private static final String BYPASS_AUTHENTICATION = "ByPassAuthentication"; //$NON-NLS-1$
    
    private static final String IS_REQUEST_FROM_BRANCH = "IsRequestFromBranch"; //$NON-NLS-1$
    
    private static final String REQUESTING_BRANCH_ADDRESS = "RequestingBranchAddress"; //$NON-NLS-1$
    
    private static String DOCUMENT_BUILDER="DocumentBuilder";//$NON-NLS-1$
    
    private static String TRANSFORMER="Transformer";//$NON-NLS-1$
    
    private static final String AUDIT_DATA = "AuditData";//$NON-NLS-1$

    private static final String EVENT_CODES = "EventCodes";
    
    private static final String MFEXECUTER_CALL = "mfExecuterCall"; //$NON-NLS-1$
    
    private static final String COLLECTED_EVENTS = "CollectedEvents"; //$NON-NLS-1$
    
    private static final String CAS_RESTLET_URL = "CASRestletUrl"; //$NON-NLS-1$
    
    private static final String CAS_VALIDATE_URL = "CASValidateUrl"; //$NON-NLS-1$
    
    /**
    * @return True if the current thread was flagged as a microflow executer call,
    *  false otherwise.
    */
   public static Boolean isMfExecuterCall() {
       // An absent entry means false, so the Boolean returned is never null.
       if (getDetailsMap().get(MFEXECUTER_CALL) != null) {
           return (Boolean) getDetailsMap().get(MFEXECUTER_CALL);
       }
       return false;
   }
    
    /**
    *
    * @param mfExecuterCall set if the current thread runs as a microflow executer call.
    */
   public static void setMfExecuterCall(boolean mfExecuterCall) {
       getDetailsMap().put(MFEXECUTER_CALL, mfExecuterCall);
   }

    /**
     * 
     * @return True if BYPASS_AUTHENTICATION is true
     */
    public static Boolean isByPassAuthentication() {
    	if (getDetailsMap().get(BYPASS_AUTHENTICATION) != null) {
    		return (Boolean) getDetailsMap().get(BYPASS_AUTHENTICATION);
    	}
    	return false;
    }

    /**
     * 
     * @param byPassAuthentication set as true if authentication of the request to be bypassed.
     */
    public static void setByPassAuthentication(boolean byPassAuthentication) {
    	getDetailsMap().put(BYPASS_AUTHENTICATION, byPassAuthentication);
    }
   
    /**
     * Method to get the request is from the branch or not
     * @return True if the request is from a branch otherwise False
     */
    
    public static Boolean isRequestFromBranch() {

    	if (getDetailsMap().get(IS_REQUEST_FROM_BRANCH) != null) {
    		return (Boolean) getDetailsMap().get(IS_REQUEST_FROM_BRANCH);
    	}
    	return false;
    }

    /**
     * @param isRequestFromBranch set if the request is from a branch.
     */
    public static void setRequestFromBranch(Boolean isRequestFromBranch) {
    	// A null argument is stored as null, which isRequestFromBranch reports as false.
    	getDetailsMap().put(IS_REQUEST_FROM_BRANCH, isRequestFromBranch);
    }
    
    /**
     * Method to get the requesting branch's address
     * @return the requesting branch's address, or null if not set
     */
    
    public static String getRequestingBranchAddress() {

    	if (getDetailsMap().get(REQUESTING_BRANCH_ADDRESS) != null) {
    		return (String) getDetailsMap().get(REQUESTING_BRANCH_ADDRESS);
    	}
    	return null;
    }
    
    /**
     * @param requestingBranchAddress set as the address of the branch that sent the request
     */
    public static void setRequestingBranchAddress(String requestingBranchAddress) {
    	getDetailsMap().put(REQUESTING_BRANCH_ADDRESS, requestingBranchAddress);
    }
    /**
     * @return Returns the useFlush.
     */
    public static boolean isUseFlush() {
        return useFlush;
    }

    /**
     * @param useFlush The useFlush to set.
     */
    public static void setUseFlush(boolean useFlush) {
        // Changes the flag for every thread at once, not just the calling one.
        BankFusionThreadLocal.useFlush = useFlush;
    }

    /**
     * @return Returns the persistanceFactory.
     */    
    public static IPersistenceObjectsFactory getPersistanceFactory() {
        // Get the factory from the threadLocal storage
        IPersistenceObjectsFactory factory = (IPersistenceObjectsFactory)getDetailsMap().get(PERSISTANCE_FACTORY);

         // Fetched once per thread. Later calls on the same thread return the cached factory until
         // setPersistanceFactory replaces it or cleanUp removes it.
         if ( factory == null ){ 
            // There is no factory already available in the threadLocal storage so
            // get the Factory from the persistence service and store it in the threadLocal
            // storage so it will be available within the current thread context.
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            IPersistenceService pService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
            factory = pService.getPersistenceFactory(); 

            getDetailsMap().put(PERSISTANCE_FACTORY,factory);
            if (LOG.isDebugEnabled()) {
                LOG.debug("Open Session - factory : " + factory.getFactoryID()); //$NON-NLS-1$
           
            }
        }       
        
        return factory;

    }
    
    /**
     * Check whether persistence factory exists
     * @return Returns the persistanceFactory.
     */    
    public static IPersistenceObjectsFactory hasPersistenceFactory() {
        // Get the factory from the threadLocal storage
        IPersistenceObjectsFactory factory = (IPersistenceObjectsFactory)getDetailsMap().get(PERSISTANCE_FACTORY);
        
        // Unlike getPersistanceFactory, this never asks the persistence service. Null means no
        // factory has been set or fetched on this thread yet.
        if (LOG.isDebugEnabled() && factory == null) {
            LOG.debug("Persistence Object is null. Try getting from getPersistanceFactory method ");
        }
             
        return factory;
    }
    
    /**
     * @param persistanceFactory The persistanceFactory to set.
     */
    public static void setPersistanceFactory(IPersistenceObjectsFactory persistanceFactory) {
        getDetailsMap().put(PERSISTANCE_FACTORY, persistanceFactory);
    }

    /**
     * @return Returns the userSession.
     */
    public static IUserSession getUserSession() {
        return (IUserSession) getDetailsMap().get(USER_SESSION);
    }
    
    public static String getUserId() {
        IUserSession userSession = getUserSession();
        // Null when no session has been set on this thread.
        if (userSession != null) {
            return userSession.getUserId();            
        } else {
            return null;
        }
    }

    public static Locale getUserLocale() {
		Locale tempUserLocale = getTempUserLocale();
		// A temporary locale overrides the session's locale. The result is null only when neither
		// is set.
		if (tempUserLocale != null) {
			return tempUserLocale;
		} else {
		    IUserSession userSession = getUserSession();
		    
		    if ( userSession != null ){
		        // Only reached when no temporary locale is set.
		        return userSession.getUserLocale();
		    }else {
	            return null;
	        }
		}
	}

    public static void setUserSession(IUserSession userSession) {
        getDetailsMap().put(USER_SESSION, userSession);
    }

    public static void setUserLocator(ObjectLocator userLocator) {
        getDetailsMap().put(USER_LOCATOR,userLocator);
    }
    
    public static ObjectLocator getUserLocator() {
        return (ObjectLocator)getDetailsMap().get(USER_LOCATOR);
    }

	public static void setCASRestletUrl(String casRestletUrl) {
		getDetailsMap().put(CAS_RESTLET_URL, casRestletUrl);
	}

	public static String getCASRestletUrl() {
		return (String) getDetailsMap().get(CAS_RESTLET_URL);
	}
    
	public static void setCASValidateUrl(String casValidateUrl) {
		getDetailsMap().put(CAS_VALIDATE_URL, casValidateUrl);
	}

	public static String getCASValidateUrl() {
		return (String) getDetailsMap().get(CAS_VALIDATE_URL);
	}	
    /**
     * Sets the runtime microflow ID.
     * 
     * @param runtimeMFId
     */
    public static void setRuntimeMFId( String runtimeMFId){
        getDetailsMap().put(RUNTIME_MF_ID, runtimeMFId);
    }

    /**
     * Returns the runtime microflow ID.
     * 
     * @return String - the runtime microflow ID, or an empty string if not set.
     */
    public static String getRuntimeMFId(){
        String runTimeMFid = (String) getDetailsMap().get(RUNTIME_MF_ID);
       // An empty string is returned when unset, so callers never receive null.
       if(runTimeMFid == null){
           return ""; //$NON-NLS-1$
        }
        return runTimeMFid;
    }
    
    // Removes all data stored for the current thread
    public static void cleanUp() {        
        // A pooled thread keeps its map across tasks, so without this call the next task on the
        // same thread would see the previous task's session, identifiers and cached factories.
        // After removal, the next access starts again from an empty map.
        threadLocal.remove();
    }

    // Closes all private factories opened within the current thread
	public static void cleanUpAllFactories() {
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		IPersistenceService persistenceService = (IPersistenceService)serviceManager.getServiceForName("PersistenceService");
		// Closes the factories the service keeps for this thread's id. Entries cached in this
		// thread's map, such as the factory from getPersistanceFactory, stay until cleanUp.
		persistenceService.closeAllPrivateFactories(Thread.currentThread().getId());
    }
    public static void setTempUserLocale(Locale userLocale) {
        Locale currentLocale = (Locale) getDetailsMap().get(TEMP_USER_LOCALE);
        if ( currentLocale == null ){
            currentLocale = Locale.getDefault();
        }

        // The previous temporary locale is replaced, not stacked. clearTempLocale therefore
        // returns to the session locale, not to an earlier temporary one.
        getDetailsMap().put(TEMP_USER_LOCALE, userLocale);
    }
    
    public static void clearTempLocale() {
    	// Storing null makes getUserLocale fall back to the session locale again.
    	getDetailsMap().put(TEMP_USER_LOCALE, null);
    }

	private static Locale getTempUserLocale() {
		return (Locale) getDetailsMap().get(TEMP_USER_LOCALE);
	}

    /**
     * Returns this thread's own map, creating and attaching an empty one on first use, so no
     * getter or setter ever sees a null map. Because each thread has its own map, access needs no
     * locking. Only useFlush and recipientList are shared between threads.
     */
    private static WeakHashMap<String,Object> getDetailsMap() {

        WeakHashMap<String,Object> detailsMap = threadLocal.get();

        if (detailsMap == null) {
            // Every key is one of the string-literal constants above, which the class keeps
            // strongly reachable, so entries are not dropped by garbage collection. They stay
            // until they are overwritten or until cleanUp. Putting a null value keeps the key, but
            // get then returns null, and every getter treats that the same as never set.
            detailsMap = new WeakHashMap<String,Object>();
            threadLocal.set(detailsMap);
        }

        return detailsMap;
    }

    /**
     * @param channel The channel to set.
     */
    public static void setChannel(String channel) {
        getDetailsMap().put(CHANNEL, channel);
    }

    /**
     * @return Returns the Channel.
     */
    public static String getChannel() {
        return (String) getDetailsMap().get(CHANNEL);
    }

    /**
     * @param threadID The TCP Worker Thread ID to set.
     */
    public static void setTcpWorkerThreadID(String threadID) {
        getDetailsMap().put(TCP_WORKER_THREAD_ID, threadID);
    }

    /**
     * @return Returns the TCP Worker Thread ID.
     */
    public static String getTcpWorkerThreadID() {
        return (String) getDetailsMap().get(TCP_WORKER_THREAD_ID);
    }

    /**
     * Sets the MessageGUID.
     * 
     * @param messageGUID
     */
    public static void setMessageGUID(String messageGUID) {
        getDetailsMap().put(MESSAGE_GUID, messageGUID);
    }

    /**
     * Returns the MessageGUID ID.
     * 
     * @return String - the MessageGUID ID, or null if not set.
     */
    public static String getMessageGUID() {
        return (String) getDetailsMap().get(MESSAGE_GUID);
    }

    /**
     * Sets the MicroflowId.
     * 
     * @param mfId
     */
    public static void setMFId(String mfId) {
        getDetailsMap().put(MF_ID, mfId);
    }

    /**
     * Returns the MicroflowId.
     * 
     * @return String - the MicroflowId, or null if not set.
     */
    public static String getMFId() {
        return (String) getDetailsMap().get(MF_ID);
    }
    
    /**
     * Sets the Sub Microflow ID
     * @param mfId
     */
    public static void setSubMFId(String mfId) {
        getDetailsMap().put(SUB_MF_ID, mfId);
    }
    
    /**
     * Returns the Sub Microflow ID.
     * 
     * @return String - the Sub MicroflowId, or null if not set
     */
    public static String getSubMFId() {
        return (String) getDetailsMap().get(SUB_MF_ID);
    }
    /**
     * Sets the Source ID.
     * 
     * @param sourceId
     */
    public static void setSourceId(String sourceId) {
        getDetailsMap().put(SOURCE_ID, sourceId);
    }

    /**
     * Returns the SourceID.
     * 
     * @return String - the SourceId, or an empty string if no SourceId supplied
     */
    public static String getSourceId() {
        String sourceID = (String) getDetailsMap().get(SOURCE_ID);
        // As with the runtime id, an empty string is returned when unset, never null.
        if (sourceID == null) {
            return ""; //$NON-NLS-1$
        }
        return sourceID;
    }

    /**
     * Returns the bankFusionEnvironment.
     * 
     * @return bankFusionEnvironment
     */
    public static BankFusionEnvironment getBankFusionEnvironment() {
        return (BankFusionEnvironment) getDetailsMap().get(BANKFUSION_ENVIRONMENT);
    }

    /**
     * @param bankFusionEnvironment
     */
    public static void setBankFusionEnvironment(BankFusionEnvironment bankFusionEnvironment) {
        getDetailsMap().put(BANKFUSION_ENVIRONMENT, bankFusionEnvironment);
    }

    /**
     * Returns the audit entry list, creating it if it does not exist yet.
     * 
     * @return auditEntryList
     */
    public static List getAuditEntryList() {
        List auditEntryList = (List) getDetailsMap().get(AUDIT_ENTRY_LIST);
        if (auditEntryList == null){
            auditEntryList = new ArrayList();
            // The new list is stored, so items the caller adds are visible to later calls on this
            // thread.
            getDetailsMap().put(AUDIT_ENTRY_LIST,auditEntryList);
        }
        return auditEntryList;
    }

    /**
     *  Sets true if the call to the microflow should be executed optimized
     */
    
    public static void setMFOptimizedMode(boolean mfOptimizedMode){
        getDetailsMap().put(MF_OPTIMIZED_MODE,mfOptimizedMode);
    }
    
    /**
     * 
     * @return false if the microflow not set optimized or
     *         true if the microflow is to be executed in optimized mode
     */
    public static boolean isMFOptimized(){
        Object isMFOptimized = getDetailsMap().get(MF_OPTIMIZED_MODE);
        // An absent entry means false, so callers need not have called setMFOptimizedMode first.
        return isMFOptimized == null ? false : ((Boolean)isMFOptimized).booleanValue();
    }

    /**
     * <p>
     * A setter for the list of record ids. This list is held as details within
     * the BankFusionThreadLocal.
     * </p>
     * 
     * @param currentPageRecordIDs
     */
    public static void setCurrentPageRecordIDs(List<String> currentPageRecordIDs) {
        getDetailsMap().put(CURRENT_PAGE_RECORDIDS, currentPageRecordIDs);
    }

    /**
     * <p>
     * A getter to obtain the list of record ids. This list is held as details
     * within the BankFusionThreadLocal.
     * </p>
     * 
     * @return <code>List<String></code>
     */
    public static List<String> getCurrentPageRecordIDs() {
        return (List<String>) getDetailsMap().get(CURRENT_PAGE_RECORDIDS);
    }

    /**
     * <p>
     * A setter for the set record id. This id is held as details within the
     * BankFusionThreadLocal.
     * </p>
     * 
     * @param currentRecordID
     */
    public static void setCurrentRecordID(String currentRecordID) {
        getDetailsMap().put(CURRENT_RECORD_ID, currentRecordID);
    }

    /**
     * <p>
     * A getter to obtain the set record id. This id is held as details within
     * the BankFusionThreadLocal.
     * </p>
     * 
     * @return String
     */
    public static String getCurrentRecordID() {
        return (String) getDetailsMap().get(CURRENT_RECORD_ID);
    }
    
    public static void setRequestIdentifier(String requestId) {
        getDetailsMap().put(REQUEST_IDENTIFIER, requestId);
    }
    
    public static String getRequestIdentifier(){
        return (String)getDetailsMap().get(REQUEST_IDENTIFIER);
    }
    
    public static void setAutoContinueFlag(boolean isAutocontinue){
        getDetailsMap().put(AUTO_CONTINUE,isAutocontinue);
    }
    
    public static boolean getAutoContinueFlag() {
       
        Boolean autoFlag = (Boolean) getDetailsMap().get(AUTO_CONTINUE);
        // An absent entry means false.
        if (autoFlag == null) {
            return false;
        }
        return (Boolean) getDetailsMap().get(AUTO_CONTINUE);
    }
    
    public static String getInvocationMode() {
        return (String) getDetailsMap().get(INVOCATION_MODE);
    }
    
    // Store the invocation mode type and return the previous one.
    public static String setInvocationMode(String invocationMode) {
        // Map.put returns the old value, which lets a caller restore it: String prev =
        // setInvocationMode("X"); ... setInvocationMode(prev). If no mode was set, prev is null,
        // and the restore stores null, which getInvocationMode reports as unset.
        return (String) getDetailsMap().put(INVOCATION_MODE,invocationMode);
    }
    
    public static void setValidationEvents(final Collection<IEvent> validationEvents) {
        getDetailsMap().put(MF_VALIDATION_EVENTS, validationEvents);
    }

    public static Collection<IEvent> getValidationEvents() {
        Collection<IEvent> validationEvents = (Collection<IEvent>) getDetailsMap().get(MF_VALIDATION_EVENTS);
        // The empty list made here is not stored, so anything added to the returned collection is
        // lost. Use addValidationEvent to record an event when none exist yet. Once a collection
        // is stored, the same instance is returned each time.
        if (validationEvents == null) {
        	validationEvents = new ArrayList<IEvent>();
        }
        return validationEvents;

    }
    public static void addValidationEvent(final IEvent event) {
        final Collection<IEvent> validationEvents = (Collection<IEvent>) getDetailsMap().get(MF_VALIDATION_EVENTS);
        // The first event creates and stores the collection. Later events go into the stored one,
        // so events raised earlier on the same thread are kept.
        if (validationEvents == null) {
        	final Collection<IEvent> newValidationEvents = new ArrayList<IEvent>();
        	newValidationEvents.add(event);
        	getDetailsMap().put(MF_VALIDATION_EVENTS, newValidationEvents);
        } else {
        	validationEvents.add(event);
        }
    }
    
    /** Sets the EIS message descriptor.
     * @param descriptor
     */
    public static void setMessageDescriptor(final Object descriptor) {
        getDetailsMap().put(MF_EIS_DESCRIPTOR,descriptor);
    }

    /** Returns the EIS message descriptor.
     * @return the descriptor
     */
    public static Object getMessageDescriptor( ) {
        return getDetailsMap().get(MF_EIS_DESCRIPTOR);
    }
    /**
     * Method to set AS400token into thread local
     */
    
    public static void setAS400TokenDetails(EncryptedData encryptedData){
        getDetailsMap().put(AS400LOGIN_IDENTIFIER,encryptedData);
      }
    
    /**
     * Method to get the encrypted AS400 token from threadlocal
     * @return the cipher text of the AS400 token, or null if not set
     */
    
     public static String getAS400EncryptedToken(){
	    	String encryptedToken = null;
	    	// Null when no EncryptedData has been stored for this thread.
	    	if(getAS400EncryptedData() != null){
	    		encryptedToken = ((EncryptedData)getDetailsMap().get(AS400LOGIN_IDENTIFIER)).getCipherText();
	   	     }
	   		return encryptedToken;
	   	 } 
     
     public static EncryptedData getAS400EncryptedData(){
	  		return (EncryptedData)getDetailsMap().get(AS400LOGIN_IDENTIFIER);
	  	     }
     /**
      * method to set the AS400 token used as Password
      * @param value
      */
     public static void setAS400TokenUsedAsPassword(Boolean value){
    	 getDetailsMap().put(AS400_TOKEN_USED_AS_PASSWORD,value);
     }
     
     /**
      * Method to check whether AS400 token used as password
      * @return a Boolean value
      */
     
     public static Boolean isAS400TokenUsedAsPassword(){
    	// Returns null, not false, when never set, so unboxing the result into a boolean would
    	// throw NullPointerException.
    	return (Boolean)getDetailsMap().get(AS400_TOKEN_USED_AS_PASSWORD);
     }
     
     /**
      * method to get a refreshed AS400 Token
      * @throws BankFusionException
      */
     
     public static AS400Token getRefreshedAS400Token() throws BankFusionException{
         // Delegates straight to AS400LoginHelper. Nothing is read from or stored in this thread's
         // map.
         return AS400LoginHelper.getRefreshedAS400Token();
     }
     
     public static void setCollectibleEventCount(int collectibleEventsCount){
    	 getDetailsMap().put(COLLECTIBLE_EVENTS_RAISED_COUNT,collectibleEventsCount);
     }
     
     public static int getCollectibleEventCount() {
    	 Object collectibleEventsCount = getDetailsMap().get(COLLECTIBLE_EVENTS_RAISED_COUNT);
    	 if(collectibleEventsCount != null){
    		 // Parsed from toString, so any stored value whose text is an integer is accepted.
    		 // setCollectibleEventCount stores an Integer, for example 3, which reads back as 3.
    		 // An absent value reads as 0.
    		 return Integer.parseInt(collectibleEventsCount.toString());
    	 } else {
    		 return 0;
    	 }
     }

     /**
 	 * @return Returns the zonalPersistenceFactory.
 	 */    
    public static IPersistenceObjectsFactory hasZonalPersistenceFactory() {
        // Get the factory from the threadLocal storage
        IPersistenceObjectsFactory factory = (IPersistenceObjectsFactory)getDetailsMap().get(PERSISTANCE_ZONAL_FACTORY);

        // Like hasPersistenceFactory, this only reads the cache and never fetches from the
        // service.
        if (factory == null) {
            // There is no factory already available in the threadLocal storage
            LOG.debug("Persistence Object is null. Try getting from getPersistanceFactory method ");
        }

        return factory;
    }
    
    
    /**
     * @param persistanceFactory The zonal persistanceFactory to set.
     */
    public static void setZonalPersistanceFactory(IPersistenceObjectsFactory persistanceFactory) {
        getDetailsMap().put(PERSISTANCE_ZONAL_FACTORY, persistanceFactory);
    }

	
    /**
     * @return Returns the zonalPersistenceFactory.
     */    
    public static IPersistenceObjectsFactory getZonalPersistanceFactory() {
        // Get the factory from the threadLocal storage
        IPersistenceObjectsFactory factory = (IPersistenceObjectsFactory)getDetailsMap().get(PERSISTANCE_ZONAL_FACTORY);

         // Same lazy per-thread caching as getPersistanceFactory, but under a separate key, so the
         // zonal and the regular factory can both be cached at once.
         if ( factory == null ){ 
            // There is no factory already available in the threadLocal storage so
            // get the Factory from the persistence service and store it in the threadLocal
            // storage so it will be available within the current thread context.
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            IPersistenceService pService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
            factory = pService.getZonalPersistenceFactory(); 

            getDetailsMap().put(PERSISTANCE_ZONAL_FACTORY,factory);
            if (LOG.isDebugEnabled()) {
                LOG.debug("Open Session - factory : " + factory.getFactoryID()); //$NON-NLS-1$
           
            }
        }       
        
        return factory;

    }
    
    
    public static void setUserZone(String userZoneName) {
        getDetailsMap().put(USER_ZONE, userZoneName);
    }
    
    
    public static String getUserZone() {
    	String currentZone = (String) getDetailsMap().get(USER_ZONE);
    	return currentZone;
    }
   
    public static void setIncomingMsgType(String incomingMsgType) {
        getDetailsMap().put(INCOMING_MSG_TYPE, incomingMsgType);    	
    }
    
    public static String getIncomingMsgType() {
    	String incomingMsgType = (String) getDetailsMap().get(INCOMING_MSG_TYPE);
    	return incomingMsgType;
    
    }
    
    public static void resetMicroflowID(String actualMicroflowID) {
    	// Writes the same key as setMFId, so getMFId returns this value afterwards.
    	getDetailsMap().put(MF_ID, actualMicroflowID);
    }
    public static void setCommandID(int commandID) {
    	getDetailsMap().put(COMMANDID, commandID);
    }
    public static int getCommandID() {
    	Integer commandID =(Integer)getDetailsMap().get(COMMANDID);
		// An absent value becomes 0, so callers cannot tell "never set" from an explicit 0.
		if (commandID == null) {
			return 0;
		}
		return commandID;
    }
    public static void setTransportProfileID(String profileID) {
    	getDetailsMap().put(TRANSPORT_PROFILEID, profileID);
    }
    public static String getTransportProfileID() {
    	return (String)getDetailsMap().get(TRANSPORT_PROFILEID);
    }
    public static void setMessagingHeader(IMessagingHeader header) {
    	getDetailsMap().put(MESSAGING_HEADER, header);
    }
    public static IMessagingHeader getMessagingHeader() {
    	return (IMessagingHeader)getDetailsMap().get(MESSAGING_HEADER);
    }
    public static void setExternalSystemResponseHandler(ITaskResponseHandler taskRespHandler) {
    	getDetailsMap().put(EXT_SYSTEM_RESPONSE_HANDLER_OBJ, taskRespHandler);
    }
    public static ITaskResponseHandler getExtSystemResponseHandler() {
    	return (ITaskResponseHandler)getDetailsMap().get(EXT_SYSTEM_RESPONSE_HANDLER_OBJ);
    }
    
    public static void setCorrelationID(String corrleationID) {
		getDetailsMap().put(CORRELATION_ID, corrleationID);
	}
	public static String getCorrelationID() {
		return (String) getDetailsMap().get(CORRELATION_ID);
	}

	/**
	 * @param exchange
	 * 
	 * the esb exchange  
	 */
	public static void setExchange(Object exchange)
	{
		getDetailsMap().put(ESB_EXCHANGE, exchange);
	}
	/**
	 * 
	 * @return esbexchange from thread local variable
	 */
	public static Object getExchange()
	{
		return getDetailsMap().get(ESB_EXCHANGE);
	}
	public static void setEncoding(String encoding)
	{
		getDetailsMap().put(ENCODING, encoding);
	}
	public static String getEncoding()
	{
		return (String)getDetailsMap().get(ENCODING);
	}
	
	/**
	 * Method to get the Remote host name
	 * @return a String - remote Host Name
	 */
	
	public static String getRemotehost(){
		return (String)getDetailsMap().get(REMOTEHOST);
	}
	/**
	 * Method to set the Remote Host Name
	 * @param remoteHostName - Remote Host name
	 */
	public static void setRemotehost(String remoteHostName){
		getDetailsMap().put(REMOTEHOST,remoteHostName);
	}
	/**
	 * Method to get the Remote port Number
	 * @return a String - remote Port Number 
	 */
	
	public static String getRemotePort(){
		return (String)getDetailsMap().get(REMOTEPORT);
	}
	
	/**
	 * Method to set the Remote Port Number
	 * @param port - Remote Port number
	 */
	public static void setRemotePort(String port){
		getDetailsMap().put(REMOTEPORT,port);
	}
	/**
	 * Method to get the Preserve space
	 * @return a String - Preserve Space value 
	 */
	
	public static String getPreserveSpace(){
		return (String)getDetailsMap().get(PRESERVE_SPACE);
	}
	
	/**
	 * Method to set Preserve space
	 * @param preserveSpace preserve space value
	 */
	public static void setPreserveSpace(String preserveSpace){
		getDetailsMap().put(PRESERVE_SPACE,preserveSpace);
	}    
   
    public static String getStatusConfig() {
		return (String) getDetailsMap().get(STATUS_CONFIG);
	}

	public static void setStatusConfig(String statusCOnfig) {
		getDetailsMap().put(STATUS_CONFIG, statusCOnfig);
	}
	
	/**
	 * Method to check the microflow is to UNParked
	 * @return UnParking parameter true or false
	 */
	
	public static Boolean isMicroflowUNParking(){
		// An absent entry means false, so the returned Boolean is never null.
		if (getDetailsMap().get(UNPARKING) != null) {
			return (Boolean) getDetailsMap().get(UNPARKING);
		}
		return false;

	}

	/**
 	 * @return Returns the recipientList.
 	 */
	public static synchronized Collection<ITaskMessageRecipient> getRecipientList(){
		return BankFusionThreadLocal.recipientList;
	}
	/*
	 * Uses the given recipients as the list if it is empty, otherwise adds them to it
	 */
	public static synchronized void addRecipientList(Collection<ITaskMessageRecipient> newRecipientList){
		// When the shared list is empty, the caller's collection itself becomes the shared list.
		// Later addAll and clear calls then act on the caller's object, so it must be modifiable.
		// Otherwise the new entries are copied into the existing list.
		if((BankFusionThreadLocal.recipientList.isEmpty())){
			BankFusionThreadLocal.recipientList = newRecipientList;
		}else{
			getRecipientList().addAll(newRecipientList);
		}
	}
	/**
	 * Empties the shared collection in place. If that collection was adopted by addRecipientList,
	 * this also empties the caller's collection.
	 */
	public static synchronized void removeRecipientList(){
		BankFusionThreadLocal.getRecipientList().clear();
	}
	
    /**
     * @param parkingSatus The parkingSatus to set.
     */
    public static void setMicroflowUNParking(boolean parkingSatus) {
        getDetailsMap().put(UNPARKING, parkingSatus);
    }
    
    
      
      public static void setDocumentBuilder(DocumentBuilder db ) {
          // DocumentBuilder and Transformer instances are not meant to be shared between threads,
          // so each thread keeps its own here for reuse.
          getDetailsMap().put(DOCUMENT_BUILDER, db );  
      }
      
      public static DocumentBuilder getDocumentBuilder() {
          return (DocumentBuilder) getDetailsMap().get(DOCUMENT_BUILDER);
      }
      
      public static void setTransformer(Transformer tf){
          getDetailsMap().put(TRANSFORMER, tf );  
      }
      
      public static Transformer getTransformer() {
          return (Transformer) getDetailsMap().get(TRANSFORMER);
      }

  	/**
  	 * Static fields initialize in textual order, so this field is still null while the earlier
  	 * static initializer runs. Nothing in that block may reach getDetailsMap.
  	 */
  	private static ThreadLocal<WeakHashMap<String, Object>> threadLocal = new ThreadLocal<WeakHashMap<String,Object>>();

	  /**
	 * Method to get the ReferralAuditData
	 * @return a ReferralAuditData, or null if not set
	 */
	
	public static ReferralAuditData getAuditData(){
		// Null when no ReferralAuditData has been set on this thread.
		if(getDetailsMap().get(AUDIT_DATA) != null){
			return (ReferralAuditData)getDetailsMap().get(AUDIT_DATA);
		}
		return null;
	}
	
	/**
	 * Method to set ReferralAuditData
	 * @param auditData
	 */
	public static void setAuditData(ReferralAuditData auditData){
		getDetailsMap().put(AUDIT_DATA,auditData);
	}

    public static void setEventCodes(Object event) {
        getDetailsMap().put(EVENT_CODES, event);
    }
    
    public static Object getEventCodes() {
        return getDetailsMap().get(EVENT_CODES);
    }

    public static ICollectedEvents getCollectedEvents() {

        ICollectedEvents collectedEvents = (ICollectedEvents) getDetailsMap().get(COLLECTED_EVENTS);

        if (collectedEvents == null) {
            collectedEvents = new CollectedEventsImpl();
            // Created on first use and stored, so all code on this thread shares one
            // CollectedEventsImpl until cleanUp.
            getDetailsMap().put(COLLECTED_EVENTS, collectedEvents);
        }

        return collectedEvents;
    }

    private static final String HISTORY_RECORDS = "HistoryRecords"; //$NON-NLS-1$

    /**
     * Keeps a BO history record written by the current thread under its key ("BO name_BO id_field
     * name"), so that a later change of the same field in the thread updates that record.
     */
    public static void addHistRec(String key, IBOBOHistory historyRecord) {
        getHistRecords().put(key, historyRecord);
    }

    /**
     * @return true when the current thread has written the history record of the key
     */
    public static boolean isHistRecordCreated(String key) {
        return getHistRecords().containsKey(key);
    }

    /**
     * @return the history record the current thread has written under the key, or null
     */
    public static IBOBOHistory getHistRecord(String key) {
        return getHistRecords().get(key);
    }

    private static Map<String, IBOBOHistory> getHistRecords() {
        Map<String, IBOBOHistory> records =
                (Map<String, IBOBOHistory>) getDetailsMap().get(HISTORY_RECORDS);
        if (records == null) {
            records = new HashMap<String, IBOBOHistory>();
            getDetailsMap().put(HISTORY_RECORDS, records);
        }
        return records;
    }
}
