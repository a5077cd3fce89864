package com.oblatro.bankfusion.subsystem.security;

import java.io.IOException;

/**
 * Obtains and checks tickets of a CAS (central authentication service) server.
 */
public interface ICASTicketProvider {

    /**
     * Gets a ticket granting ticket for the credentials and from it a service ticket.
     * 
     * @return the service ticket
     */
    public String getTicket(String casRestletURL, String username, String password, String service)
            throws IOException;

    /**
     * @return a service ticket for the service, obtained with the ticket granting ticket
     */
    public String getServiceTicket(String casRestletURL, String ticketGrantingTicket, String service)
            throws IOException;

    /**
     * @return the server's validation response for the service ticket
     */
    public String validateServiceTkt(String validateURL, String serviceTkt, String service) throws IOException;

    /**
     * @return the user name the service ticket was issued to, or null
     */
    public String getUserName(String validateURL, String serviceTkt, String service) throws IOException;
}
