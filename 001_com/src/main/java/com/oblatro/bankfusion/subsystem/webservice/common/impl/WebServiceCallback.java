/*
 * Logs the outcome of an asynchronous Axis2 web service invocation: completion at info level, and
 * errors and faults at error level. Response messages are accepted but not processed, so no
 * payload reaches the caller through this callback.
 */
package com.oblatro.bankfusion.subsystem.webservice.common.impl;

import com.oblatro.bankfusion.subsystem.webservice.runtime.exception.WebServiceExceptionHandler;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.async.AxisCallback;
import org.apache.axis2.context.MessageContext;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Callback class for asynchronous web service call
 * Customize this class if the callback scenario is different
 */
public class WebServiceCallback implements AxisCallback {
	
	private static final transient Log LOG = LogFactory.getLog(
	        WebServiceCallback.class.getName());	
	
	public void onComplete() {
		
		if (LOG.isInfoEnabled())
			LOG.info("Asynchronous web service invocation is complete.");
	}

	/**
	 * For an AxisFault the message comes from WebServiceExceptionHandler, which can give a more
	 * specific message than the raw exception.
	 */
	public void onError(Exception exception) {
		
		AxisFault axisFault = null;
		String exceptionMessage = exception.getMessage();
		
		if (exception instanceof AxisFault) {
			axisFault = (AxisFault) exception;
			
			if (axisFault != null)
				exceptionMessage = WebServiceExceptionHandler.getExceptionMessage(axisFault);
		}
		
		// If the handler returns null, the log falls back to the exception's own message.
		if (exceptionMessage == null)
			exceptionMessage = exception.getMessage();
		
		 logError("Exception occured during asynchronous web service invocation: " 
		            + exceptionMessage);
	}

	public void onFault(MessageContext messageContext) {
		
		// The logged text is the message of the failure reason carried by the message context.
		logError("Fault occured during asynchronous web service invocation: " + messageContext.getFailureReason().getMessage());
	}

	public void onMessage(MessageContext messageContext) {
		
		// SOAP response processing is not implemented here.
	}
	
	/**
	 * The message is written only when error logging is enabled.
	 */
	private void logError(String message) {
		
		if (LOG.isErrorEnabled())
			LOG.error(message);
	}
	
}
