/*
 * Carries BankFusion login context alongside a JAAS password callback: two flags, a Hashtable for
 * values passed back, and a BankFusion environment. All of these are plain properties with no
 * checks, and the prompt and echo setting go straight to PasswordCallback.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import javax.security.auth.callback.PasswordCallback;

/**
 * Extension of PasswordCallback carrying additional BankFusion login context
 */

public class BankFusionCallback extends PasswordCallback {

	private static final long serialVersionUID = 1431037225530381971L;

	/**
	 * Both flags default to false, while returnHash and env stay null until their setters run.
	 */
	private boolean isFromBFTC = false;

	private boolean isVerifyOnly = false;

	private java.util.Hashtable returnHash;

	private com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env;

	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	public BankFusionCallback(String prompt, boolean echo) {
		super(prompt, echo);
	}

	public boolean isFromBFTC() {
		return isFromBFTC;
	}

	public void setFromBFTC(boolean b) {
		isFromBFTC = b;
	}

	/**
	 * @return Returns the returnHash.
	 */
	public java.util.Hashtable getReturnHash() {
		return returnHash;
	}

	/**
	 * @param hashtable
	 *            The returnHash to set.
	 */
	public void setReturnHash(java.util.Hashtable hashtable) {
		this.returnHash = hashtable;
	}

	public boolean isVerifyOnly() {
		return isVerifyOnly;
	}

	public void setVerifyOnly(boolean isVerifyOnly) {
		this.isVerifyOnly = isVerifyOnly;
	}

	/**
	 * @return Returns the env.
	 */
	public BankFusionEnvironment getEnv() {
		return env;
	}
	/**
	 * @param env The env to set.
	 */
	public void setEnv(BankFusionEnvironment env) {
		this.env = env;
	}

    /**
     * Lists only the four added fields, so the password held by the PasswordCallback base is not
     * included in the text.
     */
    public String toString() {
		
        StringBuffer objectAsString = new StringBuffer();
        objectAsString.append(getClass().getName() + " ( ");
        objectAsString.append("isFromBFTC: ").append(isFromBFTC).append(", ");
        objectAsString.append("isVerifyOnly: ").append(isVerifyOnly).append(", ");
        objectAsString.append("returnHash: ").append(returnHash).append(", ");
        objectAsString.append("env: ").append(env).append(", ");
        objectAsString.append(" )");
       
        return objectAsString.toString();
    }


}
