/*
 * Wraps a BankFusionException as a client-side error by handing it unchanged to the
 * BankFusionCommanderError constructor, so callers of the client can catch this type while the
 * parent keeps the wrapped exception.
 */
package com.fennomex.bankfusion.client.exceptions;

import com.fennomex.bankfusion.commander.exceptions.BankFusionCommanderError;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BankFusionClientError extends BankFusionCommanderError {

	public static final String CVS_REVISION = "$Revision: 1.1.2.2 $";

	static {
		// Runs once when the class is loaded, passing the revision string to Tracer.register.
		Tracer.register(CVS_REVISION);
	}
	
	private static final transient Log logger = LogFactory.getLog(BankFusionClientError.class.getName());
	

	/**
	 * @param exception BankFusionException
	 */
	public BankFusionClientError(BankFusionException exception) {
		super(exception);
	}

}
