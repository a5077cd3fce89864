package com.oblatro.uxp.framework.api.notification;

/**
 * Pushes notification messages to the user interface clients.
 */
public interface IUXClientNotifier {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Sends the message to every connected client.
     */
    public void publish(NotificationMessage message);

    /**
     * Sends the message to the clients of one user.
     * 
     * @param recipient
     *            the user id
     */
    public void publish(String recipient, NotificationMessage message);

    /**
     * Sends the message to the clients of one user that are connected through a branch server.
     * 
     * @param branchAddress
     *            the address of the branch server the user works on
     * @param recipient
     *            the user id
     */
    public void publish(String branchAddress, String recipient, NotificationMessage message);
}
