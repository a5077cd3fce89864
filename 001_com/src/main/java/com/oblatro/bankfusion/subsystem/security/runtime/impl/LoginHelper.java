/*
 * Creates and registers user sessions at login. login has the security service authenticate the
 * user, puts the returned session on the thread, registers the user with the user service and
 * returns the user locator as a string. loginWithByPassingAuthentication prepares thread state
 * first and then calls login with no password. The static createUserSession overloads fill a new
 * session from a user record and its branch, and setLocale chooses the session locale.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.ILoginHelper;
import com.oblatro.bankfusion.subsystem.security.ISecurityService;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.bo.refimpl.IBOBranch;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.FrameworkFinderMethods;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.acegisecurity.context.SecurityContextHolder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class providing methods to create a user session for a user and log them into the system.
 */
public class LoginHelper implements ILoginHelper {
    
    /**
     * Standard attribute definitions
     */
	public static final String USER_ID = "userid";
	public static final String PWD = "password";
    
    /**
     * Set once by the static initialiser below and only read afterwards, so a changed property
     * takes effect only when the class is loaded again.
     */
    private static boolean isCASEnabled  = false;
    static {checkIfCASEnabled(); }
	
    public String clientIP = null;
    
    private static final transient Log LOG = LogFactory.getLog(LoginHelper.class.getName());
	/**
	 * This method is used to call Security Service's Login function, register the user session
	 * and return the user locator
	 * @param userName
	 * @param password
	 * @return locator
	 */
	public String login(String userName, String password) {

        BankFusionEnvironment environment = BankFusionThreadLocal.getBankFusionEnvironment();
		String objectReference = null;
        ObjectLocator userLocn = null;
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		ISecurityService securityService =(ISecurityService) serviceManager.getServiceForName( "SecurityService");
		// The result map carries the authenticated session under key "054".
		Map result = securityService.login( userName, password, clientIP, null, null, null, false, false, environment);
        IUserSession usm = (IUserSession) result.get("054");
        
        //Set User Session Object
        BankFusionThreadLocal.setUserSession(usm);
        // Cleared once the new session is on the thread, so a temporary locale left from earlier
        // work on this thread does not carry over to this user.
        BankFusionThreadLocal.clearTempLocale();
        IUserService userService =(IUserService) serviceManager.getServiceForName( "UserService");
		// The user "system", matched in any case, always takes the non-CAS path.
		if (isCASAuthEnable() && !userName.equalsIgnoreCase("system"))
		{
			objectReference = userService.getCASUserRegistration(Boolean.FALSE);
            userLocn = new ObjectLocator(objectReference);
		}
		else
		{
		    objectReference = userService.getUserRegistration(usm);
            // Outside CAS, the locator is built from the host ID and the registration reference;
            // under CAS, the reference alone forms the locator.
            userLocn = new ObjectLocator( serviceManager.getHostID(), objectReference, null);
		}
        
        // A null registration only clears the thread's session; the steps below still run.
        if (objectReference == null)
        {
            BankFusionThreadLocal.setUserSession(null);
        }
        // A locator already on the thread is kept, such as the one set by
        // loginWithByPassingAuthentication; the new one is used only when none exists. The
        // environment below follows the same rule.
        if(BankFusionThreadLocal.getUserLocator() ==null)
        {
            BankFusionThreadLocal.setUserLocator(userLocn);
        }
        // environment is dereferenced here, so it must be non-null;
        // loginWithByPassingAuthentication creates one when the thread has none.
        if(environment.getUserLocn() == null) {
            environment.setUserLocn(userLocn);
        }
        userService.replicateUser(usm,  userLocn);
        
        return userLocn.getStringRepresentation();
	}


    /**
     * This method is used to login a user directly by bypassing authentication lookup
     * 
     * @param userId String User Id
     * @param userLocn ObjectLocator Current user locator object
     */
    @Override
    public void loginWithByPassingAuthentication(String userId, ObjectLocator userLocn){
        // A null or empty user ID and a null locator are rejected before any thread state changes.
        if(userId == null || userId.equals("") || userLocn == null){
            throw new IllegalArgumentException("Invalid Arguments for the API login(String userName, ObjectLocator userLocn)");
        }
        
        // Set before login, so login's null check keeps this locator instead of installing its
        // own.
        BankFusionThreadLocal.setUserLocator(userLocn);

        // Set before login runs, and this method does not reset it.
        BankFusionThreadLocal.setByPassAuthentication(true);
        
        if(BankFusionThreadLocal.getBankFusionEnvironment() == null){
            BankFusionThreadLocal.setBankFusionEnvironment(new BankFusionEnvironment(null));
        }
        
        login(userId, null);
    }

	/**
	 * This method is used to create the user in User Session Manager
	 * @param userName
	 * @param user
	 * @param branchShortCode branch to use instead of the user's own branch, if given
	 * @return
	 */
	public static IUserSession createUserSession(String userName,IBOUser user,String branchShortCode) {
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		IUserService userService = (IUserService) sm.getServiceForName( "UserService");
		IUserSession usm = (IUserSession) userService.getNewInstance();
		usm.setUserId(userName);
		IBOBranch branchPersist = null;
		usm.setReauthenticateFlag(user.getF_REAUTHENTICATION());
        // The branch code set here is overwritten below. The final value is branchShortCode when
        // it is non-empty, else the user's own code, else the user's BM branch; for example, ""
        // with a user code of "B01" gives "B01".
        usm.setBranchSortCode(user.getF_BRANCHSORTCODE());
		usm.setLastAccessedTime(Calendar.getInstance().getTime().getTime());
        String userBranchShortCode = user.getF_BRANCHSORTCODE();
	    if(branchShortCode!=null && !"".equals(branchShortCode))
        {
            userBranchShortCode = branchShortCode;
        }
        if (userBranchShortCode != null && !"".equals(userBranchShortCode)) {
            usm.setBranchSortCode(userBranchShortCode);
        }
        else {    	  	
            usm.setBranchSortCode(user.getF_BMBRANCH());
        }

        usm.setZone(user.getF_ZONE());
        // Unlike the two-argument overload, this overwrites the thread's zone even when one is
        // already set.
        BankFusionThreadLocal.setUserZone(user.getF_ZONE());
		if (LOG.isDebugEnabled()) {
			LOG.debug("reauthAttr: " + user.getF_REAUTHENTICATION());
			LOG.debug("sBranchSortCode: " + user.getF_BRANCHSORTCODE());
		}
		// Only the first branch found is used. When the code came from the BM branch fallback, the
		// lookup is skipped and event 11500093 is logged instead.
		if(userBranchShortCode != null && !"".equals(userBranchShortCode)){
			Iterator eBranchDetails = FrameworkFinderMethods.findBranchDetailsByCode(userBranchShortCode, null).iterator();
			if(eBranchDetails.hasNext()){
				branchPersist =  (IBOBranch) eBranchDetails.next();
			}
			if(branchPersist != null){
		    	// The bank name is written to the shared SystemInformationManager instance, so it
		    	// follows the branch of the most recently created session.
		    	SystemInformationManager.getInstance().setBankName(branchPersist.getF_BANKNAME());
		        usm.setBranchName(branchPersist.getF_BRANCHNAME());
		        Locale branchLocale = LoginHelper.createTempLocale(branchPersist.getF_LANGUAGELOCALE(),branchPersist.getF_COUNTRYLOCALE(),branchPersist.getF_VARIANTLOCALE());
				usm.setUserLocale(branchLocale);
			}
		} else {
			String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500093, null, null, true);
			LOG.error(message);
		}
		usm.setUserType(user.getF_USERTYPE());
        // Only this overload marks the session as permission-allowed.
        usm.setPermissionAllowed(Boolean.TRUE);
        // Whatever security context the thread holds at this point is stored in the session.
        usm.setSecurityContext(SecurityContextHolder.getContext());
		return usm;
	}
	
	/**
	 * This method is used to create the user session
	 * @param userName
	 * @param user
	 * @return
	 */
	public static IUserSession createUserSession(String userName,IBOUser user) {
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		IUserService userService = (IUserService) sm.getServiceForName( "UserService");
		IUserSession usm = (IUserSession) userService.getNewInstance();
		usm.setUserId(userName);
		IBOBranch branchPersist = null;
		usm.setReauthenticateFlag(user.getF_REAUTHENTICATION());
        // Here the code always comes from the user record; when it is empty, the session falls
        // back to the BM branch but the branch lookup below is skipped.
        String branchSortCode = user.getF_BRANCHSORTCODE() ;
		if (branchSortCode != null && !"".equals(branchSortCode)) {
            usm.setBranchSortCode(branchSortCode);
        }
        else {
            usm.setBranchSortCode(user.getF_BMBRANCH());
        }
		usm.setZone(user.getF_ZONE());
		usm.setLastAccessedTime(Calendar.getInstance().getTime().getTime());
		if (LOG.isDebugEnabled()) {
			LOG.debug("reauthAttr: " + user.getF_REAUTHENTICATION());
			LOG.debug("sBranchSortCode: " + user.getF_BRANCHSORTCODE());
		}
        // The zone is set only when the thread has none, so a zone set earlier on the thread is
        // kept.
        if(BankFusionThreadLocal.getUserZone() == null || "".equals(BankFusionThreadLocal.getUserZone())){
            BankFusionThreadLocal.setUserZone(user.getF_ZONE());
        }
        if(branchSortCode != null && !"".equals(branchSortCode)){
			Iterator eBranchDetails = FrameworkFinderMethods.findBranchDetailsByCode(user.getF_BRANCHSORTCODE(), null).iterator();
			if(eBranchDetails.hasNext()){
				branchPersist =  (IBOBranch) eBranchDetails.next();
			}
			if(branchPersist != null){
		    	SystemInformationManager.getInstance().setBankName(branchPersist.getF_BANKNAME());
		        usm.setBranchName(branchPersist.getF_BRANCHNAME());
				Locale branchLocale = LoginHelper.createTempLocale(branchPersist.getF_LANGUAGELOCALE(),branchPersist.getF_COUNTRYLOCALE(),branchPersist.getF_VARIANTLOCALE());
				usm.setUserLocale(branchLocale);
			}
		} else {
			String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500093, null, null, true);
			LOG.error(message);
		}
		usm.setUserType(user.getF_USERTYPE());
        usm.setSecurityContext(SecurityContextHolder.getContext());
		
		return usm ;
	}
	
	/**
	 * This method is used to set the branch specific local 
	 * @param userLanguage
	 * @param userCountry
	 * @param userLocaleVariant
	 * @param userPersist
	 * @param session
	 */
	public static void setLocale(String userLanguage, String userCountry, String userLocaleVariant,
			IBOUser userPersist, IUserSession session) {
		Locale branchLocale = session.getUserLocale();
		
		Locale dbUserLocale =LoginHelper.createTempLocale(
				userPersist.getF_LANGUAGELOCALE(), userPersist.getF_COUNTRYLOCALE(),
				userPersist.getF_VARIANTLOCALE());
		
		Locale userSystemLocale =LoginHelper.createTempLocale(userLanguage,
				userCountry, userLocaleVariant);
		
		// The user's stored locale sets both the thread's temporary locale and the session.
		// Failing that, the branch locale, already on the session, sets only the temporary locale.
		// Next, the locale built from the arguments sets only the session, and last comes the JVM
		// default. For example, with no stored locale and a branch locale of fr_FR, the temporary
		// locale becomes fr_FR.
		if (dbUserLocale != null ) {
			BankFusionThreadLocal.setTempUserLocale(dbUserLocale);
			session.setUserLocale(dbUserLocale);
		}
		else if (branchLocale != null) {
			BankFusionThreadLocal.setTempUserLocale(branchLocale);
		}
		else if (userSystemLocale != null) {
			session.setUserLocale(userSystemLocale);
		}
		else {
			session.setUserLocale(Locale.getDefault());
		}
	}
	
	/**
	 * Gets a temporary locale
	 * @return The temporary locale or null
	 */
	private static Locale createTempLocale(String userLanguage, String userCountry, String userLocaleVariant) {
		// The variant is used only with a language and country, so ("en", "GB", "X") gives en_GB_X. Blank values count as
		// missing, and a locale is built only when a language is given.
		Locale userLocale = null;
		
		// The blank checks use trim, but the untrimmed values are what get passed to Locale.
		if (userLanguage != null && userLanguage.trim().length() > 0
			&& userCountry != null && userCountry.trim().length() > 0
			&& userLocaleVariant != null && userLocaleVariant.trim().length() > 0) {

			userLocale = new Locale(userLanguage, userCountry, userLocaleVariant);
			
		} else if (userLanguage != null && userLanguage.trim().length() > 0
			&& userCountry != null && userCountry.trim().length() > 0) {

			userLocale = new Locale(userLanguage, userCountry);
			
		} else if (userLanguage != null && userLanguage.trim().length() > 0) {

			// For example, ("de", null, "X") reaches this branch and gives language de with an
			// empty country.
			userLocale = new Locale(userLanguage, "");
			
		}
		
		return userLocale;
	}
	
    /**
     * Returns if CAS or customised authentication is enabled
     * 
     * @return boolean
     */
    public static boolean isCASAuthEnable()
    {
        return isCASEnabled;
    }

	private static void checkIfCASEnabled(){
		if(!isCASEnabled)
		{
			String CAS = "CAS";
			String CUSTOMISED = "CUSTOMISED";
			// CAS or CUSTOMISED, in any case, turns the flag on; a missing property defaults to
			// "FALSE", which leaves it off.
			String isCASAuthEnable = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "AuthenticationProvider", "FALSE");
			 if(isCASAuthEnable!= null && (isCASAuthEnable.equalsIgnoreCase(CAS) || isCASAuthEnable.equalsIgnoreCase(CUSTOMISED)))
			 {
				 isCASEnabled = true;
			 }
		}
	}


    /**
     * Sets Client IP.
     * 
     * @param clientIP null safe
     */
    @Override
    public void setClientIP(String clientIP) {
        // Kept on this instance and passed to the security service by the next login call; null is
        // passed on as it is.
        this.clientIP = clientIP;
    }

}
