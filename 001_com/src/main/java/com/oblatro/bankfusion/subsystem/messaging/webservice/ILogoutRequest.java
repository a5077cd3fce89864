package com.oblatro.bankfusion.subsystem.messaging.webservice;

/**
 * A request to end the session of a logged-in user.
 */
public interface ILogoutRequest {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the name of the user logging out
     */
    public String getUsername();

    /**
     * @return the token of the session to end, or null when the user is known by name only
     */
    public IUserToken getUserToken();

    /**
     * @param userToken the token of the session to end
     */
    public void setUserToken(IUserToken userToken);
}
