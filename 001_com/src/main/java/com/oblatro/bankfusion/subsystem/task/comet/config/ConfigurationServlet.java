/*
 * Extends CometdServlet so that, at start-up, it installs CometAuthenticator as the Bayeux
 * security policy and publishes a new CometService through CometServiceHandler.
 */
package com.oblatro.bankfusion.subsystem.task.comet.config;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.cometd.bayeux.server.BayeuxServer;
import org.cometd.server.CometdServlet;

public class ConfigurationServlet extends CometdServlet
{
	private static final long serialVersionUID = -4325056236058964089L;

	
	@Override
    public void init() throws ServletException
    {
        // super.init is not called, so this servlet builds no Bayeux server of its own. It relies
        // on one already stored under BayeuxServer.ATTRIBUTE in the servlet context.
        BayeuxServer bayeux = (BayeuxServer)getServletContext().getAttribute(BayeuxServer.ATTRIBUTE);
        
        CometAuthenticator authenticator=new CometAuthenticator();
        
        bayeux.setSecurityPolicy(authenticator);
        
        CometService cometServiceProvider = new CometService(bayeux);              
        CometServiceHandler.setCometService(cometServiceProvider);
    }

    /**
     * The body is empty, so requests routed to this servlet are not passed to CometD and receive
     * no content.
     */
    @Override
    public void service(ServletRequest request, ServletResponse response) throws ServletException, IOException
    {    	 
      
    }
}
