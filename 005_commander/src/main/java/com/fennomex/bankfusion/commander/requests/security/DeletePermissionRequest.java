/*
 * Builds the security command that deletes one permission, identified by the id and name of the
 * IPermissionData given to the constructor. validateInput requires a non-empty name or id.
 * createInputData puts both identifiers into a map, which the base class stores under "INPUTDATA"
 * in the request.
 */
package com.fennomex.bankfusion.commander.requests.security;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.fennomex.bankfusion.commander.requests.security.inputs.IPermissionData;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeletePermissionRequest extends SecurityRelatedRequest {

	public final static String CVS_REVISION = "$Revision: 1.1 $"; 

	static {
		Tracer.register(CVS_REVISION);
	}
	private final static transient Log logger=LogFactory.getLog(CreateUserRequest.class.getName());
	
	public DeletePermissionRequest(String sessionId, IPermissionData data, ICommandRequester source) {
		super(sessionId, data, source);
	}

	public DeletePermissionRequest(IUserToken utok, IPermissionData data, ICommandRequester source) {
		super(utok, data, source);
	}

	public int getCommandId() {
		return 96; 
	}

	protected Object createInputData() {
		Map inputData = new HashMap();
		// The id and name keys are both always present in the map, so the receiver can match on
		// whichever one is non-empty.
		inputData.put("BFPERMISSIONID", getSecurityData().getId());
		inputData.put("BFPERMISSIONNAME", getSecurityData().getName());
		return inputData;
	}

	/**
	 * Checks whether the data input for deleting a Bank Fusion Permission are valid - the permission must have a name or id.
	 */
	public void validateInput() {
		super.validateInput();
		IPermissionData inputData = (IPermissionData) getSecurityData();
		// Reports 12000013 only when name and id are both empty. A name of "" with an id of "P1"
		// passes. getName() must not return null, and getId() is consulted only once the name is
		// found empty.
		if (inputData.getName().length() == 0 && inputData.getId().length() == 0)
			throwBankFusionCommanderValidationError(12000013, logger);
	}
}
