/*
 * Builds the security command that deletes one user, who is identified by name alone.
 * validateInput rejects an empty name. createInputData sends that name in a single-entry map,
 * which the base class puts under "INPUTDATA".
 */
package com.fennomex.bankfusion.commander.requests.security;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.fennomex.bankfusion.commander.requests.security.inputs.IUserData;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeleteUserRequest extends SecurityRelatedRequest {

	public final static String CVS_REVISION = "$Revision: 1.1 $"; 

	static {
		Tracer.register(CVS_REVISION);
	}
	private final static transient Log logger=LogFactory.getLog(CreateUserRequest.class.getName());
	
	public DeleteUserRequest(String sessionId, IUserData data, ICommandRequester source) {
		super(sessionId, data, source);
	}

	public DeleteUserRequest(IUserToken utok, IUserData data, ICommandRequester source) {
		super(utok, data, source);
	}

	public int getCommandId() {
		return 92; 
	}

	protected Object createInputData() {
		Map inputData = new HashMap();
		// Unlike the group and permission deletes, no id key is sent, so the name is the only
		// identifier the receiver gets.
		inputData.put("BFUSERNAME", getSecurityData().getName());
		return inputData;
	}

	/**
	 * Checks whether the data input for deleting a Bank Fusion User are valid - the user name must not be empty.
	 */
	public void validateInput() {
		super.validateInput();
		IUserData inputData = (IUserData) getSecurityData();
		// A name of "" reports 12000005. A null name would throw NullPointerException at length()
		// before any validation error is raised.
		if (inputData.getName().length() == 0) {
			throwBankFusionCommanderValidationError(12000005, logger);
		}
	}
}
