package com.fennomex.bankfusion.commander.requests.microflow;

import com.fennomex.bankfusion.commander.requests.ExecuteMicroflowResponse;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * <p>
 * Title: Class </p>
 * 
 * <p>
 * Description: The class does a no-op and simply extends ExecuteMicroflowResponse.
 * </p>
 * 
 */
public class ParkMicroflowResponse extends ExecuteMicroflowResponse {

	/**
	 * All response behaviour is inherited from ExecuteMicroflowResponse.
	 */
	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}
}
