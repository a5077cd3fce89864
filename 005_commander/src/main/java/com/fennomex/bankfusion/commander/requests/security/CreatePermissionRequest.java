/*
 * Sends a request to create a permission. createInputData copies the permission's name and its
 * short and long descriptions into a map under BFPERMISSIONNAME, BFSHORTDESCRIPTION and
 * BFLONGDESCRIPTION. validateInput adds one check after the parent's, rejecting an empty name with
 * code 12000011.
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

/**
 * <p>
 * Title: CreatePermissionRequest </p>
 * 
 * <p>
 * Description: Encapsulates all the necessary information to send a request to the server to create
 * a permission.</p>
 * 
 */
@SuppressWarnings("unchecked")
public class CreatePermissionRequest extends SecurityRelatedRequest {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}

	/**
	 * Used only to pass into throwBankFusionCommanderValidationError when validation fails.
	 */
	private static final transient Log logger = LogFactory.getLog(CreateUserRequest.class.getName());

	/** Overloaded constructors - same as parent */
	public CreatePermissionRequest(String username, IPermissionData permissionData, ICommandRequester commandRequester) {
		super(username, permissionData, commandRequester);
	}

	public CreatePermissionRequest(IUserToken userToken, IPermissionData permissionData, ICommandRequester commandRequester) {
		super(userToken, permissionData, commandRequester);
	}

	public int getCommandId() {
		return 95;
	}

	protected Object createInputData() {
		IPermissionData permissionData = (IPermissionData) getSecurityData();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("BFPERMISSIONNAME", permissionData.getName());
		// Descriptions are not validated, so empty or null values reach the server as given.
		map.put("BFSHORTDESCRIPTION", permissionData.getShortDescription());
		map.put("BFLONGDESCRIPTION", permissionData.getLongDescription());
		return map;
	}

	public void validateInput() {
		super.validateInput();

		IPermissionData permissionData = (IPermissionData) getSecurityData();
		// The parent's validateInput runs first, so its failures take precedence over this name
		// check; a null name throws NullPointerException here.
		if (permissionData.getName().length() == 0) {
			throwBankFusionCommanderValidationError(12000011, logger);
		}
	}
}
