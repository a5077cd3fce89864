/*
 * Checks a user ID and password at login and maintains the user's lockout counters. process loads
 * the User record through a private persistence session, checks lockout status with
 * LoginValidator, then validates the credentials through the security factory; success clears the
 * lockout flag and attempt count. A failure with message number 11400011 increments the attempt
 * count and locks the user once it equals the configured "Login.invalidPaswords" value. Every
 * caught failure is logged and raised as a business event rather than rethrown, and the finally
 * block commits and closes the session.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.security.ISecurityFactory;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginValidator;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.AbstractValidateCredentials;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *         ValidateUserCredentials class validates the credentials entered by the user.
 */
public class ValidateUserCredentials extends AbstractValidateCredentials {

    /**
     * Instance of logger.
     */
    private static final transient Log logger = LogFactory.getLog(ValidateUserCredentials.class.getName());

    /**
     * Instance of security factory.
     */
    private ISecurityFactory factory = null;

    /**
     * Supplied by setPrivateFactory; while null, getPrivateFactory asks the persistence service
     * for a new private factory on each call without storing it.
     */
    private IPersistenceObjectsFactory privateFactory = null;
    
    /**
     * Message number treated as a wrong password; only failures carrying it change the attempt
     * counter.
     */
    private static int messageNumber = 11400011;

    public ValidateUserCredentials() {
        super();
    }

    public ValidateUserCredentials(BankFusionEnvironment env) {
        super(env);
    }

    /**
     * Validates the two credentials e.g. userName and password.
     * @param env the environment
     * @throws BankFusionException the exception to be thrown.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	String userName = getF_IN_USERID();
    	String password = getF_IN_PASSWORD();
    	// Read-write (false) because the lockout fields changed below are committed at the end.
    	IPersistenceObjectsFactory persfactory = getPrivateFactory(false);
    	LoginValidator validator = new LoginValidator();
    	IBOUser user = null;
    	// Tracks whether the lookup returned normally, so the finally block closes the session
    	// only when findByPrimaryKey throws and otherwise leaves it open for the transaction that
    	// follows.
    	boolean lookedUp = false;
    	try {
    		user = (IBOUser) persfactory.findByPrimaryKey("User", userName, true);
    		lookedUp = true;
    	} finally {
    		if (!lookedUp) {
    			persfactory.closePrivateSession();
    		}
    	}
    	try {
    		// The transaction begins before the null check, so the commit in the final block ends
    		// a begun transaction even when the user is not found.
    		persfactory.beginTransaction();

    		if (user == null) {
    			String sMessage = BankFusionMessages
    			.getFormattedMessage(
    					11400023, null);
    			throw new BankFusionException(11400023, sMessage);
    		}

    		// Validate if the user is locked out or not
    		validator.validateUserLockedOutStatus(true, user, userName);
    		// Validate the user credentials entered by the user
    		this.getFactory().validateCredentials(userName, password);
    		// Reached only when both checks return without throwing, so a successful login clears
    		// any earlier lock and failed attempts.
    		user.setF_LOCKEDOUT(0);
    		user.setF_INVALIDPASSWORDATTEMPTS(0);
    	} catch (BankFusionException bfException) {
    		logger.error(bfException.getLocalisedMessage());
    		BankFusionMessages.getFormattedMessage(11400011,
                    null);
    		if(bfException.getMessageNumber()==messageNumber){
    			// Falls back to "0" when the property is absent.
    			String maxPasswords = BankFusionPropertySupport
    									.getProperty(
    											"conf/bankfusion.properties",
    											"Login.invalidPaswords",
    											"0");
    			user.setF_INVALIDPASSWORDATTEMPTS(user.getF_INVALIDPASSWORDATTEMPTS() + 1);
    			// The check is for equality; with the property at 3, the third consecutive wrong
    			// password makes the count 3, sets the lock flag and resets the count to 0.
    			if (Integer.parseInt(maxPasswords) == user.getF_INVALIDPASSWORDATTEMPTS()) {
    				user.setF_LOCKEDOUT(1);
    				user.setF_INVALIDPASSWORDATTEMPTS(0);
    			}
    		}
    		// raise business event
    		BusinessEventSupport.getInstance().raiseBusinessEvent(bfException.getMessageNumber(),
                    bfException.getArguments(), logger, env);
    	} finally {
    		// The user changes made above are committed here on success and failure alike, then
    		// the private session is closed.
    		if (persfactory != null) {
    			persfactory.commitTransaction();
    			persfactory.closePrivateSession();
    		}
    	}
    }

    /**
     * @return returns the factory object
     */
    public ISecurityFactory getFactory() {
        // Fetched from the subsystem factory by number on first use unless setFactory supplied one
        // beforehand.
        if(factory == null){
    		factory = (ISecurityFactory) SubsystemFactory.getInstance().getSubsystemFactory(114);
    	}
        return factory;
    }

	public void setFactory(ISecurityFactory securityFactory) {
		this.factory = securityFactory;
	}
	
	public IPersistenceObjectsFactory getPrivateFactory(boolean isReadOnly) {
		// An injected factory is returned as is, and isReadOnly then has no effect.
		if(privateFactory != null) {
			return privateFactory;
		}
		IServiceManager sm = ServiceManagerFactory.getInstance()
				.getServiceManager();
		IPersistenceObjectsFactory privatePersfactory = ((IPersistenceService) sm
				.getServiceForName("PersistenceService"))
				.getPrivatePersistenceFactory(isReadOnly);
		return privatePersfactory;
	}

	public void setPrivateFactory(IPersistenceObjectsFactory privateFactory) {
		this.privateFactory = privateFactory;
	}
	
}
