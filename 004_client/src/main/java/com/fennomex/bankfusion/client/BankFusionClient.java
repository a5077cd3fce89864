/*
 * Client-side facade that turns caller input into commander requests and sends them to the
 * commander returned by BankFusionCommanderFactory, which it fetches again on every call rather
 * than holding it. Every request this class sends first goes through prepareRequest, which marks
 * it as coming from the client. Each security operation comes as a pair: the username-and-password
 * overload sets the password on the request, and the token overload sends the request as built.
 * Both then meet in executeSecurityRelatedRequest. Microflow execution and unparking copy the
 * commander's output tags into a new client response, or return null when the commander gives
 * none. Errors found here are raised as BankFusionClientError wrapping a BankFusionException whose
 * message is looked up by event id from BankFusionCommanderManager.
 */
package com.fennomex.bankfusion.client;

import com.oblatro.bankfusion.subsystem.messaging.webservice.BankFusionCommanderFactory;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ILoginRequest;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ILogoutRequest;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.impl.LoginRequest;
import com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.impl.LogoutRequest;
import com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.impl.UserToken;
import com.fennomex.bankfusion.client.exceptions.BankFusionClientError;
import com.fennomex.bankfusion.client.exceptions.BankFusionClientWarning;
import com.fennomex.bankfusion.client.requests.ExecuteMicroflowRequest;
import com.fennomex.bankfusion.client.requests.ExecuteMicroflowResponse;
import com.fennomex.bankfusion.client.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.client.requests.IExecuteMicroflowResponse;
import com.fennomex.bankfusion.commander.BankFusionCommanderManager;
import com.fennomex.bankfusion.commander.IBankFusionCommander;
import com.fennomex.bankfusion.commander.IBankFusionCommanderManager;
import com.fennomex.bankfusion.commander.requests.ExecuteRetriveGenericArtfCmdRequest;
import com.fennomex.bankfusion.commander.requests.ExecuteRetriveGenericArtfCmdResponse;
import com.fennomex.bankfusion.commander.requests.ICommanderRequest;
import com.fennomex.bankfusion.commander.requests.microflow.IUnparkMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.security.AddArtefactsToPermissionRequest;
import com.fennomex.bankfusion.commander.requests.security.AddPermissionsToGroupRequest;
import com.fennomex.bankfusion.commander.requests.security.AddUsersToGroupRequest;
import com.fennomex.bankfusion.commander.requests.security.CreateBOAccessPolicyRequest;
import com.fennomex.bankfusion.commander.requests.security.CreateGroupRequest;
import com.fennomex.bankfusion.commander.requests.security.CreatePermissionRequest;
import com.fennomex.bankfusion.commander.requests.security.CreateUserRequest;
import com.fennomex.bankfusion.commander.requests.security.DeleteGroupRequest;
import com.fennomex.bankfusion.commander.requests.security.DeletePermissionRequest;
import com.fennomex.bankfusion.commander.requests.security.DeleteUserRequest;
import com.fennomex.bankfusion.commander.requests.security.ISecurityRelatedRequest;
import com.fennomex.bankfusion.commander.requests.security.ISecurityRelatedResponse;
import com.fennomex.bankfusion.commander.requests.security.RemoveArtefactsFromPermissionRequest;
import com.fennomex.bankfusion.commander.requests.security.RemovePermissionsFromGroupRequest;
import com.fennomex.bankfusion.commander.requests.security.RemoveUsersFromGroupRequest;
import com.fennomex.bankfusion.commander.requests.security.inputs.IBOAccessPolicyData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IGroupData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IPermissionData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IUserData;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An Default implementation of the IBankFusionClient.<br>
 * One can use BankFusionClientFactory to obtain the reference to an implementation
 * of the IBankFusionClient.<br>
 * This is the implementation for client side interaction with the commander.
 *
 */
public class BankFusionClient implements IBankFusionClient {
    /**
     * Revision keyword string that the static block below registers with Tracer once, when the
     * class is loaded.
     */
    public static final String CVS_REVISION = "$Revision: 1.1.2.6 $"; //$NON-NLS-1$

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Shared by all instances; records successful logins and logouts by username.
     */
    private static final transient Log logger = LogFactory.getLog(BankFusionClient.class.getName());

    /**
     * Default constructor.
     */
    public BankFusionClient() {
    }

    /**
     * Builds a login request whose requester is a new CommandRequesterClientSide, so commands it
     * issues go through MessagingManager. The info line is written only if the commander's login
     * returns without throwing, so a failed login leaves no logged-in entry.
     */
    public void login(String username, String password) throws BankFusionClientError {
        ILoginRequest loginRequest = new LoginRequest(username, password, new CommandRequesterClientSide());
        // The cast lets the login request use the same prepareRequest path as every other request;
        // it relies on the LoginRequest object also being an ICommanderRequest.
        prepareRequest((ICommanderRequest) loginRequest);
        IBankFusionCommander bankFusionCommander = BankFusionCommanderFactory.getInstance().getBankFusionCommander();
        bankFusionCommander.login(loginRequest);

        logger.info(username + " is logged in");
    }

    /**
     * Same path as login but without a password: build the request with a client-side requester,
     * mark it, hand it to the commander, then log.
     */
    public void logout(String username) {
        ILogoutRequest logoutRequest = new LogoutRequest(username, new CommandRequesterClientSide());
        prepareRequest((ICommanderRequest) logoutRequest);
        IBankFusionCommander bankFusionCommander = BankFusionCommanderFactory.getInstance().getBankFusionCommander();
        bankFusionCommander.logout(logoutRequest);
        
        logger.info(username + " is logged out");

    }
    
    /**
     * Registers an existing token with the commander directly; no request object is built, so
     * nothing passes through prepareRequest here.
     */
    public void addLoggedInUser(IUserToken userToken){
        IBankFusionCommander bankFusionCommander = BankFusionCommanderFactory.getInstance().getBankFusionCommander();
        bankFusionCommander.addLoggedInUser(userToken);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.client.IBankFusionClient#getFirstUserWhoLoggedInThroughThisInstanceOfMessaging()
     */    
    public IUserToken getFirstUserWhoLoggedInThroughThisInstanceOfMessaging() {
    	// The user locator comes from the messaging layer, and each call builds and registers a
    	// fresh token from it, so repeated calls register the token again.
    	String userLocator = MessagingManager.getUserLocator();
        // Fail if no user locator is available
    	if ((userLocator == null) || (userLocator.length() ==0)){
    		// The helper always throws, so execution never reaches the token construction with a
    		// null or empty locator. BankFusionClientError must be unchecked, since this method
    		// declares no throws clause.
    		throwBankFusionClientError(12000002, logger);
    	}
		IUserToken userToken = new UserToken(userLocator);
		addLoggedInUser(userToken);
    	return userToken;
    }
  
    /**
     * Builds a request from just the user and microflow names and delegates to the request
     * overload, so both entry points share the same preparation and response conversion.
     */
    public IExecuteMicroflowResponse executeMicroflow(String username, String microflowName) throws BankFusionClientError,
            BankFusionClientWarning {
        IExecuteMicroflowRequest executeMicroflowRequest = new ExecuteMicroflowRequest(username, microflowName);
        return executeMicroflow(executeMicroflowRequest);
    }

    public IExecuteMicroflowResponse executeMicroflow(IExecuteMicroflowRequest executeMicroflowRequest)
            throws BankFusionClientError, BankFusionClientWarning {
        // The request is marked as client-originated before it is sent, so the commander sees the
        // flag on the very object it executes.
        prepareRequest(executeMicroflowRequest);

        IBankFusionCommander bankFusionCommander = BankFusionCommanderFactory.getInstance().getBankFusionCommander();

        // Fully qualified because the commander's response interface has the same simple name as
        // the client one. A parked microflow gives no response, and none is returned.
        com.fennomex.bankfusion.commander.requests.IExecuteMicroflowResponse superExecuteMicroflowResponse = bankFusionCommander
                .executeMicroflow(executeMicroflowRequest);
        if (superExecuteMicroflowResponse == null) return null;

        // create a new response for the client
        IExecuteMicroflowResponse executeMicroflowResponse = new ExecuteMicroflowResponse();
        // copy the output tags from the commander response to the client response
        executeMicroflowResponse.setOutputTags(superExecuteMicroflowResponse.getOutputTags());
        // The client response holds only the output tags; the commander response object itself is
        // not handed back to the caller.
        return executeMicroflowResponse;
    }
    
    /**
     * Fetches an artefact by type and id and returns the resource data from the commander's
     * response, or null if the commander returns no response.
     */
    public Object getGenericArtifact(String userName, String password, String type, String artifactId) {
    	    IBankFusionCommander bankFusionCommander = BankFusionCommanderFactory.getInstance().getBankFusionCommander();
    	    ExecuteRetriveGenericArtfCmdRequest exeRetriveGenericArtfCmd = new ExecuteRetriveGenericArtfCmdRequest(userName,artifactId,type,new CommandRequesterClientSide());
    	    // An empty user name selects identity from the messaging layer: a token built from the
    	    // user locator is registered with the commander and attached to the request. A
    	    // non-empty name is sent only as the username given to the constructor.
    	    if(userName.equals("")){
    	    	IUserToken userToken = new UserToken(MessagingManager.getUserLocator());
    	    	bankFusionCommander.addLoggedInUser(userToken);
    	    	exeRetriveGenericArtfCmd.setUserToken(userToken);
    	    }    	    		
    	    // Set after the empty-name branch, so the password is on the request on both paths.
    	    exeRetriveGenericArtfCmd.setPassword(password);
    	    prepareRequest(exeRetriveGenericArtfCmd);
    	    // The cast to the concrete response type is what exposes getResourceData; the
    	    // commander call itself is declared with a wider return type.
    	    ExecuteRetriveGenericArtfCmdResponse response = 
    	    	(ExecuteRetriveGenericArtfCmdResponse)bankFusionCommander.executeRetriveGerericArtefactCmd(exeRetriveGenericArtfCmd);
    	    if (null != response) {
    	    	return response.getResourceData();
    	    } else {
    	    	return null; 
    	    }    	
    }
    
   /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.client.IBankFusionClient#unparkMicroflow(com.fennomex.bankfusion.commander.requests.microflow.IUnparkMicroflowRequest)
     */
    public IExecuteMicroflowResponse unparkMicroflow(IUnparkMicroflowRequest unparkMicroflowRequest)
            throws BankFusionClientError, BankFusionClientWarning {
        // Unparking resumes a parked microflow; the request is marked and sent the same way as a
        // fresh execution.
        prepareRequest(unparkMicroflowRequest);

        IBankFusionCommander bankFusionCommander = BankFusionCommanderFactory.getInstance().getBankFusionCommander();

        com.fennomex.bankfusion.commander.requests.IExecuteMicroflowResponse superExecuteMicroflowResponse = bankFusionCommander
                .unparkMicroflow(unparkMicroflowRequest);
        // A null from the commander is passed straight back, so callers of both execute and unpark
        // must handle a null response.
        if (superExecuteMicroflowResponse == null) return null;

        // create a new response for the client
        IExecuteMicroflowResponse executeMicroflowResponse = new ExecuteMicroflowResponse();
        // copy the output tags from the commander response to the client response
        executeMicroflowResponse.setOutputTags(superExecuteMicroflowResponse.getOutputTags());
        // Same conversion as executeMicroflow: only the output tags are carried into a new client
        // response.
        return executeMicroflowResponse;
    }

    /**
     * This overload authenticates by username: the request is built with the name and the password
     * is attached just before sending.
     */
    public ISecurityRelatedResponse createUser(String username, String password, IUserData userData) {
        return executeSecurityRelatedRequest(new CreateUserRequest(username, userData, new CommandRequesterClientSide()),
                password);
    }

    /**
     * This overload authenticates by an existing token; no password is set, and the request goes
     * straight to the shared execution path.
     */
    public ISecurityRelatedResponse createUser(IUserToken userToken, IUserData userData) {
        return executeSecurityRelatedRequest(new CreateUserRequest(userToken, userData,
                new CommandRequesterClientSide()));
    }

    /**
     * Deletion follows the same username-and-password pattern as creation; only the request type
     * differs.
     */
    public ISecurityRelatedResponse deleteUser(String username, String password, IUserData userData) {
        return executeSecurityRelatedRequest(new DeleteUserRequest(username, userData,
                new CommandRequesterClientSide()), password);
    }

    public ISecurityRelatedResponse deleteUser(IUserToken userToken, IUserData userData) {
        return executeSecurityRelatedRequest(new DeleteUserRequest(userToken, userData,
                new CommandRequesterClientSide()));
    }

    public ISecurityRelatedResponse createGroup(String username, String password, IGroupData groupData) {
        return executeSecurityRelatedRequest(new CreateGroupRequest(username, groupData,
                new CommandRequesterClientSide()), password);
    }

    public ISecurityRelatedResponse createGroup(IUserToken userToken, IGroupData groupData) {
        return executeSecurityRelatedRequest(new CreateGroupRequest(userToken, groupData,
                new CommandRequesterClientSide()));
    }

    public ISecurityRelatedResponse deleteGroup(String username, String password, IGroupData groupData) {
        return executeSecurityRelatedRequest(new DeleteGroupRequest(username, groupData,
                new CommandRequesterClientSide()), password);
    }

    public ISecurityRelatedResponse deleteGroup(IUserToken userToken, IGroupData groupData) {
        return executeSecurityRelatedRequest(new DeleteGroupRequest(userToken, groupData,
                new CommandRequesterClientSide()));
    }

    public ISecurityRelatedResponse createPermission(String username, String password, IPermissionData permissionData) {
        return executeSecurityRelatedRequest(new CreatePermissionRequest(username, permissionData,
                new CommandRequesterClientSide()), password);
    }

    public ISecurityRelatedResponse createPermission(IUserToken userToken, IPermissionData permissionData) {
        return executeSecurityRelatedRequest(new CreatePermissionRequest(userToken, permissionData,
                new CommandRequesterClientSide()));
    }

    public ISecurityRelatedResponse deletePermission(String username, String password, IPermissionData permissionData) {
        return executeSecurityRelatedRequest(new DeletePermissionRequest(username, permissionData,
                new CommandRequesterClientSide()), password);
    }

    public ISecurityRelatedResponse deletePermission(IUserToken userToken, IPermissionData permissionData) {
        return executeSecurityRelatedRequest(new DeletePermissionRequest(userToken, permissionData,
                new CommandRequesterClientSide()));
    }

    /**
     * Artefact membership of a permission is changed by sending the whole permission data; which
     * artefacts are added is taken from that object by the request.
     */
    public ISecurityRelatedResponse addArtefactsToPermission(String username, String password,
            IPermissionData permissionData) {
        return executeSecurityRelatedRequest(new AddArtefactsToPermissionRequest(username, permissionData,
                new CommandRequesterClientSide()), password);
    }

    public ISecurityRelatedResponse addArtefactsToPermission(IUserToken userToken, IPermissionData permissionData) {
        return executeSecurityRelatedRequest(new AddArtefactsToPermissionRequest(userToken, permissionData,
                new CommandRequesterClientSide()));
    }

    public ISecurityRelatedResponse removeArtefactsFromPermission(String username, String password,
            IPermissionData permissionData) {
        return executeSecurityRelatedRequest(new RemoveArtefactsFromPermissionRequest(username, permissionData,
                new CommandRequesterClientSide()), password);
    }

    public ISecurityRelatedResponse removeArtefactsFromPermission(IUserToken userToken, IPermissionData permissionData) {
        return executeSecurityRelatedRequest(new RemoveArtefactsFromPermissionRequest(userToken, permissionData,
                new CommandRequesterClientSide()));
    }

    /**
     * Group-related operations take the group data only; the permissions or users to add or remove
     * travel inside it.
     */
    public ISecurityRelatedResponse addPermissionsToGroup(String username, String password, IGroupData groupData) {
        return executeSecurityRelatedRequest(new AddPermissionsToGroupRequest(username, groupData,
                new CommandRequesterClientSide()), password);
    }

    public ISecurityRelatedResponse addPermissionsToGroup(IUserToken userToken, IGroupData groupData) {
        return executeSecurityRelatedRequest(new AddPermissionsToGroupRequest(userToken, groupData,
                new CommandRequesterClientSide()));
    }

    public ISecurityRelatedResponse removePermissionsFromGroup(String username, String password, IGroupData groupData) {
        return executeSecurityRelatedRequest(new RemovePermissionsFromGroupRequest(username, groupData,
                new CommandRequesterClientSide()), password);
    }

    public ISecurityRelatedResponse removePermissionsFromGroup(IUserToken userToken, IGroupData groupData) {
        return executeSecurityRelatedRequest(new RemovePermissionsFromGroupRequest(userToken, groupData,
                new CommandRequesterClientSide()));
    }

    /**
     * Adding and removing users mirrors the permission operations: one username overload and one
     * token overload per action.
     */
    public ISecurityRelatedResponse addUsersToGroup(String username, String password, IGroupData groupData) {
        return executeSecurityRelatedRequest(new AddUsersToGroupRequest(username, groupData,
                new CommandRequesterClientSide()), password);
    }

    public ISecurityRelatedResponse addUsersToGroup(IUserToken userToken, IGroupData groupData) {
        return executeSecurityRelatedRequest(new AddUsersToGroupRequest(userToken, groupData,
                new CommandRequesterClientSide()));
    }

    public ISecurityRelatedResponse removeUsersFromGroup(String username, String password, IGroupData groupData) {
        return executeSecurityRelatedRequest(new RemoveUsersFromGroupRequest(username, groupData,
                new CommandRequesterClientSide()), password);
    }

    public ISecurityRelatedResponse removeUsersFromGroup(IUserToken userToken, IGroupData groupData) {
        return executeSecurityRelatedRequest(new RemoveUsersFromGroupRequest(userToken, groupData,
                new CommandRequesterClientSide()));
    }

    /**
     * Single point where every security request is marked and sent. The commander's response is
     * returned unchanged, including null.
     */
    private ISecurityRelatedResponse executeSecurityRelatedRequest(ISecurityRelatedRequest securityRelatedRequest) {
        prepareRequest(securityRelatedRequest);
        IBankFusionCommander bankFusionCommander = BankFusionCommanderFactory.getInstance().getBankFusionCommander();
        return bankFusionCommander.executeSecurityRelatedRequest(securityRelatedRequest);
    }

    /**
     * The password must be on the request before it reaches the shared path, because that path
     * sends the request immediately after marking it.
     */
    private ISecurityRelatedResponse executeSecurityRelatedRequest(ISecurityRelatedRequest securityRelatedRequest,
            String password) {
        securityRelatedRequest.setPassword(password);
        return executeSecurityRelatedRequest(securityRelatedRequest);
    }

    /**
     * This flag is the only change prepareRequest makes; every method here that sends a request
     * calls it before handing the request to the commander.
     */
    private void prepareRequest(ICommanderRequest commanderRequest) {
        commanderRequest.setFromClient(true);
    }

    /**
     * Delegates the call to the default implementation of throwBankFusionClientError.
     * 
     * @see #throwBankFusionClientError(int, Object[], Log, Throwable)
     */
    private void throwBankFusionClientError(int eventId, Log log) {
        // No underlying cause exists for errors raised from local checks, so null is passed on.
        throwBankFusionClientError(eventId, log, null);
    }

    /**
     * Delegates the call to the default implementation of throwBankFusionClientError.
     * 
     * @see #throwBankFusionClientError(int, Object[], Log, Throwable)
     */
    private void throwBankFusionClientError(int eventId, Log log, Throwable cause) {
        // An empty details array stands in for variable data when the caller has none.
        throwBankFusionClientError(eventId, new Object[] {}, log, cause);

    }

    /**
     * Creates a BankFusionException for the given event and throws it wrapped in a BankFusionClientError.
     * 
     * @param eventId
     *            the id of the event for which the BankFusionException is to be created
     * @param details
     *            the array of variable data (currently unused)
     * @param log
     *            the log (currently unused)
     * @param cause
     *            a throwable that detailed what originally caused this error.
     * @throws BankFusionClientError
     *             always thrown
     */
    protected void throwBankFusionClientError(int eventId, Object[] details, Log log, Throwable cause) {
        // Never returns normally: whatever event id is given, the result is a thrown
        // BankFusionClientError holding the newly built exception.
        BankFusionException bankFusionException = createBankFusionException(eventId, details, log, cause);
        throw new BankFusionClientError(bankFusionException);
    }

    /**
     * Creates and returns a BankFusionException corresponding to the specified parameters
     * 
     * @param eventId
     *            the id of the event for which the BankFusionException is to be created
     * @param details
     *            the array of variable data (currently unused)
     * @param log
     *            the log (currently unused)
     * @param cause
     *            a throwable that detailed what originally caused this error.
     * @return the BankFusionException created
     */
    private BankFusionException createBankFusionException(int eventId, Object[] details, Log log, Throwable cause) {
        // The message text is looked up from the commander manager using the same event id that is
        // stored on the exception, and the optional cause is attached to it.
        return new BankFusionException(eventId, getBankFusionCommanderManager().getErrorMessage(
                eventId), cause);
    }

    /**
     * @return the BankFusion commander manager instance
     */
    private IBankFusionCommanderManager getBankFusionCommanderManager() {
        // The manager singleton is looked up on each call; no field caches it.
        return BankFusionCommanderManager.getInstance();
    }

	/**
	 * Business-object access policies follow the same username-and-password pattern as the other
	 * security operations.
	 */
	public ISecurityRelatedResponse createBOAccessPolicy(String username, String password,
			IBOAccessPolicyData boAccessPolicyData) {
		return executeSecurityRelatedRequest(new CreateBOAccessPolicyRequest(username, 
				boAccessPolicyData, new CommandRequesterClientSide()), password);
	}

	/**
	 * Token overload for access policies; like the other token overloads, it sets no password.
	 */
	public ISecurityRelatedResponse createBOAccessPolicy(IUserToken userToken, IBOAccessPolicyData boAccessPolicyData) {
		return executeSecurityRelatedRequest(new CreateBOAccessPolicyRequest(userToken, boAccessPolicyData, 
				new CommandRequesterClientSide()));
	}
}
