/*
 * Logs a user in through the security factory using the user ID and plain password inputs. It then
 * sets the login flag and a user-info string from the resulting session, or from the returned
 * error when no session comes back.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.security.ISecurityFactory;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractLoginFatom;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

public class LoginFatom extends AbstractLoginFatom {


	public static final String cvsRevision = "$Revision: 1.4 $";

	static {
		Tracer.register(cvsRevision);
	}

	public LoginFatom(BankFusionEnvironment env) {
		super();
	}

	public LoginFatom() {
		super();
	}

	@Override
	public void process(BankFusionEnvironment env) {
		String userName=this.getF_IN_USERID();
		String password=this.getF_IN_NON_ENCODED_PASSWORD();
		ISecurityFactory factory = (ISecurityFactory)SubsystemFactory.getInstance().getSubsystemFactory(114);
		// The four empty strings and two true flags are passed as fixed values on every login.
		Map sessionhash = factory.login(userName, password , "", "", "", "", true,true, env);
		IUserSession usm = (IUserSession)sessionhash.get("054");
		if(usm!=null){ //login successful
			this.setF_OUT_LOGIN_FLAG(Boolean.TRUE);
			this.setF_OUT_USER_INFO("User ID: " + usm.getUserId() + ", " + "Branch Name: " + usm.getBranchName() + ", " + "Branch Sort Code: " + usm.getBranchSortCode());	
		} else {
			this.setF_OUT_LOGIN_FLAG(Boolean.FALSE);
			// On failure the map is expected to hold a BankFusionException under "ERROR", and its
			// message becomes the user info.
			BankFusionException e = (BankFusionException)sessionhash.get("ERROR");
			this.setF_OUT_USER_INFO(e.getMessage());
		}
	}

}
