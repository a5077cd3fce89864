package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.runtimeworkbench.util.EncryptUtils;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.security.Principal;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.spi.LoginModule;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * BankFusion Login Module for Authentication
 */

public class BankFusionLoginModule implements LoginModule {

	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Variable for callback handler
	 */
	private CallbackHandler callbackHandler;

	/**
	 * Variable for login status
	 */
	private boolean loginStatus = false;

	/**
	 * Variable for user presist
	 */
	private IBOUser userPersist = null;

	/**
	 * variable for username
	 */
	private String username = null;

	private Subject subject;

	/**
	 * Logger for logging any messages
	 */
	private static final transient Log logger = LogFactory.getLog(BankFusionLoginModule.class.getName());

	/**
	 * default constructor
	 */
	public BankFusionLoginModule() {
		super();
	}

	/**
	 * initialize method to get the user name and password
	 * 
	 * @param subject the user that is logging
	 * @param callbackHandler the callback handler to handle user info
	 * @param sharedState state shared by other modules
	 * @param options options specified in the login Configuration
	 */
	public void initialize(Subject subject, CallbackHandler callbackHandler, Map sharedState, Map options) {
		if (logger.isDebugEnabled()) {
			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append("> ");
			logBuffer.append("subject: ").append(subject).append(", ");
			logBuffer.append("callbackHandler: ").append(callbackHandler).append(", ");
			logBuffer.append("sharedState: ").append(sharedState).append(", ");
			logBuffer.append("options: ").append(options);
			logger.debug(logBuffer);
		}

		if (subject != null) {
			this.subject = subject;
		} else {
			// A missing subject is replaced by an empty one so the later principal clear and add
			// calls always have a target.
			this.subject = new Subject();
		}

		this.callbackHandler = callbackHandler;

		if (logger.isDebugEnabled()) {
			logger.debug("<");
		}
	}

	/**
	 * login method to authenticate the user
	 * 
	 * @return boolean login status
	 */
	public boolean login() {

		String message = null;

		if (logger.isDebugEnabled()) {
			logger.debug(">");
		}

		// A missing handler is only logged here. The handle call below then throws, and the catch
		// turns that into a false result.
		if (callbackHandler == null) {
			message = BankFusionMessages.getInstance().getFormattedEventMessage(11500060, null, null, true);
			logger.error(message);
		}

		try {

			// The handler must fill both slots. Slot 0 is read as a NameCallback and slot 1 is
			// cast to BankFusionCallback below.
			Callback[] callbacks = new Callback[2];
			callbacks[0] = new NameCallback("Name : ");
			callbacks[1] = new BankFusionCallback("Password : ", false);

			// The factory comes from the current thread, so login must run on a thread that has
			// one set.
			IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

			callbackHandler.handle(callbacks);

			// username is set before the password check, so it stays set even when verification
			// fails.
			username = ((NameCallback) callbacks[0]).getName();

			userPersist = (IBOUser) factory.findByPrimaryKey("User", username, false);

			String passwordFromDB = userPersist.getF_PASSWORD();

			// The entered password is hashed first and then compared with the stored value through
			// verifyHash, never as plain strings.
			String ePassword = EncryptUtils.hashPassword(new String(((BankFusionCallback) callbacks[1])
					.getPassword()));

			if (!EncryptUtils.verifyHash(ePassword, passwordFromDB)) {
				// Any principals already on the subject are removed, so a failed attempt leaves no
				// identity behind.
				if (subject != null && subject.getPrincipals() != null) {
					subject.getPrincipals().clear();
				}
				if (logger.isDebugEnabled()) {
					logger.debug("< false");
				}
				return false;
			}

			((PasswordCallback) callbacks[1]).clearPassword();
			callbacks[0] = null;
			callbacks[1] = null;

			loginStatus = true;

			if (logger.isDebugEnabled()) {
				logger.debug("< loginStatus: " + loginStatus);
			}
			return loginStatus;
		} catch (Throwable ex) {
			// The catch covers every Throwable, so any error during lookup, hashing or callback
			// handling gives false instead of propagating.
			if (subject != null && subject.getPrincipals() != null) {
				subject.getPrincipals().clear();
			}
			String e_message = BankFusionMessages.getInstance().getFormattedEventMessage(11500062,
					new Object[] { ex }, null, true);
			logger.error(e_message);

			if (logger.isDebugEnabled()) {
				logger.debug("< false ");
			}
			return false;
		}
	}

	/**
	 * commit method to add the principal/role to the user
	 * 
	 * @return boolean commit status
	 */
	public boolean commit() {

		if (logger.isDebugEnabled()) {
			logger.debug(">");
		}

		// This depends on loginStatus as well as username, since login sets username before the password check.
		if (loginStatus && username != null) {

			Principal dbPrinc = new BFDBPrincipal(username);
			subject.getPrincipals().add(dbPrinc);
			if (logger.isDebugEnabled()) {
				logger.debug("< true ");
			}
			return true;
		}
		if (logger.isDebugEnabled()) {
			logger.debug("< false ");
		}
		return false;
	}

	/**
	 * the abort method.
	 * 
	 * @return boolean abort status
	 */
	public boolean abort() {

		if (logger.isDebugEnabled()) {
			logger.debug(">");
		}
		// The login state is reset before delegating, and the result is whatever logout returns.
		username = null;
		userPersist = null;
		loginStatus = false;

		if (subject != null && subject.getPrincipals() != null) {
			subject.getPrincipals().clear();
		}
		boolean result = logout();
		if (logger.isDebugEnabled()) {
			logger.debug("< result: " + result);
		}
		return result;
	}

	/**
	 * the logout method
	 * 
	 * @return boolean logout status
	 */
	public boolean logout() {

		if (logger.isDebugEnabled()) {
			logger.debug(">");
		}

		boolean logoutStatus = false;

		if (subject != null && subject.getPrincipals() != null) {
			subject.getPrincipals().clear();
		}
		// This always returns true. Clearing principals is the only cleanup.
		logoutStatus = true;
		if (logger.isDebugEnabled()) {
			logger.debug("< logoutStatus: " + logoutStatus);
		}
		return logoutStatus;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer objectAsString = new StringBuffer();
		objectAsString.append(getClass().getName() + " ( ");
		objectAsString.append("callbackHandler: ").append(callbackHandler).append(", ");
		objectAsString.append("loginStatus: ").append(loginStatus).append(", ");
		objectAsString.append("userPersist: ").append(userPersist).append(", ");
		objectAsString.append("username: ").append(username).append(", ");
		objectAsString.append("subject: ").append(subject);
		objectAsString.append(" )");
		return objectAsString.toString();
	}

}
