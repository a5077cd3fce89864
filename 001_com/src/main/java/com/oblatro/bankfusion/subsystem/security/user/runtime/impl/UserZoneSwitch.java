/*
 * Switches the zone and branch of the session named by a locator string. The work is delegated to
 * the service registered as "UserService", and the result is passed back unchanged.
 */
package com.oblatro.bankfusion.subsystem.security.user.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

public class UserZoneSwitch {

	public boolean switchZone(String locatorAsString, String zone,
			String branchSortCode, String branchName) {

		boolean zoneChanged = false;
		final IServiceManager serviceManager = ServiceManagerFactory
				.getInstance().getServiceManager();
		final IUserService userService = (IUserService) serviceManager
				.getServiceForName("UserService");
		// The locator is rebuilt from its string form, and the service's answer is returned with
		// no checks of its own.
		zoneChanged = userService.switchZone(new ObjectLocator(locatorAsString), zone, branchSortCode, branchName);
		
		return zoneChanged;

	}
}
