/*
 * Sends one object to a URL as an HTTP POST and returns the reply body turned back into an object,
 * using BankFusionIOSupport for both conversions. Each call builds its own HttpClient, sets the
 * retry count and connection timeout, logs timings around the call and releases the connection
 * whether the call succeeds or fails. HTTP and IO errors propagate to the caller.
 */
package com.oblatro.bankfusion.offline.impl;

import com.oblatro.bankfusion.common.util.BankFusionIOSupport;

import java.io.IOException;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class posts a serialized request object over HTTP and returns the deserialized response. 
 *
 */
public class HttpMessageProcessor {
	
	private static final transient Log LOG = LogFactory.getLog(HttpMessageProcessor.class.getName());
	
	public Object process(Object request, String URL, int timeOut,
			int retryCount) throws HttpException, IOException {

		HttpClient client = null;
		PostMethod post = null;

		Object response = null;
		// Create an instance of HttpClient.
		client = new HttpClient();

		// Create a method instance
		post = new PostMethod(URL);

		// Serialization happens before the try, so a failure here throws before any connection is
		// used.
		byte[] requestData = BankFusionIOSupport.convertToBytes(request);

		RequestEntity requestEntity = new ByteArrayRequestEntity(
				requestData);

		post.setRequestEntity(requestEntity);

		long timeBeforeExecute = 0;
		try {

			// The false argument stops a request whose body has already been sent from being
			// retried; retryCount sets how many retries the handler allows.
			DefaultHttpMethodRetryHandler retryHandler = new DefaultHttpMethodRetryHandler(
					retryCount, false);

			client.getParams().setParameter(
					HttpMethodParams.RETRY_HANDLER,
					retryHandler);

			// timeOut is in milliseconds and bounds only establishing the connection.
			client.getHttpConnectionManager().getParams()
					.setConnectionTimeout(timeOut);

			timeBeforeExecute = System.currentTimeMillis();
			LOG.info(new StringBuilder("Time in for MFExecution = ")
					.append(timeBeforeExecute));

			// Execute the method.
			client.executeMethod(post);

			// Receiving the response
			response = BankFusionIOSupport.convertFromBytes(post
					.getResponseBody());

		} finally {
			// Runs on success and on failure, so the connection is always handed back to the
			// client's connection manager.
			long timeAfterExecute = System.currentTimeMillis();
			LOG.info(new StringBuilder("Time After MFExecution = ")
					.append(timeAfterExecute));

			LOG.info(new StringBuilder(
					"Time Diff before release connection = ").append(
							(timeAfterExecute - timeBeforeExecute)));
			// Release the connection.
			post.releaseConnection();
		}
		return response;
	}
}
