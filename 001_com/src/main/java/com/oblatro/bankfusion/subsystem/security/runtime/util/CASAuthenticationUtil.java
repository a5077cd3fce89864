package com.oblatro.bankfusion.subsystem.security.runtime.util;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;

import org.acegisecurity.AuthenticationServiceException;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is a utility class for authentication using Restlet version of CAS in BankFusion.
 * It obtains and validates service tickets with the CAS server.
 */

public class CASAuthenticationUtil {
    
	private static final String TICKET_GRANTING_TICKET_COULD_NOT_BE_FOUND = "TicketGrantingTicket could not be found";
	private static final transient Log LOG = LogFactory
	.getLog(CASAuthenticationUtil.class);
    
    
	/**
	 * Requests a service ticket from Restlet CAS for the given ticket granting ticket.
	 * 
	 * @param casRestletURL URL of Restlet CAS
	 * @param ticketGrantingTicket ticket granting ticket of the user session
	 * @param service service the ticket is requested for
	 * @return response of the CAS server
	 * @throws UnsupportedEncodingException
	 * @throws MalformedURLException
	 * @throws IOException
	 */
	
    public static String getServiceTkt(String casRestletURL,String ticketGrantingTicket, String service) throws UnsupportedEncodingException, MalformedURLException, IOException
    {
        String response = null;
        if(ticketGrantingTicket == null)
            throwUserSessionExpiredException();
        if(LOG.isDebugEnabled())
			LOG.debug((new StringBuilder("RESTLET URL is ")).append(casRestletURL).append(" and TGT is ").append("[PROTECTED]").append(" SERVICE is ").append(service).toString());
		HttpClient client = new HttpClient();
		PostMethod post = new PostMethod((new StringBuilder(String.valueOf(casRestletURL))).append("/").append(ticketGrantingTicket).toString());
        post.setRequestBody((new NameValuePair[] {
            new NameValuePair("service", service)
        }));
        try{
            client.executeMethod(post);
			response = post.getResponseBodyAsString();
			switch(post.getStatusCode())
	        {
			case HttpStatus.SC_OK:
				return response;
			case HttpStatus.SC_NOT_FOUND:
				if(response.contains(TICKET_GRANTING_TICKET_COULD_NOT_BE_FOUND))
					TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500025, new Object[] {"Error executing Command, session expired"}, LOG);
	        default:
	            LOG.error((new StringBuilder("Invalid response code (")).append(post.getStatusCode()).append(") from CAS Restlet server!").toString());
	            response = null;
	        }
        }catch(IOException e) {
			LOG.error((new StringBuilder("There was an IO Exception when trying to get the TGT from CAS restlet: ")).append(e.getMessage()).toString());    	
			throw e;
        }finally{
        	post.releaseConnection();
        }
        if(response == null)
            throwUserSessionExpiredException();
        return response;
    }
    
    private static void throwUserSessionExpiredException(){
    	String eMessage = BankFusionMessages.getInstance().getFormattedEventMessage(11500025, null, BankFusionThreadLocal.getUserLocale());
    	throw new AuthenticationServiceException(eMessage);
    }
    /**
     * It invokes the validation service on CAS Restlet
     * @param validateURL Valid Service
     * @param serviceTkt Service Ticket
     * @param service service the ticket was issued for
     * @return response of the validation service
     * @throws UnsupportedEncodingException
     * @throws MalformedURLException
     * @throws IOException
     */
    public static String validateServiceTkt (String validateURL, String serviceTkt, String service) throws UnsupportedEncodingException, MalformedURLException, IOException
    {
    	if(LOG.isDebugEnabled())
            LOG.debug((new StringBuilder("VALIDATE URL is ")).append(validateURL).append(" and SERVICE TICKET is ").append("[PROTECTED]").toString());
        String sslFactory = null;
        String response = null;
    	if(URLConnectionUtil.isHttpsConn(validateURL)) {
    		sslFactory = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "SSLTrustManager", "com.oblatro.bankfusion.subsystem.security.runtime.impl.SSLProtocolSocketFactory");
    		ProtocolSocketFactory sktFactory = (ProtocolSocketFactory)BankFusionClassLoader.getInstance(sslFactory);
    		Protocol.registerProtocol("https", (new Protocol("https", sktFactory, 443)));
    	} 
    	HttpClient client = new HttpClient();
    	PostMethod post = new PostMethod(validateURL);
        NameValuePair parray[] = new  NameValuePair[] {
        		new NameValuePair("service", service), new NameValuePair("ticket", serviceTkt)
        } ;
        post.setRequestBody(parray);
        try{
        	client.executeMethod(post);
			response = post.getResponseBodyAsString();
			if(LOG.isDebugEnabled())
	            LOG.debug((new StringBuilder("RESPONSE FOR VALIDATE TICKET IS ")).append(response).toString());
        }catch(IOException e) {
			LOG.error((new StringBuilder("There was an IO Exception when trying to get the TGT from CAS restlet: ")).append(e.getMessage()).toString());
			throw e;
		}finally{
			post.releaseConnection();
		}
        return response;
    }
    
}
