/*
 * Sends task notifications as JMX Notification objects to the client endpoints registered for a
 * user. The public send methods always suppress runtime failures and log them only at debug level.
 * pointToPoint asks UserService for the target URLs and calls handleNotification on the
 * EventListener service at each one. An "UnparkMicroflow" notification goes only to the client URL
 * of the user in the current thread-local context, not to the named recipient. Every other type
 * goes to all of the recipient's client URLs.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionJMXSupport;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.oblatro.bankfusion.subsystem.task.INotifier;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;

import javax.management.Notification;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JmxNotifier implements INotifier {

    @Override
    public String getChannelId() {
        // Fixed channel id for this notifier.
        return "1";
    }

    /**
     * The Log handler
     */
    private static final transient Log LOG = LogFactory
            .getLog(JmxNotifier.class.getName());

    @Override
    public void send(String recipient, String type) {
        // Delegates with an empty message id.
        this.send(recipient, type, "");
    }

    @Override
    public void send(String recipient, String type, String messageId) {
        // The public path always passes true, so its callers never see runtime exceptions from
        // delivery.
        this.send(recipient, type, messageId, true);
    }

    /**
     * Sends the notification, optionally swallowing runtime failures.
     * 
     * @param recipient
     * @param type
     * @param messageId
     * @param suppressExceptions
     */
    private void send(String recipient, String type, String messageId,
            boolean suppressExceptions) {

        try {
            pointToPoint(createNotification(type, messageId), recipient);
        } catch (RuntimeException runtimeException) {

            if (!suppressExceptions) {
                // When suppression is off, the original exception is rethrown unchanged.
                throw runtimeException;
            }
            // A swallowed failure leaves a trace only when debug logging is enabled.
            if (LOG.isDebugEnabled()) {
                LOG.debug(runtimeException);
            }
        }
    }

    private Notification createNotification(String type, String message) {
        // Uses the type, an empty source, sequence number 0, and the message id as the
        // notification's message text.
        return new Notification(type, "", 0, message);
    }

    /**
     * Delivers the notification to the client URLs of the recipient.
     * 
     * @param message
     * @param recipient
     */
    private void pointToPoint(Notification message, String recipient) {
        ArrayList<String> sClientURLs = null;
        final IServiceManager serviceManager = ServiceManagerFactory
                .getInstance().getServiceManager();
        final IUserService userService = (IUserService) serviceManager
                .getServiceForName("UserService");

        sClientURLs = userService.getClientURLs(recipient);

        // The type match is exact and case-sensitive.
        if (message.getType().equals("UnparkMicroflow")) {
            String sURL = userService.getClientURL(BankFusionThreadLocal
                    .getUserLocator());

            // A null or empty URL for the current user means nothing is sent and no error is
            // raised.
            if (sURL == null || sURL.equals("")) {
                return;
            } else {
                BankFusionJMXSupport.pointToPoint(message, sURL,
                        NOTIFICATION_CLIENT_SERVICE_NAME,
                        NOTIFICATION_METHOD_NAME);
            }
        } else {

            // A recipient with no registered URLs receives nothing, and no error is raised.
            if (sClientURLs == null || sClientURLs.isEmpty()) {
                return;
            } else {
                // Sends one call per URL in list order. A runtime failure at one URL stops the
                // remaining sends, and send then suppresses it.
                for (int i = 0; i < sClientURLs.size(); ++i) {
                    String sURL = sClientURLs.get(i);
                    BankFusionJMXSupport.pointToPoint(message, sURL,
                            NOTIFICATION_CLIENT_SERVICE_NAME,
                            NOTIFICATION_METHOD_NAME);
                }
            }

        }
    }

    /**
     * The method name for notification.
     */
    protected static final String NOTIFICATION_METHOD_NAME = "handleNotification";

    /**
     * The JMX notification service name.
     */
    protected static final String NOTIFICATION_CLIENT_SERVICE_NAME = "BankFusion:Service=EventListener";

    /**
     * The JMX user service name.
     */
    protected static final String NOTIFICATION_USER_SERVICE_NAME = "BankFusion:Service=UserService";

    /**
     * The JMX microflow service name.
     */
    protected static final String NOTIFICATION_MICROFLOW_SERVICE_NAME = "BankFusion:Service=MicroFlowService";

}
