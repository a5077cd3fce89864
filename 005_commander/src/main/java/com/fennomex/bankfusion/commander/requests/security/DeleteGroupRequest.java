/*
 * Builds the security command that deletes one group, identified by the id and name of the
 * IGroupData given to the constructor. validateInput checks that at least one of the two
 * identifiers is filled in. createInputData packs both identifiers into a map, which
 * SecurityRelatedRequest.getCommandRequest places under "INPUTDATA" in the outgoing request.
 */
package com.fennomex.bankfusion.commander.requests.security;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.fennomex.bankfusion.commander.requests.security.inputs.IGroupData;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeleteGroupRequest extends SecurityRelatedRequest {

	public final static String CVS_REVISION = "$Revision: 1.1 $"; 

	static {
		Tracer.register(CVS_REVISION);
	}
	
	private final static transient Log logger=LogFactory.getLog(CreateUserRequest.class.getName());
	
	public DeleteGroupRequest(String sessionId, IGroupData data, ICommandRequester source) {
		super(sessionId, data, source);
	}

	public DeleteGroupRequest(IUserToken utok, IGroupData data, ICommandRequester source) {
		super(utok, data, source);
	}

	public int getCommandId() {
		return 94; 
	}

	protected Object createInputData() {
		Map inputData = new HashMap();
		// Both keys are put every time, even when one value is empty, so an empty identifier is
		// sent as it is.
		inputData.put("BFGROUPID", getSecurityData().getId());
		inputData.put("BFGROUPNAME", getSecurityData().getName());
		return inputData;
	}

	/**
	 * Checks whether the data input for deleting a Bank Fusion Group are valid - the group must have a name or id.
	 */
	public void validateInput() {
		super.validateInput();
		IGroupData inputData = (IGroupData) getSecurityData();
		// Only a group with both identifiers empty is rejected. For example, name "" with id ""
		// reports 12000012, while name "" with id "7" passes. The name must not be null because
		// length() is called on it, and the id is read only when the name is empty.
		if (inputData.getName().length() == 0 && inputData.getId().length() == 0)
			throwBankFusionCommanderValidationError(12000012, logger);
	}
}
