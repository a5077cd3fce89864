package com.oblatro.bankfusion.subsystem.security;

import com.fennomex.bankfusion.servercommon.core.ObjectLocator;

/**
 * Logs users into the runtime: authenticates them through the security service, registers the
 * user session and gives back the user locator.
 */
public interface ILoginHelper {

    /**
     * Logs the user in and registers the session.
     * 
     * @return the user locator of the session
     */
    public String login(String userName, String password);

    /**
     * Sets up the session of a user who was already authenticated elsewhere, under the given
     * locator.
     */
    public void loginWithByPassingAuthentication(String userId, ObjectLocator userLocn);

    /**
     * Sets the address of the client the next login comes from.
     */
    public void setClientIP(String clientIP);
}
