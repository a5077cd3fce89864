/*
 * Common base for security commands. It keeps the ISecurityData supplied at construction and turns
 * the request and its reply into a standard shape. getCommandRequest asks the subclass's
 * createInputData for the payload only when the request is built, and it stores that payload under
 * "INPUTDATA". createCommanderResponse reads the reply map into a SecurityRelatedResponse holding
 * the success flag, returned id and error message.
 */
package com.fennomex.bankfusion.commander.requests.security;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.fennomex.bankfusion.commander.requests.CommanderRequest;
import com.fennomex.bankfusion.commander.requests.security.inputs.ISecurityData;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

public abstract class SecurityRelatedRequest extends CommanderRequest implements ISecurityRelatedRequest {

	public final static String CVS_REVISION = "$Revision: 1.1 $"; 

	static {
		Tracer.register(CVS_REVISION);
	}
    
	/**
	 * This field is set only by the constructors, through a private setter, so it stays fixed for
	 * the life of the request. Subclasses rely on that when they cast it to the type their own
	 * constructors accept.
	 */
	private ISecurityData securityData = null;

	/**
	 * Builds the input data placed under "INPUTDATA" in the command request.
	 */
	protected abstract Object createInputData();

	public SecurityRelatedRequest(String sessionId, ISecurityData securityData, ICommandRequester source) {
		super(sessionId, source);
		setSecurityData(securityData);
	}

	public SecurityRelatedRequest(IUserToken utok, ISecurityData securityData, ICommandRequester source) {
		super(utok, source);
		setSecurityData(securityData);
	}

	protected ISecurityData getSecurityData() {
		return (this.securityData);
	}

	private void setSecurityData(ISecurityData securityData) {
		this.securityData = securityData;
	}

	protected ICommandRequest getCommandRequest() {
		ICommandRequest request = getInitialisedCommandRequest();
		Map data = request.getData();
		// The input is put into the map returned by getData() and is not written back, so this
		// relies on that map being the request's own. Any earlier "INPUTDATA" entry is replaced.
		data.put("INPUTDATA", createInputData());
		return request;
	}

	protected ICommanderResponse getInitialisedCommanderResponse() {
		// The response starts with requestOK false and an empty id and error message.
		return new SecurityRelatedResponse();
	}

	protected ICommanderResponse createCommanderResponse() {
		ISecurityRelatedResponse response = new SecurityRelatedResponse();
		Map errorData = (Map) getResponseData();
		// "RESPONSEOK" must be present as a Boolean. A missing key fails with NullPointerException
		// on unboxing, and any other type fails with ClassCastException.
		response.setRequestOK(((Boolean) errorData.get("RESPONSEOK")).booleanValue());
		// A missing "RESPONSE" or "ERROR_MSG" entry casts to null, which then replaces the
		// empty-string default.
		response.setId((String) errorData.get("RESPONSE"));
		response.setErrorMessage((String) errorData.get("ERROR_MSG"));
		return ((ICommanderResponse) response);
	}
}
