/*
 * Sends a request to create a group. validateInput runs the parent's checks and then rejects an
 * empty group name. createInputData turns the group data into a map keyed BFGROUPNAME and
 * BFGROUPPARENTID, which becomes the request's input.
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

/**
 * <p>
 * Title: CreateGroupRequest </p>
 * 
 * <p>
 * Description: Encapsulates all the necessary information to send a request to the server to create
 * a group.</p>
 * 
 */
public class CreateGroupRequest extends SecurityRelatedRequest {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}

	private static final transient Log logger = LogFactory.getLog(CreateUserRequest.class.getName());

	/** Overloaded constructors - same as parent */
	public CreateGroupRequest(String username, IGroupData groupData, ICommandRequester commandRequester) {
		super(username, groupData, commandRequester);
	}

	public CreateGroupRequest(IUserToken userToken, IGroupData groupData, ICommandRequester commandRequester) {
		super(userToken, groupData, commandRequester);
	}

	public int getCommandId() {
		return 93;
	}

	protected Object createInputData() {
		IGroupData groupData = (IGroupData) getSecurityData();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("BFGROUPNAME", groupData.getName());
		// The parent id is stored as returned; a null value is kept, since HashMap accepts null
		// values.
		map.put("BFGROUPPARENTID", groupData.getParentId());
		return map;
	}

	public void validateInput() {
		super.validateInput();

		IGroupData groupData = (IGroupData) getSecurityData();
		// Only an empty name is rejected here. A null name throws NullPointerException from
		// length() instead of the validation error, and a name made only of spaces passes.
		if (groupData.getName().length() == 0) {
			throwBankFusionCommanderValidationError(12000010, logger);
		}
	}	
}
