/*
 * Sends a request to create a user. createInputData copies six user attributes, including the
 * password and both locale parts, into a map keyed with BF-prefixed names. validateInput runs the
 * parent's checks before rejecting an empty user name with code 12000005.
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

/**
 * <p>
 * Title: CreateUserRequest </p>
 * 
 * <p>
 * Description: Encapsulates all the necessary information to send a request to the server to create
 * a user.</p>
 * 
 */
@SuppressWarnings("unchecked")
public class CreateUserRequest extends SecurityRelatedRequest {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}

	/**
	 * Used only as the log passed to throwBankFusionCommanderValidationError.
	 */
	private static final transient Log logger = LogFactory.getLog(CreateUserRequest.class.getName());

	/** Overloaded constructors - same as parent */
	public CreateUserRequest(String username, IUserData userData, ICommandRequester commandRequester) {
		super(username, userData, commandRequester);
	}

	public CreateUserRequest(IUserToken userToken, IUserData userData, ICommandRequester commandRequester) {
		super(userToken, userData, commandRequester);
	}

	public int getCommandId() {
		return 91;
	}

	protected Object createInputData() {
		IUserData userData = (IUserData) getSecurityData();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("BFUSERNAME", userData.getName());
		map.put("BFUSERTYPE", userData.getType());
		map.put("BFBRANCHSORTCODE", userData.getBranchSortCode());
		// The password is placed in the input map as returned by getPassword, alongside the other
		// fields.
		map.put("BFPASSWORD", userData.getPassword());
		map.put("BFLANGUAGELOCALE", userData.getLocaleLanguage());
		map.put("BFCOUNTRYLOCALE", userData.getLocaleCountry());
		
		return map;
	}

	public void validateInput() {
		super.validateInput();

		IUserData userData = (IUserData) getSecurityData();
		// Only the name is checked; type, sort code, password and locale values pass through
		// unchecked, and a null name throws NullPointerException.
		if (userData.getName().length() == 0) {
			throwBankFusionCommanderValidationError(12000005, logger);
		}
	}
}
