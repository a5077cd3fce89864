package com.oblatro.bankfusion.subsystem.messaging.webservice;

/**
 * Stands for a user who has logged in: it carries the user locator that the runtime handed out at
 * login, and that identifies the user session on every later command.
 */
public interface IUserToken {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the user locator of the logged-in user
     */
    public String getUserLocator();
}
