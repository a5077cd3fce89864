/*
 * Validates a session timeout property and passes it to the user service. process reads the
 * property value and rejects, with error 11500041, anything that does not parse as an int or is
 * zero or negative. Only after both checks does it call updateSessionTimeOut with the parsed
 * number.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.Property;

import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.steps.refimpl.AbstractUserSessionTimeoutActivityStep;

public class UserSessionTimeOutStep extends AbstractUserSessionTimeoutActivityStep {

	public UserSessionTimeOutStep() {
		super();
	}

	public UserSessionTimeOutStep(BankFusionEnvironment env) {
		super(env);
	}

	/**
	 * Left empty; all work happens in process.
	 */
	public void init(BankFusionEnvironment env) throws BankFusionException {

	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
		IUserService userService = (IUserService) sm.getServiceForName("UserService");
		Property property = getF_IN_Property();
		String propertyValue = property.getValue();
		String message = null;
		// Integer.parseInt throws NumberFormatException for null as well as for non-digits or
		// values beyond int range, so a missing or oversized value is rejected here too.
		if (!isInteger(propertyValue)) {
			message = "Invalid value for Session timeout.";
			throw new BankFusionException(11500041, message);
		}
		Integer sessionTimeout = Integer.parseInt(propertyValue);
		// "0" or "-15" parse but stop here, while "30" passes through to the user service.
		if (sessionTimeout <= 0) {
			message = "Invalid value, Session Timeout should be greater than zero.";
			throw new BankFusionException(11500041, message);
		}
		userService.updateSessionTimeOut(sessionTimeout);
	}

	/**
	 * Parses only to test the string; the parsed value is discarded and process parses again.
	 */
	private boolean isInteger(String sessionTimeout) {
		try {
			Integer.parseInt(sessionTimeout);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
