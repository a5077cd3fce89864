/*
 * CometD security policy that admits handshakes from local server sessions and otherwise requires
 * an authentication map in the message ext that carries a userToken. The token is checked by
 * asking the UserService for a UserSession. On failure, the policy sets the reply advice reconnect
 * to none and puts failureReason invalid_credentials under com.acme.auth in the reply ext, which
 * MetaHandshakeListener reads on the client side. Remote sessions that pass get this object
 * registered as their remove listener.
 */
package com.oblatro.bankfusion.subsystem.task.comet.config;

import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.UserSession;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.HashMap;
import java.util.Map;

import org.cometd.bayeux.server.BayeuxServer;
import org.cometd.bayeux.server.ServerMessage;
import org.cometd.bayeux.server.ServerSession;
import org.cometd.server.DefaultSecurityPolicy;

public class CometAuthenticator extends DefaultSecurityPolicy implements ServerSession.RemoveListener {
	
	@Override
	public boolean canHandshake(BayeuxServer server, ServerSession session, ServerMessage message) {
		/* Enabling for Normal local servercommon cometd service */
		if(session.isLocalSession()){
			return true;
		}
		Map<String, Object> ext = message.getExt();
        if (ext == null){
        	return false;
        }	       
        // This is an unchecked cast. A non-map value under authentication throws
        // ClassCastException instead of returning false.
        Map<String, Object> authentication = (Map< String, Object>)ext.get("authentication");
        
        if (authentication == null){
        	return false;
        }        

        boolean authenticationResult =  verify(authentication);
        
		if (!authenticationResult) {
			// getAssociated gives the handshake reply being built. Setting reconnect to none tells
			// the client not to retry with the same credentials.
			ServerMessage.Mutable handshakeReply = message.getAssociated();
			Map advice = handshakeReply.getAdvice(true);
			advice.put("reconnect", "none");
			Map extReply = handshakeReply.getExt(true);
			Map authenticationReply = new HashMap();
            extReply.put("com.acme.auth", authenticationReply);
            authenticationReply.put("failureReason","invalid_credentials");
            System.out.println("Authentication is failed");
			return false;
		} 

		// The listener is added only after success, so removed is called only for authenticated
		// remote sessions.
		session.addListener(this);

		return true;

	} 
	
	private boolean verify(Map<String, Object> authentication) {	
		String userToken = (String)authentication.get("userToken");
		// The token is valid only when the UserService returns a non-null UserSession for its
		// locator. Any other result makes verify return false.
		ObjectLocator objectLocator = new ObjectLocator(userToken);		
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();		
        IUserService userService = (IUserService)serviceManager.getServiceForName("UserService");		
        UserSession userSession = (UserSession)userService.getUserSession(objectLocator);
        if(userSession != null){
			System.out.println("TGT is valid");
        	return true;
        }
        return false;
	}

	@Override
	public void removed(ServerSession session, boolean timedout) {
	}
}
