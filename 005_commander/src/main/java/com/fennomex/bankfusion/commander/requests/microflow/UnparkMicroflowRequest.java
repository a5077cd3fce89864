package com.fennomex.bankfusion.commander.requests.microflow;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.fennomex.bankfusion.commander.requests.ExecuteMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.IExecuteMicroflowResponse;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * <p>
 * Title: Class </p>
 * 
 * <p>
 * Description: Encapsulates all resources necessary to unpark and execute a microflow
 * that has been previously parked.  Note that this class extends on an
 * ExecuteMicroflowRequest, as this is practically the same except that it unparks a
 * (previously parked) microflow and hence, the command identifier will be different.
 * </p>
 * 
 */
public class UnparkMicroflowRequest extends ExecuteMicroflowRequest implements
		IUnparkMicroflowRequest {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}

	/**
	 * The request being resumed; handleResponse writes the returned runtime id, username, password
	 * and token back into it.
	 */
	private IExecuteMicroflowRequest executeMicroflowRequest = null;

	/**
	 * Sent under tag 349 and defaults to "next" unless setStepWhenUnparking is called before the
	 * command is built.
	 */
	private String stepWhenUnparking = "next";

	/*
	 * Note that we take in the username and password as separate parameters here. The state
	 * received for this request is later published back to the executeMicroflowRequest object
	 * in handleResponse.
	 */
	public UnparkMicroflowRequest(String username, String password, IExecuteMicroflowRequest executeMicroflowRequest) {
		// The username is the one passed in, not the wrapped request's; handleResponse later
		// copies it onto the wrapped request.
		super(username, executeMicroflowRequest.getMicroflowName(), executeMicroflowRequest
				.getCommandRequester());
		setPassword(password);
		setExecuteMicroflowRequest(executeMicroflowRequest);
		setRuntimeMicroflowId(getExecuteMicroflowRequest().getRuntimeMicroflowId());
		setMicroflowName(getExecuteMicroflowRequest().getMicroflowName());
		setExceptionHandler(getExecuteMicroflowRequest().getExceptionHandler());
		setFromClient(getExecuteMicroflowRequest().isFromClient());
		setTimesOutIn(getExecuteMicroflowRequest().getTimesOutIn());
		setSuppressingAllWarnings(getExecuteMicroflowRequest().isSuppressingAllWarnings());
		setSuppressingPreviousWarnings(getExecuteMicroflowRequest().isSuppressingPreviousWarnings());
	}

	public IExecuteMicroflowRequest getExecuteMicroflowRequest() {
		return executeMicroflowRequest;
	}

	private void setExecuteMicroflowRequest(IExecuteMicroflowRequest executeMicroflowRequest) {
		this.executeMicroflowRequest = executeMicroflowRequest;
	}

	private String getStepWhenUnparking() {
		return stepWhenUnparking;
	}

	public void setStepWhenUnparking(String stepName) {
		stepWhenUnparking = stepName;
	}

	protected ICommanderResponse createCommanderResponse() {
		IExecuteMicroflowResponse executeMicroflowResponse = new UnparkMicroflowResponse();
		// The unchecked cast treats the stored response data as the map of output tags.
		executeMicroflowResponse.setOutputTags((Map) getResponseData());
		return (ICommanderResponse) executeMicroflowResponse;
	}

	public int getCommandId() {
		return 141;
	}

	protected ICommandRequest getCommandRequest() {
		ICommandRequest commandRequest = getInitialisedCommandRequest();
		Map<String, Object> data = commandRequest.getData();
		// Only the step tag is added; all other entries come from getInitialisedCommandRequest.
		data.put("349", getStepWhenUnparking());
		return commandRequest;
	}

	public void handleResponse(IMessagingHeader messagingHeader, Object data) {
		// Base handling runs first, so the values copied below are read after the reply has been
		// processed.
		super.handleResponse(messagingHeader, data);
		// Publish this received state to the enclosed ExecuteMicroflowRequest
		getExecuteMicroflowRequest().setRuntimeMicroflowId(messagingHeader.getRuntimeMFID());
		getExecuteMicroflowRequest().setUsername(getUsername());
		getExecuteMicroflowRequest().setPassword(getPassword());
		getExecuteMicroflowRequest().setUserToken(getUserToken());
	}
}
