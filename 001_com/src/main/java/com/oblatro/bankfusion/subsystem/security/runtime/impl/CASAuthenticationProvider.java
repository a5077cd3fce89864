/*
 * Authenticates a user against a CAS REST endpoint by posting the user name and password to the
 * configured restlet URL and taking the ticket granting ticket from a 201 response. That ticket
 * becomes the reference of an ObjectLocator, which is stored in BankFusionThreadLocal together
 * with both CAS URLs. Error keys in a 400 response are mapped to acegisecurity exceptions, and
 * other failures raise AuthenticationServiceException. The ticket methods exchange a granting
 * ticket for a service ticket and read the user name from a validation response through
 * CASAuthenticationUtil.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionClassLoader;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.ICASTicketProvider;
import com.oblatro.bankfusion.subsystem.security.runtime.exception.PassWordInvalidException;
import com.oblatro.bankfusion.subsystem.security.runtime.util.CASAuthenticationUtil;
import com.oblatro.bankfusion.subsystem.security.runtime.util.URLConnectionUtil;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.acegisecurity.Authentication;
import org.acegisecurity.AuthenticationServiceException;
import org.acegisecurity.CredentialsExpiredException;
import org.acegisecurity.LockedException;
import org.acegisecurity.providers.AuthenticationProvider;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.Assert;

/**
 * This class gets a TGT (ticket granting ticket) from the CAS restlet server.
 * Using the TGT in combination with a service URL a service ticket is
 * retrieved from the CAS server. To validate the service ticket, the request is
 * sent to the CAS validate URL along with the service URL. The CAS server
 * responds with the user name associated with the ticket.
 * 
 */
public class CASAuthenticationProvider implements AuthenticationProvider, ICASTicketProvider {

    public static final String CVSREVISION = "$Revision: 2.0 $";
    private final static transient Log LOG;
    /**
     * Shared instance, created lazily by getBFCasTokenProvider or replaced by
     * setBFCasTokenProvider; both lock the class object, so the null check and the creation happen
     * as one step.
     */
    private static CASAuthenticationProvider casAuthenticationProvider;
    /**
     * Read from conf/bankfusion.properties with an empty default, which authenticate rejects
     * before any request is sent.
     */
    private String casRestletURL = null;
    private String casValidateURL = null;

    /**
     * Returns the shared instance, building it on first call; the constructor reads both URLs from
     * properties at that moment.
     */
    public static CASAuthenticationProvider getBFCasTokenProvider() {
        synchronized (CASAuthenticationProvider.class) {
            if (casAuthenticationProvider == null) {
                casAuthenticationProvider = new CASAuthenticationProvider();
            }
            return casAuthenticationProvider;
        }
    }

    public static void setBFCasTokenProvider(CASAuthenticationProvider BFCasTokenProvider) {
        synchronized (CASAuthenticationProvider.class) {
            casAuthenticationProvider = BFCasTokenProvider;
        }
    }

    /**
     * The three keys below are searched for in the body of a 400 response to choose the exception
     * type.
     */
    private static final String PASSWORD_EXPIRED = "error.authentication.credentials.bad.usernameorpassword.password";

    private static final String INVALID_USER_PASSWORD = "error.authentication.credentials.bad.usernameorpassword";

    private static final String ACCOUNT_BLOCKED = "error.authentication.credentials.blocked";
    
    static {
        // Runs once at class load, so LOG is set before any instance method can log.
        Tracer.register(CVSREVISION);
        LOG = LogFactory.getLog(CASAuthenticationProvider.class.getName());
    }
    
    public CASAuthenticationProvider() {
        casRestletURL = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "CAS_RESTLET_URL", "");
        casValidateURL = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "CAS_VALIDATE_URL", "");
    }
    
    private String getAuthenticationToken(String subName, String password) {
        String token =null;
        HttpClient casRestletClient = null;
        String sslFactory = null;
		// The socket factory is only registered for https URLs; plain http uses the default
		// commons-httpclient handling.
		boolean connType = URLConnectionUtil.isHttpsConn(casRestletURL);
		if(connType == true){
			sslFactory = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
					"SSLFactory",
					"com.oblatro.bankfusion.subsystem.security.runtime.impl.SSLProtocolSocketFactory");
        
			// The class name comes from the SSLFactory property, and SSLProtocolSocketFactory in
			// this package is the default; it must implement ProtocolSocketFactory or this cast
			// fails.
			ProtocolSocketFactory sktFactory = (ProtocolSocketFactory) BankFusionClassLoader.getInstance(sslFactory);
        
			// Registration is global to commons-httpclient, so every later https request in the
			// JVM uses this socket factory, with 443 as the port when the URL gives none.
			Protocol.registerProtocol("https",
					new Protocol("https", sktFactory, 443));
		}
        // Create a new HttpClient and PostMethod object
        casRestletClient = new HttpClient();
        PostMethod authTPost = new PostMethod(casRestletURL);
        // CAS expects form fields named username and password in the POST body.
        authTPost.setRequestBody(new NameValuePair[] { new NameValuePair("username", subName), new NameValuePair("password", password) });
        // Execute the post method
        try {
            casRestletClient.executeMethod(authTPost);
            // Retrieve response body
            String response = authTPost.getResponseBodyAsString();
            
            switch (authTPost.getStatusCode()) {
                case 201:

                    Pattern pattern = Pattern.compile(".*action=\".*/(.*?)\".*");
                    Matcher matcher = pattern.matcher(response);
                    if (matcher.matches()) {
                        token = matcher.group(1);
                    }
                    else {
                        LOG.error("Authentication for the user: " + subName + " was Successful but CAS TGT ticket granting request failed!");
                        throwAuthServiceException();
                    }

                    break;
                case 400:
                    // Every branch of throwAuthenticationExcetion throws, so control never reaches
                    // the 500 case from here.
                    throwAuthenticationExcetion(response, subName);
                case 500:
                    LOG.error("LDAP Authentication request failed for the user: " + subName);
                    LOG.error("Please check connection to the CAS-LDAP server!");
                    throwAuthServiceException();
                // Any other status, for example 302 or 404, is treated like a server failure.
                default:
                    LOG.error("LDAP Authentication request failed for the user: " + subName);
                    LOG.error("Please check connection to the CAS-LDAP server!");
                    throwAuthServiceException();

            }
        }
        catch (IOException e) {
            // The exception is only logged; token stays null, so the check after the finally block
            // raises AuthenticationServiceException.
            LOG.error("There was an IO Exception when trying to get the TGT ticket granting request from CAS Restlet: " + e.getMessage());
        }
        finally {
            // Releases the pooled connection whether the request succeeded, threw an IO error or
            // raised an authentication exception.
            authTPost.releaseConnection();
        }
        // Also catches an empty capture, for example an action attribute ending in a slash.
        if (token == null || token.isEmpty()) {
            LOG.error("TGT could not be generated for user:" + subName);
            throwAuthServiceException();
        }
        return token;
    }

    /**
     * Throws the authentication exception matching the error key found in the
     * CAS response.
     */
    private void throwAuthenticationExcetion(String response, String subName) {
        // PASSWORD_EXPIRED contains INVALID_USER_PASSWORD as a prefix, so it must be tested first
        // or an expired password would be reported as a bad password.
        if (response.contains(PASSWORD_EXPIRED)) {
            throw new CredentialsExpiredException(PASSWORD_EXPIRED);
        }
        else if (response.contains(INVALID_USER_PASSWORD)) {
            throw new PassWordInvalidException(INVALID_USER_PASSWORD);
        }
        else if (response.contains(ACCOUNT_BLOCKED)) {
            throw new LockedException(ACCOUNT_BLOCKED);
        }
        else {
            // No known key in the body falls back to the generic invalid password message.
            throwPassWordInvalidException(subName);
        }

    }

    private void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Gets a granting ticket and then a service ticket; the granting ticket is requested from the
     * instance's configured restlet URL, and the casRestletURL argument is only passed on for the
     * service ticket request.
     */
    public String getTicket(String casRestletURL, String username, String password, String service) throws UnsupportedEncodingException, MalformedURLException, IOException {
        notNull(casRestletURL, "server must not be null");
        notNull(username, "username must not be null");
        notNull(password, "password must not be null");
        notNull(service, "service must not be null");
        return getServiceTicket(casRestletURL, getAuthenticationToken(username, password), service);
    }

    public String getServiceTicket(String casRestletURL, String ticketGrantingTicket, String service) throws UnsupportedEncodingException, MalformedURLException, IOException {
        return CASAuthenticationUtil.getServiceTkt(casRestletURL, ticketGrantingTicket, service);
    }

    public String validateServiceTkt(String validateURL, String serviceTkt, String service) throws UnsupportedEncodingException, MalformedURLException, IOException {
        return CASAuthenticationUtil.validateServiceTkt(validateURL, serviceTkt, service);
    }

    public String getUserName(String validateURL, String serviceTkt, String service) throws UnsupportedEncodingException, MalformedURLException, IOException {
        String validationResponse = validateServiceTkt(validateURL, serviceTkt, service);
        // Newlines are removed so the dot in the pattern below can span what were separate lines
        // of the XML response.
        validationResponse = validationResponse.replace("\n", "");
        String userName = null;
        // A response containing <cas:user>u1</cas:user> yields u1; if the tag is absent, null is
        // returned.
        Pattern pattern = Pattern.compile(".*<cas:user>(.*?)</cas:user>.*");
        Matcher matcher = pattern.matcher(validationResponse);
        if (matcher.matches()) {
            userName = matcher.group(1);
        }
        return userName;
    }

    public Authentication authenticate(Authentication authRequest) {
        
        // When bypass is set, the request is returned unchanged and no locator or URLs are put
        // into the thread local.
        Boolean byPassAuthentication = BankFusionThreadLocal.isByPassAuthentication();
        
        ObjectLocator userLocator = null;
        String objectReference = null;
        
        if (byPassAuthentication) {
            return authRequest;    
        }
        String userName = authRequest.getName();

        // A missing restlet URL fails before the password is checked or any connection is made.
        if (casRestletURL == null || "".equalsIgnoreCase(casRestletURL))
        {
        	LOG.error("LDAP Authentication request failed for the user: " + userName);
        	LOG.error("Invalid CAS Restlet URL = " + casRestletURL + "Please configure proper CAS Restlet URL");
        	throwAuthServiceException();
        }
        
        if (LOG.isDebugEnabled()) {
            LOG.debug("Retrieving user " + userName);
        }
        
        String password = (String) authRequest.getCredentials();
        // Assert.notNull throws IllegalArgumentException, not an acegisecurity exception.
        Assert.notNull(password, "Null password was supplied in authentication token");
        // An empty password is rejected locally, so it is never sent to CAS.
        if (password.length() == 0) {
            throwPassWordInvalidException(userName);
        }
        objectReference = getAuthenticationToken(userName, password);
        
        // The granting ticket is the object reference, so later CAS calls on this thread can read
        // it back from the locator.
        userLocator = new ObjectLocator(objectReference);        
        // API to set the user locator and CAS service URL in current thread local
        BankFusionThreadLocal.setUserLocator(userLocator);
        BankFusionThreadLocal.setCASRestletUrl(casRestletURL);
        BankFusionThreadLocal.setCASValidateUrl(casValidateURL);
        
        return authRequest;
    }

    public boolean supports(Class clazz) {
        // Reports no Authentication class as supported, whatever class is passed.
        return false;
    }

    private void throwAuthServiceException() {
        // The message text is looked up by its numeric code, and the same message is used for
        // every service-side failure.
        String eMessage = BankFusionMessages.getFormattedMessage(11400025, null);
        throw new AuthenticationServiceException(eMessage);
    }

    private void throwPassWordInvalidException(String subName) {
        // Also reached from throwAuthenticationExcetion when a 400 response has no known key, so
        // the debug text does not always mean the password was empty.
        LOG.debug("Rejecting empty password for user " + subName);
        LOG.error("LDAP Authentication request failed for the user: " + subName);
        String eMessage = BankFusionMessages.getFormattedMessage(11400029, null);
        throw new PassWordInvalidException(eMessage);
    }
    
    
	/**
	 * Changes only the restlet URL of this instance; the validate URL keeps the value read in the
	 * constructor.
	 */
	public void setCasRestletURL(String casRestletURL) {
		this.casRestletURL = casRestletURL;
	}

}
