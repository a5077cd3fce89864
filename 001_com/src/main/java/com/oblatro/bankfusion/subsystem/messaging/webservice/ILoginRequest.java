package com.oblatro.bankfusion.subsystem.messaging.webservice;

/**
 * A request to log a user in with a user name and password. Once it has been answered, the user
 * token holds the user locator of the new session.
 */
public interface ILoginRequest {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the name of the user logging in
     */
    public String getUsername();

    /**
     * @return the token of the logged-in user; null until the login has been answered
     */
    public IUserToken getUserToken();
}
