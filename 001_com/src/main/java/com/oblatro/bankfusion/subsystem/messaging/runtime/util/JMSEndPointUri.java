package com.oblatro.bankfusion.subsystem.messaging.runtime.util;

import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.camel.CamelContext;
import org.apache.camel.Endpoint;

/**
 * The end points to which events and security notifications are sent: their URIs are set in
 * conf/bankfusion.properties, the end points are resolved through the published Camel context
 * (see {@link RetreiveEndPoint}).
 */
public final class JMSEndPointUri {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final String PROPERTY_FILE = "conf/bankfusion.properties";

    /** Property giving the URI of the queue that notifications are sent to. */
    public static final String QUEUE_END_POINT_PROPERTY = "JMSQueueEndPointURI";

    /** Property giving the URI of the end point that events are sent to. */
    public static final String EVENT_END_POINT_PROPERTY = "EventEndPointURI";

    private JMSEndPointUri() {
    }

    /**
     * @return the URI of the event end point; empty when none is set
     */
    public static String getEndPointURI() {
        return BankFusionPropertySupport.getProperty(PROPERTY_FILE, EVENT_END_POINT_PROPERTY, "");
    }

    /**
     * @return the URI of the notification queue; empty when none is set
     */
    public static String getQueueEndPointURI() {
        return BankFusionPropertySupport.getProperty(PROPERTY_FILE, QUEUE_END_POINT_PROPERTY, "");
    }

    /**
     * @return the end point of the notification queue, resolved by the published Camel context;
     *         null when no Camel context is published or no queue URI is set
     */
    public static Endpoint getJmsEndPoint() {
        String uri = getQueueEndPointURI();
        CamelContext camelContext = RetreiveEndPoint.getCamelContext();
        if (camelContext == null || uri.length() == 0) {
            return null;
        }
        return camelContext.getEndpoint(uri);
    }
}
