package com.oblatro.bankfusion.subsystem.messaging.webservice;

/**
 * Marker for the reply that a commander request returns once its command has been answered.
 */
public interface ICommanderResponse {

    public static final String cvsRevision = "$Revision: 1.1 $";
}
