/*
 * Holds the outcome of a security command: a success flag, the id returned and an error message.
 * SecurityRelatedRequest.createCommanderResponse fills it in from the reply map.
 */
package com.fennomex.bankfusion.commander.requests.security;

import com.fennomex.bankfusion.commander.requests.CommanderResponse;
import com.fennomex.bankfusion.utils.Tracer;

public class SecurityRelatedResponse extends CommanderResponse implements ISecurityRelatedResponse {

	public final static String CVS_REVISION = "$Revision: 1.1 $"; 

	static {
		Tracer.register(CVS_REVISION);
	}
	
	/**
	 * The defaults are false and empty strings until a setter runs. The setters accept null, so a
	 * missing reply entry can leave id or errorMessage null.
	 */
	private boolean requestOK = false;
	private String id = "";
	private String errorMessage = "";

	public SecurityRelatedResponse() {
		super();
	}

	public boolean wasRequestOK() {
		return requestOK;
	}

	public void setRequestOK(boolean b) {
		requestOK = b;
	}

	public String getId() {
		return id;
	}

	public void setId(String string) {
		id = string;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String string) {
		errorMessage = string;
	}

}
