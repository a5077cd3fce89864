/*
 * Shared base for requests that change the links between one group and a set of its permissions,
 * leaving subclasses to supply only the command id. createInputData flattens the group and its
 * permissions into a list of SecurityTreeObject rows, one row per pair. validateInput checks the
 * group identifiers first and then each permission in turn.
 */
package com.fennomex.bankfusion.commander.requests.security;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.commander.requests.security.inputs.IGroupData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IPermissionData;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class PermissionGroupMappingRequest extends SecurityRelatedRequest {

	public final static String CVS_REVISION = "$Revision: 1.1 $"; 

	static {
		Tracer.register(CVS_REVISION);
	}
	private final static transient Log logger=LogFactory.getLog(CreateUserRequest.class.getName());

	public PermissionGroupMappingRequest(String sessionId, IGroupData groupData, ICommandRequester source) {
		super(sessionId, groupData, source);
	}

	public PermissionGroupMappingRequest(IUserToken utok, IGroupData groupData, ICommandRequester source) {
		super(utok, groupData, source);
	}

	protected Object createInputData() {
		// The cast holds because both constructors accept only IGroupData, and the stored data
		// cannot be replaced after construction.
		IGroupData input = (IGroupData) getSecurityData();
		Collection inputData = new ArrayList();
		Iterator iter = input.getPermissions().iterator();
		IPermissionData permission = null;
		SecurityTreeObject treeObject = null;
		// Makes one row per permission, with the group id and name copied into each row. For
		// example, group "G1" with permissions "P1" and "P2" yields two rows, both carrying G1. An
		// empty permission collection produces an empty list.
		while (iter.hasNext()) {
			permission = (IPermissionData) iter.next();
			treeObject = new SecurityTreeObject();
			treeObject.setGroupID(input.getId());
			treeObject.setGroupName(input.getName());
			treeObject.setPermissionID(permission.getId());
			treeObject.setPermissionName(permission.getName());
			inputData.add(treeObject);
		}
		return inputData;
	}

	/**
	 * Checks that the group and each of its permissions are identified by a name or id.
	 */
	public void validateInput() {
		// The base class checks run before the group-specific ones.
		super.validateInput();
		IGroupData input = (IGroupData) getSecurityData();

		//first check if the group is properly identified by a name or id
		if (input.getName().length() == 0 && input.getId().length() == 0)
			throwBankFusionCommanderValidationError(12000012, logger);
		//then check if every permission is properly identified
		Iterator iter = input.getPermissions().iterator();
		IPermissionData permission = null;
		while (iter.hasNext()) {
			permission = (IPermissionData) iter.next();
			// Each permission follows the same rule as a permission delete: it needs a non-empty
			// name or id, otherwise 12000013 is reported. Its name must not be null.
			if (permission.getName().length() == 0 && permission.getId().length() == 0)
				throwBankFusionCommanderValidationError(12000013,
						logger);
		}

	}
}
