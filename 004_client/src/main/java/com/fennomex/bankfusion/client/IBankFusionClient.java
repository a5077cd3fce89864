package com.fennomex.bankfusion.client;

import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.fennomex.bankfusion.client.exceptions.BankFusionClientError;
import com.fennomex.bankfusion.client.exceptions.BankFusionClientWarning;
import com.fennomex.bankfusion.client.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.client.requests.IExecuteMicroflowResponse;
import com.fennomex.bankfusion.commander.exceptions.BankFusionCommanderError;
import com.fennomex.bankfusion.commander.exceptions.BankFusionCommanderWarning;
import com.fennomex.bankfusion.commander.requests.microflow.IUnparkMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.security.ISecurityRelatedResponse;
import com.fennomex.bankfusion.commander.requests.security.inputs.IBOAccessPolicyData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IGroupData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IPermissionData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IUserData;

/**
 * Client-side entry point for logging in, running microflows and managing security artefacts.
 * Almost every security operation comes in two overloads: one takes the caller's user name and
 * password, the other a user token. When adding an operation, keep both forms so callers can use
 * either style. getGenericArtifact is the exception: it takes only the name and password. The
 * security operations declare no checked exceptions, so the returned ISecurityRelatedResponse is
 * the only declared way to learn the outcome. executeMicroflow declares the client error and
 * warning types, while unparkMicroflow declares the commander types. BankFusionClientError and
 * BankFusionClientWarning extend those commander types, so one handler for the commander types
 * catches the failures of both calls. addLoggedInUser expects a token that is already valid; login
 * and logout work by user name instead.
 */
public interface IBankFusionClient {

	
	/**
	 * @param userName username of the user trying to login
	 * @param password password of the user trying to login
	 * @throws BankFusionClientError
	 */
	void login(String userName, String password) throws BankFusionClientError;
	
	/**
	 * @param userName username of the user trying to logout
	 */
	void logout(String userName);
	
	/**
	 * Adds a user to the cache of logged in users.
	 * Make sure you have a valid user token when you call this method
	 * @param userToken the user token representing the user
	 */
	void addLoggedInUser(IUserToken userToken);
	
	/**
	 * @return first user of this instance of messaging who has logged in using a user name and password 
	 */
	IUserToken getFirstUserWhoLoggedInThroughThisInstanceOfMessaging();
	/**
	 * Calls the service to execute the specified microflow with specified inputs.
	 * <p>
	 * @param userName user name on whose behalf this call is being made.
	 * @param microflowName name of the microflow to execute.
	 * @return IExecuteMicroflowResponse
	 * @throws BankFusionClientError
	 * @throws BankFusionClientWarning
	 */
	IExecuteMicroflowResponse executeMicroflow(String userName, String microflowName) throws BankFusionClientError, BankFusionClientWarning;

	/**
	 * Calls the service to execute the specified microflow with specified inputs.
	 * <p>
	 * @param request IExecuteMicroflowRequest
	 * @return IExecuteMicroflowResponse
	 * @throws BankFusionClientError
	 * @throws BankFusionClientWarning
	 */
	IExecuteMicroflowResponse executeMicroflow(IExecuteMicroflowRequest request) throws BankFusionClientError, BankFusionClientWarning;
	
	/**
	 * Calls the service to continue an executing microflow.
	 * <p>
	 * @param unparkMicroflowRequest IUnparkMicroflowRequest
	 * @return IExecuteMicroflowResponse
	 * @throws BankFusionCommanderError
	 * @throws BankFusionCommanderWarning
	 */
	IExecuteMicroflowResponse unparkMicroflow(IUnparkMicroflowRequest unparkMicroflowRequest) throws BankFusionCommanderError, BankFusionCommanderWarning;

	/**
	 * Creates the specified user in the bank fusion repository. 
	 * @param loggedInUsername
	 * @param loggedInPassword
	 * @param userToBeCreated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse createUser(String loggedInUsername, String loggedInPassword, IUserData userToBeCreated);

	/**
	 * Creates the specified user in the bank fusion repository. 
	 * @param loggedInUserToken
	 * @param userToBeCreated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse createUser(IUserToken loggedInUserToken, IUserData userToBeCreated);	
	
	/**
	 * Deletes the specified user from the bank fusion repository. 
	 * @param loggedInUsername
	 * @param loggedInPassword
	 * @param userToBeDeleted
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse deleteUser(String loggedInUsername, String loggedInPassword, IUserData userToBeDeleted);

	/**
	 * Deletes the specified user from the bank fusion repository. 
	 * @param loggedInUserToken
	 * @param userToBeDeleted
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse deleteUser(IUserToken loggedInUserToken, IUserData userToBeDeleted);	
	
	/**
	 * Creates the specified group in the bank fusion repository. 
	 * @param loggedInUsername
	 * @param loggedInPassword
	 * @param groupToBeCreated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse createGroup(String loggedInUsername, String loggedInPassword, IGroupData groupToBeCreated);

	/**
	 * Creates the specified group in the bank fusion repository. 
	 * @param loggedInUserToken
	 * @param groupToBeCreated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse createGroup(IUserToken loggedInUserToken, IGroupData groupToBeCreated);	
	
	/**
	 * Deletes the specified group from the bank fusion repository. 
	 * @param loggedInUsername
	 * @param loggedInPassword
	 * @param groupToBeDeleted
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse deleteGroup(String loggedInUsername, String loggedInPassword, IGroupData groupToBeDeleted);

	/**
	 * Deletes the specified group from the bank fusion repository. 
	 * @param loggedInUserToken
	 * @param groupToBeDeleted
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse deleteGroup(IUserToken loggedInUserToken, IGroupData groupToBeDeleted);	
	
	/**
	 * Creates the specified permission in the bank fusion repository. 
	 * @param loggedInUsername
	 * @param loggedInPassword
	 * @param permissionToBeCreated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse createPermission(String loggedInUsername, String loggedInPassword, IPermissionData permissionToBeCreated);

	/**
	 * Creates the specified permission in the bank fusion repository. 
	 * @param loggedInUserToken
	 * @param permissionToBeCreated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse createPermission(IUserToken loggedInUserToken, IPermissionData permissionToBeCreated);	
	
	/**
	 * Deletes the specified permission from the bank fusion repository. 
	 * @param loggedInUsername
	 * @param loggedInPassword
	 * @param permissionToBeDeleted
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse deletePermission(String loggedInUsername, String loggedInPassword, IPermissionData permissionToBeDeleted);

	/**
	 * Deletes the specified permission from the bank fusion repository. 
	 * @param loggedInUserToken
	 * @param permissionToBeDeleted
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse deletePermission(IUserToken loggedInUserToken, IPermissionData permissionToBeDeleted);	
	
	/**
	 * Adds BO, microflows, and business groups to the permission in the bank fusion repository
	 * @param loggedInUsername
	 * @param loggedInPassword
	 * @param permissionToBeUpdated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse addArtefactsToPermission(String loggedInUsername, String loggedInPassword, IPermissionData permissionToBeUpdated);

	/**
	 * Adds BO, microflows, and business groups to the permission in the bank fusion repository
	 * @param loggedInUserToken 
	 * @param permissionToBeUpdated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse addArtefactsToPermission(IUserToken loggedInUserToken, IPermissionData permissionToBeUpdated);	
	
	/**
	 * Removes BO, microflows, and business groups from the permission in the bank fusion repository
	 * @param loggedInUsername
	 * @param loggedInPassword
	 * @param permissionToBeUpdated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse removeArtefactsFromPermission(String loggedInUsername, String loggedInPassword, IPermissionData permissionToBeUpdated);

	/**
	 * Removes BO, microflows, and business groups from the permission in the bank fusion repository
	 * @param loggedInUserToken 
	 * @param permissionToBeUpdated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse removeArtefactsFromPermission(IUserToken loggedInUserToken, IPermissionData permissionToBeUpdated);	
	
	/**
	 * Adds permissions to the group in the bank fusion repository
	 * @param loggedInUsername
	 * @param loggedInPassword
	 * @param groupToBeUpdated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse addPermissionsToGroup(String loggedInUsername, String loggedInPassword, IGroupData groupToBeUpdated);

	/**
	 * Adds permissions to the group in the bank fusion repository
	 * @param loggedInUserToken
	 * @param groupToBeUpdated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse addPermissionsToGroup(IUserToken loggedInUserToken , IGroupData groupToBeUpdated);	
	
	
	/**
	 * Removes permissions from the group in the bank fusion repository
	 * @param loggedInUsername
	 * @param loggedInPassword
	 * @param groupToBeUpdated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse removePermissionsFromGroup(String loggedInUsername, String loggedInPassword, IGroupData groupToBeUpdated);

	/**
	 * Removes permissions from the group in the bank fusion repository
	 * @param loggedInUserToken
	 * @param groupToBeUpdated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse removePermissionsFromGroup(IUserToken loggedInUserToken, IGroupData groupToBeUpdated);	
	
	
	/**
	 * Adds users to the group in the bank fusion repository
	 * @param loggedInUsername
	 * @param loggedInPassword
	 * @param groupToBeUpdated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse addUsersToGroup(String loggedInUsername, String loggedInPassword, IGroupData groupToBeUpdated);

	/**
	 * Adds users to the group in the bank fusion repository
	 * @param loggedInUserToken
	 * @param groupToBeUpdated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse addUsersToGroup(IUserToken loggedInUserToken, IGroupData groupToBeUpdated);	
	
	
	/**
	 * Removes users from the group in the bank fusion repository
	 * @param loggedInUsername
	 * @param loggedInPassword
	 * @param groupToBeUpdated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse removeUsersFromGroup(String loggedInUsername, String loggedInPassword, IGroupData groupToBeUpdated);

	/**
	 * Removes users from the group in the bank fusion repository
	 * @param loggedInUserToken
	 * @param groupToBeUpdated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse removeUsersFromGroup(IUserToken loggedInUserToken, IGroupData groupToBeUpdated);	
	
	
	/**
	 * Gets the generic artifact with the specified type and name from the repository. 
	 * @param loggedInUserName
	 * @param loggedInPassword
	 * @param type
	 * @param name
	 * @return Object
	 */
    Object getGenericArtifact(String loggedInUserName, String loggedInPassword, String type,
            String name);
	
	
	/**
	 * Creates the specified BO access policy in the bank fusion repository
	 * @param loggedInUsername
	 * @param loggedInPassword
	 * @param boAccessPolicyToBeCreated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse createBOAccessPolicy(String loggedInUsername, String loggedInPassword, IBOAccessPolicyData boAccessPolicyToBeCreated);

	/**
	 * Creates the specified BO access policy in the bank fusion repository
	 * @param loggedInUserToken 
	 * @param boAccessPolicyToBeCreated
	 * @return ISecurityRelatedResponse
	 */
	ISecurityRelatedResponse createBOAccessPolicy(IUserToken loggedInUserToken, IBOAccessPolicyData boAccessPolicyToBeCreated);	
	
}
