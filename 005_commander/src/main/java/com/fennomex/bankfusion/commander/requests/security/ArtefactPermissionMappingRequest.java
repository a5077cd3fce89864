package com.fennomex.bankfusion.commander.requests.security;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.commander.requests.security.inputs.IArtefactData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IPermissionData;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Title: ArtefactPermissionMappingRequest </p>
 * 
 * <p>
 * Description: Abstract class encapsulating the resources necessary to send a request to the server
 * to either associate an artefact with a permission, or remove the association.  The artefact is 
 * represented by an IArtefactData interface, and the permission by an IPermissionData interface.</p>
 * 
 */
@SuppressWarnings("unchecked")
public abstract class ArtefactPermissionMappingRequest extends SecurityRelatedRequest {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}

	private static final transient Log logger = LogFactory.getLog(CreateUserRequest.class.getName());

	/**
	 * Constructor.  Note that an IPermissionData object encapsulates the permission and all
	 * artefacts that we wish to associate (or unassociate) with it.
	 */
	public ArtefactPermissionMappingRequest(String username, IPermissionData permissionData, ICommandRequester commandRequester) {
		super(username, permissionData, commandRequester);
	}

	public ArtefactPermissionMappingRequest(IUserToken userToken, IPermissionData permissionData, ICommandRequester commandRequester) {
		super(userToken, permissionData, commandRequester);
	}

	/**
	 * Builds one SecurityTreeObject per artefact, each repeating the permission id and name; an
	 * empty artefact collection yields an empty list, not null.
	 */
	protected Object createInputData() {
		IPermissionData permissionData = (IPermissionData) getSecurityData();
		Collection<SecurityTreeObject> securityTreeObjects = new ArrayList<SecurityTreeObject>();
		Iterator<IArtefactData> it = permissionData.getArtefacts().iterator();
		IArtefactData artefactData = null;
		SecurityTreeObject securityTreeObject = null;
		while (it.hasNext()) {
			artefactData = it.next();
			securityTreeObject = new SecurityTreeObject();
			securityTreeObject.setPermissionID(permissionData.getId());
			securityTreeObject.setPermissionName(permissionData.getName());
			// The artefact name fills the artefact id, object id and object name alike.
			securityTreeObject.setArtefactID(artefactData.getName());
			securityTreeObject.setObjectID(artefactData.getName());
			securityTreeObject.setObjectName(artefactData.getName());
			// The artefact type becomes the object type id.
			securityTreeObject.setObjectTypeId(artefactData.getType());
			securityTreeObjects.add(securityTreeObject);
		}
		return securityTreeObjects;
	}

	/**
	 * Parent checks run first. The permission needs a name or an id, and every artefact needs a
	 * non-empty name; names and ids must be non-null, as length() is called on them.
	 */
	public void validateInput() {
		super.validateInput();

		IPermissionData permissionData = (IPermissionData) getSecurityData();
		// Fails only when both are empty. For example, id "P1" with an empty name passes.
		if (permissionData.getName().length() == 0 && permissionData.getId().length() == 0) {
			throwBankFusionCommanderValidationError(12000013, logger);
		}

		Iterator<IArtefactData> it = permissionData.getArtefacts().iterator();
		IArtefactData artefactData = null;
		while (it.hasNext()) {
			artefactData = it.next();
			if (artefactData.getName().length() == 0) {
				throwBankFusionCommanderValidationError(12000014, logger);
			}
		}
	}
}
