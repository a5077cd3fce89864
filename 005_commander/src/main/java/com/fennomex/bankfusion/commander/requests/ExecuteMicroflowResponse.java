/*
 * Holds the output tags of a microflow run, which ExecuteMicroflowRequest.createCommanderResponse
 * fills from the response data.
 */
package com.fennomex.bankfusion.commander.requests;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

public class ExecuteMicroflowResponse extends CommanderResponse implements
		IExecuteMicroflowResponse {

	public static final String CVS_REVISION = "$Revision: 1.1.2.2 $";
	/**
	 * Starts as an empty map, so the getter returns non-null unless the setter is given null.
	 */
	private Map<String, Object> outputTags = new HashMap<String, Object>();

	static {
		Tracer.register(CVS_REVISION);
	}

	public Map<String, Object> getOutputTags() {
		return outputTags;
	}

	public void setOutputTags(Map<String, Object> outputTags) {
		this.outputTags = outputTags;
	}

}
