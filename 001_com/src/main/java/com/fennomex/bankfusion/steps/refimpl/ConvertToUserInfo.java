package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.User;
import bf.com.oblatro.bf.attributes.UserInformation;
import bf.com.oblatro.bf.attributes.UserRoleDetail;
import bf.com.oblatro.bf.attributes.UserRoleInfo;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * this steps converts to User Information
 * 
 *
 */

public class ConvertToUserInfo extends AbstractConvertToUserInfo implements IConvertToUserInfo {

	/**
	 * Constant for cvs version details - must start with $Revision:
	 */
	public static final String cvsRevision = "$Revision: 1.1 $";

	// Instantiate a Log object for logging messages
	private static final transient Log logger = LogFactory.getLog(ConvertToUserInfo.class.getName());

	/**
	 * Default Constructor
	 */
	public ConvertToUserInfo() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param env
	 */
	public ConvertToUserInfo(BankFusionEnvironment env) {
		super();
		
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {

		UserRoleDetail user = getF_IN_UserRoleDetail();
		UserInformation userInfo = new UserInformation();
		// With no UserRoleDetail input, an empty UserInformation is still set as output.
		if (user != null) {
			UserRoleInfo[] info = user.getUserRoleDetails();

			// The array has one slot per role entry, so positions line up with the input.
			User[] userDetails = new User[info != null ? info.length : 0];
			if (info != null && info.length > 0) {
				//get all the users details in User[] for userInformation object
				for (int j = 0; j < info.length; j++) {
					// Entries with a null or empty user name leave their slot null rather than
					// shrinking the array.
					if (info[j].getUSERNAME() != null && !info[j].getUSERNAME().equals("")) {
						userDetails[j] = new User();
						userDetails[j].setUserID(info[j].getUSERNAME());
					}
				}
			}
			userInfo.setUserInformation(userDetails);
			userInfo.setHostExtension(user.getHostExtension());
			userInfo.setUserExtension(user.getUserExtension());
		}
		setF_OUT_UserInformation(userInfo);
	}
}
