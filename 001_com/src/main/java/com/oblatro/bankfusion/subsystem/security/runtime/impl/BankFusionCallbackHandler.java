package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Interaction with the user for authentication information.
 * 
 */
public class BankFusionCallbackHandler implements CallbackHandler {

	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Logger for logging any messages
	 */
	private static final transient Log logger = LogFactory.getLog(BankFusionCallbackHandler.class.getName());

	/**
	 * The user name
	 */
	private String username = null;

	private char[] charPassw = null;

	private boolean isFromBFTC = false;

	private boolean isVerifyOnly = false;

	private Hashtable returnHash;

	private BankFusionEnvironment env;

	/**
	 * @param username the user name of the user
	 * @param password The password of the user
	 * @param isFromBFTC whether the request is from bftc
	 * @param isVerifyOnly whether the password is only to be verified
	 * @param returnHash The hash table to be returned to BFTC
	 * @param env the BankFusion environment
	 */
	public BankFusionCallbackHandler(String username, String password, boolean isFromBFTC, boolean isVerifyOnly,
			Hashtable returnHash, BankFusionEnvironment env) {

		this.username = username;
		this.isFromBFTC = isFromBFTC;
		this.isVerifyOnly = isVerifyOnly;
		this.returnHash = returnHash;
		this.env = env;

		// The password must not be null, since toCharArray would throw NullPointerException. The
		// handler keeps this array until clearPassword overwrites it.
		this.charPassw = password.toCharArray();
	}

	/**
	 * handle method, to set the username and password
	 * 
	 * @param callbacks the list of callbacks
	 */
	public void handle(Callback[] callbacks) {

		// The guard skips building the callback list string when debug logging is off.
		if (logger.isDebugEnabled()) {

			StringBuffer logBuffer = new StringBuffer();
			logBuffer.append("> ");
			logBuffer.append("callbacks: ");
			for (int i = 0; i < callbacks.length; i++) {
				logBuffer.append(callbacks[i]);
			}
			logger.debug(logBuffer);
		}
		for (int i = 0; i < callbacks.length; i++) {
			if (callbacks[i] instanceof NameCallback) {

				((NameCallback) callbacks[i]).setName(username);

			} else if (callbacks[i] instanceof PasswordCallback) {

				((PasswordCallback) callbacks[i]).setPassword(charPassw);

				// This check is nested under the PasswordCallback branch, so a BankFusionCallback
				// gets the BFTC flag, return hash, verify flag and environment only because it is
				// also a PasswordCallback.
				if (callbacks[i] instanceof BankFusionCallback) {

					((BankFusionCallback) callbacks[i]).setFromBFTC(isFromBFTC);
					((BankFusionCallback) callbacks[i]).setReturnHash(returnHash);
					((BankFusionCallback) callbacks[i]).setVerifyOnly(isVerifyOnly);
					((BankFusionCallback) callbacks[i]).setEnv(env);
				}

			} else {
				// An unrecognised callback is only logged. No UnsupportedCallbackException is
				// thrown, and the remaining callbacks are still filled.
				String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500059,
						new Object[] { callbacks[i] }, null, true);
				logger.error(message);
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("<");
		}
	}

	/**
	 * Clear the password value to be removed from memory
	 */
	public void clearPassword() {

		if (logger.isDebugEnabled()) {
			logger.debug(">");
		}

		// Repeat calls do nothing. After the first call, handle passes a null password.
		if (charPassw != null) {
			for (int i = 0; i < charPassw.length; i++) {
				// The characters are overwritten before the reference is dropped, so they do not
				// stay readable in memory until garbage collection.
				charPassw[i] = ' ';
			}
			charPassw = null;
		}
		if (logger.isDebugEnabled()) {
			logger.debug("<");
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer objectAsString = new StringBuffer();
		objectAsString.append(getClass().getName() + " ( ");
		objectAsString.append("username: ").append(username).append(", ");
		// The password is masked so debug logs never show it. This prints null once clearPassword
		// has run.
		objectAsString.append("charPassw: ").append(charPassw != null ? "******" : null).append(", ");
		objectAsString.append("isFromBFTC: ").append(isFromBFTC).append(", ");
		objectAsString.append("isVerifyOnly: ").append(isVerifyOnly).append(", ");
		objectAsString.append("returnHash: ").append(returnHash);
		objectAsString.append(" )");
		return objectAsString.toString();
	}

}
