/*
 * Holds string constants for the security runtime. These are message prefixes ending in ": " for
 * appending a user name, text fragments named for LDAP password states, Acegi message keys and
 * short password-policy labels. The static block registers the revision with Tracer.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.constant;

import com.fennomex.bankfusion.utils.Tracer;

public class SecurityConstants {
	public static final String cvsRevision = "$Revision: 1.3 $";

    /**
     * A user name is meant to be appended, for example "No Client URL for user : user1".
     */
    public static final String NO_CLIENT_URL_FOR_USER = "No Client URL for user : ";

    public static final String USER_NOT_LOGGED_IN = "User is not logged in : ";

    public static final String LDAP_PASSWORD_LOCKED = "data 775";

    public static final String LDAP_PASSWORD_INVALID = "data 52e";

	/**
	 * Unlike the LDAP constants around it, this value has no "data " prefix.
	 */
	public static final String APACHEDS_PASSWORD_INVALID = "49";
    
    public static final String LDAP_PASSWORD_EXPIRED = "data 532";

	/*
	 * ACEGHI exception errorcode
	 */
	public static final String LDAP_BINDER_PASSWORD_INVALID = "UserBindAuthenticator.passwordInvalid" ;
	/**
	 * These values take the form class name, a dot, then a message key.
	 */
	public static final String LDAP_BINDER_PASSWORD_LOCKED = "UserBindAuthenticator.passwordLocked" ;
	public static final String LDAP_BINDER_PASSWORD_EXPIRED = "UserBindAuthenticator.passwordExpired" ;	
	public static final String LDAP_BINDER_BADCREDENTIAL = "BindAuthenticator.badCredentials";
	/*
	 * ACEGHI Exception Password Policy
	 */
	
	public static final String PASSWORD_LOCKED = "password locked" ;
	public static final String PASSWORD_INVALID = "password invalid" ;
	public static final String PASSWORD_EXPIRED = "password expired" ;
	/**
	 * This is the only label in camel case without a space, and it matches the tail of
	 * LDAP_BINDER_BADCREDENTIAL.
	 */
	public static final String BADCREDENTIAL    = "badCredentials";
	
	public static final String ENABLETIMERESTRICTION = "EnableDayTimeSetting";
	public static final String INTERNAL_SESSION = "INTERNAL_SESSION";
	
	static {
		// As with the other constant class, referring to these compile-time constants from
		// elsewhere does not by itself run this registration.
		Tracer.register(cvsRevision);
	}
}
