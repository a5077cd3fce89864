/*
 * Client-side listener on the meta handshake channel of the branch clients that CometService
 * creates. It logs success, or logs the error and also reports invalid credentials when
 * CometAuthenticator's reply says so.
 */
package com.oblatro.bankfusion.subsystem.task.comet.config;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.cometd.bayeux.Message;
import org.cometd.bayeux.client.ClientSessionChannel;

class MetaHandshakeListener implements ClientSessionChannel.MessageListener{
	
private static final transient Log LOG = LogFactory.getLog(MetaHandshakeListener.class.getName());
	@Override
	public void onMessage(ClientSessionChannel channel, Message message) {
		if (message.isSuccessful())
        {
		   LOG.info("Handshake with " + channel.getId() + " is sucessfull");
		}else{
			   LOG.error("handshaking failed :" + message.get("error"));
            Map extReply = (Map)message.getExt();
            // Both the ext and its com.acme.auth entry may be absent, so each is checked for null.
            // Calling equalsIgnoreCase on the literal means a missing failureReason does not
            // throw.
            Map authenticationReply = extReply == null ? null : (Map)extReply.get("com.acme.auth");
            if(authenticationReply != null && ("invalid_credentials").equalsIgnoreCase((String)authenticationReply.get("failureReason")))
            	LOG.error("Invalid credentials");
		  }
	}
}
