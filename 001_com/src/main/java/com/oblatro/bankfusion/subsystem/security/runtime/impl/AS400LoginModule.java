/*
 * Authenticates a user against an AS400 system as a JAAS login module. initialize reads the system
 * URL and token timeout through AS400LoginHelper. login then collects a name and password through
 * callbacks and signs on either with that password or with a Base64 profile token passed in the
 * password slot, chosen by a thread-local flag. It stores the new token, Base64-encoded and
 * encrypted, under the user name and turns AS400 failures into Acegi authentication exceptions.
 * commit adds a BFDBPrincipal for the name, and abort and logout clear the subject's principals,
 * so initialize must run before login and login before commit.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.security.auth.ProfileTokenCredential;
import com.oblatro.bankfusion.subsystem.security.runtime.exception.PassWordInvalidException;
import com.fennomex.bankfusion.encryption.services.EncryptionService;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;

import javax.security.auth.spi.LoginModule;

import org.acegisecurity.BadCredentialsException;
import org.acegisecurity.CredentialsExpiredException;
import org.acegisecurity.LockedException;
import org.acegisecurity.ldap.LdapDataAccessException;
import org.acegisecurity.userdetails.UsernameNotFoundException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This login module is used to authenticate BF user with AS400. 
 * If this module present in Authentication Provider then every BF user must have an OS account
 * and have to be authenticated against AS400. This login module login to the System using credentials.
 * This method creates a token which is used to execute commands from BF
 * 
 */
public class AS400LoginModule implements LoginModule
{

  /**
   * Shared by return codes 8 and 31, so both log the same text.
   */
  private static final String PASSWORD_IS_WRONG = "Password is wrong";
  private static final String LOGIN_FAILED_REASON = "Login Failed reason : ";
  private static final String PASSWORD = "Password : ";
  private static final String NAME = "Name : ";
  private javax.security.auth.callback.CallbackHandler callbackHandler;
  private String username = null;
  private javax.security.auth.Subject subject;
  private java.util.Map options;
  /**
   * Static, so it is shared by every instance.
   */
  private static final transient Log LOG = LogFactory.getLog(AS400LoginModule.class.getName());
  /**
   * Set by login from the password callback and read by both sign-on methods; in token mode it
   * holds Base64 token text, not a password.
   */
  private String password;
  private String as400url;
  /**
   * Passed as the last argument when each ProfileTokenCredential is built; the helper falls back
   * to 3600 when the property is missing or unparseable.
   */
  private int sessionTimePeriod;

  /**
   * @see javax.security.auth.spi.LoginModule#initialize(javax.security.auth.Subject, javax.security.auth.callback.CallbackHandler, java.util.Map, java.util.Map)
   *
   * @param subject
   * @param callbackHandler
   * @param sharedState
   * @param options
   **/
  public void initialize(javax.security.auth.Subject subject,
                         javax.security.auth.callback.CallbackHandler callbackHandler,
                         java.util.Map sharedState, java.util.Map options)
  {
    if (LOG.isDebugEnabled())
    {
      StringBuffer logBuffer = new StringBuffer();
      logBuffer.append("> subject: ").append(subject);
      logBuffer.append(", callbackHandler: ").append(callbackHandler);
      logBuffer.append(", sharedState: ").append(sharedState);
      logBuffer.append(", options: ").append(options);
      
      LOG.debug(logBuffer);
    }
    // A null subject is replaced so that the later calls that clear principals in login, abort and
    // logout never dereference null.
    if (subject != null)
    {
      this.subject = subject;
    }
    else
    {
      this.subject = new javax.security.auth.Subject();
    }
    this.callbackHandler = callbackHandler;
    this.options = options;
    // Both values are read once here and reused for every login on this instance.
    this.as400url = AS400LoginHelper.getAS400SystemURL();
    this.sessionTimePeriod = AS400LoginHelper.getSessionTimeOutValue();
    
    if (LOG.isDebugEnabled())
    {
      LOG.debug("<");
    }
  }

  /**
   * Do the actual authentication.
   *
   * @return boolean indicating successful authentication
   */
  public boolean login()
  {
    boolean loginStatus = false;
    if (LOG.isDebugEnabled())
    {
      LOG.debug(">");
    }
    // Without a handler no credentials can be gathered, so the module logs message 11500060 and
    // reports failure instead of throwing.
    if (this.callbackHandler == null)
    {
      subject.getPrincipals().clear();
      String message = BankFusionMessages.getInstance().getFormattedEventMessage(
          11500060, null, null, true);
      LOG.error(message);
      return false;
    }
    try {                  
        try {
            // These empty defaults are overwritten at the callback step below once the handler
            // returns.
            if (username == null)
            {
              username = "";
            }
        
            if (password == null)
            {
              password = "";
            }                        
                     
            javax.security.auth.callback.Callback[] callbacks = {
              new javax.security.auth.callback.NameCallback(NAME),
              new javax.security.auth.callback.PasswordCallback(PASSWORD, false),};
            
            try
            {
              callbackHandler.handle(callbacks);
            }
            catch (javax.security.auth.callback.UnsupportedCallbackException unsupportedCallbackException)
            {
              LOG.error(unsupportedCallbackException.fillInStackTrace());
              if (LOG.isDebugEnabled())
              {
                LOG.debug("< false" + unsupportedCallbackException.getLocalizedMessage());
              }
              // Rethrown so the general catch at the end turns it into a BadCredentialsException.
              throw unsupportedCallbackException;
            }        
        
            username = ((javax.security.auth.callback.NameCallback)callbacks[0]).getName();
            // PasswordCallback returns null when no password was set, and new String then throws a
            // NullPointerException, which the general catch reports as bad credentials.
            password = new String(((javax.security.auth.callback.PasswordCallback)callbacks[1]).getPassword());
            ((javax.security.auth.callback.PasswordCallback)callbacks[1]).clearPassword();
            // Both the callback's char array and the array slots are cleared, so only the password
            // field keeps the secret.
            callbacks[0] = null;
            callbacks[1] = null;

            ProfileTokenCredential profileToken = null;
            // In token mode the password text is Base64-decoded by AS400LoginHelper; if decoding
            // fails the helper logs a warning and passes null to ProfileTokenCredential.
            if (BankFusionThreadLocal.isAS400TokenUsedAsPassword()) {
                profileToken = doAuthenticationWithToken();
            } else {
                profileToken = doAuthenticationWithPassword();
            }
                                                
            // Store the generated token so it can be used later during the session
            String tokenString = AS400LoginHelper.encodeByteArrayToString(profileToken.getToken());        
            // The encrypted token stored here is what AS400LoginHelper.getRefreshedAS400Token
            // later fetches from the session and refreshes.
            EncryptionService encryptionService = (EncryptionService) ServiceManagerFactory.getInstance()
            .getServiceManager().getServiceForName("EncryptionService");
            
            encryptionService.encryptAS400Token(username, tokenString);        
        
            loginStatus = true;

            if (LOG.isDebugEnabled())
            {
              LOG.debug("< loginStatus: " + loginStatus);
            }         
        }//Preconstructing the cause so as to display custom message
        catch (ConnectException e) {
            // The three network catches come before the general Exception catch, so an unreachable
            // server is reported as an LdapDataAccessException with a single shared message.
            LOG.error(LOGIN_FAILED_REASON + "Server is not reachable");
            throw new LdapDataAccessException("server is not reachable");
        } catch (UnknownHostException e) {
            LOG.error(LOGIN_FAILED_REASON + "Unknown host exception");
            throw new LdapDataAccessException("server is not reachable");
        }catch (NoRouteToHostException e) {
            LOG.error(LOGIN_FAILED_REASON + "No route to host");
            throw new LdapDataAccessException("server is not reachable");
        }catch (AS400SecurityException e) {
            AS400SecurityException as400Exception = e;
            // Each return code maps to its own exception: 7 gives CredentialsExpiredException, 32
            // gives UsernameNotFoundException, 8 gives PassWordInvalidException, 31 and 9 give
            // LockedException, and any other code gives BadCredentialsException.
            if(7 == as400Exception.getReturnCode()){
                LOG.error(LOGIN_FAILED_REASON + "Password expired");
                throw new CredentialsExpiredException("Password expired");
            }
            else if(32 == as400Exception.getReturnCode()){
                LOG.error(LOGIN_FAILED_REASON + "User name is wrong");
                throw new UsernameNotFoundException("User name is wrong");
            }
            else if(8 == as400Exception.getReturnCode()){
                LOG.error(LOGIN_FAILED_REASON + PASSWORD_IS_WRONG);
                throw new PassWordInvalidException(PASSWORD_IS_WRONG);
            }
            else if(31 == as400Exception.getReturnCode()){
                LOG.error(LOGIN_FAILED_REASON + PASSWORD_IS_WRONG);
                throw new LockedException(PASSWORD_IS_WRONG);
            }
            else if(9 == as400Exception.getReturnCode()){
                LOG.error(LOGIN_FAILED_REASON + "User is locked");
                throw new LockedException("User is locked");
            }
            else{
                LOG.error(LOGIN_FAILED_REASON + e.getMessage());
                throw new BadCredentialsException(e.getLocalizedMessage());
            }      
        }
        catch(Exception e) {
          // Catches everything not matched above, including PropertyVetoException,
          // InterruptedException, other IOExceptions and the rethrown
          // UnsupportedCallbackException.
          LOG.error(LOGIN_FAILED_REASON + e.getMessage());
          throw new BadCredentialsException(e.getLocalizedMessage());
        }
        return (loginStatus);
    } finally {
        // Runs on both success and failure, so the subject never keeps principals from an earlier
        // attempt; commit adds the principal afterwards.
        subject.getPrincipals().clear();
        // The returned value was already taken at the return statement, so this assignment does
        // not change what the caller sees.
        loginStatus = false;
    }
  }
  
  /**
   * @return <code>ProfileTokenCredential</code> obtained from AS400 server.
   * @throws PropertyVetoException
   * @throws AS400SecurityException
   * @throws IOException
   * @throws InterruptedException
   */
  private ProfileTokenCredential doAuthenticationWithPassword() throws PropertyVetoException, AS400SecurityException, IOException, InterruptedException {
        // The AS400 object is built with the plain password, and getProfileToken then asks the
        // server for a token for the same user.
        AS400 eqAuthenticationAS400 = new AS400(as400url, username, password);
        try {
        // Turning off the GUI keeps the library from prompting on screen when sign-on fails or
        // needs input.
        eqAuthenticationAS400.setGuiAvailable(false);
        ProfileTokenCredential profileToken = eqAuthenticationAS400.getProfileToken(username, password,
                3, sessionTimePeriod);
        eqAuthenticationAS400.setProfileToken(profileToken);
        // Connecting the sign-on service makes the server check the credentials, so a bad password
        // or an expired profile surfaces here as an AS400SecurityException.
        eqAuthenticationAS400.connectService(AS400.SIGNON);
        return profileToken;
        } finally {
            // Services are disconnected even after success; the returned token is used only for
            // its bytes, which login encodes and stores.
            eqAuthenticationAS400.disconnectAllServices();
        }
  }

  /**
   * @return <code>ProfileTokenCredential</code>
   * @throws PropertyVetoException
   * @throws AS400SecurityException
   * @throws IOException
   * @throws InterruptedException
   */
  private ProfileTokenCredential doAuthenticationWithToken() throws PropertyVetoException, AS400SecurityException, IOException, InterruptedException {
      // No password is given here, so the token set below is the only credential used to sign on.
      AS400 eqAuthenticationAS400 = new AS400(as400url, username);
      try {
      eqAuthenticationAS400.setGuiAvailable(false);
      ProfileTokenCredential profileToken = new ProfileTokenCredential(eqAuthenticationAS400, AS400LoginHelper.decodeStringToByteArray(password),3, sessionTimePeriod);
      eqAuthenticationAS400.setProfileToken(profileToken);
      eqAuthenticationAS400.connectService(AS400.SIGNON);
      return profileToken;
      } finally {
          eqAuthenticationAS400.disconnectAllServices();
      }
  }

  /**
   * @see javax.security.auth.spi.LoginModule#commit()
   *
   * @return boolean indicating commit status
   */
  public boolean commit()
  {
    if (LOG.isDebugEnabled())
    {
      LOG.debug(">");
    }
    // Returns false only when username is null, which abort causes; a failed login throws before
    // this point.
    if (username != null)
    {
     java.security.Principal dbPrinc = new BFDBPrincipal(username);
      subject.getPrincipals().add(dbPrinc);
      if (LOG.isDebugEnabled())
      {
        LOG.debug("< true ");
      }
      return true;
    }
    else
    {
      if (LOG.isDebugEnabled())
      {
        LOG.debug("< false ");
      }
      return false;
    }
  }

  /**
   * @see javax.security.auth.spi.LoginModule#abort()
   * 
   * @return boolean indicating abort status
   */
  public boolean abort()
  {
    boolean result;
    if (LOG.isDebugEnabled())
    {
      LOG.debug(">");
    }
    // The fields are cleared first so that toString and a later commit no longer see the rejected
    // user.
    username = null;
    password = null;

    // Must clean the subject principles as well.
    subject.getPrincipals().clear();

    // Delegates to logout, which clears principals again and always returns true, so abort always
    // reports true.
    result = logout();
    if (LOG.isDebugEnabled())
    {
      LOG.debug("< result: " + result);
    }
    return result;
  }

  /**
   * @see javax.security.auth.spi.LoginModule#logout()
   * 
   * @return boolean indicating logout status
   */
  public boolean logout()
  {
    if (LOG.isDebugEnabled())
    {
      LOG.debug(">");
    }
    boolean logoutStatus = false;
    // Clears every principal in the subject, not only the BFDBPrincipal that commit added.
    subject.getPrincipals().clear();
    logoutStatus = true;
    if (LOG.isDebugEnabled())
    {
      LOG.debug("< logoutStatus: " + logoutStatus);
    }
    return logoutStatus;
  }

  /**
   * @see java.lang.Object#toString()
   * 
   * @return String representing an instance of this class
   */
  public String toString()
  {
    // The password and callback handler are left out of the text, so logging this object does not
    // expose the credential.
    StringBuffer objectAsString = new StringBuffer(49);
    objectAsString.append(getClass().getName());
    objectAsString.append(" ( username: ").append(username);
    objectAsString.append(", subject: ").append(subject);
    objectAsString.append(", options: ").append(options);
    objectAsString.append(", AS400Url: ").append(as400url);
    objectAsString.append(" )");
    return objectAsString.toString();
  }


}
