/*
 * Checks a login attempt against the current authentication and the user's stored invalid-password
 * count and lockout flag, reporting every failure by throwing BankFusionException. The constructor
 * reads the invalid-password limit and the maximum concurrent logins from properties.
 * validateLogin copies the user's counters into fields and recomputes them when authentication is
 * missing. Callers read those fields back through the getters to persist the updated state.
 * Separate public checks cover existing lockout, login-count limits and password expiry.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Calendar;
import java.util.Date;

import org.acegisecurity.Authentication;
import org.acegisecurity.context.SecurityContextHolder;
import org.acegisecurity.userdetails.UserDetails;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * Class to validate the LDAP and BankFusion user credentials during a
 * login.
 *
 */
public class LoginValidator {

    /** Class revision. */
    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    private final static transient Log LOG = LogFactory.getLog(LoginValidator.class.getName());

    /**
     * When null, getAuthentication falls back to the authentication in the Acegi
     * SecurityContextHolder.
     */
    private Authentication authentication = null;
    /**
     * Copied from the user at the start of validateLogin and incremented on a failed
     * authentication. It is reset to 0 only when validateLogin finishes without throwing.
     */
    private int savedInvalidPasswAttempts = 0;
    private int savedLockedoutStatus = 0;
    private int savedLoginStatus = 0;  
    private String formattedMessage;

    /**
     * A value of 0, the default, makes haveAttemptsMaxedOut true for any count, so a single failed
     * authentication sets the lockout status.
     */
    protected int maxInvalidPasswords = 0;
	protected int maxUserLogins = 0;

    public LoginValidator() {
        super();
        // The defaults are "0" for the invalid-password limit and "1" for the maximum logins.
        final String maxPasswords = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "Login.invalidPaswords", "0");
        final String userMaximumLogins = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "User.Maximum.Logins", "1");
        // A NumberFormatException on either property skips the remaining assignments and the clamp
        // below, leaving the unparsed fields at 0.
        try {
            maxInvalidPasswords = Integer.parseInt(maxPasswords);
            maxUserLogins = Integer.parseInt(userMaximumLogins);
            // A configured value such as "0" or "-3" becomes 1, so at least one login is always
            // allowed.
            if (maxUserLogins <= 0) {
            	maxUserLogins = 1;
            }
        } catch (final NumberFormatException nfe) {
            final String message = BankFusionMessages.getInstance().getFormattedEventMessage(
                    11500094, new Object[] { nfe }, null, true);
            LOG.error(message);
        }
    }

    public void validateLogin(boolean isBFTC, final IBOUser user, final boolean isVerifyOnly, final String username) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(">"); //$NON-NLS-1$
        }

        savedInvalidPasswAttempts = user.getF_INVALIDPASSWORDATTEMPTS();
        savedLockedoutStatus = user.getF_LOCKEDOUT();

        // getAuthentication returns the field if it is set, or else the context's authentication.
        // Storing the result caches it for later calls on this instance.
        setAuthentication(getAuthentication());
        AS400LoginHelper.isAS400AuthenticationEnable();

        // Every branch of this block throws. For example, with a limit of 3 and 2 stored attempts,
        // the count becomes 3, which sets lockout to 1 and throws 11400017 unless verify-only.
        // With 0 stored attempts and no lockout, the count becomes 1 and the call throws 11400024.
        if (authentication == null) {
            // Authentication is null, not valid.
            savedInvalidPasswAttempts = user.getF_INVALIDPASSWORDATTEMPTS() + 1;

            // if the maximum of invalid password attempts is reached, then set
            // savedLockedoutStatus=true.
            if (haveAttemptsMaxedOut(savedInvalidPasswAttempts)) {
                savedLockedoutStatus = 1;
            }

            if (!isVerifyOnly && isLockedOut()) {
                LOG.error("Invalid Password entered and locked out of BankFusion for the user: " + username);
                noteValidationFailure(11400017);
            } else if ((savedInvalidPasswAttempts > 0) && (savedLockedoutStatus != 1)) {
                LOG.error("Invalid Password entered for the user: " + username);
                noteValidationFailure(11400024);
            } else {
                LOG.error("LDAP Authentication request for the user: " + username + " failed : BAD CREDENTIALS"); //$NON-NLS-1$ //$NON-NLS-2$
                noteValidationFailure(11400013);
            }
        } else if (authentication.getPrincipal() instanceof UserDetails) {
            // spring authentication is successful. ensure that other LDAP related parameters also need to
            // be verified.
            final UserDetails principal = (UserDetails) authentication.getPrincipal();
            // The LDAP account flags are checked only for non-verify BFTC logins. A principal that
            // is not a UserDetails skips these checks entirely.
            if (!isVerifyOnly && isBFTC) {
                final boolean valid = isLDAPAccountValid(principal);
                if (!valid) {
                    LOG.error(
                            "Authentication request for the user: " + username + " failed : INVALID LDAP USER CREDENTIALS");
                    noteValidationFailure(11400024);
                } 
            }
         }
        // Here authentication succeeded, so the count is the user's stored value. A locked user
        // below the limit fails with 11400016. When the limit is 0, the count is always maxed, so
        // only the BFTC branch below can reject a locked user.
        if (!isVerifyOnly && !haveAttemptsMaxedOut(savedInvalidPasswAttempts) && isLockedOut()) {
            LOG.error("This user is currently locked out of BankFusion");
            noteValidationFailure(11400016);
        } else if (!isVerifyOnly && isBFTC && isLockedOut()) {
            LOG.error("Invalid Password entered and locked out of BankFusion for the user: " + username);
            noteValidationFailure(11400017);
        }

        // Reached only when nothing above threw, so getSavedInvalidPasswAttempts reports 0 after a
        // successful validation.
        savedInvalidPasswAttempts = 0;

        if (LOG.isDebugEnabled()) {
            LOG.debug(getFormattedMessage(11400010, new Object[] { username }));
        }
        
        if (LOG.isDebugEnabled()) {
            LOG.debug("<"); //$NON-NLS-1$
        }
    }
    
    /**
     * Any nonzero lockout value throws 11400016; isBFTC and username are not read.
     */
    public void validateUserLockedOutStatus(boolean isBFTC, final IBOUser user, final String username) {
		final int lockedoutStatus = user.getF_LOCKEDOUT();
		if (lockedoutStatus != 0) {
			noteValidationFailure(11400016);	
		}	
	}

    public int getSavedInvalidPasswAttempts() {
        return savedInvalidPasswAttempts;
    }

    public int getSavedLockedoutStatus() {
        return savedLockedoutStatus;
    }

    public int getSavedLoginStatus() {
        return savedLoginStatus;
    }

    /**
     * Any nonzero value counts as locked, not just 1.
     */
    private boolean isLockedOut() {
    	 if (savedLockedoutStatus != 0) {
    		 return true;
    	 }
    	 return false;
    }
 
    /**
     * @return true if the specified user is already logged in the maximum permissible times, else false.
     * @param userName
     */
    private boolean isLoggedInMaxTimes(String userName) {
    	// Delegates the count check to the user service, passing the configured maxUserLogins
    	// limit.
    	final IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
    	IUserService userService = (IUserService)serviceManager.getServiceForName("UserService");
    	return userService.isLoggedInMaxTimes(userName, maxUserLogins);
    }

    /**
     * Returns true only if the credentials and account are non-expired, and the
     * account is enabled and not locked.
     *
     * @param adDetails
     * @return a boolean indicating if the account is valid or not.
     */
    private boolean isLDAPAccountValid(final UserDetails adDetails) {

        if (adDetails.isCredentialsNonExpired() && adDetails.isAccountNonExpired() && adDetails.isEnabled()
                && adDetails.isAccountNonLocked()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param attemptsSoFar
     * @return a boolean indicating if the invalid BankFusion password attempts have reached 
     * the maximum allowed or not.
     */
    private boolean haveAttemptsMaxedOut(final int attemptsSoFar) {

        // For example, with a limit of 3, a count of 2 gives false and 3 gives true; a limit of 0
        // gives true for every count.
        boolean isMaxed = false;

        if (maxInvalidPasswords == 0) {
            isMaxed = true;
        } else if (attemptsSoFar >= maxInvalidPasswords) {
            isMaxed = true;
        }

        return isMaxed;
    }
 
    /**
     * Always throws, so code after a call to this method runs only when the call was skipped.
     */
    private void noteValidationFailure(final int messageId) {
        final String eMessage = getFormattedMessage(messageId);
        throw new BankFusionException(messageId, eMessage);
    }

    /**
     * Throws an informational BankFusion exception.
     * 
     * @param messageId
     */
    private void noteValidationFailureInfo(final int messageId) {
    	throw new BankFusionException(messageId, getFormattedMessage(messageId), "I", null);
    }

    @Override
    public String toString() {
        final StringBuilder str = new StringBuilder();
        str.append(getClass().getName());
        str.append(" ( ").append(hashCode()).append(" )"); //$NON-NLS-1$ //$NON-NLS-2$
        return str.toString();
    }

    public void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }
    
    /**
     * Unlike validateLogin, this getter does not cache the context's authentication into the
     * field.
     */
    public Authentication getAuthentication(){
    	if (authentication==null){
    		return  SecurityContextHolder.getContext().getAuthentication();
    	}
    	return authentication;
    }

	private String getFormattedMessage(int messageId) {
		// With a prefix such as "ERR-" set, id 11400016 yields "ERR-11400016" and no message
		// lookup is made.
		if(null == formattedMessage) {
			return BankFusionMessages.getFormattedMessage(messageId, null);
		}else{
			return formattedMessage + messageId; 
		}
	}
	
	private String getFormattedMessage(int messageId, Object[] parameters) {
		// In prefix mode the parameters are ignored and only the id is appended.
		if(null == formattedMessage) {
			return BankFusionMessages.getFormattedMessage(messageId, parameters);
		}else{
			return formattedMessage + messageId; 
		}
	}
	
	public void setFormattedMessage(String formattedMessage){
		this.formattedMessage = formattedMessage;
	}
	
	/**
	 * Never returns true, because reaching the limit throws 11400041 first. For example, with
	 * maxUserLogins 1 and a loginCount of 1, the call throws.
	 */
	public boolean isUserMaxLoggedIn(int loginCount, String username){
		boolean maxLoggedIn = false;
		// block user from logging in if maxLogin count is reached.
		if(loginCount>=maxUserLogins){
			if(LOG.isInfoEnabled()) {
				LOG.info("User " + username +" already logged in maximum times ");
			}
			maxLoggedIn = true;
			noteValidationFailureInfo(11400041);
		}
		
		return maxLoggedIn;
	}

	void setSavedLoginStatus(int status) {
		this.savedLoginStatus = status;
	}
	
	/**
	 * Compares against the current time, so an expiry date equal to now is not treated as expired.
	 */
	public boolean isPasswordExpired(final IBOUser user){
		Date passwExpiryDate = user.getF_PASSWORDEXPIRYDATE();
		Date now = new Date(Calendar.getInstance().getTimeInMillis());
		if (passwExpiryDate.before(now))
			return true;
		else
			return false;
	}
	
	/**
	 * @return true if the login count has reached the maximum permissible logins, else false.
	 * @param loginCount
	 * @param username
	 */
	public boolean isUserMaximumLoggedIn(int loginCount, String username) {
		// Applies the same threshold as isUserMaxLoggedIn but returns the result instead of
		// logging or throwing.
		boolean maxLoggedIn = false;
	   
		if (loginCount >= maxUserLogins) {
			maxLoggedIn = true;
			return maxLoggedIn;
		}
		return maxLoggedIn;
	}

}
