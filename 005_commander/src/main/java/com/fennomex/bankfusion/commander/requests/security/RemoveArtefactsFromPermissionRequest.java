/*
 * Concrete request that removes artefacts from a permission. Building the input and validating it
 * are inherited from ArtefactPermissionMappingRequest, so this class adds only command id 105 and
 * two constructors.
 */
package com.fennomex.bankfusion.commander.requests.security;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.fennomex.bankfusion.commander.requests.security.inputs.IPermissionData;
import com.fennomex.bankfusion.utils.Tracer;

public class RemoveArtefactsFromPermissionRequest extends ArtefactPermissionMappingRequest {

	public final static String CVS_REVISION = "$Revision: 1.1 $"; 

	static {
		Tracer.register(CVS_REVISION);
	}	
	
	/**
	 * The permission data is handed unchanged to the base class. That data includes whatever
	 * artefacts the permission lists.
	 */
	public RemoveArtefactsFromPermissionRequest(String sessionId, IPermissionData permissionData, ICommandRequester source) {
		super(sessionId, permissionData, source);

	}

	public RemoveArtefactsFromPermissionRequest(IUserToken utok, IPermissionData permissionData, ICommandRequester source) {
		super(utok, permissionData, source);

	}

	public int getCommandId() {
		return 105; 
	}
}
