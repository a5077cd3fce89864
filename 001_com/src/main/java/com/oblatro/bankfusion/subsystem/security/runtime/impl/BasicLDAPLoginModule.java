package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.IOException;
import java.util.Map;
import java.util.Properties;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.StartTlsRequest;
import javax.naming.ldap.StartTlsResponse;
import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.spi.LoginModule;
import javax.security.auth.x500.X500Principal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * BankFusion Login Module for Authentication
 */
public class BasicLDAPLoginModule implements LoginModule {

	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	private CallbackHandler callbackHandler;

	private boolean loginStatus = false;

	private String username = null;

	private Subject subject;

	private Map options;

	// Logger for logging any messages
	private static final transient Log logger = LogFactory.getLog(BasicLDAPLoginModule.class.getName());

	private String password;

	private String userDN;

	private String searchAttribute;

	private Properties LDAPOptions;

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
			logBuffer.append(new StringBuilder("subject: ").append(subject).append(", ").toString());
			logBuffer.append(new StringBuilder("callbackHandler: ").append(callbackHandler).append(", ").toString());
			logBuffer.append(new StringBuilder("sharedState: ").append(sharedState).append(", ").toString());
			logBuffer.append(new StringBuilder("options: ").append(options.keySet()).toString());
			logger.debug(logBuffer);
		}

		if (subject != null) {
			this.subject = subject;
		} else {
			this.subject = new Subject();
		}

		this.callbackHandler = callbackHandler;
		this.searchAttribute = (String) options.get("Attribute");
		this.options = options;
		this.LDAPOptions = new Properties();
		LDAPOptions.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		LDAPOptions.put(Context.SECURITY_AUTHENTICATION, "simple");
		LDAPOptions.put(Context.PROVIDER_URL, options.get(Context.PROVIDER_URL));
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

		if (logger.isDebugEnabled()) {
			logger.debug(">");
		}

		String userDN = null;
		this.userDN = null;

		if (callbackHandler == null) {
			this.subject.getPrincipals().clear();

			String message = BankFusionMessages.getInstance()
					.getFormattedEventMessage(11500060, null, null, true);

			logger.error(message);
			if (logger.isDebugEnabled()) {
				logger.debug("< false");
			}
			return false;
		}

		LdapContext appCtx;
		try {
			appCtx = new InitialLdapContext(LDAPOptions, null);

			if (options.containsKey("startTLS") && options.get("startTLS").equals("true")) {
				StartTlsResponse resp = (StartTlsResponse) appCtx.extendedOperation(new StartTlsRequest());

				resp.negotiate();
			}

			appCtx.addToEnvironment(Context.SECURITY_PRINCIPAL, options
					.get(Context.SECURITY_PRINCIPAL));
			appCtx.addToEnvironment(Context.SECURITY_CREDENTIALS, options
					.get(Context.SECURITY_CREDENTIALS));
			appCtx.reconnect(null);
		} catch (NamingException e) {
			this.subject.getPrincipals().clear();
			logger.error(e.fillInStackTrace());
			if (logger.isDebugEnabled()) {
				logger.debug("< false");
			}
			return false;
		} catch (IOException e) {
			this.subject.getPrincipals().clear();
			logger.error(e.fillInStackTrace());
			if (logger.isDebugEnabled()) {
				logger.debug("< false");
			}
			return false;
		}

		try {
			Callback[] callbacks = new Callback[2];
			callbacks[0] = new NameCallback("Name : ");
			callbacks[1] = new BankFusionCallback("Password : ", false);

			try {
				callbackHandler.handle(callbacks);
			} catch (UnsupportedCallbackException e) {
				logger.error(e.fillInStackTrace());
				if (logger.isDebugEnabled()) {
					logger.debug("< false");
				}
				return false;
			}
			username = ((NameCallback) callbacks[0]).getName();
			password = new String(((BankFusionCallback) callbacks[1]).getPassword());

			// A simple bind with an empty password is an anonymous bind and would always succeed
			if (password.length() == 0) {
				this.subject.getPrincipals().clear();
				if (logger.isDebugEnabled()) {
					logger.debug("< false");
				}
				return false;
			}

			SearchControls searchControls = new SearchControls();
			searchControls.setSearchScope(SearchControls.SUBTREE_SCOPE);

			NamingEnumeration results = appCtx.search("", searchAttribute + "=" + escapeSearchFilter(username),
					searchControls);

			if (!results.hasMore()) {
				this.subject.getPrincipals().clear();
				if (logger.isDebugEnabled()) {
					logger.debug("< false");
				}
				return false;
			}

			SearchResult entry = (SearchResult) results.next();

			if (results.hasMore()) {
				// An open enumeration would keep appCtx's connection open after close.
				results.close();
				String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500061, null,
						null, true);
				logger.error(message);
				if (logger.isDebugEnabled()) {
					logger.debug("< false");
				}
				return false;
			}

			userDN = entry.getName() + ", " + appCtx.getNameInNamespace();

			LdapContext userCtx;
			userCtx = new InitialLdapContext(LDAPOptions, null);
			try {
				if (options.containsKey("startTLS") && options.get("startTLS").equals("true")) {
					StartTlsResponse resp = (StartTlsResponse) userCtx.extendedOperation(new StartTlsRequest());
					resp.negotiate();
				}
				userCtx.addToEnvironment(Context.SECURITY_PRINCIPAL, userDN);
				userCtx.addToEnvironment(Context.SECURITY_CREDENTIALS, password);
				userCtx.reconnect(null);
			} finally {
				userCtx.close();
			}
			appCtx.close();
			((PasswordCallback) callbacks[1]).clearPassword();
			callbacks[0] = null;
			callbacks[1] = null;
			this.userDN = userDN;

			loginStatus = true;

			if (logger.isDebugEnabled()) {
				logger.debug("< loginStatus: " + loginStatus);
			}
			return loginStatus;

		} catch (AuthenticationException e) {
			logger.error(e.fillInStackTrace());
			this.subject.getPrincipals().clear();
			if (logger.isDebugEnabled()) {
				logger.debug("< false");
			}
			return false;
		} catch (NamingException e) {
			logger.error(e.fillInStackTrace());
			this.subject.getPrincipals().clear();
			if (logger.isDebugEnabled()) {
				logger.debug("< false");
			}
			return false;
		} catch (IOException e) {
			logger.error(e.fillInStackTrace());
			this.subject.getPrincipals().clear();
			if (logger.isDebugEnabled()) {
				logger.debug("< false");
			}
			return false;
		} finally {
			try {
				appCtx.close();
			} catch (NamingException e) {
				logger.error(e.fillInStackTrace());
			}
		}
	}

	/**
	 * Escapes the characters that have a special meaning in an LDAP search filter (RFC 4515).
	 * 
	 * @param value the value to escape
	 * @return the escaped value
	 */
	private static String escapeSearchFilter(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer escaped = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '\\':
				escaped.append("\\5c");
				break;
			case '*':
				escaped.append("\\2a");
				break;
			case '(':
				escaped.append("\\28");
				break;
			case ')':
				escaped.append("\\29");
				break;
			case '\u0000':
				escaped.append("\\00");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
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

		if (userDN != null) {
			this.subject.getPrincipals().add(new X500Principal(userDN));
			if (logger.isDebugEnabled()) {
				logger.debug("< true");
			}
			return true;
		}
		if (logger.isDebugEnabled()) {
			logger.debug("< false");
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

		username = null;
		password = null;
		subject.getPrincipals().clear();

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

		subject.getPrincipals().clear();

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
		objectAsString.append("username: ").append(username).append(", ");
		objectAsString.append("subject: ").append(subject).append(", ");
		objectAsString.append("options: ").append(options).append(", ");
		objectAsString.append("userDN: ").append(userDN).append(", ");
		objectAsString.append("searchAttribute: ").append(searchAttribute).append(", ");
		objectAsString.append("LDAPOptions: ").append(LDAPOptions);
		objectAsString.append(" )");
		return objectAsString.toString();
	}

}
