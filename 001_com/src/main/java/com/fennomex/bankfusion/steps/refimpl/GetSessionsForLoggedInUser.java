/*
 * Builds a table of a user's client IP addresses, taken from the UserService found through the
 * service manager, for the step output. Each address becomes one row holding a SELECT flag and
 * CLIENTIP. Only the first row is preselected, so addresses [a, b, c] give rows with SELECT true,
 * false, false.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetSessionsForLoggedInUser extends
		AbstractGetSessionsForLoggedInUser {

	private static final transient Log LOG = LogFactory
			.getLog(GetSessionsForLoggedInUser.class.getName());
	
	public GetSessionsForLoggedInUser() {
		super();
	}

	public GetSessionsForLoggedInUser(BankFusionEnvironment env) {
	}

	/**
	 * Lists the client IP addresses of the given user's sessions, selecting the first one.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		Map clientIpAddressMap = null;
		String CLIENTIP;
		int i = 0;
		String userName = getF_IN_userName();

		IServiceManager sm = ServiceManagerFactory.getInstance()
				.getServiceManager();
		IUserService userService = (IUserService) sm
				.getServiceForName("UserService");
		// The output is set in every case, so a null or empty user name, or a null or empty
		// address list, yields an empty table rather than no value.
		VectorTable clientSessions = new VectorTable();
		if ((userName != null) && !userName.equals("")) {
			ArrayList clientIpAddressList = (ArrayList) userService
					.getClientIPAddresList(userName);
			
			if ((clientIpAddressList != null)
					&& (clientIpAddressList.size() > 0)) {

				while (i < clientIpAddressList.size()) {
					CLIENTIP = (String) clientIpAddressList.get(i);
					{
						// A fresh map is needed for each address because each one is wrapped in
						// its own single-row VectorTable and appended to the result.
						clientIpAddressMap = new HashMap();
						
						if (i==0) {
							clientIpAddressMap.put("SELECT", true);
						} else {
							clientIpAddressMap.put("SELECT", false);
						}
	
						clientIpAddressMap.put("CLIENTIP", CLIENTIP);
						
						clientSessions.addAll(new VectorTable(
								clientIpAddressMap));
											
					}
					i++;
				}
			}
		}
		setF_OUT_clientSessions(clientSessions);
	}
}
