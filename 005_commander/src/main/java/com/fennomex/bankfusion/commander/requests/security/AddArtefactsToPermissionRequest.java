package com.fennomex.bankfusion.commander.requests.security;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.fennomex.bankfusion.commander.requests.security.inputs.IPermissionData;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * <p>
 * Title: AddArtefactsToPermissionRequest </p>
 * 
 * <p>
 * Description: Encapsulates all the information necessary to send a request to the server to add
 * artefacts to a permission.</p>
 * 
 */
public class AddArtefactsToPermissionRequest extends ArtefactPermissionMappingRequest {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}

	/**
	 * Both constructors only pass through; the permission data carries the permission and the
	 * artefacts to add to it.
	 */
	public AddArtefactsToPermissionRequest(String username, IPermissionData permissionData, ICommandRequester commandRequester) {
		super(username, permissionData, commandRequester);
	}

	public AddArtefactsToPermissionRequest(IUserToken userToken, IPermissionData permissionData, ICommandRequester commandRequester) {
		super(userToken, permissionData, commandRequester);
	}

	public int getCommandId() {
		// Input building and validation are inherited from ArtefactPermissionMappingRequest; this
		// class supplies only the command id.
		return 104;
	}
}
