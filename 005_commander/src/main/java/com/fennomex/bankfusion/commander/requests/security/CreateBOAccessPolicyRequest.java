package com.fennomex.bankfusion.commander.requests.security;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.commander.requests.security.inputs.IBOAccessPolicyData;

/**
 * <p>
 * Title: CreateBOAccessPolicyRequest </p>
 * 
 * <p>
 * Description: Encapsulates all the necessary information, by way of the one and only
 * security index data, to send a request to the server to create a BO access policy.</p>
 * 
 */
public class CreateBOAccessPolicyRequest extends SecurityRelatedRequest {

	/**
	 * There is no validateInput override here, so only the parent's checks apply to policy data.
	 */
	public CreateBOAccessPolicyRequest(String username, IBOAccessPolicyData BOAccessPolicyData, ICommandRequester commandRequester) {
		super(username, BOAccessPolicyData, commandRequester);
	}

	public CreateBOAccessPolicyRequest(IUserToken userToken, IBOAccessPolicyData BOAccessPolicyData, ICommandRequester commandRequester) {
		super(userToken, BOAccessPolicyData, commandRequester);
	}

	/**
	 * Returns a single SecurityTreeObject rather than a map or list. The BO name goes in the
	 * object name, and attribute, flag, comparator and value go in the access-policy fields.
	 */
	protected Object createInputData() {
		IBOAccessPolicyData BOAccessPolicyData = (IBOAccessPolicyData) getSecurityData();
		SecurityTreeObject securityTreeObject = new SecurityTreeObject();
		// Only the permission id is set; the permission name stays unset on this object.
		securityTreeObject.setPermissionID(BOAccessPolicyData.getPermissionId());
		securityTreeObject.setObjectName(BOAccessPolicyData.getBOName());
		securityTreeObject.setObjAccessPolicyAttrName(BOAccessPolicyData.getBOAttributeName());
		securityTreeObject.setObjAccessPolicyFlag(BOAccessPolicyData.getAccessPolicyFlag());
		securityTreeObject.setObjAccessPolicyComparator(BOAccessPolicyData.getComparator());
		securityTreeObject.setObjAccessPolicyValue(BOAccessPolicyData.getAccessPolicyValue());
		return securityTreeObject;
	}

	public int getCommandId() {
		return 97;
	}

}
