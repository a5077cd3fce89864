package com.oblatro.bankfusion.common.runtimeworkbench.util;

import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PublishPolicyManager {

	public static final String CVS_REVISION = "$Revision: 1.2 $";

	private static final transient Log logger = LogFactory.getLog(PublishPolicyManager.class.getName());

	static {
		Tracer.register(CVS_REVISION);
	}

	/**
	 * Read once when the class loads. False means publishing is not restricted.
	 */
	private static boolean consistentWithSourceControl = false;

	static {
		// Boolean.valueOf gives true only for "true" in any letter case. An absent property (null
		// default) or any other value gives false.
		consistentWithSourceControl = Boolean.valueOf(BankFusionPropertySupport.getProperty(
				"conf/bankfusion.properties", "sourceControl.consistency", null)).booleanValue();
	}

	/**
	 * This method returns true if a particular SERVER artifact can be published
	 * to the runtime. <br>
	 * To Decide whether a SERVER artifact should be checked as to whether it is
	 * consistent with source control the value of the following property sourceControl.consistency<br>
	 * in the /conf/bankfusion.properties file is checked.<br>
	 * This shoudl be set to true or false (default)<br>
	 * If its set to false then calls to this method always return true<br>
	 * If its set to true then SERVER artifacts are only published if <br>
	 * 1) The artifact is under source control. <br>
	 * 2) The artifact does not have unsaved changes in the workspace that will
	 * mean the live version is inconsistent with source control
	 * 
	 * <br>
	 * <p>
	 * Parameters control the policy
	 * <code>underSorceContol -
	 * if true then the artifact is under source control
	 * <code>locallyModiifed - if true then the file has been changed in the workspace.
	 * @return boolean TRUE if the file should be published to the runtime FALSE
	 *         if the file should not be published.
	 */
	public static boolean canPublish(boolean underSorceContol, boolean locallyModiifed) {
		// With the flag on, publish only if the artifact is under source control and not locally
		// modified. With the flag off, always publish.
		boolean canPublish = false;		
		if (consistentWithSourceControl) {
			if (! underSorceContol) {
				//Not under source control so cant publish.
				canPublish = false;
				
			} else if (locallyModiifed) {
				//Under source control but changed locally so doesn ot represnet version in source control so cant publish.
				canPublish = false;
				
			} else {
				canPublish = true;
			}
		} else {
			//Consistency with source control flag not set so just publish.
			canPublish = true;
		}
		return canPublish;
	}

	/**
	 * Overrides the value read from the property file.
	 */
	static void setConsistentWithSourceControl(boolean consistentWithSourceControl) {
		// Package-private, so code in this package can change the policy without editing the
		// property file.
		PublishPolicyManager.consistentWithSourceControl = consistentWithSourceControl;
	}

}
