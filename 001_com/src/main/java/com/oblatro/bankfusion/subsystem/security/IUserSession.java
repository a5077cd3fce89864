package com.oblatro.bankfusion.subsystem.security;

import com.oblatro.bankfusion.subsystem.security.runtime.impl.AS400Token;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.security.auth.login.LoginContext;

/**
 * Because this extends Serializable, every field an implementation keeps must be serializable or
 * transient. Whatever cannot be serialized has to be rebuilt in initAfterDeserialisation.
 */
public interface IUserSession extends Serializable {

    /**
     * @return String containing the ID of the currently logged in user
     */
    public String getUserId();

    /**
     * Set the user identifier for the current session.
     *
     * @param userId
     */
    public void setUserId(String userId );

    /**
     * Indicates if the user must be re-authenticated (usually because they changed their password)
     *
     * @return boolean
     */
    public boolean getReauthenticateFlag();

    /**
     * Allows setting the flag for re-authentication
     *
     * @param process int with <code>0</code> = false, <code>1</code> = true
     */
    public void setReauthenticateFlag(int process);

    /**
     * @return the sort code governing the `branch' used with <i> this</i> user session
     */
    public String getBranchSortCode();

    /**
     * Set the sort code that governs the sort code of the branch used with <i>this</i>
     * user session
     *
     * @param branchSortCode
     */
    public void setBranchSortCode(String branchSortCode);

    /**
     * Returns the manager registered under runtimeMFId. As the existMFInstance notes describe,
     * another thread in the same session can change that entry between a check and this call.
     */
    public IMFManager getMFInstance(String runtimeMFId);

    /**
     * Create a new instance of a {@link com.fennomex.bankfusion.servercommon.microflow.IMFManager IMFManager}
     *
     * @param runtimeMFId string that should be used to reference the (upcoming) {@link java.lang.Object MDObject}
     *      that is referenced by <code>mfManager</code>
     * @param mfManager {@link com.fennomex.bankfusion.servercommon.microflow.IMFManager IMFManager} primed
     *      with all the values and references ready to be passed to the desired microflow as input parameters
     *
     * @return {@link com.fennomex.bankfusion.servercommon.microflow.IMFManager IMFManager} that should be started
     *      in turn.<br>Throws a {@link java.lang.RuntimeException RuntimeException} in the case where letting the caller
     *      find the <code>IMFManager</code> and calling {@link com.fennomex.bankfusion.servercommon.microflow.IMFManager.start() start}
     *      on it will throw an exception.
     */
    public IMFManager getNewMFInstance(String runtimeMFId, IMFManager mfManager);

    /**
     * Notifies us that there is an MFInstance for the User Session
     *
     * @param instanceId
     * @param locator the ObjectLocator object that represents the instance to be tracked with the current user session,
     *      though whether everything else is initialised/started other than the runtime id and <code>IMFManager</code>
     *      object itself is the caller's responsibility (i.e. this should, arguable, take the <code>IMFManager</code> object
     *      directly)
     */
    public void addMFInstanceToUserSession(String instanceId, ObjectLocator locator);

    /**
     * Check if an <code>IMFManager</code> instance exists for the given runtime id
     *
     * @param runtimeMFId
     *
     * @return boolean indicating whether the further microflows created with <i> that</i> runtime id
     *      may be created and setup. <strong>NOTE:</strong> if an existing microflow is in the middle of
     *      processing, then the <code>existMFInstance</code> method will return <code>true</code>.<br>
     *      There is a possibility of two threads within the same session interfering with one another if
     *      both try to use runtimee id (i.e. the second thread to start such processing will be caught out,
     *      either by the second thread not finding it exists, and thus creating a result mapping before the
     *      first has spotted it needs to, or the second blindly trying to create an <code>IMFManager</code>
     *      instance, only to have the second effort fail very publicly).
     */
    public boolean existMFInstance(String runtimeMFId);

    /**
     * Find and release the specific {@link java.lang.Object Object} grouped under a specific
     * runtime id from being referenced by the global and
     * local {@link com.fennomex.bankfusion.servercommon.microflow.IMFManager IMFManager}s via this
     * <code>IUserSession</code>.
     *
     * @param runtimeMFId String identifying the part of the locator system in which the user's <code>IMFManager</code>
     *      objects are contained
     *
     * @param env {@link com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment BankFusionEnvironment} used to
     *      track which persistent object are to be released.
     */
    public void removeRuntimeMFId( String runtimeMFId,
                                   BankFusionEnvironment env );

    /**
     * Find and release the specific {@link java.lang.Object Object}s contained within
     * both this session"s local and the global {@link com.fennomex.bankfusion.servercommon.microflow.IMFManager IMFManager}s
     * structures.
     *
     * @param env {@link com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment} used to release the
     *      persistences held against the <code>IMFManager</code>s
     */
    public void clearAllRuntimeMFIds(BankFusionEnvironment env);


    /**
     * Retreieves the user's branch; as this is a per-session concept, there's no implementation provided as
     * the plugin may have a specific implementation of how the branch is calculated. If null is returned,
     * the default branch is used instead
     *
     * @return String containing the current branch; can be null
     */
    public String getBranchName();

    /**
     * Sets the user's branch name. This is a per-session concept; if the branch name is left unset the default branch
     * is presently used.
     *
     * @param branchName String containing the desired branch to set
     */
    public void setBranchName(String branchName);

    /**
     * @return String containing only 1 character that represents a specific type of user
     */
    public String getUserType();

    /**
     * Indicates type of user, as there's no requirement for this to used in this subsystem's implementation the
     * request is divested to the plugin.<br>
     * For the purposes of this interface, the values will be representative of an
     * ebsLookupField with a lookupID of <code>USER-TYPE</code> <strong>NOTE:</strong> rather than setting the
     * usertype, it would <strong>alwasys</strong> be better to use one's own <code>ebsLookupField</code>.
     *
     * @param userType String containing one character that represents the user"s specific type
     */
    public void setUserType(String userType);

    /**
     * Sets the locale for the user
     *
     * @param locale {@link java.util.Locale Locale} associated with the user
     */
    public void setUserLocale(Locale locale);

    /**
     * Returns {@link java.util.Locale Locale} for the user
     *
     * @return {@link java.util.Locale Locale} associated with the user. If no <code>Locale</code> object has yet been set,
     *      then the {@link java.util.Locale#getDefault Locale.getDefault()} should be used.
     */
    public Locale getUserLocale();

    /**
     * Forces a drawer number for a till initiated by the current user via the Bank Application
     * @param drawerNumber String containing a key value to identify the particular drawer
     */
    public void setDrawerNumber(String drawerNumber);

    /**
     * Returns the drawer number for a till in use by the user.<br>
     * If the drawer number is ever <i>cached</i>, this <i>must</i> be the default drawer number _unless_ 
     * {@link com.oblatro.bankfusion.subsystem.security.IUserSession.setDrawerNumber setDrawerNumber}
     * has been previously explicitly called <i>during the current session</i>.
     *
     * @return String containing the user's drawer number for the current session; <code>null</code> is a valid response.
     */
    public String getDrawerNumber();

    /**
     * Sets a login context instance in the <code>IUserSession</code>
     * @param lc
     */
    public void setLoginContext(LoginContext lc);

    /**
     * Returns a login context instance from the <code>IUserSession</code>
     * @return
     */
    public LoginContext getLoginContext();

    /**
     * Called after deserialisation has occured; it calle the initialisation code that
     * cannot be dealt with in a placement constructor due to the limitations of the process
     */
    public void initAfterDeserialisation();

    /**
     * @param locatorName
     * @return ObjectLocator which is part of the user"s session either via the local or the global structures
     */
    public ObjectLocator getObjectLocator(String locatorName);

    /**
     * @return an object location to the User's security context
     */
    public Object getSecurityContext();

    /**
     * Sets the user's security context, created via the session counterpart
     *
     * @param context object that implements the {@link org.acegisecurity.context.SecurityContext SecurityContext} interface
     */
    public void setSecurityContext(Object context);

    /**
     * @return String containing the HTTP address (without port
     *      number) for the WebClient application in use
     */
    public String getClientURL();

    /**
     * Sets the HTTP address, without port number, that the WebClient application
     * is being accessed from
     *
     * @param clientURL String
     */
    public void setClientURL(String clientURL);

    /**
     * @return String containing the channelID used
     *  to interface with the application
     */
    public String getChannelID();

    /**
     * Sets the channelID used
     * to interface with the application
     *
     * @param channelID String
     */
    public void setChannelID(String channelID);

    /**
     * @return a Map mapping of the devices related to the user and
     *      the name used by the subsystem to reference that device
     *      (i.e. the key) against that user
     */
    public Map getDeviceList();

    /**
     * @param deviceList Map containing the data previously extracted
     *      from the originating data
     */
    public void setDeviceList(Map deviceList);

    /**
     * <b>Please note:</b>
     *
     * This is an extension method that stores AS400 token details
     * @param AS400Token
     */
    public void setAS400Token(AS400Token AS400Token);

    /**
     * <b>Please note:</b>
     *
     * This is an extension method that gets the AS400 token details
     * @return AS400Token
     */
    public AS400Token getAS400Token();

    /** Returns the zone of the user session. */
    public String getZone() ;
    /* Sets the zone of the user session. */
    public void setZone(String userZone) ;
    
    /**
     * Utility method to indicate whether permission has been granted (true) or not (<b>false</b>) to run
     * the current session
     * 
     * @return boolean
     */
    public boolean isPermissionAllowed();
    
    /**
     * Sets the flag that isPermissionAllowed reports.
     */
    public void setPermissionAllowed( boolean isPermissionAllowed );
    /**
     * Retrieve Last Accessed time of the session
     *
     * @return long indicating the last {@link java.lang.System#currentTimeMillis currentTimeMillis} the
     *      timestamp was updated
     */
    public long getLastAccessedTime();
    
    /**
     * Expects a currentTimeMillis value, the same unit getLastAccessedTime is documented to
     * return. A value in any other unit would make the two disagree.
     */
    public void setLastAccessedTime(long lastAccessed);
    
    /** Retrieve the name of the node where this user logged in. 
     * Returned OBJ ref is null if the environment is not configured to store and recover the node the user logged into
     * 
     * The node value will only be valid if the application is Tomcat and bfCluster is enabled.  
     * It will return null if bfCluster is not enabled. 
     * 
     * @return String that equates with the user logged in node
     */
    public String getUserLoggedInNode();
    
    /**
     * Per getUserLoggedInNode, the value only has meaning under Tomcat with bfCluster enabled.
     * Otherwise the getter is documented to return null.
     */
    public void setUserLoggedInNode(String userLoggedInNode);
    

    /**
     * Remove all list of propressed requsts from session. This is used to empty the processed list related to the 
     * serviceRequest.
     */
    public void removeAllProcessedRequests();
    
    /**
     * Stores an id for later lookup by isRequestAlreadyProcessed. The id stays stored until
     * removeAllProcessedRequests empties the list.
     */
    public void recordProcessedRequest(String serviceRequestId);
    
    /**
     * Checks serviceRequestId against the ids stored by recordProcessedRequest since the list was
     * last emptied.
     */
    public boolean isRequestAlreadyProcessed(String serviceRequestId);
    
    /**
     * Sets the list of Zones for user session.
     * */
    
    public void setZoneList(List zoneList) ;
    
    /**
     * Gets the list of Zones for user session.
     * 
     * @return the List - zoneList
     * 
     * */
	public List getZoneList() ;
	
	/**
	 * The two URL pairs below are plain per-session properties, kept alongside the client URL. The
	 * interface sets no format for them.
	 */
	public void setCASRestletUrl(String casRestletUrl);
	
	public String getCASRestletUrl();
	
	public void setCASValidateUrl(String casValidateUrl);
	
	public String getCASValidateUrl();
}
