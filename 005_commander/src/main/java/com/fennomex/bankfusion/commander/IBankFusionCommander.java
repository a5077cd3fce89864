package com.fennomex.bankfusion.commander;

import com.fennomex.bankfusion.commander.requests.ExecuteRetriveGenericArtfCmdRequest;
import com.fennomex.bankfusion.commander.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.IExecuteMicroflowResponse;
import com.fennomex.bankfusion.commander.requests.microflow.IUnparkMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.security.ISecurityRelatedRequest;
import com.fennomex.bankfusion.commander.requests.security.ISecurityRelatedResponse;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ILoginRequest;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ILogoutRequest;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;

/**
 * Executes commander requests for logged-in users. It keeps the users that have logged in through
 * it, so that a request made for a user by name runs in that user's session.
 */
public interface IBankFusionCommander {

    /**
     * Logs the user in and keeps the user's token.
     */
    public void login(ILoginRequest loginRequest);

    /**
     * Ends the user's session and forgets the user's token.
     */
    public void logout(ILogoutRequest logoutRequest);

    /**
     * Adds the token of a user who is already logged in to the users this commander keeps.
     */
    public void addLoggedInUser(IUserToken userToken);

    /**
     * @return the output tags of the microflow, or null when the microflow was parked
     */
    public IExecuteMicroflowResponse executeMicroflow(IExecuteMicroflowRequest executeMicroflowRequest);

    /**
     * @return the output tags of the continued microflow, or null when it was parked again
     */
    public IExecuteMicroflowResponse unparkMicroflow(IUnparkMicroflowRequest unparkMicroflowRequest);

    public ISecurityRelatedResponse executeSecurityRelatedRequest(ISecurityRelatedRequest securityRelatedRequest);

    /**
     * @return an ExecuteRetriveGenericArtfCmdResponse holding the bytes of the artefact
     */
    public ICommanderResponse executeRetriveGerericArtefactCmd(
            ExecuteRetriveGenericArtfCmdRequest executeRetriveGenericArtfCmdRequest);
}
