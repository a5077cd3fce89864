package com.oblatro.bankfusion.subsystem.webservice.runtime.exception;

import com.oblatro.bankfusion.subsystem.webservice.common.util.WSDLHelper;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Turns the failures of web service calls and registry operations into BankFusion technical
 * events (subsystem 116).
 */
public final class WebServiceExceptionHandler {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(WebServiceExceptionHandler.class.getName());

    private WebServiceExceptionHandler() {
    }

    /**
     * Logs the detailed message and raises the technical error event.
     * 
     * @param bfEventCode
     *            the event number
     * @param exceptionMessage
     *            the arguments of the event message
     * @param detailedMessage
     *            the message logged
     */
    public static void raiseBankFusionEvents(int bfEventCode, Object[] exceptionMessage, String detailedMessage) {
        LOG.error(detailedMessage);
        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(bfEventCode, exceptionMessage, LOG);
    }

    /**
     * Raises the web service event (11600018) for a fault returned by a synchronous call.
     * 
     * @param axisFault
     *            the fault
     * @param serviceName
     *            the service called
     * @param helper
     *            the WSDL of the service called, used to name its end point in the log
     */
    public static void handleException(AxisFault axisFault, String serviceName, WSDLHelper helper) {
        String message = getExceptionMessage(axisFault);
        if (message == null) {
            message = axisFault.getMessage();
        }
        StringBuilder detailedMessage = new StringBuilder("Exception occured while invoking web service ")
                .append(serviceName);
        if (helper != null) {
            detailedMessage.append(" at ").append(helper.getEndPointURL(serviceName));
        }
        detailedMessage.append(" synchronously: ").append(message);
        raiseBankFusionEvents(11600018, new Object[] { serviceName }, detailedMessage.toString());
    }

    /**
     * @return the reason of the fault, followed by the text of its detail element when it has
     *         one; null when the fault carries neither
     */
    public static String getExceptionMessage(AxisFault axisFault) {
        String reason = axisFault.getReason();
        OMElement detail = axisFault.getDetail();
        if (detail != null && detail.getText() != null && detail.getText().trim().length() > 0) {
            return reason == null ? detail.getText().trim() : reason + ": " + detail.getText().trim();
        }
        return reason;
    }
}
