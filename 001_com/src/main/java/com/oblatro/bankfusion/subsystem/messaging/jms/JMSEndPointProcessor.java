package com.oblatro.bankfusion.subsystem.messaging.jms;

import com.oblatro.bankfusion.subsystem.messaging.runtime.util.JMSEndPointUri;

import org.apache.camel.Exchange;
import org.apache.camel.ExchangePattern;
import org.apache.camel.component.jms.JmsEndpoint;
import org.apache.camel.component.jms.JmsProducer;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JMSEndPointProcessor {
 
	private static final transient Log LOG = LogFactory.getLog(JMSEndPointProcessor.class.getName());
    private static String eql = "select * from com.oblatro.bankfusion.subsystem.messaging.jms.EsperObject";
    
    public void sendEvent(Object data,String eql) throws Exception {
        sendMessageTOQueue(data);
    }

    public void sendEvent(Object data) throws Exception {
        sendMessageTOQueue(data);
    }

    public void sendEvent(String data) throws Exception {
    	sendMessageTOQueue(data);
    }
    
    
    /**
     * Posts data one-way to the endpoint from JMSEndPointUri, creating and starting a new producer
     * on every call and stopping it afterwards. Unlike MessageSenderUtil, every Exception is logged
     * and not rethrown, even though the sendEvent methods declare throws Exception.
     */
    public void sendMessageTOQueue(Object data) {

        JmsProducer jmsProducer = null;
        Exchange exchange = null;
        try {
	        
    		// The endpoint is looked up again on each send rather than cached.
    		JmsEndpoint endPoint =(JmsEndpoint) JMSEndPointUri.getJmsEndPoint();
	        jmsProducer = createProducer(endPoint);
	        jmsProducer.start();
	        exchange = endPoint.createExchange(ExchangePattern.InOnly);
	       
	        exchange.getIn().setBody(data);
	        jmsProducer.process(exchange);
        }
        catch (Exception e) {
        	// failures to post the message are logged
        	LOG.error("Failed to post message to JMS endpoint", e);
        }
        finally {
        	if (jmsProducer != null) {
        		try {
        			jmsProducer.stop();
        		}
        		catch (Exception e) {
        			LOG.warn("Failed to stop JMS producer", e);
        		}
        	}
        }
    }
    
    private JmsProducer createProducer(JmsEndpoint endpoint) {
    	return new JmsProducer(endpoint);
	}
}
