package com.oblatro.bankfusion.subsystem.messaging.webservice;

import com.fennomex.bankfusion.utils.IEventCodes;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.webservices.eventcodes.WebServicesEventCodes;

/**
 * Factory of the web services subsystem (subsystem 116). Like the other subsystem factories it is
 * not a Spring bean: {@link com.fennomex.bankfusion.gateway.SubsystemFactory} creates it with
 * its no-argument constructor.
 */
public class WebServicesFactory implements IWebServicesFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public WebServicesFactory() {
        super();
    }

    /**
     * Returns the single instance of the web services event codes.
     */
    public IEventCodes getEventCodes() {
        return WebServicesEventCodes.getInstance();
    }
}
