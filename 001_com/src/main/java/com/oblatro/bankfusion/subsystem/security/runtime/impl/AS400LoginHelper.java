package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.security.auth.ProfileTokenCredential;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.encryption.services.EncryptionService;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.beans.PropertyVetoException;
import java.io.IOException;

import org.acegisecurity.Authentication;
import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.context.SecurityContextHolder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.Base64;

/**
 * This class has several helper methods required AS400 Login and a generic utility methods.
 * 
 *
 */

public class AS400LoginHelper
{

  /**
   * These statics are overwritten on every getter call. They hold only the last value read,
   * because each getter rereads the property file.
   */
  private static String as400url;
  private static int sessionTimePeriod;
  /**
   * Fallback in seconds when AS400_SESSION_TIME_PERIOD is not an integer; it equals the property
   * default "3600", one hour.
   */
  private static int defaultSessionTime = 3600;
  private static final Log LOG = LogFactory.getLog(AS400LoginHelper.class.getName());

  
  /**
   * This method is to fetch the systemURL specified in the conf/bankfusion file.
   * 
   * @return as400url
   */
  public static String getAS400SystemURL()
  {
    // Returns an empty string when AS400_URL is unset, and callers pass the result straight into
    // the AS400 constructor.
    as400url = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", 
      "AS400_URL", "");
    return as400url;
  }
  
  /**
   * This method is to fetch the AS400 token Session expire timeout value from the bankfusion.properties file if not present it 
   * will take the default value 3600 seconds.
   * 
   * @return sessionTimePeriod
   */
  public static int getSessionTimeOutValue() {
      try {
          // A missing property yields "3600". A non-numeric value such as "1h" reaches the catch
          // and also ends as 3600. Zero or negative values are returned as parsed.
          sessionTimePeriod = Integer.parseInt(BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
                  "AS400_SESSION_TIME_PERIOD", "3600"));
      }catch(NumberFormatException nfe) {
          final String message = 
              BankFusionMessages.getInstance().getFormattedEventMessage(11500041, new Object[] {nfe}, null, true);
          LOG.error(message);
          sessionTimePeriod = defaultSessionTime;
      }
      return sessionTimePeriod;
  }
  
  /**
   * This method is to check whether AS400 Authentication is required or not
   * 
   * @return <code> true if AS400_AUTH_ENABLE is equal to  TRUE
   *         <code> false, for all other cases
   */
  public static boolean isAS400AuthenticationEnable() {
      boolean toReturn = false;
      final String is400AuthEnable = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "AS400_AUTH_ENABLE", "FALSE");
        // The comparison ignores case, so "true" also enables it; any other value, blank included,
        // disables it.
        if(is400AuthEnable != null && is400AuthEnable.equalsIgnoreCase("TRUE")) {
            toReturn = true;
        }
      return toReturn;
  }
  
  /**
   * This method is to get refreshed AS400 token from the AS400 Server
   * @return <code> As400Token</code> object
   * @throws BankFusionException
   * 
   */
  public static AS400Token getRefreshedAS400Token() throws BankFusionException {
      // Stays null when the thread has no user session; the technical error event below is then
      // the only signal.
      AS400Token toReturn=null;
      final IUserSession currentUserSession=BankFusionThreadLocal.getUserSession();
      if(currentUserSession!=null) {
          final EncryptionService encryptionService = (EncryptionService) ServiceManagerFactory.getInstance().getServiceManager().getServiceForName("EncryptionService");
          try {
              // Order: read the current token from the session, refresh it on the server,
              // re-encrypt it under the user id, then build the locator. The locator reads
              // whatever encrypted data and token id the thread local holds at that point.
              final String currentTokenID=encryptionService.getTokenFromSession(currentUserSession);
              final ProfileTokenCredential profileToken=refreshAS400Token(currentUserSession.getUserId(),currentTokenID);
              final String refreshedTokenID=encodeByteArrayToString(profileToken.getToken());
              encryptionService.encryptAS400Token(currentUserSession.getUserId(), refreshedTokenID);
              final AS400Token as400Token = getNewAS400TokenLocator();
              currentUserSession.setAS400Token(as400Token);
              toReturn=as400Token;
          }catch(Exception exception) {
              // Any failure, AS400 security and IO errors included, is wrapped, and the session
              // keeps its previous token.
              throw new BankFusionException(exception);
          }

      }else {
          TechnicalEventSupport.getInstance()
          .raiseTechnicalErrorEvent(11500025,new Object[]{"Error executing Command, user session is null"}, LOG);
      }
      return toReturn;
  }
  
  /**
   * This method builds a new AS400 token from the encrypted token data held in the thread local
   * @return <code> As400Token</code> object
   * 
   */
  private static AS400Token getNewAS400TokenLocator() {
      final AS400Token as400Token = new AS400Token();
      as400Token.setEncryptedData(BankFusionThreadLocal.getAS400EncryptedData());
      as400Token.setTokenId(BankFusionThreadLocal.getAS400EncryptedToken());
      // The local wall-clock time at which the locator was built, in milliseconds, not when the
      // server issued the token.
      as400Token.setTimeCreated(System.currentTimeMillis());
      return as400Token;
  }
  /**
   * This method is to set new AS400 token to user session
   * 
   * @param session
   * 
   */
  public static void setAS400TokenToSession(IUserSession session) {
      // Sessions from logins without the AS400_LOGIN authority are left without a token.
      if(isAS400Authenticated()) {
          session.setAS400Token(getNewAS400TokenLocator());
      }
  }
  
  /**
   * This method is to refresh the old AS400 token and get new token from the AS400 Server
   * @param userId
   * @param tokenId
   * @return new token
   * @throws PropertyVetoException
   * @throws AS400SecurityException
   * @throws IOException
   * @throws InterruptedException
   */
  private static ProfileTokenCredential refreshAS400Token(String userId, String tokenId) throws PropertyVetoException, AS400SecurityException, IOException, InterruptedException {
        AS400 as400Auth ;        
        as400Auth = new AS400(getAS400SystemURL(), userId);        
        try {
        as400Auth.setGuiAvailable(false);

        // The session timeout is reread from the properties on each refresh, so a changed value
        // applies to the next refresh.
        ProfileTokenCredential profileToken = new ProfileTokenCredential(as400Auth,AS400LoginHelper.decodeStringToByteArray(tokenId), 3, getSessionTimeOutValue());
        as400Auth.setProfileToken(profileToken);
        // refresh() asks the server to extend the token; connectService then proves the token
        // works before it is returned.
        profileToken.refresh();
        as400Auth.connectService(AS400.SIGNON);
        return profileToken;                
        } finally {
            as400Auth.disconnectAllServices();
        }
  }
  
  /**
   * This method checks whether AS400 is authenticated from Core Banking server
   * @return <code> true if AS400 login authority is present in the session
   *         <code> false, otherwise
   */
  private static boolean isAS400Authenticated() {
      boolean toReturn=false;
      final Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
      if(authentication!=null && authentication.getAuthorities()!=null) {
          // The match is exact and case-sensitive against the string granted by
          // AS400AuthorityGranter.
          for(final GrantedAuthority grantedAuthority: authentication.getAuthorities()) {
              if("AS400_LOGIN".equals(grantedAuthority.getAuthority())) {
                  toReturn=true;
                  break;
              }
          }
      }
      return toReturn;
  }
  
  /**
   * This method is to encode the Byte array tio String
   * @param inputArray
   * @return encoded String
   */
    public static String encodeByteArrayToString(byte[] inputArray) {
      final Base64.Encoder encoder = Base64.getMimeEncoder();
      return encoder.encodeToString(inputArray);
  }
    
    /**
     * This method is to decode the String to Byte array
     * @param inputString
     * @return decoded Byte array
     */
  public static byte[] decodeStringToByteArray(String inputString) {
      final Base64.Decoder decoder = Base64.getMimeDecoder();
      byte[] decBuff = null;
      try {
        // On a decode error only a warning is logged and null is returned. Callers hand that
        // result straight to ProfileTokenCredential.
        decBuff = decoder.decode(inputString);
      } catch (IllegalArgumentException suppressedException) {
        LOG.warn(new StringBuilder(">>>>>>> EXCN SUPPRESSED").append(suppressedException.toString()).toString());
      }
      
      return decBuff;
  }
}
