/*
 * Response type created by UnparkMicroflowRequest; it adds nothing to ExecuteMicroflowResponse
 * beyond registering its revision string with Tracer.
 */
package com.fennomex.bankfusion.commander.requests.microflow;

import com.fennomex.bankfusion.commander.requests.ExecuteMicroflowResponse;
import com.fennomex.bankfusion.utils.Tracer;

public class UnparkMicroflowResponse extends ExecuteMicroflowResponse {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}
}
