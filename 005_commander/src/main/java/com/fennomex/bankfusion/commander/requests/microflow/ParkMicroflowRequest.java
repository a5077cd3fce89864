/*
 * Builds a request to park a running microflow from an existing execute request. The constructor
 * copies the username, microflow name, requester, runtime id, exception handler, client flag and
 * user token, and getCommandRequest later adds the runtime id, the name and two empty payloads to
 * the initialised command data. Responses are created as ParkMicroflowResponse.
 */
package com.fennomex.bankfusion.commander.requests.microflow;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommanderResponse;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.commander.requests.IExecuteMicroflowRequest;
import com.fennomex.bankfusion.commander.requests.MicroflowRelatedRequest;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;
import java.util.Stack;

/**
 * <p>
 * Title: Class </p>
 * 
 * <p>
 * Description: Encapsulates all resources necessary to send a request to the server to park a microflow.
 * </p>
 * 
 */
public class ParkMicroflowRequest extends MicroflowRelatedRequest implements IParkMicroflowRequest {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}

	/**
	 * Creates a new ParkMicroflowRequest.
	 */
	public ParkMicroflowRequest(IExecuteMicroflowRequest executeMicroflowRequest) {
		// The argument is dereferenced at once, so passing null throws NullPointerException before
		// any field is set.
		super(executeMicroflowRequest.getUsername(), executeMicroflowRequest.getMicroflowName(), executeMicroflowRequest
				.getCommandRequester());
		// This copied runtime id is the value getCommandRequest later sends under "045".
		setRuntimeMicroflowId(executeMicroflowRequest.getRuntimeMicroflowId());
		setMicroflowName(executeMicroflowRequest.getMicroflowName());
		setExceptionHandler(executeMicroflowRequest.getExceptionHandler());
		setFromClient(executeMicroflowRequest.isFromClient());
		setUserToken(executeMicroflowRequest.getUserToken());
	}

	/* (non-Javadoc)
	 * @see com/fennomex/bankfusion/commander/requests/MicroflowRelatedRequest#createCommanderResponse()
	 */
	protected ICommanderResponse createCommanderResponse() {
		return new ParkMicroflowResponse();
	}

	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.commander.requests.ICommanderRequest#getCommandId()
	 */
	public int getCommandId() {
		return 87;
	}

	protected ICommandRequest getCommandRequest() {
		ICommandRequest commandRequest = getInitialisedCommandRequest();
		Map<String, Object> data = commandRequest.getData();
		data.put("045", getRuntimeMicroflowId());
		data.put("042", getMicroflowName());
		// Sends the byte form of a newly created, empty Stack<Long>, so this key always carries an
		// empty stack.
		data.put("348", BankFusionIOSupport.convertToBytes(new Stack<Long>()));
		// empty byte array
		data.put("375", new byte[0]);
		return commandRequest;
	}
}
