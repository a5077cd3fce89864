/*
 * Checks a login request and returns its outcome as a map instead of throwing for
 * BankFusionException and other Exceptions. login finds the user case-insensitively and checks
 * system start, channel, SSO and password rules. It then calls the supplied
 * AuthenticationProvider, and, for users other than system, applies login-count, multi-branch and
 * time-restriction checks before building an IUserSession. Results go under key "054" (session),
 * "471" (namespace lookup) or "ERROR" (exception). Per-node login counts live in UserLoginNode
 * rows, summed by getLoginCount and incremented by updateUserLoginNode. The isFromBPD,
 * isArtefactScope and IsFromFit flags are instance state that login reads, so their setters must
 * be called before it.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionConnectorSupport;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.messaging.IInvocationMode;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.UserZoneDetails;
import com.oblatro.bankfusion.subsystem.security.user.util.UserTimeRestrictionManagerImpl;
import com.fennomex.bankfusion.bo.refimpl.IBOBranch;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.bo.refimpl.IBOUserLoginNode;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.acegisecurity.context.SecurityContextHolder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.StringUtils;

/**
 * Performs validation, authentication and authorization etc
 * for verifying user login.
 */
public class Login {

    /**
     * Revision marker registered with Tracer by the static block when the class loads.
     */
    public static final String CVSREVISION = "$Revision: 1.2 $";
    private static final Log LOG = LogFactory.getLog(Login.class.getName());
    /**
     * Set through setIsFromBPD; the namespace lookup in login runs only when this, isArtefactScope
     * and a Workbench channel all hold.
     */
    private boolean isFromBPD = false;
    private boolean isArtefactScope = false;
    /**
     * Property key whose TRUE value makes login refuse the BFTC_START channel.
     */
    private String IS_BFTC_DEPRECATED = "isBFTCDeprecated";
    
    /**
     * Set through setIsFromFit; when true, login skips the BFTC-deprecated channel refusal.
     */
    private boolean IsFromFit = false ;
	static {
		Tracer.register(CVSREVISION);
	}

    /**
     * Returns a Hashtable whose keys are "054" with the session on success, "471" with the
     * namespace result when looked up, and "ERROR" with the exception on failure. isFromBFTC and
     * isVerifyOnly go to validateLogin. osUserId matters only when the BFSSO property is TRUE. env
     * is handed to the provider, and the three locale strings go to LoginHelper.setLocale.
     */
    public Map login(
        AuthenticationProvider authenticationProvider,
        String userName,
        String userPassword,
        String branchShortCode,
        String clientURL,
        String userLanguage,
        String userCountry,
        String userLocaleVariant,
        boolean isFromBFTC,
        boolean isVerifyOnly,
        String osUserId,
        BankFusionEnvironment env) {

        if (LOG.isDebugEnabled()) {
            LOG.debug("> userName: " + userName);
        }
        
        // Services are looked up by name from the process-wide service manager on every call.
        IServiceManager serviceManager = ServiceManagerFactory.getInstance()
                .getServiceManager();
        IUserService userService = (IUserService) serviceManager
                .getServiceForName("UserService");
        
        IPersistenceService pService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");

        // getLoginCount and updateUserLoginNode each get their own factory from
        // getPrivatePersistenceFactory, separate from this one.
        IPersistenceObjectsFactory factory = pService
                .getPrivatePersistenceFactory(false);

        // This transaction covers only the user lookup; it is committed right after the read, and
        // the outer finally closes the private session.
        factory.beginTransaction();

        IBOUser user = null;
        Hashtable returnHash = new Hashtable(3);
        String sourceId = null;

        try {
            // A null or empty name fails before any query; the exception is caught below and
            // returned under "ERROR".
            if (!StringUtils.hasLength(userName)) {
                throwUserNameInvalidException(userName);
            }

            // The user name is saved in pk attribute of table and the value
            // is the case-sensitive one which user enters in login page.
            ArrayList params = new ArrayList();
            // Both sides are upper-cased, so the lookup ignores case: input "jsmith" matches a
            // stored "JSmith".
            params.add(userName.toUpperCase());

            // get the user details from database
            List list = factory.findByQuery("User",
                    " WHERE  upper(boID) =? ", params, null, false);
            // Only the first match is used.
            if (list != null && !list.isEmpty()) {
                user = (IBOUser) list.get(0);
                // From here on userName carries the stored case, so the UserLoginNode and
                // USERMULTIBRANCH queries match stored rows.
                userName = user.getBoID();
            }
            // hint PRS that we have finished all db read work
            factory.commitTransaction();

            // With no match, the error message logs the name as the caller typed it.
            if (user == null) {
                throwUserNameInvalidException(userName);
            }

            // Only "system", compared without case, may log in before the system has started.
            boolean systemStarted = serviceManager.isSystemStarted();

            if (!userName.equalsIgnoreCase("system") && !systemStarted) {
                //the system is not started because this user is not system
                //the system cannot be started the user is not logged in

                String eMessage = BankFusionMessages.getInstance()
                        .getFormattedEventMessage(11400258, null,
                        	new Locale(user.getF_LANGUAGELOCALE(), user.getF_COUNTRYLOCALE()));

                if (LOG.isInfoEnabled()) {
                    LOG.info(eMessage);
                }

                // The message is built in the user's own language and country locale.
                throw new BankFusionException(11400258, eMessage);
            }

            // The channel comes from the current thread and decides the BFTC_START refusal.
            sourceId = BankFusionThreadLocal.getChannel();
            // Defaults to "FALSE", so the refusal applies only when the property is TRUE, the
            // channel is BFTC_START and IsFromFit is false.
            String isBFTCDeprecated = BankFusionPropertySupport.getProperty(IS_BFTC_DEPRECATED, "FALSE");
            // For BFTC/START user must be system, If the property is set true
            if (!isIsFromFit() &&  IInvocationMode.BFTC_START.getSourceID().equalsIgnoreCase(sourceId) && isBFTCDeprecated != null 
            		&& "TRUE".equalsIgnoreCase(isBFTCDeprecated.toString())) {

                String eMessage = BankFusionMessages.getInstance()
                		.getFormattedEventMessage(11400234, null,
                				new Locale(user.getF_LANGUAGELOCALE(), user.getF_COUNTRYLOCALE()));

                if (LOG.isInfoEnabled()) {
                    LOG.info(eMessage);
                }

                throw new BankFusionException(11400234, eMessage);
            }
            
            // When BFSSO is TRUE, a non-empty osUserId must match the one stored for the user.
            String isBFSSOEnabled = BankFusionPropertySupport.getProperty("BFSSO", "FALSE");
            if (isBFSSOEnabled != null 
            		&& "TRUE".equalsIgnoreCase(isBFSSOEnabled.toString())) {
            	validateOsUserId(user, osUserId);
            }

            // create zone info
            BankFusionThreadLocal.setUserZone(user.getF_ZONE());
            // The password of this login is the user's, not an AS/400 profile token.
            BankFusionThreadLocal.setAS400TokenUsedAsPassword(Boolean.FALSE);
            
            // authenticate user using provider
            authenticationProvider.authenticateUser(userName, userPassword, env);
            
           
            // The branch and time checks set this validator's saved login status to 0 before they
            // throw.
            LoginValidator validator = new LoginValidator();

            // get the login count from UserLoginNode table.
            //There will be all the logins throughout the nodes
            int loginCount = getLoginCount(userName);
            
            // For clearing the entries from USERLOGINNODE table 
            if (validator.isUserMaximumLoggedIn(loginCount, userName) && BankFusionThreadLocal.isRequestFromBranch()) {
            	// If maximum user logged in , invalidate the session for the user on this node
            	userService.logOffUserBasedOnClientIP(userName, clientURL);
            	// The count is read again after this client IP's sessions are logged off, so the
            	// next check sees the lower total.
            	loginCount = getLoginCount(userName);
            }
            // When true, validateLogin, the branch and time checks and updateUserLoginNode are all
            // skipped, and the session is still built below.
            boolean userMaxLoggedIn = validator.isUserMaxLoggedIn(loginCount,userName);

            // Every check in this block applies only to users other than system.
            if (!userName.equalsIgnoreCase("system")) {
                try {
                	ArrayList<String> branchParams = new ArrayList<String>();
                	branchParams.add(user.getF_BRANCHSORTCODE());
                	
                	// With DBAuthentication TRUE, an expired password puts an "ERROR" entry in the
                	// map but does not stop the login, so the map can hold both "ERROR" and "054".
                	String dbAuthentication = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
							"DBAuthentication", "false");
                	// if password expired
					if (dbAuthentication != null && dbAuthentication.equalsIgnoreCase("TRUE")) {
						boolean passwordExpired = validator.isPasswordExpired(user);
						if (passwordExpired) {
							returnHash.put("ERROR", new BankFusionException(11400014,
                    BankFusionMessages.getInstance().getFormattedEventMessage(11400014, null,
                            new Locale(user.getF_LANGUAGELOCALE(), user.getF_COUNTRYLOCALE()))));
                		 }
					}
                    
                    // validateLogin runs first, then the multi-branch and time checks; the first
                    // one to fail throws, and later checks do not run.
                    if (!userMaxLoggedIn) {
                        // Validate Login 
                        validator.validateLogin(isFromBFTC, user, isVerifyOnly, userName);
                        // Validate MultiBranchLogin
                        validateMultiBranchLogin(user, validator, userName,
								branchShortCode, factory);
                        // Validate User Time Restriction
                        validateUserTimeRestriction(user, validator, userName,
								branchShortCode);

                        // The day-time permission thread is started only for logins that are not
                        // from BFTC.
                        if (!isFromBFTC) {
                            UserTimeRestrictionManagerImpl.getInstance().startDayTimePermissionThread(userName);
                        }
                    }
                } catch (Throwable e) {
                    // After a failed check the namespace lookup still runs for Workbench BPD
                    // artefact scope, so a namespace error can be returned in place of the check
                    // failure.
                    try {
                        String sourceID = BankFusionThreadLocal.getChannel();
                        
                        if (sourceID != null &&
                                sourceID.equals(IInvocationMode.WORKBENCH_START.getSourceID())
                                && isArtefactScope && isFromBPD) { 
                             
                            //for Branch Login and User doesnot have access to Namespace
                            Object objNS = checkNamespace(userName);
                            
                            if (objNS instanceof BankFusionException) {
                            	returnHash.put("ERROR", (BankFusionException) objNS);
                            	// Returning here drops the original check failure and skips
                            	// logout.
                            	return returnHash;
                            }
                            returnHash.put("471", objNS);
                        }
                    } catch (BankFusionException bfe) {
                        String message = BankFusionMessages.getInstance()
                                .getFormattedEventMessage(11500092,
                                        new Object[]{userName, bfe}, null,
                                        true);

                        LOG.error(message);
                        factory.rollbackTransaction();
                    } finally {
                        factory.closePrivateSession();
                    }

                    // Rethrown so the outer handlers call logout and report it under "ERROR" when
                    // it is an Exception.
                    throw e;
                }
                
                // Success-path namespace lookup; a BankFusionException here is logged and rolled
                // back, and the login goes on.
                try {
                    String sourceID = BankFusionThreadLocal.getChannel();

                    if (sourceID != null &&
                            sourceID.equals(IInvocationMode.WORKBENCH_START.getSourceID())
                            && isArtefactScope && isFromBPD) { 
                        //for Branch Login and User doesnot have access to Namespace
                        Object objNS = checkNamespace(userName);

                        if (objNS instanceof BankFusionException) {
                        	returnHash.put("ERROR", (BankFusionException) objNS);
                        	return returnHash;
                        }
                        // Stores whatever the namespace command returned when it is not an
                        // exception.
                        returnHash.put("471", objNS);
                    }
                } catch (BankFusionException bfe) {
                    String message = BankFusionMessages.getInstance()
                            .getFormattedEventMessage(11500092,
                                    new Object[]{userName, bfe}, null, true);

                    LOG.error(message);
                    factory.rollbackTransaction();
                }finally {
                    factory.closePrivateSession();
                }
                // The node login count is raised only when the user was not already at the
                // maximum.
                if (!userMaxLoggedIn) {
                	// update user login node and increment user login count  and create
                	// entries for the distributed clustering support.
                	updateUserLoginNode(userName);
                }
            } else if (userName.equalsIgnoreCase("system")
                    && SecurityContextHolder.getContext().getAuthentication() == null) {
                //if provider is null that means system user is logged in using
                // login UI. So prevent issue her

                //The user is system but a different authentication provider is
                // being used
                //This is not allowed
                String eMessage = BankFusionMessages.getFormattedMessage(11400013, null);

                // System may reach this point only with an Authentication already in
                // SecurityContextHolder; with one present, system skips every check above.
                logInfo(userName);
                throw new BankFusionException(11400013, eMessage);
            }

            // The session is built after every check has passed, before the channel test below.
            IUserSession session=createUserSession(userName, user, branchShortCode);
            session.setChannelID(BankFusionThreadLocal.getChannel());
            // The host ID string is the same value updateUserLoginNode stores as f_NODEID.
            session.setUserLoggedInNode(String.valueOf(ServiceManagerFactory.getInstance().getServiceManager().getHostID()));
            // Add user zone details in IUserSession
            UserZoneDetails userZoneDetails = new UserZoneDetails();
            // Zones are loaded for the stored-case user name.
            session.setZoneList(userZoneDetails.getZonesByUser(userName));

            session.setCASRestletUrl(BankFusionThreadLocal.getCASRestletUrl());
            session.setCASValidateUrl(BankFusionThreadLocal.getCASValidateUrl());
            
            AS400LoginHelper.setAS400TokenToSession(session);
            
            if (LOG.isDebugEnabled()) {
                LOG.debug("Login for user " + userName + " created session  " + session);
            }


            String sourceID = BankFusionThreadLocal.getChannel();
            boolean isClient = false;

            // A null channel leaves isClient false.
            if (sourceID != null) {
                isClient = sourceID.equalsIgnoreCase("BFTC")
                        || sourceID.equalsIgnoreCase("WB");
            }
            
            // System on a BFTC or WB channel is refused even though a session was built; that
            // session is never put in the map.
            if (isClient && userName.equalsIgnoreCase("system")) {
                //some one tried to hijack system account..which is not allowed
                String eMessage = BankFusionMessages.getFormattedMessage(11400015, null);

                if (LOG.isInfoEnabled()) {
                    LOG.info(
                        "User already logged in for the user: " + userName);
                }

                throw new BankFusionException(11400015, eMessage);
            }
            
            // A null clientURL leaves the session's client URL unchanged.
            if (clientURL != null) {
                session.setClientURL(clientURL);
            }
            // The session goes into the map before its locale is set, so the map holds the same
            // session object that setLocale updates.
            returnHash.put("054", session);
            LoginHelper.setLocale(userLanguage, userCountry, userLocaleVariant, user,
					session);
        } catch (BankFusionException bfe) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Login into BankFusion for user " + userName
                        + " failed: " + bfe);
            }

            // Clears the authentication so a failed attempt leaves no security context on this
            // thread.
            logout();
            returnHash.put("ERROR", bfe);
        } catch (Exception ldapException) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Authentication request for user: " + userName
                    + " failed : " + ldapException.toString());
            }

            LOG.error("Authentication request for user: " + userName
                    + " failed : " + ldapException.toString());
            logout();
            returnHash.put("ERROR", ldapException);
        } finally {
            // The private session may already have been closed in an inner finally; it is closed
            // again here on every path out of the try.
            if (factory != null) {
                factory.closePrivateSession();
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("< " + returnHash);
        }

        return returnHash;
    }

    /**
     * Sends a command map with "048" as the user name and "471" as TRUE; the result is either a
     * BankFusionException, which the caller returns as an error, or a value stored under "471".
     */
    private Object checkNamespace(String userName) {
        HashMap cmdHashNS = new HashMap();
        cmdHashNS.put("048", userName);
        cmdHashNS.put("471", Boolean.TRUE);

        GetUserNamespaces cmdGetUserNS = new GetUserNamespaces();

        return cmdGetUserNS.execute(cmdHashNS);
    }


    /**
     * Always ends by throwing; the message argument is a newline.
     */
    private void throwUserNameInvalidException(String userName) {
        Object[] objects = { "\n" };
        String eMessage = BankFusionMessages.getFormattedMessage(
            11400028, objects);

        LOG.error("Cannot find user details in DB for the user: " + userName);
        throw new BankFusionException(11400028, eMessage);
    }

    private void logInfo(String userName) {
        if (LOG.isInfoEnabled()) {
            LOG.info("Invalid credentials entered for the user: " + userName);
        }
    }

    /**
     * Returns a new private factory on each call; the caller closes it.
     */
    private IPersistenceObjectsFactory getPrivatePersistenceFactory() {
        // Gives a private factory separate from the one login holds, so each helper runs its own
        // transactions.
        IServiceManager serviceManager = ServiceManagerFactory.getInstance()
                .getServiceManager();
        IPersistenceService pService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");

        return pService.getPrivatePersistenceFactory(false);
    }

    /**
     * Clears the authentication from SecurityContextHolder, then the security context and AS400
     * token on the thread's session if one is bound.
     */
    public void logout() {
        if (LOG.isDebugEnabled()) {
            LOG.debug(">");
        }

        SecurityContextHolder.getContext().setAuthentication(null);

        IUserSession userSession = BankFusionThreadLocal.getUserSession();
        if (userSession != null) {
            userSession.setSecurityContext(null);
            userSession.setAS400Token(null);
        }
        
		if (LOG.isDebugEnabled()) {
			LOG.debug("<");
		}
	}
    

	private IUserSession createUserSession(String userName, IBOUser user, String branchShortCode) {
		return LoginHelper.createUserSession(userName, user, branchShortCode);
	}

    /**
     * Bulk-updates the User row whose boID matches the user's ID with the invalid password attempt
     * count and locked-out status; savedLoginStatus and clientURL appear only in the debug log.
     */
    private void persistUserAttributes(IBOUser user,
    		int savedInvalidPasswAttempts, int savedLockedoutStatus,
    		int savedLoginStatus, String clientURL, IPersistenceObjectsFactory factory, int loggedInCount) {
        if (LOG.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> user: ");
            logBuffer.append(user);
            logBuffer.append(", savedInvalidPasswAttempts: ");
            logBuffer.append(savedInvalidPasswAttempts);
            logBuffer.append(", savedLockedoutStatus: ");
            logBuffer.append(savedLockedoutStatus);
            logBuffer.append(", savedLoginStatus: ");
            logBuffer.append(savedLoginStatus);
            logBuffer.append(", clientURL: ");
            logBuffer.append(clientURL);
            LOG.debug(logBuffer);
        }
        
        List columnList = new ArrayList();
        List valueList = new ArrayList();

        columnList.add("f_INVALIDPASSWORDATTEMPTS");
        columnList.add("f_LOCKEDOUT");

        valueList.add(new Integer(savedInvalidPasswAttempts));
        valueList.add(new Integer(savedLockedoutStatus));

        valueList.add(new Integer(loggedInCount));

        ArrayList paramList = new ArrayList();
        paramList.add(user.getBoID());

        factory.bulkUpdate(
            "User",
            " WHERE boID =? ",
            paramList,
            columnList,
            valueList);

        LOG.info("logged users clean-up finished.");

        if (LOG.isDebugEnabled()) {
            LOG.debug("<");
        }
    }

    /**
     * Class name and identity hash code.
     */
    public String toString() {
        return new StringBuilder(this.getClass().getName()).append(" ( ")
            .append(this.hashCode()).append(" )").toString();
    }

	/**
	 * Read by login, so it must be set before login is called.
	 */
	public void setIsFromBPD(boolean isFromBPD) {
		this.isFromBPD = isFromBPD;
	}
	
	/**
	 * Read by login together with isFromBPD.
	 */
	public void setIsArtefactScope(boolean isArtefactScope) {
		this.isArtefactScope = isArtefactScope;
	}

	/**
	 * Does nothing unless MultiBranchEnable is TRUE. A branch code that is given must exist in the
	 * zonal Branch table; a blank one falls back to the user's home branch. The user then needs a
	 * USERMULTIBRANCH row for that user, branch and zone, or that branch must be the home branch
	 * in the same zone. Example: branch "" with home branch B01 finds no USERMULTIBRANCH row, then
	 * matches the User row, so access is granted.
	 */
	public void validateMultiBranchLogin(IBOUser user, LoginValidator validator, String userName,
			String branchShortCode, IPersistenceObjectsFactory factory) {
		if(isMultiBranchEnabled()) {
			boolean isValidBranch = true;
			boolean hasBranchAccess = true;
			try {
				// Null passes the first test, since "".equals(null) is false, and fails the
				// second.
				if(!"".equals(branchShortCode) && branchShortCode != null) {
					IServiceManager serviceManager = ServiceManagerFactory.getInstance()
			        .getServiceManager();
					IPersistenceService pService = (IPersistenceService) serviceManager
			        .getServiceForName("PersistenceService");
					IPersistenceObjectsFactory zonalFactory = pService.getZonalPrivatePersistenceFactory(false);
					IBOBranch branchDetails = null;
					try {
						zonalFactory.beginTransaction();
						// The branch lookup uses a zonal factory with its own transaction, closed
						// before the access queries run on login's factory.
						branchDetails =(IBOBranch) zonalFactory.findByPrimaryKey("Branch", branchShortCode, true);
						zonalFactory.commitTransaction();
					} catch (BankFusionException bfe) {
						zonalFactory.rollbackTransaction();
						throw bfe;
					} finally {
						zonalFactory.closePrivateSession();
					}
					if(branchDetails == null){
						isValidBranch = false;
					}
				}
				else if(branchShortCode == null || "".equals(branchShortCode)){
					 branchShortCode = user.getF_BRANCHSORTCODE();
					 if(branchShortCode == null)
					 {
						 isValidBranch = false;
					 }
					 
				}
				 if(isValidBranch){
					ArrayList<Object> params = new ArrayList<Object>();
					params.add(userName);
					params.add(branchShortCode);
					params.add(user.getF_ZONE());
		    		Iterator<?> multiBranchIterator = factory.findByQuery("USERMULTIBRANCH",
		    				" WHERE f_USERNAME = ? AND f_BRANCHSORTCODE = ? AND f_ZONE = ?", params, null, true).iterator();
		    		// No multi-branch row means no access, unless the home-branch query below
		    		// finds the user.
		    		if (multiBranchIterator != null && !multiBranchIterator.hasNext()) {
		    			hasBranchAccess = false;
		    		}
		    		if(!hasBranchAccess){
		    			Iterator<?> userIterator = factory.findByQuery("User",
		    					" WHERE boID =?  AND f_BRANCHSORTCODE =?  AND f_ZONE =? ", params,null, true).iterator();
		    			if(userIterator != null && userIterator.hasNext())
		    				hasBranchAccess = true;
		    		}
				 }
			} catch (BankFusionException e) {
				// Any BankFusionException from the lookups counts as an invalid branch, and
				// hasBranchAccess stays as it was.
				isValidBranch = false;
			} finally{
				// These checks sit in finally, so they run whether the queries succeeded or
				// failed; a non-null BM branch lets an invalid branch pass.
				String bmBranch = user.getF_BMBRANCH();
		    	if(!isValidBranch && bmBranch == null){
		    		// The saved login status is zeroed before each throw.
		    		validator.setSavedLoginStatus(0);
		    		final String eMessage = BankFusionMessages.getFormattedMessage(
							11500093, null);

		    		LOG.error("Cannot find branch details in DB for the branch code: "+branchShortCode);
					throw new BankFusionException(11500093,
									eMessage);
		    	}
		    	if(!hasBranchAccess){
		    		validator.setSavedLoginStatus(0);
		    		final String eMessage = BankFusionMessages.getFormattedMessage(
					11500140, null);
		    		LOG.error("Access Denied for the user: "+userName+" in the branch code: "+branchShortCode);
					throw new BankFusionException(11500140 , eMessage);
		    	}
			}
	    }
	}
	
	/**
	 * Checks if Multi Branch Login is enabled.
	 * @return true if Multibranch Enabled else false
	 */
	private boolean isMultiBranchEnabled() { 
		// Only "TRUE", in any case, enables it; a missing value defaults to FALSE.
		String isMulitBranchEnabled = BankFusionPropertySupport.getValue(null, "MultiBranchEnable", "FALSE");
		if("TRUE".equalsIgnoreCase(isMulitBranchEnabled)) {
			return Boolean.TRUE;
		}else { 
			return Boolean.FALSE;
		}
	}
	/**
	 * This method Checks the User Time Restriction Validation()
	 * @param user 
	 * @param validator
	 * @param userName
	 * @param branchShortCode
	 */
	public void validateUserTimeRestriction(IBOUser user,
			LoginValidator validator, String userName, String branchShortCode) {
		// Uses the given branch, or the user's home branch when the given one is null or empty,
		// for both the time-of-day check and the working-day check.
		UserTimeRestrictionValidator usrTimeRestrValidator = new UserTimeRestrictionValidator();
		boolean userHavePermissionToLoginNow = false;
		boolean isWorkingDay = false;
		if (branchShortCode != null && !branchShortCode.equalsIgnoreCase("")) {
			userHavePermissionToLoginNow = usrTimeRestrValidator
					.isUserHavePermissionToLoginNow(userName, branchShortCode);
			// check if user has this is working day for login
			isWorkingDay = usrTimeRestrValidator.checkIsWorkingDay(userName, branchShortCode);
		} else {
			
			userHavePermissionToLoginNow = usrTimeRestrValidator
					.isUserHavePermissionToLoginNow(userName, user
							.getF_BRANCHSORTCODE());
			isWorkingDay = usrTimeRestrValidator.checkIsWorkingDay(userName, user.getF_BRANCHSORTCODE());
			
		}
		if (!userHavePermissionToLoginNow || !isWorkingDay) {
			validator.setSavedLoginStatus(0);
			if (branchShortCode != null
					&& !branchShortCode.equalsIgnoreCase("")) {
				LOG.error("User: " + userName
						+ " does not have permission to login to branch: "
						+ branchShortCode + " now");
			} else {
				LOG
						.error("User: "
								+ userName
								+ " does not have permission to login to branch: "
								+ user.getF_BRANCHSORTCODE() + " now");
			}
			// A non-working day is reported first: if both checks fail, 11400045 is thrown rather
			// than 11400039.
			if (!isWorkingDay) {
				final String eMessage = BankFusionMessages.getFormattedMessage(
						11400045, null);
				throw new BankFusionException(
						11400045, eMessage);
			} else if (!userHavePermissionToLoginNow) {
				final String eMessage = BankFusionMessages.getFormattedMessage(
						11400039, null);
				throw new BankFusionException(
						11400039, eMessage);
			}
		}

	}
	/**
	 * A null or empty osUserId passes; otherwise it must equal the stored OS user ID, ignoring
	 * case.
	 */
	private void validateOsUserId(IBOUser user, String osUserId){
		if (osUserId != null && !osUserId.equalsIgnoreCase("") &&
				!osUserId.equalsIgnoreCase(user.getF_OSUSERID())) {
			final String eMessage = BankFusionMessages.getInstance()
						.getFormattedEventMessage(11400235, null,
							new Locale(user.getF_LANGUAGELOCALE(), user.getF_COUNTRYLOCALE()), true);
			LOG.error("Invalid OsUserID: " +osUserId);
				throw new BankFusionException(11400235, eMessage);
		}
	}
	
	/**
	 * This method updates the user login entry in the user node table.
	 * The node is identified by its host id.
	 * @param userName
	 */
	private void updateUserLoginNode(String userName) {
		
		
		// Keeps one row per user and node. The count is read in one transaction and written in
		// the next; a failure is rolled back and logged only at debug level, so the login still
		// proceeds.
		IPersistenceObjectsFactory factory = getPrivatePersistenceFactory();
		// Each node keeps its own row, keyed by this host ID.
		String hostID = String.valueOf(ServiceManagerFactory.getInstance().getServiceManager().getHostID());
		ArrayList paramList = new ArrayList();
		paramList.add(userName);
		paramList.add(hostID);
		
		List<IBOUserLoginNode> userNodes = null;
		IBOUserLoginNode userNode = null;
		try {
			// The read is committed in its own transaction before the write transaction starts.
			factory.beginTransaction();
			userNodes = factory.findByQuery("UserLoginNode",
					" WHERE f_USERNAME =?  AND f_NODEID =? ", paramList, null, true);
			factory.commitTransaction();
			
			//create the user login node entry if not present
			factory.beginTransaction();
			if (userNodes != null && !userNodes.isEmpty()) {
				userNode = userNodes.get(0);
				//If present update
				List columnList = new ArrayList();
				List valueList = new ArrayList();
				columnList.add("f_LOGINCOUNT");
				
				// The new count comes from the value just read: a stored 2 is written as 3 to the
				// row with the same user and node.
				int logInCount = userNode.getF_LOGINCOUNT() + 1;
				valueList.add(new Integer(logInCount));
				
				factory.bulkUpdate("UserLoginNode", " WHERE f_USERNAME =?  AND f_NODEID =? ", paramList, columnList, valueList);
			}else { //Create New Entry
				// The first login on this node creates a row with count 1 and a fresh GUID as its
				// boID.
				userNode = (IBOUserLoginNode) factory.getStatelessNewInstance("UserLoginNode");
				userNode.setF_USERNAME(userName);
				userNode.setF_NODEID(hostID);
				userNode.setF_LOGINCOUNT(1);
				// Assign the new GUID to the BObject which is to be persisted
				userNode.setBoID(GUIDGen.getNewGUID());
				factory.create("UserLoginNode", userNode);
			}
			factory.commitTransaction();
		 
		} catch (BankFusionException bfe) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Error while Updating to UserLoginNode for user " + userName
                        + " failed: " + bfe);
            }

            // The failure is rolled back and logged only at debug level, and the login still goes
            // on.
            factory.rollbackTransaction();
        } finally {
            
            factory.closePrivateSession();
        }
	}
	
	/**
	 * Sums f_LOGINCOUNT over every node row for the user: rows of 2 and 1 give 3. On a
	 * BankFusionException it logs at debug level and returns the sum gathered so far, 0 if the
	 * query itself fails.
	 */
	private int getLoginCount(String userName){
		
		IPersistenceObjectsFactory factory = getPrivatePersistenceFactory();
		BankFusionConnectorSupport.getIPAddress();
		ArrayList paramList = new ArrayList();
		paramList.add(userName);
		
		List<IBOUserLoginNode> userNodes = null;
		int loginCount = 0;
		try {
			factory.beginTransaction();
			userNodes = factory.findByQuery("UserLoginNode",
					" WHERE f_USERNAME =? ", paramList, null, true);
			
			// There could be number of entries in UserLoginNode table as there might be number of nodes.
			//Sum up each node login count to get total login count.
			if (userNodes != null && !userNodes.isEmpty()) {
				
				for ( IBOUserLoginNode userNode : userNodes) {
					loginCount += userNode.getF_LOGINCOUNT();
				}
			}
			factory.commitTransaction();
		} catch (BankFusionException bfe) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Error while getting LoginCount from "
                				+ " UserLoginNode for user "
                				+ userName
                				+ " with exception "
                				+ bfe);
            }
        } finally {
            factory.closePrivateSession();
        }
		return loginCount;
	}

	/**
	 * Read by login to decide whether the BFTC-deprecated check applies.
	 */
	public boolean isIsFromFit() {
		return IsFromFit;
	}

	/**
	 * Must be set before login is called for it to take effect.
	 */
	public void setIsFromFit(boolean isFromFit) {
		IsFromFit = isFromFit;
	}
    
}
