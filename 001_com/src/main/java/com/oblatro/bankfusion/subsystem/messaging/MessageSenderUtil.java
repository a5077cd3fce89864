/*
 * Sends one object as a one-way JMS message to a given Camel endpoint, starting a fresh producer
 * for each call and stopping it afterwards.
 */
package com.oblatro.bankfusion.subsystem.messaging;

import com.fennomex.bankfusion.core.BankFusionException;

import org.apache.camel.Exchange;
import org.apache.camel.ExchangePattern;
import org.apache.camel.component.jms.JmsEndpoint;
import org.apache.camel.component.jms.JmsProducer;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MessageSenderUtil {

    private static final transient Log LOG = LogFactory
            .getLog(MessageSenderUtil.class.getName());

    public static void sendMessage(JmsEndpoint endPoint, Object data) {
        JmsProducer jmsProducer = null;
        Exchange exchange = null;
        try {
            jmsProducer = new JmsProducer(endPoint);
            jmsProducer.start();
            // InOnly makes the exchange one-way, with no reply expected.
            exchange = endPoint.createExchange(ExchangePattern.InOnly);

            exchange.getIn().setBody(data);
            jmsProducer.process(exchange);
        } catch (Exception exception) {
            if (LOG.isDebugEnabled())
                LOG.debug("Unable to post message to Queue "
                        + exception.getMessage());
            // Any failure while creating, starting or sending is debug-logged and rethrown wrapped
            // in BankFusionException, so callers still see the cause.
            throw new BankFusionException(exception);
        } finally {
            if (jmsProducer != null) {
                try {
                    // A failing stop is only debug-logged, so it never replaces the exception from
                    // the send and never turns a successful send into a failure.
                    jmsProducer.stop();
                } catch (Exception stopException) {
                    if (LOG.isDebugEnabled())
                        LOG.debug("Unable to stop producer "
                                + stopException.getMessage());
                }
            }
        }
    }

}
